/*
 * Shows search suggestions as list rows, with each title built as an HTML string and rendered
 * through HtmlCompat. getCount and getItem read the private databaseProducts list rather than the
 * ArrayAdapter's own storage, so rows come only from setProducts. A tap on a row or its checkbox
 * marks an unchecked item as checked, refreshes the list and reports the item to the listener. The
 * productType decides the extras: a price label for GENERIC, and for ETL_PRODUCT a category line
 * with the checkbox and section header hidden.
 */
package com.weldevik.modules.search

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.Filterable
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.weldevik.R
import com.weldevik.models.DatabaseProductModel
import com.weldevik.variable.ProductType

class SearchSuggestionListAdapter(
    activity: Activity,
    private val productType: ProductType,
    private val listClickListener: SuggestionsListClickListener?
) : ArrayAdapter<DatabaseProductModel>(activity.applicationContext, 0), Filterable {

    private val databaseProducts: ArrayList<DatabaseProductModel> = ArrayList()


    /**
     * With keepOld true the new products are appended, so passing the same items twice duplicates
     * them. A null list throws here. Nothing is redrawn until the caller notifies the adapter.
     */
    fun setProducts(products: ArrayList<DatabaseProductModel>?, keepOld: Boolean) {
        if (!keepOld) {
            databaseProducts.clear()
        }
        databaseProducts.addAll(products!!)
    }

    override fun getCount(): Int {
        return databaseProducts.size
    }

    override fun getItem(i: Int): DatabaseProductModel {
        return databaseProducts[i]
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var resultView = view
        // A recycled row is reused as it is, so every visibility and text below must be set again
        // on each bind.
        if (view == null)
            resultView = inflater.inflate(R.layout.suggestions_list_item_layout, null)

        val currentItem = databaseProducts[i]
        val suggestionTitle: TextView? =
            resultView?.findViewById<TextView>(R.id.suggestions_list_item_title)
        val suggestionSectionName: TextView? =
            resultView?.findViewById<TextView>(R.id.suggestions_list_item_section_name)
        val suggestionCheckBox: CheckBox? =
            resultView?.findViewById<CheckBox>(R.id.suggestions_list_item_check_box)
        if (currentItem.titleOn) {
            suggestionSectionName?.visibility = View.VISIBLE
            suggestionSectionName?.text = currentItem.section
        } else
            suggestionSectionName?.visibility = View.GONE

        // Set visible on every bind because an ETL_PRODUCT bind may have hidden it on this
        // recycled view.
        suggestionCheckBox?.visibility = View.VISIBLE
        suggestionCheckBox?.isChecked = currentItem.isChecked

        var itemTitle: String? = currentItem.name

        // Generic products show their price label next to the name
        if (ProductType.GENERIC == productType && currentItem.product?.priceLabel != null && currentItem.product!!.priceLabel!!.trim()
                .isNotEmpty()
        ) {
            itemTitle += "  <font color=\"#BD10E0\">" + currentItem?.product!!.priceLabel + "</font>"
        }

        if (ProductType.ETL_PRODUCT == productType) {
            suggestionCheckBox?.visibility = View.GONE
            suggestionSectionName?.visibility = View.GONE
            suggestionCheckBox?.isEnabled = false
            if (currentItem.product?.merchandiseCategoryName != null) {
                // Blank names and the text "null" in any letter case add no category line.
                if (currentItem.product!!.merchandiseCategoryName!!.trim().isNotEmpty()
                    && !"null".equals(currentItem.product!!.merchandiseCategoryName, true)
                ) {
                    itemTitle += "<br/>" + "<font color=\"#00B04C\">in&nbsp;" + currentItem?.product!!.merchandiseCategoryName + "</font>"
                }
            }
        }
        suggestionTitle?.text =
            HtmlCompat.fromHtml(itemTitle!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Both listeners capture this bind's item and position, and the next bind of the view
        // replaces them.
        resultView?.setOnClickListener {
            clicked(currentItem, i, suggestionCheckBox!!)
        }
        suggestionCheckBox?.setOnClickListener {
            clicked(currentItem, i, suggestionCheckBox!!)
        }
        return resultView!!
    }


    @Throws(IndexOutOfBoundsException::class)
    private fun clicked(databaseProduct: DatabaseProductModel, i: Int, checkBox: CheckBox) {
        // Checking only goes one way. An unchecked item becomes checked, while a tap on a checked
        // item does not uncheck it and instead sets the checkbox back to checked.
        if (!databaseProducts[i].isChecked) {
            databaseProducts[i].isChecked = !databaseProducts[i].isChecked

            // Redraws first, so the row shows as checked before the listener receives the item.
            notifyDataSetChanged()
            listClickListener?.onSuggestionItemClicked(databaseProduct, i)
        } else {
            checkBox.isChecked = true
            checkBox.isEnabled = true
        }
    }

    interface SuggestionsListClickListener {
        fun onSuggestionItemClicked(feedData: DatabaseProductModel?, position: Int)
    }
}
