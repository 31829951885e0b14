/*
 * Binds wallet balance entries to rows showing an expiry date and a dollar amount, tinting every
 * other row. Each date goes through calculateDateFormat, which keeps only the calendar day and
 * reformats it. A failure during binding is printed and leaves the row as it was. The init block
 * prepares AppPreferences and reads the stored customer once.
 */
package com.weldevik.modules.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.models.CustomerModel
import com.weldevik.models.WalletBalanceDetailsModel
import com.weldevik.storage.preferences.AppPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BalanceExpiryListAdapter(
    private val itemArrayList: ArrayList<WalletBalanceDetailsModel>?,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned once in the init block from AppPreferences.
     */
    private val customer: CustomerModel?
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.layout_wallet_expiry_item_adapter, viewGroup, false
        )
        return BalanceExpiryViewHolder(view)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // A bad cast or formatting error is printed, and the row keeps whatever text and
        // background it showed before.
        try {
            val model = itemArrayList!![position]
            val holder = viewHolder as BalanceExpiryViewHolder
            // A null expiration becomes "", which calculateDateFormat turns into an empty label.
            holder.tvExpiryDate.text = calculateDateFormat(model.walletExpirationTs ?: "").lowercase(Locale.getDefault());
            holder.tvExpiryPirce.text = String.format("$%.2f", model.walletValue)

            // Odd positions get the tint, and even ones get back the background captured when the
            // holder was created. The else branch matters because a holder tinted at position 3
            // can be recycled and rebound at position 4.
            if (position % 2 != 0) {
                holder.rlBalanceExpiryMainLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.search_bar_background
                    )
                )
            } else {
                holder.rlBalanceExpiryMainLayout.background = holder.defaultBackground
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBindViewHolder never indexes into it.
        return itemArrayList?.size ?: 0
    }

    class BalanceExpiryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvExpiryPirce: AppCompatTextView = itemView.findViewById(R.id.tv_expiry_price)
        val tvExpiryDate : AppCompatTextView = itemView.findViewById(R.id.tv_expiry_date)
        val rlBalanceExpiryMainLayout : RelativeLayout = itemView.findViewById(R.id.rl_balance_expiry_main_layout)
        /**
         * Captured from the freshly inflated layout before any tint is applied, so even rows can
         * restore it.
         */
        val defaultBackground = rlBalanceExpiryMainLayout.background
    }

    init {
        //Get Customer Data from AppPreference
        AppPreferences.initialize(context)
        customer = AppPreferences.customer
    }





    /**
     * Returns "" for empty or unparseable input, because the parse exception falls into the empty
     * catch. For input containing "T", only the text before the first "T" is parsed as yyyy-MM-dd.
     * The time of day is therefore dropped and always prints as 12:00 AM, which the caller
     * lowercases to "12:00 am".
     */
    private fun calculateDateFormat(dateFmt: String): String {
        var convertedDateText = ""
        try {
            var stringArray: Array<String>? = null
            if (dateFmt.contains("T")) {
                stringArray = dateFmt.split("T").toTypedArray()
            }

            var orderFormat: String = "M/d/yy h:mm aa"
            var expectedFormat: SimpleDateFormat = SimpleDateFormat(
                orderFormat,
                Locale.ENGLISH
            )

            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            var date: Date? = null
            if (dateFmt.contains("T")) {
                date = inputFormat.parse(stringArray!![0])
            } else {
                date = inputFormat.parse(dateFmt)
            }


            if (date != null) {
                convertedDateText = expectedFormat.format(date)
            }
            return convertedDateText
        } catch (e: Exception) {
        }
        return ""
    }



}
