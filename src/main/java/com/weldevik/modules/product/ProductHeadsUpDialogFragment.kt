/*
 * Shows a heads-up for swapping a product for an alternative. getInstance packs both products into
 * the arguments and keeps the dismissal callback in the companion; onCreate reads the products
 * back and onCreateView shows the current name and the alternative's card. Confirm dismisses and
 * then hands the alternative to the flyer callback and the dismissal callback; cancel only
 * dismisses. The callbacks are companion fields, so they are shared by all instances and the
 * latest getInstance or initializeFlyerPageCallback call wins.
 */
package com.weldevik.modules.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weldevik.R
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.FlyerPageCallback
import com.weldevik.databinding.ProductChangeHeadsUpLayoutBinding
import com.weldevik.models.ProductModel
import com.weldevik.variable.ProductType

/**
 * Heads-up shown when an alternative is picked for a product: it sets the item beside the
 * alternative; taking the alternative hands it to the caller's callback (and to the flyer page, when
 * one listens), keeping the item only closes the dialog.
 */
class ProductHeadsUpDialogFragment : CoreDialogFragment(), View.OnClickListener {

    private lateinit var headsUpBinding: ProductChangeHeadsUpLayoutBinding
    private var product: ProductModel? = null
    private var alternativeProduct: ProductModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys must match those written in getInstance.
        product = arguments?.getParcelable("product")
        alternativeProduct = arguments?.getParcelable("alternativeProduct")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        headsUpBinding = ProductChangeHeadsUpLayoutBinding.inflate(inflater, container, false)
        // The layout routes its button clicks through this binding variable to onClick.
        headsUpBinding.onClick = this
        headsUpBinding.tvHeadsUpCurrentProduct.text = product?.name ?: ""
        alternativeProduct?.let { ProductHelper.loadSimilarProduct(headsUpBinding.alternativeProductCard, it) }
        return headsUpBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the shared dismissal callback; the flyer callback stays until
        // initializeFlyerPageCallback replaces it.
        dialogDismissCallback = null
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_heads_up_confirm -> {
                // Read into a local so the null check smart-casts for both calls below.
                val alternative = alternativeProduct
                dismiss()
                if (alternative != null) {
                    flyerPageCallback?.justForMeTileUpdated(alternative)
                    dialogDismissCallback?.dismissed(alternative)
                }
            }
            R.id.btn_heads_up_cancel -> dismiss()
        }
    }

    companion object {
        private var dialogDismissCallback: DialogDismissCallback? = null
        private var flyerPageCallback: FlyerPageCallback? = null

        fun initializeFlyerPageCallback(callback: FlyerPageCallback?) {
            flyerPageCallback = callback
        }

        fun getInstance(
            product: ProductModel?,
            alternativeProduct: ProductModel,
            productType: ProductType,
            callback: DialogDismissCallback
        ): ProductHeadsUpDialogFragment {
            val fragment = ProductHeadsUpDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("product", product)
            bundle.putParcelable("alternativeProduct", alternativeProduct)
            fragment.arguments = bundle
            // Kept in the companion rather than the bundle, so each call replaces the callback of
            // any earlier instance.
            dialogDismissCallback = callback
            return fragment
        }
    }
}
