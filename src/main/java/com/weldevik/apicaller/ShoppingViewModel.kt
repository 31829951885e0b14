/*
 * Holds the shopping-list state for the screens and splits each operation between the local Room
 * tables, through ShoppingDAO, and ShoppingRepository for server calls. Server operations reassign
 * a LiveData field, which the UI observes after making the call. Local edits run in coroutines and
 * some then hand off to completion helpers on the main thread. Entries are sent by product type,
 * and only the identifier that fits that type is filled. The two nested factories are the only way
 * to build an instance, because both constructors are private.
 */
package com.weldevik.apicaller

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.weldevik.base.BaseViewModel
import com.weldevik.logger.Logger
import com.weldevik.models.ProductModel
import com.weldevik.models.Shared
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.shopping.BottomSheetShoppingList
import com.weldevik.modules.shopping.FragmentShoppingList
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.CheckInternet
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.ShoppingDAO
import com.weldevik.utils.GetProductType
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.gson.Gson
import com.google.gson.internal.Primitives
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Built only through Factory, which supplies the DAO, or FactoryBase, which takes it from
 * AppDatabase.
 */
class ShoppingViewModel private constructor(val shoppingDAO: ShoppingDAO, application: Application) : BaseViewModel(application) {
    /**
     * The List fields are set by synchronous DAO reads, and the LiveData fields are replaced on
     * every matching call. An observer must therefore be attached after the call and attached
     * again after the next one. Reading a lateinit field before its first assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activeShoppingItemObserver: List<ShoppingItem>
    lateinit var completedShoppingItemObserver: List<ShoppingItem>
    lateinit var clipCouponsObserver: List<ShoppingItem>
    /**
     * Assigned from a background coroutine in getShoppingList, so it may still be unset right
     * after that call returns.
     */
    private lateinit var allShoppingItemObserver: List<ShoppingItem>
    lateinit var searchShoppingItemObserver: List<ShoppingItem>
    lateinit var addShoppingItemObserver: LiveData<BaseApiResponse?>
    lateinit var updateShoppingItemObserver: LiveData<BaseApiResponse?>
    lateinit var deleteShoppingItemObserver: LiveData<BaseApiResponse?>
    lateinit var deleteAllCheckedItemsObserver: LiveData<BaseApiResponse?>
    lateinit var shoppingListItemObserver: LiveData<ArrayList<ShoppingItem>?>
    lateinit var allShoppingListsObserver: LiveData<BaseApiResponse?>
    private lateinit var shoppingVersionObserver: LiveData<BaseApiResponse?>
    /**
     * onCleared cancels this job, which cancels every coroutine started in coroutineScope, such as
     * the one in unCheckedItems.
     */
    private val parentJob: CompletableJob = Job()
    internal val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    lateinit var syncShoppingListObserver: LiveData<BaseApiResponse?>
    lateinit var sharedListObserver: LiveData<ArrayList<Shared>?>
    lateinit var shareListObserver: LiveData<BaseApiResponse?>
    lateinit var savedListObserver: LiveData<ArrayList<ShoppingItem>?>
    lateinit var deleteShoppingListObserver: LiveData<BaseApiResponse?>
    lateinit var renameShoppingListObserver: LiveData<BaseApiResponse?>
    lateinit var createShoppingListObserver: LiveData<BaseApiResponse?>
    /**
     * Shared by getShoppingListIdByProduct and getShoppingListIdByFreeText, so it holds whichever
     * lookup ran last.
     */
    var shoppingListIDByProdObserver: Long? = 0L
    internal lateinit var putItemsCheckedObserver: LiveData<BaseApiResponse?>
    internal lateinit var putUnsetCheckedItemsObserver: LiveData<BaseApiResponse?>

    /**
     * Used by FactoryBase. It fetches the DAO from the app-wide database built from the
     * application context.
     */
    private constructor(application: Application) : this(AppDatabase.getDatabase(application.applicationContext).shoppingDAO(), application)

    /**
     * Cancels work launched through coroutineScope. Jobs in viewModelScope are cancelled by the
     * framework when the model is cleared.
     */
    override fun onCleared() {
        parentJob.cancel()
        super.onCleared()
    }

