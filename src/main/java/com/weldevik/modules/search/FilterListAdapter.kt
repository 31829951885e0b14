/*
 * Lists filter names as rows with a switch and keeps the set of names that are switched on, which
 * FilterDialogFragment reads through filtersApplied when it closes. Switch state starts from
 * SearchQuery, and each toggle marks the dialog as updated and edits the set.
 */
package com.weldevik.modules.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.google.android.material.textview.MaterialTextView
import java.util.ArrayList
import java.util.HashSet
import kotlin.collections.emptyList

class FilterListAdapter(private val filterList: ArrayList<String>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Working selection; as a set, it holds each name once however often a row is rebound or
     * toggled.
     */
    private var stringSet: MutableSet<String> = HashSet()

    fun filtersApplied(): ArrayList<String>? {
        // Returns a copy of the set, or null when nothing is selected.
        return if (stringSet.isNotEmpty()) ArrayList(stringSet) else null
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.filter_list_item_layout, viewGroup, false)
        return FilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val filterViewHolder = holder as FilterViewHolder
        // getItemCount reports 0 for a null list, so this line is only reached when the list
        // exists.
        val filter = filterList!![position]
        val checked = SearchQuery.filterSelected(filter)

        if (checked) {
            // Binding seeds the set with pre-selected filters, so rows bound before any toggle are
            // counted.
            stringSet.add(filter)
        }

        // The old listener is removed before isChecked is set, so restoring state on a recycled
        // row does not fire it and mark the dialog updated.
        filterViewHolder.switchButton.setOnCheckedChangeListener(null)
        filterViewHolder.switchButton.isChecked = checked
        // A case-insensitive match shows SaleItem as two words; other names show as given.
        if ("SaleItem".equals(filter, true)) {
            filterViewHolder.tvFilterTitle.text = "Sale Item"
        } else
            filterViewHolder.tvFilterTitle.text = filter


        filterViewHolder.switchButton.setOnCheckedChangeListener { _, isChecked ->
            FilterDialogFragment.updated = true
            if (SearchQuery.getSelectedFilters() != null) {
                if (SearchQuery.getSelectedFilters()?.isNotEmpty() == true) {
                    // Merges the stored selection into the working set on every toggle, keeping
                    // earlier toggles in this dialog that were not yet saved.
                    stringSet.addAll(SearchQuery.getSelectedFilters() ?: emptyList())
                }
            }
            if (isChecked) {
                stringSet.add(filter)
            } else {
                stringSet.remove(filter)
                // Unchecking also tells SearchQuery to drop the filter, besides removing it from
                // the working set.
                SearchQuery.setRemoveFilters(filter)
            }
        }
    }

    override fun getItemCount(): Int {
        return filterList?.size ?: 0
    }

    class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvFilterTitle: MaterialTextView = itemView.findViewById(R.id.filter_list_item_name)
        val switchButton: SwitchCompat = itemView.findViewById(R.id.filter_list_item_switch)
    }
}
