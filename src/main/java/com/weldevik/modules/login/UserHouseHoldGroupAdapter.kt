package com.weldevik.modules.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.databinding.HouseHoldGroupAdapterLayoutBinding
import com.weldevik.models.HouseholdAgeGroupModel
import com.weldevik.models.MemberCountModel

import java.util.ArrayList

/**
 * Adapter for displaying household groups in a RecyclerView.
 *
 * @param context The context of the parent activity or fragment.
 * @param listData The list of data items to be displayed in the RecyclerView.
 */
class UserHouseHoldGroupAdapter(
    private val context: Context,
    private val listData: ArrayList<HouseholdAgeGroupModel>
) : RecyclerView.Adapter<UserHouseHoldGroupAdapter.ViewHolder>(),
    HouseHoldMemberCountAdapter.HouseHoldMemberCountClickListener {

    // Holds the binding for each row in the RecyclerView.
    class ViewHolder(val binding: HouseHoldGroupAdapterLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Selected "count,age" entry per age group, indexed by group position.
    private var countAgeList: Array<String?> = arrayOfNulls(listData.size)

    /**
     * Called when RecyclerView needs a new ViewHolder to represent an item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val adapterBinding: HouseHoldGroupAdapterLayoutBinding =
            HouseHoldGroupAdapterLayoutBinding.inflate(
                LayoutInflater.from(this.context),
                parent,
                false
            )
        return ViewHolder(adapterBinding)
    }

    /**
     * Binds data to the ViewHolder for displaying information in each row of the RecyclerView.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind creates a new nested adapter with this row's position as parentPos.
        // memberCountList must be non-null, or the !! throws. The position must stay below the
        // size countAgeList was given at construction.
        val atPosition: HouseholdAgeGroupModel = listData[position]
        holder.binding.tvHouseHoldGroupTitle.setText(atPosition.ageGroupName)

        // Set up the nested RecyclerView for member count list.
        holder.binding.rvHouseHoldMember.adapter = HouseHoldMemberCountAdapter(
            context,
            listData[position].memberCountList!!,
            listData[position].ageGroupId,
            position,
            this
        )
        holder.binding.rvHouseHoldMember.layoutManager =
            LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)

    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     */
    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * Callback method called when an item (e.g., member count) is clicked in the nested RecyclerView.
     */
    override fun onItemClicked(
        itemData: ArrayList<MemberCountModel>?,
        position: Int,
        view: View?,
        parentPos: Int
    ) {
        // Destructures each MemberCountModel by component order into count, age and selected flag.
        // itemData must not be null, since the !! throws. If several entries are selected, the
        // last one in list order ends up in the group's slot.
        itemData!!.forEach { (memberCount, memberCountAge, isSelected) ->

            if (isSelected == true) {
                // Stored as "count,age". For example, count 2 and age 30 give "2,30".
                countAgeList[parentPos] = "$memberCount,$memberCountAge"
            } else {
                if (memberCountAge.equals(countAgeList[parentPos], ignoreCase = true)) {
                    countAgeList[parentPos] = null
                }

            }

        }

        // If the tapped entry itself is not selected, the group's slot is cleared whatever the
        // loop stored.
        if (!itemData[position].isSelected) {
            countAgeList[parentPos] = null
        }
        // Rebuilt from scratch on every click, in group order. It stays null, never an empty list,
        // when no group has a selection.
        UserPrefDataSingleton.householdAgeGroupCounts = null
        val householdAgeGroupCountsList = arrayListOf<String>()
        countAgeList.forEach { data ->
            if (data != null) {
                householdAgeGroupCountsList.add(data)
                UserPrefDataSingleton.householdAgeGroupCounts = householdAgeGroupCountsList
            }
        }


    }

    /**
     * Interface for defining click behavior for items in the RecyclerView.
     */
    interface HouseHoldGroupOnClickListener {
        fun onItemClicked(itemData: HouseholdAgeGroupModel, position: Int, view: View)
    }

}
