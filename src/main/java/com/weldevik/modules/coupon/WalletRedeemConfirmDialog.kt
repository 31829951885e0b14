/*
 * Shows a full-screen confirmation dialog that cannot be cancelled by back press or an outside
 * touch, and reports the user's choice through a DialogDismiss callback. The callback is held in
 * the companion, so getInstance must be used to create the dialog. The OK button reports true and
 * then dismisses. Every dismissal, including the one after OK, then reports false through
 * onDismiss. onDestroy clears the stored callback.
 */
package com.weldevik.modules.coupon

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.weldevik.R
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.databinding.LayoutWalletRedeemConfirmDialogBinding
import com.weldevik.utils.ConfigurationOperations

class WalletRedeemConfirmDialog : DialogFragment(), View.OnClickListener {


    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private lateinit var binding: LayoutWalletRedeemConfirmDialogBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // This cast throws if the host context is not an Activity; onCreateDialog builds its
        // Dialog on this activity.
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutWalletRedeemConfirmDialogBinding.inflate(inflater, container, false)

        // When the flag is off, the OK button keeps the background set by the layout.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            binding.okRedeemDialog.setBackgroundColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor))
        }

        var warningText = localContext.resources.getString(R.string.wallet_redeem_warning_message_1);
        val barcodeExpiry: String? = WalletBalanceStore.getInstance().barcodeExpiry;
        // Builds the message as part 1, a space, the expiry, a space, then part 2.
        warningText = warningText + " " + barcodeExpiry + " " + localContext.resources.getString(R.string.wallet_redeem_warning_message_2)
        binding.walletRedeemDialogMessage.text = warningText


        binding.cancelRedeemDialog.setOnClickListener(this)
        binding.okRedeemDialog.setOnClickListener(this)

        return binding.root
    }


    override fun onPause() {
        super.onPause()
        // The dialog never survives backgrounding; this dismissal also reports false through
        // onDismiss.
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the shared static reference so the companion no longer holds the callback after
        // this fragment is gone.
        dialogDismissed = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = LinearLayout(activity)
        val layoutParam = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layout.layoutParams = layoutParam
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(layout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        // Only the two buttons or onPause can close the dialog.
        dialog.setCancelable(false)

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogDismissed?.onDialogDismissed(false)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        val buttonId = v?.id ?: null
        when (buttonId) {
            R.id.cancel_redeem__dialog -> {
                dismiss()
            }

            R.id.ok_redeem__dialog -> {
                // Throws if getInstance was given a null callback.
                dialogDismissed!!.onDialogDismissed(true)
                dismiss()
            }
        }
    }

    companion object {
        /**
         * This is shared by all instances, so each getInstance call replaces the callback of any
         * earlier dialog.
         */
        private var dialogDismissed: DialogDismiss?= null
        fun getInstance(dialogDismiss: DialogDismiss?): WalletRedeemConfirmDialog {
            dialogDismissed = dialogDismiss
            return WalletRedeemConfirmDialog()
        }
    }
}
