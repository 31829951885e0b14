/*
 * Turns a chart axis value, read as an hour of the day, into a short 12-hour label such as "3 p".
 * getFormattedValue cuts the float to an Int and passes it to getFormattedHours.
 */
package com.weldevik.modules.dashboard

import com.weldevik.charting.charts.BarLineChartBase
import com.weldevik.charting.components.AxisBase
import com.weldevik.charting.formatter.IAxisValueFormatter
import java.util.Calendar

class DayAxisValueFormatter(private val chart: BarLineChartBase<*>) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return getFormattedHours(value.toInt())
    }

    private fun getFormattedHours(time: Int): String {
        val cal = Calendar.getInstance()
        // Setting HOUR_OF_DAY and reading HOUR and AM_PM back does the 24-to-12 conversion. For
        // example, 15 gives HOUR 3 PM, so the label is "3 p". 0 gives HOUR 0 AM, which becomes "12
        // a", and 12 gives HOUR 0 PM, which becomes "12 p".
        cal[Calendar.HOUR_OF_DAY] = time
        var timeZoneString = "a"
        var value = cal[Calendar.HOUR]
        if (cal[Calendar.HOUR] == 0 && cal[Calendar.AM_PM] == 0) {
            value = 12
        } else if (cal[Calendar.HOUR] == 0 && cal[Calendar.AM_PM] == 1) {
            value = 12
            timeZoneString = "p"
        } else if (cal[Calendar.AM_PM] == 0) {
            timeZoneString = "a"
        } else {
            timeZoneString = "p"
        }
        return "$value $timeZoneString"
    }
}
