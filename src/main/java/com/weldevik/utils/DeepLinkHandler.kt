/*
 * Routes app deep-link strings of the form scheme:action:... to screens, dialogs, intents or
 * shopping-list actions. performAction and handle both split the URL on colons and pass three
 * things to handleAction: the second segment as the action, all segments, and the raw URL.
 * handleAction tests the action against an ordered chain of keywords and runs only the first
 * match. Most branches need the MainActivityInterface to swap fragments and do nothing when it is
 * null. The coupon and add-to-list branches read the database or the network off the main thread
 * and switch back to Main before touching UI, and errors are shown through NotifyUser against the
 * given ViewGroup.
 */
package com.weldevik.utils

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.ProductRepository
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductDetailsModel
import com.weldevik.models.ProductModel
import com.weldevik.models.StoreModel
import com.weldevik.models.TransactionModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.coupon.FragmentCoupons
import com.weldevik.modules.promotions.FragmentSpecials
import com.weldevik.modules.receipts.ReceiptDetailFragment
import com.weldevik.modules.recipes.RecipeDetailFragment
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.validation.DeepLinkUrlParsing
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.weldevik.variable.StoreType
import com.weldevik.viewers.WebViewLoaderActivity
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Has no fields; all context, including the activity and the optional interface and view group,
 * comes from the arguments of each call.
 */
object DeepLinkHandler {

    /**
     * Does the same split and dispatch as handle with the arguments in another order, and logs
     * after splitting rather than before.
     */
    fun performAction(
        source: ProductSource,
        url: String,
        activity: AppCompatActivity,
        mainActivityListener: MainActivityInterface?,
        viewGroup: ViewGroup?
    ) {
        // Kotlin's split keeps empty segments, so "app:" gives ["app", ""] and dispatches an empty
        // action that ends in the unknown-action log, while a string with no colon gives one
        // segment and is ignored.
        val regexSplit = url.split(":".toRegex()).toTypedArray()
        Logger.d(DeepLinkHandler::class.java.simpleName, "Deep Link: $url")
        if (regexSplit.size > 1) {
            val action = regexSplit[1]
            handleAction(
                action = action,
                urlParts = regexSplit,
                mainActivityInterface = mainActivityListener,
                activity = activity,
                viewGroup = viewGroup,
                receivedUrl = url
            )
        }
    }

    fun handle(
        url: String,
        source: ProductSource,
        activity: AppCompatActivity,
        mainActivityInterface: MainActivityInterface?,
        viewGroup: ViewGroup?
    ) {
        Logger.d(DeepLinkHandler::class.java.simpleName, "Deep Link: $url")
        val regexSplit = url.split(":".toRegex()).toTypedArray()
        if (regexSplit.size > 1) {
            val action = regexSplit[1]
            handleAction(
                action = action,
                urlParts = regexSplit,
                mainActivityInterface = mainActivityInterface,
                activity = activity,
                viewGroup = viewGroup,
                receivedUrl = url
            )
        }
    }

    /**
     * Reads the last segment as the quantity, e.g. "app:addtolist:ABC:3" gives 3 and
     * "app:addtolist:ABC" falls back to 1; only NumberFormatException is caught.
     */
    private fun getQuantity(urlParts: Array<String>): Int {
        return try {
            urlParts[urlParts.size - 1].toInt()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            1
        }
    }

