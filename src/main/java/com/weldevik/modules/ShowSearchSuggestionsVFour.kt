/*
 * Fills the suggestion list for the typed text in two steps. The adapter is first replaced with a
 * heading row, the typed text and the local prefix matches fetched before switching to the main
 * thread. Then up to 30 server products are requested, and the first reply is appended while the
 * progress bar in the alternate toolbar layout is hidden.
 */
package com.weldevik.modules

import android.text.Editable
import android.view.View
import com.weldevik.R
import com.weldevik.models.GenericProductsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showSearchSuggestionsVFour(activity: MainActivity, searchQuery: Editable) {
    // A trailing % is added to the typed text before the DAO lookup; null or empty results add no
    // rows.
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
        activity.productViewModel.topProductByTextObserver.observe(activity,
            { topProductByText ->

                activity.mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.pbSvMainToolbar.visibility =
                    View.INVISIBLE

                activity.suggestionsAdapter?.addToList(topProductByText ?: arrayListOf())

                // Removing observers here keeps the append to one reply per call.
                activity.productViewModel.topProductByTextObserver.removeObservers(
                    activity
                )

            })
    }
}
