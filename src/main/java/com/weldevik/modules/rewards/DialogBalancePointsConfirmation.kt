/*
 * Shows a confirmation dialog whose title, message, button label, cancel-button visibility and
 * outcome come from values that getInstance stores in the companion object. These values are
 * shared by every instance, and each dialog reads them only when its view is built. onAttach keeps
 * the context that onCreateDialog later uses to build a transparent, full-screen, slide-animated
 * window. Both buttons report through the shared DialogDismissCallback and then dismiss the
 * dialog. onDestroy clears that callback only when no newer dialog has replaced it.
 */
package com.weldevik.modules.rewards

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.weldevik.R
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.databinding.DialogBalancePointsConfirmationBinding
import java.util.Locale

class DialogBalancePointsConfirmation : CoreDialogFragment() {

    private val TAG = "DialogBalancePointsConfirmation"

    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private lateinit var binding: DialogBalancePointsConfirmationBinding
    /** The callback this dialog was made with; a later getInstance may already hold another. */
    private val listener = dismissListener

    companion object {
        /**
         * Shared by all instances, so the value set by the latest getInstance call is the one both
         * click handlers use.
         */
        private var dismissListener: DialogDismissCallback? = null

        /**
         * These are read in onCreateView, not when getInstance is called, so a second getInstance
         * before the first dialog draws changes what the first dialog shows.
         */
        private var message = ""
        private var title = ""
        private var buttonText = ""
        private var isCancelBtnVisibility = false

        /**
         * Nullable; a null value takes the same path as false when the OK button is clicked.
         */
        private var successfulResponse: Boolean? = false

        /**
         * Writes every display value into the companion and then returns a dialog with no
         * arguments of its own.
         */
        fun getInstance(
            dismissListener: DialogDismissCallback,
            message: String,
            title: String,
            buttonText: String,
            isCancelBtnVisibility: Boolean,
            successfulResponse: Boolean?
        ): DialogBalancePointsConfirmation {
            this.dismissListener = dismissListener
            this.message = message
            this.title = title
            this.buttonText = buttonText
            this.isCancelBtnVisibility = isCancelBtnVisibility
            this.successfulResponse = successfulResponse
            return DialogBalancePointsConfirmation()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // The cast throws ClassCastException if the host context is not an Activity;
        // onCreateDialog depends on this field being set.
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBalancePointsConfirmationBinding.inflate(inflater, container, false)
        binding.tvBalancePointsInfoTitle.text = title
        binding.tvBalancePointsInfoText.text = message
        // Locale.ROOT keeps the upper-casing independent of the device language, for example the
        // Turkish dotted i.
        binding.tvPositiveBtn.text = buttonText.uppercase(Locale.ROOT)
        if (isCancelBtnVisibility) {
            binding.tvCancelButton.visibility = View.VISIBLE
        } else {
            binding.tvCancelButton.visibility = View.GONE
        }

        binding.llOkButton.setOnClickListener {
            // A value of true calls dismissed(true); a value of false or null calls
            // dismissed(false). In both cases the dialog is dismissed afterwards.
            if (successfulResponse != null && successfulResponse!!) {
                dismissListener?.dismissed(true)
                dismiss()
            } else {
                dismissListener?.dismissed(false)
                dismiss()
            }
        }
        binding.tvCancelButton.setOnClickListener {
            dismissListener?.dismissed(false)
            dismiss()
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Empty placeholder content; DialogFragment replaces it with the view returned from
        // onCreateView.
        val linearLayout = LinearLayout(localContext)
        linearLayout.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val dialog =
            Dialog(localActivityContext, R.style.MyDialogWithoutCenterGravity)
        dialog.setContentView(linearLayout)
        dialog.window
        // The transparent background and MATCH_PARENT size let the inflated layout's own
        // background and spacing fill the screen.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.attributes
            ?.windowAnimations = R.style.DialogSlideAnimation
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keep the callback across a configuration change so the recreated dialog still reports,
        // and keep one a newer dialog was given before this one went.
        if (activity?.isChangingConfigurations != true && dismissListener === listener) {
            dismissListener = null
        }
    }
}
