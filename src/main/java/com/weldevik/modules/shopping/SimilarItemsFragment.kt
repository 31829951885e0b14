/*
 * Shows a three-column grid of products similar to the one passed in the "product" argument and
 * lets the user pick one. onAttach keeps the host as both MainActivityInterface and Activity,
 * onCreateView inflates the binding and builds the ShoppingViewModel, and onViewCreated reads the
 * argument and, with the network on, requests similar products through ProductViewModel, whose
 * LiveData fills the grid. A tap either opens ProductHeadsUpDialogFragment, when the base product
 * already has a shopping-list item id above zero, or passes the pick to
 * DismissSimilarItems.changeProduct. That callback lives in the companion object and is shared by
 * every instance, so getInstance must run before any tap or dismissal reaches it.
 */
package com.weldevik.modules.shopping

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.SimilarItemFragmentBinding
import com.weldevik.models.ProductModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.product.ProductHeadsUpDialogFragment
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.ShoppingDAO
import com.weldevik.ui.ItemOffsetDecoration
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.validation.FieldValidator
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SimilarItemsFragment : WeldevikFragment(), DialogDismissListener {

    private val simpleName = "SimilarItemsFragment"

    companion object {

        /**
         * Held at companion level, so the most recent getInstance call sets it for all instances.
         * Reading it before any getInstance call throws UninitializedPropertyAccessException.
         */
        lateinit var dismissSimilarItems: DismissSimilarItems

        /**
         * The bundle is expected to hold a ProductModel parcelable under "product". Without it,
         * onViewCreated only shows the something-wrong notice.
         */
        fun getInstance(dismissSimilarItems: DismissSimilarItems, data: Bundle?): SimilarItemsFragment {
            val similarItemsFragment = SimilarItemsFragment()
            similarItemsFragment.arguments = data
            Companion.dismissSimilarItems = dismissSimilarItems
            return similarItemsFragment
        }
    }

    /**
     * Set in onAttach by casting the host, so a host that is not a MainActivityInterface fails
     * there with ClassCastException.
     */
    internal lateinit var mainActivityInterface: MainActivityInterface

    private var localContext: Context? = null
    internal lateinit var localActivityContext: Activity
    /**
     * Created in initViews during onCreateView, so it exists before any grid tap can reach
     * openHeadsUp.
     */
    internal lateinit var shoppingViewModel: ShoppingViewModel

    private lateinit var similarItemBinding: SimilarItemFragmentBinding
    /**
     * Read from the arguments in onViewCreated. While it is null, nothing is fetched.
     */
    private var product: ProductModel? = null

    /**
     * The ViewModel is scoped to this fragment by ViewModelProvider(this, …) and is fed the DAO
     * taken from AppDatabase.
     */
    private fun initViews() {
        similarItemBinding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility =
            View.GONE
        val shoppingDAO: ShoppingDAO =
            AppDatabase.getDatabase(requireContext()).shoppingDAO()
        val shoppingModelFactory = ShoppingViewModel.Factory(shoppingDAO, requireActivity().application)
        shoppingViewModel =
            ViewModelProvider(this, shoppingModelFactory).get(ShoppingViewModel::class.java)
    }

    /**
     * Needs the base product already loaded, because of the !!. Any exception thrown while
     * building or showing the dialog is printed and swallowed, so the user simply sees no dialog.
     */
    private fun openHeadsUp(selectedProduct: ProductModel) {
        try {
            ProductHeadsUpDialogFragment.getInstance(
                this.product!!, selectedProduct,
                ProductType.PRODUCT, object : DialogDismissCallback {
                    override fun dismissed(any: Any?) {
                        // Only a ProductModel result from the dialog is acted on. Every other
                        // value is ignored.
                        if (any != null && any is ProductModel) {
                            // The list lookup runs on the IO dispatcher. The code then switches to
                            // Main for the add and the callback, which use the view lifecycle
                            // owner and the host.
                            lifecycleScope.launch(Dispatchers.IO) {
                                val shoppingOperations = ShoppingOperations
                                val productModel =
                                    shoppingOperations.shoppingListProductLookUp(any, localActivityContext, listId())
                                withContext(Dispatchers.Main) {
                                    // Only add the product when it is not already on the list
                                    if (productModel == null) {
                                        shoppingOperations.addProductWithApi(
                                            GetProductType.get(any),
                                            any,
                                            ProductSource.PRODUCTDETAIL,
                                            listId(),
                                            localActivityContext,
                                            viewLifecycleOwner,
                                            shoppingViewModel,
                                            mainActivityInterface
                                        )
                                        // Reached only when the lookup found no match. If the
                                        // product is already on the list, nothing is added and
                                        // this fragment stays open.
                                        dismissSimilarItems.dismissSimilarItems(true)
                                    }
                                }
                            }

                        }

                    }
                }).show(childFragmentManager, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * A null or empty list shows the "no record found" text and hides the grid. Otherwise the grid
     * is shown and a new adapter is set on it.
     */
    private fun loadSimilarItems(productArrayList: ArrayList<ProductModel>?) {
        if (productArrayList != null && productArrayList.size > 0) {
            similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                View.VISIBLE
            similarItemBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                View.GONE

            similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical
                .layoutManager = GridLayoutManager(
                similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context, 3
            )

            val itemDecoration = ItemOffsetDecoration(
                similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context,
                R.dimen.zero_dp
            )
            similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollBarSize =
                0
            similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.addItemDecoration(
                itemDecoration
            )

            val similarProductListAdapter: SimilarProductListAdapter = SimilarProductListAdapter(
                similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context,
                productArrayList, object : SimilarProductListAdapter.SimilarProductClicked {
                    override fun onSimilarProductClicked(selectedProduct: ProductModel?, position: Int) {
                        selectedProduct?.let {
                            // A base product with shoppingListItemId above zero goes through the
                            // heads-up dialog. With zero or less, the pick goes straight to
                            // changeProduct.
                            if (product!!.shoppingListItemId > 0) {
                                openHeadsUp(it)
                            } else {
                                dismissSimilarItems.changeProduct(it)
                            }
                        }
                    }

                })
            similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setAdapter(
                similarProductListAdapter
            )

        } else {
            similarItemBinding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
                requireContext().resources.getString(R.string.no_record_found)
            similarItemBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                View.VISIBLE
            similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                View.GONE

        }


    }

    /**
     * A null product is replaced with a fresh ProductModel, so its code and subcategory come from
     * that model's defaults.
     */
    private fun fetch(name: String, product: ProductModel?) {
        if (product == null) {
            fetchSimilarProductsApiCall(name, ProductModel())
        } else {
            fetchSimilarProductsApiCall(name, product)
        }
    }

    /**
     * The request uses the store id, the list id, the search limit, the name with special
     * characters removed, and the product code, or "" when it is null. The observer is attached
     * after the call. Because LiveData delivers its latest value when an observer becomes active,
     * a result posted before observing is still received.
     */
    private fun fetchSimilarProductsApiCall(name: String, product: ProductModel) {
        val productViewModelFactory =
            ProductViewModel.Factory(requireActivity().application)
        val productViewModel =
            ViewModelProvider(this, productViewModelFactory).get(
                ProductViewModel::class.java
            )

        productViewModel.getSimilarProducts(
            browseStoreId,
            listId(),
            ConstantsValues.SIMILAR_SEARCH_LIMIT,
            FieldValidator.removeSpecialChars(name),
            product.productCode ?: "",
            product.merchandiseSubCategoryCode
        )

        observeViewModelGetSimilarProductsViewModel(productViewModel)
    }

    /**
     * The observer is tied to the view lifecycle, so updates stop once the view is destroyed. A
     * null emission becomes an empty list and shows "no record found".
     */
    private fun observeViewModelGetSimilarProductsViewModel(productViewModel: ProductViewModel) {
        productViewModel.similarProductObserver.observe(
            viewLifecycleOwner,
            Observer { productModelArrayList: ArrayList<ProductModel>? ->
                var data = productModelArrayList
                if (data == null) {
                    data = ArrayList<ProductModel>()

                }
                loadSimilarItems(data)
            })
    }

    /**
     * Implemented by the host. dismissSimilarItems(true) reports that the shopping list changed.
     * changeProduct hands back the chosen replacement.
     */
    interface DismissSimilarItems {
        fun dismissSimilarItems(isUpdated: Boolean)
        fun changeProduct(product: ProductModel?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts assume the host is an Activity that implements MainActivityInterface. Any
        // other host crashes here.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding has to exist before initViews, which touches the error icon through it.
        similarItemBinding = SimilarItemFragmentBinding.inflate(inflater, container, false)
        initViews()
        return similarItemBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { bundleArguments ->

            if (bundleArguments.containsKey("product")) {
                product =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundleArguments.getParcelable("product", ProductModel::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundleArguments.getParcelable("product")
                    }

                // The name product here shadows the field but refers to the same object. With the
                // network off, nothing is fetched and no message is shown.
                product?.let { product ->
                    if (networkOn()) {
                        // Stamps the current list id onto the argument product before the
                        // similar-products request is built from it.
                        product.listId = listId()
                        similarItemBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                            View.VISIBLE
                        similarItemBinding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
                            requireContext().resources.getString(R.string.loading)
                        // Shows the loading text in the error area first. loadSimilarItems later
                        // replaces or hides it.
                        fetch(this.product?.name ?: "", this.product)
                    }
                } ?: run {
                    NotifyUser.notifySomethingWrong(requireActivity(), null)
                }
            } else {
                NotifyUser.notifySomethingWrong(requireActivity(), null)
            }
        } ?: run {
            NotifyUser.notifySomethingWrong(requireActivity(), null)
        }


    }


    /**
     * Called through DialogDismissListener. Only a Boolean true closes the similar-items view,
     * while false or any other type is ignored.
     */
    override fun dismissed(any: Any?) {
        if (any is Boolean) {
            if (any) {
                dismissSimilarItems.dismissSimilarItems(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, not just the first display.
        trackScreenView("Similar Product", simpleName)
    }

    /**
     * Left empty, so coupon requests do nothing on this screen.
     */
    override fun openCoupons(couponsList: ArrayList<ProductModel>) {

    }

    /**
     * Left empty, so detail requests do nothing here; picks are routed through the grid's click
     * callback instead.
     */
    override fun openDetails(product: ProductModel, productType: ProductType) {

    }
}
