package com.weldevik.modules.shopping

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.databinding.BottomSheetShoppingListLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.MainActivityInterface
import com.weldevik.storage.database.FlyerProductsDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.DateOperations
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomSheetShoppingList : BottomSheetDialogFragment() {

    // ðŸ”¹ Data Binding
    lateinit var binding: BottomSheetShoppingListLayoutBinding

    // ðŸ”¹ ViewModels
    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var flyerProductDAO: FlyerProductsDAO

    // ðŸ”¹ Data Sources
    private var shoppingCompletedList: MutableList<ShoppingItem> = mutableListOf()

    private var totalListCount : Int = 0

    // ðŸ”¹ Main Activity Interface
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var localContext: Context

    private fun networkOn(): Boolean = AppController.instance.observeInternetConnectivity()

    private fun openEllipsisMenu() {
        val bottomSheetEllipsisMenu = BottomSheetEllipsisMenu { selectedOption ->
            when (selectedOption) {
                EllipsisMenuOption.SAVE_LIST -> {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The count is read on the IO dispatcher, and the save menu opens on the
                        // main thread once it is known.
                        totalListCount = getShoppingListTotalCount().size
                        withContext(Dispatchers.Main) {
                            openSaveListMenu()
                        }
                    }
                }
                EllipsisMenuOption.CLEAR_COMPLETED -> {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The local delete runs on IO before the version stamp and the server
                        // call, so the local list is already cleared when the version moves.
                        shoppingViewModel.shoppingDAO.clearCompletedList(listId())
                        withContext(Dispatchers.Main) {
                            // Preferences are initialized with the stored context before saving,
                            // since this runs on the main thread after the IO work.
                            AppPreferences.initialize(localContext)
                            // The local list changed, so its version moves to now
                            AppPreferences.save("shoppingListLocalVersion", System.currentTimeMillis())
                            Logger.d("LOCAL Version: ", AppPreferences.getLong("shoppingListLocalVersion").toString())
                            // Offline, only the local delete and the local version stamp happen;
                            // the server is not told here.
                            if (networkOn()) {
                                binding.loaderOn = true
                                shoppingViewModel.clearCompletedItems(listId())
                                // The observer is registered on each CLEAR_COMPLETED choice, so
                                // repeated choices add further observers on the same LiveData
                                // owner.
                                shoppingViewModel.deleteAllCheckedItemsObserver.observe(binding.lifecycleOwner as BottomSheetShoppingList) { response ->
                                    if (response != null && response.isSuccessful) {
                                        // Items without a product id are identified by their flyer promotion group
                                        val productIdList = ArrayList<Long>()
                                        // Each completed item adds exactly one id: its productId
                                        // when positive, otherwise its flyer
                                        // storePromotionGroupId, or 0 when it has no flyer. For
                                        // example, items with productId 12 and productId 0 with
                                        // group 7 give [12, 7].
                                        for (item in shoppingCompletedList) {
                                            if (item.productId > 0L) {
                                                productIdList.add(item.productId)
                                                continue
                                            }
                                            productIdList.add(item.weeklyAdFlyer?.storePromotionGroupId ?: 0L)
                                        }
                                        // The local version is set to the server's version only
                                        // when the response carries a non-blank
                                        // shoppingListVersion; otherwise it keeps the time set
                                        // before the request.
                                        val shoppingListVersion = response.data?.get("shoppingListVersion")?.asString
                                        if (!shoppingListVersion.isNullOrBlank()) {
                                            val shoppingListVersionInMillis = DateOperations.getShoppingListVersionInMillis(shoppingListVersion)
                                            AppPreferences.save("shoppingListServerVersion", shoppingListVersionInMillis)
                                            AppPreferences.save("shoppingListLocalVersion", shoppingListVersionInMillis)
                                            Logger.d("SERVER Version: ", AppPreferences.getLong("shoppingListServerVersion").toString())
                                            Logger.d("LOCAL Version updated: ", AppPreferences.getLong("shoppingListLocalVersion").toString())
                                        }
                                        // The 400 ms delay runs the badge refresh, the callback
                                        // and the quantity resets on the main thread after the
                                        // observer has already reloaded the list;
                                        // shoppingCompletedList is read when the delay ends, not
                                        // when the response arrived.
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            mainActivityInterface.updateCountOnShoppingListBadge(true)
                                            bottomSheetCallBack?.bottomSheetItemClearCompletedItems(productIdList)
                                            // Reset the quantity of flyer products that were cleared
                                            for (completedItem in shoppingCompletedList) {
                                                if (completedItem.weeklyAdFlyer != null) {
                                                    // Only flyer items with a positive promotion group
                                                    // have their stored quantity reset to 0.
                                                    if ((completedItem.weeklyAdFlyer?.storePromotionGroupId ?: 0L) > 0L) {
                                                        lifecycleScope.launch(Dispatchers.IO) {
                                                            flyerProductDAO.updateFlyerProductQty(0, completedItem.weeklyAdFlyer?.storePromotionGroupId ?: -1L)
                                                        }
                                                    }
                                                }
                                            }
                                        }, 400L)
                                    }
                                    // The loader is hidden, the count zeroed and the list reloaded
                                    // for any response, successful or not.
                                    binding.loaderOn = false
                                    setTotalItemsCount(0)
                                    reloadList()
                                }
                            } else {
                                setTotalItemsCount(0)
                                reloadList()
                            }
                        }
                    }
                }
            }
        }
        bottomSheetEllipsisMenu.show(childFragmentManager, bottomSheetEllipsisMenu.tag)
    }

    private fun openSaveListMenu() {
        val bottomSheetSaveList = object : BottomSheetSaveList.OnItemClickListener {
            override fun onItemClicked() {
                var products: List<ShoppingItem> = listOf()
                lifecycleScope.launch(Dispatchers.IO) {
                    // The query runs on IO and its result stays in products, which is local to
                    // this click.
                    products = shoppingViewModel.shoppingDAO.getActiveShoppingProducts(listId(), getDatabaseSortKey())
                }
            }
        }
        val saveListSheet = BottomSheetSaveList(bottomSheetSaveList)
        saveListSheet.show(childFragmentManager, saveListSheet.tag)
    }

    /**
     * Receives the ids of cleared completed items, in the form built from productId or the flyer
     * group.
     */
    interface BottomSheetCallBack {
        fun bottomSheetItemClearCompletedItems(productIdList: ArrayList<Long>)
    }

    companion object {
        /**
         * Shared across all instances through the companion object; when null, the clear-completed
         * notice is skipped.
         */
        var bottomSheetCallBack: BottomSheetCallBack? = null
    }

}
