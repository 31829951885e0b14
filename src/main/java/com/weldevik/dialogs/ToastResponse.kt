/*
 * Shows a short or long toast with a message and context that the caller supplies.
 */
package com.weldevik.dialogs

import android.content.Context
import android.widget.Toast

internal class ToastResponse {

    companion object {

        fun shortToast(message: String?, context: Context?) {
            try {
                // A RuntimeException from creating or showing the toast is printed and swallowed
                // here, while longToast lets it propagate.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }

        fun longToast(message: String?, context: Context?) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
}
