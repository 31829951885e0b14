/*
 * Lists stores in a RecyclerView for selection and filters them by a search keyword. The adapter
 * shows and changes the caller's storeList in place. stores holds a copy taken at construction,
 * and every filter pass rebuilds storeList from that copy. Each bound row sends taps on its card
 * or its select button to the OnStoreItemClicked callback, along with that row's store.
 */
package com.weldevik.modules.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.databinding.StoreListItemLayoutBinding
import com.weldevik.models.StoreModel
import com.weldevik.modules.settings.store.StoresListAdapter

class StoresSelectorAdapter(
        private val storeList: ArrayList<StoreModel>,
        private val itemClickListener: OnStoreItemClicked,
        private val context: Context,
) : RecyclerView.Adapter<StoresSelectorAdapter.MyViewHolder>() {
    /**
     * Full snapshot of the stores. Filtering never changes it, so clearing the keyword brings
     * every store back.
     */
    private var stores: ArrayList<StoreModel>? = null

    init {
        stores = ArrayList(storeList)
    }

    /**
     * Clears storeList and refills it from the snapshot. A null or blank keyword restores all
     * stores. Otherwise the keyword loses leading and trailing whitespace and control characters
     * ("  oak " becomes "oak"), and each store that StoresListAdapter.storeMatched accepts is kept
     * in snapshot order.
     */
    fun filterStores(searchKeyword: String?) {
        storeList.clear()
        if (searchKeyword == null || searchKeyword.trim { it <= ' ' }.isEmpty()) {
            if (stores != null) {
                storeList.addAll(stores!!)
            }
            notifyDataSetChanged()
            return
        }
        val trimmedSStore = searchKeyword.trim { it <= ' ' }
        if (stores != null) {
            for (store in stores!!) {
                if (StoresListAdapter.storeMatched(trimmedSStore, store)) storeList.add(store)
            }
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(StoreListItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Holders are reused, so the check icon, its visibility and the id label are reset on
        // every bind.
        holder.storeListItemLayoutBinding.checkedItem.setImageResource(R.drawable.ic_circle_outline)
        holder.storeListItemLayoutBinding.checkedItem.visibility = View.GONE
        holder.storeListItemLayoutBinding.browseStoreId.visibility = View.GONE
        val store = storeList[position]
        holder.storeListItemLayoutBinding.storeListItemName.text = store.appTitle1 + "\n" + store.appTitle2
        // For distance specific
        if (store.distance > 0) {
            holder.storeListItemLayoutBinding.storeListItemDistance.text = store.distance.toString() + " " + context.resources.getString(R.string.miles)
        } else
            holder.storeListItemLayoutBinding.storeListItemDistance.text = ""

        // The card and the select button both carry the adapter position as their tag.
        holder.storeListItemLayoutBinding.storeListItemCard.tag = position
        holder.storeListItemLayoutBinding.storeListItemSetButton.tag = position
        // Horizontal padding is the sum of two dimensions, while vertical padding uses one.
        val horizontalPadding = context.resources.getDimensionPixelOffset(R.dimen.actionBar_size_half) + context.resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin_half_half)
        val verticalPadding = context.resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin_half)
        holder.storeListItemLayoutBinding.storeListItemSetButton.text = context.resources.getText(R.string.select)
        holder.storeListItemLayoutBinding.storeListItemSetButton.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        holder.storeListItemLayoutBinding.storeListItemSetButton.setOnClickListener { v: View? -> itemClickListener.onStoreClicked(store, v) }
        holder.storeListItemLayoutBinding.storeListItemCard.setOnClickListener { v: View? -> itemClickListener.onStoreClicked(store, v) }
        holder.storeListItemLayoutBinding.storeListItemSetButton.setBackgroundColor(ContextCompat.getColor(context, R.color.buttonsAndLinksBackgroundColor))
    }

    override fun getItemCount(): Int {
        return storeList.size
    }

    class MyViewHolder(val storeListItemLayoutBinding: StoreListItemLayoutBinding) : RecyclerView.ViewHolder(storeListItemLayoutBinding.root) {

    }

    interface OnStoreItemClicked {
        fun onStoreClicked(store: StoreModel?, view: View?)
    }
}
