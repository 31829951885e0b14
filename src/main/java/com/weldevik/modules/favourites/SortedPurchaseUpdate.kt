package com.weldevik.modules.favourites

import com.weldevik.models.ProductGroupModel

/**
 * Shows the purchase history once it has been grouped by category.
 */
internal class SortedPurchaseUpdate(private val fragment: MyFaveDialogFragment,
                                    private val sortedList: ArrayList<ProductGroupModel>?) {
    fun run() {
        fragment.initPurchaseView(sortedList)
    }
}
