/*
 * Builds the suggestions list from a header row, the typed text as a quick-search row and the
 * generic products the DAO returns for the query. The DAO lookup runs on the caller's dispatcher,
 * and every adapter and view change switches to Main. There it requests top products for the text,
 * appends them when the observer fires and then populates the search results.
 */
package com.weldevik.modules.search

import android.view.View

import com.weldevik.R
import com.weldevik.models.GenericProductsModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadQuickSuggestions(fragment: SearchResultMainFragment) {
	val result = fragment.genericProductsDAO.searchGenericProducts("${fragment.queryString}%")

	// Header entry followed by the typed text as a quick search entry
	val searchList = ArrayList<GenericProductsModel>().apply {
		add(GenericProductsModel(fragment.resources.getString(R.string.quick_suggestions)))
		add(GenericProductsModel(fragment.queryString, true))
	}

	withContext(Dispatchers.Main) {
		// Update the UI & show suggestions
		if (result.isNotEmpty()) searchList.addAll(result)
		fragment.suggestionsAdapter?.updateList(searchList)
		fragment.productViewModel.getTopProductsByText(30, fragment.loyalty(), fragment.queryString)
		fragment.productViewModel.topProductByTextObserver.observe(fragment.viewLifecycleOwner) {
			fragment.binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderProgress.visibility = View.INVISIBLE
			fragment.suggestionsAdapter?.addToList(it ?: ArrayList())
			// Removing the observers after the first emission makes this a one-shot update, so
			// later searches don't keep adding to the adapter.
			fragment.productViewModel.topProductByTextObserver.removeObservers(fragment.viewLifecycleOwner)
		}
	}
	withContext(Dispatchers.Main){
		populateSearchResults(fragment)
	}
}
