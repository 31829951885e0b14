/*
 * Builds the popup text for a touched point on an hourly busyness chart, using the charting
 * library's MarkerView with the chart_custom_marker_view layout. On each refresh the entry's x
 * becomes a 12-hour clock label and its y one of three busy levels. The level is wrapped in a bold
 * HTML font tag, tinted from a colour resource, and set on the single text view. The entry whose
 * hour matches the device's current hour gets a "Live" prefix.
 */
package com.weldevik.modules.dashboard

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.weldevik.R
import com.weldevik.charting.components.MarkerView
import com.weldevik.charting.data.Entry
import com.weldevik.charting.highlight.Highlight
import com.weldevik.charting.utils.MPPointF
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class XYMarkerView : MarkerView {

    // Shows the hour and busy status of the touched entry
    private val tvMarkerContent: AppCompatTextView

    // To format the decimal value
    private val format = DecimalFormat("###.0")
    private var entry = Entry()
    private val localContext:Context?

    constructor(context: Context?) : super(context, R.layout.chart_custom_marker_view) {
        tvMarkerContent = findViewById(R.id.tv_marker_content)
        localContext=context
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {

        if (e != null) {
            entry = e

            // cTime is the device's current hour as two digits in 24-hour form, compared with the
            // entry's hour further down.
            val simpleDateFormat = SimpleDateFormat("HH")
            val cTime: String = simpleDateFormat.format(Date())
            val calendar: Calendar = Calendar.getInstance()
            // Only the hour of today's calendar is replaced, so reading HOUR and AM_PM back splits
            // the 0–23 entry value into 12-hour parts.
            calendar.set(Calendar.HOUR_OF_DAY, e.x.toInt())

            var xValue:Int= calendar.get(Calendar.HOUR)
            var format="AM"
            // HOUR reads 0 at both midnight and noon, so both become 12: x=0 gives "12 AM", x=12
            // gives "12 PM", and x=13 gives "1 PM".
            if (xValue==0&&calendar.get(Calendar.AM_PM)==0)
            {
                xValue=12
            }
            else if (xValue==0&&calendar.get(Calendar.AM_PM)==1)
            {
                xValue=12
                format="PM"
            }
            else if (calendar.get(Calendar.AM_PM)==0)
            {
                format="AM"

            }else
            {
                format="PM"
            }

            // Thresholds use the truncated y: above 80 is very busy, 60 through 80 is busy, and
            // below 60 is not busy; e.g. y=80.9 truncates to 80 and counts as busy.
            val busyStatus = if (e.y.toInt()>80)
            {
                "Very Busy".uppercase()
            }  else if (e.y.toInt() in 60..80)
            {
                "Busy".uppercase()
            }
            else {
                "Not Busy".uppercase()
            }

            val busyStatusHtmlFormater = if (e.y.toInt()>80)
            {
                // Masking with 0x00ffffff drops the alpha byte and %06x pads to six hex digits, so
                // an opaque red 0xFFFF0000 becomes "#ff0000" for the font tag.
                val busyRgbColor = if (localContext != null) ContextCompat.getColor(localContext, R.color.chart_very_busy_color) and 0x00ffffff else null
                val busyColorHex = String.format("#%06x", busyRgbColor)

                //Turning the busy status layer to HTML. Ex: <font color='#FFFF0000'>busyStatus</font>
                "<font color=\"$busyColorHex\"><b>$busyStatus</b></font>"
            }
            else if (e.y.toInt() in 60..80)
            {
                val busyRgbColor = if (localContext != null) ContextCompat.getColor(localContext, R.color.chart_busy_color) and 0x00ffffff else null
                val busyColorHex = String.format("#%06x", busyRgbColor)

                //Turning the busy status layer to HTML. Ex: <font color='#FFFF0000'>busyStatus</font>
                "<font color=\"$busyColorHex\"><b>$busyStatus</b></font>"
            } else {
                val busyRgbColor = if (localContext != null) ContextCompat.getColor(localContext, R.color.chart_not_busy_color) and 0x00ffffff else null
                val busyColorHex = String.format("#%06x", busyRgbColor)

                //Turning the busy status layer to HTML. Ex: <font color='#FFFF0000'>busyStatus</font>
                "<font color=\"$busyColorHex\"><b>$busyStatus</b></font>"
            }



            var content= "$xValue $format $busyStatusHtmlFormater"

            // In the live hour the label is recoloured with the very-busy colour whatever its
            // level, and the string is rebuilt with a "Live" prefix.
            if (cTime.toInt()==e.x.toInt()){
                val busyRgbColor = if (localContext != null) ContextCompat.getColor(localContext, R.color.chart_very_busy_color) and 0x00ffffff else null
                val busyColorHex = String.format("#%06x", busyRgbColor)

                //Turning the busy status layer to HTML. Ex: <font color='#FFFF0000'>busyStatus</font>
                val busyStatusHtml = "<font color=\"$busyColorHex\"><b>$busyStatus</b></font>"
                 content="Live "+"$xValue $format $busyStatusHtml"

            }
            // Legacy mode parses the font and bold tags into spans for the text view.
            val busyStatusHtml= HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)

            tvMarkerContent.text = busyStatusHtml

        }
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // The offset is minus half the width and minus the full height, e.g. a 200 by 80 marker
        // yields (-100, -80).
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
