package com.weldevik.login

import com.weldevik.Flow
import android.content.Intent
import com.weldevik.AppHost
import com.weldevik.R
import com.weldevik.modules.MainActivity
import com.weldevik.modules.login.LoginActivity
import com.weldevik.modules.login.OnBoardingUserPrefActivity
import com.weldevik.modules.login.RegistrationOptionsFragment
import com.weldevik.modules.login.email.EmailFragment
import com.weldevik.modules.login.password.PasswordFragment
import com.weldevik.modules.login.profile.CreateProfileFragment
import com.weldevik.modules.login.profile.ExtendedRegistrationFragment
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.CustomerTask
import com.weldevik.models.CustomerModel
import com.weldevik.network.BaseApiResponse
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Registering, logging in and resetting a password through the login screens. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun registeringSavesTheNewMemberAndGoesOnToExtendedRegistration() {
        val email = Flow.newEmail()
        val login = Flow.registerMember(email, "secret1")

        val customer = AppPreferences.getCustomer()!!
        assertFalse(customer.isGuestUser)
        assertEquals("Ann", customer.firstName)
        assertEquals(customer.customerId, AppPreferences.getLong("customerId"))
        Flow.shown<ExtendedRegistrationFragment>(login.get())
    }

    @Test
    fun aMemberLogsInWithEmailAndPassword() {
        val email = Flow.newEmail()
        Flow.registerMember(email, "secret1")
        val registeredId = AppPreferences.getCustomer()!!.customerId

        val login = Flow.signIn(email, "secret1")
        assertNotNull(Flow.started(login.get(), MainActivity::class.java))
        val customer = AppPreferences.getCustomer()!!
        assertEquals(registeredId, customer.customerId)
        assertFalse(customer.isGuestUser)
        assertEquals(registeredId, AppPreferences.getLong("customerId"))
    }

    @Test
    fun aWrongPasswordIsRefusedAndIForgotSendsTheReset() {
        val email = Flow.newEmail()
        Flow.registerMember(email, "secret1")
        AppPreferences.clear()

        val login = Flow.signIn(email, "wrong12")
        val activity = login.get()
        val refused = activity.getString(R.string.invalid_credentials)
        assertTrue(AppHost.runUntil(10_000L) { Flow.showing(activity, refused) })
        assertNull(AppPreferences.getCustomer())
        assertNull(Flow.started(activity, MainActivity::class.java, 500L))

        Flow.click(Flow.shown<PasswordFragment>(activity).requireView(), R.id.email_fragment_link_text)
        assertTrue(AppHost.runUntil(10_000L) { Flow.showing(activity, "instructions have been sent to $email") })
    }

    @Test
    fun loggingOutWipesTheMemberButKeepsTheDeviceIdentifier() {
        val main = Flow.member()
        val identifier = AppPreferences.getIdentifier()
        assertTrue(identifier.isNotEmpty())

        main.findViewById<android.view.View>(R.id.tv_logout).performClick()

        assertNotNull(Flow.started(main, LoginActivity::class.java, 10_000L))
        assertNull(AppPreferences.getCustomer())
        assertFalse(AppPreferences.getBoolean("store"))
        assertEquals(identifier, AppPreferences.getIdentifier())
    }

    @Test
    fun registrationIsRefusedForBadInputAndForAnEmailAlreadyRegistered() {
        val email = Flow.newEmail()
        Flow.registerMember(email, "secret1")
        AppPreferences.clear()

        val login = AppHost.open(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java))
        val activity = login.get()
        Flow.click(activity.window.decorView, R.id.on_board_app_register)
        Flow.click(Flow.shown<RegistrationOptionsFragment>(activity).requireView(), R.id.on_board_app_sign_in)
        val profile = Flow.shown<CreateProfileFragment>(activity).requireView()
        Flow.type(profile, R.id.create_profile_first_name, "Bo")
        Flow.type(profile, R.id.create_profile_last_name, "Ray")
        Flow.type(profile, R.id.create_profile_email, email)
        Flow.type(profile, R.id.create_profile_zip_code, "72701")
        Flow.type(profile, R.id.create_profile_password, "secret1")

        // A confirmation that differs is caught before anything is sent.
        Flow.type(profile, R.id.create_profile_password_confirm, "secret2")
        Flow.click(profile, R.id.create_profile_done_button)
        val confirm = profile.findViewById<TextInputLayout>(R.id.create_profile_password_confirm_layout)
        assertEquals(activity.getString(R.string.mismatch_password), confirm.error?.toString())

        // The server refuses the e-mail that already has an account; nothing is saved and the form stays.
        Flow.type(profile, R.id.create_profile_password_confirm, "secret1")
        Flow.click(profile, R.id.create_profile_done_button)
        assertTrue(AppHost.runUntil(10_000L) { Flow.showing(activity, "This email is already registered") })
        assertNull(AppPreferences.getCustomer())
        Flow.shown<CreateProfileFragment>(activity)
    }

    @Test
    fun theEmailStepRefusesAnInvalidAddress() {
        val activity = Flow.onboarding().get()
        Flow.click(activity.window.decorView, R.id.on_board_app_sign_in)
        val emailView = Flow.shown<EmailFragment>(activity).requireView()
        Flow.type(emailView, R.id.email_fragment_email_box, "not-an-email")
        Flow.click(emailView, R.id.email_fragment_submit)

        AppHost.run(500L)
        val layout = emailView.findViewById<TextInputLayout>(R.id.email_fragment_input_email_layout)
        assertEquals(activity.getString(R.string.invalid_email), layout.error?.toString())
        Flow.shown<EmailFragment>(activity)
    }

    @Test
    fun extendedRegistrationSavesTheAddressAndGoesOnToPreferences() {
        val login = Flow.registerMember(Flow.newEmail(), "secret1")
        val activity = login.get()
        val form = Flow.shown<ExtendedRegistrationFragment>(activity).requireView()
        AppHost.run(1_000L) // the states load when the form shows
        Flow.type(form, R.id.extended_profile_address, "12 Oak Ave")
        Flow.type(form, R.id.extended_profile_city, "Chatham")
        form.findViewById<android.widget.TextView>(R.id.extended_profile_state).text = "Indiana" // as the state menu does
        Flow.click(form, R.id.extended_profile_done_button)

        assertNotNull(Flow.started(activity, OnBoardingUserPrefActivity::class.java, 10_000L))
        assertEquals("Chatham", AppPreferences.getCustomer()!!.city)
        var saved: CustomerModel? = null
        CustomerTask.fetchCustomerInfoTask(activity as FragmentActivity).customerObserver.observe(activity) { response ->
            saved = BaseApiResponse.getResponseObject(CustomerModel::class.java, response.data!!.getAsJsonObject("customer"))
        }
        assertTrue(AppHost.runUntil(10_000L) { saved != null })
        assertEquals("12 Oak Ave", saved!!.address1)
        assertEquals("Chatham", saved!!.city)
        assertEquals("15", saved!!.stateId)
    }
}
