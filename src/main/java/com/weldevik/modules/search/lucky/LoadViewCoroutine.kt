package com.weldevik.modules.search.lucky

import com.weldevik.models.ProductModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the lucky list from the searched products: when the search already found coupons they
 * join the products at once, otherwise the coupons are looked up for the searched products first.
 */
internal suspend fun loadViewCoroutine(
    lucky: ArrayList<ProductModel>?,
    luckyProducts: ArrayList<ProductModel>,
    couponsOnly: ArrayList<ProductModel>?,
    fragment: LuckyFragment
) {
    if (!couponsOnly.isNullOrEmpty()) {
        val luckyList = lucky ?: ArrayList()
        luckyList.addAll(luckyProducts)
        luckyList.addAll(couponsOnly)
        withContext(Dispatchers.Main) {
            if (fragment.isAdded) fragment.loadSortedItems(luckyList)
        }
    } else {
        withContext(Dispatchers.Main) {
            if (fragment.isAdded) fragment.fetchCoupons(luckyProducts)
        }
    }
}

/**
 * Adds the coupons found for the searched products after the products and shows the sorted list.
 */
internal fun fetchCouponsMain(coupon: ArrayList<ProductModel>, luckyProduct: List<ProductModel>, fragment: LuckyFragment) {
    if (!fragment.isAdded) return
    val luckyList = ArrayList<ProductModel>(luckyProduct)
    luckyList.addAll(coupon)
    fragment.loadSortedItems(luckyList)
}
