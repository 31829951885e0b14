package com.weldevik.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.view.View
import android.widget.DatePicker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.storage.preferences.AppPreferences

/**
 * Small helpers shared by the list, flyer, profile and store screens.
 */
object CommonUtility {

    /**
     * Tag names that flyer screens offer as extra category filters, in the order they are offered.
     * The app bundles none, so only categories are shown until entries are added here.
     */
    val tagBasedFilters: ArrayList<String> = ArrayList()

    /** The adapter position of the first visible row, or 0 without a linear layout manager. */
    fun getCurrentPosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val position = layoutManager.findFirstVisibleItemPosition()
            return if (position == RecyclerView.NO_POSITION) 0 else position
        }
        return 0
    }

    /** The list divider inset by 16dp at the start and 8dp at the end. */
    fun getInsetWtihStart16End8(context: Context): Drawable {
        val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        val divider = attrs.getDrawable(0)
        attrs.recycle()
        val density = context.resources.displayMetrics.density
        return InsetDrawable(divider, (16 * density).toInt(), 0, (8 * density).toInt(), 0)
    }

    fun hideDayField(datePicker: DatePicker) {
        hideDatePickerField(datePicker, "day")
    }

    fun hideMonthField(datePicker: DatePicker) {
        hideDatePickerField(datePicker, "month")
    }

    fun hideYearField(datePicker: DatePicker) {
        hideDatePickerField(datePicker, "year")
    }

    private fun hideDatePickerField(datePicker: DatePicker, name: String) {
        val id = Resources.getSystem().getIdentifier(name, "id", "android")
        if (id != 0) {
            datePicker.findViewById<View>(id)?.visibility = View.GONE
        }
    }

    /**
     * Stores the store hours: "day|hours" entries separated by commas go to the "storeObject"
     * preference as a day-to-hours map in the order given; any other text goes to "storehours".
     */
    fun makeDateFormat(storeHourDates: String) {
        var storeHours: LinkedHashMap<String, String>? = null
        try {
            if (storeHourDates.contains("|")) {
                storeHours = LinkedHashMap()
                for (storeTiming in storeHourDates.split(",")) {
                    val dayAndHours = storeTiming.split("|")
                    storeHours[dayAndHours[0]] = dayAndHours[1]
                }
            }
        } catch (e: Exception) {
            storeHours = null
            e.printStackTrace()
        }
        if (storeHours != null) {
            AppPreferences.saveObject(storeHours, "storeObject")
            AppPreferences.clear("storehours")
        } else {
            AppPreferences.save("storehours", storeHourDates)
            AppPreferences.clear("storeObject")
        }
    }
}
