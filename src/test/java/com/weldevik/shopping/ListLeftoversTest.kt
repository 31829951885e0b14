package com.weldevik.shopping

import android.view.View
import android.widget.FrameLayout
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.modules.MainActivity
import com.weldevik.modules.product.DialogFragmentFreeTextProduct
import com.weldevik.modules.shopping.FragmentShoppingList
import com.weldevik.shopping.ShoppingListTest.Companion.clickInRow
import com.weldevik.shopping.ShoppingListTest.Companion.openList
import com.weldevik.shopping.ShoppingListTest.Companion.popupItem
import com.weldevik.shopping.ShoppingListTest.Companion.rows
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

    /** Types [text] in the toolbar search and taps its own quoted row, which adds it as free text. */
    private fun addFreeText(main: MainActivity, list: FragmentShoppingList, text: String) {
        val adapter = main.suggestionsAdapter!!
        main.mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setText(text)
        val names = { (0 until adapter.count).map { adapter.getItem(it).name } }
        assertTrue("no free-text row in ${names()}", AppHost.runUntil(10_000L) { "'$text'" in names() })
        adapter.getView(names().indexOf("'$text'"), null, FrameLayout(main)).findViewById<View>(R.id.ll_suggestion_list_item).performClick()
        assertTrue("the list shows ${rows(list)}", AppHost.runUntil(15_000L) { rows(list).any { it.contains(text) } })
    }

    @Test
    fun editingAFreeTextItemPicksACategoryAndShowsRelatedProducts() {
        val main = Flow.guestMain()
        val list = openList(main)
        addFreeText(main, list, "Gala apple")

        clickInRow(list, "Gala apple", R.id.iv_shopping_list_item_details)
        val edit = Flow.resumed<DialogFragmentFreeTextProduct>(main)
        AppHost.run(1_000L)
        Flow.click(edit.requireView(), R.id.free_text_dialog_category)
        popupItem("Produce")
        val related = { edit.requireView().findViewById<View>(R.id.rv_free_text_dialog) }
        assertTrue("related: ${Flow.allTexts(edit.requireView())}", AppHost.runUntil(10_000L) { related().isShown && AppHost.texts(related()).any { it.contains("Bananas") } })
        ShoppingListTest.shot(edit.dialog!!.window!!.decorView, "free-text-edit")
    }
}
