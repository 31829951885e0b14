/*
 * Holds one process-wide, mutable transaction list shared by every caller of getInstance.
 */
package com.weldevik.modules.receipts

import com.weldevik.models.TransactionModel

import java.util.ArrayList

/**
 * [ReceiptTransaction] holds the shared list of receipt transactions
 */
class ReceiptTransaction private constructor() {

    var transactionList: ArrayList<TransactionModel>? = null

    companion object {
        /**
         * Built eagerly when the companion loads.
         */
        private val instance = ReceiptTransaction()
        fun getInstance(): ReceiptTransaction {
            return instance
        }

    }
}
