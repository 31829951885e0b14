/*
 * Binds a nullable list of wallet balance entries into a RecyclerView, with one inflated row per
 * entry. Each bind fills the row's text from the entry and hides the store and coupon lines for
 * redeemed entries. It colours the amount by its sign and reformats the stored timestamp through
 * calculateDateFormat. Row taps are forwarded to the optional WalletListClickListener with the
 * entry and its current adapter position. The customer is read from AppPreferences once, at
 * construction, after the preferences are initialized with the given context.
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
import com.weldevik.models.WalletBalanceModel
import com.weldevik.storage.preferences.AppPreferences

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class BalanceListAdapter(
    private val itemArrayList: ArrayList<WalletBalanceModel>?,
    private val context: Context,
    private val walletListClickListener: WalletListClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned once in init and never refreshed afterwards.
     */
    private val customer: CustomerModel?

    init {
        AppPreferences.initialize(context)
        customer = AppPreferences.customer
    }

    /**
     * Holds the row's views, looked up once per inflated row so later binds reuse them.
     */
    class BalanceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvBalanceInfo: AppCompatTextView = itemView.findViewById(R.id.tv_balance_info)
        val tvBalanceStoreAddr: AppCompatTextView = itemView.findViewById(R.id.tv_balance_store_addr)
        val tvBalanceCouponDesh: AppCompatTextView = itemView.findViewById(R.id.tv_balance_coupon_desc)
        val tvBlalance: AppCompatTextView = itemView.findViewById(R.id.tv_balance)
        val tvBalanceDateTime: AppCompatTextView = itemView.findViewById(R.id.tv_balance_date_time)
        val rlBalanceMainLayout: RelativeLayout = itemView.findViewById(R.id.rl_balance_main_layout)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val v =
            inflater.inflate(R.layout.layout_wallet_balance_item_adapter, viewGroup, false)
        return BalanceViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The entry is fetched by the holder's absolute adapter position, not the position
        // argument. The !! holds because getItemCount reports zero rows for a null list, so no row
        // is ever bound then.
        val model: WalletBalanceModel = itemArrayList!![viewHolder.getAbsoluteAdapterPosition()]
        val holder = viewHolder as BalanceViewHolder

        try {
            // set values
            holder.tvBalanceInfo.text = model.walletInfo

            // The match ignores case, so "redeemed" or "REDEEMED" also hides the store and
            // description lines.
            if ("Redeemed".equals(model.walletInfo, ignoreCase = true)) {
                holder.tvBalanceStoreAddr.visibility = View.GONE
                holder.tvBalanceCouponDesh.visibility = View.GONE
            } else {
                // A null or empty coupon title or description falls back to an empty string before
                // it is shown.
                var storeLine = ""
                if (model.couponTitle != null && model.couponTitle!!.isNotEmpty()) {
                    storeLine = model.couponTitle as String
                }
                var desc = ""
                if (model.couponDescription != null && model.couponDescription!!.isNotEmpty()) {
                    desc = model.couponDescription as String
                }

                holder.tvBalanceStoreAddr.text = storeLine
                holder.tvBalanceCouponDesh.text = desc

                // Visibility is set back explicitly because a recycled holder may have been hidden
                // by an earlier redeemed entry.
                holder.tvBalanceStoreAddr.visibility = View.VISIBLE
                holder.tvBalanceCouponDesh.visibility = View.VISIBLE
            }
            if (model.amount > 0) {
                // A literal dollar sign is prefixed to two decimals, so 12.5 shows as "$12.50".
                holder.tvBlalance.text = String.format("$%.2f", model.amount)
                holder.tvBlalance.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.successColor
                    )
                )
            }

            if (model.amount < 0) {
                // A negative amount keeps its minus after the dollar sign, so -3.2 shows as
                // "$-3.20", drawn in the delete colour.
                holder.tvBlalance.text = String.format("$%.2f", model.amount)
                holder.tvBlalance.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.shopping_list_action_delete_background
                    )
                )

                holder.tvBalanceInfo.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.textPrimary
                    )
                )
            }
            // The formatted time is lowercased, so its AM/PM marker shows as am/pm. An unparseable
            // timestamp gives an empty line.
            holder.tvBalanceDateTime
                .setText(calculateDateFormat(model.walletTransactionStoreTS).lowercase(Locale.getDefault()))
        } catch (e: java.lang.Exception) {
            // A failure while filling the row is logged and the remaining fields are skipped. The
            // click listener below is still attached.
            e.printStackTrace()
        }
        // The position is read again at click time, so the callback gets the row's current place
        // rather than its bind-time place.
        holder.rlBalanceMainLayout.setOnClickListener(View.OnClickListener { v ->
            if (walletListClickListener != null) {
                walletListClickListener.onItemClicked(
                    model, viewHolder.getAbsoluteAdapterPosition(), v
                )
            }
        })
    }

    override fun getItemCount(): Int {
        return if (itemArrayList != null) itemArrayList.size else 0
    }

    // Converts a server timestamp (with or without milliseconds) to display form; empty on failure
    private fun calculateDateFormat(dateFmt: String?): String {
        var startDate = ""
        try {
            // Output pattern: month/day/two-digit year with a 12-hour clock and an AM/PM marker.
            val sdf = SimpleDateFormat("M/d/yy h:mm aa", Locale.ENGLISH)

            val sdf2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

            // A dot is taken to mean fractional seconds, which selects the millisecond pattern. A
            // null input throws at !!, is caught, and yields an empty string.
            if (dateFmt!!.contains(".")) {
                val sdf3 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH)
                val spStartTS = sdf3.parse(dateFmt)
                startDate = if (spStartTS != null) sdf.format(spStartTS) else ""
            } else {
                val spStartTS = sdf2.parse(dateFmt)

                startDate = if (spStartTS != null) sdf.format(spStartTS) else ""
            }
        } catch (exception: java.lang.Exception) {
        }
        return startDate
    }

    /**
     * Callback for row taps, receiving the bound entry, its current absolute position and the
     * tapped view.
     */
    interface WalletListClickListener {
        fun onItemClicked(walletBalanceBean: WalletBalanceModel?, position: Int, view: View?)
    }
}
