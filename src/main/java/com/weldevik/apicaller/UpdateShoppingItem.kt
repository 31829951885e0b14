/*
 * Sets a null checkedByCustomerId to 0, logs the item as JSON at error level, then writes it
 * through the view model's shopping DAO.
 */
package com.weldevik.apicaller

import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem
import com.google.gson.Gson

internal suspend fun updateShoppingItem(shoppingItem: ShoppingItem, model: ShoppingViewModel) {

    //if customerID is null then update customerId = 0
    if (shoppingItem.checkedByCustomerId == null) {
        shoppingItem.checkedByCustomerId = 0L
    }

    Logger.e(ShoppingViewModel::class.java.simpleName,"updateShoppingItem :::: ${Gson().toJson(shoppingItem)} ")

    model.shoppingDAO.updateShoppingItem(shoppingItem)
}
