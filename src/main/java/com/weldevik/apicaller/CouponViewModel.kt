/*
 * Gives the UI access to the coupon repository's requests. Each method starts one call on the
 * shared repository and stores the returned LiveData in a field for the UI to observe. Every call
 * replaces that field, so observers must be attached again after each request.
 */
package com.weldevik.apicaller

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldevik.models.CouponModel
import com.weldevik.network.BaseApiResponse
import com.google.gson.internal.Primitives

/**
 * Because the constructor is private, Factory is how instances are built.
 */
class CouponViewModel private constructor(application: Application) : AndroidViewModel(application) {
    /**
     * The full list and the clipped list share this field, so it holds the result of whichever
     * request ran last.
     */
    var couponListObserver: LiveData<java.util.ArrayList<CouponModel>?>? = null
    var couponListObserverLocalDB: LiveData<List<CouponModel>>? = null

    /**
     * Reading any of these before its method has run throws UninitializedPropertyAccessException.
     */
    lateinit var verifyCouponObserver: LiveData<BaseApiResponse?>
    lateinit var clipCouponObserver: LiveData<BaseApiResponse?>
    lateinit var clipObserver: LiveData<BaseApiResponse?>

    fun getCoupon(context: Context) {
        couponListObserver = CouponRepository.INSTANCE.getCoupon(context)
    }

    fun getClippedCouponsVMProcess(browseStoreId: String, shoppingListId: String) {
        couponListObserver = CouponRepository.INSTANCE.getClippedCoupon(browseStoreId, shoppingListId)
    }

    fun putClipCouponVMProcess(campaignImpressionId: String, couponId: String) {
        clipCouponObserver = CouponRepository.INSTANCE.putClipCouponApiCall(campaignImpressionId, couponId)
    }

    fun clipCoupon(campaignImpressionId: Long, couponId: Long, context: Context) {
        clipObserver = CouponRepository.INSTANCE.clipCoupon(campaignImpressionId, couponId, context)
    }

    fun verifyCoupon(productCode: String, couponId: String) {
        verifyCouponObserver = CouponRepository.INSTANCE.getVerifyCoupon(productCode, couponId)
    }

    //Factory class
    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // wrap returns non-primitive classes unchanged. cast then checks at run time that the
            // new CouponViewModel fits the requested class and throws ClassCastException if it
            // does not.
            return Primitives.wrap(modelClass).cast(CouponViewModel(application)) as T
        }
    }
}
