/*
 * Shows a list of category chips, each with a title and an icon, and styles each chip as selected
 * or unselected from the item's validUserPreference flag. chipSelected and chipUnselected flip
 * that flag on the first item whose merchandiseCategoryId matches, then redraw every row so
 * onBindViewHolder re-applies the styles. A tap on a chip does not change its selection here.
 * Instead, the tap goes to the optional listener along with the whole list and the row's current
 * position, and the listener decides what to do.
 */
package com.weldevik.modules.login

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.databinding.UserPrefAdapterLayoutBinding
import com.weldevik.models.CategoryModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList

/**
 * Adapter class for user preferences, which displays a list of categories.
 *
 * @param context The context of the parent activity or fragment.
 * @param listData The list of category data to be displayed.
 * @param userPrefAdapterOnClickListener Optional click listener for handling item clicks.
 */
class UserPrefAdapter(
    private val context: Context,
    private var listData: ArrayList<CategoryModel>?,
    private val userPrefAdapterOnClickListener: UserPrefAdapterOnClickListener?
) : RecyclerView.Adapter<UserPrefAdapter.ViewHolder>() {

    /**
     * Set the selected background for the ViewHolder.
     */
    private fun setBackgroundV4(viewHolder: ViewHolder) {
        // getDrawable can return null; in that case the chip's background is set to null below.
        val drawable: Drawable? = AppCompatResources.getDrawable(
            context,
            R.drawable.corner_radius_onboarding_btn_bg
        )
        // mutate() gives this drawable its own state, so tinting it does not recolor other
        // drawables that share the same resource's constant state.
        val wrappedDrawable: Drawable? =
            if (drawable != null) DrawableCompat.wrap(drawable.mutate()) else null
        if (wrappedDrawable != null) {
            // The selected chip is filled with buttonsAndLinksBackgroundColor. An unselected chip
            // uses that same color as its icon filter, so the two states swap the fill and icon
            // colors.
            DrawableCompat.setTint(
                wrappedDrawable,
                ContextCompat.getColor(context, R.color.buttonsAndLinksBackgroundColor)
            )
        }

        // Runs whether or not the tint was applied; a null drawable clears the background.
        viewHolder.userPrefAdapterLayoutBinding.llMainPrefChip.setBackground(
            wrappedDrawable
        )
    }

    /**
     * Select a chip and update its state.
     */
    fun chipSelected(item: CategoryModel) {
        if (listData != null) {
            for (i in 0 until listData!!.size) {
                // Items are matched by id, not by instance, and the loop stops at the first match.
                // For example, with ids [4, 7, 7] and an item id of 7, only index 1 becomes true.
                if (item.merchandiseCategoryId == listData!!.get(i).merchandiseCategoryId) {
                    listData!!.get(i).validUserPreference = true
                    break
                }
            }
            // The changed index is not tracked, so all rows are rebound. A null list skips the
            // loop and the redraw entirely.
            notifyDataSetChanged()
        }
    }

    /**
     * Deselect a chip and update its state.
     */
    fun chipUnselected(item: CategoryModel) {
        // Unlike chipSelected, there is no null check here, so a null listData throws at the !!
        // operator.
        for (i in 0 until listData!!.size) {
            if (item.merchandiseCategoryId == listData!!.get(i).merchandiseCategoryId) {
                listData!!.get(i).validUserPreference = false
                break
            }
        }

        // Called even when no id matched, which rebinds the rows with unchanged data.
        notifyDataSetChanged()
    }

    // Holds the binding for each row in the RecyclerView.
    class ViewHolder(val userPrefAdapterLayoutBinding: UserPrefAdapterLayoutBinding) :
        RecyclerView.ViewHolder(userPrefAdapterLayoutBinding.root)

    /**
     * Create a new ViewHolder when needed, inflating the item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the row view to the parent itself.
         */
        val adapterBinding: UserPrefAdapterLayoutBinding =
            UserPrefAdapterLayoutBinding.inflate(
                LayoutInflater.from(this.context),
                parent,
                false
            )
        return ViewHolder(adapterBinding)
    }

    /**
     * Bind data to the ViewHolder and set up interactions.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // getItemCount returns 0 for a null list, so binding is not expected then; this guard
        // keeps the !! below from failing.
        if (listData != null) {
            val atPosition = listData!!.get(position)
            holder.userPrefAdapterLayoutBinding.tvPrefTitle.setText(atPosition.merchandiseCategoryName)


            /**
             *  Set up Glide to load images for chip icons, with caching and fallback images.
             */
            Glide.with(context)
                .load(atPosition.iconSelectedURL)
                .apply(
                    RequestOptions.diskCacheStrategyOf(
                        DiskCacheStrategy.ALL
                    )
                )
                .apply(
                    RequestOptions().placeholder(R.drawable.user_pref_placeholder)
                        .error(
                            R.drawable.user_pref_placeholder
                        )
                )
                .into(holder.userPrefAdapterLayoutBinding.ivPrefChipCache)


            // The selected and unselected icons are loaded into their own image views on every
            // bind, whatever the chip's state. Each uses the same drawable for both the
            // placeholder and the error image.
            Glide.with(context)
                .load(atPosition.iconUnSelectedURL)
                .apply(
                    RequestOptions.diskCacheStrategyOf(
                        DiskCacheStrategy.ALL
                    )
                )
                .apply(
                    RequestOptions().placeholder(R.drawable.user_pref_placeholder)
                        .error(
                            R.drawable.user_pref_placeholder
                        )
                )
                .into(holder.userPrefAdapterLayoutBinding.ivPrefChipUnselectCache)


            // Only an exact true selects the chip; any other value takes the unselected branch.
            if (atPosition.validUserPreference == true) {
                // Both branches set the background, text color, icon and icon filter, so a
                // recycled holder never keeps the previous row's look.
                setBackgroundV4(holder)
                holder.userPrefAdapterLayoutBinding.tvPrefTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                // The color filter set below applies to whatever image the ImageView shows,
                // including the placeholder, so the selected icon always appears white.
                Glide.with(context)
                    .load(atPosition.iconSelectedURL)
                    .apply(
                        RequestOptions.diskCacheStrategyOf(
                            DiskCacheStrategy.ALL
                        )
                    )
                    .apply(
                        RequestOptions().placeholder(R.drawable.user_pref_placeholder)
                            .error(
                                R.drawable.user_pref_placeholder
                            )
                    )
                    .into(holder.userPrefAdapterLayoutBinding.ivPrefChip)
                holder.userPrefAdapterLayoutBinding.ivPrefChip.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )

            } else {

                // The unselected background is used untinted, unlike the selected one from
                // setBackgroundV4.
                holder.userPrefAdapterLayoutBinding.llMainPrefChip.setBackground(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.corner_chip_bg
                    )
                )
                holder.userPrefAdapterLayoutBinding.tvPrefTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.textPrimary
                    )
                )

                // This mirrors the selected branch but loads the unselected icon URL.
                Glide.with(context)
                    .load(atPosition.iconUnSelectedURL)
                    .apply(
                        RequestOptions.diskCacheStrategyOf(
                            DiskCacheStrategy.ALL
                        )
                    )
                    .apply(
                        RequestOptions().placeholder(R.drawable.user_pref_placeholder)
                            .error(
                                R.drawable.user_pref_placeholder
                            )
                    )
                    .into(holder.userPrefAdapterLayoutBinding.ivPrefChip)
                // The icon is tinted with the same color used for the selected chip's fill.
                holder.userPrefAdapterLayoutBinding.ivPrefChip.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.buttonsAndLinksBackgroundColor
                    )
                )

            }


            //attach a click listener to the entire item
            holder.userPrefAdapterLayoutBinding.llMainPrefChip.setOnClickListener { view: View ->
                if (this.userPrefAdapterOnClickListener != null) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it reflects any row moves since binding. It can be RecyclerView.NO_POSITION
                    // if the row is being removed.
                    userPrefAdapterOnClickListener.onItemClicked(
                        listData,
                        holder.absoluteAdapterPosition,
                        view
                    )
                }
            }


        }
    }


    /**
     * Returns the size of the list data.
     */
    override fun getItemCount(): Int {
        // A null list shows no rows.
        return listData?.size ?: 0

    }

    /**
     * Interface to handle click actions on list items.
     */
    interface UserPrefAdapterOnClickListener {
        /**
         * Receives the adapter's own list reference, which may be null. Any changes the listener
         * makes to the items appear at the next bind.
         */
        fun onItemClicked(listdata: ArrayList<CategoryModel>?, position: Int, view: View?)
    }
}
