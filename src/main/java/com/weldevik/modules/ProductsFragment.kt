/*
 * Shows one page of product cards in a grid and routes taps on them to favorite tracking, add or
 * clip tracking, or the detail dialog for the product's type. The companion instance() builds a
 * page. It puts the product list and type into the arguments bundle and holds the type, source and
 * dismiss listener on the instance. onCreateView inflates the binding and calls initView, which
 * reads the arguments, shows the loader and calls loadProducts; loadProducts attaches the adapter
 * and hides the loader again. Detail dialogs are opened on childFragmentManager and report back
 * through dismissed, which forwards to the stored listener. The binding must be set before any
 * loader or list call, since each one dereferences it with !!.
 */
package com.weldevik.modules

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.weldevik.R
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.callbacks.ProductListClickListener
import com.weldevik.databinding.ProductsFragmentLayoutBinding
import com.weldevik.models.ProductModel
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.ui.ItemOffsetDecoration
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SystemInformation
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType

/**
 * Serves as the click listener for its own card adapter and as the dismiss listener for the
 * dialogs it opens, so every card interaction on this page comes back here.
 */
class ProductsFragment : WeldevikFragment(), ProductListClickListener, ListItemClickListener,
    DialogDismissListener {
    private val TAG = "ProductsFragment"
    /**
     * Null until initView reads the arguments, and it stays null if the bundle has no list under
     * that key.
     */
    private var productList: ArrayList<ProductModel>? = null
    /**
     * Set in onCreateView before initView runs; every view access below applies !! to it.
     */
    private var binding: ProductsFragmentLayoutBinding? = null
    /**
     * Created only when there are products, so onResume refreshes it only in that case.
     */
    private var productCardsAdapter: ProductsCardAdapter? = null
    /**
     * Comes from instance() or from the arguments; loadProducts applies !! to it whenever the list
     * has items.
     */
    private var productType: ProductType? = null
    /**
     * Held only on the instance, so a page rebuilt by the framework through its no-argument
     * constructor has it null, and dismissed then forwards nothing.
     */
    private var dismissListener: DialogDismissListener? = null
    private var product_source: ProductSource? = null

    private fun initView() {
        if (arguments != null) {
            productList = ArrayList()
            // The empty list is replaced at once by whatever the bundle holds, which is null when
            // the key is absent.
            productList = requireArguments().getParcelableArrayList("productList")
            // A page the framework rebuilt reads its type back from the arguments.
            productType = productType ?: requireArguments().getSerializable("productType") as ProductType?
            showLoader(true)
            // The loader goes up first, and loadProducts takes it down at its end whether or not
            // any cards were bound.
            loadProducts()
        }
        // The white background is set even when there are no arguments.
        binding!!.root.setBackgroundColor(
            ContextCompat.getColor(requireActivity(), R.color.white)
        )
    }

    /**
     * Posts to the UI thread, so it can be called from any thread. Showing the loader also blocks
     * every touch on the activity window until the hide branch or the timeout clears
     * FLAG_NOT_TOUCHABLE.
     */
    private fun showLoader(visible: Boolean) {
        requireActivity().runOnUiThread {
            if (visible) {
                binding!!.globalProgressDialogInclude.coreProgressBarLayout.visibility =
                    View.VISIBLE
                // Passing the flag as its own mask turns on only that bit and leaves the window's
                // other flags unchanged.
                requireActivity().window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                binding!!.globalProgressDialogInclude.coreProgressBar.visibility =
                    View.VISIBLE
                binding!!.globalProgressDialogInclude.coreProgressBar.smoothToShow()
                // Hide the loader again if it is still showing after the timeout
                Handler(Looper.getMainLooper()).postDelayed({
                    // The delay is 50000 ms, which is 50 seconds. The check acts only if the
                    // layout is still visible, so a loader that was already hidden is left alone.
                    if (binding!!.globalProgressDialogInclude.coreProgressBarLayout.isShown) {
                        requireActivity().window.clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        )
                        binding!!.globalProgressDialogInclude.coreProgressBar.smoothToHide()
                        binding!!.globalProgressDialogInclude.coreProgressBar.visibility =
                            View.GONE
                        binding!!.globalProgressDialogInclude.coreProgressBarLayout.visibility =
                            View.GONE
                    }
                }, 50000L)
            } else {
                // Same steps as the timeout path: clear the touch block first, then hide the bar
                // and its layout.
                requireActivity().window.clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                binding!!.globalProgressDialogInclude.coreProgressBar.smoothToHide()
                binding!!.globalProgressDialogInclude.coreProgressBar.visibility =
                    View.GONE
                binding!!.globalProgressDialogInclude.coreProgressBarLayout.visibility =
                    View.GONE
            }
        }
    }

    //  Product List

    private var lastItemClicked = 0
    /**
     * Binds cards only when the list holds at least one item; a null or empty list leaves the grid
     * as it is and just hides the loader.
     */
    private fun loadProducts() {
        if (productList != null && productList!!.size > 0) {
            binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                View.VISIBLE
            // The column count comes from SystemInformation.calculateNoOfColumns for the current
            // device.
            val gridLayoutManager = GridLayoutManager(
                requireActivity().applicationContext,
                SystemInformation.calculateNoOfColumns(
                    requireActivity().applicationContext
                )
            )
            binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager =
                gridLayoutManager
            val itemDecoration =
                ItemOffsetDecoration(requireActivity().applicationContext, R.dimen.zero_dp)
            binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.removeItemDecoration(
                itemDecoration
            )
            binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.addItemDecoration(
                itemDecoration
            )
            // Only the left padding is set, to activity_horizontal_margin; getDimension gives
            // pixels as a float, which toInt truncates.
            binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.setPadding(
                requireActivity().resources.getDimension(R.dimen.activity_horizontal_margin)
                    .toInt(),
                0,
                0,
                0
            )
            // The fragment itself fills two of the adapter's parameters, since it implements both
            // ProductListClickListener and ListItemClickListener.
            productCardsAdapter = ProductsCardAdapter(
                requireActivity(),
                productList, productType!!, this,
                this
            )
            binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter =
                productCardsAdapter
            binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
        }
        // Runs on every call, including when nothing was bound.
        showLoader(false)
    }

    /**
     * This page does not use search results, so the callback is empty.
     */
    override fun <T> searchItemListener(searchList: ArrayList<T>) {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the framework adds the returned root to the container
        // itself.
        binding = ProductsFragmentLayoutBinding.inflate(
            inflater, container,
            false
        )
        // Must follow the inflate, because initView and the calls it makes dereference binding.
        initView()
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Each time the page resumes it scrolls back to the first card and redraws every card, so
        // changed items show their new state.
        binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.smoothScrollToPosition(0)
        if (productCardsAdapter != null) productCardsAdapter!!.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        // The arguments are kept, so a later initView, when the view is rebuilt after a stop,
        // reads the same product list again.
        super.onStop()
    }

    private var productUpdated = false
    /**
     * Sorts taps by view id. The add icon, footer and clip text lead to add or clip tracking by
     * product type. A tap on the favorite icon is tracked and then also reaches the else branch,
     * which opens the type's detail dialog. Any exception, including one from !! on a null view or
     * product, is caught and printed.
     */
    override fun onProductItemClicked(product: ProductModel?, position: Int, v: View?) {
        try {
            // The tapped position is stored in lastItemClicked before any branch runs.
            lastItemClicked = position
            if (v!!.id == R.id.product_card_big_fav_icon) {
                trackAction("Favorite")
            }
            if (v.id == R.id.product_card_big_add_icon || v.id == R.id.product_card_big_footer_layout || v.id == R.id.product_card_big_clip_text) {
                // Products and store promotions share the add path and coupons take the clip path;
                // other types do nothing here.
                if (GetProductType[product!!] == ProductType.PRODUCT || GetProductType[product] == ProductType.STORE_PROMOTION) {
                    productUpdated = true
                    trackAction("Add Product")
                } else if (GetProductType[product] == ProductType.COUPON) {
                    // Only a coupon that is not yet clipped is tracked; an already clipped one
                    // does nothing.
                    if (!product.coupon!!.isCouponClipped()) {
                        // The loader is shown only for a signed-in user with a loyalty number;
                        // guests reach the tracking call without a loader. This path clips nothing
                        // that could end it later, so it is hidden again once the tap is tracked.
                        if (loyaltyNumber() != null && loyaltyNumber()!!.length != 0 && !isGuestUser) {
                            showLoader(true)
                        }
                        trackAction("Clip Coupon")
                        showLoader(false)
                    }
                }
            } else {
                // Each type opens its own dialog on childFragmentManager with this fragment as
                // listener, so closing the dialog reaches dismissed below.
                if (GetProductType[product!!] == ProductType.PRODUCT) {
                    ProductOperations.openProductDetails(childFragmentManager, product, this)
                } else if (GetProductType[product] == ProductType.STORE_PROMOTION) {
                    ProductOperations.openFlyerDetails(childFragmentManager, product, this)
                } else if (GetProductType[product] == ProductType.COUPON) {
                    // The coupon dialog takes a list, so the single coupon is wrapped in a
                    // one-item list.
                    val coupons = ArrayList<ProductModel>()
                    coupons.add(product)
                    CouponOperations.openCouponDetailDialog(
                        coupons,
                        childFragmentManager, this
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        // The cast assumes obj is a ProductModel. Only a watch list id above zero triggers the
        // watchlist notice and Favorite tracking.
        if ((obj as ProductModel).watchListItemId > 0) {
            NotifyUser.notifyWatchlist(requireActivity(), null)
            trackAction("Favorite")
        }
    }

    override fun openDetails(product: ProductModel, productType: ProductType) {
        // Opens the product details dialog whatever productType is passed.
        ProductOperations.openProductDetails(childFragmentManager, product, this)
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(couponsList, childFragmentManager, this)
    }

    override fun dismissed(returnData: Any?) {
        // Results from detail dialogs go to the listener stored by the instance() call that built this page.
        if (dismissListener != null) dismissListener!!.dismissed(returnData)
    }

    companion object {
        /**
         * A page built without this call has no arguments, so initView skips loading and
         * productType stays null.
         */
        fun instance(
            productList: ArrayList<ProductModel>?,
            product_type: ProductType,
            productSource: ProductSource,
            dialogDismissListener: DialogDismissListener
        ): ProductsFragment {
            val productsFragment = ProductsFragment()
            // These are stored on this page only, so each page keeps its own type, source and
            // dismiss listener.
            productsFragment.productType = product_type
            productsFragment.product_source = productSource
            productsFragment.dismissListener = dialogDismissListener
            val bundle = Bundle()
            // The list travels in the arguments bundle; type, source and dismiss listener are
            // held on the fragment instance.
            bundle.putParcelableArrayList("productList", productList)
            // The type is in the bundle too, for a page the framework rebuilds.
            bundle.putSerializable("productType", product_type)
            productsFragment.arguments = bundle
            return productsFragment
        }
    }
}
