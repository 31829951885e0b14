package com.weldevik.modules.dashboard

import com.weldevik.charting.components.AxisBase
import com.weldevik.charting.formatter.IAxisValueFormatter
import java.text.DecimalFormat

/**
 * Labels of the popular-times y axes: the average transaction count as a whole number with
 * grouping, e.g. 1234.4 gives "1,234".
 */
class MyAxisValueFormatter : IAxisValueFormatter {

    private val format = DecimalFormat("###,###,##0")

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return format.format(value.toDouble())
    }
}
