/*
 * Handles the result of adding a shopping item. On a non-null response it stores the new item id
 * on the product and keeps the saved list versions in step with the server. It then writes that id
 * into the matching local database row on an IO coroutine, appends the item and publishes the
 * list. A null response publishes null instead. Both paths remove the owner's observers when done,
 * so the callback stops running once a response has been handled.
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
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.DateOperations
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.observeAddShoppingItem(
    shoppingViewModel: ShoppingViewModel,
    owner: LifecycleOwner,
    product: ProductModel,
    activeShoppingListId: Long,
    activity: Activity,
    shoppingItems: ArrayList<ShoppingItem>,
    shoppingData: MutableLiveData<ArrayList<ShoppingItem>>
) {
    // The callback runs on the main thread whenever the LiveData emits while the owner is active.
    shoppingViewModel.addShoppingItemObserver.observe(owner) { response: BaseApiResponse? ->
        if (response != null) {
            val products = response.getResponseArray("shoppingListItems", ProductModel::class.java)
            // The new id comes from the response's shoppingListItems, else from
            // data.shoppingListItemId, and a missing id becomes 0.
            product.shoppingListItemId = products.firstOrNull()?.shoppingListItemId
                ?: response.data?.get("shoppingListItemId")?.asLong ?: 0
            // A blank or missing version leaves both saved versions untouched.
            val listVersion = response.data?.get("shoppingListVersion")?.asString
            if (!listVersion.isNullOrBlank()) {
                val serverVersion = DateOperations.getShoppingListVersionInMillis(listVersion)
                // Server and local versions get the same millisecond value, so afterwards the
                // local list counts as current.
                AppPreferences.save("shoppingListServerVersion", serverVersion)
                AppPreferences.save("shoppingListLocalVersion", serverVersion)
                Logger.d(
                    "SERVER Version: ",
                    AppPreferences.getLong("shoppingListServerVersion").toString()
                )
                Logger.d(
                    "LOCAL Version updated: ",
                    AppPreferences.getLong("shoppingListLocalVersion").toString()
                )
            }
            // Database writes run off the main thread, in ShoppingOperations' scope rather than
            // the receiver scope.
            ShoppingOperations.coroutineScope.launch(Dispatchers.IO) {
                // This is built after the id is assigned above, so the database update uses the
                // server id, or 0 when none came back.
                val dbItem = ShoppingItem(product)
                try {
                    // The first branch that matches wins, in this order: product code, flyer
                    // promotion group, coupon, free text. For example, a product with coupon id 7
                    // and free text "milk" is updated by coupon only. If no key is set, nothing is
                    // written and the count is -1.
                    val records: Int = when {

                        !product.productCode.isNullOrBlank() -> {
                            AppDatabase.getDatabase(activity).shoppingDAO()
                                .updateShoppingListItemIdByProduct(
                                    activeShoppingListId,
                                    product.productCode ?: "",
                                    dbItem.shoppingListItemId
                                )
                        }

                        (product.weeklyAdFlyer?.storePromotionGroupId ?: 0L) > 0L -> {
                            AppDatabase.getDatabase(activity).shoppingDAO()
                                .updateShoppingListItemIdByFlyer(
                                    activeShoppingListId,
                                    product.weeklyAdFlyer?.storePromotionGroupId ?: 0,
                                    dbItem.shoppingListItemId
                                )
                        }

                        (product.coupon?.couponId ?: 0L) > 0L -> {
                            AppDatabase.getDatabase(activity).shoppingDAO()
                                .updateShoppingListItemIdByCoupon(
                                    activeShoppingListId,
                                    product.coupon?.couponId ?: 0,
                                    dbItem.shoppingListItemId
                                )
                        }

                        !product.freeTextItem?.freeText.isNullOrBlank() -> {
                            AppDatabase.getDatabase(activity).shoppingDAO()
                                .updateShoppingListItemIdByFreeText(
                                    activeShoppingListId,
                                    product.freeTextItem?.freeText ?: "",
                                    dbItem.shoppingListItemId
                                )
                        }

                        else -> {
                            -1
                        }
                    }
                    Logger.d("Update Query Status ", records.toString())
                } catch (e: Exception) {
                    // Failures are logged and reported but not rethrown, so the item is still
                    // added and the observers are still removed.
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

                // The item is appended even when no row was updated or the query failed.
                shoppingItems.add(dbItem)
                // The Main coroutine is a child of the IO job, and postValue is safe to call from
                // any thread.
                launch(Dispatchers.Main) {
                    shoppingData.postValue(shoppingItems)
                    shoppingViewModel.addShoppingItemObserver.removeObservers(owner)
                }
            }
        } else {
            // The null case uses the receiver scope and sets the value directly, which is allowed
            // because it runs on Main.
            launch(Dispatchers.Main) {
                shoppingData.value = null
                shoppingViewModel.addShoppingItemObserver.removeObservers(owner)
            }
        }
    }
}
