/*
 * Supplies one FragmentProductCardList page per tab name to a ViewPager; page count and titles
 * come from tabNames. All pages share the same sort key, search text, source and header, and only
 * the tab name differs. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page's
 * fragment reach the resumed state.
 */
package com.weldevik.modules.product

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.weldevik.variable.ProductSource

class ProductViewPagerAdapter(
        private val tabNames: List<String>,
        private val sortKey: String,
        private val searchText: String,
        private val productSource: ProductSource,
        private val notifyHeader: ViewGroup?,
        fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Only a positive id is passed to the fragment factory. The default -1, like 0 or any negative
     * id, selects the overload without a flyer id.
     */
    var weeklyFlyerId = -1L

    /**
     * This constructor takes fragmentManager before notifyHeader, the reverse of the primary
     * constructor's order, and then sets weeklyFlyerId.
     */
    constructor(tabNames: List<String>,
                sortKey: String,
                searchText: String,
                productSource: ProductSource,
                fragmentManager: FragmentManager,
                notifyHeader: ViewGroup?,
                weeklyFlyerId: Long) : this(tabNames, sortKey, searchText, productSource, notifyHeader, fragmentManager) {
        this.weeklyFlyerId = weeklyFlyerId
    }

    /**
     * The position indexes tabNames, so it must stay below getCount().
     */
    override fun getItem(position: Int): Fragment {
        return if (weeklyFlyerId > 0) {
            FragmentProductCardList.newInstance(sortKey, searchText, tabNames[position], productSource, weeklyFlyerId, notifyHeader)
        } else {
            FragmentProductCardList.newInstance(sortKey, searchText, tabNames[position], productSource, notifyHeader)
        }
    }

    override fun getCount(): Int {
        return tabNames.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabNames[position]
    }
}
