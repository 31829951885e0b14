/*
 * Shows search suggestions for the typed text. A local lookup runs in the calling coroutine. Then,
 * on the main thread, the adapter is given a heading row, the typed text and any local matches. A
 * server request for up to 30 products follows, and its first result is appended below them.
 */
package com.weldevik.modules

import android.text.Editable
import android.view.View
import com.weldevik.R
import com.weldevik.models.GenericProductsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showSearchSuggestions(activity: MainActivity, searchQuery: Editable) {
    // The trailing % makes the typed text a prefix pattern; a null or empty result leaves just the
    // two fixed rows.
    val list = activity.genericProductsDAO.searchGenericProducts("$searchQuery%")

    val suggestions: ArrayList<GenericProductsModel> = arrayListOf()
    suggestions.add(GenericProductsModel(activity.resources.getString(R.string.quick_suggestions)))
    suggestions.add(GenericProductsModel("$searchQuery", true))

    withContext(Dispatchers.Main) {
        if (list?.isNotEmpty() == true) {
            suggestions.addAll(list)
        }
        activity.suggestionsAdapter?.updateList(suggestions)
        //fetch top 30 similar products from server
        activity.productViewModel.getTopProductsByText(
            30,
            activity.loyalty(), searchQuery.toString()
        )
        activity.productViewModel.topProductByTextObserver.observe(
            activity
        ) { topProductByText ->

            activity.mainActivityBinding.appBarMainInclude.toolbarAppBarMain.pbSvMainToolbar.visibility = View.INVISIBLE

            activity.suggestionsAdapter?.addToList(topProductByText ?: arrayListOf())

            // Observers are dropped after the first emission, so each later search registers one
            // fresh observer instead of piling them up.
            activity.productViewModel.topProductByTextObserver.removeObservers(
                activity
            )

        }

    }

}
