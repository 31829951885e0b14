/*
 * getInstance puts the id, message, title and payload into the arguments and keeps the dismiss
 * callback in a field. onCreateDialog builds the alert from those arguments; it adds a title only
 * when one is non-empty and an OK button only when a payload exists. onDismiss then tells the
 * callback.
 */
package com.weldevik.modules.headsup

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.weldevik.R
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.modules.MainActivity

/**
 * A push message received while the app is open. OK hands the push payload to MainActivity, which
 * routes it as it does a tapped notification; close just dismisses.
 */
class InAppNotificationDialogFragment : DialogFragment() {

    /**
     * Only getInstance sets this. A fragment the system recreates starts with null here, so
     * onDismiss then calls nothing.
     */
    private var dialogDismissCallback: DialogDismissCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val payload = args.getString("payload")
        val builder = AlertDialog.Builder(requireActivity())
            .setMessage(args.getString("message"))
            .setNegativeButton(R.string.close) { dialog, _ -> dialog.dismiss() }
        val title = args.getString("title")
        if (!title.isNullOrEmpty()) {
            builder.setTitle(title)
        }
        // Without a payload the dialog has only the close button.
        if (payload != null) {
            builder.setPositiveButton(R.string.ok) { _, _ ->
                val intent = Intent(requireContext(), MainActivity::class.java)
                intent.putExtra("pay_load", payload)
                intent.putExtra("id", args.getInt("notificationId"))
                // SINGLE_TOP with CLEAR_TOP reuses a running MainActivity and clears the
                // activities above it, instead of starting another copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        }
        return builder.create()
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // This runs after either button and after a back press or outside tap, and it passes null
        // to the callback.
        dialogDismissCallback?.dismissed(null)
    }

    companion object {
        fun getInstance(notificationId: Int, message: String?, title: String?, payload: String?, dialogDismissCallback: DialogDismissCallback?): InAppNotificationDialogFragment {
            val fragment = InAppNotificationDialogFragment()
            val args = Bundle()
            args.putInt("notificationId", notificationId)
            args.putString("message", message)
            args.putString("title", title)
            args.putString("payload", payload)
            fragment.arguments = args
            fragment.dialogDismissCallback = dialogDismissCallback
            return fragment
        }
    }
}
