/*
 * Wraps a nullable list of store promotions in a new FlyerProductListAdapter, installs it on the
 * fragment's vertical recycler view and scrolls to the top. It touches views, so it has to run on
 * the main thread, and ChildProductsLoader calls it inside Dispatchers.Main.
 */
package com.weldevik.modules.flyer

import com.weldevik.models.ProductModel
import com.weldevik.models.StorePromotionModel

internal class ChildProductsAdapterUpdate(
    private val storePromotionProduct: List<StorePromotionModel>?,
    private val fragment: FlyerDetailsDialogFragment
) {
    fun update() {
        val storeProductModelsChild = ArrayList<ProductModel>()

        // A null or empty input leaves the list empty.
        if (!storePromotionProduct.isNullOrEmpty()) {
            storeProductModelsChild.addAll(storePromotionProduct)
        }

        // With no items, the previous adapter and its scroll position stay as they were, because
        // nothing is cleared.
        if (storeProductModelsChild.isNotEmpty()) {
            // The new adapter is stored on the fragment field, replacing any earlier adapter
            // rather than updating it.
            fragment.flyerProductListAdapter = FlyerProductListAdapter(
                storeProductModelsChild,
                fragment.layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context,
                fragment.itemClickListener
            )
            fragment.layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter =
                fragment.flyerProductListAdapter
            fragment.layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(
                false
            )
            // Reset the recycler view to its first position.
            fragment.layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(
                0
            )
        }
    }
}
