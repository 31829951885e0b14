/*
 * Turns a list of SideMenuModel entries into side-menu rows for a RecyclerView. An entry with a
 * screenName becomes a visible row with a title-cased name, an icon, an optional count and a click
 * callback. A null entry, or one without a name, hides the row and shows only its divider.
 * getMenuCount supplies the counts. The recipes row can show a "new" badge, and each view holder
 * stores the count view's inflated look so a recycled row can be put back to it.
 */
package com.weldevik.modules

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.LayoutSideMenuItemBinding
import com.weldevik.models.SideMenuModel
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.MenuHandler
import com.weldevik.variable.ConstantsValues

class SideMenuAdapter(
    private val context: Context, private val sideMenus: List<SideMenuModel>?, private val itemClickListener: ListItemClickListener?) : RecyclerView.Adapter<SideMenuAdapter.SideMenuView>() {
    /**
     * getMenuCount and onBindViewHolder both read AppPreferences, so it is initialised as soon as
     * the adapter is built.
     */
    init {
        AppPreferences.initialize(context)
    }

    /**
     * Compares the name with localised resource strings, ignoring case. A null name matches
     * nothing and returns 0. For example, "INBOX" for a guest customer or with no stored customer
     * gives 0, and for a registered customer it gives the stored inbox count.
     */
    private fun getMenuCount(menuName: String?): Int {
        return if (menuName.equals(context.resources.getString(R.string.shopping_list), ignoreCase = true)) {
            MenuHandler.getShoppingCount(context)
        } else if (menuName.equals(context.resources.getString(R.string.inbox), ignoreCase = true)) {
            if (AppPreferences.getCustomer(context) != null && !AppPreferences.getCustomer(context)!!
                    .isGuestUser
            ) {
                AppPreferences.getCount(context.resources.getString(R.string.inbox))
            } else 0
        } else 0
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SideMenuView {
        return SideMenuView(
            LayoutSideMenuItemBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        )
    }

    override fun onBindViewHolder(sideMenuView: SideMenuView, i: Int) {
        // With a null list getItemCount is 0, so this line only runs for a real list; a null
        // element falls through to the divider branch.
        val sideMenuModel = sideMenus?.get(i)
        if (sideMenuModel?.screenName != null) {
            // Company 5539 shows the rewards menu under the clubs label
            if (ConfigurationOperations.whiteLabelConfig(context).companyId() == ConstantsValues.C_ID_HARPS && sideMenuModel.screenName == context.resources.getString(R.string.rewards)) {
                // Changes the model itself, so the new label stays in the list and is also what
                // the click listener receives.
                sideMenuModel.screenName = context.resources.getString(R.string.clubs)
            }
            sideMenuView.layOutSideMenuItemBinding.tvSideMenuItemName.text = ChangeCase.toTitleCase(sideMenuModel.screenName)
            sideMenuView.layOutSideMenuItemBinding.ivSideMenuItemIcon.setImageResource(sideMenuModel.icon)

            // The profile icon is tinted only when the white-label config has a non-blank
            // bannerName.
            if (ConfigurationOperations.whiteLabelConfig(context).bannerName.isNotBlank()) {
                if (sideMenuModel.screenName == context.resources.getString(R.string.my_profile)) {
                    sideMenuView.layOutSideMenuItemBinding.ivSideMenuItemIcon.setColorFilter(ContextCompat.getColor(context, R.color.primaryColor))
                }
            }

            if(sideMenuModel.screenName == context.resources.getString(R.string.harps_rx)){
                sideMenuView.layOutSideMenuItemBinding.ivSideMenuItemIcon.setColorFilter(ContextCompat.getColor(context, R.color.primaryColor))
            }

            val count = getMenuCount(sideMenuModel.screenName)
            // A count of 3 shows "3"; a count of 0 or less hides the count view.
            if (count > 0) {
                sideMenuView.layOutSideMenuItemBinding.tvSideMenuItemCount.visibility = View.VISIBLE
                sideMenuView.layOutSideMenuItemBinding.tvSideMenuItemCount.text = count.toString()
            } else sideMenuView.layOutSideMenuItemBinding.tvSideMenuItemCount.visibility = View.GONE
            // Hides the divider and shows the row again, because a recycled holder may last have
            // been bound as a divider.
            sideMenuView.layOutSideMenuItemBinding.viewSideMenuItemDivider.visibility = View.GONE
            sideMenuView.layOutSideMenuItemBinding.rlSideMenuItem.visibility = View.VISIBLE
            // The callback receives the model, the tapped view and the position that was bound.
            sideMenuView.layOutSideMenuItemBinding.rlSideMenuItem.setOnClickListener { view: View? ->
                itemClickListener?.onItemClicked(sideMenuModel, view, i)
            }
            // Show the "new" badge on the recipes entry until it has been dismissed
            if (!AppPreferences.getBoolean("isShowRecipeNewIcon")&&
                sideMenuModel.screenName.equals(
                    context.resources.getString(R.string.recipes),
                    ignoreCase = true
                )
                ) {
                // On the recipes row this makes the count view visible even when the count is 0,
                // so the badge drawable shows without a number background.
                sideMenuView.layOutSideMenuItemBinding.tvSideMenuItemCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_new_badge, 0, 0, 0)
                sideMenuView.layOutSideMenuItemBinding.tvSideMenuItemCount.compoundDrawablePadding = -24
                sideMenuView.layOutSideMenuItemBinding.tvSideMenuItemCount.setBackgroundColor(ContextCompat.getColor(context,R.color.transparent))
                sideMenuView.layOutSideMenuItemBinding.tvSideMenuItemCount.visibility = View.VISIBLE
            } else {
                val countView = sideMenuView.layOutSideMenuItemBinding.tvSideMenuItemCount
                // Restores the stored drawables, padding and background so that a holder that last
                // showed the recipes badge does not keep it.
                countView.setCompoundDrawables(sideMenuView.countDrawables[0], sideMenuView.countDrawables[1], sideMenuView.countDrawables[2], sideMenuView.countDrawables[3])
                countView.compoundDrawablePadding = sideMenuView.countDrawablePadding
                countView.background = sideMenuView.countBackground
            }
        } else {
            // Entries without a name show up only as a divider.
            sideMenuView.layOutSideMenuItemBinding.rlSideMenuItem.visibility = View.GONE
            sideMenuView.layOutSideMenuItemBinding.viewSideMenuItemDivider.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return sideMenus?.size ?: 0
    }

    class SideMenuView(layOutSideMenuItemBinding: LayoutSideMenuItemBinding) : RecyclerView.ViewHolder(layOutSideMenuItemBinding.root) {
        val layOutSideMenuItemBinding: LayoutSideMenuItemBinding

        init {
            this.layOutSideMenuItemBinding = layOutSideMenuItemBinding
        }

        // The count view's look as inflated, restored on rows without the recipes badge.
        val countDrawables = layOutSideMenuItemBinding.tvSideMenuItemCount.compoundDrawables
        /**
         * These values are read from the constructor parameter once, when the holder is created,
         * before any bind has changed the count view.
         */
        val countDrawablePadding = layOutSideMenuItemBinding.tvSideMenuItemCount.compoundDrawablePadding
        val countBackground = layOutSideMenuItemBinding.tvSideMenuItemCount.background
    }
}
