package com.weldevik.shopping

import com.weldevik.Flow
import android.view.inputmethod.EditorInfo
import com.weldevik.AppHost
import com.weldevik.R
import android.view.View
import com.weldevik.modules.search.SearchResultMainFragment
import com.weldevik.modules.search.allresult.AllResultFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Searching products from the toolbar, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SearchTest {

    @Test
    fun submittingATextShowsTheMatchingProductsOfTheServer() {
        val main = Flow.guestMain()
        val search = main.mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar
        search.setText("milk")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        // The results page sits in the search screen's pager. Both milks match and show as products
        // (a product's coupons don't make it a coupon row).
        val expected = listOf("Dairy", "2 items", "Whole Milk Gallon", "2% Reduced Fat Milk Gallon", "Add to list")
        var shown = emptyList<String>()
        AppHost.runUntil(20_000L) {
            val page = Flow.find<AllResultFragment>(main)
            shown = page?.view?.findViewById<View>(R.id.expandable_list_view)?.let { AppHost.texts(it) }.orEmpty()
            expected.all { name -> shown.any { it.contains(name) } }
        }
        assertTrue("the results show $shown", expected.all { name -> shown.any { it.contains(name) } })
    }

    @After
    fun leave() = Flow.leave()
}
