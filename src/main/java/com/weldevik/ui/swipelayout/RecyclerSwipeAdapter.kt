package com.weldevik.ui.swipelayout

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter whose rows hold a [SwipeLayout]; the subclass names that layout's id.
 */
abstract class RecyclerSwipeAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    abstract fun getSwipeLayoutResourceId(position: Int): Int

    open fun notifyDatasetChanged() {
        super.notifyDataSetChanged()
    }
}
