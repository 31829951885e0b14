/*
 * Feeds a RecyclerView of search suggestions, where each entry is either a product row or a
 * section header, and ticks a product row's checkbox when a matching shopping list item id is
 * found. Callers replace, append or clear genericProducts through the list methods, and each of
 * these rebinds every row. Each bind of a product row launches a background lookup through
 * shoppingViewModel. The lookup is keyed by product id when the item has a price label and by name
 * otherwise. It then writes the result to the item and, on the main thread, to the checkbox if the
 * holder still shows that item.
 */
package com.weldevik.modules.product

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.SuggestionListItemBinding
import com.weldevik.models.GenericProductsModel
import com.weldevik.ui.swipelayout.RecyclerSwipeAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchSuggestionsAdapter(private val activity: Context, private val itemClickListener: ListItemClickListener, private val shoppingViewModel: ShoppingViewModel) : RecyclerSwipeAdapter<SearchSuggestionsAdapter.SuggestionItemView>() {

    /**
     * Backing list for every position; the click handlers and the background lookups all index
     * into this same list.
     */
    internal val genericProducts = ArrayList<GenericProductsModel>()
    private val parentJob = Job()
    /**
     * Lookups run on the IO dispatcher as children of parentJob, so cancelling parentJob would
     * stop any that are still running.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    class SuggestionItemView(val suggestionListItemBinding: SuggestionListItemBinding) : RecyclerView.ViewHolder(suggestionListItemBinding.root)

    fun clearList(){
        genericProducts.clear()
        notifyDataSetChanged()
    }

    /**
     * Copies the given elements into the adapter's own list instead of keeping the caller's list,
     * though the item objects themselves are shared.
     */
    fun updateList(genericProducts: ArrayList<GenericProductsModel>) {
        this.genericProducts.clear()
        this.genericProducts.addAll(genericProducts)
        notifyDataSetChanged()
    }

    /**
     * Appends without clearing, so any repeated elements in the input become separate rows.
     */
    fun addToList(genericProducts: ArrayList<GenericProductsModel>) {
        this.genericProducts.addAll(genericProducts)
        notifyDataSetChanged()
    }

    private fun updateSuggestionAddTickButtonUI(holder: SuggestionItemView, position: Int) {
        // The item is read before the coroutine starts, so the id and checked flag land on this
        // object even if the list changes meanwhile.
        val item = genericProducts[position]
        coroutineScope.launch(Dispatchers.IO) {
            item.shoppingListItemId = getShoppingListItemId(item.productId)

            withContext(Dispatchers.Main){
                // The checkbox is only touched while the holder still shows this item.
                val stillBound = holder.adapterPosition == position && genericProducts.getOrNull(position) === item
                // A positive id means a matching list item exists; zero, which is also used when
                // the observer field is null, unchecks the item.
                if (item.shoppingListItemId > 0) {
                    item.checked = true
                    if (stillBound) holder.suggestionListItemBinding.cbSuggestionListItem.isChecked = true
                } else {
                    item.checked = false
                    if (stillBound) holder.suggestionListItemBinding.cbSuggestionListItem.isChecked = false
                }
            }
        }
    }

    private fun updateSuggestionAddTickButtonUIByFreeText(holder: SuggestionItemView, position: Int) {
        val item = genericProducts[position]
        coroutineScope.launch(Dispatchers.IO) {
            item.shoppingListItemId = getShoppingListItemIdByFreeText(item.name?:"")

            withContext(Dispatchers.Main){
                // As above, the checkbox is only touched while the holder still shows this item.
                val stillBound = holder.adapterPosition == position && genericProducts.getOrNull(position) === item
                if (item.shoppingListItemId > 0) {
                    item.checked = true
                    if (stillBound) holder.suggestionListItemBinding.cbSuggestionListItem.isChecked = true
                } else {
                    item.checked = false
                    if (stillBound) holder.suggestionListItemBinding.cbSuggestionListItem.isChecked = false
                }
            }
        }
    }

    fun getShoppingListItemId(productId: Long): Long {
        // Locking on the view model keeps the request and the read of the shared
        // shoppingListIDByProdObserver field together, so the other lookup in this adapter, which
        // reads the same field under the same lock, cannot run between them.
        synchronized(shoppingViewModel) {
            shoppingViewModel.getShoppingListIdByProduct(productId)
            return shoppingViewModel.shoppingListIDByProdObserver ?: 0L
        }
    }

    private fun getShoppingListItemIdByFreeText(freeText: String): Long {
        synchronized(shoppingViewModel) {
            // Apostrophes are stripped from the text before the lookup
            if (freeText.contains("'")){
                shoppingViewModel.getShoppingListIdByFreeText(freeText.replace("'",""))
            }else {
                shoppingViewModel.getShoppingListIdByFreeText(freeText)
            }

            return shoppingViewModel.shoppingListIDByProdObserver ?: 0L
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionItemView {
        val suggestionListItemBinding = SuggestionListItemBinding.inflate(LayoutInflater.from(activity), parent, false)
        return SuggestionItemView(suggestionListItemBinding)
    }

    override fun onBindViewHolder(viewHolder: SuggestionItemView, position: Int) {
        val suggestionItem = genericProducts[position]

        with(viewHolder.suggestionListItemBinding) {
            // sectionTitle must be non-null here or the !! throws; an empty title makes this a
            // product row.
            if (suggestionItem.sectionTitle!!.isEmpty()){
                tvSuggestionListItemSection.visibility = View.GONE
                llSuggestionListItem.visibility =  View.VISIBLE
                // With a price label, the title gets a coloured label and the lookup goes by
                // product id; without one, the plain name is shown and the lookup goes by name.
                if (suggestionItem.priceLabel != null && suggestionItem.priceLabel!!.isNotEmpty()) {
                    val sentence = SpannableStringBuilder().append(suggestionItem.name).append(" ").append(suggestionItem.priceLabel?:"")
                    // The span starts after the name and its space: for name "Milk" and label "2
                    // kg", the text "Milk 2 kg" has length 9, so characters 5 to 9, the label,
                    // take highlight_color.
                    sentence.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity.applicationContext, R.color.highlight_color)), (suggestionItem.name?:"").length + 1, sentence.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvSuggestionListItemTitle.text = sentence
                    updateSuggestionAddTickButtonUI(viewHolder, position)
                }else{
                    tvSuggestionListItemTitle.text = suggestionItem.name
                    updateSuggestionAddTickButtonUIByFreeText(viewHolder, position)
                }
            }else{
                // This is a header entry, so the section title is shown and the product row is
                // hidden, unless the item also has a non-blank price label; in that case the row
                // is shown and filled as a product row.
                tvSuggestionListItemSection.text = suggestionItem.sectionTitle.toString()
                tvSuggestionListItemSection.visibility = View.VISIBLE
                llSuggestionListItem.visibility =  View.GONE
                if (suggestionItem.priceLabel != null && suggestionItem.priceLabel!!.isNotBlank()) {
                    llSuggestionListItem.visibility =  View.VISIBLE
                    val sentence = SpannableStringBuilder().append(suggestionItem.name).append(" ").append(suggestionItem.priceLabel?:"")
                    sentence.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity.applicationContext, R.color.highlight_color)), (suggestionItem.name?:"").length + 1, sentence.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvSuggestionListItemTitle.text = sentence
                    updateSuggestionAddTickButtonUI(viewHolder, position)
                }
            }

            // Sets the box from the stored flag at once; the lookup launched above may change it
            // when it finishes.
            cbSuggestionListItem.isChecked = suggestionItem.checked
            // Taps on the checkbox are routed to the row handler, so both follow one rule.
            cbSuggestionListItem.setOnClickListener {
                llSuggestionListItem.performClick()
            }

            llSuggestionListItem.setOnClickListener {
                // Only an unchecked item reacts: it is checked locally and then reported, using
                // the position captured at bind time. Tapping a checked row does nothing, so this
                // handler never unchecks.
                if (!suggestionItem.checked){
                    genericProducts[position].checked = true
                    cbSuggestionListItem.isChecked = true
                    itemClickListener.onItemClicked(suggestionItem, cbSuggestionListItem, position)
                }
            }
        }
    }

    override fun getItemCount() = genericProducts.size

    /**
     * Returns 0 for every position.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return 0
    }
}
