/*
 * Pager adapter that builds one FragmentCouponCardList per entry in tabNames and uses each name as
 * its page title. getItem decides whether a name is passed to the page as a tag or as a category.
 * Pages are only resumed while current, and POSITION_NONE makes the pager rebuild every page after
 * notifyDataSetChanged.
 */
package com.weldevik.modules.coupon

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.weldevik.R
import com.weldevik.variable.ProductSource

class CouponViewPagerAdapter(
    private val tabNames: List<String>,
    private val tagSet: LinkedHashSet<String>,
    private val searchText: String,
    private val source: ProductSource,
    private val context: Context,
    private val notifyHeader: ViewGroup?,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        val item = tabNames[position]
        var tag = item
        // The "all" tab and tag tabs are passed as the first argument, other tabs as the category.
        val category = if (item.equals(context.resources.getString(R.string.all), true) || tagSet.contains(item)) {
            ""
        } else {
            // For example, a tab "Drinks" that is not in tagSet gives newInstance("", "Drinks",
            // …), while a tag tab "Sale" gives newInstance("Sale", "", …).
            tag = ""
            item
        }
        return FragmentCouponCardList.newInstance(
            tag,
            category,
            searchText,
            source,
            notifyHeader
        )
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabNames[position]
    }

    override fun getCount(): Int {
        return tabNames.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE for every object drops and recreates all pages on each data
        // change, so new tab names or search text take effect.
        return PagerAdapter.POSITION_NONE
    }
}
