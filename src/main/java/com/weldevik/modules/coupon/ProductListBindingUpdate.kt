/*
 * Builds a new CouponDetailAdapter from the fragment's coupon, product list and redeemed flag,
 * attaches it to the product RecyclerView, and scrolls to the top.
 */
package com.weldevik.modules.coupon

import com.weldevik.callbacks.ListItemClickListener

class ProductListBindingUpdate(private val fragment: CouponsDetailsDialogFragment) {
    operator fun invoke() {
        // The casts throw ClassCastException unless the fragment implements all three listener
        // interfaces.
        fragment.couponDetailAdapter = CouponDetailAdapter(
            fragment.coupon,
            fragment.productList,
            fragment.isRedeemed,
            fragment.localContext,
            fragment as ListItemClickListener,
            fragment as CouponDetailAdapter.CouponFooterClick,
            fragment as CouponDetailAdapter.CouponHeaderClick
        )
        fragment.couponDetailBinding.rvProductList.adapter = fragment.couponDetailAdapter

        fragment.couponDetailBinding.rvProductList.setHasFixedSize(false)
        fragment.couponDetailBinding.rvProductList.scrollToPosition(0)
    }
}
