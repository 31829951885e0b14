package com.weldevik.modules.headsup

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.apicaller.AppResourceViewModel

/**
 * Asks the customer to rate the app: OK opens the app's store page, later closes the prompt. Either
 * answer is reported with appresource/putreviewflag (REVIEW_FLAG_RATED or REVIEW_FLAG_LATER), after
 * which the server stops asking.
 */
class DialogFragmentAppRating : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
            .setTitle(R.string.app_name)
            .setPositiveButton(R.string.ok) { _, _ ->
                putReviewFlag(REVIEW_FLAG_RATED)
                openStorePage()
            }
            .setNegativeButton(R.string.later) { dialog, _ ->
                putReviewFlag(REVIEW_FLAG_LATER)
                dialog.dismiss()
            }
            .create()
    }

    private fun putReviewFlag(reviewFlagId: Int) {
        val activity = requireActivity()
        ViewModelProvider(activity, AppResourceViewModel.Factory(activity.application))
            .get(AppResourceViewModel::class.java)
            .putReviewFlag(reviewFlagId)
    }

    private fun openStorePage() {
        val packageName = requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    companion object {
        const val REVIEW_FLAG_RATED = 1
        const val REVIEW_FLAG_LATER = 2

        /** A new prompt each time it is read. */
        val instance: DialogFragmentAppRating
            get() = DialogFragmentAppRating()
    }
}
