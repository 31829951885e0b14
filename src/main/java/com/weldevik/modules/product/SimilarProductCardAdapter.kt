/*
 * Binds a list of similar products to cards, with ProductHelper.loadSimilarProduct filling each
 * card from its ProductModel. Each card gets a click handler that passes the product, the clicked
 * view and the position to itemClickListener. The adapter shows the list it was given as it is, so
 * the list's size is the item count.
 */
package com.weldevik.modules.product

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.SimilarProductCardLayoutBinding
import com.weldevik.models.ProductModel

class SimilarProductCardAdapter(private val products: ArrayList<ProductModel>, private val context: Context, private val itemClickListener: ListItemClicked) : RecyclerView.Adapter<SimilarProductCardAdapter.SimilarProductView>() {

    class SimilarProductView(val productCardBinding: SimilarProductCardLayoutBinding) : RecyclerView.ViewHolder(productCardBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarProductView {
        val productCardBinding = SimilarProductCardLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return SimilarProductView(productCardBinding)
    }

    override fun onBindViewHolder(holder: SimilarProductView, position: Int) {
        with(holder.productCardBinding){
            val product = products[position]
            ProductHelper.loadSimilarProduct(holder.productCardBinding, product)
            // The lambda captures the product and position of this bind, so a recycled card gets a
            // new handler on its next bind.
            setOnClick { view ->
                itemClickListener.onItemClicked(product, view, position)
            }
        }
    }

    override fun getItemCount() = products.size
}
