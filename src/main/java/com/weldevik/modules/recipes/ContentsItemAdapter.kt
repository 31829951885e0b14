/*
 * Binds a nullable list of ContentsModel entries to RecyclerView rows, each showing a name and an
 * amount joined to its unit on striped backgrounds. onCreateViewHolder inflates
 * recipe_contents_layout into a ContentsViewHolder that caches the three views, and
 * onBindViewHolder fills them by position. A null list is shown as an empty list.
 */
package com.weldevik.modules.recipes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.models.ContentsModel

import java.util.ArrayList

class ContentsItemAdapter(
    private val itemList: ArrayList<ContentsModel>?,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.recipe_contents_layout, viewGroup, false)
        return ContentsViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // getItemCount reports 0 for a null list, so RecyclerView binds no rows and this !! is
        // only reached when a list is present.
        val contentsModel = itemList!![position]
        // The cast holds because onCreateViewHolder only ever creates ContentsViewHolder.
        val holder = viewHolder as ContentsViewHolder
        var contentsName: String? = ""
        val amount = contentsModel.amount
        var contentUnit: String? = ""
        // A null or empty name or unit falls back to an empty string.
        if (contentsModel.name != null && contentsModel.name!!.length > 0) {
            contentsName = contentsModel.name
        }
        if (contentsModel.unit != null && contentsModel.unit!!.length > 0) {
            contentUnit = contentsModel.unit
        }
        // Alternate row background colors
        if (position % 2 == 0) {
            // Even positions (0, 2, ...) get contents_row_one and odd ones get white; both
            // branches set a color because a recycled row keeps the last color it was given.
            holder.llContentsMainLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.contents_row_one)
            )
        } else {
            holder.llContentsMainLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.white)
            )
        }
        holder.tvContentsName.setText(contentsName)
        // Amount and unit are joined with no space, e.g. amount 200 and unit g show as 200g.
        holder.tvContentsAmount.setText(String.format("%s%s", amount, contentUnit))
    }

    override fun getItemCount(): Int {
        return if (itemList != null) itemList.size else 0
    }

    override fun getItemId(position: Int): Long {
        // The base implementation returns RecyclerView.NO_ID.
        return super.getItemId(position)
    }

    class ContentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvContentsName: AppCompatTextView = itemView.findViewById(R.id.tv_content_name)
        val tvContentsAmount: AppCompatTextView = itemView.findViewById(R.id.tv_content_amount)
        val llContentsMainLayout: LinearLayout = itemView.findViewById(R.id.ll_contents_main_layout)

    }
}
