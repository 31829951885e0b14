package com.weldevik.shopping

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.modules.product.DialogFragmentFreeTextProduct
import com.weldevik.modules.shopping.FragmentShoppingList
import com.weldevik.ui.QuantityButton
import com.weldevik.shopping.ShoppingListTest.Companion.addFreeText
import com.weldevik.shopping.ShoppingListTest.Companion.openList
import com.weldevik.shopping.ShoppingListTest.Companion.popupItem
import com.weldevik.shopping.ShoppingListTest.Companion.row
import com.weldevik.ui.swipelayout.SwipeLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The list's jobs left over from ShoppingListTest: free-text edit, alternatives, offline edits. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ListLeftoversTest {

    @Test
    fun editingAFreeTextItemPicksACategoryAndShowsRelatedProducts() {
        val main = Flow.guestMain()
        val list = openList(main)
        addFreeText(main, list, "Gala apple")
        // The row's stepper steps by one.
        val swipe = row(list, "Gala apple").findViewById<SwipeLayout>(R.id.sl_shopping_list_item)
        swipe.open(false, SwipeLayout.DragEdge.Left)
        swipe.findViewById<View>(R.id.qb_shopping_list_item).findViewById<View>(R.id.tv_increment).performClick()
        swipe.close(false, true)
        assertTrue("server ${Flow.serverItems().map { it.quantity }}", AppHost.runUntil(10_000L) { Flow.serverItems().single().quantity == 2 })

        // The row's details icon, beside its suggestions arrow, opens the editor (a tap on the row's text does not).
        Flow.tap(row(list, "Gala apple").findViewById(R.id.iv_shopping_list_item_details))
        val edit = Flow.resumed<DialogFragmentFreeTextProduct>(main)
        AppHost.run(1_000L)
        // Each field says what it holds.
        val texts = AppHost.texts(edit.requireView())
        assertTrue("editor: $texts", texts.containsAll(listOf("Aisle", "Category", "Price", "Similar Items")))
        // The stepper starts from the item's quantity and steps by one.
        val stepper = edit.requireView().findViewById<QuantityButton>(R.id.free_text_dialog_quantity_button)
        assertEquals("2", stepper.findViewById<TextView>(R.id.tv_quantity).text.toString())
        stepper.findViewById<View>(R.id.tv_increment).performClick()
        assertEquals("3", stepper.findViewById<TextView>(R.id.tv_quantity).text.toString())
        // The close button, the editor's save, shows its art, whole within the window.
        val close = edit.requireView().findViewById<ImageView>(R.id.free_text_dialog_close_button)
        val seen = Rect().also { close.getGlobalVisibleRect(it) }
        assertTrue("close: art ${close.drawable?.intrinsicWidth}, seen $seen of ${close.width}x${close.height}",
            (close.drawable?.intrinsicWidth ?: 0) > 0 && close.width > 0 && seen.width() == close.width && seen.height() == close.height)
        Flow.click(edit.requireView(), R.id.free_text_dialog_category)
        popupItem("Produce")
        val related = { edit.requireView().findViewById<View>(R.id.rv_free_text_dialog) }
        assertTrue("related: ${Flow.allTexts(edit.requireView())}", AppHost.runUntil(10_000L) { related().isShown && AppHost.texts(related()).any { it.contains("Bananas") } })
        ShoppingListTest.shot(edit.dialog!!.window!!.decorView, "free-text-edit")
        // The aisle picked is the one the editor reads when opened again, from the list as the server gives it back.
        Flow.click(edit.requireView(), R.id.free_text_dialog_aisle)
        popupItem("Aisle 1 - Produce")
        Flow.tap(close)
        Flow.drawer(main, "Shopping List")
        val again = Flow.shown<FragmentShoppingList>(main)
        AppHost.run(2_000L)
        Flow.tap(row(again, "Gala apple").findViewById(R.id.iv_shopping_list_item_details))
        val reopened = Flow.resumed<DialogFragmentFreeTextProduct>(main)
        val aisle = reopened.requireView().findViewById<TextView>(R.id.free_text_dialog_aisle)
        assertTrue("aisle: ${aisle.text}", AppHost.runUntil(5_000L) { aisle.text.toString() == "Aisle 1 - Produce" })
        // A step, then the back key: the edit is saved as by the close button.
        Flow.tap(reopened.requireView().findViewById<QuantityButton>(R.id.free_text_dialog_quantity_button).findViewById(R.id.tv_increment))
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) reopened.dialog!!.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        assertTrue("server ${Flow.serverItems().map { it.quantity }}", AppHost.runUntil(10_000L) { Flow.serverItems().single().quantity == 4 })
    }

    @After
    fun leave() = Flow.leave()
}
