package com.weldevik.modules.receipts

/**
 * [ReceiptHeaderItem] is the month header above a group of receipt rows
 */
class ReceiptHeaderItem : ReceiptListItem() {

    /**
     * The month of the rows below, as "yyyy-MM".
     */
    var date: String = ""

    /**
     * Sum of the month's receipt amounts; must be set before binding, the adapter dereferences it
     * with !!.
     */
    var totalCost: String? = null

    /**
     * Always the header view type; assignments are ignored
     */
    override var type: Int
        get() = TYPE_HEADER
        set(viewType) {}
}
