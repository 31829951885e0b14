/*
 * Feeds suggestion rows to a list view from its own list instead of ArrayAdapter's storage, so
 * getCount and getItem both read genericProducts. Rows with a non-empty sectionTitle render as
 * section headers, and the rest show the name, optionally with a highlighted price label, plus a
 * checkbox. Tapping the row or the checkbox checks an unchecked item and reports it to the
 * listener, and nothing in this class unchecks it.
 */
package com.weldevik.modules.product

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.weldevik.R
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.SuggestionListItemBinding
import com.weldevik.models.GenericProductsModel

class SuggestionsAdapter(
    private val activity: Context,
    private val itemClickListener: ListItemClickListener
) : ArrayAdapter<GenericProductsModel>(activity, 0) {

    /**
     * Backing list for the adapter. The super constructor gets no objects, so ArrayAdapter's own
     * storage stays empty and unused.
     */
    private val genericProducts = ArrayList<GenericProductsModel>()

    fun clearList() {
        genericProducts.clear()
        notifyDataSetChanged()
    }

    /**
     * Copies the given elements, so later changes to the caller's list don't show until the next
     * update.
     */
    fun updateList(genericProducts: ArrayList<GenericProductsModel>) {
        this.genericProducts.clear()
        this.genericProducts.addAll(genericProducts)
        notifyDataSetChanged()
    }

    fun addToList(genericProducts: ArrayList<GenericProductsModel>) {
        this.genericProducts.addAll(genericProducts)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return genericProducts.size
    }

    override fun getItem(position: Int): GenericProductsModel {
        return genericProducts[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val itemModel = getItem(position)

        // convertView is ignored, so a fresh row is inflated on every call.
        val binding = SuggestionListItemBinding.inflate(LayoutInflater.from(context), parent, false)

        if (itemModel.sectionTitle.isEmpty()){
            binding.tvSuggestionListItemSection.visibility = View.GONE
            binding.llSuggestionListItem.visibility = View.VISIBLE
            if (itemModel.priceLabel.isNullOrEmpty()){
                binding.tvSuggestionListItemTitle.text = itemModel.name

            }else{
                // Name followed by the price label, with the price label highlighted
                val text = SpannableStringBuilder()
                text.append(itemModel.name?:"").append(" ").append(itemModel.priceLabel?:"")
                // The span starts after the name plus one space, so name "Bolt" (4) and label "$2"
                // give a span from 5 to 7 that covers only the label.
                text.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity.applicationContext, R.color.highlight_color)), (itemModel.name?:"").length + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvSuggestionListItemTitle.text = text            }
        }else{
            binding.tvSuggestionListItemSection.text = itemModel.sectionTitle
            binding.tvSuggestionListItemSection.visibility = View.VISIBLE
            binding.llSuggestionListItem.visibility = View.GONE
        }

        binding.cbSuggestionListItem.isChecked = itemModel.checked

        // Forwards checkbox taps to the row so both go through one handler.
        binding.cbSuggestionListItem.setOnClickListener {
            binding.llSuggestionListItem.performClick()
        }

        binding.llSuggestionListItem.setOnClickListener {
            // Taps on an already checked item do nothing, and writing to the model keeps the
            // checked state when the row is re-inflated.
            if (!itemModel.checked){
                genericProducts[position].checked = true
                binding.cbSuggestionListItem.isChecked = true
                itemClickListener.onItemClicked(itemModel, binding.cbSuggestionListItem, position)
            }
        }


        return binding.root
    }

}
