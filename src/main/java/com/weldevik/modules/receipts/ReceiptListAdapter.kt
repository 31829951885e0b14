/*
 * Binds a mixed list of month headers and transaction rows into a RecyclerView. getItemViewType
 * reads each item's type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the item at that position to ReceiptHeaderItem or ReceiptRowItem and fills the holder. A
 * header shows a month and year with a total, and a row shows store name, reformatted timestamp
 * and amount, handing clicks to the optional listener. Both date helpers return an empty string
 * when parsing fails, so a bad date leaves the text blank.
 */
package com.weldevik.modules.receipts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.models.TransactionModel
import com.weldevik.utils.ConfigurationOperations

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * [ReceiptListAdapter] is adapter for receipt list
 */
class ReceiptListAdapter(
    private val itemArrayList: ArrayList<ReceiptListItem>?,
    private val context: Context,
    private val receiptListClickListener: ReceiptListClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * [ReceiptViewHolder]  view holder
     */
    class ReceiptViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once when the holder is created, so repeated binds of a recycled row
         * reuse these references.
         */
        val tvStoreName: AppCompatTextView = itemView.findViewById(R.id.tv_store_name)
        val tvTransactionDateTime: AppCompatTextView = itemView.findViewById(R.id.tv_transaction_date)
        val tvCost: AppCompatTextView = itemView.findViewById(R.id.tv_cost)
        val llMainLayoutRow: LinearLayout = itemView.findViewById(R.id.ll_row_receipt)

    }

    /**
     * [HeaderViewHolder] for Header Item
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvHeaderDate: AppCompatTextView = itemView.findViewById(R.id.tv_header_date)
        val tvTotalCost: AppCompatTextView = itemView.findViewById(R.id.tv_total_cost)
        val rlReceiptMainHeader: RelativeLayout = itemView.findViewById(R.id.rl_receipt_header_main)

    }

    /**
     * viewType is the value getItemViewType returned, so each item's type picks the layout;
     * inflating with attachToRoot false lets RecyclerView attach the view itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val holder: RecyclerView.ViewHolder?
        when (viewType) {
            ReceiptListItem.TYPE_HEADER -> {
                val view = layoutInflater.inflate(R.layout.layout_my_receipt_adapter_header, viewGroup, false)
                holder = HeaderViewHolder(view)
            }
            ReceiptListItem.TYPE_ROW -> {
                val view = layoutInflater.inflate(R.layout.layout_my_receipt_adapter_row, viewGroup, false)
                holder = ReceiptViewHolder(view)
            }
            else -> holder = null
        }
        return holder!!
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            ReceiptListItem.TYPE_HEADER -> {
                // The cast relies on every item whose type is TYPE_HEADER being a
                // ReceiptHeaderItem.
                val item = itemArrayList!![position] as ReceiptHeaderItem
                val holder = viewHolder as HeaderViewHolder
                // item.date is parsed as year-month and shown as the abbreviated English month
                // name, a comma and the four-digit year.
                holder.tvHeaderDate.text = getMonthNameAndYear(item.date)
                // The currency prefix comes from resources and the amount always has two decimals,
                // so 12.5 shows as 12.50; String.format uses the default locale, so the decimal
                // separator follows it.
                holder.tvTotalCost.text = context.resources.getString(R.string.total_dollor) + String.format(
                    "%.2f",
                    item.totalCost!!.toDouble()
                )
                // When the white-label config enables the V4 menu, the header takes the button and
                // link color; otherwise it keeps the layout's background.
                if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
                    holder.rlReceiptMainHeader.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.buttonsAndLinksBackgroundColor
                        )
                    )
                }
            }
            ReceiptListItem.TYPE_ROW -> {
                val item = itemArrayList!![position] as ReceiptRowItem
                val holder = viewHolder as ReceiptViewHolder
                // The row item's transaction must be set before binding, because every access here
                // uses !!.
                holder.tvStoreName.text = item.transaction!!.storeName

                holder.tvTransactionDateTime.text = getDateWithTime(item.transaction!!.startDateTime)
                holder.tvCost.text = context.resources.getString(R.string.total_dollor) + String.format(
                    "%.2f",
                    item.transaction!!.totalAmount
                )
                // Setting the listener on each bind replaces the old one, so a recycled row
                // reports its current transaction and the position it was bound at.
                holder.llMainLayoutRow.setOnClickListener { v ->
                    receiptListClickListener?.onItemClicked(
                        item.transaction,
                        position, v
                    )
                }
            }
        }
    }

    /**
     * This function is used to get the view item type
     */
    override fun getItemViewType(position: Int): Int {
        // The list must be non-null whenever RecyclerView asks for a type, which holds because
        // getItemCount reports zero for a null list.
        return itemArrayList!![position].type
    }

    /**
     * This function is used to get the item count
     */
    override fun getItemCount(): Int {
        // A null list counts as empty, so nothing is created or bound.
        return itemArrayList?.size ?: 0
    }

    /**
     * [ReceiptListClickListener] for Receipt row click
     */
    interface ReceiptListClickListener {
        /**
         * This function is used for row click
         */
        fun onItemClicked(
            transactionModel: TransactionModel?,
            position: Int,
            view: View?
        )
    }

    /**
     * This function is used for converting date string
     * Returns the String in format MMM, yyyy
     */
    private fun getMonthNameAndYear(dateFmt: String): String {
        return try {
            val sdf1 = SimpleDateFormat("yyyy-MM")
            val sdf2 = SimpleDateFormat("MMM, yyyy", Locale.ENGLISH)
            // Any parse failure, including a null result or text not starting as year-month, lands
            // in the catch and yields an empty string.
            val date: Date = sdf1.parse(dateFmt)
            sdf2.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * This function is used for converting date time string
     * Returns the String in format dd MMM yyyy, hh:mm a
     */
    private fun getDateWithTime(dateFmt: String?): String {
        return try {
            if (dateFmt == null) return ""
            // The timestamp is split at T and rejoined with a space to match the yyyy-MM-dd
            // HH:mm:ss pattern; input without a T makes splits[1] throw, which returns an empty
            // string.
            val splits = dateFmt.split("T".toRegex()).toTypedArray()
            val data: String = splits[0] + " " + splits[1]
            // hh with a gives a 12-hour clock, so a 14:05 start shows as 02:05 PM.
            val sdf2 = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH)
            val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // parse reads from the start and ignores trailing text, so fractional seconds or a
            // zone suffix after the seconds are dropped, and the time is read in the default time
            // zone.
            val date: Date = sdf1.parse(data)
            sdf2.format(date)
        } catch (e: Exception) {
            ""
        }
    }
}
