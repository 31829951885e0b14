/*
 * Feeds a ViewPager with one bar-chart page per map entry, each page plotting hourly average
 * transaction counts. instantiateItem inflates a page, hides its progress overlay, stores the
 * page's chart in the shared barChart field and calls setBarChart. setBarChart picks that
 * position's list by key iteration order, turns it into bar entries, styles the chart, then
 * attaches new data or swaps values into existing data. A per-chart selection listener points the
 * shared field back at its own chart before delegating to onValueSelected, which logs the tapped
 * bar's bounds, pixel position and visible x range.
 */
package com.weldevik.modules.dashboard

import android.graphics.Color
import android.graphics.RectF
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.weldevik.R
import com.weldevik.charting.charts.BarChart
import com.weldevik.charting.components.Legend
import com.weldevik.charting.components.XAxis
import com.weldevik.charting.components.YAxis
import com.weldevik.charting.data.BarData
import com.weldevik.charting.data.BarDataSet
import com.weldevik.charting.data.BarEntry
import com.weldevik.charting.data.Entry
import com.weldevik.charting.highlight.Highlight
import com.weldevik.charting.interfaces.datasets.IBarDataSet
import com.weldevik.charting.listener.OnChartValueSelectedListener
import com.weldevik.charting.utils.MPPointF
import com.weldevik.models.StoreHoursStatsModel
import com.weldevik.storage.preferences.AppPreferences

