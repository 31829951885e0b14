/*
 * Shows a shopping-club points history as RecyclerView rows, one per ShoppingClubDetailsModel.
 * Each bind picks the row colors from the event's type name, which is compared case-insensitively
 * with the expiring and expired string resources. It then fills in the point amount, the event
 * date and the type name. Both styling branches set every color they touch, so a recycled row
 * never keeps the look of the entry it showed before.
 */
package com.weldevik.modules.rewards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.databinding.LayoutShoppingClubItemAdapterBinding
import com.weldevik.models.ShoppingClubDetailsModel
import com.weldevik.utils.DateOperations
import java.util.Locale

class ShoppingClubDetailsAdapter(
    private val context: Context,
    private val shoppingClubDetailsList: ArrayList<ShoppingClubDetailsModel>
) : RecyclerView.Adapter<ShoppingClubDetailsAdapter.ShoppingDetailsClubItem>() {

    /**
     * Holds the generated view binding, so onBindViewHolder reaches the row's views without
     * lookups.
     */
    inner class ShoppingDetailsClubItem(val layoutShoppingClubDetailsItem: LayoutShoppingClubItemAdapterBinding) :
        RecyclerView.ViewHolder(layoutShoppingClubDetailsItem.root)

    /**
     * Inflates with the adapter's own context rather than the parent's; attachToRoot is false so
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoppingDetailsClubItem {
        return ShoppingDetailsClubItem(
            LayoutShoppingClubItemAdapterBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ShoppingDetailsClubItem, position: Int) {
        val shoppingClubDetailsModel = shoppingClubDetailsList[position]
        // Events whose type name equals the expiring string, ignoring case, get a grey row with
        // light text for balance, date and status.
        if (shoppingClubDetailsModel.eventTypeName != null && shoppingClubDetailsModel.eventTypeName
                .equals(context.resources.getString(R.string.expiring), ignoreCase = true)
        ) {
            holder.layoutShoppingClubDetailsItem.rlShoppingClubMainLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.grey_color_e5)
            )
            holder.layoutShoppingClubDetailsItem.tvShoppingClubBalance.setTextColor(
                ContextCompat.getColor(
                    context, R.color.textPrimaryLight
                )
            )
            holder.layoutShoppingClubDetailsItem.tvShoppingClubDate.setTextColor(
                ContextCompat.getColor(context, R.color.textPrimaryLight)
            )
            holder.layoutShoppingClubDetailsItem.tvShoppingClubStatus.setTextColor(
                ContextCompat.getColor(context, R.color.textPrimaryLight)
            )
        } else {
            // Every other event, including one with no type name, gets a white row, a green
            // balance and primary date text.
            holder.layoutShoppingClubDetailsItem.rlShoppingClubMainLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.white)
            )
            holder.layoutShoppingClubDetailsItem.tvShoppingClubBalance.setTextColor(
                ContextCompat.getColor(context, R.color.coupon_clipped_green)
            )
            holder.layoutShoppingClubDetailsItem.tvShoppingClubDate.setTextColor(
                ContextCompat.getColor(context, R.color.textPrimary)
            )
            // Only the status color differs here: it is red when the type name matches the expired
            // string and primary otherwise. A null name gets primary, because the nullable equals
            // returns false.
            if (shoppingClubDetailsModel.eventTypeName
                    .equals(context.resources.getString(R.string.expired), ignoreCase = true)
            ) {
                holder.layoutShoppingClubDetailsItem.tvShoppingClubStatus.setTextColor(
                    ContextCompat.getColor(context, R.color.red)
                )
            } else {
                holder.layoutShoppingClubDetailsItem.tvShoppingClubStatus.setTextColor(
                    ContextCompat.getColor(context, R.color.textPrimary)
                )
            }
        }
        // toInt turns the amount into a whole number before display. The points label is
        // upper-cased with Locale.ROOT so the result does not follow locale-specific casing rules.
        // For example, an amount of 250 shows as "250 " followed by the upper-cased points string.
        val pointAmount = shoppingClubDetailsModel.amount.toInt()
        val points =
            pointAmount.toString() + " " + context.resources.getString(R.string.points)
                .uppercase(Locale.ROOT)
        holder.layoutShoppingClubDetailsItem.tvShoppingClubBalance.text = points
        // With no timestamp the date text is set to null, which leaves the field empty.
        holder.layoutShoppingClubDetailsItem.tvShoppingClubDate.text = shoppingClubDetailsModel
            .eventTS?.let { ts ->
                DateOperations.getDateOnly(
                    ts
                )
            }
        // The raw type name is shown as the status, so the text shown is the same value the color
        // rules above compared.
        holder.layoutShoppingClubDetailsItem.tvShoppingClubStatus.text =
            shoppingClubDetailsModel.eventTypeName
    }

    /**
     * One row per entry in the list given at construction.
     */
    override fun getItemCount(): Int {
        return shoppingClubDetailsList.size
    }
}
