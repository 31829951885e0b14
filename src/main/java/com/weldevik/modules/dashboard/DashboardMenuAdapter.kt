/*
 * Builds and binds the dashboard menu tiles from a list that may be null. onCreateViewHolder
 * inflates one tile layout into a MenuItemView holder. onBindViewHolder fills that tile's title
 * and image from the card at the position and sets its tap handler. getItemCount reads the size
 * from the same list field, so the list decides how many tiles exist.
 */
package com.weldevik.modules.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.LayoutDashboardMenuItemBinding
import com.weldevik.models.DashboardModel
import com.weldevik.utils.ChangeCase

/**
 * The dashboard's horizontal menu strip: one tile per menu card with its image and screen name.
 * A tap hands the card to the listener.
 */
class DashboardMenuAdapter(
    private val context: Context,
    private val menuCards: ArrayList<DashboardModel.InnerCard>?,
    private val itemClickListener: ListItemClickListener
) : RecyclerView.Adapter<DashboardMenuAdapter.MenuItemView>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MenuItemView {
        // Passing the parent with attachToParent false gives the tile the parent's layout params,
        // while the RecyclerView attaches the view itself.
        return MenuItemView(LayoutDashboardMenuItemBinding.inflate(LayoutInflater.from(context), viewGroup, false))
    }

    override fun onBindViewHolder(menuItemView: MenuItemView, position: Int) {
        // With a null list nothing is bound. Because getItemCount then reports 0, this call is not
        // expected in that case.
        val menuCard = menuCards?.get(position) ?: return
        // The screen name is shown in title case, not as stored.
        menuItemView.binding.tvDashboardMenuItemName.text = ChangeCase.toTitleCase(menuCard.screenName)
        Glide.with(context)
            .load(menuCard.imgScr ?: "")
            .fitCenter()
            .into(menuItemView.binding.ivDashboardMenuItemIcon)
        // The tap hands over the card and position captured at this bind. A recycled holder gets a
        // new listener on its next bind.
        menuItemView.binding.llDashboardMenuItem.setOnClickListener { view: View ->
            itemClickListener.onItemClicked(menuCard, view, position)
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return menuCards?.size ?: 0
    }

    class MenuItemView(val binding: LayoutDashboardMenuItemBinding) : RecyclerView.ViewHolder(binding.root)
}
