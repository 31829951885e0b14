package com.weldevik.search

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.modules.flyer.FlyerDetailsDialogFragment
import com.weldevik.modules.flyer.FragmentFlyerPage
import com.weldevik.modules.flyer.WeeklyAdFragment
import com.weldevik.ui.WeldevikSearchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A flyer's category view: its search filter, a flyer item with its child products, and adding flyer items to the list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FlyerItemTest {

    @Test
    fun aFilteredFlyerItemShowsItsChildProductsAndGoesOnTheList() {
        val main = Flow.guestMain()
        Flow.drawer(main, "Flyer")
        val weeklyAd = Flow.shown<WeeklyAdFragment>(main)
        var flyer: View? = null
        AppHost.runUntil(20_000L) {
            flyer = tree(weeklyAd.requireView()).filterIsInstance<RecyclerView>().flatMap { Flow.rows(it) }.firstOrNull { "Weekly Ad" in it.second }?.first
            flyer != null
        }
        flyer!!.findViewById<View>(R.id.cv_weekly_adflyer_card).performClick()
        val page = Flow.shown<FragmentFlyerPage>(main).requireView()
        val tabs = page.findViewById<TabLayout>(R.id.global_tabs)
        AppHost.runUntil(20_000L) { tabs.tabCount == 2 }
        tabs.getTabAt(1)!!.select()

        // The filter: the flyer's products whose titles hold "pasta".
        val box = page.findViewById<WeldevikSearchView>(R.id.sv_flyer_page).searchBox
        box.setText("pasta")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        var names = emptyList<String>()
        AppHost.runUntil(20_000L) {
            names = tree(page).filter { it.id == R.id.product_card_big_name && it.isShown }.map { (it as android.widget.TextView).text.toString() }
            names.isNotEmpty()
        }
        assertEquals(listOf("Pasta Night"), names)

        // The flyer item (no UPC of its own) opens its details with its child products.
        tree(page).single { it.id == R.id.product_card_big_layout && it.isShown }.performClick()
        val details = Flow.resumed<FlyerDetailsDialogFragment>(main)
        var texts = emptyList<String>()
        AppHost.runUntil(20_000L) {
            texts = Flow.allTexts(details.requireView())
            texts.contains("Pasta Night") && texts.any { "Marinara Sauce 24 oz" in it }
        }
        assertTrue("the flyer item shows $texts", texts.contains("Pasta Night") && texts.any { "Marinara Sauce 24 oz" in it })
        assertTrue("no expiry in $texts", texts.any { Regex("Expires \\d\\d/\\d\\d/\\d{4}").matches(it) })
        val add = details.requireView().findViewById<android.widget.TextView>(R.id.flyer_details_dialog_add_button)
        assertTrue("the add button is ${add.height} px high", add.isShown && add.height > 0)
        assertEquals("Add to list", add.text.toString())
        // The share hands the flyer's link to the system's share sheet.
        Flow.tap(details.requireView().findViewById(R.id.flyer_details_dialog_share_button))
        val shared = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND to "http://127.0.0.1/flyer/8001", shared?.action to shared?.getStringExtra(Intent.EXTRA_TEXT))

        Flow.click(details.requireView(), R.id.flyer_details_dialog_add_button)
        var lines = emptyList<String?>()
        AppHost.runUntil(20_000L) {
            lines = Flow.serverItems().map { it.name }
            "Pasta Night" in lines
        }
        assertEquals(listOf("Pasta Night"), lines)
        assertEquals(9005L, Flow.serverItems().single().weeklyAdFlyer?.storePromotionGroupId)
        // Once on the list the item is stepped, not added again: its stepper's + makes the line 2 when the details close.
        val stepper = details.requireView().findViewById<View>(R.id.flyer_details_dialog_quantity_button)
        AppHost.runUntil(5_000L) { stepper.isShown }
        // A user taps once the "added" notice over the dialog's top has gone (2.5 s): by then the add's answer has
        // looked the list row up twice (shoppingItemCheck, and again in loadData), and a lookup that landed after the
        // + would put the row's 1 back on what the close saves.
        AppHost.runUntil(5_000L) { details.requireView().rootView.findViewById<View>(R.id.fl_notify_base_view) == null }
        Flow.click(stepper, R.id.tv_increment)
        Flow.tap(details.requireView().findViewById(R.id.flyer_details_dialog_close))

        // A flyer product of its own block goes on the list from its card.
        AppHost.runUntil(10_000L) { Flow.serverItems().single().quantity == 2 }
        assertEquals(listOf(2), Flow.serverItems().map { it.quantity })
        box.setText("apples")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        var card: View? = null
        AppHost.runUntil(20_000L) {
            card = tree(page).firstOrNull { it.id == R.id.product_card_big && it.isShown && AppHost.texts(it).contains("Gala Apples") }
            card != null
        }
        card!!.findViewById<View>(R.id.product_card_big_footer_layout).performClick()
        AppHost.runUntil(20_000L) { "Gala Apples" in Flow.serverItems().map { it.name } }
        assertEquals(listOf("Pasta Night", "Gala Apples"), Flow.serverItems().map { it.name })
    }

    private fun tree(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tree(g.getChildAt(it)) } } ?: emptyList())

    @After
    fun leave() = Flow.leave()
}
