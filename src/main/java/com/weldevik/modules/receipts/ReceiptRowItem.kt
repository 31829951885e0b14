package com.weldevik.modules.receipts

import com.weldevik.models.TransactionModel

/**
 * [ReceiptRowItem] is receipt's row item
 */
class ReceiptRowItem : ReceiptListItem() {

    /**
     * Must be set before binding; the adapter dereferences it with !!.
     */
    var transaction: TransactionModel? = null

    /**
     * Always the row view type; assignments are ignored
     */
    override var type: Int
        get() = TYPE_ROW
        set(viewType) {}
}
