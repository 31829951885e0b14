/*
 * Handles dialog dismissal by ignoring returnData, so dismissing runs no code.
 */
package com.weldevik.modules.coupon

import com.weldevik.callbacks.DialogDismissCallback

class ClipCouponConfirmDialogCallback : DialogDismissCallback {
    override fun dismissed(returnData: Any?) {

    }
}
