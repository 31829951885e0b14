/*
 * Produces a random version-4 UUID string in upper case and logs each value through Logger before
 * returning it.
 */
package com.weldevik.utils

import com.weldevik.logger.Logger
import java.util.Locale
import java.util.UUID

class GoogleUtils {

    companion object {
        // Random upper-case UUID
        fun getUUIDCall(): String {
            val uuid = UUID.randomUUID().toString()
            val machine = uuid.uppercase(Locale.getDefault())
            Logger.d("UUID",machine)
            return machine
        }
    }
}
