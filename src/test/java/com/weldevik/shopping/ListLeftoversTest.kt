package com.weldevik.shopping

import android.view.View
import android.widget.TextView
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.modules.product.DialogFragmentFreeTextProduct
import com.weldevik.ui.QuantityButton
import com.weldevik.shopping.ShoppingListTest.Companion.addFreeText
import com.weldevik.shopping.ShoppingListTest.Companion.clickInRow
import com.weldevik.shopping.ShoppingListTest.Companion.openList
import com.weldevik.shopping.ShoppingListTest.Companion.popupItem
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

        clickInRow(list, "Gala apple", R.id.iv_shopping_list_item_details)
        val edit = Flow.resumed<DialogFragmentFreeTextProduct>(main)
        AppHost.run(1_000L)
        // The stepper starts from the item's quantity.
        val stepper = edit.requireView().findViewById<QuantityButton>(R.id.free_text_dialog_quantity_button)
        assertEquals("1", stepper.findViewById<TextView>(R.id.tv_quantity).text.toString())
        Flow.click(edit.requireView(), R.id.free_text_dialog_category)
        popupItem("Produce")
        val related = { edit.requireView().findViewById<View>(R.id.rv_free_text_dialog) }
        assertTrue("related: ${Flow.allTexts(edit.requireView())}", AppHost.runUntil(10_000L) { related().isShown && AppHost.texts(related()).any { it.contains("Bananas") } })
        ShoppingListTest.shot(edit.dialog!!.window!!.decorView, "free-text-edit")
    }
}
