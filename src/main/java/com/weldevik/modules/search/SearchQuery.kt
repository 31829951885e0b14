/*
 * Holds the state of one product search in a process-wide singleton. It keeps the query string,
 * the raw API response and a product list parsed lazily from that response. It also keeps
 * coupon-only products, the available and chosen filter names, and grouped aisle and category
 * results. setSearchQueryString resets all of this, so call it before storing a response or
 * filters for a new query. Getters return empty lists rather than null, except getSelectedFilters,
 * getCouponsOnly and getProductSearched.
 */
package com.weldevik.modules.search

import com.weldevik.models.ProductGroupModel
import com.weldevik.models.ProductModel
import com.weldevik.network.BaseApiResponse

object SearchQuery {
    var weldevikResponse: BaseApiResponse? = null
    private var productSearched: ArrayList<ProductModel>? = null
    private var couponsOnly: ArrayList<ProductModel>? = null
    private var filterList: ArrayList<String>? = null
    private var selectedFilters = ArrayList<String>()
    private var searchQuery = ""
    var aisleBasedProducts = ArrayList<ProductGroupModel>()
    var categoryBasedProducts = ArrayList<ProductGroupModel>()
    var sort=""
    const val limit = 1000

    /**
     * Copies into the existing list; null swaps in a fresh empty list.
     */
    fun setSelectedFilters(selectedFilters: ArrayList<String>?) {
        selectedFilters?.let {
            this.selectedFilters.clear()
            this.selectedFilters.addAll(selectedFilters)
        } ?: run {
            this.selectedFilters = ArrayList()
        }
    }

    fun setFilterList(filterList: List<String>) {
        // Flattens the list to text and re-splits on commas with any surrounding whitespace, so
        // entries holding several names are separated. For example, ["x, y", "y"] becomes "x, y,
        // y", then [x, y] after duplicates are dropped.
        val text = filterList.toString().replace("[", "").replace("]", "")
        SearchQuery.filterList = ArrayList(text.split("\\s*,\\s*".toRegex()))
        // Drop duplicates while keeping the original order
        SearchQuery.filterList = ArrayList(LinkedHashSet(SearchQuery.filterList!!).toList())

        if (SearchQuery.filterList != null && SearchQuery.filterList!!.size > 0) {
            // Drops blank names; an empty input list produces a single "" after the split.
            SearchQuery.filterList!!.removeAll(arrayOf("").toSet())
        }
    }

    fun setCouponsOnly(couponsOnly: ArrayList<ProductModel>?) {
        SearchQuery.couponsOnly = couponsOnly
    }

    /**
     * Clears every cached result and filter so nothing from the previous query carries over.
     */
    fun setSearchQueryString(searchString: String) {
        this.searchQuery = searchString
        this.productSearched = null
        couponsOnly = null
        filterList = null
        selectedFilters = ArrayList()
        weldevikResponse = null
        aisleBasedProducts= ArrayList()
        this.categoryBasedProducts= ArrayList()
    }

    fun setSearchResult(weldevikResponse: BaseApiResponse?) {
        SearchQuery.weldevikResponse = weldevikResponse
    }

    fun getCouponsOnly(): ArrayList<ProductModel>? {
        return couponsOnly
    }

    fun getProductSearched(): ArrayList<ProductModel> {
        if (weldevikResponse == null)
            return ArrayList()
        // Parses "productList" only when no non-empty list is cached, then hands the result to
        // SearchResultHandler.getUniqueTags.
        if (this.productSearched.isNullOrEmpty()) {
            this.productSearched = weldevikResponse?.getResponseArray("productList", ProductModel::class.java)
            SearchResultHandler.getUniqueTags(this.productSearched ?: ArrayList())
        }
        return this.productSearched ?: ArrayList()
    }

    fun setProductSearched(productList: ArrayList<ProductModel>?) {
        this.productSearched = productList
    }

    fun clearProductSearched() {
        this.productSearched = ArrayList()
    }

    fun getFilterList(): List<String> {
        return filterList ?: ArrayList()
    }

    fun getSelectedFilters(): List<String>? {
        // An empty selection is reported as null, which filterSelected reads as false.
        return if (selectedFilters.isEmpty()) null else selectedFilters
    }

    fun filterSelected(filterName: String?): Boolean {
        val filters = getSelectedFilters() ?: return false
        if (filters.isEmpty())
            return false
        // filterName must be non-null whenever any filter is selected.
        return filters.contains(filterName!!)
    }


    fun getFilters(): String {
        if (selectedFilters.isEmpty())
            return "None"
        val tmpList = ArrayList<String>()
        selectedFilters.forEach {
            // Any casing of "SaleItem" is shown as "Sale Item", and names are joined by ", ". For
            // example, [SaleItem, Organic] gives "Sale Item, Organic".
            if (it.equals("SaleItem", true))
                tmpList.add("Sale Item")
            else
                tmpList.add(it)
        }

        return tmpList.toString().replace("[", "")
            .replace("]", "")
    }

    /**
     * Removes only the first matching entry.
     */
    fun setRemoveFilters(filterText: String) {
        selectedFilters.remove(filterText)
    }
}
