package com.weldevik.modules.settings.profile

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.models.MemberCountModel

class ProfileHouseHoldMemberCountAdapter(
    private val context: Context,
    private val listData: ArrayList<MemberCountModel>,
    private val ageGroupId: Int,
    private val parentPos: Int,
    private var hashMapMemberCount: HashMap<String, String>,
    private val houseHoldMemberCountClickListener: HouseHoldMemberCountClickListener?
) : RecyclerView.Adapter<ProfileHouseHoldMemberCountAdapter.ViewHolder>() {

    /*
    To update the changes in recycler-view while clicking on any item use hashmap
    initialise hash-map when binding each card
    hash-map contains ....."age group id"  and "value of age group id"
     */

    private var checkedPosition = 0

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvMemberCount: TextView = itemView.findViewById(R.id.tv_member_count)
    }

    interface HouseHoldMemberCountClickListener {
        fun onItemClicked(itemData: ArrayList<MemberCountModel>?, position: Int, view: View, parentPos: Int)
    }

    private var isNumberBoxClicked = false

    /* Update Touched background as per v4 colour scheme */
    private fun toggleV4ColorScheme(viewHolder: ViewHolder) {
            val backgroundColor = AppCompatResources.getDrawable(context, R.drawable.corner_radius_onboarding_btn_bg)
            // The wrapped, tinted drawable is applied as the box's background.
            val newBackgroundColor = DrawableCompat.wrap(backgroundColor!!)
            DrawableCompat.setTint(newBackgroundColor, ContextCompat.getColor(context, R.color.buttonsAndLinksBackgroundColor))
            viewHolder.tvMemberCount.background = newBackgroundColor
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.house_hold_member_count_adapter_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The item is stamped with this adapter's ageGroupId on every bind, so items shared with
        // another adapter take the id of whichever adapter bound them last.
        listData[viewHolder.absoluteAdapterPosition].ageGroupId = ageGroupId
        val currentItem = listData[position]
        viewHolder.tvMemberCount.text = currentItem.memberCount

        /*
        if hash-map contains value of age group id selected by the user then item for that value will be selected
        for example if value "18-34" is selected by user for age group id "1", then value "18-34" will be toggled
         */
        val hashMap = HashMap<String, String?>()
        hashMap[ageGroupId.toString()] = listData[viewHolder.absoluteAdapterPosition].memberCount

        var isMatched = false
        // An item matches when the map has this adapter's age group id as a key and its member
        // count among the values. containsValue does not check that the value belongs to that key,
        // but the single-entry map here only holds this group's key.
        for ((key, value) in hashMapMemberCount.entries) {
            val containsKey = hashMap.containsKey(key)
            val containsValue = hashMap.containsValue(value)
            if (containsKey && containsValue) {
                isMatched = true
            }
        }

        listData[viewHolder.absoluteAdapterPosition].isSelected = isMatched
        listData[viewHolder.absoluteAdapterPosition].parentPosition = parentPos

        // checkedPosition is -1 only after the selected item was tapped again to deselect it;
        // every item is then drawn unselected, whatever the hash-map holds.
        if (checkedPosition == -1) {
            viewHolder.tvMemberCount.background =
                ContextCompat.getDrawable(context, R.drawable.border_text_view_onboarding)
            viewHolder.tvMemberCount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            /*checking if number box is clicked or not*/
            if (isNumberBoxClicked) {
                if (checkedPosition == viewHolder.absoluteAdapterPosition) {
                    toggleV4ColorScheme(viewHolder)
                    viewHolder.tvMemberCount.setTextColor(ContextCompat.getColor(context, R.color.white))
                } else {
                    viewHolder.tvMemberCount.background =
                        ContextCompat.getDrawable(context, R.drawable.border_text_view_onboarding)
                    viewHolder.tvMemberCount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }
            } else {
                //Update the selected item if hash-map has the value of item
                if (isMatched) {
                    toggleV4ColorScheme(viewHolder)
                    viewHolder.tvMemberCount.setTextColor(ContextCompat.getColor(context, R.color.white))
                } else {
                    viewHolder.tvMemberCount.background =
                        ContextCompat.getDrawable(context, R.drawable.border_text_view_onboarding)
                    viewHolder.tvMemberCount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }
            }
        }

        /* Item click listener */
        viewHolder.tvMemberCount.setOnClickListener { view ->
            isNumberBoxClicked = true
            when {
                // isSelected was set from the hash-map match when this item was last bound, so a
                // tap on the stored value counts as a deselect.
                listData[viewHolder.absoluteAdapterPosition].isSelected -> {

                    //Deselect the clicked item
                    viewHolder.tvMemberCount.background =
                        ContextCompat.getDrawable(context, R.drawable.border_text_view_onboarding)
                    viewHolder.tvMemberCount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    listData[viewHolder.absoluteAdapterPosition].isSelected = false
                    listData[viewHolder.absoluteAdapterPosition].parentPosition = parentPos

                    // Removing the key makes every item in this group fail the match on the next
                    // bind.
                    if (hashMapMemberCount.containsKey(ageGroupId.toString()))
                        hashMapMemberCount.remove(ageGroupId.toString())

                    // checkedPosition starts at 0, so without a prior tap this branch can refresh
                    // item 0; either way checkedPosition is cleared after the deselect.
                    when (checkedPosition == viewHolder.absoluteAdapterPosition) {
                        true -> {
                            notifyItemChanged(checkedPosition)
                            checkedPosition = -1
                        }
                        else -> {
                            notifyItemChanged(checkedPosition)
                            checkedPosition = -1
                        }
                    }
                }

                else -> {
                    /*
                  initialise single select items on click... for example 18-24, 25-29 are the single
                  select boxes, here initialise the data when any item is selected, so set all items in
                  set value else where
                   */
                    toggleV4ColorScheme(viewHolder)
                    viewHolder.tvMemberCount.setTextColor(ContextCompat.getColor(context, R.color.white))
                    listData[viewHolder.absoluteAdapterPosition].isSelected = true
                    listData[viewHolder.absoluteAdapterPosition].parentPosition = parentPos

                    // Throws if memberCount is null. Because each age group id has one key, this
                    // overwrites any earlier choice for the group, so only one value is stored per
                    // group.
                    hashMapMemberCount[ageGroupId.toString()] = listData[viewHolder.absoluteAdapterPosition].memberCount!!

                    // Every other row is cleared and rebound, so only the tapped item stays
                    // selected within this group.
                    for (i in listData.indices) {
                        if (i != viewHolder.absoluteAdapterPosition) {
                            listData[i].isSelected = false
                            notifyItemChanged(i)
                        }
                    }
                    // The row at the old checkedPosition is refreshed so it redraws unselected. At
                    // -1 the call points outside the list.
                    if (checkedPosition != viewHolder.absoluteAdapterPosition) {
                        notifyItemChanged(checkedPosition)
                        checkedPosition = viewHolder.absoluteAdapterPosition
                    }
                }
            }
            // The listener gets the whole list after it was changed above, plus parentPos, so the
            // caller can tell which group row the tap came from.
            houseHoldMemberCountClickListener?.onItemClicked(
                listData,
                viewHolder.absoluteAdapterPosition,
                view,
                parentPos
            )

        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    //Merges the given selections into hashMapMemberCount and rebinds, so matching items are shown as selected
    fun initialiseHashMapMemberCount(hashMapMemberCount: HashMap<String, String>) {
        // putAll adds to the existing entries and replaces values for matching keys, but never
        // removes keys left out of the argument.
        this.hashMapMemberCount.putAll(hashMapMemberCount)
        notifyDataSetChanged()
    }
}
