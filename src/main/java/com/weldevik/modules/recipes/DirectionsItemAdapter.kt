/*
 * Shows a nullable list of direction strings in a RecyclerView, one string per row inflated from
 * directions_item_adapter_layout. onCreateViewHolder builds an IngredientsViewHolder that caches
 * the text view, and onBindViewHolder sets the string at the given position. A null list counts as
 * zero rows.
 */
package com.weldevik.modules.recipes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R

import java.util.ArrayList

class DirectionsItemAdapter(
    private val itemList: ArrayList<String>?,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.directions_item_adapter_layout, viewGroup, false)
        return IngredientsViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as IngredientsViewHolder
        // Reached only when getItemCount is above zero, which needs a non-null list.
        holder.tvDirectionsName.setText(itemList!![position])
    }

    override fun getItemCount(): Int {
        return if (itemList != null) itemList.size else 0
    }

    override fun getItemId(position: Int): Long {
        // The base implementation returns RecyclerView.NO_ID.
        return super.getItemId(position)
    }

    class IngredientsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDirectionsName: AppCompatTextView = itemView.findViewById(R.id.tv_directions_name)
    }
}
