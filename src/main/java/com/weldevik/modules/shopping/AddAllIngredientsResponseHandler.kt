/*
 * Handles the server's reply to adding an item to the active shopping list, as a function object
 * that callers wrap in a LiveData Observer. On a non-null response it writes the server's item id
 * into the shared product in place and stores the reply's list version as both server and local
 * version. It then passes the product and list state to addAllIngredientsItemToList on the IO
 * dispatcher. A null response instead clears the add-all result on the main dispatcher through the
 * supplied scope.
 */
package com.weldevik.modules.shopping

import android.app.Activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.logger.Logger
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.DateOperations

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements (BaseApiResponse?) -> Unit so it can be passed to an androidx Observer; the
 * constructor values are held only to be forwarded to the follow-up calls.
 */
internal class AddAllIngredientsResponseHandler(
    private val product: ProductModel,
    private val activeShoppingListId: Long,
    private val scope: CoroutineScope,
    private val activity: Activity,
    private val shoppingItems: ArrayList<ShoppingItem>,
    private val shoppingData: MutableLiveData<ArrayList<ShoppingItem>>,
    private val shoppingViewModel: ShoppingViewModel,
    private val owner: LifecycleOwner
) : (BaseApiResponse?) -> Unit {
    override fun invoke(response: BaseApiResponse?) {
        if (response != null) {
            // Parses the "shoppingListItems" array as ProductModel objects; only the first
            // element's id is read, and an empty array falls through to the data object.
            val shoppingListItems = response.getResponseArray("shoppingListItems", ProductModel::class.java)
            // The new id comes from the response's item array, else from the data object, and a
            // missing id becomes 0.
            product.shoppingListItemId = shoppingListItems.firstOrNull()?.shoppingListItemId
                ?: response.data?.get("shoppingListItemId")?.asLong ?: 0L
            val shoppingListVersion = response.data?.get("shoppingListVersion")?.asString
            // An absent or blank version leaves both stored versions unchanged; otherwise both
            // keys get the same millis value, so they match afterwards.
            if (!shoppingListVersion.isNullOrBlank()) {
                val shoppingListVersionMillis = DateOperations.getShoppingListVersionInMillis(
                    shoppingListVersion
                )
                AppPreferences.save("shoppingListServerVersion", shoppingListVersionMillis)
                AppPreferences.save("shoppingListLocalVersion", shoppingListVersionMillis)
                // Reads the values back from preferences, so the log shows what was actually
                // stored.
                Logger.d("SERVER Version: ", AppPreferences.getLong("shoppingListServerVersion").toString())
                Logger.d("LOCAL Version updated: ", AppPreferences.getLong("shoppingListLocalVersion").toString())
            }

            // Runs on ShoppingOperations.coroutineScope, not on the scope passed in, so it does
            // not depend on that scope still being active.
            ShoppingOperations.coroutineScope.launch(Dispatchers.IO) {
                addAllIngredientsItemToList(
                    product = product,
                    activeShoppingListId = activeShoppingListId,
                    activity = activity,
                    shoppingItems = shoppingItems,
                    shoppingData = shoppingData,
                    shoppingViewModel = shoppingViewModel,
                    lifecycleOwner = owner
                )
            }
        } else {
            // The supplied scope is used only here, to clear the result on the main thread when no
            // response arrived.
            scope.launch(Dispatchers.Main) {
                clearAddAllIngredientsResult(shoppingData, shoppingViewModel, owner)
            }
        }
    }
}
