/*
 * Turns a store-hours statistics response into the popular-times card. It groups the entries by
 * day, fills the day spinner with full day names in response order, and shows one bar chart page
 * per day, opened on today's page. It reads and rewrites the weekday arrays and page indexes held
 * by the DashboardRowGenerator, so those values carry over between responses. A null response or
 * one with no entries hides the chart container.
 */
package com.weldevik.modules.dashboard

import android.app.Activity
import android.view.View

import com.weldevik.R
import com.weldevik.databinding.ChartViewCardLayoutBinding
import com.weldevik.models.StoreHoursStatsModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.utils.NoPaddingArrayAdapter

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import androidx.appcompat.app.AppCompatActivity

internal class ChartDataResponseHandler(
    private val chartLayoutViewBinding: ChartViewCardLayoutBinding,
    private val rowGenerator: DashboardRowGenerator,
    private val activity: Activity
) : (BaseApiResponse?) -> Unit {
    override fun invoke(response: BaseApiResponse?) {
        
        if (response == null) {
            chartLayoutViewBinding.llMainChartContainer.visibility = View.GONE
        } else {
            val array: ArrayList<StoreHoursStatsModel> = response.getResponseArray("storeHoursStats", StoreHoursStatsModel::class.java)
            val storeHoursStats = ArrayList<StoreHoursStatsModel>()
            
            val currentDayOfWeek = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())
            if (array.size > 0) {
                storeHoursStats.addAll(array.toList())
            }
            // groupBy keeps keys in order of first appearance. A response listing Mon, Tue, Mon
            // gives the keys Mon then Tue, with two entries under Mon, and that order sets both
            // the spinner and the chart pages.
            val map = storeHoursStats.groupBy { it.dayOfWeek.toString() }
            if (map.isNotEmpty()) {
                val sortedList = ArrayList<String>()
                rowGenerator.weekDaySort = map.toList().map { it.first.toString() }.toTypedArray()
                // Reorder the full day names to follow the order of the days in the response
                for (sort in rowGenerator.weekDaySort) {
                    for (full in rowGenerator.weekDayFull) {
                        // The match is a case-insensitive substring test, so the key "Tue" picks
                        // "Tuesday". A key that matches no full name adds nothing, which leaves
                        // the spinner list shorter than weekDaySort.
                        if (full.contains(sort, true)) {
                            sortedList.add(full)
                            break
                        }
                    }
                }
                // The filtered list replaces weekDayFull, so the next response searches only these
                // names.
                rowGenerator.weekDayFull = sortedList
                val popularTimeAdapter = NoPaddingArrayAdapter(activity, R.layout.popular_times_spinner, rowGenerator.weekDayFull)
                popularTimeAdapter.setDropDownViewResource(R.layout.popular_times_spinner)
                chartLayoutViewBinding.spPopularTime.adapter = popularTimeAdapter
                chartLayoutViewBinding.llPopularTimes.visibility = View.VISIBLE
                
            }
            for (i in rowGenerator.weekDaySort.indices) {
                // The device's short day name in the default locale, such as "Wed", must equal a
                // response key, ignoring case. With no match, the page and day index keep their
                // earlier values.
                if (rowGenerator.weekDaySort[i].equals(currentDayOfWeek, true)) {
                    rowGenerator.currentChartPage = i
                    rowGenerator.currentDayOfWeekIndex = i
                }
            }
            if (map.isNotEmpty()) {
                chartLayoutViewBinding.llMainChartContainer.visibility = View.VISIBLE
                chartLayoutViewBinding.chartViewCardViewPager.visibility = View.VISIBLE
                // The cast throws unless the activity is an AppCompatActivity. The adapter is set
                // before setCurrentItem so the chosen page exists, and before the tab layout is
                // linked so the tabs are built from these pages.
                chartLayoutViewBinding.chartViewCardViewPager.adapter = BarChartAdapter(activity as AppCompatActivity, map)
                chartLayoutViewBinding.chartViewCardViewPager.setCurrentItem(rowGenerator.currentChartPage, true)
                chartLayoutViewBinding.chartViewCardTabLayout.setupWithViewPager(chartLayoutViewBinding.chartViewCardViewPager, true)
            } else {
                chartLayoutViewBinding.llMainChartContainer.visibility = View.GONE
            }
        }
    }
}
