/*
 * Holds one process-wide WalletRedeemTransactionModel that callers read and replace through the
 * eagerly created instance returned by getInstance.
 */
package com.weldevik.modules.coupon

import com.weldevik.models.WalletRedeemTransactionModel

class WalletRedeemTransStore private constructor() {
    var walletRedeemTransactionBean: WalletRedeemTransactionModel? = null

    companion object {
        private val instance: WalletRedeemTransStore = WalletRedeemTransStore()
        fun getInstance(): WalletRedeemTransStore {
            return instance
        }
    }
}
