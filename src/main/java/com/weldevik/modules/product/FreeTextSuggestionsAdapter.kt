/*
 * Shows a list of ProductModel items in a RecyclerView, one FreeTextRelatedItem row per product.
 * Each row binds the product to its layout, sets a text label, loads the product image with Glide
 * and passes clicks to ListItemClicked. The adapter holds the list it is given, so getItemCount
 * follows that list's current size.
 */
package com.weldevik.modules.product

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.FreeTextRelatedItemBinding
import com.weldevik.models.ProductModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class FreeTextSuggestionsAdapter(
    private val products: ArrayList<ProductModel>,
    private val listItemClicked: ListItemClicked,
    private val context: Context
) :
    RecyclerView.Adapter<FreeTextSuggestionsAdapter.SuggestionItemView>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionItemView {
        val inflater = LayoutInflater.from(context)
        val mBinding = FreeTextRelatedItemBinding.inflate(inflater, parent, false)
        return SuggestionItemView(mBinding)
    }

    override fun onBindViewHolder(holder: SuggestionItemView, position: Int) {
        val products = products[position]
        holder.relatedItemBinding.product = products

        // The product's title is used whenever it is non-null, even if it is empty. priceLabel is
        // shown only when title is null.
        if(products.title != null){
            holder.relatedItemBinding.tvFreeRelatedItemPrice.text = products.title
        }else{
            holder.relatedItemBinding.tvFreeRelatedItemPrice.text = products.priceLabel
        }

        // Glide caches on disk with DiskCacheStrategy.ALL. The same placeholder drawable appears
        // while the image loads and when loading fails.
        Glide.with(context).load(products.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).apply(
            RequestOptions().placeholder(R.drawable.ic_product_placeholder).error(R.drawable.ic_product_placeholder)
        ).into(holder.relatedItemBinding.ivFreeRelatedItem)

        // Passes the product, the clicked view and the position the row was bound with.
        holder.relatedItemBinding.llFreeTextRelatedItems.setOnClickListener {
            listItemClicked.onItemClicked(products, it, position)
        }
    }

    override fun getItemCount(): Int {
        return this.products.size
    }

    class SuggestionItemView(val relatedItemBinding: FreeTextRelatedItemBinding) :
        RecyclerView.ViewHolder(relatedItemBinding.root)
}
