/*
 * Shows the user's shopping lists in a bottom sheet and reports which row was picked. getInstance
 * puts the lists and a list count in the arguments and keeps the click callback in the companion.
 * onCreateView builds the rows, with a "new list" entry first, adds a divider and sets the sheet's
 * peek height. onCreateDialog clears the container's background once the sheet is shown. On a
 * click the sheet dismisses itself and forwards the event, either to the listener given to the
 * secondary constructor or to the callback held by the companion.
 */
package com.weldevik.modules.shopping

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.R
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.BottomSheetShoppingSaveListBinding
import com.weldevik.models.SaveList
import com.weldevik.storage.preferences.AppPreferences
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetSaveList() : BottomSheetDialogFragment(), ListItemClicked {

    /**
     * Only the secondary constructor sets this; when it is null, clicks go to the companion's
     * callback.
     */
    private var onItemClickListener: OnItemClickListener? = null

    constructor(onItemClickListener: OnItemClickListener) : this() {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Told when a list row is picked on a sheet opened without getInstance's listener.
     */
    interface OnItemClickListener {
        fun onItemClicked()
    }

    private lateinit var saveListBinding: BottomSheetShoppingSaveListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {

        saveListBinding = BottomSheetShoppingSaveListBinding.inflate(inflater,container,false)

        val savedLists = ArrayList<SaveList>()

        val newShoppingList = SaveList()
        arguments?.let {

            if(it.containsKey("shoppingLists")) {
                val shoppingListCount = it.getInt("shoppingListCount")
                // The placeholder row is added only when the count is positive, and it takes the
                // customer's active shopping list id. AppPreferences.getCustomer must return a
                // customer here, or the !! throws.
                if(shoppingListCount > 0) {
                    // ADD NEW LIST PLACEHOLDER
                    newShoppingList.name = resources.getString(R.string.new_list)
                    val customer = AppPreferences.getCustomer(requireContext())
                    newShoppingList.shoppingListId = customer!!.activeShoppingListId
                    savedLists.add(newShoppingList)
                }

                // Saved lists passed in by the caller
                val savedListsParcel = it.getParcelableArrayList<SaveList>("shoppingLists")


                // A missing or empty list adds nothing, which leaves only the placeholder, or no
                // rows at all when the count was zero.
                if(savedListsParcel != null && savedListsParcel.size > 0) {
                    // ADD USER's saved shopping lists
                    savedLists.addAll(savedListsParcel)
                }


            }
        }

        val adapter = SaveListAdapter(savedLists,2,requireContext(),this)
        saveListBinding.rvBottomShoppingSaveList.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        val itemDivider = DividerItemDecoration(requireContext(),DividerItemDecoration.VERTICAL)
        itemDivider.setDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.divider)!!)

        saveListBinding.rvBottomShoppingSaveList.addItemDecoration(itemDivider)
        saveListBinding.rvBottomShoppingSaveList.adapter = adapter

        (saveListBinding.clBottomShoppingSaveList.layoutParams as CoordinatorLayout.LayoutParams?)?.behavior?.apply {
            (this as BottomSheetBehavior<*>).peekHeight = resources.getDimensionPixelOffset(R.dimen.peek_height)
        }
        return saveListBinding.root

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This runs once the dialog is shown and the content view sits inside the sheet's
        // container; making that container transparent lets the layout's own background show.
        dialog.setOnShowListener {
            (view?.parent as ViewGroup).background = ColorDrawable(Color.TRANSPARENT)
        }
        return dialog
    }

    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        this.dismissAllowingStateLoss()
        // The sheet dismisses first, then notifies. onItemClicked() returns Unit, never null, so
        // the elvis branch runs only when no instance listener was set, and only that branch
        // passes obj, view and position on.
        onItemClickListener?.onItemClicked() ?: notifyListItemClicked(obj, view, position)
    }

    companion object {

        /**
         * This lives in the companion, so every sheet shares it and each getInstance call replaces
         * it. A sheet built through a constructor uses whatever the last getInstance stored.
         */
        private lateinit var listItemClicked: ListItemClicked

        private fun notifyListItemClicked(obj: Any?, view: View, position: Int) {
            // This does nothing if getInstance has never run, because reading an uninitialized
            // lateinit would throw.
            if (::listItemClicked.isInitialized) listItemClicked.onItemClicked(obj, view, position)
        }

        fun getInstance(savedLists: ArrayList<SaveList>,shoppingListCount: Int,listItemClicked: ListItemClicked): BottomSheetSaveList {

            Companion.listItemClicked = listItemClicked
            val bottomSheetFragment =  BottomSheetSaveList()

            val bundle = Bundle()
            bundle.putSerializable("shoppingLists",savedLists)
            bundle.putInt("shoppingListCount",shoppingListCount)
            bottomSheetFragment.arguments = bundle
            return bottomSheetFragment
        }
    }
}
