package com.weldevik.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.weldevik.AppHost
import com.weldevik.R
import com.weldevik.modules.MainActivity
import com.weldevik.modules.login.LoginActivity
import com.weldevik.modules.login.StoreSelectorFragment
import com.weldevik.modules.login.email.EmailFragment
import com.weldevik.modules.login.password.PasswordFragment
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.WeldevikSearchView
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.UUID

/** Steps through the app's own login screens, shared by the tests of this area. */
object LoginFlow {

    /** A new install, launched to its onboarding screen. */
    fun onboarding(): ActivityController<Activity> {
        val login = AppHost.start(quietMs = 3_000L)
        assertTrue(login.get() is LoginActivity)
        return login
    }

    /** The fragment LoginActivity shows, once it is of type [T]. */
    inline fun <reified T : Fragment> shown(activity: Activity, timeoutMs: Long = 10_000L): T {
        var shown: Fragment? = null
        AppHost.runUntil(timeoutMs) {
            shown = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.global_fragment_container)
            shown is T && shown!!.isResumed
        }
        assertTrue("shown: $shown, not a ${T::class.simpleName}", shown is T)
        return shown as T
    }

    /** The intent [activity] starts for an activity named [type] within [timeoutMs] ms (others it starts are passed over). */
    fun started(activity: Activity, type: Class<*>, timeoutMs: Long = 10_000L): Intent? {
        var found: Intent? = null
        AppHost.runUntil(timeoutMs) {
            while (found == null) {
                val next = shadowOf(activity).nextStartedActivity ?: break
                if (next.component?.className == type.name) found = next
            }
            found != null
        }
        return found
    }

    /** Goes on from the login activity to the main screen it starts, as Android does. */
    fun toMain(login: ActivityController<Activity>): MainActivity {
        val next = started(login.get(), MainActivity::class.java, 15_000L)
        assertTrue("no main screen; ${AppHost.describe(login.get())}", next != null)
        val main = AppHost.handOver(login, next!!).get() as MainActivity
        AppHost.run(1_000L)
        return main
    }

    /** A new guest on the main screen, after choosing a home store. */
    fun guestMain(): MainActivity {
        val login = guest()
        chooseStore(login.get(), "Riverside")
        return toMain(login)
    }

    /**
     * On the first-run store selector: searches the stores of Springfield and sets the one whose row
     * shows [title] as the home store.
     */
    fun chooseStore(activity: Activity, title: String) {
        val selector = shown<StoreSelectorFragment>(activity)
        val search = selector.requireView().findViewById<WeldevikSearchView>(R.id.local_search_view_input).searchBox
        search.setText("Springfield")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = selector.requireView().findViewById<RecyclerView>(R.id.recycle_view_vertical_include)
        assertTrue(AppHost.runUntil(10_000L) { list.childCount == 2 })
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val row = rows.firstOrNull { AppHost.texts(it).any { text -> text.startsWith(title) } }
        assertTrue("no row $title in ${rows.map { AppHost.texts(it) }}", row != null)
        row!!.findViewById<View>(R.id.store_list_item_set_button).performClick()
    }

    /** A new member, registered and then logged in with the password, on the main screen. */
    fun memberMain(): MainActivity {
        val email = newEmail()
        registerMember(email, "secret1")
        return toMain(signIn(email, "secret1"))
    }

    /** Opens the login screen afresh and goes through sign in → e-mail → password → submit. */
    fun signIn(email: String, password: String): ActivityController<Activity> =
        AppHost.open(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)).also { login ->
            val activity = login.get()
            click(activity.window.decorView, R.id.on_board_app_sign_in)
            val emailView = shown<EmailFragment>(activity).requireView()
            type(emailView, R.id.email_fragment_email_box, email)
            click(emailView, R.id.email_fragment_submit)
            val passwordView = shown<PasswordFragment>(activity).requireView()
            type(passwordView, R.id.email_fragment_password_box, password)
            click(passwordView, R.id.email_fragment_submit)
        }

    /** The fragments and, under each, its child fragments. */
    fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    /** The resumed fragment (or child fragment) of type [T] in [activity], waiting up to [timeoutMs] ms for it. */
    inline fun <reified T : Fragment> resumed(activity: FragmentActivity, timeoutMs: Long = 10_000L): T {
        var found: T? = null
        AppHost.runUntil(timeoutMs) {
            found = all(activity.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.isResumed }
            found != null
        }
        assertTrue("no resumed ${T::class.simpleName}: ${AppHost.describe(activity)}", found != null)
        return found!!
    }

    fun type(root: View, id: Int, text: String) {
        root.findViewById<EditText>(id).setText(text)
    }

    fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
    }

    /** Whether [text] shows anywhere in the activity's window. */
    fun showing(activity: Activity, text: String): Boolean =
        AppHost.texts(activity.window.decorView).any { it.contains(text) }

    fun newEmail(): String = "m" + UUID.randomUUID().toString().take(8) + "@example.com"

    /** Goes on as a guest from the onboarding screen; returns the login activity once the guest is saved. */
    fun guest(): ActivityController<Activity> {
        val login = onboarding()
        click(login.get().window.decorView, R.id.on_board_app_link_text)
        assertTrue(AppHost.runUntil(15_000L) { AppPreferences.getCustomer()?.isGuestUser == true })
        return login
    }

    /**
     * Registers a new member through onboarding → register → "no card" → create profile; returns the
     * login activity (now on the next registration step) once the customer is saved.
     */
    fun registerMember(email: String, password: String): ActivityController<Activity> {
        val login = onboarding()
        val activity = login.get()
        click(activity.window.decorView, R.id.on_board_app_register)
        val options = shown<com.weldevik.modules.login.RegistrationOptionsFragment>(activity)
        click(options.requireView(), R.id.on_board_app_sign_in)
        val profile = shown<com.weldevik.modules.login.profile.CreateProfileFragment>(activity).requireView()
        type(profile, R.id.create_profile_first_name, "Ann")
        type(profile, R.id.create_profile_last_name, "Lee")
        type(profile, R.id.create_profile_email, email)
        type(profile, R.id.create_profile_phone, "5015550123")
        type(profile, R.id.create_profile_zip_code, "62702")
        type(profile, R.id.create_profile_password, password)
        type(profile, R.id.create_profile_password_confirm, password)
        click(profile, R.id.create_profile_done_button)
        val saved = AppHost.runUntil(15_000L) { AppPreferences.getCustomer()?.email == email }
        assertTrue("no customer saved for $email; screen: ${AppHost.describe(activity)}", saved)
        return login
    }
}
