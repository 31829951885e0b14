/*
 * Sorts products by category for the dialog's list id, then posts the sorted list to the main
 * dispatcher, where SortedPurchaseUpdate applies it.
 */
package com.weldevik.modules.favourites

import com.weldevik.models.ProductModel
import com.weldevik.modules.search.SearchResultHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SortPurchaseLauncher(private val productArrayList: ArrayList<ProductModel>,
                                    private val fragment: MyFaveDialogFragment) {
    fun run() {
        // The sort runs on the caller's thread, and only the UI update moves to Main.
        val sortedList = SearchResultHandler.categoryBasedSort(productArrayList, fragment.listId(),
                fragment.requireActivity())
        fragment.coroutineScope.launch(Dispatchers.Main) { SortedPurchaseUpdate(fragment, sortedList).run() }
    }
}