    /**
     * The view model passes itself to the repository along with the list id and the context, which
     * may be null.
     */
    fun getAllShoppingListItems(shoppingListId: Long, context: Context?, shoppingViewModel: ShoppingViewModel) {
        shoppingListItemObserver = ShoppingRepository.getAllShoppingListItems(shoppingListId, context, shoppingViewModel)
    }

    /**
     * Maps the item to the ten-argument overload below, based on its ProductType. For example, a
     * COUPON with couponId 55 sends productCode, storePromotionGroupId and all free-text fields as
     * null, and 55 as couponId.
     */
    fun addShoppingListItem(shoppingItem: ShoppingItem, shoppingListId: Long) {
        val type = GetProductType.get(shoppingItem)
        // Logs the resolved type and the whole item serialized to JSON with Gson.
        Logger.e(ShoppingViewModel::class.java.simpleName, "$type > ${Gson().toJson(shoppingItem)}")
        when (type) {
            ProductType.PRODUCT, ProductType.FUEL_PRODUCT, ProductType.ETL_PRODUCT -> {
                with(shoppingItem) {
                    // The !! throws NullPointerException when a product-type item has no
                    // productCode.
                    addShoppingListItem(shoppingListId, sourceId, quantity, productCode!!, null, null, null, null, null, null)
                }
            }
            // Promotions and flyer ads are identified only by their storePromotionGroupId, which
            // is null when weeklyAdFlyer is null.
            ProductType.STORE_PROMOTION, ProductType.AD_FLYER -> {
                with(shoppingItem) {
                    addShoppingListItem(shoppingListId, sourceId, quantity, null, weeklyAdFlyer?.storePromotionGroupId, null, null, null, null, null)
                }
            }
            ProductType.COUPON -> {
                with(shoppingItem) {
                    addShoppingListItem(shoppingListId, sourceId, quantity, null, null, coupon?.couponId, null, null, null, null)
                }
            }
            else -> {
                // Every type not matched above is treated as free text, and the four free-text
                // fields are taken from freeTextItem.
                with(shoppingItem) {
                    addShoppingListItem(shoppingListId, sourceId, quantity, null, null, null,
                            freeTextItem?.freeText, freeTextItem?.freeTextAisleId, freeTextItem?.freeTextPrice,
                            freeTextItem?.freeTextMerchandiseCategoryId)
                }
            }
        }
    }

    /**
     * Replaces updateShoppingItemObserver with the LiveData of this request.
     */
    fun updateShoppingListItem(shoppingItem: ShoppingItem, shoppingListId: Long) {
        updateShoppingItemObserver = updateShoppingItemApiCall(shoppingItem, shoppingListId)
    }

    private fun updateShoppingItemApiCall(shoppingItem: ShoppingItem, shoppingListId: Long): LiveData<BaseApiResponse?> {
        // Changes the passed item in place so that null or any value of 0 or below becomes null. A
        // value of 0, as set by unCheckedItems, is sent as null, while 42 is sent as 42.
        shoppingItem.checkedByCustomerId = if ((shoppingItem.checkedByCustomerId ?: 0L) > 0L) {
            shoppingItem.checkedByCustomerId
        } else {
            null
        }

        // Uses the same per-type field selection as addShoppingListItem, and also sends
        // shoppingListItemId and the normalized checkedByCustomerId.
        return when (GetProductType.get(shoppingItem)) {
            ProductType.PRODUCT, ProductType.FUEL_PRODUCT, ProductType.ETL_PRODUCT -> {
                with(shoppingItem) {
                    ShoppingRepository.updateShoppingListItem(shoppingListId, shoppingListItemId, checkedByCustomerId, sourceId, quantity, productCode!!, null, null, null, null, null, null)
                }
            }
            ProductType.STORE_PROMOTION, ProductType.AD_FLYER -> {
                with(shoppingItem) {
                    ShoppingRepository.updateShoppingListItem(shoppingListId, shoppingListItemId, checkedByCustomerId, sourceId, quantity, null, weeklyAdFlyer?.storePromotionGroupId, null, null, null, null, null)
                }
            }
            ProductType.COUPON -> {
                with(shoppingItem) {
                    ShoppingRepository.updateShoppingListItem(shoppingListId, shoppingListItemId, checkedByCustomerId, sourceId, quantity, null, null, coupon?.couponId, null, null, null, null)
                }
            }
            else -> {
                with(shoppingItem) {
                    ShoppingRepository.updateShoppingListItem(shoppingListId, shoppingListItemId, checkedByCustomerId, sourceId, quantity, null, null, null,
                            freeTextItem?.freeText, freeTextItem?.freeTextAisleId, freeTextItem?.freeTextPrice,
                            freeTextItem?.freeTextMerchandiseCategoryId)
                }
            }
        }
    }

