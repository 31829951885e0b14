/*
 * Feeds a list of category strings into a RecyclerView drop-down, one inflated row per string, and
 * reports row taps through the RecyclerviewCallbacks interface nested at the end. Each holder sets
 * its container's click listener once, when it is created. The click reads the holder's current
 * adapter position, so the string passed back matches the row even after the holder is reused.
 * Highlighting is decided in onBindViewHolder from MainActivity.selectedDropDownPosition.
 * selectedItem(position) records a position and asks the RecyclerView to rebind that one row.
 */
package com.weldevik.modules

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.ConstantsValues

class CouponCategoryCustomAdapter : RecyclerView.Adapter<CouponCategoryCustomAdapter.CouponCategoryViewHolder> {

    /**
     * Null until setOnClick is called; the safe call in the click listener drops taps made before
     * then.
     */
    var callback: RecyclerviewCallbacks<String>? = null
    private var selectedItem = -1
    val category: ArrayList<String>?
    val context: Context
    constructor(categoryList: ArrayList<String>?, mContext: Context) : super() {
        selectedItem = -1
        category = categoryList
        context = mContext
    }
    fun setOnClick(click: RecyclerviewCallbacks<String>) {
        this.callback = click
    }

    /**
     * notifyItemChanged rebinds only this position, so a row that was highlighted before keeps its
     * look until it is rebound for some other reason.
     */
    fun  selectedItem(position: Int) {
        selectedItem = position
        notifyItemChanged(position)
    }


    inner class CouponCategoryViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val mainContainer: LinearLayout
        val textView: AppCompatTextView
        val iconArrow:AppCompatImageView

        init {
            textView = item.findViewById(R.id.tv_category_dropdown_text)!!
            iconArrow=item.findViewById(R.id.iv_arrow)!!
            mainContainer = item.findViewById(R.id.ll_category_main_container)!!
            setClickListener(mainContainer)
        }

        private fun setClickListener(view: View) {
            view.setOnClickListener {
                // category is asserted non-null here. With a null list, getItemCount returns 0, so
                // no rows and no clicks can exist.
                callback?.onItemClick(it, absoluteAdapterPosition, category!![absoluteAdapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponCategoryViewHolder {
        return CouponCategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.coupon_category_drop_down, parent, false))
    }

    /**
     * A null list counts as empty and gives zero rows.
     */
    override fun getItemCount(): Int = category?.let { it.size } ?: 0
    override fun onBindViewHolder(holder: CouponCategoryViewHolder, position: Int) {
        // A null list falls back to an empty label, though a row is only bound when getItemCount
        // reported it.
        holder.textView.text = category?.get(position) ?: ""

        // The selected row gets the highlight colour. Bold text and the arrow are added only when
        // the white-label company id is 5540. The else branch resets colour, arrow and typeface for
        // recycled views.
        if(MainActivity.selectedDropDownPosition == position){
            holder.textView.setTextColor(ContextCompat.getColor(context,R.color.dropDownSelectedTextColor))
            if(ConfigurationOperations.whiteLabelConfig(context).companyId() == ConstantsValues.C_ID_TEN_BOX) {
                holder.textView.setTypeface(null, Typeface.BOLD)
                holder.iconArrow.visibility=View.VISIBLE
            }
        }else{
            holder.textView.setTextColor(ContextCompat.getColor(context,R.color.dropDownNormalTextColor))
            holder.textView.setTypeface(null, Typeface.NORMAL)
            holder.iconArrow.visibility=View.GONE
        }


    }
    override fun getItemId(position: Int) =  position.toLong()


    interface RecyclerviewCallbacks<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }
}
