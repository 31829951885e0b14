package com.weldevik.shell

import com.weldevik.AppHost
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.modules.MainActivity
import com.weldevik.modules.ShowCaseViewDialog
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The first-run showcase tour over the main screen: shown to a new guest once, until tapped away. */
@RunWith(RobolectricTestRunner::class)
class ShowcaseTest {

    @Test
    fun aNewGuestSeesTheTourOnce() {
        val main = Flow.guestMain()

        val tour = Flow.resumed<ShowCaseViewDialog>(main)
        assertTrue(AppHost.texts(tour.requireView()).contains(main.getString(R.string.showcase_menu_hint)))
        Flow.click(tour.requireView(), R.id.iv_close_showcase_view)
        assertTrue(AppHost.runUntil(5_000L) { Flow.find<ShowCaseViewDialog>(main) == null })

        // The next start shows no tour.
        val again = Flow.restart()
        AppHost.run(1_000L)
        assertNull(Flow.find<ShowCaseViewDialog>(again))
    }

    @After
    fun leave() = Flow.leave()
}
