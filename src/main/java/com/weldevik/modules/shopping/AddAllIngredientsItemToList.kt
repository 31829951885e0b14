/*
 * Records one ingredient as a new shopping item. It first tries to copy the new item's
 * shoppingListItemId onto the matching stored row of the active list. The row is matched by the
 * first usable key in this order: product code, flyer promotion group, coupon, free text. Database
 * errors are only reported, so the item is always appended to shoppingItems. The list is then
 * published on Main through postAddAllIngredientsResult, which also detaches the owner's observers
 * from addShoppingItemObserver.
 */
package com.weldevik.modules.shopping

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.logger.Logger
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.storage.database.AppDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.addAllIngredientsItemToList(
    product: ProductModel,
    activeShoppingListId: Long,
    activity: Activity,
    shoppingItems: ArrayList<ShoppingItem>,
    shoppingData: MutableLiveData<ArrayList<ShoppingItem>>,
    shoppingViewModel: ShoppingViewModel,
    lifecycleOwner: LifecycleOwner
) {
    // The shoppingListItemId this item is built with is the value every update branch writes into
    // the stored row.
    val shoppingItem = ShoppingItem(product)
    /** Set Shopping List Item Id already added in the aggregated response*/
    try {
        // Stays -1 when no branch runs, for example a product with a blank code, no positive flyer
        // or coupon id and blank free text.
        var updateStatus = -1
          // The product code must be non-null, non-empty and not blank. A code of "   " fails this
          // test and falls through to the flyer branch.
          if (product.productCode.isNullOrEmpty().not() && product.productCode?.isBlank()?.not() == true){
              updateStatus =  AppDatabase.getDatabase(activity)
                  .shoppingDAO()
                  .updateShoppingListItemIdByProduct(
                      listId = activeShoppingListId,
                      productCode = product.productCode ?: "",
                      shoppingListItemId = shoppingItem.shoppingListItemId
                  )
          } else if (product.weeklyAdFlyer?.storePromotionGroupId?:0 > 0 && product.weeklyAdFlyer?.storePromotionGroupId?:0 > 0){
              // A null flyer or group id counts as 0 and fails the > 0 test, so this branch needs
              // a real positive promotion group id.
              updateStatus =  AppDatabase.getDatabase(activity)
                  .shoppingDAO()
                  .updateShoppingListItemIdByFlyer(
                      listId = activeShoppingListId,
                      storePromotionGroupId = product.weeklyAdFlyer?.storePromotionGroupId?:0,
                      shoppingListItemId = shoppingItem.shoppingListItemId
                  )
        } else if (product.coupon?.couponId?:0 > 0){
              // Used only when there is no usable code or flyer id. A null couponId becomes 0 and
              // is skipped.
              updateStatus =  AppDatabase.getDatabase(activity)
                  .shoppingDAO()
                  .updateShoppingListItemIdByCoupon(
                      listId = activeShoppingListId,
                      couponId = product.coupon?.couponId?:0,
                      shoppingListItemId = shoppingItem.shoppingListItemId
                  )
        } else if (product.freeTextItem?.freeText != null && product.freeTextItem?.freeText.isNullOrBlank().not()){
              // This is the last key tried. Free text that is only whitespace matches nothing, and
              // the row is left unchanged.
              updateStatus =  AppDatabase.getDatabase(activity)
                  .shoppingDAO()
                  .updateShoppingListItemIdByFreeText(
                      listId = activeShoppingListId,
                      freeText = product.freeTextItem?.freeText?:"",
                      shoppingListItemId = shoppingItem.shoppingListItemId
                  )
          }
        Logger.d("Update Query Status ", updateStatus.toString())
    } catch (ex: Exception) {
        // The exception is reported but not rethrown, so the item is still added below even if the
        // stored row was never updated.
        ex.printStackTrace()
        FirebaseCrashlytics.getInstance()
            .recordException(ex)
    }
    // This mutates the caller's list before the Main launch, so the posted list already holds this
    // item.
    shoppingItems.add(shoppingItem)
    // Runs on Main because LiveData.removeObservers, called inside, must run on the main thread.
    launch(Dispatchers.Main) {
        postAddAllIngredientsResult(
            shoppingData,
            shoppingItems,
            shoppingViewModel,
            lifecycleOwner
        )
    }
}
