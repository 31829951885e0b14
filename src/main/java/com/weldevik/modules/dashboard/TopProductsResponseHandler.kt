/*
 * Fills the dashboard's top products row from an API response. The handler reads the
 * "topProductList" array and hides the row frame when the response is null or the list is empty.
 * Otherwise it binds a horizontal RecyclerView to a DashboardProductAdapter built on that same
 * list. One DashboardCardItemListener handles every card click: it opens product details, toggles
 * the watch list, or adds the product to the shopping list. Delayed removals later search the
 * shared list for the clicked card. The fragment must be a WeldevikFragment with a live view,
 * because the listener casts it and uses its viewLifecycleOwner.
 */
package com.weldevik.modules.dashboard

import android.app.Activity
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.R
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DashboardCardItemListener
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.DashboardProductsGridLayoutBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.DashboardModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.favourites.FavouriteOperations
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.ui.ItemOffsetDecoration
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType

/**
 * Implementing (BaseApiResponse?) -> Unit lets an instance be passed wherever a response callback
 * lambda is expected.
 */
internal class TopProductsResponseHandler(private val specialsViewBinding: DashboardProductsGridLayoutBinding,
                                                   private val activity: Activity,
                                                   private val fragment: Fragment,
                                                   private val generator: DashboardRowGenerator) : (BaseApiResponse?) -> Unit {
    override fun invoke(response: BaseApiResponse?) {
        // A null response hides the whole row. Nothing is retried or shown in its place.
        if (response == null) {
            specialsViewBinding.frameMainFeeds.visibility = View.GONE
        } else {
            // This list object is handed to the adapter below, and the click handlers index and
            // search it. Any card lookup therefore works on the same list the row is built from.
            val topProductList: ArrayList<DashboardModel.Feed<*>> = response.getResponseArray("topProductList", DashboardModel.Feed::class.java)
            if (topProductList.size > 0) {
                val cardItemListener: DashboardCardItemListener =
                    object : DashboardCardItemListener {
                        override fun onDashboardItemClicked(
                            adapter: Any,
                            view: View,
                            viewType: ViewType,
                            obj: Any,
                            position: Int
                        ) {
                            // Clicks reported from any other adapter type are ignored.
                            if (adapter is DashboardProductAdapter) {
                                // The cast throws if the fragment is not a WeldevikFragment. When
                                // networkOn is false, the click is dropped before any dialog or
                                // API call.
                                if (!(fragment as WeldevikFragment).networkOn()) {
                                    return
                                }
                                // The delayed removals below look this card up again, as earlier
                                // removals may have moved it or taken it off the row.
                                val feed = topProductList[position]
                                if (obj is ProductModel) {
                                    if (view.id == R.id.product_card_big_layout) {
                                        // The listener passes itself into nested product and
                                        // coupon dialogs. A product opened from inside details
                                        // therefore reports back here and updates the card at the
                                        // originally clicked position.
                                        ProductOperations.openProductDetails(generator.fragManager, obj, object : DialogDismissListener {
                                            override fun openDetails(product: ProductModel,
                                                                     productType: ProductType) {
                                                ProductOperations.openProductDetails(generator.fragManager, product, this)
                                            }

                                            override fun openCoupons(couponsList: ArrayList<ProductModel>) {
                                                CouponOperations.openCouponDetailDialog(couponsList, generator.fragManager, this)
                                            }

                                            override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
                                                // The default handling runs first, then the coupon
                                                // detail dialog opens with this same listener.
                                                super.openCouponsDetail(couponList)
                                                CouponOperations.openCouponDetailDialog(generator.fragManager, couponList, this)
                                            }

                                            override fun dismissed(returnData: Any?) {
                                                // The returned product replaces the card's model at
                                                // the captured position. notifyDataSetChanged then
                                                // redraws the whole row, not just that card.
                                                if ((returnData != null) && (returnData is ShoppingItem || returnData is ProductModel)) {
                                                    adapter.updateProduct(returnData as ProductModel,
                                                        position)
                                                    adapter.notifyDataSetChanged()

                                                    // A positive shoppingListItemId is taken to mean the
                                                    // product is now on a shopping list. The card is
                                                    // then removed after the AUTO_DISMISS_CARD delay in
                                                    // milliseconds.
                                                    if (returnData.shoppingListItemId > 0) {
                                                        Handler(activity.mainLooper).postDelayed({
                                                            // The card is found by reference, not by the stale
                                                            // position. Suppose cards 2 and then 0 queue
                                                            // removals: after index 0 goes, the first card sits
                                                            // at index 1 and is found there. If the card is
                                                            // already gone, indexOfFirst gives -1, takeIf turns
                                                            // it to null, and nothing is removed.
                                                            topProductList.indexOfFirst { it === feed }.takeIf { it >= 0 }?.let { adapter.removeItem(it) }
                                                            // The shopping list badge is refreshed only when the
                                                            // white-label config enables the V4 menu.
                                                            if (ConfigurationOperations.whiteLabelConfig(generator.context).isEnableV4Menu) {
                                                                generator.mainActivityInterface.updateCountOnShoppingListBadge(true)
                                                            }
                                                        }, ConstantsValues.AUTO_DISMISS_CARD)
                                                    }
                                                }
                                            }

                                        })
                                    }
                                    if (view.id == R.id.product_card_big_fav_icon) {
                                        // Because the provider is scoped to the fragment, repeated
                                        // clicks get the same FavouriteViewModel while the
                                        // fragment lives.
                                        val favVM = ViewModelProvider(
                                            fragment,
                                            FavouriteViewModel.Factory(activity.application)
                                        )[FavouriteViewModel::class.java]
                                        // A positive watchListItemId is read as already on the
                                        // watch list, so the click removes it. Otherwise the click
                                        // adds it and notifies the user. The notification is shown
                                        // only on add.
                                        if (obj.watchListItemId > 0) {

                                            FavouriteOperations.removeFromWatchList(
                                                obj,
                                                AppDatabase.getDatabase(generator.context).favouriteDAO(),
                                                favVM,
                                                fragment.viewLifecycleOwner,
                                                activity
                                            )

                                        } else {
                                            FavouriteOperations.addToWatchList(
                                                obj,
                                                AppDatabase.getDatabase(generator.context).favouriteDAO(),
                                                favVM,
                                                fragment.viewLifecycleOwner, activity
                                            )
                                            NotifyUser.notifyWatchlist(activity, null)
                                        }
                                    }

                                    // Both the footer and the add icon add the product to the
                                    // shopping list.
                                    if (view.id == R.id.product_card_big_footer_layout || view.id == R.id.product_card_big_add_icon) {
                                        val shoppingVM = ViewModelProvider(
                                            fragment,
                                            ShoppingViewModel.FactoryBase(activity.application)
                                        ).get(ShoppingViewModel::class.java)

                                        // The product is added to the customer's currently active
                                        // shopping list, and ProductSource.DASHBOARDSPECIAL is
                                        // recorded as the source.
                                        ShoppingOperations.addProductWithApi(
                                            GetProductType.get(obj),
                                            obj,
                                            ProductSource.DASHBOARDSPECIAL,
                                            generator.customer.activeShoppingListId,
                                            activity,
                                            fragment.viewLifecycleOwner,
                                            shoppingVM,
                                            generator.mainActivityInterface
                                        )
                                        NotifyUser.notifyShopping(activity, null)
                                        // Unlike the details path, this removal is scheduled at
                                        // once without waiting for the add call's result. It uses
                                        // the same by-reference lookup.
                                        Handler(activity.mainLooper).postDelayed({
                                            topProductList.indexOfFirst { it === feed }.takeIf { it >= 0 }?.let {
                                                adapter.removeItem(it)
                                            }
                                        }, ConstantsValues.AUTO_DISMISS_CARD)
                                    }
                                }
                            }
                        }
                    }
                // A new adapter is built for each non-empty response and replaces any adapter set
                // before.
                val adapter = DashboardProductAdapter(activity, topProductList, cardItemListener)
                specialsViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.layoutManager =
                    LinearLayoutManager(
                        activity.applicationContext,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                val itemDecoration =
                    ItemOffsetDecoration(activity.applicationContext, R.dimen.zero_dp)
                specialsViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.addItemDecoration(
                    itemDecoration
                )
                specialsViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.adapter =
                    adapter
                // A scroll bar size of 0 keeps the horizontal row free of a visible scroll bar.
                specialsViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.setScrollBarSize(
                    0
                )
                // The frame is made visible only after the layout manager and adapter are in
                // place.
                specialsViewBinding.frameMainFeeds.visibility = View.VISIBLE
            } else {
                // An empty top products list hides the row, the same as a null response.
                specialsViewBinding.frameMainFeeds.visibility = View.GONE
            }
        }
    }

}
