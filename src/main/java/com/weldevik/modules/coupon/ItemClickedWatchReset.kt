package com.weldevik.modules.coupon

import com.weldevik.models.ProductModel
import com.weldevik.network.BaseApiResponse

/**
 * After an API response, clears the product's watch-list id to 0 and redraws its tile; product must
 * be a ProductModel.
 */
class ItemClickedWatchReset(
    private val product: Any,
    private val fragment: CouponsDetailsDialogFragment
) : (BaseApiResponse) -> Unit {
    override fun invoke(result: BaseApiResponse) {
        (product as ProductModel).watchListItemId = 0L
        fragment.couponDetailAdapter.updateProductTile(product)
    }
}