class BarChartAdapter(private val activity: AppCompatActivity,
                      private val feedDataArray: Map<String, List<StoreHoursStatsModel>>) : PagerAdapter(), OnChartValueSelectedListener {

    /**
     * Reassigned on every instantiateItem, and again to the tapped chart before each selection is
     * handled. onValueSelected reads this field.
     */
    private lateinit var barChart: BarChart

    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {

        val inflater = LayoutInflater.from(activity.applicationContext)
        val rowView = inflater.inflate(R.layout.barchart_view_layout, viewGroup, false) as ViewGroup

        // If any setup step throws, the trace is printed and the inflated view is still returned,
        // whether or not it was added to the container.
        try {
            val include = rowView.findViewById<RelativeLayout>(R.id.global_progress_dialog_include)
            include.visibility = RelativeLayout.GONE

            // The field must be assigned before setBarChart runs, because setBarChart configures
            // the chart through this field rather than a parameter.
            barChart = rowView.findViewById(R.id.barChart)
            setBarChart(position)

            viewGroup.addView(rowView)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return rowView
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    /**
     * One page per map entry, so an empty map yields zero pages.
     */
    override fun getCount(): Int {
        return when (feedDataArray.isEmpty()) {
            true -> 0
            else -> feedDataArray.size
        }
    }

    /**
     * instantiateItem returns the page view itself as its key, so a reference comparison is enough
     * to match them.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    private fun setBarChart(position: Int) {
        val values = ArrayList<BarEntry>()
        // The position selects the list through the map's key iteration order, and `!!` throws if
        // that key maps to null.
        val datListStoreHours = getElementByIndex(feedDataArray, position)!!

        // One bar per record: hour 9 with an average of 12 transactions becomes a bar at x = 9
        // with height 12.
        for (obj in datListStoreHours) {
            values.add(BarEntry(obj.hour, obj.avgTransCount.toFloat()))
        }

        // The ViewPager keeps several pages alive, so the field may hold a neighbouring page's
        // chart by the time of a tap. Capturing this chart and restoring it first makes
        // onValueSelected measure the bar on the chart that was tapped.
        val chart = barChart
        barChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                barChart = chart
                this@BarChartAdapter.onValueSelected(e, h)
            }

            override fun onNothingSelected() {
                this@BarChartAdapter.onNothingSelected()
            }
        })
        barChart.setDrawBarShadow(false)
        barChart.setDrawValueAboveBar(true)
        barChart.description.isEnabled = false
        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        barChart.setMaxVisibleValueCount(60)

        // scaling can now only be done on x- and y-axis separately
        barChart.setPinchZoom(false)
        barChart.setDrawGridBackground(false)

        barChart.xAxis?.setDrawLabelsEnabled(false)
        //hide left grid lines
        barChart.axisLeft?.setDrawGridLines(false)
        //hide x-axis grid lines
        barChart.xAxis?.setDrawGridLines(false)
        //hide border
        barChart.xAxis?.setDrawAxisLine(false)
        barChart.axisRight?.isEnabled = false
        barChart.axisLeft?.isEnabled = false
        barChart.legend?.isEnabled = false

        barChart.setDoubleTapToZoomEnabled(false)
        // Tapping any part of a bar highlights the whole bar.
        barChart.setHighlightFullBarEnabled(true)

        // This runs after the earlier disable, so x-axis labels are drawn in the end.
        barChart.xAxis.setDrawLabelsEnabled(true)
        barChart.animateY(1000)
        val xAxisFormatter = DayAxisValueFormatter(barChart)

        val xAxis = barChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.labelCount = 7
        xAxis.valueFormatter = xAxisFormatter

        // The left and right axes share one formatter instance.
        val custom = MyAxisValueFormatter()

        val leftAxis = barChart.axisLeft
        leftAxis.valueFormatter = custom
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.spaceTop = 15f
        // A zero minimum keeps every bar rising from the baseline, even when the smallest count is
        // large.
        leftAxis.axisMinimum = 0f

        val rightAxis = barChart.axisRight
        rightAxis.setDrawGridLines(false)
        rightAxis.valueFormatter = custom
        rightAxis.spaceTop = 15f
        rightAxis.axisMinimum = 0f

        val l = barChart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)
        l.form = Legend.LegendForm.SQUARE
        l.formSize = 9f
        l.textSize = 11f
        l.xEntrySpace = 4f

        // The marker is bound to this page's chart so it positions itself within that chart's
        // bounds.
        val mv = XYMarkerView(activity)
        mv.setChartView(barChart) // For bounds control
        barChart.marker = mv // Set the marker to the chart

        val set1: BarDataSet
        // A chart that already holds a data set only gets its first set's values replaced, and
        // both the data and the chart are told to recompute. Otherwise a new styled set is built
        // and attached.
        if (barChart.data != null && barChart.data.dataSetCount > 0) {
            set1 = barChart.data.getDataSetByIndex(0) as BarDataSet
            set1.values = values
            barChart.data.notifyDataChanged()
            barChart.notifyDataSetChanged()
        } else {
            set1 = BarDataSet(values, "")
            set1.setDrawIcons(false)
            set1.color = Color.parseColor("#0E1111")
            // The highlight colour follows the stored "inStoreSwitchStatus" flag: primaryColor
            // when it is true, secondaryColor otherwise.
            val accentColor = when (AppPreferences.getBoolean("inStoreSwitchStatus")) {
                true -> ContextCompat.getColor(activity, R.color.primaryColor)
                else -> ContextCompat.getColor(activity, R.color.secondaryColor)
            }
            set1.highLightColor = accentColor

            val dataSets = java.util.ArrayList<IBarDataSet>()
            dataSets.add(set1)

            val barDataV = BarData(*dataSets.toTypedArray())
            barDataV.setValueTextSize(10f)
            // With one bar per x unit, a width of 0.9 leaves a 0.1 gap between adjacent hours.
            barDataV.barWidth = 0.9f

            barChart.data = barDataV
        }

        barChart.invalidate()
    }

    /**
     * Indexes the map's key set as an array, so page order follows the map's iteration order. An
     * index at or beyond the key count throws.
     */
    private fun getElementByIndex(map: Map<String, List<StoreHoursStatsModel>>, index: Int): List<StoreHoursStatsModel>? {
        val keysArr = map.keys.toTypedArray()
        return map[keysArr[index]]
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {

        if (e == null)
            return

        // Entries on these charts are created as BarEntry in setBarChart, which is what this cast
        // relies on.
        val entry = e as BarEntry

        // Fills the single reusable RectF instead of allocating a new one on each tap.
        barChart.getBarBounds(entry, onValueSelectedRectF)
        val p = barChart.getPosition(e, YAxis.AxisDependency.LEFT)

        Log.i("bounds", onValueSelectedRectF.toString())
        Log.i("position", p.toString())

        Log.i("x-index",
                "low: " + barChart.lowestVisibleX + ", high: "
                        + barChart.highestVisibleX)

        // The point comes from the library's pool and is handed back once it has been logged.
        MPPointF.recycleInstance(p)
    }

    /**
     * Clearing a selection needs no handling.
     */
    override fun onNothingSelected() {

    }

    private val onValueSelectedRectF = RectF()
}
