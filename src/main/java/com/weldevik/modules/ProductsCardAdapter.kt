/*
 * Shows products as large cards in a RecyclerView and lets the user add them, mark favourites and
 * filter them by a keyword. productList is the list on screen and is changed in place, while
 * productListBackup holds the full set that searchProduct copies matches back from. Each bound
 * view stores its row position as its tag, and one click handler built in the constructor reads
 * that tag, marks the product as purchased and raises its quantity unless the type is COUPON. It
 * then passes the click to the list listener if one exists, or else to the item listener. Every
 * click, favourite toggle and search ends in notifyDataSetChanged, which rebinds all rows.
 */
package com.weldevik.modules

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.callbacks.ProductListClickListener
import com.weldevik.models.ProductModel
import com.weldevik.network.CheckInternet
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ProductType
import java.util.Locale

class ProductsCardAdapter : RecyclerView.Adapter<ProductViewHolder> {

    private var productList: ArrayList<ProductModel>? = null
    private var productListBackup: ArrayList<ProductModel>? = null
    private var itemClickListener: ListItemClickListener? = null
    private var listClickListener: ProductListClickListener? = null
    private var productType: ProductType? = null
    /**
     * One click handler shared by the card's clip text, check box, footer and content views; each
     * constructor builds it.
     */
    private val onClick: View.OnClickListener
    /**
     * Holds the application context, not the activity, while activity is kept for the no-internet
     * notice.
     */
    private var mContext: Context
    private var activity: Activity

    /**
     * Takes only a list listener, so itemClickListener stays null. Search results and favourite
     * clicks are then reported to no one.
     */
    constructor(
        activity: Activity,
        productList: ArrayList<ProductModel>?,
        productType: ProductType,
        listClickListener: ProductListClickListener?
    ) {

        onClick =
            View.OnClickListener { v ->
                val position = v.tag as Int
                // Only the add icon, footer and clip text count as an add. For COUPON the click is
                // forwarded without changing the product.
                if ((v.id == R.id.product_card_big_add_icon || v.id == R.id.product_card_big_footer_layout ||
                    v.id == R.id.product_card_big_clip_text) && productType != ProductType.COUPON) {
                    this.productList!![position].itemPurchased = true
                    // Each add raises the quantity by the product's minimum step, for example 0 +
                    // 2 gives 2, and a second add gives 4.
                    this.productList!![position].quantity = (
                        this.productList!![position].quantityValue + this.productList!![position].minQuantity
                    )
                }
                // The listener runs before the rebind, so it still sees itemPurchased as true and
                // the new quantity.
                if (listClickListener != null)
                    listClickListener.onProductItemClicked(this@ProductsCardAdapter.productList!![position], position, v)
                else {
                    this@ProductsCardAdapter.itemClickListener?.onItemClicked(
                        this@ProductsCardAdapter.productList!![position],
                        v, position
                    )
                }
                notifyDataSetChanged()
            }
        this.mContext = activity.applicationContext
        this.activity = activity
        this.productList = productList
        // The backup is a separate list that holds the full set of products. Search refills
        // productList from it, so the caller's list is changed in place. A null list makes this copy
        // throw.
        this.productListBackup = ArrayList(this.productList)
        this.productType = productType
        this.listClickListener = listClickListener
    }

    /**
     * Takes only an item listener. Inside the handler below, listClickListener is the field, which
     * this constructor leaves null, so clicks go to itemClickListener.
     */
    constructor(
        activity: Activity,
        productList: ArrayList<ProductModel>?,
        productType: ProductType,
        itemClickListener: ListItemClickListener?
    ) {

        onClick =
            View.OnClickListener { v ->
                val position = v.tag as Int
                if ((v.id == R.id.product_card_big_add_icon || v.id == R.id.product_card_big_footer_layout ||
                    v.id == R.id.product_card_big_clip_text) && productType != ProductType.COUPON) {
                    this.productList!![position].itemPurchased = true
                    this.productList!![position].quantity = (
                        this.productList!![position].quantityValue + this.productList!![position].minQuantity
                    )
                }
                if (listClickListener != null)
                    listClickListener!!.onProductItemClicked(this@ProductsCardAdapter.productList!![position], position, v) else {
                    itemClickListener?.onItemClicked(this@ProductsCardAdapter.productList!![position], v, position)
                }
                notifyDataSetChanged()
            }
        this.mContext = activity.applicationContext
        this.activity = activity
        this.productList = productList
        this.productListBackup = ArrayList(productList)
        this.productType = productType
        this.itemClickListener = itemClickListener

    }

