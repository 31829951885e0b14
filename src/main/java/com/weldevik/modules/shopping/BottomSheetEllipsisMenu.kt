/*
 * Builds the ellipsis menu in code: a vertical LinearLayout with a save-list row and a
 * clear-completed row, in that order. Each row dismisses the sheet and then passes its option to
 * the constructor callback; with no callback a tap only closes the menu.
 */
package com.weldevik.modules.shopping

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.weldevik.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The bottom-sheet list's ellipsis menu: one row per [EllipsisMenuOption]; a tap closes the menu
 * and hands the option to the caller.
 */
class BottomSheetEllipsisMenu(
    private val onOptionSelected: ((EllipsisMenuOption) -> Unit)? = null
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val menu = LinearLayout(requireContext())
        menu.orientation = LinearLayout.VERTICAL
        addOption(menu, R.string.save_list, EllipsisMenuOption.SAVE_LIST)
        addOption(menu, R.string.clear_completed_items, EllipsisMenuOption.CLEAR_COMPLETED)
        return menu
    }

    private fun addOption(menu: LinearLayout, title: Int, option: EllipsisMenuOption) {
        // 16 dp converted for the current density, e.g. 32 pixels at density 2.0; toInt truncates
        // any fraction.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val row = AppCompatTextView(requireContext())
        row.text = resources.getString(title)
        row.setPadding(padding, padding, padding, padding)
        row.setOnClickListener {
            // Dismisses before the callback runs; the state-loss variant does not throw if the
            // host state has already been saved.
            dismissAllowingStateLoss()
            onOptionSelected?.invoke(option)
        }
        menu.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
