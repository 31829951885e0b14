package com.weldevik.modules

import com.google.gson.JsonObject
import kotlin.jvm.internal.Ref

/**
 * Starts the coupon deep-link check from a coroutine off the main thread: the stored coupon count
 * (count is its starting value) decides between loading coupons and showing the coupon's alert.
 */
internal suspend fun checkCouponsDeeplink(mainActivity: MainActivity, objectData: JsonObject, couponId: Long, count: Int) {
    val couponCount = Ref.IntRef()
    couponCount.element = count
    checkCouponsDeeplinkCount(couponCount, mainActivity, objectData, couponId)
}
