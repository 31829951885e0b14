package com.weldevik.utils

/**
 * Bundle keys shared by the screens that open the rewards actions.
 */
object ApUtility {
    const val REWARD_ACTION_FRAGMENT = "rewardActionFragment"
    const val COUPON_LIST = "couponList"
}
