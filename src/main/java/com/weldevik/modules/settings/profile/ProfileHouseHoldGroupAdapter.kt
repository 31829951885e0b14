/*
 * Shows each household age group as a row with a title and a horizontal list of member-count
 * choices; each list has its own ProfileHouseHoldMemberCountAdapter, which reports clicks back
 * here. Selections are kept as "ageGroupId,memberCount" strings in countAgeList and copied into
 * UserPrefDataSingleton after every click. initialise must run first, because it fills both the
 * working list and the snapshot that later clicks are compared with. That comparison decides
 * whether the profile fragment shows its button layout.
 */
package com.weldevik.modules.settings.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.models.HouseholdAgeGroupModel
import com.weldevik.models.MemberCountModel
import com.weldevik.modules.login.UserPrefDataSingleton
import java.util.Arrays

class ProfileHouseHoldGroupAdapter(private val context: Context,
                                   private val listData: ArrayList<HouseholdAgeGroupModel>,
                                   private var hashMapMemberCount: HashMap<String,String>,
                                   private val profilePreferenceFragment: ProfilePreferenceFragment)
    : RecyclerView.Adapter<ProfileHouseHoldGroupAdapter.ViewHolder>(),ProfileHouseHoldMemberCountAdapter.HouseHoldMemberCountClickListener{

    private var adapter : ProfileHouseHoldMemberCountAdapter?=null

   /**
    * Snapshot of the starting selections that later clicks compare against; it stays null until
    * initialise runs.
    */
   private var initialCountAgeList :ArrayList<String>?=null
    /**
     * Working selections, one "ageGroupId,memberCount" string per entry.
     */
    private val countAgeList = ArrayList<String>()


    /**
     * Copies the given entries into two separate lists, so later edits to countAgeList leave the
     * snapshot unchanged; a null argument leaves both lists empty.
     */
    fun initialise(memberHouseHoldList: ArrayList<String>?){
        initialCountAgeList = ArrayList()
        this.countAgeList.clear()
            if (memberHouseHoldList != null) {
                for (i in 0 until memberHouseHoldList.size) {
                    countAgeList.add(memberHouseHoldList[i])
                    initialCountAgeList!!.add(memberHouseHoldList[i])

                }
            }
    }


    /**
     * Merges the entries into the map held here, overwriting existing keys, then hands that map to
     * the inner adapter last created in onBindViewHolder, if there is one.
     */
    fun initialiseHashMapMemberCount(hashMapMemberCount: HashMap<String,String>){
        this.hashMapMemberCount.putAll(hashMapMemberCount)
        adapter?.initialiseHashMapMemberCount(this.hashMapMemberCount)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.house_hold_group_adapter_layout, parent, false);
        return ViewHolder(view);
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = listData[viewHolder.absoluteAdapterPosition]
        viewHolder.tvHouseHoldGroupTitle.text = item.ageGroupName
        val memberCountList = listData[viewHolder.absoluteAdapterPosition].memberCountList
        val ageGroupId = listData[viewHolder.absoluteAdapterPosition].ageGroupId

        // A new inner adapter is built on every bind and stored in adapter, so the field refers to
        // the most recently bound row; memberCountList must be non-null here.
        adapter = ProfileHouseHoldMemberCountAdapter(context,memberCountList!!,ageGroupId,viewHolder.absoluteAdapterPosition,
            hashMapMemberCount,this)
        val lManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewHolder.rvMemberCount.layoutManager = lManager
        viewHolder.rvMemberCount.adapter = adapter
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvHouseHoldGroupTitle: TextView = itemView.findViewById(R.id.tv_house_hold_group_title)
        val rvMemberCount: RecyclerView = itemView.findViewById(R.id.rv_house_hold_member)

    }

    interface HouseHoldGroupOnClickListener {
        fun onItemClicked(itemData: HouseholdAgeGroupModel?, position: Int,view: View?)
    }

    companion object{
        /**
         * Shared by all instances; it is true while the current selections equal the initial
         * snapshot and is recomputed on every click.
         */
        var isHouseHoldDefault = true
    }

    override fun onItemClicked(
        itemData: ArrayList<MemberCountModel>?,
        position: Int,
        view: View,
        parentPos: Int
    ) {

        var addToAgeGroup = false
        var item = ""
        var incrementedPosition: Int = 0
        // Selecting a count replaces the entry for the same age group in place, or appends a new
        // one; for example, with ["3,2"], selecting count 4 in group 3 gives ["3,4"].
        if (itemData != null && itemData[position].isSelected){
            if (countAgeList.isNotEmpty()) {
                //check if exist or not

                for (i in 0 until countAgeList.size) {
                    item = itemData[position].ageGroupId.toString() + "," + itemData[position].memberCount
                    // Only the part before the comma is compared, ignoring case, so any existing
                    // count for that group matches.
                    if (countAgeList[i].split(",")[0].equals(itemData[position].ageGroupId.toString(), true)) {
                        addToAgeGroup = true
                        incrementedPosition = i
                        break
                    }
                }
                if (addToAgeGroup){
                    countAgeList.removeAt(incrementedPosition)
                    countAgeList.add(incrementedPosition, item)
                }
                else{
                    countAgeList.add(item)
                }
            } else {
                countAgeList.add(itemData[position].ageGroupId.toString() + "," + itemData[position].memberCount)

            }
        }
        // Removals are made on this copy because countAgeList is being iterated in the loop below.
        val removeItem = ArrayList<String>(countAgeList)
         // Deselecting removes only entries equal to "ageGroupId,memberCount", ignoring case; an
         // entry for the same group with a different count stays.
         if (itemData != null && !itemData[position].isSelected){
                if (countAgeList.size>0) {
                    // check if exist or not

                        for (item in countAgeList){
                            if((itemData[position].ageGroupId.toString() + "," + itemData[position].memberCount).equals(item, true)){
                                removeItem.remove(item)
                            }
                        }

                    countAgeList.clear()
                    countAgeList.addAll(removeItem)
                }
            }

        // The singleton gets a fresh copy of the selections and stays null when there are none.
        UserPrefDataSingleton.householdAgeGroupCounts = null
        val finalList = ArrayList<String>()

        for (item in countAgeList){
            finalList.add(item)
            UserPrefDataSingleton.householdAgeGroupCounts = finalList
        }

        // Both copies are sorted the same way, so the comparison ignores order but still counts
        // duplicates; for example, ["1,2","3,4"] and ["3,4","1,2"] compare equal.
        val currentListDataset = ArrayList(countAgeList)
        currentListDataset.sortByDescending { it }
        // initialise must have been called before any click, since a null snapshot throws here.
        val initialDataSet = ArrayList(initialCountAgeList!!)
        initialDataSet.sortByDescending { it }

        isHouseHoldDefault =  Arrays.equals(initialDataSet.toTypedArray(), currentListDataset.toTypedArray())

        // The button layout is hidden only when the household selections and the fragment's other
        // preferences are both at their defaults.
        if (isHouseHoldDefault && ProfilePreferenceFragment.isUserPrefDefault)
            profilePreferenceFragment.setLlBtnLayoutVisibility(false)
        else
            profilePreferenceFragment.setLlBtnLayoutVisibility(true)

    }

}