    /**
     * Takes both listeners. When listClickListener is non-null it receives the clicks, and
     * itemClickListener then only gets search results and favourite clicks.
     */
    constructor (
        activity: Activity,
        productList: ArrayList<ProductModel>?,
        productType: ProductType,
        itemClickListener: ListItemClickListener?,
        listClickListener: ProductListClickListener?,
    ) {

        onClick =
            View.OnClickListener { v ->
                val position = v.tag as Int
                if ((v.id == R.id.product_card_big_add_icon || v.id == R.id.product_card_big_footer_layout ||
                    v.id == R.id.product_card_big_clip_text) && productType != ProductType.COUPON) {
                    this.productList!![position].itemPurchased = true
                    this.productList!![position].quantity = (
                        this.productList!![position].quantityValue + this.productList!![position].minQuantity
                    )
                }
                if (listClickListener != null)
                    listClickListener.onProductItemClicked(this@ProductsCardAdapter.productList!![position], position, v) else {
                    itemClickListener?.onItemClicked(this@ProductsCardAdapter.productList!![position], v, position)
                }
                notifyDataSetChanged()
            }
        this.mContext = activity.applicationContext
        this.activity = activity
        this.productList = productList
        this.productListBackup = ArrayList(productList)
        this.productType = productType
        this.itemClickListener = itemClickListener
        this.listClickListener = listClickListener

    }

    fun searchProduct(keyword: String) {
        // The trim strips spaces and control characters at both ends before lowercasing. For
        // example, " Milk " becomes "milk" and matches "Almond Milk".
        val queryString = keyword.trim { it <= ' ' }.lowercase(Locale.getDefault())
        // The shown list is emptied first; the backup still holds every product, so nothing is
        // lost.
        productList!!.clear()

        if (queryString.isNotEmpty()) {
            // Each matching product is added once, by name or else by its coupon text
            for (item in productListBackup!!) {
                if (item.name!!.lowercase(Locale.getDefault()).contains(queryString)) {
                    productList!!.add(item)
                } else if (item.coupon != null) {
                    // A coupon's description is tried before its title. Each product is added at
                    // most once; a null name throws, a null description or title counts as no match.
                    if (item.coupon!!.description?.lowercase(Locale.getDefault())?.contains(queryString) == true) {
                        productList!!.add(item)
                    } else if (item.coupon!!.title?.lowercase(Locale.getDefault())?.contains(queryString) == true) {
                        productList!!.add(item)
                    }
                }
            }
        } else productList!!.addAll(productListBackup!!)
        // Search results go only to the item listener, never to the list listener.
        itemClickListener?.searchItemListener(productList)
        notifyDataSetChanged()
    }

    /**
     * Every row inflates the same big card layout; viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.product_card_big_layout, parent, false)
        return ProductViewHolder(view)
    }


    override fun onBindViewHolder(
        viewHolder: ProductViewHolder,
        position: Int,
    ) {
        val product = productList!![position]
        // Binding always clears the purchased flag; the quantity is kept, so the amount added by
        // a click survives the notifyDataSetChanged that ends every click.
        product.itemPurchased = false
        // The tags hold the position at bind time, and the click handler reads them back as Int.
        // Each search or click rebinds every row, so the tags stay in step with productList.
        viewHolder.clipText.tag = position
        viewHolder.addCheck.tag = position
        viewHolder.footerLayout.tag = position
        viewHolder.contentLayout.tag = position
        // productType!! cannot throw here, because every constructor sets it from a non-null
        // parameter.
        ProductDataHandler.loadProduct(
            product,
            productType!!,
            viewHolder,
            mContext
        )
        // Only a checked state reached while the box is pressed counts as an add. Unchecking, and
        // changes made in code while it is not pressed, do nothing.
        viewHolder.addCheck.setOnCheckedChangeListener { _, isChecked ->
            if (viewHolder.addCheck.isPressed && isChecked) {
                onClick.onClick(viewHolder.addCheck)
            }
        }

        viewHolder.clipText.setOnClickListener(onClick)
        viewHolder.footerLayout.setOnClickListener(onClick)
        viewHolder.footerLayout.setOnClickListener(onClick)
        viewHolder.contentLayout.setOnClickListener(onClick)
        // The favourite click goes only to the item listener and uses the position captured when
        // the row was bound.
        viewHolder.favIcon.setOnClickListener { v ->
            if (CheckInternet.check()) {
                // Toggles the favourite state; the current time serves as the new positive id.
                product.watchListItemId = if (product.watchListItemId > 0) 0 else System.currentTimeMillis()
                notifyDataSetChanged()

                itemClickListener?.onItemClicked(product, v, position)

            } else
                NotifyUser.notifyInternetUnavailable(activity, null)

        }

    }

    override fun getItemCount(): Int {
        // Returns 0 when the list is null, so an adapter without data shows no rows instead of
        // throwing.
        return if (productList != null && productList!!.size > 0) productList!!.size else 0
    }

}
