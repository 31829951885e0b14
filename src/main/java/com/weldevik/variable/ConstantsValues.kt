/*
 * Gathers shared values in an interface's companion: one timestamp formatter, timing and size
 * numbers, numeric result codes and fixed C_ID numbers. Apart from the formatter, all are const
 * val and are inlined where used.
 */
package com.weldevik.variable

import java.text.SimpleDateFormat
import java.util.Locale

interface ConstantsValues {

    companion object {

        /**
         * Built once with Locale.ROOT, so the digits and separators it writes do not follow the
         * device locale.
         */
        val VERSION_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS", Locale.ROOT)

        const val FLYER_BOTTOM_SHEET_LAUNCH_DELAY = 3000
        const val CIRCULAR_REVEAL_TIME = 1200
        const val MEDIUM_SNACK_DELAY = 800
        const val SNACK_DELAY = 250
        const val LONG_SNACK_DELAY = 1000
        /**
         * Carries an L suffix, as do LOADER_RUN and APP_VERSION_FREQUENCY, so these three are Long
         * while the other timing values here are Int.
         */
        const val AUTO_DISMISS_CARD = 600L
        const val DATA_SYNC = 5000
        const val LIMIT = 30
        const val SEARCH_LIMIT = 15
        const val SIMILAR_SEARCH_LIMIT = 30
        const val DISTANCE = 1000
        const val TRIGGER_AUTO_COMPLETE = 400
        const val TRIGGER_AUTO_COMPLETE_ONE_SEC = 1000
        const val TRIGGER_AUTO_COMPLETE_TWO_SEC = 2000
        const val AUTO_COMPLETE_DELAY = 250
        const val LOADER_RUN = 50000L

        const val BARCODE_SCANNING = 1001

        const val BACKGROUND_BLUR_RADIUS = 20

        const val NO_INTERNET = 10000
        const val NOT_ENOUGH_POINTS = 55555
        const val ERROR_EMAIL_ALREADY_REGISTER = 33333
        const val UNKNOWN_ERROR = 11119
        const val UNEXPECTED_ERROR = 99999
        const val HTTP_STATUS_ERROR = 99999
        const val STATUS_OK = 11111
        const val AUTHENTICATION_ERROR = 11112
        const val DATABASE_ERROR = 11113

        const val C_ID_COUNTY_MARKET = 6

        const val C_ID_HARPS = 5539

        const val C_ID_MORE_REWARDS = 3604

        const val C_ID_TEN_BOX = 5540

        const val C_ID_HORNBACHER = 4532

        //Review trigger Time
        const val REVIEW_DELAY = 60000

        const val APP_VERSION_FREQUENCY = 180000L

    }
}
