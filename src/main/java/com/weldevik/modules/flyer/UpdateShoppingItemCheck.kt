package com.weldevik.modules.flyer

import com.weldevik.models.ShoppingItem

/**
 * Copies the shopping list entry found for the dialog's product (quantity, ids, label and offer
 * state) onto the product, then switches between the add button and the quantity stepper. With no
 * entry the product is left as it is.
 */
internal fun updateShoppingItemCheck(shoppingItem: ShoppingItem?, fragment: FlyerDetailsDialogFragment) {
    shoppingItem?.let { item ->
        fragment.product.quantity = item.quantity
        fragment.product.quantityValue = item.quantity
        fragment.product.shoppingListItemId = item.shoppingItemId
        fragment.product.listId = item.listId
        fragment.product.itemLabel = item.itemLabel
        if (item.isOfferAdded) {
            // offers becomes 1 with mail notify and -1 without; it is left unchanged when no offer
            // was added.
            fragment.product.offers = if (item.isOfferMailNotify) 1 else -1
        }
    }
    fragment.toggleAddButton()
}
