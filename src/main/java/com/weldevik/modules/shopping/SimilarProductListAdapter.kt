/*
 * Binds a list of products to cards showing price label, name and image, and passes taps to an
 * optional listener along with the product and its position.
 */
package com.weldevik.modules.shopping

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.models.ProductModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class SimilarProductListAdapter(
    private val mContext: Context,
    private val products: ArrayList<ProductModel>,
    private val similarProductClicked: SimilarProductClicked?
) :
    RecyclerView.Adapter<SimilarProductListAdapter.SimilarProductViewHolder>() {

    /**
     * Looks up the three card views once per holder, so binding does not search the view tree
     * again.
     */
    inner class SimilarProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The Offer title.
         */
        val offerTitle: TextView =
            view.findViewById(R.id.similar_product_card_title) as TextView

        /**
         * The Product title.
         */
        val productTitle: TextView =
            view.findViewById<View>(R.id.similar_product_card_title_two) as TextView

        /**
         * The Product image.
         */
        val productImage: ImageView =
            view.findViewById(R.id.similar_product_card_image) as ImageView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarProductViewHolder {
        return SimilarProductViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.similar_product_card_layout, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: SimilarProductViewHolder, position: Int) {
        val model: ProductModel = products.get(position)
        // A label of exactly "$0.00" hides the price; any other value, null included, shows the
        // view. Both branches set visibility because holders are reused for other rows.
        if (model.priceLabel == "$0.00") {
            holder.offerTitle.visibility = View.GONE
        } else {
            holder.offerTitle.visibility = View.VISIBLE
            holder.offerTitle.text = model.priceLabel
        }
        holder.productTitle.text = model.name
        // Glide caches both the source and the resized image on disk, and shows the placeholder
        // while loading and on failure.
        Glide.with(mContext).load(model.mediaPath)
            .apply(
                RequestOptions.diskCacheStrategyOf(
                    DiskCacheStrategy.ALL
                )
            )
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_product_placeholder)
                    .error(R.drawable.ic_product_placeholder)
            )
            .into(holder.productImage)
        // With no listener, taps do nothing; the position passed is the one from bind time.
        holder.itemView.setOnClickListener {
            similarProductClicked?.onSimilarProductClicked(model, position)
        }
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Implemented by callers to react when a similar product is chosen.
     */
    interface SimilarProductClicked {
        fun onSimilarProductClicked(selectedProduct: ProductModel?, position: Int)
    }
}
