package com.weldevik.modules.shopping

import android.text.Editable
import android.view.View
import com.weldevik.R
import com.weldevik.models.GenericProductsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DialogFragmentShoppingList.elasticSearch(searchQuery: Editable) {
    // Prefix match on the typed text
    val products = genericProductsDAO.searchGenericProducts("$searchQuery%")
    withContext(Dispatchers.Main) {
        val list = ArrayList<GenericProductsModel>()
        // The first two rows are always a header and the typed text itself, ahead of any matches.
        list.add(GenericProductsModel(resources.getString(R.string.quick_suggestions)))
        list.add(GenericProductsModel(searchQuery.toString(), true))

        // With no local matches the adapter still takes the two rows, so the server results are
        // appended to this query's rows and not to an earlier one's.
        if (products.isNotEmpty()) {
            list.addAll(products)
        }
        suggestionsAdapter?.updateList(list)
        productViewModel.getTopProductsByText(
            30,
            loyalty(),
            searchQuery.toString()
        )
        // Observes once: removing observers after the first result keeps later searches from
        // stacking duplicate callbacks.
        productViewModel.topProductByTextObserver.observe(viewLifecycleOwner) {
            binding.pbAcvMainToolbar.visibility = View.INVISIBLE
            suggestionsAdapter?.addToList(it ?: ArrayList())
            productViewModel.topProductByTextObserver.removeObservers(viewLifecycleOwner)
        }
    }
}
