/*
 * Shows one entry, picked at random from a fixed array, as a long toast built on the application
 * context. showSecretToast takes an index from getRandomNumber, centres the toast's text when a
 * message view can be found, then shows it. Any exception on the way is logged and swallowed.
 */
package com.weldevik.variable

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.weldevik.R
import com.weldevik.base.WeldevikApplication
import com.weldevik.connectbeacon.component.Logger
import java.util.Random

object OneLiners {
    private val oneLiners = arrayOf(
        ":-)",
        ":-o",
        "“Is there more to life than shopping?” -Amanda Ford",
        "“If men liked shopping, they’d call it research.” -Cynthia Nelms",
        "The other line moves faster.  -Etorre's Observation",
        "I always say shopping is cheaper than a psychiatrist -Tammy Faye Bakker"
    )

    /**
     * Returns a value from 0 to maxLimit - 1; with the six entries that is 0..5, so every index is
     * valid.
     */
    private fun getRandomNumber(maxLimit: Int):Int {
        val random = Random()
        return random.nextInt(maxLimit)
    }



    fun showSecretToast() {

        try {
            val context: Context? = WeldevikApplication.instance.applicationContext
            if (context != null) {

                val toast = Toast.makeText(
                    context, oneLiners[getRandomNumber(oneLiners.size)], Toast.LENGTH_LONG
                )
                // toast.view can be null on newer platform versions; the toast is then shown
                // without centring.
                val group = toast.view
                // The safe call and nullable cast leave messageTextView null instead of throwing
                // when no view or id is found.
                val messageTextView = group?.findViewById<View>(R.id.message) as TextView?
                if (messageTextView != null) {
                    messageTextView.gravity = Gravity.CENTER
                }
                toast.show()

            }
        } catch (e: Exception) {
            Logger.e("OneLiners","Exception: "+ e.message)
            e.printStackTrace()
        }

    }


}
