/*
 * Binds a list of shopping-club balances to RecyclerView rows. Each row shows an HTML-parsed title
 * and description, an image loaded through Glide, and a body chosen by the model's indicatorType.
 * indicatorType is matched case-insensitively against the wallet, gauge and baby_rewards string
 * resources in three separate checks. Each matching branch shows its own views, hides others, and
 * fills in points text, a progress bar or WebView HTML. A progress percentage is worked out once
 * per bind from collectBalance and collectLimit and is used by the gauge and baby-rewards
 * branches. Clicks reach the caller through ShoppingClubClicked, which is wired only for wallet
 * rows.
 */
package com.weldevik.modules.rewards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.databinding.LayoutItemShoppingClubsBinding
import com.weldevik.models.ShoppingClubBalanceModel
import com.weldevik.utils.DateOperations
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.util.ArrayList

class ShoppingClubsAdapter(
    private val context: Context,
    private val shoppingClubsBalanceList: ArrayList<ShoppingClubBalanceModel>,
    private val shoppingClubClicked: ShoppingClubClicked
) : RecyclerView.Adapter<ShoppingClubsAdapter.ShoppingClubItem>() {

    /**
     * Callback the host passes in; it receives the clicked view, the adapter position captured at
     * bind time and the row's model.
     */
    interface ShoppingClubClicked {
        fun onShoppingClubClicked(view: View, position: Int, shoppingClubsModel: ShoppingClubBalanceModel)
    }

    /**
     * Holds the generated view binding so onBindViewHolder reaches row views without lookups.
     */
    inner class ShoppingClubItem(val layoutItemShoppingClubs: LayoutItemShoppingClubsBinding) : RecyclerView.ViewHolder(layoutItemShoppingClubs.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoppingClubItem {
        return ShoppingClubItem(LayoutItemShoppingClubsBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ShoppingClubItem, position: Int) {
        val model = shoppingClubsBalanceList[position]
        val title = model.name.toString()
        val description = model.description.toString()
        holder.layoutItemShoppingClubs.tvShoppingClubsTitle.text = HtmlCompat.fromHtml(title, 0)

        // Load Api Strings With Html Codes
        holder.layoutItemShoppingClubs.tvShoppingClubsDescription.text = HtmlCompat.fromHtml(description, 0)

        // DiskCacheStrategy.ALL lets Glide keep both the downloaded image and the resized image on
        // disk, so rows scrolled back into view reload from cache.
        Glide.with(context)
            .load(model.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .into(holder.layoutItemShoppingClubs.ivShoppingClubsImage)

        // A limit of zero or less falls back to 100 so the division below cannot divide by zero;
        // with balance 40 and limit 0 the progress is 40 * 100 / 100 = 40, and with balance 150
        // and limit 200 it is 75.
        val collectLimit = if (model.collectLimit <= 0.0) 100.0 else model.collectLimit
        val collectBalance = model.collectBalance
        val progress = (collectBalance * 100 / collectLimit)

        // Holders are recycled, so any listener left from an earlier wallet row is cleared here;
        // only the wallet branch sets a new one, which leaves rows of other types unclickable.
        holder.layoutItemShoppingClubs.llBtnShoppingClubDetails.setOnClickListener(null)

        // For Wallet View Only
        if (model.indicatorType.equals(context.resources.getString(R.string.wallet), true)) {
            holder.layoutItemShoppingClubs.llShoppingClubsFooter.visibility = View.VISIBLE
            holder.layoutItemShoppingClubs.wvExpiration.visibility = View.GONE
            holder.layoutItemShoppingClubs.llRewards.visibility = View.GONE
            holder.layoutItemShoppingClubs.rlPoints.visibility = View.VISIBLE
            holder.layoutItemShoppingClubs.tvShoppingClubsTotalEarned.visibility = View.VISIBLE
            holder.layoutItemShoppingClubs.tvShoppingClubsExpiration.visibility = View.VISIBLE
            // toInt truncates the fraction, so a balance of 12.9 shows as 12.
            holder.layoutItemShoppingClubs.tvShoppingClubsPoints.text = HtmlCompat.fromHtml("<b><font color='black'>${model.collectBalance.toInt()}</font></b>", 0)
            val totalEarned = model.totalEarned.toInt()
            val earned = context.resources.getString(R.string.total_points_earned).uppercase()
            val totalPointsText = "<b><font color='black'>$totalEarned</font></b> $earned"
            holder.layoutItemShoppingClubs.tvShoppingClubsTotalEarned.text = HtmlCompat.fromHtml(totalPointsText, 0)
            val expiringPoints = model.nextExpirationAmount.toInt()
            val points = context.resources.getString(R.string.points_expiring).uppercase()
            // When there is no expiration timestamp this is empty and the text below shows only
            // the label.
            val dateExpired = model.nextExpirationTS?.let { DateOperations.getDateOnly(it) } ?: ""
            // Produces the bold amount, then the upper-cased label, then the date, separated by
            // spaces.
            val expiringPointsText = "<b><font color='black'>$expiringPoints</font></b> $points $dateExpired"
            holder.layoutItemShoppingClubs.tvShoppingClubsExpiration.text = HtmlCompat.fromHtml(expiringPointsText, 0)
            holder.layoutItemShoppingClubs.llBtnShoppingClubDetails.setOnClickListener {
                shoppingClubClicked.onShoppingClubClicked(it, position, model)
            }
        }

        // For Gauge view Only
        if (model.indicatorType.equals(context.resources.getString(R.string.gauge), true)) {
            // Views this branch does not set, such as tvShoppingClubsTotalEarned, keep whatever
            // visibility the recycled holder last had.
            holder.layoutItemShoppingClubs.rlPoints.visibility = View.GONE
            holder.layoutItemShoppingClubs.llShoppingClubsFooter.visibility = View.GONE
            holder.layoutItemShoppingClubs.wvExpiration.visibility = View.GONE
            holder.layoutItemShoppingClubs.llRewards.visibility = View.VISIBLE
            // toInt truncates the percentage, so 33.3 becomes 33 on the bar.
            holder.layoutItemShoppingClubs.rewardsItemProgress.progress = progress.toInt()
            holder.layoutItemShoppingClubs.tvShoppingClubsMessage1.text = model.message1
            holder.layoutItemShoppingClubs.tvShoppingClubsMessage2.text = model.message2
        }

        // For Baby Rewards View Only
        if (model.indicatorType.equals(context.resources.getString(R.string.baby_rewards), true)) {
            holder.layoutItemShoppingClubs.rlPoints.visibility = View.GONE
            holder.layoutItemShoppingClubs.tvShoppingClubsExpiration.visibility = View.GONE
            holder.layoutItemShoppingClubs.tvShoppingClubsTotalEarned.visibility = View.GONE
            holder.layoutItemShoppingClubs.llRewards.visibility = View.VISIBLE
            holder.layoutItemShoppingClubs.wvExpiration.visibility = View.VISIBLE
            holder.layoutItemShoppingClubs.rewardsItemProgress.progress = progress.toInt()
            holder.layoutItemShoppingClubs.tvShoppingClubsMessage1.text = model.message1
            holder.layoutItemShoppingClubs.tvShoppingClubsMessage2.text = model.message2

            // Load html data
            model.message3?.let {
                // The HTML is passed as data with no base URL; when message3 is null, the WebView
                // keeps the content it already had.
                holder.layoutItemShoppingClubs.wvExpiration.loadData(it, "text/html; charset=UTF-8", null)
            }
        }
    }

    override fun getItemCount(): Int = shoppingClubsBalanceList.size
}
