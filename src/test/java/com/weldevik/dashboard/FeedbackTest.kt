/*
 * Drives the contact-us, help, survey and guest heads-up screens reached from the main activity
 * under Robolectric. Each test starts from a member or guest main screen obtained from Flow, taps
 * a menu or drawer entry, waits with Flow.resumed for the fragment that entry opens, and then
 * checks what it shows or which address its WebView loaded. AppHost.runUntil is used as a Boolean,
 * true once its condition holds within the timeout, so waits on server answers sit inside
 * assertTrue. Feedback results arrive as notices that may sit either on the screen or over a
 * dialog, which is why the private notice helper searches both. Flow.leave runs after every test.
 */
package com.weldevik.dashboard

import com.weldevik.Flow
import android.view.View
import android.widget.EditText
import com.weldevik.AppHost
import com.weldevik.R
import com.weldevik.modules.feedback.FeedbackFragment
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.help.HelpFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Contact us (feedback with a subject, the guests' heads-up instead), the store survey and help. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    /**
     * The order of checks matters: the subject alone is refused first, then the note is added to
     * the same form, so the second submit proves that a filled form goes through.
     */
    @Test
    fun aMemberSendsFeedbackUnderASubjectOfTheServer() {
        // A signed-in member is needed; the guest case below gets a heads-up instead of this form.
        val main = Flow.member()
        main.findViewById<View>(R.id.tv_contact_us).performClick()
        val view = Flow.resumed<FeedbackFragment>(main).requireView()
        val subject = view.findViewById<EditText>(R.id.feedback_fragment_subject_box)
        val note = view.findViewById<EditText>(R.id.feedback_fragment_note_box)

        // Without a note nothing is sent.
        subject.setText("Store Experience") // as picking it from the subject menu does
        // Only the subject is set here, so this submit must stop at the missing note.
        view.findViewById<View>(R.id.feedback_fragment_submit).performClick()
        // The notice is matched through its string resource, and three seconds are enough since
        // nothing is sent.
        assertTrue(AppHost.runUntil(3_000L) { notice(main, main.getString(R.string.empty_note)) })

        note.setText("The bakery opens late")
        view.findViewById<View>(R.id.feedback_fragment_submit).performClick()
        // The thank-you text is matched literally and gets ten seconds because it follows the
        // server's answer.
        assertTrue(AppHost.runUntil(10_000L) { notice(main, "Thank you for your feedback") })
        // Both boxes read empty after a successful send, which tells that the form was reset and
        // not merely left as typed.
        assertEquals("", subject.text.toString())
        assertEquals("", note.text.toString())
    }

    /**
     * Both entries, contact us and the inbox, are checked in one loop with the same expectations.
     */
    @Test
    fun aGuestIsAskedToSignInInsteadOfContactUsAndInbox() {
        // A guest main screen, so neither entry may open its real screen.
        val main = Flow.guestMain()
        for (entry in listOf(R.id.tv_contact_us, R.id.rl_main_nav_inbox_menu)) {
            main.findViewById<View>(entry).performClick()
            val headsUp = Flow.resumed<HeadsUpHandler.GuestHeadsUpDialogFragment>(main)
            // The fragment manager's list is searched, so a feedback or inbox fragment added
            // behind the heads-up would also fail the test.
            assertTrue(main.supportFragmentManager.fragments.none { it is FeedbackFragment || it is com.weldevik.modules.inbox.InboxCoreFragment })
            // The heads-up is dismissed and 300 ms run, so the second entry is tapped on a screen
            // without the first dialog.
            headsUp.dismiss()
            AppHost.run(300L)
        }
    }

    /**
     * Help needs no sign-in, so a guest suffices.
     */
    @Test
    fun helpShowsTheConfiguredSupportPage() {
        val main = Flow.guestMain()
        main.findViewById<View>(R.id.tv_help).performClick()
        val view = Flow.resumed<HelpFragment>(main).requireView()

        // Robolectric's WebView draws nothing; its shadow records the last address passed to it,
        // which is what this test compares.
        val web = view.findViewById<android.webkit.WebView>(R.id.help_fragment_web_view)
        // Checked at once, with no wait, so the page must be requested by the time the help
        // fragment has resumed.
        assertEquals("http://127.0.0.1/support", org.robolectric.Shadows.shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun theDrawersFeedbackOpensTheStoresSurvey() {
        val main = Flow.guestMain()
        // The drawer is opened and given 300 ms before its feedback entry is clicked.
        main.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.dl_main).openDrawer(android.view.Gravity.START)
        AppHost.run(300L)
        main.findViewById<View>(R.id.tv_feedback).performClick()
        val web = Flow.resumed<com.weldevik.modules.webmodules.FragmentSurvey>(main).requireView().findViewById<android.webkit.WebView>(R.id.web_view_layout_view)
        // The survey address is awaited for up to ten seconds rather than read at once, unlike
        // help above.
        assertTrue(AppHost.runUntil(10_000L) { org.robolectric.Shadows.shadowOf(web).lastLoadedUrl == "http://127.0.0.1/survey/101" })
    }

    @Test
    fun aStoresSecureSurveyAddressLoadsAsStored() {
        // The stored surveyURL preference is written between opening the drawer and tapping its
        // entry, so the fragment reads this secure address.
        val main = Flow.member()
        // Once the drawer has been opened and closed, it lists the store's survey.
        main.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.dl_main).run { openDrawer(android.view.Gravity.START, false); closeDrawer(android.view.Gravity.START, false) }
        // The store's survey on the secure scheme, the ordinary case.
        com.weldevik.storage.preferences.AppPreferences.save("surveyURL", "https://127.0.0.1/survey/101")
        // Flow.drawer picks the entry by its label, unlike the click on tv_feedback in the test
        // above.
        Flow.drawer(main, "Feedback")
        val web = Flow.resumed<com.weldevik.modules.webmodules.FragmentSurvey>(main).requireView().findViewById<android.webkit.WebView>(R.id.web_view_layout_view)
        // On failure the message reports whichever address the WebView last loaded.
        assertTrue("loaded ${org.robolectric.Shadows.shadowOf(web).lastLoadedUrl}", AppHost.runUntil(10_000L) { org.robolectric.Shadows.shadowOf(web).lastLoadedUrl == "https://127.0.0.1/survey/101" })
    }

    /** Whether [text] shows on the screen or over the dialog on top (where the app's notices go). */
    private fun notice(main: com.weldevik.modules.MainActivity, text: String): Boolean = Flow.showing(main, text) ||
        Flow.all(main.supportFragmentManager.fragments).filterIsInstance<androidx.fragment.app.DialogFragment>()
            .any { d -> d.dialog?.window?.decorView?.let { v -> AppHost.texts(v).any { it.contains(text) } } == true }

    /**
     * Runs after every test so each one starts from a fresh app.
     */
    @After
    fun leave() = Flow.leave()
}
