/*
 * Checks under Robolectric that a member holding the rich card sees their receipts under a month
 * header, with the header's date and total not overlapping. It also checks that tapping one
 * receipt opens its detail as a base64 JPEG in a WebView, and that a message link carrying only
 * the transaction id opens a new detail view with the same page. Each wait polls AppHost.runUntil
 * until its block returns true. The assertion after each wait repeats that condition, so a timeout
 * fails with what was actually shown. Flow.leave runs after each test.
 */
package com.weldevik.coupons

import com.weldevik.Flow
import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.AppHost
import com.weldevik.R
import com.weldevik.modules.MainActivity
import com.weldevik.modules.receipts.MyReceiptFragment
import com.weldevik.modules.receipts.ReceiptDetailFragment
import com.weldevik.variable.FragmentId
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Receipts: the member's receipts by month, and one receipt's image. */
@RunWith(RobolectricTestRunner::class)
class ReceiptsTest {

    @After
    fun leave() = Flow.leave()

    @Test
    fun theReceiptsAreGroupedByMonthAndOneOpensAsItsImage() {
        val main = Flow.member(Flow.RICH_CARD)
        val receipts = Flow.drawer(main, "My Receipts").let { Flow.shown<MyReceiptFragment>(main) }

        // The card's three receipts of November 2026 (stubs/restserver/seed.json) under one month header.
        val expected = listOf("Nov, 2026", "Total: \$23.50", "Maple Street Market", "02 Nov 2026, 09:10 AM", "Total: \$9.76",
            "07 Nov 2026, 05:35 PM", "Total: \$6.47", "14 Nov 2026, 05:12 PM", "Total: \$7.27")
        var shown = emptyList<String>()
        // The block saves the latest texts into shown and returns whether every expected string is
        // among them, so the assertion below can report the screen's real contents.
        AppHost.runUntil(20_000L) {
            shown = AppHost.texts(receipts.requireView())
            shown.containsAll(expected)
        }
        assertTrue("the receipts screen shows $shown, not all of $expected", shown.containsAll(expected))

        val list = receipts.requireView().findViewById<RecyclerView>(R.id.recycle_view_vertical_layout_include)
        // Destructuring maps the two ids in order, so month is the header date's visible rectangle
        // and total the header total's.
        val (month, total) = listOf(R.id.tv_header_date, R.id.tv_total_cost).map { id -> Rect().also { list.findViewById<View>(id).getGlobalVisibleRect(it) } }
        assertTrue("the month header's total $total lies over its month $month", !Rect.intersects(month, total))
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Total: \$6.47" in AppHost.texts(it) }
            .findViewById<View>(R.id.ll_row_receipt).performClick()
        val detail = Flow.shown<ReceiptDetailFragment>(main)
        var page: String? = null
        AppHost.runUntil(20_000L) {
            page = detail.view?.findViewById<WebView>(R.id.wv_receipt_detail)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }
            page != null
        }
        // The pattern needs one img tag holding at least 100 base64 characters, so an empty or
        // short image source fails.
        assertTrue("the receipt page is $page", page.orEmpty().matches(Regex("<img src=\"data:image/jpeg;base64,[A-Za-z0-9+/=]{100,}\" />")))

        // A message's link to that receipt (its transaction id only) opens the same image.
        val before = detail.view
        Flow.tapInMessage(main, "x:receiptdetail:transactionid:90002")
        val linked = Flow.shown<ReceiptDetailFragment>(main).requireView()
        // The `!==` check requires that the link built a new view rather than reusing the earlier
        // detail, and its page must equal the one captured above.
        assertTrue(linked !== before && AppHost.runUntil(20_000L) { shadowOf(linked.findViewById<WebView>(R.id.wv_receipt_detail)).lastLoadDataWithBaseURL?.data == page })
    }
}
