/*
 * Shows a list of products as big product cards in a RecyclerView, each half the screen width less
 * margins. The list is typed as Any, but entries are cast to ProductModel when read. Card clicks
 * go to the optional ListItemClicked. The adapter also flips watch list and shopping list ids
 * itself, so a card redraws at once, and its update methods let the caller reset those ids later.
 */
package com.weldevik.modules.product

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.ProductCardBigLayoutBinding
import com.weldevik.models.ProductModel
import com.weldevik.network.CheckInternet
import com.weldevik.utils.GetProductType
import com.weldevik.utils.SystemInformation
import com.weldevik.variable.ProductSource

class ProductCardListAdapter(
    val products: List<Any>, val activity: Activity, val listItemClicked: ListItemClicked?,
    val productSource: ProductSource
) : RecyclerView.Adapter<ProductCardListAdapter.ProductItemView>() {

    class ProductItemView(val productCardBinding: ProductCardBigLayoutBinding) :
        RecyclerView.ViewHolder(productCardBinding.root)

    /**
     * Clears the shopping list id of every product with a positive product id or promotion group
     * id, then redraws the whole list.
     */
    fun clearItemFromList() {
        products.forEach {
            val product = (it as ProductModel)
            if ((product.productId > 0L) || product.weeklyAdFlyer?.storePromotionGroupId ?: 0L > 0L)
                product.shoppingListItemId = 0
        }
        notifyDataSetChanged()
    }

    /**
     * For each completed id, clears the shopping list id of each product whose product id or
     * promotion group id equals it.
     */
    fun clearCompletedItemFromList(productIdList: ArrayList<Long>) {
        productIdList.forEach { productId ->
            products.forEach {
                val product = (it as ProductModel)
                if (((product.productId == productId) || (product.weeklyAdFlyer?.storePromotionGroupId ?: 0L) == productId)) {
                    product.shoppingListItemId = 0
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * A match needs a positive id on the given product, so a null argument or one whose ids are 0
     * matches nothing and only refreshes.
     */
    fun deleteItemFromList(productData: ProductModel?) {
        products.forEach {
            val product = (it as ProductModel)
            // Match by product id, or by the weekly ad promotion group id
            if (((productData?.productId ?: 0L > 0L) && (product.productId == (productData?.productId ?: -1L))) ||
                ((productData?.weeklyAdFlyer?.storePromotionGroupId ?: 0L > 0L) && (product.weeklyAdFlyer?.storePromotionGroupId ?: 0L == productData?.weeklyAdFlyer?.storePromotionGroupId ?: -1L))
            ) {
                product.shoppingListItemId = 0
                // Returning from inside forEach leaves the whole function, so only the first
                // matching product is cleared.
                return notifyDataSetChanged()
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Copies the given watch list id onto the first entry with the same product id; a null
     * argument only matches a product id of -1.
     */
    fun favItemFromList(productData: ProductModel?) {
        products.forEach {
            val product = (it as ProductModel)
            if (product.productId == (productData?.productId ?: -1L)) {
                product.watchListItemId = productData?.watchListItemId
                    ?: 0L
                return notifyDataSetChanged()
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Zeroes the watch list id of the first entry with the given product id and redraws, whether
     * or not any entry matched.
     */
    fun unFavItemFromList(productData: ProductModel?) {
        products.forEach {
            val product = (it as ProductModel)
            if (product.productId == (productData?.productId ?: -1L)) {
                product.watchListItemId =
                    0
                return notifyDataSetChanged()
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Stores the current time as a positive shopping list id, marking the product as added, and
     * redraws only that card; the position must be in range.
     */
    fun updateProductShopping(position: Int) {
        val product = (products[position] as ProductModel)
        product.shoppingListItemId =
            System.currentTimeMillis()
        notifyItemChanged(position)
    }

    fun getProductLists(): List<Any> {
        return products
    }

    fun getProduct(position: Int): ProductModel {
        return (products[position] as ProductModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemView {
        val productCardBinding = ProductCardBigLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // For example, a first dimension of 1080 and a 16 px margin give (1080 - 48) / 2 = 516 px
        // per card.
        val padding = activity.resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin) * 3
        val width = (SystemInformation.dimensions(activity)[0] - padding)
        productCardBinding.rlProductCardBigView.layoutParams.width = (width / 2)
        return ProductItemView(productCardBinding)
    }

    override fun onBindViewHolder(holder: ProductItemView, pos: Int) {
        val productCardBinding = holder.productCardBinding
        val product = (products[pos] as ProductModel)
        ProductHelper.loadProductCard(
            productCardBinding, GetProductType.get(product),
            product, productSource
        )
        productCardBinding.setOnClick {
            when (it.id) {
                R.id.product_card_big_layout -> {
                    listItemClicked?.onItemClicked(product, it, pos)
                }
                R.id.product_card_big_fav_icon -> {
                    listItemClicked?.onItemClicked(product, it, pos)
                    // The listener is told about every click, but the local toggle only runs when
                    // CheckInternet.check() passes.
                    if (CheckInternet.check()) {
                        // A positive watch list id counts as watched, so a click alternates it
                        // between the current time and 0.
                        if (product.watchListItemId <= 0L) {
                            val optProduct = (products[pos] as ProductModel)
                            optProduct.watchListItemId =
                                System.currentTimeMillis()
                        } else {
                            val optProduct = (products[pos] as ProductModel)
                            optProduct.watchListItemId = 0L
                        }
                        notifyItemChanged(pos)
                    }
                }
                // For both ids the listener gets the footer view rather than the clicked view. The
                // id is only set while it is not positive, so a repeated click neither changes it
                // nor redraws.
                R.id.product_card_big_add_icon, R.id.product_card_big_footer_layout -> {
                    val footLayout = holder.productCardBinding.productCardBigFooterLayout
                    listItemClicked?.onItemClicked(product, footLayout, pos)
                    if (product.shoppingListItemId <= 0) {
                        val optProduct = (products[pos] as ProductModel)
                        optProduct.shoppingListItemId =
                            System.currentTimeMillis()
                        notifyItemChanged(pos)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return products.size
    }
}
