/*
 * Shows a row of household member count boxes for one age group and highlights the chosen box.
 * Binding stamps ageGroupId onto every model and styles each box from checkedPosition and
 * isNumberBoxClicked. A tap flips isSelected on the models and restyles the tapped box at once. It
 * then calls notifyItemChanged on the previously checked row so that row redraws unselected.
 * Finally it passes the whole list, the position, the view and parentPos to the optional listener.
 */
package com.weldevik.modules.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.databinding.HouseHoldMemberCountAdapterLayoutBinding
import com.weldevik.models.MemberCountModel

import java.util.ArrayList

class HouseHoldMemberCountAdapter(
    private val context: Context,
    private val listData: ArrayList<MemberCountModel>,
    private val ageGroupId: Int,
    private val parentPos: Int,
    private val houseHoldMemberCountClickListener: HouseHoldMemberCountClickListener?
) : RecyclerView.Adapter<HouseHoldMemberCountAdapter.ViewHolder>() {
    /**
     * Stays false until the first tap, so until then binding applies no selection styling and
     * boxes keep their inflated look.
     */
    private var isNumberBoxClicked = false
    /**
     * -1 means nothing is selected; the starting value 0 is styled only after a tap.
     */
    private var checkedPosition = 0
    /**
     * Applies the tinted drawable built here as the view's background.
     */
    private fun toggleV4ColorScheme(viewHolder: ViewHolder) {
        var shapeDrawable = AppCompatResources.getDrawable(context, R.drawable.corner_radius_onboarding_btn_bg)
        shapeDrawable = DrawableCompat.wrap(shapeDrawable!!)
        DrawableCompat.setTint(
            shapeDrawable,
            ContextCompat.getColor(context, R.color.buttonsAndLinksBackgroundColor)
        )
        viewHolder.binding.tvMemberCount.background = shapeDrawable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = HouseHoldMemberCountAdapterLayoutBinding
            .inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each model gets this adapter's age group, so the list handed to the listener carries it.
        listData[position].ageGroupId = ageGroupId
        val memberCount = listData[position].memberCount
        holder.binding.tvMemberCount.text = memberCount
        // With no selection, every bound box gets the border background and colorPrimary text.
        if (checkedPosition == -1) {
            holder.binding.tvMemberCount.background =
                ContextCompat.getDrawable(context, R.drawable.border_text_view_onboarding)
            holder.binding.tvMemberCount.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
        } else {
            if (isNumberBoxClicked) {
                // Compares against the holder's current adapter position rather than the position
                // argument.
                if (checkedPosition == holder.absoluteAdapterPosition) {
                    toggleV4ColorScheme(holder)
                    holder.binding.tvMemberCount
                        .setTextColor(ContextCompat.getColor(context, R.color.white))
                } else {
                    holder.binding.tvMemberCount.background =
                        ContextCompat.getDrawable(context, R.drawable.border_text_view_onboarding)
                    holder.binding.tvMemberCount.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        )
                    )
                }
            }
        }
        holder.binding.tvMemberCount.setOnClickListener { view ->
            isNumberBoxClicked = true
            // Tapping the selected box deselects it; the queued rebind runs in a later layout pass
            // and sees checkedPosition -1, so it draws the border style.
            if (listData[holder.absoluteAdapterPosition].isSelected) {
                listData[holder.absoluteAdapterPosition].isSelected = false
                if (checkedPosition == holder.absoluteAdapterPosition) {
                    notifyItemChanged(checkedPosition)
                    checkedPosition = -1
                }
            } else {
                // The tapped box is styled immediately, and all other models are cleared so at
                // most one isSelected stays true.
                toggleV4ColorScheme(holder)
                holder.binding.tvMemberCount.setTextColor(
                    ContextCompat.getColor(context, R.color.white)
                )
                listData[holder.absoluteAdapterPosition].isSelected = true
                for (i in listData.indices) {
                    if (i != holder.absoluteAdapterPosition) listData[i].isSelected = false
                }
                // Example: with box 0 checked and box 3 tapped, row 0 is notified and
                // checkedPosition becomes 3; on rebind row 0 sees 0 != 3 and returns to the border
                // style.
                if (checkedPosition != holder.absoluteAdapterPosition) {
                    notifyItemChanged(checkedPosition)
                    checkedPosition = holder.absoluteAdapterPosition
                }
            }
            // Fires after every tap, whether it selected or deselected a box.
            if (houseHoldMemberCountClickListener != null) {
                houseHoldMemberCountClickListener.onItemClicked(listData, holder.absoluteAdapterPosition,
                    view, parentPos)
            }
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * Holds the generated binding, so views are reached through it instead of per-view lookups.
     */
    class ViewHolder(val binding: HouseHoldMemberCountAdapterLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface HouseHoldMemberCountClickListener {
        fun onItemClicked(
            itemData: ArrayList<MemberCountModel>?,
            position: Int,
            view: View?,
            parentPos: Int
        )
    }
}
