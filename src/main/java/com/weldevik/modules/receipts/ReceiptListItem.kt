package com.weldevik.modules.receipts

/**
 * [ReceiptListItem] is used receipt list item
 */
abstract class ReceiptListItem {
    /**
     * Selects the layout used by the adapter; must be one of the companion constants.
     */
    abstract var type: Int

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ROW = 1
        /**
         * No layout is inflated for this type by the receipt adapter.
         */
        const val TYPE_HEADER_TWO = 2

    }
}
