/*
 * Adds, updates and deletes shopping-list items in the local database and on the server through
 * ShoppingViewModel. Update and delete change local data first and store the current time under
 * "shoppingListLocalVersion". Only when CheckInternet reports a connection do they send the server
 * call and observe the view model's reply. Each public write returns a new LiveData that a
 * background or observer step fills later; in the update and delete paths, nothing here sets it
 * while offline. getShoppingItemProduct turns a ProductModel into a ShoppingItem for those writes,
 * and shoppingListProductLookUp finds an existing item by type-specific keys. Several helpers use
 * runBlocking, so their callers wait.
 */
package com.weldevik.modules.shopping

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.logger.Logger
import com.weldevik.models.ShoppingItem
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.DateOperations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import com.weldevik.base.WeldevikApplication
import com.weldevik.models.CouponModel
import com.weldevik.models.GenericProductsModel
import com.weldevik.models.ProductModel
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.CheckInternet
import com.weldevik.storage.database.AppDatabase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetProductType
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.util.ArrayList
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref

/**
 * This Class is used to perform operations on shopping list
 */
object ShoppingOperations {

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling the shared scope and the other
     * jobs started on it.
     */
    private val parentJob = SupervisorJob()
    /**
     * Each launch below names its own dispatcher, so Main here is only the default; internal lets
     * other code in the module launch under the same supervisor.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob)

    /**
     * Returns the ProductSource whose enum name equals the string the white-label config gives for
     * the id. A null id is looked up as 2, and a string matching no entry yields SEARCH. Example:
     * if the config maps 5 to "FREETEXT", getSourceById(5, ctx) returns ProductSource.FREETEXT.
     * The config lookup repeats on each loop pass with the same argument.
     */
    fun getSourceById(sourceId: Int?, context: Context): ProductSource {
        for (productSource: ProductSource in ProductSource.entries) {

            val source = ConfigurationOperations.whiteLabelConfig(context).getSource(sourceId
                ?: 2)
            if (productSource.name == source) {
                return productSource
            }
        }
        return ProductSource.SEARCH
    }

    /**
     * Returns at once. The LiveData starts with no value, and the package-level addProductWithApi
     * receives it together with an empty list, so any value comes from that background call.
     */
    fun addProductWithApi(type: ProductType, product: ProductModel, source: ProductSource, activeShoppingListId: Long, activity: Activity, owner: LifecycleOwner, shoppingViewModel: ShoppingViewModel): LiveData<ArrayList<ShoppingItem>> {
        val data = MutableLiveData<ArrayList<ShoppingItem>>()
        val list = ArrayList<ShoppingItem>()
        coroutineScope.launch(Dispatchers.IO) {
            addProductWithApi(product, activity, activeShoppingListId, source, type, shoppingViewModel, data, owner, list)
        }

        return data
    }


