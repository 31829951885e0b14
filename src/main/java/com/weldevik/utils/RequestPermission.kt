/*
 * Turns permission request codes into localized messages for the user. Each code selects a string
 * resource naming the permission, which is joined with a required, granted or denied text.
 */
package com.weldevik.utils

import android.content.Context
import com.weldevik.R

class RequestPermission {
    companion object {
        const val PERMISSION_REQUEST_CAMERA = 1
        const val ACCESS_COARSE_LOCATION = 2
        const val ACCESS_FINE_LOCATION = 3
        const val READ_PHONE_STATE = 4
        const val BLUETOOTH = 5
        const val ACCESS_LOCATION = 6
        const val POST_NOTIFICATION = 7

        /**
         * The index is the request code minus one, so this order must match the constants 1 to 7.
         * Codes 2, 3 and 6 share the location text.
         */
        private val requestStringArray: IntArray = intArrayOf(R.string.camera,
            R.string.location,
            R.string.location,
            R.string.phone_state,
            R.string.near_by_devices,
            R.string.location,
            R.string.post_notification)

        /**
         * Expects a code from 1 to 7, since any other value indexes outside the array.
         */
        fun requestString(context: Context, requestCode : Int): String {
            return (context.resources.getString(requestStringArray[requestCode-1]) + " " + context.resources.getString(R.string.access_required))
        }

        fun accessRequest(context: Context, granted : Boolean, requestCode : Int): String {
            // Codes past the array length fall back to the bare granted or denied text, with no
            // permission name.
            return if (requestCode-1 < requestStringArray.size) {
                if (granted)
                    (context.resources.getString(requestStringArray[requestCode-1])
                            + " " +
                            context.resources.getString(R.string.access_granted))
                else
                    (context.resources.getString(requestStringArray[requestCode-1])
                            + " " +
                            context.resources.getString(R.string.access_denied))
            } else {
                if (granted)
                    (context.resources.getString(R.string.access_granted))
                else
                    (context.resources.getString(R.string.access_denied))
            }
        }
    }
}