    /**
     * Branches are tested top to bottom and only the first match runs, so order matters where one
     * keyword contains another: receiptdetail comes before receipt and fuelreward before reward,
     * since contains would otherwise send "fuelreward" to the rewards screen. Some actions match
     * by contains and others by exact equality ignoring case.
     */
    private fun handleAction(
        action: String,
        urlParts: Array<String>,
        mainActivityInterface: MainActivityInterface?,
        activity: AppCompatActivity,
        viewGroup: ViewGroup?,
        receivedUrl: String
    ) {
        // An action containing "//" means the URL had a web scheme, so the whole original URL, not
        // just the action, goes to WebViewLoaderActivity in the "url" extra.
        if (action.lowercase(Locale.ROOT).contains("//")) {
            val intent = Intent(activity.applicationContext, WebViewLoaderActivity::class.java)
            intent.putExtra("url", receivedUrl)
            if (receivedUrl.isNotEmpty()) {
                activity.startActivity(intent)
            }
        } else if (action.lowercase(Locale.ROOT).contains("recipedetail")) {
            // The id comes from DeepLinkUrlParsing, which is given both the split parts and the
            // raw URL, and is passed under the recipeId key.
            val recipeId = DeepLinkUrlParsing.deepLinkValidUrlString(urlParts, receivedUrl)
            val bundle = Bundle()
            bundle.putString("recipeId", recipeId)
            val recipeDetailFragment = RecipeDetailFragment()
            recipeDetailFragment.arguments = bundle
            if (mainActivityInterface != null) mainActivityInterface.setFragment(
                recipeDetailFragment,
                FragmentId.RecipeDetailActivity.toString()
            )
        } else if (action.lowercase(Locale.ROOT).contains("receiptdetail")) {
            val zpzExternalId = DeepLinkUrlParsing.deepLinkValidUrlString(urlParts, receivedUrl)
            val bundle = Bundle()
            // A non-numeric id yields tranId 0 instead of failing, e.g. "R123" gives null from
            // toLongOrNull and then 0; only the id is set on the fresh TransactionModel.
            bundle.putParcelable("transaction_item", TransactionModel().apply { tranId = zpzExternalId.toLongOrNull() ?: 0 })
            val receiptDetailFragment = ReceiptDetailFragment()
            receiptDetailFragment.arguments = bundle
            if (mainActivityInterface != null) mainActivityInterface.setFragment(
                receiptDetailFragment,
                FragmentId.ReceiptDetailFragment.toString()
            )
        } else if (action.lowercase(Locale.ROOT).contains("productdetail")) {
            val product = ProductModel()
            product.productCode = DeepLinkUrlParsing.deepLinkValidUrlString(urlParts, receivedUrl)

            // handling if product code is null or empty than show error. and prevent product detail to open.
            if (product.productCode.isNullOrBlank()) {
                NotifyUser.notifyError(
                    activity,
                    activity.resources.getString(R.string.product_not_available),
                    viewGroup
                )
                return
            }
            // The anonymous listener lets navigation started inside the details dialog open
            // further dialogs on the same fragment manager.
            ProductOperations.openProductDetails(
                activity.supportFragmentManager,
                product,
                object : DialogDismissListener {
                    override fun dismissedReturnToHome(
                        storeModel: StoreModel?,
                        storeType: StoreType?,
                        returnToHome: Boolean
                    ) {
                        super.dismissedReturnToHome(storeModel, storeType, returnToHome)
                    }

                    override fun openDetails(
                        product: ProductModel,
                        productType: ProductType
                    ) {
                        // Passing this reuses the same listener, so details opened from details
                        // keep all these callbacks.
                        ProductOperations.openProductDetails(
                            activity.supportFragmentManager,
                            product,
                            this
                        )
                    }

                    // This overload takes the product list first; openCouponsDetail below uses the
                    // one that takes the fragment manager first and a CouponModel list.
                    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
                        CouponOperations.openCouponDetailDialog(
                            couponsList,
                            activity.supportFragmentManager,
                            this
                        )
                    }

                    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
                        super.openCouponsDetail(couponList)
                        CouponOperations.openCouponDetailDialog(
                            activity.supportFragmentManager,
                            couponList,
                            this
                        )
                    }

                    override fun dismissed(returnData: Any?) {

                    }
                }
            )
        } else if (action.lowercase(Locale.ROOT).contains("coupondetail")) { //coupondetail
            val couponExternalId = DeepLinkUrlParsing.deepLinkValidUrlString(urlParts, receivedUrl)
            // Non-numeric ids such as "abc" become null and go straight to the coupon_unavailable
            // error without touching the database.
            val couponId = couponExternalId.toLongOrNull()
            if (couponId != null) {
                // The DAO is queried on Dispatchers.IO and the result is taken to Main before any
                // dialog or ViewModel work, since fragment transactions and LiveData observation
                // belong on the main thread.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    val database = AppDatabase.getDatabase(activity.applicationContext)
                    val couponDAO = database.couponDAO()
                    val coupon = couponDAO.fetchCoupon(couponId)
                    withContext(Dispatchers.Main) {
                        if (coupon != null) {
                            val listCoupons = ArrayList<CouponModel>()
                            listCoupons.add(coupon)
                            CouponOperations.openCouponDetailDialog(
                                activity.supportFragmentManager,
                                listCoupons,
                                null
                            )
                        } else {
                            // When the coupon is not stored locally, an activity-scoped
                            // CouponViewModel fetches coupons; ViewModelProvider returns the
                            // existing instance if this activity already has one.
                            val couponViewModel =
                                ViewModelProvider(
                                    activity,
                                    CouponViewModel.Factory(activity.application)
                                ).get(
                                    CouponViewModel::class.java
                                )
                            couponViewModel.getCoupon(activity)
                            // With a null couponListObserver nothing is observed and neither
                            // dialog nor error follows. Each emission re-reads the same id from
                            // the DAO on IO, opening the dialog once the coupon is stored and
                            // showing coupon_unavailable while it is still missing.
                            couponViewModel.couponListObserver?.observe(activity) {
                                activity.lifecycleScope.launch(Dispatchers.IO) {
                                    val couponModel = couponDAO.fetchCoupon(couponId)
                                    withContext(Dispatchers.Main) {
                                        if (couponModel != null) {
                                            val couponModelList = ArrayList<CouponModel>()
                                            couponModelList.add(couponModel)
                                            CouponOperations.openCouponDetailDialog(
                                                activity.supportFragmentManager,
                                                couponModelList,
                                                null
                                            )
                                        } else {
                                            NotifyUser.notifyError(
                                                activity,
                                                activity.resources.getString(R.string.coupon_unavailable),
                                                viewGroup
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                NotifyUser.notifyError(
                    activity,
                    activity.resources.getString(R.string.coupon_unavailable),
                    viewGroup
                )
            }
        } else if (action.equals("addtolist", ignoreCase = true)) { //addtolist:
            val product = ProductModel()
            product.productCode = DeepLinkUrlParsing.deepLinkValidUrlString(urlParts, receivedUrl)
            // This placeholder carries only the code and a quantity of 1; it is used for the local
            // lookup, while the product actually added comes from the API response.
            product.quantity = 1
            product.defaultQuantity = 1
            val customer = AppPreferences.getCustomer((activity.applicationContext))
            // Without a stored customer there is no store or shopping list id, so nothing is
            // fetched and the link does nothing.
            if (customer != null) {
                val apiData = ProductRepository.getProductDetail(
                    browseStoreId = customer.browseStoreId,
                    shoppingListId = customer.activeShoppingListId,
                    isDynamicJson = true,
                    productCode = product.productCode ?: ""
                )
                // Runs for each response the returned data emits; a null or unsuccessful one shows
                // product_not_available.
                apiData.observe(activity) {
                    if (it != null && it.isSuccessful) {
                        var productData = ProductModel()
                        val detailsModelArrayList =
                            it.getResponseArray("product", ProductDetailsModel::class.java)
                        // Only the first product entry is used; an empty array means the code
                        // matched nothing and ends this emission with an error.
                        if (detailsModelArrayList.size > 0) {
                            val detailsModel: ProductDetailsModel = detailsModelArrayList[0]
                            productData = detailsModel.product!!
                        } else {
                            NotifyUser.notifyError(
                                activity,
                                activity.resources.getString(R.string.product_not_available),
                                viewGroup
                            )
                            return@observe
                        }
                        val application = activity.application
                        val factoryShopping = ShoppingViewModel.FactoryBase(application)
                        val shoppingViewModel =
                            ViewModelProvider(
                                activity,
                                factoryShopping
                            ).get(
                                ShoppingViewModel::class.java
                            )
                        // The ViewModel is obtained even when the interface is null, but the add
                        // happens only when the interface is present.
                        if (mainActivityInterface != null) {
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                // The lookup runs on IO with the placeholder product and the
                                // active list id; if the product is already in that list the link
                                // does nothing further.
                                val locallyExistingProduct =
                                    ShoppingOperations.shoppingListProductLookUp(
                                        activity,
                                        product,
                                        customer.activeShoppingListId
                                    )
                                withContext(Dispatchers.Main) {
                                    if (locallyExistingProduct == null) {
                                        val productType = GetProductType.get(productData)
                                        // The product added is productData from the API, tagged
                                        // with ProductSource.BRANCHLINK and the active shopping
                                        // list id.
                                        val apiResponse = ShoppingOperations.addProductWithApi(
                                            type = productType,
                                            product = productData,
                                            source = ProductSource.BRANCHLINK,
                                            activeShoppingListId = customer.activeShoppingListId,
                                            activity = activity,
                                            owner = activity,
                                            shoppingViewModel = shoppingViewModel,
                                            mainActivityInterface = mainActivityInterface
                                        )
                                        apiResponse.observe(activity, Observer {
                                            // Each emission of the add response posts the shopping
                                            // notification 400 ms later on the main looper.
                                            val handler = Handler(Looper.getMainLooper())
                                            handler.postDelayed({
                                                NotifyUser.notifyShopping(activity, viewGroup)
                                            }, 400L)
                                        })
                                    }
                                }
                            }
                        }
                    } else {
                        NotifyUser.notifyError(
                            activity,
                            activity.resources.getString(R.string.product_not_available),
                            viewGroup
                        )
                    }
                }
            }
            // This runs right after the observer is registered, before any API response arrives.
            product.name = ""
        } else if (action.lowercase(Locale.ROOT).contains("myoffers") || action.lowercase(Locale.ROOT).contains("digitalcoupons")) { //myoffers:
            // A category is read only with at least four parts, e.g.
            // "app:myoffers:list:Dairy%20Deals"; fewer parts open the coupon list with no
            // category.
            if (urlParts.size >= 4) {
                val listType = DeepLinkUrlParsing.deepLinkValidUrlString(urlParts, receivedUrl)
                // Only the %20 escape turns back into spaces, e.g. "Dairy%20Deals" becomes "Dairy
                // Deals"; other percent escapes stay as they are.
                val validCategoryName = if (!listType.contains("%20")) listType else listType.replace("%20", " ")
                val bundle = Bundle()
                bundle.putString("category", validCategoryName)
                val couponListFragment = FragmentCoupons()
                couponListFragment.arguments = bundle
                if (mainActivityInterface != null) {
                    mainActivityInterface.setFragment(couponListFragment, FragmentId.CouponListFragment.toString())
                }
            } else {
                if (mainActivityInterface != null)
                    mainActivityInterface.setFragment(FragmentId.CouponListFragment)
            }
        } else if (action.lowercase(Locale.ROOT).contains("watchlist")) { //watchlist:
            if (mainActivityInterface != null) mainActivityInterface.setFragment(FragmentId.FavouritesFragment)
        } else if (action.equals("weeklyad", ignoreCase = true) || action.equals("MyAdFlyer", ignoreCase = true)) { //weeklyad:
            if (mainActivityInterface != null)
                mainActivityInterface.setFragment(FragmentId.FragmentWeeklyAdFlyer)
        } else if (action.equals("externalweeklyad", ignoreCase = true)) { //externalweeklyad:
            if (mainActivityInterface != null)
                mainActivityInterface.setFragment(FragmentId.FragmentExternalAdFlyer)
        } else if (action.equals("inbox", ignoreCase = true) || action.lowercase(Locale.ROOT).contains("message")) {
            // Any action containing "message" also lands in the inbox, not only an exact "inbox".
            if (mainActivityInterface != null)
                mainActivityInterface.setFragment(FragmentId.InboxCoreFragment)
        } else if (action.lowercase(Locale.ROOT).contains("storespecial")) {
            // Same four-part rule and %20 handling as the offers branch, but the category goes to
            // FragmentSpecials.
            if (urlParts.size >= 4) {
                val listType = DeepLinkUrlParsing.deepLinkValidUrlString(urlParts, receivedUrl)
                val validCategoryName = if (!listType.contains("%20")) listType else listType.replace("%20", " ")
                val bundle = Bundle()
                bundle.putString("category", validCategoryName)
                val couponListFragment = FragmentSpecials()
                couponListFragment.arguments = bundle
                if (mainActivityInterface != null) {
                    mainActivityInterface.setFragment(couponListFragment, FragmentId.FragmentSpecial.toString())
                }
            } else {
                if (mainActivityInterface != null) {
                    mainActivityInterface.setFragment(FragmentId.FragmentSpecial)
                }
            }
        } else if (action.lowercase(Locale.ROOT).contains("fuelreward")) {
            // Placed before the reward check, which "fuelreward" would also satisfy.
            if (mainActivityInterface != null)
                mainActivityInterface.setFragment(FragmentId.FragmentFuelProducts)
        } else if (action.lowercase(Locale.ROOT).contains("recipes")) {
            if (mainActivityInterface != null)
                mainActivityInterface.setFragment(FragmentId.RecipesFragment)
        } else if (action.lowercase(Locale.ROOT).contains("receipt")) {
            // Reached only when receiptdetail did not match, so plain receipt actions open the
            // receipt list.
            if (mainActivityInterface != null)
                mainActivityInterface.setFragment(FragmentId.MyReceiptFragment)
        } else if (action.lowercase(Locale.ROOT).contains("reward")) {
            if (mainActivityInterface != null)
                mainActivityInterface.setFragment(FragmentId.RewardsFragment)
        } else if (action.lowercase(Locale.ROOT).contains("shoponline")) {
            if (mainActivityInterface != null)
                mainActivityInterface.setFragment(FragmentId.FragmentShopOnline)
        } else if (action.lowercase(Locale.ROOT).equals("BZIALERT8", ignoreCase = true)) {
            // Matches the constant exactly, in any letter case.
            if (mainActivityInterface != null) {
                mainActivityInterface.setFragment(FragmentId.ShoppingListCoreFragment)
            }
        } else if (action.lowercase(Locale.ROOT).equals("userpreference", ignoreCase = true)) { //Preference Tab
            if (mainActivityInterface != null) {
                // Writing the flag before setFragment means it is already stored by the time the
                // settings fragment is requested.
                AppPreferences.save("preference_tab", true)
                mainActivityInterface.setFragment(FragmentId.SettingsFragment)
            }
        } else if (action.lowercase(Locale.ROOT).equals("locations", ignoreCase = true)) { //Store Selector Dialog
            if (mainActivityInterface != null) {
                mainActivityInterface.setFragment(FragmentId.StoreSelectorDialogFragment)
            }
        } else if (action.lowercase(Locale.ROOT).equals("refreshshoppinglist", ignoreCase = true)) { //refresh shopping list
            if (mainActivityInterface != null) {
                mainActivityInterface.refreshShoppingList()
            }
        } else if (action.lowercase(Locale.ROOT).equals("sharelink", ignoreCase = true)) { //sharelink
            // The subject uses the stored customer's first and last name, read with safe calls
            // since getCustomer may return null.
            val customer =
                AppPreferences.getCustomer((activity.applicationContext))
            val subject = """
                ${customer?.firstName} ${customer?.lastName} shared this product with you.
            """.trimIndent()
            // trimIndent removes the shared indentation, so the body is the subject on one line
            // and the parsed link on the next.
            val body = """
                $subject 
                ${DeepLinkUrlParsing.deepLinkValidUrlString(urlParts, receivedUrl)}
            """.trimIndent()
            val sendIntent = Intent().apply {
                this.action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
                type = "text/plain"
            }
            activity.startActivity(sendIntent)
        } else if (action.lowercase(Locale.ROOT).equals("launchExternalUrl", ignoreCase = true)) { //launchExternalUrl
            // The try covers parsing and starting the activity; an ActivityNotFoundException when
            // no app can open the Uri is caught and only printed.
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                val validActionString = DeepLinkUrlParsing.deepLinkValidUrlString(urlParts, receivedUrl)
                intent.data = Uri.parse(validActionString)
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (action.lowercase(Locale.ROOT).equals("launchIntercomMessenger", ignoreCase = true)) { //launchIntercomMessenger
            if (mainActivityInterface != null) {
                mainActivityInterface.launchIntercomMessenger()
            }
        } else {
            // Unmatched actions, including an empty one, are only logged; the user sees nothing.
            Logger.e(DeepLinkHandler::class.java.simpleName, "UNKNOWN ACTION")
        }
    }
}
