/*
 * Robolectric tests of the member's profile form under Settings. Each test signs a member in
 * through Flow, opens the form with profile(), edits or taps its views, and then polls with
 * AppHost.runUntil until the app has settled. Results are checked both in the customer that
 * AppPreferences stores and in a fresh server fetch made by saved(). Compose dialogs are reached
 * through composeNode, which walks each shown dialog's views down to compose roots and searches
 * their merged semantics nodes. compose() retries that search for up to five seconds, and tap()
 * invokes the click action of the node it finds.
 */
package com.weldevik.login

import com.weldevik.Flow
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.weldevik.AppHost
import com.weldevik.R
import com.weldevik.models.CustomerModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.login.LoginActivity
import com.weldevik.modules.login.RegistrationOptionsFragment
import com.weldevik.modules.login.email.EmailFragment
import com.weldevik.modules.settings.profile.ProfileFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.CustomerTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The member's profile, the first tab of Settings: editing it, its loyalty number, deleting the account. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * JUnit runs this after every test, even a failed one, so each test hands its teardown to
     * Flow.leave.
     */
    @After
    fun leave() = Flow.leave()

    @Test
    fun editingTheProfileSavesNameAndAddressOnTheServer() {
        val main = Flow.member()
        val view = profile(main)
        val firstName = view.findViewById<TextView>(R.id.profile_first_name)
        // The form fills after a load, so this waits up to 5 s for the member's first name before
        // any field is touched.
        assertTrue(AppHost.runUntil(5_000L) { firstName.text.toString() == "Ann" })
        // Each field says what it holds.
        val labels = AppHost.texts(view)
        // The whole label list becomes the failure message, so a missing label shows next to the
        // labels that were found.
        assertTrue(labels.toString(), labels.containsAll(listOf("First name", "Last name", "Email", "Phone", "Zip code", "Street address", "City/Town", "Home store")))

        firstName.text = "Annie"
        view.findViewById<TextView>(R.id.profile_address).text = "1 Main St"
        // City/Town emptied, Update at its place: the field's error shows above the Cancel/Update bar, not under it.
        val city = view.findViewById<TextView>(R.id.profile_city)
        Flow.tapInPlace(city)
        city.text = ""
        Flow.tapInPlace(view.findViewById(R.id.profile_button_update))
        val error = view.findViewById<View>(R.id.profile_city_layout).findViewById<TextView>(com.google.android.material.R.id.textinput_error)
        assertEquals("please enter a valid city", error.text.toString())
        // getLocationInWindow fills [x, y]; the error's bottom is its y plus its height. For
        // example, y 900 and height 40 end at 940, which passes against a bar starting at 960 and
        // fails against one at 930.
        val errorAt = IntArray(2).also { error.getLocationInWindow(it) }
        val barAt = IntArray(2).also { view.findViewById<View>(R.id.profile_button_footer).getLocationInWindow(it) }
        assertTrue("the error ends at ${errorAt[1] + error.height}, under the bar from ${barAt[1]}", errorAt[1] + error.height <= barAt[1])
        view.findViewById<TextView>(R.id.profile_city).text = "Springfield"
        // The state menu opens once the states answer is in; a touch before it only fetches them, so tap again.
        assertTrue(AppHost.runUntil(10_000L) {
            Flow.tapInPlace(view.findViewById(R.id.profile_state))
            AppHost.runUntil(1_000L) { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        })
        // The text is set directly instead of choosing from the menu that was just opened.
        view.findViewById<TextView>(R.id.profile_state).text = "Illinois" // as picking it from the state menu does
        view.findViewById<View>(R.id.profile_button_update).performClick()
        // Once the server took it, the app keeps the change for the customer too.
        assertTrue(AppHost.runUntil(10_000L) { AppPreferences.getCustomer()!!.firstName == "Annie" })

        // saved() fetches the customer anew, so the checks below test what the server kept, not
        // the local copy.
        val saved = saved(main)
        assertEquals("Annie", saved.firstName)
        assertEquals("1 Main St", saved.address1)
        assertEquals("Springfield", saved.city)
        assertEquals("14", saved.stateId)
        assertEquals("Illinois", saved.stateName)
    }

    @Test
    fun aLoyaltyNumberEnteredInTheProfileIsSavedWithIt() {
        val main = Flow.member()
        val view = profile(main)
        AppHost.runUntil(5_000L) { view.findViewById<TextView>(R.id.profile_first_name).text.toString() == "Ann" }

        // The click opens a compose dialog, which is driven below through its semantics actions.
        view.findViewById<View>(R.id.profile_loyalty_number).performClick()
        // This finds the first node in the shown dialogs that accepts SetText and sets the value
        // the way typing would.
        compose { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(Flow.EMPTY_CARD))
        AppHost.run(300L)
        tap("OK")
        // composeNode looks only once, without waiting; the warning is confirmed only when its
        // title is already shown.
        if (composeNode { text(it) == main.getString(R.string.loyalty_warning_title) } != null) tap(main.getString(R.string.yes_proceed))
        assertTrue(AppHost.runUntil(5_000L) { view.findViewById<TextView>(R.id.profile_loyalty_number).text.toString() == Flow.EMPTY_CARD })
        // The address the form asks for, which registration left empty.
        view.findViewById<TextView>(R.id.profile_address).text = "1 Main St"
        view.findViewById<TextView>(R.id.profile_city).text = "Springfield"
        view.findViewById<TextView>(R.id.profile_state).text = "Illinois"
        view.findViewById<View>(R.id.profile_button_update).performClick()

        // Waiting for the city proves that the whole Update, loyalty number included, has been
        // stored before the server is asked.
        assertTrue(AppHost.runUntil(10_000L) { AppPreferences.getCustomer()!!.city == "Springfield" })
        assertEquals(Flow.EMPTY_CARD, saved(main).loyaltyNo)
    }

    @Test
    fun deletingTheAccountRemovesItAndReturnsToTheStart() {
        val main = Flow.member()
        // The e-mail is read now because deleting the account clears the stored customer, as
        // checked below.
        val email = AppPreferences.getCustomer()!!.email!!
        val view = profile(main)

        val delete = view.findViewById<TextView>(R.id.btn_delete_account)
        assertEquals("Delete Account", delete.text.toString())
        delete.performClick()
        // The confirmation is a compose dialog, so it is tapped through semantics instead of a
        // view.
        tap(main.getString(R.string.yes_proceed))

        // This waits up to 10 s for main to start LoginActivity; a null result means nothing was
        // started in time.
        val start = Flow.started(main, LoginActivity::class.java, 10_000L)
        assertNotNull(start)
        assertNull(AppPreferences.getCustomer())
        // The server no longer knows the e-mail: signing in with it leads on to registration.
        val login = AppHost.open(start!!).get()
        Flow.click(login.window.decorView, R.id.on_board_app_sign_in)
        val emailView = Flow.shown<EmailFragment>(login).requireView()
        Flow.type(emailView, R.id.email_fragment_email_box, email)
        Flow.click(emailView, R.id.email_fragment_submit)
        // Reaching RegistrationOptionsFragment, rather than a password step, shows that the e-mail
        // is unknown.
        Flow.shown<RegistrationOptionsFragment>(login)
    }

    /** Settings from the drawer, on its first tab: the profile form. */
    private fun profile(main: MainActivity): View {
        Flow.drawer(main, "Settings")
        // The view is only taken once the ProfileFragment is resumed.
        return Flow.resumed<ProfileFragment>(main).requireView()
    }

    /**
     * This observes the fetch task's result for as long as main's lifecycle allows and parses its
     * "customer" object into a CustomerModel. It polls up to 10 s for that callback and fails the
     * test otherwise. Each call adds a new observer.
     */
    private fun saved(main: MainActivity): CustomerModel {
        var saved: CustomerModel? = null
        CustomerTask.fetchCustomerInfoTask(main).customerObserver.observe(main) { response ->
            saved = BaseApiResponse.getResponseObject(CustomerModel::class.java, response.data!!.getAsJsonObject("customer"))
        }
        assertTrue(AppHost.runUntil(10_000L) { saved != null })
        return saved!!
    }

    /**
     * All text parts of the node are joined; a node without text gives "".
     */
    private fun text(node: SemanticsNode): String =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }.orEmpty()

    /** Taps the element of the shown compose dialog whose text is [label] (case ignored), as a finger does. */
    private fun tap(label: String) {
        // Requiring OnClick skips nodes that only show the label and picks the clickable node that
        // the label merges into.
        val node = compose { text(it).equals(label, ignoreCase = true) && it.config.getOrNull(SemanticsActions.OnClick) != null }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // The 300 ms run lets the dialog react before the next step.
        AppHost.run(300L)
    }

    /**
     * This retries composeNode for up to 5 s and fails with a message if no node ever matches.
     */
    private fun compose(wanted: (SemanticsNode) -> Boolean): SemanticsNode {
        var node: SemanticsNode? = null
        AppHost.runUntil(5_000L) {
            node = composeNode(wanted)
            node != null
        }
        assertNotNull("no such element in the dialogs", node)
        return node!!
    }

    /** The first node that [wanted] accepts in the compose dialogs now shown. */
    private fun composeNode(wanted: (SemanticsNode) -> Boolean): SemanticsNode? =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { dialog ->
            roots(dialog.window!!.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        }.firstOrNull(wanted)

    /**
     * The search stops descending at a compose root, searches ViewGroups child by child in order,
     * and gets nothing from other views.
     */
    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
