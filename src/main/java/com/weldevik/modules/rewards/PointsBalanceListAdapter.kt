/*
 * Binds each account transaction to a row that shows its earned value as a grouped whole number of
 * points, its earned date and its expiry date. Each holder caches its three text views when it is
 * created, and onBindViewHolder fills them using the constructor context for string resources. The
 * list passed in is read directly, so the item count follows its current size.
 */
package com.weldevik.modules.rewards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.models.AccountTransactionModel
import com.weldevik.utils.DateOperations

class PointsBalanceListAdapter(private val context: Context , private val accountTransactionList: ArrayList<AccountTransactionModel>)
    : RecyclerView.Adapter<PointsBalanceListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.points_balance_item_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val accountTransaction = accountTransactionList[position]
        // The earn value is converted to Int and formatted with the locale's digit grouping, and
        // the trailing newline is trimmed away, so 1234 becomes "1,234" followed by a space and
        // the points string.
        holder.pointsBalanceValue.text = String.format("%,d\n", accountTransaction.earnValue.toInt()).trim()+" "+context.resources.getString(R.string.points)
        // Both dates go through DateOperations.getTransactionDate and are prefixed with a resource
        // label and a space.
        holder.earnedDate.text = context.resources.getString(R.string.earned_on) + " " + DateOperations.getTransactionDate(accountTransaction.tStartDateTime)
        holder.expiryDate.text = context.resources.getString(R.string.expires) + " " + DateOperations.getTransactionDate(accountTransaction.tExpirationDate)
    }

    override fun getItemCount(): Int {
        return accountTransactionList.size
    }

    inner class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
            /**
             * Looked up once per holder so that binding a row does not repeat findViewById.
             */
            var pointsBalanceValue: AppCompatTextView = itemView.findViewById(R.id.tv_points_value)
            var earnedDate: AppCompatTextView = itemView.findViewById(R.id.tv_earned_value)
            var expiryDate: AppCompatTextView = itemView.findViewById(R.id.tv_expire_date)
    }
}
