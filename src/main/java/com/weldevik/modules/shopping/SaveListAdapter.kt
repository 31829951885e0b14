/*
 * RecyclerView adapter that shows one text row per SaveList, aligned by a gravity flag. Each row
 * shows the list's name, or, for a list shared by someone, the sharer's name with 's followed by
 * the list string, both in title case. A tap on a row reports the list, the tapped view and its
 * position to the ListItemClicked callback.
 */
package com.weldevik.modules.shopping

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.weldevik.R
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.SimpleListItemLayoutBinding
import com.weldevik.models.SaveList
import com.weldevik.utils.ChangeCase

/**
 * The caller's ArrayList is kept by reference, so changes to it appear only after the caller
 * notifies the adapter.
 */
class SaveListAdapter(private val saveLists: ArrayList<SaveList>, private val gravity: Int, private val context: Context,
                      private val listItemClicked: ListItemClicked) : androidx.recyclerview.widget.RecyclerView.Adapter<SaveListAdapter.SaveListView>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaveListView {
        val listItemLayoutBinding = SimpleListItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return SaveListView(listItemLayoutBinding)
    }

    override fun onBindViewHolder(holder: SaveListView, position: Int) {
        val saveList: SaveList = saveLists[position]
        // A gravity of 1 aligns the text to the start, anything else centers it
        if (gravity == 1) {
            holder.listItemLayoutBinding.simpleListItemText.gravity = Gravity.START
        } else {
            holder.listItemLayoutBinding.simpleListItemText.gravity = Gravity.CENTER
        }
        // A positive sharerCustomerId marks a shared list; null, 0 or a negative value falls back
        // to the list's own name.
        if (saveList.sharerCustomerId != null && saveList.sharerCustomerId!! >0) {
            holder.listItemLayoutBinding.simpleListItemText.text = String.format("%s %s", ChangeCase.toTitleCase(saveList.sharerName + "'s"), ChangeCase.toTitleCase(context.resources.getString(R.string.list)))
        } else {
            holder.listItemLayoutBinding.simpleListItemText.text = saveList.name
        }

        holder.listItemLayoutBinding.simpleListItemText.setOnClickListener({ v -> listItemClicked.onItemClicked(saveList, v, position) })
    }

    override fun getItemCount(): Int {
        return saveLists.size
    }

    class SaveListView(val listItemLayoutBinding: SimpleListItemLayoutBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(listItemLayoutBinding.root)
}
