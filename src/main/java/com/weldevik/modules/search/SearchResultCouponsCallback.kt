/*
 * Acts as a function object that receives a coupon list and ignores it. It stamps today's
 * date-time as the coupons sync version, saves the version model under the "storeDataVersion" key
 * and then reruns the product search for the text it was built with.
 */
package com.weldevik.modules.search

import com.weldevik.models.CouponModel
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.DateOperations
import com.weldevik.variable.ConstantsValues

import java.util.ArrayList

class SearchResultCouponsCallback(
	private val storeDataVersionModel: StoreDataVersionModel,
	private val fragment: SearchResultMainFragment,
	private val searchText: String
) : (ArrayList<CouponModel>) -> Unit {
	override fun invoke(list: ArrayList<CouponModel>) {
		storeDataVersionModel.couponsVersionSync = DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
		AppPreferences.saveObject(storeDataVersionModel, "storeDataVersion")
		fragment.getAllProductByText(searchText)
	}
}
