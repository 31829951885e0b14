/*
 * Feeds a list of category names to a spinner and builds a fresh view on every call from one of
 * two layouts. The closed spinner shows only the name. Drop-down rows highlight the row whose
 * index equals MainActivity.selectedDropDownPosition, which the caller must keep current because
 * this adapter never writes it. A null list behaves as empty.
 */
package com.weldevik.modules

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.weldevik.R
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.ConstantsValues

class CategoryCustomAdapter(
    val category: List<String>?,
    val context: Context,
) : BaseAdapter(), SpinnerAdapter {

    override fun getCount(): Int {
        return category?.size ?: 0
    }

    override fun getItem(position: Int): Any {
        // A null list yields an empty string, and an index outside the list throws from List.get.
        return category?.get(position) ?: ""
    }

    /**
     * The position doubles as the id, so an item's id changes if the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new view is inflated on every call and convertView is ignored. The text view is the
        // layout's root, so the view returned is the inflated one.
        val view = View.inflate(context, R.layout.category_custom_adapter, null)
        val categoryName = view.findViewById<AppCompatTextView>(R.id.tv_category_name)!!
        categoryName.text = category?.get(position)

        return categoryName
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = View.inflate(context, R.layout.category_text_spinner_dropdown, null)
        val categoryName = view.findViewById<AppCompatTextView>(R.id.tv_category_dropdown_text)!!
        val categoryArrow = view.findViewById<AppCompatImageView>(R.id.iv_arrow)!!
        categoryName.text = category?.get(position)

        // Selection is read from static state on MainActivity when each row is built, so a change
        // shows only once the drop-down rows are rebuilt.
        if (MainActivity.selectedDropDownPosition == position) {
            categoryName.setTextColor(ContextCompat.getColor(context, R.color.dropDownSelectedTextColor))
            // Bold text and arrow only for this white-label company
            if (ConfigurationOperations.whiteLabelConfig(context).companyId() == ConstantsValues.C_ID_TEN_BOX) {
                categoryName.setTypeface(null, Typeface.BOLD)
                categoryArrow.visibility = View.VISIBLE
            }

        } else {
            // Unselected rows hide the arrow explicitly. The typeface is never reset to normal,
            // but each row is newly inflated, so no bold carries over from an earlier row.
            categoryName.setTextColor(ContextCompat.getColor(context, R.color.dropDownNormalTextColor))
            categoryArrow.visibility = View.GONE
        }

        return view
    }

}
