package com.weldevik.dashboard

import com.weldevik.Flow
import com.weldevik.AppHost
import com.weldevik.modules.MainActivity
import com.weldevik.modules.dashboard.DeepLinkHandler
import com.weldevik.modules.flyer.WeeklyAdFragment
import com.weldevik.modules.product.ProductDetailsDialogFragment
import com.weldevik.modules.recipes.RecipeDetailFragment
import com.weldevik.viewers.WebViewLoaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** In-app action links ("app:action:name:value"), as a billboard or banner hands them to DeepLinkHandler. */
@RunWith(RobolectricTestRunner::class)
class ActionLinkTest {

    @Test
    fun actionLinksOpenTheirScreenOrWebPage() {
        val main = Flow.guestMain()

        // A web link: the in-app web viewer with the URL rebuilt from the link's parts.
        DeepLinkHandler("birdziapp:launchurl:url:https://example.com/deals", main).triggerAction(main)
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebViewLoaderActivity::class.java.name, web?.component?.className)
        assertEquals("https://example.com/deals", web.getStringExtra("url"))

        // A recipe by its id.
        DeepLinkHandler("birdziapp:recipedetail:recipeid:6002", main).triggerAction(main)
        val detail = Flow.shown<RecipeDetailFragment>(main)
        assertNotNull("no recipe detail", detail)
        val recipe = Flow.textsOnceShowing(detail!!, listOf("Apple Cheddar Toast"))
        assertTrue("the recipe detail shows $recipe", recipe.contains("Apple Cheddar Toast"))

        // The weekly ad.
        DeepLinkHandler("birdziapp:weeklyad", main).triggerAction(main)
        AppHost.run(500L)
        assertNotNull("no weekly ad", Flow.shown<WeeklyAdFragment>(main))
    }

    @Test
    fun linksWithoutAProductOrCouponShowThatItIsNotAvailable() {
        val main = Flow.guestMain()

        DeepLinkHandler("birdziapp:productdetail", main).triggerAction(main)
        assertTrue("no notice: ${AppHost.describe(main)}", AppHost.runUntil(5_000L) { showing(main, "This product is not available") })
        assertFalse(main.supportFragmentManager.fragments.any { it is ProductDetailsDialogFragment })

        DeepLinkHandler("birdziapp:coupondetail", main).triggerAction(main)
        assertTrue("no notice: ${AppHost.describe(main)}", AppHost.runUntil(5_000L) { showing(main, "This coupon is no longer available") })
    }

    private fun showing(main: MainActivity, text: String) = AppHost.texts(main.window.decorView).contains(text)
}
