/*
 * Drives the classic shopping list in Robolectric as a user would, through the drawer, the toolbar
 * search suggestions, row buttons, popup menus and dialogs, and checks each outcome both on the
 * server (Flow.serverItems, serverLists, Flow.serverFavourites) and in the rows on screen. Every
 * test starts from Flow.guestMain or Flow.member and calls openList at once, because the other
 * helpers work on the FragmentShoppingList it returns; @After hands the session back through
 * Flow.leave. Each condition is polled through AppHost.runUntil with a millisecond budget, and the
 * Boolean it returns is what gets asserted, with a message that reports what was actually shown.
 */
package com.weldevik.shopping

import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.modules.MainActivity
import com.weldevik.modules.shopping.FragmentShoppingList
import com.weldevik.modules.product.ProductHeadsUpDialogFragment
import com.weldevik.modules.shopping.BottomSheetSaveList
import com.weldevik.modules.favourites.FavouritesFragment
import android.widget.ExpandableListView
import android.widget.TextView
import com.weldevik.modules.shopping.DialogFragmentShareList
import com.google.android.material.textfield.TextInputLayout
import com.weldevik.modules.shopping.DialogFragmentSavedList
import com.weldevik.modules.shopping.DialogFragmentCreateSaveShoppingList
import com.weldevik.models.SaveList
import com.weldevik.network.ApiCalls
import com.weldevik.network.WeldevikClients
import androidx.appcompat.app.AlertDialog
import android.widget.EditText
import org.robolectric.shadows.ShadowDialog
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.swipelayout.SwipeLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The shopping list of the classic menu (drawer → Shopping List), against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShoppingListTest {

    /**
     * The steps shared by the tests; being in the companion object, they are reachable as
     * ShoppingListTest.openList and so on without an instance.
     */
    companion object {
        /** Opens the list from the drawer and waits until the server's (empty) list is loaded. */
        fun openList(main: MainActivity): FragmentShoppingList {
            Flow.drawer(main, "Shopping List")
            // The drawer is closed by hand after navigating, so the later taps and row reads
            // happen on the list and not under an open drawer.
            main.findViewById<DrawerLayout>(R.id.dl_main).closeDrawers()
            val list = Flow.shown<FragmentShoppingList>(main)
            // The list starts empty on the server, so the empty-state view becoming shown is the
            // signal that the first load has finished.
            assertTrue("the empty list does not show", AppHost.runUntil(15_000L) { list.view?.findViewById<View>(R.id.sv_shopping_list_error)?.isShown == true })
            AppHost.run(500L)
            return list
        }

        /**
         * Every row helper below reads this one RecyclerView, so a change of the id only needs
         * changing here.
         */
        fun rowsView(list: FragmentShoppingList): RecyclerView = list.requireView().findViewById(R.id.rv_shopping_list)

        /**
         * A hidden RecyclerView yields no texts, so after the list empties its last rows are not
         * read as still present.
         */
        fun rows(list: FragmentShoppingList): List<String> =
            rowsView(list).let { if (it.isShown) AppHost.texts(it) else emptyList() }

        /** Types in the toolbar search and taps the suggestion named [name], as the user does. */
        fun addFromSuggestions(main: MainActivity, list: FragmentShoppingList, typed: String, name: String) {
            // The !! fails at once if the activity has no suggestions adapter yet.
            val adapter = main.suggestionsAdapter!!
            main.mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setText(typed)
            // A lambda, not a value, so each poll reads the adapter again as the server's
            // suggestions arrive for the typed text.
            val names = { (0 until adapter.count).map { adapter.getItem(it).name } }
            assertTrue("no suggestion $name among ${names()}", AppHost.runUntil(10_000L) { name in names() })
            // The row view is built fresh by getView for that position with a throwaway parent;
            // the click reaches whatever listener the adapter attached while binding it, as a tap
            // in the dropdown would.
            adapter.getView(names().indexOf(name), null, FrameLayout(main)).findViewById<View>(R.id.ll_suggestion_list_item).performClick()
            val shown = AppHost.runUntil(15_000L) { rows(list).any { it.contains(name) } }
            // The message lists the server's names too, so a failure tells an add that never
            // reached the server from a list that did not refresh.
            assertTrue("the list shows ${rows(list)}; the server holds ${Flow.serverItems().map { it.name }}", shown)
        }

        /** Types [text] in the toolbar search and taps its own quoted row, which adds it as free text. */
        fun addFreeText(main: MainActivity, list: FragmentShoppingList, text: String) {
            val adapter = main.suggestionsAdapter!!
            main.mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setText(text)
            val names = { (0 until adapter.count).map { adapter.getItem(it).name } }
            // The adapter offers the typed text as a row of its own in single quotes: typing Paper
            // towels expects a row named 'Paper towels'.
            assertTrue("no free-text row in ${names()}", AppHost.runUntil(10_000L) { "'$text'" in names() })
            adapter.getView(names().indexOf("'$text'"), null, FrameLayout(main)).findViewById<View>(R.id.ll_suggestion_list_item).performClick()
            assertTrue("the list shows ${rows(list)}", AppHost.runUntil(15_000L) { rows(list).any { it.contains(text) } })
        }

        /** The row of the list that shows [name]. */
        fun row(list: FragmentShoppingList, name: String): View {
            // Flow.rows pairs each row view with its texts; contains, not equality, so "2%
            // Reduced" finds the "2% Reduced Fat Milk Gallon" row.
            val found = Flow.rows(rowsView(list)).firstOrNull { (_, texts) -> texts.any { it.contains(name) } }?.first
            assertTrue("no row $name in ${rows(list)}", found != null)
            // Safe to force here only because the assertion above has already failed the test when
            // no row matched.
            return found!!
        }

        fun clickInRow(list: FragmentShoppingList, name: String, id: Int) {
            row(list, name).findViewById<View>(id).performClick()
            // The short run lets the work the click posts reach the UI before the caller goes on.
            AppHost.run(300L)
        }

        /** Taps the list's ⋯ in the toolbar and taps [title] in the menu it opens. */
        fun menu(main: MainActivity, title: String) {
            // The first toolbar menu icon is the list's ⋯; its popup is then searched by
            // popupItem.
            main.mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.performClick()
            popupItem(title)
        }

        /** Taps the row of the open popup menu that starts with [title]. */
        fun popupItem(title: String) {
            var items: ListView? = null
            AppHost.runUntil(5_000L) {
                // Robolectric's shadow of the application keeps the latest popup window; takeIf
                // isShowing skips one that an earlier step has already dismissed.
                items = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }
                    ?.let { window -> views(window.contentView).filterIsInstance<ListView>().firstOrNull() }
                items != null
            }
            assertTrue("no popup menu", items != null)
            val list = items!!
            // The popup's list is measured and laid out in a fixed 1000 by 2000 box so it has a
            // size before an item view is handed to performItemClick.
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            val titles = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
            // A prefix match, so the title may be followed by more text in the menu; -1 when
            // nothing matches, which the next assertion reports with all titles.
            val position = titles.indexOfFirst { it.startsWith(title) }
            assertTrue("no $title in $titles", position >= 0)
            // performItemClick goes to the list's item click listener with a freshly built view,
            // position and id, as a real tap on that row would.
            list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
            AppHost.run(300L)
        }

        /** The names of the rows whose box is ticked. */
        fun ticked(list: FragmentShoppingList): List<String> = Flow.rows(rowsView(list))
            .filter { (row, _) -> row.findViewById<android.widget.CompoundButton>(R.id.cb_shopping_list_item).isChecked }
            .map { (row, _) -> row.findViewById<android.widget.TextView>(R.id.tv_shopping_list_item_name).text.toString() }

        /** Taps the list's title in the toolbar and, in the saved-lists sheet it opens, the row [name]. */
        fun savedList(main: MainActivity, list: FragmentShoppingList, name: String): DialogFragmentSavedList {
            // Tapping the list's name in the toolbar opens the bottom sheet of saved lists.
            main.mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.performClick()
            val sheet = Flow.resumed<BottomSheetSaveList>(main)
            var row: View? = null
            AppHost.runUntil(10_000L) {
                row = Flow.rows(sheet.requireView().findViewById(R.id.rv_bottom_shopping_save_list))
                    .firstOrNull { (_, texts) -> texts.any { it.equals(name, ignoreCase = true) } }?.first
                row != null
            }
            // The message holds the sheet's item count and all its texts, to tell an empty sheet
            // from a sheet without that name.
            assertTrue("no saved list $name: ${sheet.requireView().findViewById<RecyclerView>(R.id.rv_bottom_shopping_save_list).adapter?.itemCount} ${AppHost.texts(sheet.requireView())}", row != null)
            row!!.findViewById<View>(R.id.simple_list_item_text).performClick()
            // The tap on the row's text opens the saved list's dialog, which the caller then works
            // with.
            return Flow.resumed<DialogFragmentSavedList>(main)
        }

        /** The names of the customer's saved lists on the server. */
        fun serverLists(): List<String> {
            // A synchronous Retrofit call (execute) with the app's own client and the stored
            // customer's active list id; body()!! fails the test on an error response.
            val response = WeldevikClients.userClient.create(ApiCalls.Shopping::class.java)
                .getAllShoppingLists(AppPreferences.getCustomer()!!.activeShoppingListId).execute().body()!!
            // A list without a name is counted as the empty string, so name checks never meet
            // null.
            return response.getResponseArray("shoppingLists", SaveList::class.java).map { it.name ?: "" }
        }

        /** Types [text] into the open alert dialog's field and taps its OK. */
        fun answerDialog(text: String) {
            // The cast fails if the latest dialog shown is not an AlertDialog.
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // The first EditText found anywhere in the dialog's window takes the text.
            views(dialog.window!!.decorView).filterIsInstance<EditText>().first().setText(text)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            AppHost.run(300L)
        }

        /** Draws [root] (a dialog's window, say) into target/shots/[name].png. */
        fun shot(root: View, name: String) {
            // Both sides are raised to at least 1 because Bitmap.createBitmap throws on a zero
            // width or height, which a view not yet laid out has.
            val bitmap = android.graphics.Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            // The folder is relative to the working directory the tests run in; mkdirs does
            // nothing if it exists.
            File("target/shots").mkdirs()
            // PNG is lossless, so the quality 100 has no effect on the file.
            File("target/shots/$name.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }

        /**
         * Depth-first, the root before its children: a FrameLayout holding a TextView gives
         * [FrameLayout, TextView]; a plain View gives just itself.
         */
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        fun tab(list: FragmentShoppingList, position: Int) {
            // The tests pass 0 for the first tab and 2 for the Completed tab; getTabAt(...)!!
            // fails on a position the TabLayout lacks.
            list.requireView().findViewById<TabLayout>(R.id.tl_shopping_list).getTabAt(position)!!.view.performClick()
            AppHost.run(300L)
        }

        /**
         * Names may be null; callers that sort map them to the empty string first.
         */
        fun serverNames() = Flow.serverItems().map { it.name }
    }

    @Test
    fun aGuestAddsASuggestedProductAndSeesItWithItsPriceAndTheTotal() {
        val main = Flow.guestMain()
        val list = openList(main)
        addFromSuggestions(main, list, "Banan", "Bananas")
        addFromSuggestions(main, list, "Whole Wh", "Whole Wheat Bread")

        // The codes come back in the order the two products were added.
        assertEquals(listOf("041220000002", "041220000007"), Flow.serverItems().map { it.productCode })
        val footer = list.requireView().findViewById<View>(R.id.footer_shopping_list)
        // The footer's total is the sum of the two rows' prices: 0.59 + 2.79 = 3.38.
        assertTrue(AppHost.runUntil(5_000L) { AppHost.texts(footer).any { it == "All items: \$3.38" } })
        val texts = rows(list)
        // Joined into one string so each price may sit in any of the rows' texts.
        assertTrue("rows show $texts", "0.59" in texts.joinToString() && "2.79" in texts.joinToString())
        AppHost.screenshot(main, File("target/shots/list-view.png"))
    }

    @Test
    fun tickingAnItemMovesItToCompletedOnTheServerAndUntickingBringsItBack() {
        val main = Flow.guestMain()
        val list = openList(main)
        addFromSuggestions(main, list, "Banan", "Bananas")
        addFromSuggestions(main, list, "Spag", "Spaghetti 16 oz")
        addFromSuggestions(main, list, "Baby", "Baby Carrots 1 lb")

        clickInRow(list, "Bananas", R.id.cb_shopping_list_item)
        val customerId = AppPreferences.getCustomer()!!.customerId
        // An item counts as completed when checkedByCustomerId is above 0; null counts as 0, so as
        // open.
        val checked = { Flow.serverItems().filter { (it.checkedByCustomerId ?: 0L) > 0L }.map { it.name } }
        assertTrue(AppHost.runUntil(10_000L) { checked() == listOf("Bananas") })
        // The tick is recorded as made by the logged-in customer.
        assertEquals(customerId, Flow.serverItems().first { it.name == "Bananas" }.checkedByCustomerId)
        // The tabs run one query (ShoppingDAO): the ticked row stays, ticked, and only it.
        assertTrue("ticked: ${ticked(list)}", AppHost.runUntil(5_000L) { ticked(list) == listOf("Bananas") })

        // On the Completed tab, unticked, it is open again on the server and the list.
        tab(list, 2)
        clickInRow(list, "Bananas", R.id.cb_shopping_list_item)
        assertTrue(AppHost.runUntil(10_000L) { checked().isEmpty() })
        tab(list, 0)
        // Back on the first tab the row must be present and unticked at once.
        assertTrue("ticked: ${ticked(list)}", AppHost.runUntil(5_000L) { ticked(list).isEmpty() && rows(list).any { it.contains("Bananas") } })
    }

    @Test
    fun tickingTwoItemsInQuickSuccessionCompletesBoth() {
        val main = Flow.guestMain()
        val list = openList(main)
        addFromSuggestions(main, list, "Banan", "Bananas")
        addFromSuggestions(main, list, "Spag", "Spaghetti 16 oz")

        // Both boxes are tapped within the 150 ms before the first ticked row leaves the list.
        val boxes = listOf("Bananas", "Spaghetti 16 oz").map { Flow.whole(row(list, it).findViewById(R.id.cb_shopping_list_item)) }
        // Real down and up events through the window's decor view at each box's centre, so the
        // taps pass through touch dispatch as a finger's would; both events carry time 0.
        for (box in boxes) for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            main.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(0L, 0L, action, box.exactCenterX(), box.exactCenterY(), 0))
        val checked = { Flow.serverItems().filter { (it.checkedByCustomerId ?: 0L) > 0L }.map { it.name } }
        // Both items must end up completed on the server, in the order they were added.
        assertTrue("checked: ${checked()}", AppHost.runUntil(10_000L) { checked() == listOf("Bananas", "Spaghetti 16 oz") })
        assertTrue("ticked: ${ticked(list)}", AppHost.runUntil(5_000L) { ticked(list) == listOf("Bananas", "Spaghetti 16 oz") })
    }

    @Test
    fun theStepperRaisesTheItemsQuantityOnTheServer() {
        val main = Flow.guestMain()
        val list = openList(main)
        addFromSuggestions(main, list, "Banan", "Bananas")

        val swipe = row(list, "Bananas").findViewById<SwipeLayout>(R.id.sl_shopping_list_item)
        // Opened from the left edge without animation, which uncovers the quantity stepper.
        swipe.open(false, SwipeLayout.DragEdge.Left)
        val stepper = swipe.findViewById<View>(R.id.qb_shopping_list_item)
        stepper.findViewById<View>(R.id.tv_increment).performClick()
        // Two increments take the new item from 1 to 3.
        stepper.findViewById<View>(R.id.tv_increment).performClick()
        swipe.close(false, true)
        // single() also fails when the server holds more than one item.
        assertTrue("the server holds ${Flow.serverItems().map { it.quantity }}", AppHost.runUntil(10_000L) { Flow.serverItems().single().quantity == 3 })
        // The row shows the quantity in brackets.
        assertTrue(AppHost.runUntil(5_000L) { rows(list).any { it == "(3)" } })
    }

    @Test
    fun theSwipesDeleteTakesTheItemOffTheListAndTheServer() {
        val main = Flow.guestMain()
        val list = openList(main)
        addFromSuggestions(main, list, "Banan", "Bananas")
        addFromSuggestions(main, list, "Spag", "Spaghetti 16 oz")

        // The swipe's delete is clicked without opening the swipe first.
        clickInRow(list, "Bananas", R.id.tv_shopping_list_item_delete)
        assertTrue(AppHost.runUntil(10_000L) { serverNames() == listOf("Spaghetti 16 oz") })
        assertTrue("the list shows ${rows(list)}", AppHost.runUntil(5_000L) { rows(list).none { it.contains("Bananas") } && rows(list).any { it.contains("Spaghetti") } })
    }

    @Test
    fun theMenuCompletesAllItemsThenClearsTheCompletedOnes() {
        val main = Flow.guestMain()
        val list = openList(main)
        addFromSuggestions(main, list, "Banan", "Bananas")
        addFromSuggestions(main, list, "Spag", "Spaghetti 16 oz")

        menu(main, "Complete all items")
        // The server is checked first, then the ticks on screen.
        assertTrue(AppHost.runUntil(10_000L) { Flow.serverItems().all { (it.checkedByCustomerId ?: 0L) > 0L } })
        assertTrue("ticked: ${ticked(list)}", AppHost.runUntil(5_000L) { ticked(list) == listOf("Bananas", "Spaghetti 16 oz") })
        menu(main, "Clear completed items")
        // Every item was completed above, so clearing the completed ones leaves the server empty.
        assertTrue(AppHost.runUntil(10_000L) { Flow.serverItems().isEmpty() })
    }

    @Test
    fun clearingCompletedItemsTakesTheTickedRowsOffTheListAndTheServer() {
        val main = Flow.guestMain()
        val list = openList(main)
        addFromSuggestions(main, list, "Banan", "Bananas")
        addFromSuggestions(main, list, "Gala", "Gala Apples")
        addFromSuggestions(main, list, "Spag", "Spaghetti 16 oz")
        clickInRow(list, "Bananas", R.id.cb_shopping_list_item)
        clickInRow(list, "Gala Apples", R.id.cb_shopping_list_item)
        // Two of three items completed, the Spaghetti one still open.
        assertTrue(AppHost.runUntil(10_000L) { Flow.serverItems().count { (it.checkedByCustomerId ?: 0L) > 0L } == 2 })

        // The menu is tapped with Flow.tap and its TextView tapped directly, not through
        // popupItem, and the popup is read at once without waiting for it to show.
        Flow.tap(main.mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1)
        val items = views(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView).filterIsInstance<ListView>().first()
        Flow.tap(views(items).filterIsInstance<TextView>().first { it.text.toString() == "Clear completed items" })
        assertTrue("server: ${serverNames()}", AppHost.runUntil(10_000L) { serverNames() == listOf("Spaghetti 16 oz") })
        assertTrue("the list shows ${rows(list)}", AppHost.runUntil(5_000L) { rows(list).none { it.contains("Bananas") || it.contains("Gala") } && rows(list).any { it.contains("Spaghetti") } })
        // The Completed tab must not show the cleared items either.
        tab(list, 2)
        assertTrue("the Completed tab shows ${rows(list)}", AppHost.runUntil(5_000L) { rows(list).none { it.contains("Bananas") || it.contains("Gala") } })
    }

    @Test
    fun theMenuClearsAllItems() {
        val main = Flow.guestMain()
        val list = openList(main)
        addFromSuggestions(main, list, "Banan", "Bananas")
        addFromSuggestions(main, list, "Spag", "Spaghetti 16 oz")

        menu(main, "Clear all items")
        assertTrue(AppHost.runUntil(10_000L) { Flow.serverItems().isEmpty() })
        // With no items, the empty-state view seen in openList is shown again.
        assertTrue("the list shows ${rows(list)}", AppHost.runUntil(5_000L) { list.requireView().findViewById<View>(R.id.sv_shopping_list_error).isShown })
    }

    @Test
    fun aMemberSavesTheListUnderANameThenCopiesRenamesAndDeletesIt() {
        // A member session, as saving, sharing and favourites are run with one here.
        val main = Flow.member()
        val list = openList(main)
        addFromSuggestions(main, list, "Banan", "Bananas")
        addFromSuggestions(main, list, "Spag", "Spaghetti 16 oz")

        // Save: the current list ("New list") → save all → a name.
        val current = savedList(main, list, "New list")
        assertTrue(AppHost.runUntil(10_000L) { Flow.allTexts(current.requireView()).any { it.contains("Spaghetti") } })
        // Save all opens the dialog that asks for the new list's name.
        Flow.click(current.requireView(), R.id.copy_list_dialog_save_all)
        val create = Flow.resumed<DialogFragmentCreateSaveShoppingList>(main)
        Flow.type(create.requireView(), R.id.save_list_to_create_box, "Weekend")
        Flow.click(create.requireView(), R.id.save_list_to_create_button)
        assertTrue("lists: ${serverLists()}", AppHost.runUntil(10_000L) { "Weekend" in serverLists() })
        // The name dialog must be gone before the next step opens other screens.
        assertTrue(AppHost.runUntil(10_000L) { !create.isAdded })
        AppHost.run(1_000L)

        // Copy: the active list emptied, the saved list's "add all" fills it again.
        menu(main, "Clear all items")
        assertTrue(AppHost.runUntil(10_000L) { Flow.serverItems().isEmpty() })
        val weekend = savedList(main, list, "Weekend")
        assertTrue(AppHost.runUntil(10_000L) { Flow.allTexts(weekend.requireView()).any { it.contains("Spaghetti") } })
        Flow.tap(weekend.requireView().findViewById(R.id.copy_list_dialog_save_all))
        // Sorted, so the order in which the copy adds the items does not matter.
        assertTrue("server: ${serverNames()}", AppHost.runUntil(10_000L) { serverNames().map { it ?: "" }.sorted() == listOf("Bananas", "Spaghetti 16 oz") })
        assertTrue(AppHost.runUntil(10_000L) { rows(list).any { it.contains("Spaghetti") } })

        // Rename and delete from the saved list's ⋯.
        val again = savedList(main, list, "Weekend")
        Flow.click(again.requireView(), R.id.dialog_fragment_menu)
        popupItem("Rename")
        // Rename asks for the new name in an alert dialog answered by answerDialog.
        answerDialog("Party")
        assertTrue("lists: ${serverLists()}", AppHost.runUntil(10_000L) { "Party" in serverLists() && "Weekend" !in serverLists() })
        Flow.click(again.requireView(), R.id.dialog_fragment_menu)
        // Delete is checked on the server with no dialog answered in between.
        popupItem("Delete")
        assertTrue("lists: ${serverLists()}", AppHost.runUntil(10_000L) { "Party" !in serverLists() })
    }

    @Test
    fun sharingTheListRefusesAnInvalidEmailWithAMessageAndSharesWithAValidOne() {
        val main = Flow.member()
        val list = openList(main)
        addFromSuggestions(main, list, "Banan", "Bananas")

        menu(main, "Sharing")
        val share = Flow.resumed<DialogFragmentShareList>(main)
        // A text without an @ must be refused before any request.
        Flow.type(share.requireView(), R.id.save_list_to_create_box, "friend-at-example")
        Flow.click(share.requireView(), R.id.save_list_to_create_button)
        val layout = share.requireView().findViewById<TextInputLayout>(R.id.save_list_to_create_layout)
        // The error is set on the TextInputLayout and must also be visible among the dialog's
        // texts.
        assertEquals("Please enter a valid email", layout.error?.toString())
        assertTrue("the dialog shows ${AppHost.texts(share.requireView())}", "Please enter a valid email" in AppHost.texts(share.requireView()))
        AppHost.run(500L)
        shot(share.dialog!!.window!!.decorView, "list-share-invalid")

        // Flow.newEmail supplies the address that the valid share is made with.
        val friend = Flow.newEmail()
        Flow.type(share.requireView(), R.id.save_list_to_create_box, friend)
        Flow.click(share.requireView(), R.id.save_list_to_create_button)
        // Success shows as the friend's address appearing in the dialog.
        assertTrue("the dialog shows ${Flow.allTexts(share.requireView())}", AppHost.runUntil(10_000L) { Flow.allTexts(share.requireView()).any { it.contains(friend) } })
    }

    @Test
    fun aListItemMadeAFavouriteShowsInMyFavesWhichAddsItBackAndUnfavouritesIt() {
        val main = Flow.member()
        val list = openList(main)
        addFromSuggestions(main, list, "Reduced", "2% Reduced Fat Milk Gallon")
        // The heart on the row makes the product a favourite, seen on the server by its product
        // code.
        clickInRow(list, "2% Reduced", R.id.iv_shopping_list_item_favorite)
        assertTrue(AppHost.runUntil(10_000L) { Flow.serverFavourites() == listOf("041220000005") })
        // The item is deleted from the list so that adding it back from My Faves can be seen on
        // the server.
        clickInRow(list, "2% Reduced", R.id.tv_shopping_list_item_delete)
        assertTrue(AppHost.runUntil(10_000L) { Flow.serverItems().isEmpty() })

        Flow.drawer(main, "My Faves")
        main.findViewById<DrawerLayout>(R.id.dl_main).closeDrawers()
        val faves = Flow.shown<FavouritesFragment>(main)
        val rowsView = { faves.requireView().findViewById<ExpandableListView>(R.id.expandable_list_view) }
        // Waits for the product's text, then returns the parent of the check layout whose siblings
        // show that name, which is the product's row.
        val faveRow = {
            AppHost.runUntil(15_000L) { views(rowsView()).any { (it as? TextView)?.text?.contains("2% Reduced") == true } }
            views(rowsView()).first { it.id == R.id.search_result_item_check_layout && AppHost.texts(it.parent as View).any { t -> t.contains("2% Reduced") } }.parent as View
        }
        AppHost.screenshot(main, File("target/shots/my-faves.png"))
        // Once, though the app fetches the favourites twice on the way (main screen, My Faves).
        assertEquals(1, AppHost.texts(rowsView()).count { it == "2% Reduced Fat Milk Gallon" })
        // The check layout adds the favourite to the shopping list.
        faveRow().findViewById<View>(R.id.search_result_item_check_layout).performClick()
        assertTrue("server: ${serverNames()}", AppHost.runUntil(10_000L) { serverNames() == listOf("2% Reduced Fat Milk Gallon") })
        // The row's heart unfavourites it, which empties the server's favourites.
        faveRow().findViewById<View>(R.id.search_result_item_fav_icon).performClick()
        assertTrue(AppHost.runUntil(10_000L) { Flow.serverFavourites().isEmpty() })
    }

    @Test
    fun theListSortsByAisle() {
        val main = Flow.guestMain()
        val list = openList(main)
        addFromSuggestions(main, list, "Spag", "Spaghetti 16 oz")
        addFromSuggestions(main, list, "Whole Mi", "Whole Milk Gallon")

        val filter = list.requireView().findViewById<TextView>(R.id.tv_shopping_list_filter)
        // The filter label opens a popup of sort orders, picked through popupItem.
        Flow.tap(filter)
        popupItem("By Aisle")
        // Compared ignoring case, so the label may show the order in any case.
        assertTrue("filter: ${filter.text}", AppHost.runUntil(5_000L) { filter.text.toString().equals("By Aisle", ignoreCase = true) })
        // The milk's aisle (2) comes before the pasta's (4), though "Spaghetti" comes first by name.
        val names = { Flow.rows(rowsView(list)).map { (row, _) -> row.findViewById<TextView>(R.id.tv_shopping_list_item_name).text.toString() } }
        assertTrue("rows: ${names()}", AppHost.runUntil(5_000L) { names() == listOf("Whole Milk Gallon", "Spaghetti 16 oz") })
    }

    /** A fresh install has no categories stored: the list fetches them, so a row's alternatives are its category's. */
    @Test
    fun aRowsAlternativesOfferItsCategorysProductsAndThePickedOneIsAdded() {
        val main = Flow.guestMain()
        val list = openList(main)
        addFromSuggestions(main, list, "Banan", "Bananas")
        // The row's more button opens a nested list of alternatives inside the row.
        clickInRow(list, "Bananas", R.id.iv_shopping_list_item_more)
        val similar = { row(list, "Bananas").findViewById<RecyclerView>(R.id.rv_shopping_list_item) }
        val cards = { similar().let { if (it.isShown) AppHost.texts(it) else emptyList() } }
        assertTrue("alternatives: ${cards()}", AppHost.runUntil(10_000L) { cards().any { it.contains("Gala Apples") } })
        shot(main.window.decorView, "classic-alternatives")
        val card = { Flow.rows(similar()).first { (_, texts) -> texts.any { it.contains("Gala Apples") } }.first }
        // The card is tapped only once it has a click listener, so the tap is not made before the
        // card can take it.
        assertTrue(AppHost.runUntil(5_000L) { card().hasOnClickListeners() })
        card().performClick()
        // Picking an alternative first shows a heads-up dialog; confirming it adds the product.
        val headsUp = Flow.resumed<ProductHeadsUpDialogFragment>(main)
        headsUp.requireView().findViewById<View>(R.id.btn_heads_up_confirm).performClick()
        // The picked product is added beside the original, not in its place.
        assertTrue("server: ${serverNames()}", AppHost.runUntil(10_000L) { serverNames().sortedBy { it ?: "" } == listOf("Bananas", "Gala Apples") })
    }

    /**
     * Runs after every test, whatever it left open.
     */
    @After
    fun leave() = Flow.leave()
}
