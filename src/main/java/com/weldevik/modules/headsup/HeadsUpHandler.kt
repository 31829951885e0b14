package com.weldevik.modules.headsup

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.weldevik.R
import com.weldevik.modules.MainActivityInterface
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.MenuHandler

/**
 * The heads-up shown when a guest reaches a feature that needs a registered customer.
 */
object HeadsUpHandler {

    /**
     * Shows the guest heads-up naming the feature (menuName, may be blank) on the fragment
     * manager; nothing is shown without one.
     */
    fun guestHeadsUp(fragmentManager: FragmentManager?, menuName: String?) {
        if (fragmentManager == null || fragmentManager.isStateSaved) {
            return
        }
        GuestHeadsUpDialogFragment.getInstance(menuName)
            .show(fragmentManager, GuestHeadsUpDialogFragment::class.java.simpleName)
    }

    /**
     * Offers the guest the "Login or Register" menu action (which ends the guest session and opens
     * the login screen) or to cancel.
     */
    class GuestHeadsUpDialogFragment : DialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val menuName = requireArguments().getString("menuName")
            val builder = AlertDialog.Builder(requireActivity())
                .setTitle(R.string.sign_in_or_sign_up)
                .setPositiveButton(R.string.login_or_register) { _, _ -> loginOrRegister() }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            if (!menuName.isNullOrBlank()) {
                builder.setMessage(menuName)
            }
            return builder.create()
        }

        private fun loginOrRegister() {
            val activity = activity as? AppCompatActivity ?: return
            if (activity !is MainActivityInterface) {
                return
            }
            val loginOrRegister = activity.resources.getString(R.string.login_or_register)
            val sideMenu = ConfigurationOperations.whiteLabelConfig(activity).sideMenuList.orEmpty()
                .firstOrNull { it.screenName.equals(loginOrRegister, ignoreCase = true) } ?: return
            MenuHandler.menuClicked(sideMenu, activity.window.decorView, activity, activity)
        }

        companion object {
            fun getInstance(menuName: String?): GuestHeadsUpDialogFragment {
                val fragment = GuestHeadsUpDialogFragment()
                val args = Bundle()
                args.putString("menuName", menuName)
                fragment.arguments = args
                return fragment
            }
        }
    }
}