    /**
     * Same pattern as the overload above, but the IO work goes to addProductWithApiCoroutine,
     * which also gets the activity interface.
     */
    fun addProductWithApi(type: ProductType, product: ProductModel, source: ProductSource, activeShoppingListId: Long, activity: Activity, owner: LifecycleOwner, shoppingViewModel: ShoppingViewModel, mainActivityInterface: MainActivityInterface): LiveData<ArrayList<ShoppingItem>> {
        val data = MutableLiveData<ArrayList<ShoppingItem>>()
        val list = ArrayList<ShoppingItem>()

        // The try covers only starting the coroutine; an exception thrown inside the IO block is
        // not caught here.
        try {
            coroutineScope.launch(Dispatchers.IO) {
                addProductWithApiCoroutine(source, type, product, activeShoppingListId, activity, shoppingViewModel, list, data, owner, mainActivityInterface)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return data
    }

    /**
     * Same launch pattern, running addProductForAllIngredients with no activity interface.
     */
    fun addProductWithForAddAllIngredientsRecipe(type: ProductType, product: ProductModel, source: ProductSource, activeShoppingListId: Long, activity: Activity, owner: LifecycleOwner, shoppingViewModel: ShoppingViewModel): LiveData<ArrayList<ShoppingItem>> {
        val data = MutableLiveData<ArrayList<ShoppingItem>>()
        val list = ArrayList<ShoppingItem>()

        try {
            coroutineScope.launch(Dispatchers.IO) {
                addProductForAllIngredients(source, type, product, activeShoppingListId, activity, shoppingViewModel, list, data, owner)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return data
    }

    /**
     * Quantity changes take the full update path, so the whole item is rebuilt, stored and sent.
     */
    fun updateProductQuantity(product: ProductModel, source: ProductSource, activeShoppingListId: Long, context: Context, owner: LifecycleOwner, shoppingViewModel: ShoppingViewModel): LiveData<ArrayList<ShoppingItem>> {
        return  updateProductWithApi(product, source, activeShoppingListId, context, owner, shoppingViewModel)
    }

    /**
     * Rebuilds the item, writes it to the database, bumps the local version and, when online,
     * sends it and observes the reply into the returned LiveData.
     */
    fun updateProductWithApi(product: ProductModel, source: ProductSource, activeShoppingListId: Long, context: Context, owner: LifecycleOwner, shoppingViewModel: ShoppingViewModel): LiveData<ArrayList<ShoppingItem>> {
        val data = MutableLiveData<ArrayList<ShoppingItem>>()
        val list = ArrayList<ShoppingItem>()

        // Building the item also stamps list id, customer, source id and modified time onto the
        // product it uses.
        val getShoppingItemProduct =
            getShoppingItemProduct(source, GetProductType.get(product), product, activeShoppingListId, context)
        product.isOfflineShoppingListItem = true
        // Keeps the server id of an item that already exists; with 0 or less, the id that
        // ShoppingItem(product) produced stays.
        if (product.shoppingListItemId > 0)
            getShoppingItemProduct.shoppingListItemId = product.shoppingListItemId

        // Locally, an unset checker is stored as 0.
        getShoppingItemProduct.checkedByCustomerId = product.checkedByCustomerId ?: 0L
        // runBlocking holds the calling thread until the write ends, so the row is updated before
        // the version is bumped and before any server call.
        runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(context).shoppingDAO().updateShoppingItem(getShoppingItemProduct) }

        AppPreferences.initialize(context)
        // The local version is the current time in millis and marks the list as changed locally.
        AppPreferences.save("shoppingListLocalVersion", System.currentTimeMillis())

        Logger.d(
            "Updated LOCAL Version: ", AppPreferences.getLong(
                "shoppingListLocalVersion"
            ).toString()
        )
        // When offline the change stays local and the returned LiveData is not set here.
        if (CheckInternet.check()) {
            // The server receives null instead of 0 or a negative id, while the row written above
            // still holds 0.
            if ((getShoppingItemProduct.checkedByCustomerId ?: 0L) <= 0L) {
                getShoppingItemProduct.checkedByCustomerId = null
            }
            // The request is sent first, then the observer is attached on Main, since
            // LiveData.observe must run on the main thread.
            shoppingViewModel.updateShoppingListItem(getShoppingItemProduct, activeShoppingListId)
            coroutineScope.launch(Dispatchers.Main) {
                updateProductWithApi(shoppingViewModel, owner, getShoppingItemProduct, list, data)
            }
        }

        return data
    }

    /**
     * Marks the product deleted and offline, soft-deletes it by shoppingListItemId through the
     * view model, then bumps the local version. Only when online does it send the server delete
     * and observe the reply into the returned LiveData.
     */
    fun deleteProductWithApi(product: ProductModel, activeShoppingListId: Long, owner: LifecycleOwner, shoppingViewModel: ShoppingViewModel): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        product.isOfflineShoppingListItem = true
        product.itemDeleted = true
        // Built after the flags are set, so the item carries them.
        val shoppingItem = ShoppingItem(product)
        Logger.e("ShoppingOperations", shoppingItem.shoppingListItemId.toString() + "\n" + Gson().toJson(product))
        shoppingViewModel.softDeleteShoppingItem(shoppingItem.shoppingListItemId)

        // No context is passed in, so the application context is used.
        AppPreferences.initialize(WeldevikApplication.instance.applicationContext)
        AppPreferences.save("shoppingListLocalVersion", System.currentTimeMillis())
        Logger.d(
            "LOCAL Version: ",
            AppPreferences.getLong("shoppingListLocalVersion").toString()
        )

        if (CheckInternet.check()) {
            shoppingViewModel.deleteShoppingListItem(activeShoppingListId, shoppingItem.shoppingListItemId)
            coroutineScope.launch(Dispatchers.Main) {
                // The full name reaches the package-level function instead of this overload of the
                // same name.
                com.weldevik.modules.shopping.deleteProductWithApi(shoppingViewModel, owner, data, shoppingItem)
            }
        }
        return data
    }

    /**
     * Same as the overload above, except that observeDeleteShoppingItemResponse handles the reply.
     * It then refreshes the shopping-list badge.
     */
    fun deleteProductWithApi(product: ProductModel, activeShoppingListId: Long, owner: LifecycleOwner, shoppingViewModel: ShoppingViewModel, mainActivityInterface: MainActivityInterface): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        product.isOfflineShoppingListItem = true
        product.itemDeleted = true
        val shoppingItem = ShoppingItem(product)
        Logger.e("ShoppingOperations", shoppingItem.shoppingListItemId.toString() + "\n" + Gson().toJson(product))
        shoppingViewModel.softDeleteShoppingItem(shoppingItem.shoppingListItemId)

        AppPreferences.initialize(WeldevikApplication.instance.applicationContext)
        AppPreferences.save("shoppingListLocalVersion", System.currentTimeMillis())
        Logger.d(
            "LOCAL Version: ",
            AppPreferences.getLong("shoppingListLocalVersion").toString()
        )

        if (CheckInternet.check()) {
            shoppingViewModel.deleteShoppingListItem(activeShoppingListId, shoppingItem.shoppingListItemId)
            coroutineScope.launch(Dispatchers.Main) {
                observeDeleteShoppingItemResponse(shoppingViewModel, owner, data, shoppingItem)
            }
        }
        // Connectivity is checked again here, apart from the check above. Online, the badge
        // refreshes at once; offline, it refreshes 100 ms later on the main looper.
        if (CheckInternet.check()) {
            mainActivityInterface.updateCountOnShoppingListBadge(true)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({ mainActivityInterface.updateCountOnShoppingListBadge(true) }, 100)
        }
        return data
    }

    /**
     * Blocks the calling thread until the package-level lookup by name returns; the result may be
     * null.
     */
    internal fun getGenericItem(context: Context, name: String): GenericProductsModel? {
        return runBlocking {
            return@runBlocking com.weldevik.modules.shopping.getGenericItem(context, name)
        }
    }

    /**
     * Changes the passed product in place, unless the free-text lookup replaces it. It fills
     * defaults and nested objects, then wraps the product in a ShoppingItem.
     */
    fun getShoppingItemProduct(source: ProductSource, type: ProductType, product: ProductModel, activeShoppingListId: Long, context: Context): ShoppingItem {
        var itemSource = source
        var itemProduct = product

        // Free-text and generic items are always recorded under the FREETEXT source, whatever
        // source was passed.
        if (type == ProductType.FREE_TEXT || type == ProductType.GENERIC) {
            itemSource = ProductSource.FREETEXT
            // The Ref lets the suspend helper swap the product. element starts as the passed
            // product, and itemProduct takes whatever the helper left there.
            val item = Ref.ObjectRef<ProductModel>().apply { element = itemProduct }
            runBlocking { getShoppingItemProduct(context, item, activeShoppingListId, product) }
            itemProduct = item.element
        }
        // Worked values: defaultQuantity 0 and quantity 0 give 1 and 1; defaultQuantity 3 and
        // quantity -2 give quantity 3; quantity 5 stays 5.
        if (itemProduct.defaultQuantity <= 0)
            itemProduct.defaultQuantity = 1
        if (itemProduct.quantity <= 0) {
            itemProduct.quantity = itemProduct.defaultQuantity
        }
        // Copies display and category fields onto the coupon. With a null coupon these assignments
        // do nothing, and the blank coupon added below carries none of them.
        if (type == ProductType.COUPON) {
            itemProduct.coupon?.name = itemProduct.name
            itemProduct.coupon?.title = itemProduct.title
            itemProduct.coupon?.categorySortKey = itemProduct.categorySortKey
            itemProduct.coupon?.merchandiseCategoryName = itemProduct.merchandiseCategoryName
            itemProduct.coupon?.merchandiseCategoryId = itemProduct.merchandiseCategoryId
            itemProduct.coupon?.merchandiseCategoryCode = itemProduct.merchandiseCategoryCode
            itemProduct.coupon?.mediaPath = itemProduct.mediaPath
        }

        // After these blocks the flyer, free-text item and coupon are non-null, with 0 standing
        // for no promotion group and no coupon id.
        if (itemProduct.weeklyAdFlyer == null) {
            itemProduct.weeklyAdFlyer = WeeklyAdFlyerModel()
            itemProduct.weeklyAdFlyer?.storePromotionGroupId = 0
        } else {
            if (itemProduct.weeklyAdFlyer?.storePromotionGroupId == null) {
                itemProduct.weeklyAdFlyer?.storePromotionGroupId = 0
            }
        }

        if (itemProduct.freeTextItem == null) {
            itemProduct.freeTextItem = FreeTextItem()
        }

        if (itemProduct.coupon == null) {
            itemProduct.coupon = CouponModel()
            itemProduct.coupon?.couponId = 0
        } else {
            if (itemProduct.coupon?.couponId == null) {
                itemProduct.coupon?.couponId = 0
            }
        }

        // Read from the passed product, so it holds even when the lookup replaced itemProduct.
        itemProduct.merchandiseCategoryCode = product.merchandiseCategoryCode
        itemProduct.modifiedTimestamp = DateOperations.getTodayDateTime()
        itemProduct.listId = activeShoppingListId
        itemProduct.isOfflineShoppingListItem = true
        // Requires a stored customer; if getCustomer returns null, !! throws NullPointerException.
        itemProduct.customerId = AppPreferences.getCustomer(context)!!.customerId
        // The reverse of getSourceById: the config turns the chosen source into its numeric id.
        val sourceId = ConfigurationOperations.whiteLabelConfig(context).getSourceId(itemSource)
        itemProduct.sourceId = sourceId

        val shoppingItem = ShoppingItem(itemProduct)
        Logger.e(
            "ShoppingOperations", "(" + sourceId + " > " + itemSource + ")" + "\n" + "shoppingItem :::: " + Gson().toJson(shoppingItem) + " "
        )
        return shoppingItem
    }

    /**
     * Reads on the caller's thread and picks the DAO query by product type. Coupons match by
     * couponId, store promotions by name plus promotion group id, products by productCode, and
     * every other type by name. Missing keys become 0 or an empty string rather than null.
     */
    fun shoppingListProductLookUp(shoppingItem: ProductModel, context: Context, listId: Long): ShoppingItem {
        val productType = GetProductType.get(shoppingItem)

        val shoppingListItem = AppDatabase.getDatabase(context).shoppingDAO()
        val item = when (productType) {
            ProductType.COUPON -> shoppingListItem.getShoppingItemByCoupon(listId, shoppingItem.coupon?.couponId ?: 0L)
            ProductType.STORE_PROMOTION -> shoppingListItem.getShoppingItemByStorePromotionGroup(
                listId,
                shoppingItem.name ?: "",
                shoppingItem.weeklyAdFlyer?.storePromotionGroupId ?: 0L
            )
            ProductType.PRODUCT -> shoppingListItem.getShoppingItemByProduct(listId, shoppingItem.productCode ?: "")
            else -> shoppingListItem.getShoppingItemByName(listId, shoppingItem.name ?: "")
        }

        return item
    }


    /**
     * Blocking form of the lookup. The annotation declares InterruptedException for Java callers,
     * which runBlocking can throw when the waiting thread is interrupted.
     */
    @Throws(InterruptedException::class)
    fun shoppingListProductLookUp(context: Context, shoppingItem: ProductModel, listId: Long): ShoppingItem? {
        return runBlocking {
            return@runBlocking com.weldevik.modules.shopping.shoppingListProductLookUp(context, shoppingItem, listId)
        }
    }

    /**
     * Resolves the DAO and type on the caller's thread, then deletes on Default without waiting;
     * the caller gets no result or completion signal.
     */
    fun deleteShoppingItem(product: ProductModel, context: Context) {
        val shoppingListItem = AppDatabase.getDatabase(context).shoppingDAO()
        val type = GetProductType.get(product)
        coroutineScope.launch(Dispatchers.Default) {
            com.weldevik.modules.shopping.deleteShoppingItem(type, product, shoppingListItem)
        }
    }

    /**
     * Same as deleteShoppingItem, but it calls the soft-delete helper.
     */
    fun softDeleteShoppingItem(product: ProductModel, context: Context) {
        val shoppingListItem = AppDatabase.getDatabase(context).shoppingDAO()
        val type = GetProductType.get(product)
        coroutineScope.launch(Dispatchers.Default) {
            com.weldevik.modules.shopping.softDeleteShoppingItem(type, product, shoppingListItem)
        }
    }

    /**
     * Observes the server update of a shopping item and, on success, stores the new
     * shopping list version and adds the item to the shopping list
     * @param shoppingViewModel
     * @param owner
     * @param shoppingItem
     * @param shoppingList
     * @param shoppingData
     */

    fun updateProductWithApi(
        shoppingViewModel: ShoppingViewModel,
        owner: LifecycleOwner,
        shoppingItem: ShoppingItem,
        shoppingList: ArrayList<ShoppingItem>,
        shoppingData: MutableLiveData<ArrayList<ShoppingItem>>
    ) {
        // Uses a new Main scope, not the shared supervisor one.
        CoroutineScope(Dispatchers.Main).launch {
            shoppingViewModel.updateShoppingItemObserver.observe(owner) {
                if (it != null && it.isSuccessful) {
                    val result = it.data
                    // The version arrives as a string in the result and is converted to millis.
                    val shoppingListVersion: String? = result?.get("shoppingListVersion")?.asString
                    if (!shoppingListVersion.isNullOrBlank()) {
                        val longValue =
                            DateOperations.getShoppingListVersionInMillis(shoppingListVersion)
                        // Both versions take the server value, so after a successful update they
                        // are equal.
                        AppPreferences.save("shoppingListServerVersion", longValue)
                        AppPreferences.save("shoppingListLocalVersion", longValue)
                        Logger.d(
                            "Updated SERVER Version: ",
                            AppPreferences.getLong("shoppingListServerVersion").toString()
                        )
                        Logger.d(
                            "Updated LOCAL Version updated: ",
                            AppPreferences.getLong("shoppingListLocalVersion").toString()
                        )
                    }
                    // Clears the offline flag and writes the item back through the view model.
                    shoppingItem.offlineShoppingListItem = false
                    shoppingViewModel.updateShoppingItem(shoppingItem)
                    shoppingList.add(shoppingItem)
                    // Removes every observer this owner has on that LiveData, so later replies are
                    // not handled here; on failure the observer stays attached.
                    shoppingViewModel.updateShoppingItemObserver.removeObservers(owner)
                    // Setting value notifies observers once, at once, on the main thread.
                    shoppingData.value = shoppingList
                } else {
                    // A null value tells the caller that the update failed or had no response.
                    shoppingData.value = null
                }
            }
        }
    }
}
