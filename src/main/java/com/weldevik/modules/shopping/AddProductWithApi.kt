/*
 * Adds a product to the active shopping list, choosing a path by whether the list already holds
 * it. A new product is stored locally with a timestamp id. Offline, it is then only appended to
 * the on-screen list. Online, it is posted, and an observer swaps the local row for the rows the
 * server returns before the list LiveData is refreshed. A product already in the list and not
 * deleted has its id and quantity updated through updateProductWithApi instead.
 */
package com.weldevik.modules.shopping

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.logger.Logger
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.network.CheckInternet
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.addProductWithApi(
  product: ProductModel,
  activity: Activity,
  activeShoppingListId: Long,
  source: ProductSource,
  type: ProductType,
  viewModel: ShoppingViewModel,
  shoppingData: MutableLiveData<ArrayList<ShoppingItem>>,
  lifecycleOwner: LifecycleOwner,
  shoppingItems: ArrayList<ShoppingItem>
) {
  //Lookup passed product with the items in current shopping list
  val item = ShoppingOperations.shoppingListProductLookUp(product, activity.applicationContext,activeShoppingListId)
  //Build product based on source and type
  val shoppingItem = ShoppingOperations.getShoppingItemProduct(source, type, product, activeShoppingListId,activity.applicationContext)

  // A null lookup result means the product is not yet in this list, so it takes the insert path.
  if (item == null) {
    // The current epoch milliseconds serve as a temporary id until the server's rows replace this
    // one.
    shoppingItem.shoppingListItemId = System.currentTimeMillis()
    viewModel.insertShoppingItem(shoppingItem)
    // Without a connection the item stays only in the local store, and the list update runs on
    // Main.
    if (!CheckInternet.check()) {
      this.launch(Dispatchers.Main) {
        notifyOffline(activity, shoppingItems, shoppingItem, shoppingData)
      }
    } else {
      viewModel.addShoppingListItem(shoppingItem, activeShoppingListId)

      // LiveData.observe must be called on the main thread, hence this launch.
      this.launch(Dispatchers.Main) {
        viewModel.addShoppingItemObserver.observe(lifecycleOwner) {
          if (it != null) {
            val responseArray = it.getResponseArray("shoppingListItems", ProductModel::class.java)
            // An empty shoppingListItems array falls back to a single entry built from the passed
            // product, taking the id from data's shoppingListItemId, or 0 when that key is absent.
            if (responseArray.size == 0) {
              val itemId = it.data?.get("shoppingListItemId")
              val shoppingItemId = itemId?.asLong ?: 0L
              product.shoppingListItemId = shoppingItemId
              responseArray.add(product)
            }
            ShoppingOperations.coroutineScope.launch(Dispatchers.IO) {
              val addedItems = ArrayList<ShoppingItem>()
              responseArray.forEach { response ->
                val itemModel = ShoppingItem(response)
                // The row stored under the timestamp id is removed before each server copy is
                // inserted.
                viewModel.shoppingDAO.deleteShoppingItem(shoppingItem)
                viewModel.insertShoppingItem(itemModel)
                addedItems.add(itemModel)
              }
              // The items are stored off the main thread, then the list append and the UI update
              // switch back to Main.
              this.launch(Dispatchers.Main){
                shoppingItems.addAll(addedItems)
                postAddAllIngredientsResult(shoppingData, shoppingItems, viewModel, lifecycleOwner)
            }
            }
          } else {
            // A null response clears the list LiveData and detaches every observer this owner has
            // on the add result.
            shoppingData.value = null
            viewModel.addShoppingItemObserver.removeObservers(lifecycleOwner)
          }
        }
      }
    }
  } else {
    // Items flagged as deleted get no update at all.
    if (!item.itemDeleted) {
      // A positive targetShoppingListItemId wins over the item's own id, e.g. target 42 and own 7
      // gives 42.
      if (item.targetShoppingListItemId > 0) {
        shoppingItem.shoppingListItemId = item.targetShoppingListItemId
      } else {
        shoppingItem.shoppingListItemId = item.shoppingListItemId
      }
      // The quantity is replaced by the product's quantity, not added to the existing one.
      shoppingItem.quantity = product.quantity
      // postValue is used because this function may run off the main thread.
      shoppingData.postValue(
        ShoppingOperations.updateProductWithApi(shoppingItem, source, activeShoppingListId,
          activity.applicationContext, lifecycleOwner, viewModel).value

      )
      Logger.e("ShoppingOperations", "observe: ${Gson().toJson(item)}")

    }
  }
}
