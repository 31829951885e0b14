/*
 * Converts between date-time strings, epoch milliseconds and display text with SimpleDateFormat,
 * and creates new formatters on every call so no formatter is shared. getMilliseconds is the
 * common parser behind getDays, getHours and getMessageTime, and it returns the current time when
 * parsing fails, so bad input reads as "now". The string converters pick an input pattern by
 * whether the text holds "-" (or "." for version strings). They differ on failure, returning null,
 * an empty string or the current moment. The time zone is the JVM default throughout.
 */
package com.weldevik.utils

import android.annotation.SuppressLint
import android.text.format.DateUtils
import com.weldevik.base.WeldevikApplication
import com.weldevik.variable.DateStyle
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

object DateOperations {
    private const val TAG = "DateOperations"

    @SuppressLint("SimpleDateFormat")
    fun getCurrentDate(): String {
        // Uses the default locale, unlike the ROOT/US formats below, so digits follow the device
        // settings; the hour is the 24-hour field.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = Date()
        return simpleDateFormat.format(date)
    }

    @SuppressLint("SimpleDateFormat")
    fun getTodayDateTime(): String {
        val date = Date()
        val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ROOT)
        return sdf.format(date)
    }

    @SuppressLint("SimpleDateFormat")
    fun getTodayDateTime(outputDateFormat: String): String {
        val date = Date()
        val sdf = SimpleDateFormat(outputDateFormat, Locale.ROOT)
        return sdf.format(date)
    }

    fun parseMilliSeconds(milliSeconds: Long?, dateFormat: SimpleDateFormat): String {
        val calendar = Calendar.getInstance(Locale.ROOT)
        // Null formats the current time; the zone and locale come from dateFormat, and the
        // Calendar only carries the instant.
        calendar.timeInMillis = milliSeconds ?: System.currentTimeMillis()
        return dateFormat.format(calendar.time)
    }

    fun getMilliseconds(dateTime: String, dateFormat: SimpleDateFormat): Long {
        // Starting at now makes a failed parse return the current time, so getDays and getHours
        // give 0 for such input.
        var timeInMilliseconds = System.currentTimeMillis()
        try {
            val mDate = dateFormat.parse(dateTime)
            if (mDate != null) {
                timeInMilliseconds = mDate.time
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return timeInMilliseconds
    }

    fun getDays(dateString: String, dateFormat: SimpleDateFormat): Long {
        // Target minus now, truncated toward zero: 36 hours ahead is 129,600,000 ms, then 129,600
        // s, 2,160 min and 36 h, and 36 / 24 = 1 day; past dates give zero or negative values.
        val milliSeconds = getMilliseconds(dateString, dateFormat) - System.currentTimeMillis()
        val minutes = 60L
        val hours = 24L
        return milliSeconds / 1000L / minutes / minutes / hours
    }

    fun getHours(dateString: String, dateFormat: SimpleDateFormat): Long {
        // 90 minutes ahead gives 5,400,000 ms, then 5,400 s, 90 min and 1 hour; 30 minutes in the
        // past truncates to 0.
        val milliSeconds = getMilliseconds(dateString, dateFormat) - System.currentTimeMillis()
        val minutes = 60L
        return milliSeconds / 1000L / minutes / minutes
    }

    fun getTransactionDate(inputDate: String?): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
        val outputFormat = SimpleDateFormat("MM/dd/yyyy")
        var date: Date? = null
        var transactionDate = ""
        try {
            // A null input throws NullPointerException here, outside the ParseException handler;
            // text not in yyyy-MM-dd form returns an empty string.
            date = inputFormat.parse(inputDate!!)
            transactionDate = date?.let { outputFormat.format(it) } ?: ""
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return transactionDate
    }

    fun getDateOnly(dateTime: String): String? {
        // Blank text and parse failures both return null.
        if (dateTime.isBlank()) return null
        val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        val dateOutputFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        var date: Date? = null
        var transactionDate: String? = null
        // Any "-" selects the dash pattern, otherwise slashes are expected; both patterns need the
        // time part, so a date-only string fails to parse and returns null.
        val dateFormat =
            if (dateTime.contains("-")) {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            } else {
                simpleDateFormat
            }
        try {
            date = dateFormat.parse(dateTime)
            transactionDate = date?.let { date ->
                dateOutputFormat.format(date)
            } ?: ""
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return transactionDate
    }

    fun getMessageTime(dateTime: String): String {
        val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        // A failed parse comes back as now, so "unknown" appears only for instants at or before
        // the epoch.
        val milliseconds = getMilliseconds(dateTime, simpleDateFormat)
        val messageDate: String =
            if (milliseconds > 0) {
                // Relative time such as "5 minutes ago"
                val relativeTime = DateUtils.getRelativeTimeSpanString(
                    WeldevikApplication.instance.applicationContext, milliseconds
                )
                relativeTime.toString()
            } else "unknown"
        return messageDate
    }

    fun getFlyerDate(dateTime: String): String? {
        // Same input rules as getDateOnly but without the blank check; an empty string fails the
        // slash pattern and returns null.
        val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        val dateOutputFormat = SimpleDateFormat("MM/dd", Locale.US)
        var date: Date? = null
        var transactionDate: String? = null
        val dateFormat =
            if (dateTime.contains("-")) {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            } else {
                simpleDateFormat
            }
        try {
            date = dateFormat.parse(dateTime)
            transactionDate = date?.let { date ->
                dateOutputFormat.format(date)
            } ?: ""
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return transactionDate
    }

    fun getDayOfWeekAsString(): String {
        val formatter = SimpleDateFormat("E", Locale.US)
        val calendar = Calendar.getInstance()
        return formatter.format(calendar.getTime())
    }

    fun getMessageDateFormat(dateTime: String): String? {
        val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        // hh with a gives a 12-hour clock with AM/PM, and MMMM gives the full English month name.
        val dateOutputFormat = SimpleDateFormat("dd MMMM yyyy, hh:mm a", Locale.US)
        var date: Date? = null
        var messageDate: String? = null
        val dateFormat =
            if (dateTime.contains("-")) {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            } else {
                simpleDateFormat
            }
        try {
            date = dateFormat.parse(dateTime)
            messageDate = date?.let { date ->
                dateOutputFormat.format(date)
            } ?: ""
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return messageDate
    }

    fun getShoppingListVersionInMillis(dateTime: String): Long {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // Starts at now, so a ParseException returns the current time; 0 is only the fallback for
        // null.
        var date: Date? = Date()
        // SimpleDateFormat reads the six S digits as a count of milliseconds, so a fraction of
        // 123456 adds 123,456 ms, just over two minutes, to the parsed instant.
        val dateFormat =
            if (dateTime.contains(".")) {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS", Locale.US)
            } else {
                simpleDateFormat
            }
        try {
            date = dateFormat.parse(dateTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date?.time ?: 0
    }

    @JvmStatic
    fun getDateFromString(dateTime: String, dateStyle: DateStyle): String {
        // Both formatters use dateStyle.format, so parseable text comes back in that same pattern,
        // and unreadable text yields the current date in it; @JvmStatic makes this a static method
        // for Java callers.
        val simpleDateFormat = SimpleDateFormat(dateStyle.format, Locale.ENGLISH)
        val dateOutputFormat = SimpleDateFormat(dateStyle.format, Locale.ENGLISH)
        var date = Date()
        try {
            date = simpleDateFormat.parse(dateTime) ?: Date()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return dateOutputFormat.format(date)
    }
}
