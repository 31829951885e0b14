/*
 * Sends dialog events from the search results screen to detail dialogs shown on the fragment's
 * child fragment manager. Product details pass this listener along, so nested dialogs report back
 * here. Both coupon overloads open the coupon detail dialog, and the CouponModel one runs the
 * interface's default handling first. Return-to-home defers to the interface, and plain dismissals
 * do nothing.
 */
package com.weldevik.modules.search

import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.models.StoreModel
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.variable.ProductType
import com.weldevik.variable.StoreType

import java.util.ArrayList

class SearchResultDialogDismissListener(private val fragment: SearchResultMainFragment) : DialogDismissListener {
	override fun dismissedReturnToHome(model: StoreModel?, type: StoreType?, returnHome: Boolean) {
		super.dismissedReturnToHome(model, type, returnHome)
	}
	override fun dismissed(returnData: Any?) {}

	override fun openDetails(product: ProductModel, productType: ProductType) {
		ProductOperations.openProductDetails(fragment.childFragmentManager, product, this)
	}

	override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
		super.openCouponsDetail(couponList)
		CouponOperations.openCouponDetailDialog(fragment.childFragmentManager, couponList, null)
	}

	override fun openCoupons(couponsList: ArrayList<ProductModel>) {
		CouponOperations.openCouponDetailDialog(couponsList, fragment.childFragmentManager, null)
	}
}
