/*
 * Eagerly created single instance holding wallet details, the balance list and the barcode expiry.
 * Each field is a mutable nullable field that starts as null and is shared by every caller of
 * getInstance.
 */
package com.weldevik.modules.coupon

import com.weldevik.models.WalletBalanceModel
import com.weldevik.models.WalletDetailsModel

class WalletBalanceStore private constructor() {
    var walletDetailsBean: WalletDetailsModel? = null
    var walletBalanceList: ArrayList<WalletBalanceModel>? = null
    var barcodeExpiry: String? = null

    companion object {
        private val instance = WalletBalanceStore()
        fun getInstance(): WalletBalanceStore {
            return instance
        }
    }
}
