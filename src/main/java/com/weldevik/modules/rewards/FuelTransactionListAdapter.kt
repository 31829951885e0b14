/*
 * Binds a nullable list of account transactions to striped rows. Each row shows the earned value
 * with a unit suffix and an expiry line. The expiry line switches between the expiring-soon label
 * in the error colour and the normal label in the primary text colour. A null list shows no rows.
 */
package com.weldevik.modules.rewards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.models.AccountTransactionModel
import com.google.android.material.textview.MaterialTextView

class FuelTransactionListAdapter(
    private val context: Context,
    private val accountTransactions: ArrayList<AccountTransactionModel>?,
    private val unitText: String
) : RecyclerView.Adapter<FuelTransactionListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fuel_transaction_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // adapterPosition is the holder's current position. It normally matches position during
        // binding, and the stripe colour is also based on it.
        val index = holder.adapterPosition

        // The non-null assertion is only reached when the list is non-null, because getItemCount
        // returns 0 for a null list.
        val accountTransactionItem = accountTransactions!![index]

        // Account Transaction
        holder.titleText.text = String.format("%s %s", accountTransactionItem.earnValue(), unitText)

        // Expire Date
        if (accountTransactionItem.isExpiring()) {
            // The label goes on the first line and the expiry date on the second.
            holder.dateText.text = String.format("%s\n%s",
                context.resources.getString(R.string.expiring_soon), accountTransactionItem.expiryDate())
            holder.dateText.setTextColor(ContextCompat.getColor(context, R.color.errorColor))
        } else {
            holder.dateText.text = String.format("%s\n%s",
                context.resources.getString(R.string.expires), accountTransactionItem.expiryDate())
            holder.dateText.setTextColor(ContextCompat.getColor(context,
                R.color.textPrimaryLight))
        }

        // Index 0, 2, 4 gets the grey background and 1, 3, 5 gets white. Both branches set a
        // colour because recycled holders keep the previous row's colour.
        if (index % 2 == 0) {
            holder.mainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_color_e5))
        } else {
            holder.mainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    override fun getItemCount(): Int = accountTransactions?.size ?: 0

    /**
     * Looks up the three views once per holder so onBindViewHolder does not search for them again.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleText: MaterialTextView = view.findViewById(R.id.fuel_transaction_item_name)
        var dateText: MaterialTextView = view.findViewById(R.id.fuel_transaction_item_date)
        var mainLayout: LinearLayout = view.findViewById(R.id.fuel_transaction_item_main)
    }
}
