/*
 * Turns a coupon-list API response into a horizontal row of dashboard coupon cards, or hides the
 * row when the response is null or empty. Each card's click listener opens the coupon detail
 * dialog or clips the coupon through CouponRepository, and it observes the result on the
 * fragment's view lifecycle. After a clip, the card is marked clipped at once and removed after
 * AUTO_DISMISS_CARD. On the direct clip path the coupon is also added to the active shopping list.
 * The generator supplies the activity, the fragment manager, the customer, the view models and the
 * dashboard reload, and its fragment is cast to both WeldevikFragment and DashboardFragment.
 */
package com.weldevik.modules.dashboard

import android.os.Handler
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.weldevik.R
import com.weldevik.apicaller.CouponRepository
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DashboardCardItemListener
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.databinding.DashboardProductsGridLayoutBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.DashboardModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.rewards.DialogBalancePointsConfirmation
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.network.BaseApiResponse
import com.weldevik.ui.ItemOffsetDecoration
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Used as a (BaseApiResponse?) -> Unit callback; it keeps the row's view binding and the generator
 * that every click path reads from.
 */
internal class CouponsResponseHandler (
    private val couponViewBinding: DashboardProductsGridLayoutBinding,
    private val generator: DashboardRowGenerator
): Function1<BaseApiResponse?, Unit> {

    override fun invoke(baseApiResponse: BaseApiResponse?) {
        // A null response is treated like an empty list: the row is hidden and the loading
        // indicators stopped, with no error shown.
        if (baseApiResponse == null) {
            couponViewBinding.frameMainFeeds.visibility = View.GONE
            couponViewBinding.dashboardProductsGridProgressBar.visibility = View.GONE
            couponViewBinding.dashboardProductsRefreshIcon.clearAnimation()
            return
        }

        // Reads the "couponList" array as DashboardModel.Feed items; the next line calls size on
        // it, so a non-null list is expected here.
        val couponsList = baseApiResponse.getResponseArray(
            "couponList",
            DashboardModel.Feed::class.java
        )

        // Only a non-empty list builds the adapter; zero coupons go to the else branch, which
        // hides the row just like the null case.
        if (couponsList.size > 0) {
            val dashboardCouponsAdapter: DashboardCouponsAdapter? =
                DashboardCouponsAdapter(
                    generator.activity,
                    couponsList,
                    object : DashboardCardItemListener {
                        override fun onDashboardItemClicked(
                            adapter: Any,
                            view: View,
                            viewType: ViewType,
                            obj: Any,
                            position: Int
                        ) {
                            // Clicks reported by any other adapter type are ignored.
                            if (adapter is DashboardCouponsAdapter) {
                                // Taps while offline do nothing; networkOn() is checked before any
                                // dialog is opened or request is sent.
                                if (!(generator.fragment as WeldevikFragment).networkOn()) {
                                    return
                                }
                                // The clicked item is cast to CouponModel, so the adapter must
                                // pass coupon models to this listener.
                                val couponModel = obj as CouponModel
                                // Tapping the card body opens the detail dialog with a one-element
                                // list that holds only this coupon.
                                if (view.id == R.id.product_card_big_layout) {
                                    val couponList: ArrayList<CouponModel> = arrayListOf()
                                    couponList.add(couponModel)

                                    CouponOperations.openCouponDetailDialog(
                                        generator.fragManager,
                                        couponList,
                                        object : DialogDismissCallback {
                                            override fun dismissed(returnData: Any?) {
                                                // Only a CouponModel handed back by the dialog
                                                // counts as a clip made inside it; any other return
                                                // value leaves the card as it is.
                                                if (returnData is CouponModel) {
                                                    // Marks the card clipped straight away with the
                                                    // activated timestamp, or an empty string when there
                                                    // is none, so the clipped state shows before the
                                                    // card is removed.
                                                    adapter.updateClip(
                                                        position,
                                                        returnData.activatedTimestamp ?: ""
                                                    )

                                                    // Removal is posted on the main looper after
                                                    // AUTO_DISMISS_CARD and uses the position captured
                                                    // when the card was tapped.
                                                    val handler = Handler(generator.activity.mainLooper)
                                                    handler.postDelayed({
                                                        adapter.removeItem(position)

                                                        if ((couponModel.pointRequirement?.toDouble() ?: 0.0) > 0) {
                                                            generator.loadDashboardView()
                                                        }
                                                    }, ConstantsValues.AUTO_DISMISS_CARD)
                                                }
                                            }
                                        })
                                }

                                // Check if clip+shop tapped
                                if (view.id == R.id.product_card_big_footer_layout
                                    || view.id == R.id.product_card_big_add_icon
                                ) {
                                    if (!(generator.fragment as WeldevikFragment).networkOn()) {
                                        return
                                    }

                                    // Guest users get a heads-up instead of clipping when coupons are accessible
                                    if (generator.customer.isGuestUser && ConfigurationOperations.couponAccessible(
                                            generator.activity.applicationContext
                                        )
                                    ) {
                                        HeadsUpHandler.guestHeadsUp(
                                            generator.fragManager,
                                            generator.activity.resources.getString(R.string.clip_coupons)
                                        )
                                        return
                                    }

                                    // Without a loyalty value, show the coupon dialog instead of clipping
                                    if ((generator.customer.loyalty ?: 0L) <= 0L) {
                                        CouponOperations.openDialog(
                                            generator.fragManager,
                                            null
                                        )
                                        return
                                    }

                                    (generator.fragment as DashboardFragment).showLoader(true)
                                    // The loader shown just before this call is hidden on every
                                    // emission the observer receives, including a null one.
                                    val couponViewModel: LiveData<BaseApiResponse?> =
                                        CouponRepository.INSTANCE.clipCoupon(
                                            couponModel.campaignImpressionId,
                                            couponModel.couponId,
                                            generator.context
                                        )
                                    // The observer is tied to viewLifecycleOwner, so it stops
                                    // receiving values once the fragment's view is destroyed; each
                                    // tap adds a new observer.
                                    couponViewModel.observe(
                                        generator.fragment.viewLifecycleOwner,
                                        Observer<BaseApiResponse?> { apiResponse ->
                                            (generator.fragment as DashboardFragment).showLoader(false)
                                            // A null emission ends here with the loader hidden and
                                            // no message to the user.
                                            if (apiResponse == null) {
                                                return@Observer
                                            }
                                            if (apiResponse.isSuccessful) {
                                                // The clipped coupon is read from the response's
                                                // "coupon" object, and its activatedTimestamp, not
                                                // the tapped model's, is shown on the card.
                                                val clippedCoupon: CouponModel? =
                                                    apiResponse.getResponseObject(
                                                        "coupon",
                                                        CouponModel::class.java
                                                    )
                                                // When the response is successful but has no
                                                // "coupon" object, nothing further happens beyond
                                                // hiding the loader.
                                                if (clippedCoupon != null) {
                                                    // Sets a Crashlytics custom key and records a
                                                    // non-fatal exception whose message carries the
                                                    // customer id, coupon id and activation timestamp.
                                                    FirebaseCrashlytics.getInstance().setCustomKey("UserId", generator.customer.customerId)
                                                    FirebaseCrashlytics.getInstance().recordException(Exception("User logs:- User Id->${generator.customer.customerId},couponId->${clippedCoupon.couponId}, activatedTimeStamp->${clippedCoupon.activatedTimestamp}"))

                                                    // Same immediate card update as the dialog path, but
                                                    // it uses the server's timestamp.
                                                    adapter.updateClip(
                                                        position,
                                                        clippedCoupon.activatedTimestamp ?: ""
                                                    )

                                                    // Shows the coupon_clipped success notice without
                                                    // any extra callback.
                                                    NotifyUser.notifySuccess(
                                                        generator.activity,
                                                        generator.activity.resources.getString(R.string.coupon_clipped),
                                                        null
                                                    )

                                                    // After the delay the card is removed, and then the
                                                    // tapped couponModel is wrapped as a ProductModel
                                                    // and added through the API to the customer's active
                                                    // shopping list with source DASHBOARDCOUPON.
                                                    val handler = Handler(generator.activity.mainLooper)
                                                    handler.postDelayed({
                                                        adapter.removeItem(position)

                                                        // Add coupon to shopping list
                                                        val productModel =
                                                            ProductModel(
                                                                couponModel
                                                            )
                                                        ShoppingOperations.addProductWithApi(
                                                            ProductType.COUPON,
                                                            productModel,
                                                            ProductSource.DASHBOARDCOUPON,
                                                            generator.customer.activeShoppingListId,
                                                            generator.activity,
                                                            generator.activity,
                                                            generator.shoppingViewModel,
                                                            generator.mainActivityInterface
                                                        )
                                                    }, ConstantsValues.AUTO_DISMISS_CARD)

                                                    // Unlike the dialog path, this reload is requested
                                                    // at once, before the delayed removal and
                                                    // shopping-list add run; a null or zero
                                                    // pointRequirement skips it.
                                                    if ((couponModel.pointRequirement?.toDouble() ?: 0.0) > 0) {
                                                        generator.loadDashboardView()
                                                    }
                                                }
                                            } else if (apiResponse.statusCode == ConstantsValues.NOT_ENOUGH_POINTS) {
                                                // Only the NOT_ENOUGH_POINTS status gets feedback: a
                                                // dialog with the server message (empty if null),
                                                // the insufficient_points and ok strings, and a
                                                // callback that does nothing. Any other failure code
                                                // shows nothing beyond hiding the loader.
                                                val callback: DialogDismissCallback =
                                                    object : DialogDismissCallback {
                                                        override fun dismissed(returnData: Any?) {}
                                                    }
                                                val dialog: DialogBalancePointsConfirmation =
                                                    DialogBalancePointsConfirmation.getInstance(
                                                        callback,
                                                        apiResponse.message ?: "",
                                                        generator.activity.resources.getString(R.string.insufficient_points),
                                                        generator.activity.resources.getString(R.string.ok),
                                                        false,
                                                        false
                                                    )
                                                // Shown through the fragment's childFragmentManager
                                                // with an empty tag.
                                                dialog.show(
                                                    generator.fragment.childFragmentManager,
                                                    ""
                                                )
                                            }
                                        })
                                }
                            }
                        }
                    })

            // A LinearLayoutManager with horizontal orientation and no reversed layout, so the
            // coupons scroll sideways in adapter order.
            couponViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.layoutManager =
                LinearLayoutManager(
                    generator.activity.applicationContext,
                    GridLayoutManager.HORIZONTAL,
                    false
                )

            // Item spacing comes from the zero_dp dimension resource.
            val itemDecoration: ItemOffsetDecoration =
                ItemOffsetDecoration(
                    generator.activity.applicationContext,
                    R.dimen.zero_dp
                )
            couponViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.addItemDecoration(
                itemDecoration
            )

            couponViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.adapter =
                dashboardCouponsAdapter
            // A scrollbar size of 0 keeps the horizontal scrollbar from showing.
            couponViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.scrollBarSize = 0

            // The loading indicators stop and the row is revealed only after the layout manager,
            // decoration and adapter are attached.
            couponViewBinding.dashboardProductsRefreshIcon.clearAnimation()
            couponViewBinding.dashboardProductsGridProgressBar.visibility = View.GONE
            couponViewBinding.frameMainFeeds.visibility = View.VISIBLE
        } else {
            // The empty-list branch hides the row and stops the indicators, in the same way as the
            // null response above.
            couponViewBinding.frameMainFeeds.visibility = View.GONE
            couponViewBinding.dashboardProductsGridProgressBar.visibility = View.GONE
            couponViewBinding.dashboardProductsRefreshIcon.clearAnimation()
        }
    }

}
