package com.weldevik.models

/**
 * Names of the rewards actions another screen can ask for, passed to the rewards screens under
 * ApUtility.REWARD_ACTION_FRAGMENT.
 */
class RewardsModel {
    companion object {
        /**
         * The coupons of one product (sent along under ApUtility.COUPON_LIST).
         */
        const val ProductCoupon = "ProductCoupon"
    }
}
