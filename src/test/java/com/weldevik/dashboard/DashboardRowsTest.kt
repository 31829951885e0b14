package com.weldevik.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.apicaller.CouponRepository
import com.weldevik.modules.MainActivity
import com.weldevik.modules.coupon.CouponListDialogFragment
import com.weldevik.storage.preferences.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dashboard's rows: clip from the coupon row; add and favourite from the specials and "Buy it again" rows. */
@RunWith(RobolectricTestRunner::class)
class DashboardRowsTest {

    @After
    fun leave() = Flow.leave()

    @Test
    fun clippingFromTheCouponRowClipsOnTheServerAndTakesTheCardOffTheRow() {
        val main = Flow.member(Flow.RICH_CARD)
        val row = row(main, "Coupons for you")
        card(row, "\$1.00 off Whole Milk").findViewById<View>(R.id.product_card_big_footer_layout).performClick()

        val customer = AppPreferences.getCustomer()!!
        var clipped = emptyList<Long>()
        AppHost.runUntil(20_000L) {
            clipped = Flow.answer(CouponRepository.INSTANCE.getClippedCoupon(customer.browseStoreId.toString(), "0")).map { it.couponId }
            clipped.isNotEmpty()
        }
        assertEquals(listOf(3001L), clipped)
        assertTrue(AppHost.runUntil(5_000L) { Flow.rows(row).none { "\$1.00 off Whole Milk" in it.second } })
        // The row's "See all" opens the coupon list.
        seeAll(row)
        Flow.resumed<CouponListDialogFragment>(main)
    }

    @Test
    fun specialsAndBuyItAgainAddToTheListAndFavourite() {
        val main = Flow.member(Flow.RICH_CARD)
        val specials = row(main, "Weekly specials")
        card(specials, "Gala Apples").findViewById<View>(R.id.product_card_big_add_icon).performClick()
        // A second special added before the first has left the row (600 ms): each added card leaves, no other.
        Flow.tapInPlace(card(specials, "Marinara Sauce 24 oz").findViewById(R.id.product_card_big_add_icon))
        assertTrue(AppHost.runUntil(15_000L) { Flow.serverItems().any { it.productCode == APPLES } })
        assertTrue(AppHost.runUntil(5_000L) { Flow.rows(specials).none { (_, texts) -> "Gala Apples" in texts || "Marinara Sauce 24 oz" in texts } })
        assertTrue(Flow.rows(specials).map { it.second }.toString(), Flow.rows(specials).any { (_, texts) -> "Sharp Cheddar Cheese 8 oz" in texts })
        card(specials, "Sharp Cheddar Cheese 8 oz").findViewById<View>(R.id.product_card_big_fav_icon).performClick()
        assertTrue(AppHost.runUntil(15_000L) { CHEDDAR in Flow.serverFavourites() })

        // "Buy it again" offers what the card's receipts hold (a product of a coupon, as the whole milk, is
        // the shopping area's: its add goes to the coupon).
        val again = row(main, "Buy it again")
        card(again, "2% Reduced Fat Milk Gallon").findViewById<View>(R.id.product_card_big_fav_icon).performClick()
        assertTrue(AppHost.runUntil(15_000L) { MILK in Flow.serverFavourites() })
        card(again, "2% Reduced Fat Milk Gallon").findViewById<View>(R.id.product_card_big_add_icon).performClick()
        assertTrue(AppHost.runUntil(15_000L) { Flow.serverItems().any { it.productCode == MILK } })
    }

    companion object {
        const val APPLES = "041220000001"
        const val CHEDDAR = "041220000006"
        const val MILK = "041220000005"

        /** Taps the "See all" of the dashboard card holding [row], scrolled into place. */
        fun seeAll(row: RecyclerView) {
            val seeAll = generateSequence(row as View) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.dashboard_products_grid_core_next) }
            Flow.tapInPlace(seeAll)
        }

        /** The list of the dashboard card titled [title], once it shows rows. */
        fun row(main: MainActivity, title: String): RecyclerView {
            var list: RecyclerView? = null
            AppHost.runUntil(20_000L) {
                val scroll = main.findViewById<ViewGroup>(R.id.home_fragment_scroll)
                list = (0 until scroll.childCount).map { scroll.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(R.id.dashboard_products_grid_core_title)?.text?.toString() == title }
                    ?.findViewById(R.id.recycle_view_horizontal)
                list?.isShown == true && (list?.adapter?.itemCount ?: 0) > 0
            }
            assertTrue("no rows under $title: ${AppHost.describe(main)}", list?.isShown == true)
            return list!!
        }

        /** The card of [row] that shows [text], scrolled into view. */
        fun card(row: RecyclerView, text: String): View {
            var position = -1
            AppHost.runUntil(10_000L) {
                position = Flow.rows(row).indexOfFirst { text in it.second }
                position >= 0
            }
            assertTrue("no card $text in ${Flow.rows(row).map { it.second }}", position >= 0)
            row.scrollToPosition(position)
            AppHost.runUntil(2_000L) { row.findViewHolderForAdapterPosition(position) != null }
            return row.findViewHolderForAdapterPosition(position)!!.itemView
        }
    }
}
