package com.weldevik.shopping

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.weldevik.AppHost
import com.weldevik.Configuration
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.models.ConfigModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.flyer.FragmentFlyerPageCM
import com.weldevik.modules.flyer.WeeklyAdFragment
import com.weldevik.modules.product.DialogFragmentFreeTextProduct
import com.weldevik.modules.shopping.BottomSheetEllipsisMenu
import com.weldevik.modules.shopping.BottomSheetShoppingList
import com.weldevik.shopping.ShoppingListTest.Companion.serverNames
import com.weldevik.shopping.ShoppingListTest.Companion.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The V4 menu's shopping-list sheet (bottom navigation → Shopping list). The shipped raw config is
 * classic: the parsed config is switched to V4 in memory before the app starts, and parsed afresh after.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BottomSheetListTest {

    @Before
    fun v4() {
        Configuration.getInstance()!!.getConfig()!!.isEnableV4Menu = true
    }

    @After
    fun classic() {
        Flow.leave()
        Configuration.ourInstance = null
    }

    private fun rows(sheet: BottomSheetShoppingList): List<String> =
        sheet.binding.recycleViewVerticalContainer.recycleViewVertical.takeIf { it.isShown }?.let { AppHost.texts(it) }.orEmpty()

    /** Ticks the row of the sheet's [list] that starts with [name], at its box's place. */
    private fun tick(list: RecyclerView, name: String) =
        Flow.tap(Flow.rows(list).first { (_, texts) -> texts.any { it.startsWith(name) } }.first.findViewById(R.id.cb_shopping_list_item))

    /** The names of the items ticked on the server. */
    private fun ticked() = Flow.serverItems().filter { it.checkedByCustomerId != null }.map { it.name ?: "" }

    private fun openSheet(main: MainActivity): BottomSheetShoppingList {
        Flow.tap(main.findViewById(R.id.navigation_shopping_list))
        val sheet = Flow.resumed<BottomSheetShoppingList>(main)
        assertTrue("the empty sheet does not show", AppHost.runUntil(15_000L) { sheet.view?.findViewById<View>(R.id.tv_add_items)?.isShown == true })
        return sheet
    }

    /** Types in the sheet's own search and taps the suggestion [name]. */
    private fun addFromSheet(sheet: BottomSheetShoppingList, typed: String, name: String) {
        sheet.binding.svMainSearchViewList.setText(typed)
        val suggestions = sheet.binding.recycleViewSearchContainer.recycleViewVertical
        var row: View? = null
        AppHost.runUntil(10_000L) {
            row = Flow.rows(suggestions).firstOrNull { (_, texts) -> texts.any { it.startsWith(name) } }?.first
            row != null
        }
        assertTrue("no suggestion $name: ${Flow.rows(suggestions).map { it.second }}", row != null)
        Flow.tap(row!!.findViewById<View>(R.id.ll_suggestion_list_item) ?: row!!)
    }

    @Test
    fun theSheetShowsItsOwnAndTheToolbarsAddsAndATickedItemUnderShowCompleted() {
        val main = Flow.guestMain()
        // The V4 toolbar leaves the dashboard and the bottom navigation on screen.
        val window = main.window.decorView.height
        for (id in listOf(R.id.fl_app_bar_main, R.id.bottom_navigation)) {
            val part = main.findViewById<View>(id)
            val at = IntArray(2).also { part.getLocationInWindow(it) }
            assertTrue("${main.resources.getResourceEntryName(id)} at y ${at[1]}, ${part.height} px high, window $window", part.isShown && part.height > 0 && at[1] + part.height <= window)
        }
        val sheet = openSheet(main)
        addFromSheet(sheet, "Banan", "Bananas")
        assertTrue("the sheet shows ${rows(sheet)}; server ${Flow.serverItems().map { it.name }}", AppHost.runUntil(15_000L) { rows(sheet).any { it.contains("Bananas") } })
        assertTrue("the sheet shows ${rows(sheet)}", rows(sheet).any { it.contains("0.59") })
        assertTrue(AppHost.texts(sheet.requireView()).containsAll(listOf("Shopping List", "Clipped Coupons")))
        // Free text is added bare, on the row and the server; with no product code, its row offers no coupons.
        addFromSheet(sheet, "paper towels", "'paper towels'")
        assertTrue("the sheet shows ${rows(sheet)}", AppHost.runUntil(15_000L) { rows(sheet).contains("paper towels") })
        assertTrue("server ${Flow.serverItems().map { it.name }}", Flow.serverItems().any { it.name == "paper towels" })
        AppHost.run(1_000L)
        assertTrue("the sheet shows ${rows(sheet)}", rows(sheet).none { it.contains("available") })
        // Its details icon opens the free-text editor.
        val sheetRows = sheet.binding.recycleViewVerticalContainer.recycleViewVertical
        Flow.tap(Flow.rows(sheetRows).first { (_, texts) -> "paper towels" in texts }.first.findViewById(R.id.iv_shopping_list_item_details))
        Flow.resumed<DialogFragmentFreeTextProduct>(main).dismissNow()
        AppHost.screenshot(main, File("target/shots/v4-sheet.png"))

        // An add from the main toolbar's search shows in the open sheet too.
        val adapter = main.suggestionsAdapter!!
        main.mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setText("Spag")
        val names = { (0 until adapter.count).map { adapter.getItem(it).name } }
        assertTrue("no suggestion among ${names()}", AppHost.runUntil(10_000L) { "Spaghetti 16 oz" in names() })
        adapter.getView(names().indexOf("Spaghetti 16 oz"), null, android.widget.FrameLayout(main)).findViewById<View>(R.id.ll_suggestion_list_item).performClick()
        assertTrue("the sheet shows ${rows(sheet)}; server ${Flow.serverItems().map { it.name }}", AppHost.runUntil(15_000L) { rows(sheet).any { it.contains("Spaghetti") } })

        // The open sheet ends above the bottom navigation and hides what lies under it: a tap on
        // its tab closes it, the next opens it again.
        val sheetParent = main.findViewById<View>(R.id.bottom_sheet_parent)
        assertEquals(255, (sheetParent.background as? android.graphics.drawable.ColorDrawable)?.alpha)
        val tab = main.findViewById<View>(R.id.navigation_shopping_list)
        Flow.tap(tab)
        AppHost.run(500L)
        Flow.tap(tab)
        var again: BottomSheetShoppingList? = null
        assertTrue("the taps on the tab did not close the sheet and open it again",
            AppHost.runUntil(10_000L) { again = Flow.find<BottomSheetShoppingList>(main)?.takeIf { it !== sheet && it.isResumed }; again != null })
        assertTrue(AppHost.runUntil(10_000L) { rows(again!!).any { it.contains("Spaghetti") } })

        val list = again!!.binding.recycleViewVerticalContainer.recycleViewVertical
        tick(list, "Bananas")
        assertTrue(AppHost.runUntil(10_000L) { ticked() == listOf("Bananas") })
        // The tick's reloads overlap; the header still counts each of the 3 items once.
        AppHost.run(2_000L)
        assertEquals("(3) ", again!!.binding.tvTotalItems.text.toString())
        // The rows are in step with the items under them: a tick on the row that reads Spaghetti ticks Spaghetti.
        tick(list, "Spaghetti")
        assertTrue("ticked on the server: ${ticked()}", AppHost.runUntil(10_000L) { ticked().sorted() == listOf("Bananas", "Spaghetti 16 oz") })

        // The completed items wait under one "Show completed (n)", which shows them.
        var toggle: View? = null
        AppHost.runUntil(10_000L) {
            toggle = Flow.rows(list).firstOrNull { (_, texts) -> texts.any { it.startsWith("Show completed (") } }?.first
            toggle != null
        }
        assertTrue("rows: ${Flow.rows(list).map { it.second }}", toggle != null)
        assertEquals(1, Flow.rows(list).count { (_, texts) -> texts.any { it.startsWith("Show completed (") } })
        toggle!!.findViewById<View>(R.id.ll_completed_drop_down).performClick()
        val completed = {
            Flow.rows(list).dropWhile { (_, texts) -> texts.none { it.startsWith("Hide completed (") } }.drop(1)
                .filter { (row, _) -> row.height > 0 && row.findViewById<android.widget.CompoundButton>(R.id.cb_shopping_list_item).isChecked }
                .map { (_, texts) -> texts.first() }
        }
        assertTrue("completed rows: ${completed()}", AppHost.runUntil(5_000L) { completed() == listOf("Bananas", "Spaghetti 16 oz") })
        AppHost.screenshot(main, File("target/shots/v4-sheet-completed.png"))
    }

    @Test
    fun clearCompletedItemsTakesTheTickedRowsOffTheSheetAndTheServer() {
        val main = Flow.guestMain()
        val sheet = openSheet(main)
        for ((typed, name) in listOf("Banan" to "Bananas", "Gala" to "Gala Apples", "Spag" to "Spaghetti 16 oz")) {
            addFromSheet(sheet, typed, name)
            assertTrue("the sheet shows ${rows(sheet)}", AppHost.runUntil(15_000L) { rows(sheet).any { it.startsWith(name) } })
        }
        val list = sheet.binding.recycleViewVerticalContainer.recycleViewVertical
        for ((i, name) in listOf("Bananas", "Gala Apples").withIndex()) {
            tick(list, name)
            assertTrue("ticked on the server: ${ticked()}", AppHost.runUntil(10_000L) { ticked().size == i + 1 })
        }

        Flow.tap(sheet.binding.llListMenu)
        val menu = Flow.resumed<BottomSheetEllipsisMenu>(main).requireView()
        Flow.tap(views(menu).filterIsInstance<TextView>().first { it.text.toString() == "Clear completed items" })
        assertTrue("server: ${serverNames()}", AppHost.runUntil(10_000L) { serverNames() == listOf("Spaghetti 16 oz") })
        assertTrue("the sheet shows ${rows(sheet)}", AppHost.runUntil(10_000L) { rows(sheet).none { it.startsWith("Bananas") || it.startsWith("Gala") } && rows(sheet).any { it.startsWith("Spaghetti") } })
        assertEquals("(1) ", sheet.binding.tvTotalItems.text.toString())
    }

    /** A fresh install has no categories stored: the sheet fetches them, so a row's alternatives are its category's. */
    @Test
    fun aRowsAlternativesOfferItsCategorysProductsAndThePickedOneIsAdded() {
        val main = Flow.guestMain()
        val sheet = openSheet(main)
        // A search cleared on the empty list shows the empty list again.
        sheet.binding.svMainSearchViewList.setText("Banan")
        AppHost.runUntil(10_000L) { sheet.binding.recycleViewSearchContainer.recycleViewVertical.isShown }
        sheet.binding.svMainSearchViewList.setText("")
        assertTrue(AppHost.runUntil(5_000L) { sheet.requireView().findViewById<View>(R.id.tv_add_items).isShown })
        addFromSheet(sheet, "Banan", "Bananas")
        assertTrue("the sheet shows ${rows(sheet)}", AppHost.runUntil(15_000L) { rows(sheet).any { it.contains("Bananas") } })

        val list = sheet.binding.recycleViewVerticalContainer.recycleViewVertical
        val row = { Flow.rows(list).first { (_, texts) -> texts.any { it.contains("Bananas") } }.first }
        row().findViewById<View>(R.id.iv_shopping_list_item_more).performClick()
        val cards = { row().findViewById<RecyclerView>(R.id.rv_shopping_list_item).let { if (it.isShown) AppHost.texts(it) else emptyList() } }
        assertTrue("alternatives: ${cards()}", AppHost.runUntil(10_000L) { cards().any { it.contains("Gala Apples") } && cards().any { it.contains("Baby Carrots") } })
        AppHost.screenshot(main, File("target/shots/v4-alternatives.png"))

        val card = Flow.rows(row().findViewById(R.id.rv_shopping_list_item)).first { (_, texts) -> texts.any { it.contains("Gala Apples") } }.first
        card.performClick()
        assertTrue("server: ${Flow.serverItems().map { it.name }}", AppHost.runUntil(10_000L) { Flow.serverItems().map { it.name ?: "" }.sorted() == listOf("Bananas", "Gala Apples") })

        // Its close hides the sheet, as a tap on its tab does.
        Flow.tap(sheet.binding.ivMyListClose)
        assertTrue(AppHost.runUntil(5_000L) { MainActivity.mBottomSheetBehaviour.state == BottomSheetBehavior.STATE_HIDDEN && Flow.find<BottomSheetShoppingList>(main) == null })
    }

    /**
     * Company 6's weekly ad at the default size: the V4 toolbar shows the back button, the screen's
     * title on one line and the page / category toggles, and a tap on each toggle switches the flyer.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun companySixsToolbarShowsTheTitleAndItsTogglesSwitchTheFlyer() {
        ConfigModel::class.java.getDeclaredField("companyId").apply { isAccessible = true }.setInt(Configuration.getInstance()!!.getConfig()!!, 6)
        val main = Flow.guestMain()
        val links = ArrayList<View>().also { main.findViewById<View>(R.id.fl_app_bar_main).findViewsWithText(it, "Weekly Ad", View.FIND_VIEWS_WITH_TEXT) }
        Flow.tap(links.first { it.isShown })
        val weeklyAd = Flow.shown<WeeklyAdFragment>(main)
        var card: View? = null
        AppHost.runUntil(20_000L) { card = weeklyAd.view?.findViewById(R.id.cv_weekly_adflyer_card); card != null }
        Flow.tap(card!!)
        val page = Flow.shown<FragmentFlyerPageCM>(main).requireView()
        val toolbar = main.mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain
        val title = toolbar.tvMainToolbarTitle
        Flow.whole(title)
        assertTrue("title '${title.text}' of ${title.width}x${title.height}, ${title.lineCount} lines", title.text.toString() == "Weekly Specials" && title.lineCount == 1)

        Flow.tap(toolbar.ivMainToolbarFlyerCategoryView)
        assertTrue(page.findViewById<View>(R.id.ll_flyer_page_category).isShown && !page.findViewById<View>(R.id.rl_nested_flyer_web_view).isShown)
        Flow.tap(toolbar.rlMainToolbarFlyerPageView)
        assertTrue(page.findViewById<View>(R.id.rl_nested_flyer_web_view).isShown && !page.findViewById<View>(R.id.ll_flyer_page_category).isShown)
        // Back leaves the flyer for the weekly ad (once the pages' loader has closed).
        AppHost.runUntil(10_000L) { Flow.find<com.weldevik.modules.LoaderDialog>(main) == null }
        Flow.tap(toolbar.llBackScreen)
        Flow.shown<WeeklyAdFragment>(main)
    }
}
