/*
 * Shows a one-button alert built from the fragment's arguments. getInstance stores the message in
 * the arguments under "welcomeMessage", and onCreateDialog reads it back under the same key.
 * Because the message lives in the arguments, it is still there when the system recreates the
 * fragment.
 */
package com.weldevik.modules.headsup

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.weldevik.R

/**
 * The in-store welcome a beacon brings: the welcome message under the beacon welcome title.
 */
class BeaconHeadsUpDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
            .setTitle(R.string.beacon_welcome)
            .setMessage(requireArguments().getString("welcomeMessage"))
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    companion object {
        fun getInstance(welcomeMessage: String?): BeaconHeadsUpDialogFragment {
            val fragment = BeaconHeadsUpDialogFragment()
            val args = Bundle()
            // The key must match the one read in onCreateDialog.
            args.putString("welcomeMessage", welcomeMessage)
            fragment.arguments = args
            return fragment
        }
    }
}