    fun deleteShoppingListItem(shoppingListId: Long, listItemId: Long) {
        deleteShoppingItemObserver = ShoppingRepository.deleteShoppingListItem(shoppingListId, listItemId)
    }

    /**
     * listItemId may be null here, unlike in putUnsetCheckedItemsAPICall.
     */
    internal fun putItemsCheckedAPICall(shoppingListId: Long, listItemId: Long?) {
        putItemsCheckedObserver=ShoppingRepository.putItemsCheckedAPI(shoppingListId,listItemId)
    }

    internal fun putUnsetCheckedItemsAPICall(shoppingListId: Long, listItemId: Long) {
        putUnsetCheckedItemsObserver = ShoppingRepository.putUnsetCheckedItemsAPI(shoppingListId,listItemId)
    }

    /**
     * Each call replaces addShoppingItemObserver. Exactly one identifier group is non-null, as
     * chosen by the public overload.
     */
    @Suppress("SameParameterValue")
    private fun addShoppingListItem(shoppingListId: Long,
                                    sourceId: Int,
                                    quantity: Int,
                                    productCode: String?,
                                    storePromotionGroupId: Long?,
                                    couponId: Long?,
                                    freeText: String?,
                                    freeTextAisleId: Int?,
                                    freeTextPrice: Double?,
                                    freeTextCategoryId: Long?) {
        addShoppingItemObserver = ShoppingRepository.addShoppingListItemV4(shoppingListId, sourceId, quantity,productCode, storePromotionGroupId, couponId, freeText, freeTextAisleId, freeTextPrice, freeTextCategoryId)
    }

    /**
     * Takes its DAO from AppDatabase.getDatabase on each call rather than from shoppingDAO. Like
     * the other launch helpers, it returns the Job so that callers can wait for or cancel the
     * write.
     */
    fun insertAllShoppingList(shoppingList: ArrayList<ShoppingItem>) = launch(coroutineContext) { AppDatabase.getDatabase(getApplication()).shoppingDAO().insertShoppingList(shoppingList) }

    fun insertShoppingItem(shoppingItem: ShoppingItem) = launch(coroutineContext) { shoppingDAO.insertShoppingItem(shoppingItem) }

    /**
     * The no-argument overload. Its DAO call takes no list id, unlike the overloads below.
     */
    fun clearShoppingList() = launch(coroutineContext) { shoppingDAO.clearShoppingList() }

    fun updateShoppingItem(shoppingItem: ShoppingItem) = launch(coroutineContext) {
        shoppingDAO.updateShoppingItem(shoppingItem)
    }

    /**
     * Soft delete by list item id, unlike deleteShoppingItem, which passes the whole entity to the
     * DAO.
     */
    fun softDeleteShoppingItem(shoppingListItemId: Long) = launch(coroutineContext) {
        shoppingDAO.softDeleteShoppingItem(shoppingListItemId)
    }

    fun deleteShoppingItem(shoppingItem: ShoppingItem) = launch(coroutineContext) {
        shoppingDAO.deleteShoppingItem(shoppingItem)
    }

    /**
     * Runs the query on IO, and the field is assigned only when the query finishes.
     */
    fun getShoppingList(listId: Long) {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { allShoppingItemObserver = shoppingDAO.getShoppingList(listId) }
    }

    /**
     * Blocks the calling thread for the DAO query. sortKey is passed through to the DAO unchanged.
     */
    fun getActiveShoppingList(listId: Long, sortKey: String) {
        activeShoppingItemObserver = AppDatabase.getDatabase(getApplication()).shoppingDAO().getActiveShoppingList(listId, sortKey)
    }

    fun getCompletedList(listId: Long, sortKey: String) {
        completedShoppingItemObserver = AppDatabase.getDatabase(getApplication()).shoppingDAO().getCompletedList(listId, sortKey)
    }

    /**
     * Writes to completedShoppingItemObserver, the same field as getCompletedList, so the last of
     * the two calls wins.
     */
    fun getCompletedCouponsList(listId: Long, sortKey: String) {
        completedShoppingItemObserver = AppDatabase.getDatabase(getApplication()).shoppingDAO().getCompletedCouponsList(listId, sortKey)
    }

