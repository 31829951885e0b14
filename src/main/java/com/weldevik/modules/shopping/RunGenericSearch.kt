/*
 * Shows live search results for typed text. Local generic-product matches appear at once below a
 * header and a search-term row, and server results are appended when they arrive. The shopping
 * list views are hidden while the search results view is shown.
 */
package com.weldevik.modules.shopping

import android.text.Editable
import android.view.View
import com.weldevik.R
import com.weldevik.models.GenericProductsModel
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.ConstantsValues
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BottomSheetShoppingList.runGenericSearch(searchQuery: Editable) {

    // The query text plus a trailing % is passed as the pattern, so "mil" becomes "mil%".
    val suggestionsList = genericProductsDAO.searchGenericProducts("$searchQuery%")
    // run commands on the main thread to update the UI accordingly
    withContext(Dispatchers.Main) {

        // These two rows always lead the list, so the adapter gets a header and the search-term
        // row even with no local matches.
        val combinedList = arrayListOf(
            GenericProductsModel(sectionTitle = this@runGenericSearch.resources.getString(R.string.quick_suggestions)),
            GenericProductsModel(searchQueryTerm = searchQuery.toString(), searchQuery = true)
        )
        if (suggestionsList.isNotEmpty()) {
            combinedList.addAll(suggestionsList)
            suggestionsAdapter?.updateList(combinedList)
        } else {
            suggestionsAdapter?.updateList(combinedList)
        }
        // search products on server
        productViewModel.getTopProductsByText(30, loyalty(), searchQuery.toString())

        // The observer removes itself after its first response, so each search handles one server
        // result, and a null response appends nothing.
        productViewModel.topProductByTextObserver.observe(viewLifecycleOwner) { productResponse ->
            binding.pbSvMainToolbar.visibility = View.INVISIBLE
            suggestionsAdapter?.addToList(productResponse ?: arrayListOf())

            productViewModel.topProductByTextObserver.removeObservers(viewLifecycleOwner)
        }

        // hide shopping list and show live search results
        if (shoppingListData.size > 0) {
            binding.recycleViewVerticalContainer.recycleViewVertical.visibility = View.GONE
            binding.vFourFooterContainer.llListFooterMain.visibility = View.GONE
        } else {
            binding.emptyList.svShoppingListError.visibility = View.GONE
        }
        binding.recycleViewSearchContainer.recycleViewVertical.visibility = View.VISIBLE
        if (ConfigurationOperations.whiteLabelConfig(localContext).companyId()==ConstantsValues.C_ID_TEN_BOX){
            // hide the plus ten checkout button for this company id
            binding.llPlusTenCheckout.visibility = View.GONE
        }
    }
}
