/*
 * Fills the dashboard specials row from a product list response and handles taps on its product
 * cards. Each response builds a new DashboardProductAdapter whose click listener opens product
 * details, toggles the watch list, or adds the product to the active shopping list. Detail dialogs
 * report back through a nested listener that updates the card. Cards that end up on the shopping
 * list are taken off the row after a delay on the main thread. An absent or empty response hides
 * the row and stops its loading indicators.
 */
package com.weldevik.modules.dashboard

import android.app.Activity
import android.os.Handler
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider

import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.callbacks.DashboardCardItemListener
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.DashboardProductsGridLayoutBinding
import com.weldevik.models.DashboardModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.models.StoreModel
import com.weldevik.modules.favourites.FavouriteOperations
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.ui.ItemOffsetDecoration
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.weldevik.variable.StoreType
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.models.CouponModel
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.R

internal class SpecialsResponseHandler (
    private val specialsViewBinding: DashboardProductsGridLayoutBinding,
    private val activity: Activity,
    private val rowGenerator: DashboardRowGenerator,
    private val fragment: Fragment
) : (BaseApiResponse?) -> Unit {
    /**
     * Every path ends by stopping the refresh icon animation and hiding the progress bar; only a
     * non-empty product list shows the frame.
     */
    override fun invoke(response: BaseApiResponse?) {
        if (response == null) {
            specialsViewBinding.frameMainFeeds.visibility = View.GONE
            specialsViewBinding.dashboardProductsGridProgressBar.visibility = View.GONE
            specialsViewBinding.dashboardProductsRefreshIcon.clearAnimation()
        } else {
            val productList: ArrayList<DashboardModel.Feed<*>> = response.getResponseArray("productList", DashboardModel.Feed::class.java)
            if (productList.isNotEmpty()) {
                val adapter = DashboardProductAdapter(activity, productList, object: DashboardCardItemListener {
                    override fun onDashboardItemClicked(adapter: Any, view: View, viewType: ViewType, obj: Any, position: Int) {
                        // The delayed removals below look this card up again, as earlier
                        // removals may have moved it or taken it off the row.
                        val feed = productList[position]
                        // Only taps that come from a DashboardProductAdapter with a ProductModel
                        // payload are handled, and other combinations are ignored. The view id
                        // then picks the action: the card body opens details, the favourite icon
                        // toggles the watch list, and the footer or add icon adds the product to
                        // the shopping list.
                        if (adapter is DashboardProductAdapter && obj is ProductModel) {
                            if (view.id == R.id.product_card_big_layout) {
                                // This listener is passed on as this by the nested openDetails and
                                // coupon calls below. A product or coupon opened from inside the
                                // dialog therefore reports back to the same card and position.
                                ProductOperations.openProductDetails(rowGenerator.fragManager, obj, object : DialogDismissListener {
                                    override fun dismissed(returnData: Any?) {
                                        if (returnData is ShoppingItem || returnData is ProductModel) {
                                            // Both accepted return types go through the
                                            // ProductModel cast, which replaces the card at the
                                            // tapped position with the returned product before the
                                            // row is redrawn.
                                            adapter.updateProduct(returnData as ProductModel, position)
                                            adapter.notifyDataSetChanged()
                                            // Products already on the shopping list are removed from the specials row shortly after
                                            if (returnData.shoppingListItemId > 0) {
                                                // The Handler is bound to the activity's main
                                                // looper, so the delayed removal and the badge
                                                // update run on the UI thread.
                                                val handler = Handler(activity.mainLooper)
                                                // The removal waits 600 ms and finds the card where
                                                // it is then; it is skipped if that card is already gone.
                                                handler.postDelayed({
                                                    productList.indexOfFirst { it === feed }.takeIf { it >= 0 }?.let { adapter.removeItem(it) }
                                                    // The shopping list badge is refreshed only when the
                                                    // white-label configuration enables the V4 menu.
                                                    if (ConfigurationOperations.whiteLabelConfig(rowGenerator.context).isEnableV4Menu) {
                                                        rowGenerator.mainActivityInterface.updateCountOnShoppingListBadge(true)
                                                    }
                                                },ConstantsValues.AUTO_DISMISS_CARD)

                                            }
                                        }
                                    }

                                    // Adds nothing to the interface default.
                                    override fun dismissedReturnToHome(storeModel: StoreModel?, storeType: StoreType?, updateLocationFlag: Boolean) {
                                        super.dismissedReturnToHome(storeModel, storeType, updateLocationFlag)
                                    }

                                    override fun openDetails(product: ProductModel, productType: ProductType) {
                                        ProductOperations.openProductDetails(rowGenerator.fragManager, product, this)
                                    }

                                    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
                                        CouponOperations.openCouponDetailDialog(couponsList, rowGenerator.fragManager, this)
                                    }

                                    // Runs the interface default first, then opens the coupon
                                    // detail dialog for the given coupons. The other coupon
                                    // overload above passes products and skips the default.
                                    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
                                        super.openCouponsDetail(couponList)
                                        CouponOperations.openCouponDetailDialog(rowGenerator.fragManager, couponList, this)
                                    }
                                })
                            }
                            if (view.id == R.id.product_card_big_fav_icon) {
                                // A watchListItemId above zero means the product is already
                                // watched, so the tap removes it; otherwise the product is added
                                // and the user is notified. The FavouriteViewModel is scoped to
                                // the fragment, so repeated taps reuse one instance.
                                val dao = AppDatabase.getDatabase(rowGenerator.context).favouriteDAO()
                                val favouriteViewModel =
                                    ViewModelProvider(fragment, FavouriteViewModel.Factory(activity.application)).get(FavouriteViewModel::class.java)
                                if (obj.watchListItemId > 0) {
                                    FavouriteOperations.removeFromWatchList(obj, dao, favouriteViewModel, fragment.viewLifecycleOwner, activity)
                                } else {
                                    FavouriteOperations.addToWatchList(obj, dao, favouriteViewModel, fragment.viewLifecycleOwner, activity)
                                    NotifyUser.notifyWatchlist(activity, null)
                                }
                            }
                            if (view.id == R.id.product_card_big_footer_layout || view.id == R.id.product_card_big_add_icon) {
                                // The view model is scoped to the fragment. The product goes to
                                // the customer's active shopping list, tagged as coming from the
                                // dashboard specials.
                                val  shoppingViewModel =
                                    ViewModelProvider(fragment, ShoppingViewModel.FactoryBase(activity.application)).get(ShoppingViewModel::class.java)

                                val productType = GetProductType[obj]
                                val productSource: ProductSource = ProductSource.DASHBOARDSPECIAL

                                ShoppingOperations.addProductWithApi(productType, obj, productSource, rowGenerator.customer.activeShoppingListId, activity,
                                    fragment.viewLifecycleOwner, shoppingViewModel, rowGenerator.mainActivityInterface)

                                val handler = Handler(activity.mainLooper)
                                // The card is removed after 600 ms without waiting for the API
                                // result, finding the card where it is then.
                                handler.postDelayed({
                                    // Unlike the details path, this removal does not depend on
                                    // shoppingListItemId, and the shopping notification is shown
                                    // when the card is removed.
                                    productList.indexOfFirst { it === feed }.takeIf { it >= 0 }?.let { adapter.removeItem(it) }
                                    NotifyUser.notifyShopping(activity, null)
                                },ConstantsValues.AUTO_DISMISS_CARD)
                            }
                        }
                    }
                })
                // The list is laid out as one horizontal row with a zero item offset and no scroll
                // bar width.
                specialsViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.layoutManager = LinearLayoutManager(activity.applicationContext, LinearLayoutManager.HORIZONTAL, false)
                val itemDecoration = ItemOffsetDecoration(activity.applicationContext, R.dimen.zero_dp)
                specialsViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.addItemDecoration(itemDecoration)
                specialsViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.adapter = adapter
                specialsViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.scrollBarSize = 0
                // The steps follow the empty and null branches: stop the refresh animation, hide
                // the progress bar, then set the frame's visibility.
                specialsViewBinding.dashboardProductsRefreshIcon.clearAnimation()
                specialsViewBinding.dashboardProductsGridProgressBar.visibility = View.GONE
                specialsViewBinding.frameMainFeeds.visibility = View.VISIBLE
            } else {
                // An empty product list is treated like a null response.
                specialsViewBinding.frameMainFeeds.visibility = View.GONE
                specialsViewBinding.dashboardProductsGridProgressBar.visibility = View.GONE
                specialsViewBinding.dashboardProductsRefreshIcon.clearAnimation()
            }

        }
    }
}