    fun getClipCoupons(listId: Long, sortKey: String) {
        clipCouponsObserver = AppDatabase.getDatabase(getApplication()).shoppingDAO().getClipCoupons(listId, sortKey)
    }

    fun getAllShoppingLists(shoppingListId: Long) {
        allShoppingListsObserver = ShoppingRepository.getAllShoppingLists(shoppingListId)
    }

    /**
     * invokeOnCompletion runs when the job ends, including on failure or cancellation, and on
     * whatever thread ends it. Here, this is the view model, which is passed to the helper with
     * the ids and the possibly null fragment.
     */
    fun clearShoppingList(shoppingListId: Long, browseStoreId: Long, fragmentShoppingList: FragmentShoppingList?) {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { shoppingDAO.clearShoppingListOffline(shoppingListId) }
                .invokeOnCompletion { clearShoppingListCompletion(fragmentShoppingList, this, shoppingListId, browseStoreId) }
    }

    fun clearShoppingList(shoppingListId: Long, bottomSheetShoppingList: BottomSheetShoppingList?) {
        // This clears the local rows of shoppingListId only, then hands off to Main for the UI
        // work.
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            // The two main-thread launches start only after this DAO call returns.
            shoppingDAO.clearShoppingList(shoppingListId)
            // Launched as a child of the IO coroutine, so it is cancelled along with that
            // coroutine.
            launch(kotlinx.coroutines.Dispatchers.Main) { saveClearedShoppingListVersion() }
            // Launched in viewModelScope rather than as a child, so it is not tied to the outer
            // job. Its order relative to the version save is not coordinated.
            viewModelScope.launch(kotlinx.coroutines.Dispatchers.Main) {
                clearShoppingListItem(this@ShoppingViewModel, shoppingListId, bottomSheetShoppingList)
            }
        }
    }

    /**
     * Deletes checked items on the server only. No local rows are touched here.
     */
    fun clearCompletedItems(shoppingListId: Long) {
        deleteAllCheckedItemsObserver = ShoppingRepository.deleteAllCheckedItemsV4APICall(shoppingListId)
    }

    /**
     * Marks the list's items complete offline for customerId, then calls the completion helper
     * once the job ends, whatever the outcome.
     */
    fun completeAllShoppingList(shoppingListId: Long, browseStoreId: Long, customerId: Long, fragmentShoppingList: FragmentShoppingList?) {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { shoppingDAO.completeAllShoppingListOffline(shoppingListId, customerId) }
                .invokeOnCompletion { completeAllShoppingListCompletion(fragmentShoppingList, this, shoppingListId, browseStoreId) }
    }

    fun completeAllShoppingList(shoppingListId: Long, customerId: Long, bottomSheetShoppingList: BottomSheetShoppingList?) {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            shoppingDAO.completeAllShoppingListOffline(shoppingListId, customerId)
        }.invokeOnCompletion {
            viewModelScope.launch(kotlinx.coroutines.Dispatchers.Main) {
                completeAllShoppingListItems(this@ShoppingViewModel, shoppingListId, bottomSheetShoppingList)
            }
        }
    }

    /**
     * Rebuilds the product as an offline, unchecked list item, writes it locally and then lets
     * processUnCheckedItems handle the follow-up on Main.
     */
    fun unCheckedItems(
            localActivityContext: Activity,
            owner: LifecycleOwner,
            product: ProductModel,
            source: ProductSource,
            shoppingListItemId: Long,
            activeShoppingListId: Long,
            bottomSheetShoppingList: BottomSheetShoppingList?
    ) {
        val shoppingItemProduct = product.run {
            ShoppingOperations.getShoppingItemProduct(source, GetProductType.get(this), this, activeShoppingListId, localActivityContext)
        }.also {
            it.offlineShoppingListItem = true
            // Keeps the server-side item id only when the product carries a positive id. Otherwise
            // the id built by getShoppingItemProduct stays.
            if (product.shoppingListItemId > 0)
                it.shoppingListItemId = product.shoppingListItemId
            // A value of 0 means unchecked, and updateShoppingItemApiCall sends it as null.
            it.checkedByCustomerId = 0
        }

        coroutineScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            // updateShoppingItem launches its own coroutine and returns its Job at once, so the
            // local write is not awaited before processUnCheckedItems runs.
            updateShoppingItem(shoppingItemProduct)
            withContext(kotlinx.coroutines.Dispatchers.Main) {
                processUnCheckedItems(this@ShoppingViewModel, activeShoppingListId, shoppingListItemId, owner, shoppingItemProduct, bottomSheetShoppingList)
            }
        }
    }

    /**
     * Loads every local item for the list and sends it, with the DAO, to the repository. The
     * observer field is replaced only when CheckInternet.check() reports a connection. Otherwise
     * it keeps its previous value.
     */
    fun syncShoppingList(shoppingListId: Long, browseStoreId: Long) = launch(coroutineContext) {
        shoppingDAO.getAllShoppingItems(shoppingListId).also { checkOfflineItems ->
            if (CheckInternet.check()) {
                syncShoppingListObserver = ShoppingRepository.syncShoppingList(shoppingListId, browseStoreId, checkOfflineItems, shoppingDAO)
            }
        }
    }

    fun shoppingListVersion(shoppingListId: Long, browseStoreId: Long) {
        shoppingVersionObserver = ShoppingRepository.shoppingListVersion(shoppingListId, browseStoreId)
    }

    /**
     * Syncs only when at least one offline item exists for the list. syncShoppingList then starts
     * a second coroutine.
     */
    fun offlineShoppingItemSync(shoppingListId: Long, browseStoreId: Long) = launch(coroutineContext) {
        if (shoppingDAO.getOfflineShoppingItems(shoppingListId).size > 0) {
            syncShoppingList(shoppingListId, browseStoreId)
        }
    }

    fun getAllSharedList(shoppingListId: Long, browseStoreId: Long) {
        sharedListObserver = ShoppingRepository.getAllSharedList(shoppingListId, browseStoreId)
    }

    /**
     * Shares deleteShoppingListObserver with deleteShoppingList, so an observer sees whichever
     * delete ran last.
     */
    fun deleteSharedShoppingList(shoppingListSharedId: Long) {
        deleteShoppingListObserver = ShoppingRepository.deleteSharedShoppingList(shoppingListSharedId)
    }

    fun shareShoppingList(email: String, customerName: String, shoppingListId: Long, browseStoreId: Long) {
        shareListObserver = ShoppingRepository.shareShoppingList(email, customerName, shoppingListId, browseStoreId)
    }

    fun getSavedShoppingList(shoppingListId: Long, browseStoreId: Long, savedListId: Long) {
        savedListObserver = ShoppingRepository.getSavedShoppingList(shoppingListId, browseStoreId, savedListId)
    }

    fun deleteShoppingList(shoppingListId: Long) {
        deleteShoppingListObserver = ShoppingRepository.deleteShoppingList(shoppingListId)
    }

    fun renameShoppingList(shoppingListId: Long, name: String, description: String) {
        renameShoppingListObserver = ShoppingRepository.renameShoppingList(shoppingListId, name, description)
    }

    fun createShoppingList(name: String, description: String) {
        createShoppingListObserver = ShoppingRepository.createShoppingList(name, description)
    }

    /**
     * A synchronous DAO read on the calling thread. It may store null.
     */
    fun getShoppingListIdByProduct(productId: Long) {
        shoppingListIDByProdObserver = shoppingDAO.getShoppingListIDByProduct(productId)
    }

    fun getShoppingListIdByFreeText(freeText: String) {
        shoppingListIDByProdObserver = shoppingDAO.getShoppingListIDByFreeText(freeText)
    }

    /**
     * Primitives.wrap returns modelClass unchanged for non-primitive classes. cast throws
     * ClassCastException when the requested class cannot hold a ShoppingViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    class FactoryBase(private val application: Application) : androidx.lifecycle.ViewModelProvider.NewInstanceFactory() {
        override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = Primitives.wrap(modelClass).cast(ShoppingViewModel(application)) as T
    }

    /**
     * Same as FactoryBase, except that the caller supplies the DAO.
     */
    @Suppress("UNCHECKED_CAST")
    class Factory(private val shoppingDAO: ShoppingDAO, private val application: Application) : androidx.lifecycle.ViewModelProvider.NewInstanceFactory() {
        override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = Primitives.wrap(modelClass).cast(ShoppingViewModel(shoppingDAO, application)) as T
    }
}
