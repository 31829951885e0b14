package com.weldevik.login

import com.weldevik.Flow
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.AppHost
import com.weldevik.R
import com.weldevik.modules.settings.store.StoreOperationsFragment
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.variable.FragmentId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The store finder: stores near the customer's zip, and shopping another store. */
@RunWith(RobolectricTestRunner::class)
class StoresTest {

    @Test
    fun shoppingAnotherFoundStoreMakesItTheBrowseStore() {
        val main = Flow.member() // zip 62702: Riverside Grocery
        val homeStore = AppPreferences.getCustomer()!!.homeStoreId
        main.setFragment(FragmentId.StoreOperationsFragment)
        val view = Flow.resumed<StoreOperationsFragment>(main).requireView()
        val list = view.findViewById<RecyclerView>(R.id.recycle_view_vertical_layout_include)
        assertTrue(AppHost.describe(main), AppHost.runUntil(10_000L) { list.isShown && list.childCount > 0 })
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val row = rows.firstOrNull { AppHost.texts(it).any { text -> text.contains("Riverside") } }
        assertTrue("rows: ${rows.map { AppHost.texts(it) }}", row != null)

        row!!.findViewById<View>(R.id.checked_item).performClick()

        assertTrue(AppHost.runUntil(10_000L) { AppPreferences.getCustomer()!!.browseStoreId == 102L })
        assertEquals(homeStore, AppPreferences.getCustomer()!!.homeStoreId)
        assertTrue(AppHost.runUntil(10_000L) { AppPreferences.get("surveyURL") == "http://127.0.0.1/survey/102" })
    }
}
