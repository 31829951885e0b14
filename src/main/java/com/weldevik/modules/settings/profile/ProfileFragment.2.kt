package com.weldevik.modules.settings.profile

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.weldevik.R
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.FragmentProfileBinding
import com.weldevik.storage.preferences.AppPreferences

class ProfileFragment : WeldevikFragment(), View.OnClickListener, ProfileView {
    private lateinit var binding: FragmentProfileBinding
    private lateinit var localActivityContext: Activity

    private fun parseUserHouseHoldJsonObject(): String {
        val customer = AppPreferences.getCustomer();
        // This line throws if there is no stored customer or the counts are null; a JSON null
        // passes here and gives "".
        val jsonObject = customer?.householdAgeGroupCounts!! // house hold json Object
        val hashMap = HashMap<String, String>()
        val countPairList = ArrayList<String>()
        if (!jsonObject.isJsonNull()) {

            for ((key, value) in jsonObject.getAsJsonObject().entrySet()) {
                // Add groups and particular members
                hashMap[key] = value.asString
                // Each entry adds a key and its value as two separate items, so
                // {"adult":"2","child":"1"} joins to "adult,2,child,1". Trimming drops spaces and
                // control characters at both ends.
                countPairList.add(key.trim { it <= ' ' } + "," + value.asString.trim { it <= ' ' })
            }
        }
        if (countPairList.isNotEmpty()) {
            return TextUtils.join(",", countPairList)
        } else {
            return ""
        }
    }
    private fun getMerchandiseIdsUserPref(): String {
        val customer = AppPreferences.getCustomer()
        val customerMerchandiseCategoryIds = customer?.merchandiseCategoryIds
        // A null or empty list gives "".
        return if(customerMerchandiseCategoryIds != null && customerMerchandiseCategoryIds.isNotEmpty())
            TextUtils.join(",", customerMerchandiseCategoryIds)
        else
            ""
    }

    /**
     * Matches the localized labels ignoring case; any other text gives "".
     */
    private fun getGenderAlpha(): String {
        val genderString = binding.profileGender.text.toString().trim { it <= ' ' };
        var mGenderStr: String = ""
        if (genderString.equals(localActivityContext.resources.getString(R.string.male), ignoreCase = true)) {
            mGenderStr = "M"
        } else if (genderString.equals(localActivityContext.resources.getString(R.string.female), ignoreCase = true)) {
            mGenderStr = "F"
        }
        return mGenderStr
    }

}
