package com.weldevik.dialogs

import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.weldevik.R
import com.weldevik.models.SaveList

/**
 * Small dialogs shared by the shopping list and coupon screens.
 */
object WeldevikDialog {

    interface WeldevikDialogListener {
        fun saveClicked(dialog: Dialog, saveList: SaveList)
        fun cancelClicked(dialog: Dialog)
    }

    /**
     * Asks for the list's name, prefilled with its current one. OK puts the entered name on the
     * list and hands both to saveClicked, which decides when the dialog closes; cancel goes to
     * cancelClicked. A blank name is not accepted.
     */
    fun openShoppingDialog(title: String, message: String, saveList: SaveList, listener: WeldevikDialogListener, context: Context) {
        val nameInput = EditText(context)
        nameInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        nameInput.setText(saveList.name)
        nameInput.setSelection(nameInput.text.length)
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setView(nameInput)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
            .setCancelable(false)
            .create()
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val name = nameInput.text.toString().trim()
            if (name.isNotEmpty()) {
                saveList.name = name
                listener.saveClicked(dialog, saveList)
            }
        }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
            listener.cancelClicked(dialog)
        }
    }

    /** Shows a coupon's savings text (it may hold HTML) with an OK button. */
    fun openCouponSavingDialog(savingText: String, context: Context) {
        AlertDialog.Builder(context)
            .setMessage(HtmlCompat.fromHtml(savingText, HtmlCompat.FROM_HTML_MODE_LEGACY))
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
