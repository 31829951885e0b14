package com.weldevik.modules.settings.profile

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.FragmentProfileBinding
import com.weldevik.models.StateModel
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ProfileFragment : WeldevikFragment(), View.OnClickListener, ProfileView {

    private lateinit var localActivityContext: Activity
    private lateinit var localContext: Context
    private lateinit var binding: FragmentProfileBinding
    private var stateList: ArrayList<StateModel>? = null
    // 1 while a popup is showing, so a second one is not opened on top of it
    private var count = 0

    private fun removeErrors() {
        binding.profileEmailLayout.error = null
        binding.profileFirstNameLayout.error = null
        binding.profileLastNameLayout.error = null
        binding.profilePhoneLayout.error = null
        binding.profileZipCodeLayout.error = null
        binding.profileLoyaltyLayout.error = null
        binding.profilePasswordLayout.error = null
    }

    private fun openGenderPopup() {
        val popupMenu = PopupMenu(localActivityContext, binding.profileGender)
        popupMenu.menuInflater.inflate(R.menu.gender_list_menu, popupMenu.getMenu())
        popupMenu.setOnMenuItemClickListener { item ->
            binding.profileGender.text = ChangeCase.toTitleCase(item.title.toString())
            true
        }
        // The listener is set before show so that dismissing resets the guard and the next tap can
        // open a popup again.
        popupMenu.setOnDismissListener { count = 0 }

        // A new popup is built on every tap but only shown when none is open.
        if (count == 0) {
            popupMenu.show()
            count = 1
        }
    }

    private fun getDate(dateString: String): Date? {
        // Locale.ROOT keeps the digit and field parsing independent of the device locale. The
        // default lenient mode rolls an out-of-range month or day forward instead of failing.
        val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ROOT)
        var date: Date? = null
        try {
            date = dateFormat.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date
    }

    /**
     * Returns false for null, empty or blank input. For example, "  ab " trims to "ab" and returns
     * true, while " \t " trims to "" and returns false.
     */
    private fun isNewPassword(password: String?): Boolean {
        if (password != null) {
            // Trim characters up to and including space from both ends
            val str: String = password
            var startIndex = 0
            var startFound = false
            var endIndex = str.length - 1
            while (startIndex <= endIndex) {
                val isSpace = str[if (!startFound) startIndex else endIndex].compareTo(' ') <= 0
                if (!startFound) {
                    if (!isSpace) {
                        startFound = true
                    } else {
                        startIndex++
                    }
                } else if (isSpace) {
                    endIndex--
                } else {
                    break
                }
            }
            // An all-space input leaves startIndex at length and endIndex at length - 1, so the
            // range is empty.
            if (str.subSequence(startIndex, endIndex + 1).toString().isEmpty()) {
                return false
            }
        }

        // isBlank also rejects Unicode whitespace above ' ' that the loop above keeps.
        if (password != null) {
            return !password.isBlank()
        }

        return false
    }

    /**
     * Matches the shown text against state names ignoring case, and the first match wins. Returns
     * 0 when the text is null, the list is null, or no name matches.
     */
    private val stateCode: Int
        get() {
            if (binding.profileState.text != null) {
                val contact = binding.profileState.text.toString()
                if (stateList != null) {
                    for (model in stateList!!) {
                        if (contact.equals(model.getName(), ignoreCase = true)) {
                            return model.getStateProvinceId()
                        }
                    }
                }
            }
            return 0
        }

    private fun openStateSelector() {
        // An empty or unloaded list starts a fetch instead of showing an empty menu, so the user
        // must tap again after it loads.
        if (stateList != null && stateList!!.size > 0) {
            val popupMenu = PopupMenu(localActivityContext, binding.profileState)
            // Items are added in list order, so the menu order follows the fetched order.
            for (model in stateList!!) {
                popupMenu.menu.add(model.getName())
            }

            popupMenu.setOnMenuItemClickListener { item ->
                binding.profileState.text = ChangeCase.toTitleCase(item.title.toString())
                true
            }

            popupMenu.setOnDismissListener { count = 0 }

            if (count == 0) {
                popupMenu.show()
                count = 1
            }
        } else {
            fetchStateApiCall()
        }
    }

    private fun setFields() {
        // When there is no setting, visibility is left as the layout declares it.
        if (ConfigurationOperations.whiteLabelConfig(localContext).setting != null) {
            val settingFields = Configuration.getInstance()!!
                .config!!
                .settingFields

            val joined = TextUtils.join(",", settingFields)

            // Each check is a substring match on the comma-joined list, so any entry containing
            // the word shows the field. For example, ["firstname","zipcode"] gives
            // "firstname,zipcode" and shows only first name and zip.
            if (joined.contains("firstname")) {
                binding.profileFirstNameLayout.visibility = View.VISIBLE
            } else {
                binding.profileFirstNameLayout.visibility = View.GONE
            }

            if (joined.contains("lastname")) {
                binding.profileLastNameLayout.visibility = View.VISIBLE
            } else {
                binding.profileLastNameLayout.visibility = View.GONE
            }

            if (joined.contains("phone")) {
                binding.profilePhoneLayout.visibility = View.VISIBLE
            } else {
                binding.profilePhoneLayout.visibility = View.GONE
            }

            if (joined.contains("email")) {
                binding.profileEmailLayout.visibility = View.VISIBLE
            } else {
                binding.profileEmailLayout.visibility = View.GONE
            }

            if (joined.contains("password")) {
                binding.profilePasswordLayout.visibility = View.VISIBLE
            } else {
                binding.profilePasswordLayout.visibility = View.GONE
            }

            if (joined.contains("zip")) {
                binding.profileZipCodeLayout.visibility = View.VISIBLE
            } else {
                binding.profileZipCodeLayout.visibility = View.GONE
            }

            if (joined.contains("gender")) {
                binding.profileGenderLayout.visibility = View.VISIBLE
            } else {
                binding.profileGenderLayout.visibility = View.GONE
            }

            if (joined.contains("store")) {
                binding.profileStoreLayout.visibility = View.VISIBLE
            } else {
                binding.profileStoreLayout.visibility = View.GONE
            }

            if (joined.contains("address")) {
                binding.profileAddressLayout.visibility = View.VISIBLE
            } else {
                binding.profileAddressLayout.visibility = View.GONE
            }

            if (joined.contains("state")) {
                binding.profileStateLayout.visibility = View.VISIBLE
            } else {
                binding.profileStateLayout.visibility = View.GONE
            }

            if (joined.contains("city")) {
                binding.profileCityLayout.visibility = View.VISIBLE
            } else {
                binding.profileCityLayout.visibility = View.GONE
            }

            if (joined.contains("loyaltyno")) {
                binding.profileLoyaltyLayout.visibility = View.VISIBLE
            } else {
                binding.profileLoyaltyLayout.visibility = View.GONE
            }

            if (joined.contains("language")) {
                binding.profileLanguageLayout.visibility = View.VISIBLE
            } else {
                binding.profileLanguageLayout.visibility = View.GONE
            }

            if (joined.contains("dob")) {
                binding.profileDateLayout.visibility = View.VISIBLE
            } else {
                binding.profileDateLayout.visibility = View.GONE
            }
        }
    }
}
