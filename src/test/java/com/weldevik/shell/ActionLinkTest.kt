package com.weldevik.shell

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.modules.MainActivity
import com.weldevik.modules.flyer.WeeklyAdFragment
import com.weldevik.modules.inbox.InboxCoreFragment
import com.weldevik.modules.inbox.InboxDetailsDialogFragment
import com.weldevik.modules.product.ProductDetailsDialogFragment
import com.weldevik.modules.promotions.FragmentFuelProducts
import com.weldevik.modules.promotions.FragmentSpecials
import com.weldevik.modules.recipes.RecipeDetailFragment
import com.weldevik.viewers.WebViewLoaderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * In-app action links ("x:action:args"), as a member taps them in an inbox message: each opens its
 * screen, a web link the in-app web viewer; a link without its product or coupon says it is not available.
 */
@RunWith(RobolectricTestRunner::class)
class ActionLinkTest {

    @After
    fun leave() = Flow.leave()

    @Test
    fun theLinksOfAMessageOpenTheirScreens() {
        val main = Flow.member()

        // The message's own link: "See the ad" (x:weeklyad).
        Flow.tapInMessage(main, "x:weeklyad")
        Flow.shown<WeeklyAdFragment>(main)

        Flow.tapInMessage(main, "x:recipedetail:recipeid:6002")
        val recipe = Flow.shown<RecipeDetailFragment>(main)
        assertTrue(Flow.textsOnceShowing(recipe, listOf("Apple Cheddar Toast")).contains("Apple Cheddar Toast"))

        Flow.tapInMessage(main, "x:productdetail:productcode:041220000001")
        assertTrue(AppHost.runUntil(10_000L) { Flow.find<ProductDetailsDialogFragment>(main)?.isResumed == true })
        Flow.find<ProductDetailsDialogFragment>(main)!!.dismissNow()

        // A web page: the in-app web viewer with the address rebuilt from the link's parts.
        Flow.tapInMessage(main, "x:launchurl:url:https://example.com/deals")
        val web = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == WebViewLoaderActivity::class.java.name }
        assertEquals(WebViewLoaderActivity::class.java.name, web?.component?.className)
        assertEquals("https://example.com/deals", web?.getStringExtra("url"))
        // An address that carries an encoded web address: four parts, "http" in them; the viewer gets the address.
        Flow.tapInMessage(main, "x:launchurl:url:example.com/go?to=https%3A%2F%2Fexample.com%2Fdeals")
        val page = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == WebViewLoaderActivity::class.java.name }
        assertEquals("example.com/go?to=https%3A%2F%2Fexample.com%2Fdeals", page?.getStringExtra("url"))
    }

    @Test
    fun linksWithoutTheirProductOrCouponSayItIsNotAvailable() {
        val main = Flow.member()

        var message = Flow.tapInMessage(main, "x:productdetail")
        assertTrue(AppHost.describe(main), AppHost.runUntil(5_000L) { showing(main, message, "This product is not available") })
        assertFalse(main.supportFragmentManager.fragments.any { it is ProductDetailsDialogFragment })

        message = Flow.tapInMessage(main, "x:coupondetail")
        assertTrue(AppHost.describe(main), AppHost.runUntil(5_000L) { showing(main, message, "This coupon is no longer available") })
    }

    @Test
    fun aCouponLinkWithACodeForItsIdSaysTheCouponIsNotAvailable() {
        val main = Flow.member()

        val message = Flow.tapInMessage(main, "x:coupondetail:couponid:SPRING5")
        assertTrue(AppHost.describe(main), AppHost.runUntil(5_000L) { showing(main, message, "This coupon is no longer available") })
    }

    @Test
    fun fuelRewardsOpenedByALinkAfterSpecialsShowTheFuelItems() {
        val main = Flow.member()
        val fuel = {
            Flow.tapInMessage(main, "x:fuelreward")
            Flow.textsOnceShowing(Flow.shown<FragmentFuelProducts>(main), listOf("Whole Milk Gallon"))
        }
        assertTrue("Whole Milk Gallon" in fuel()) // a second visit gets this screen back with its pages
        Flow.drawer(main, "Specials")
        Flow.textsOnceShowing(Flow.shown<FragmentSpecials>(main), listOf("Sharp Cheddar Cheese 8 oz"))

        val shown = fuel()
        assertTrue("fuel rewards show $shown", "Whole Milk Gallon" in shown && "Sharp Cheddar Cheese 8 oz" !in shown)
    }

    /** Whether [text] shows on the main screen or in the message, whose header takes the app's notices. */
    private fun showing(main: MainActivity, message: InboxDetailsDialogFragment, text: String) =
        Flow.showing(main, text) || message.dialog?.window?.decorView?.let { AppHost.texts(it).any { t -> t.contains(text) } } == true
}
