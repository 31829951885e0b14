/*
 * Drives LoginActivity and its fragments through the onboarding, e-mail, password,
 * registration-options, loyalty, create-profile and extended-registration steps, and checks the
 * results in AppPreferences, LoginData, started intents and the server. Flow.newEmail gives each
 * test its own address, so registrations in different tests do not collide. Tests that need an
 * existing account call Flow.registerMember first and then AppPreferences.clear, which leaves the
 * app signed out while the account stays on the server. Extended registration is checked twice,
 * once in the app's saved customer and once in the customer fetched back through CustomerTask. The
 * @After drops the cached Configuration, since one test turns off its day flag.
 */
package com.weldevik.login

import com.weldevik.Flow
import com.weldevik.Configuration
import android.Manifest
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import com.weldevik.AppHost
import com.weldevik.R
import com.weldevik.modules.MainActivity
import com.weldevik.modules.login.LoginActivity
import com.weldevik.modules.login.LoginData
import com.weldevik.modules.login.OnBoardFragment
import com.weldevik.modules.login.OnBoardingUserPrefActivity
import com.weldevik.modules.login.RegistrationOptionsFragment
import com.weldevik.modules.login.email.EmailFragment
import com.weldevik.modules.login.password.PasswordFragment
import com.weldevik.modules.login.profile.CreateProfileFragment
import com.weldevik.modules.login.profile.ExtendedRegistrationFragment
import com.weldevik.modules.login.loyalty.LoyaltyFragment
import com.weldevik.viewers.WebViewLoaderActivity
import com.weldevik.barcode.BarcodeScanActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.MultiFormatWriter
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.CustomerTask
import com.weldevik.models.CustomerModel
import com.weldevik.network.BaseApiResponse
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** Registering, logging in and resetting a password through the login screens. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /** The config read at start again, after a test that changed it. */
    @After
    fun config() {
        // A null instance makes the next Configuration.getInstance read the config afresh, which
        // undoes the day flag set in the birth-month test.
        Configuration.ourInstance = null
    }

    /**
     * Checks the three entry points of the onboarding screen.
     */
    @Test
    fun theOnboardingOffersSignInRegisterAndGuestAsButtons() {
        val activity = Flow.onboarding().get()
        // The third choice, continue as guest, is a link text in the layout.
        val choices = listOf(R.id.on_board_app_sign_in, R.id.on_board_app_register, R.id.on_board_app_link_text)
            .map { activity.findViewById<TextView>(it) }

        // The labels are checked in this order: sign in, register, continue as guest.
        assertEquals(listOf("Sign In", "Register", "Continue as guest"), choices.map { it.text.toString() })
        for (choice in choices) {
            // Each one counts as a button only when it is shown, has a click listener and has a
            // background drawn behind its text.
            assertTrue("${choice.text} is no button", choice.isShown && choice.hasOnClickListeners() && choice.background != null)
        }
    }

    /**
     * An address with no account must not lead to the password step.
     */
    @Test
    fun signingInWithAnUnknownEmailGoesOnToRegistration() {
        val activity = Flow.onboarding().get()
        Flow.click(activity.window.decorView, R.id.on_board_app_sign_in)
        val emailView = Flow.shown<EmailFragment>(activity).requireView()
        // A fresh address, which the server does not know.
        val email = Flow.newEmail()
        Flow.type(emailView, R.id.email_fragment_email_box, email)
        Flow.click(emailView, R.id.email_fragment_submit)

        // The config has a loyalty programme: the registration options come first, as after Register.
        val options = Flow.shown<RegistrationOptionsFragment>(activity).requireView()
        // Present but hidden would also pass: only a visible password fragment fails the test.
        assertNull(Flow.find<PasswordFragment>(activity as FragmentActivity)?.takeIf { it.isVisible })
        Flow.click(options, R.id.on_board_app_sign_in) // "I don't have a ... number"
        Flow.shown<CreateProfileFragment>(activity)
        // LoginData carries the e-mail typed on the first step into the profile form.
        assertEquals(email, LoginData.customerAttributes.email)
    }

    /**
     * Registration leaves a signed-in member, not a guest, and goes on to the extended form.
     */
    @Test
    fun registeringSavesTheNewMemberAndGoesOnToExtendedRegistration() {
        val email = Flow.newEmail()
        val login = Flow.registerMember(email, "secret1")

        val customer = AppPreferences.getCustomer()!!
        assertFalse(customer.isGuestUser)
        assertEquals("Ann", customer.firstName)
        // The customerId preference is kept apart from the saved customer model, and both must
        // agree.
        assertEquals(customer.customerId, AppPreferences.getLong("customerId"))
        Flow.shown<ExtendedRegistrationFragment>(login.get())
    }

    /**
     * One account, a wrong password, then the right one.
     */
    @Test
    fun aMemberLogsInWithThePasswordAfterAWrongOne() {
        val email = Flow.newEmail()
        Flow.registerMember(email, "secret1")
        // Kept so the later sign-in can be checked as the same account.
        val registeredId = AppPreferences.getCustomer()!!.customerId

        // Signed out locally; the account still exists on the server.
        AppPreferences.clear()
        val login = Flow.signIn(email, "wrong12")
        val activity = login.get()
        // The wrong password shows the invalid-credentials text and saves no customer.
        assertTrue(AppHost.runUntil(10_000L) { Flow.showing(activity, activity.getString(R.string.invalid_credentials)) })
        assertNull(AppPreferences.getCustomer())
        val passwordView = Flow.shown<PasswordFragment>(activity).requireView()
        // Retried on the same password fragment, not from the start.
        Flow.type(passwordView, R.id.email_fragment_password_box, "secret1")
        Flow.click(passwordView, R.id.email_fragment_submit)

        // Reaching MainActivity marks a successful sign-in.
        assertNotNull(Flow.started(activity, MainActivity::class.java))
        val customer = AppPreferences.getCustomer()!!
        assertEquals(registeredId, customer.customerId)
        assertFalse(customer.isGuestUser)
        // The customerId preference is set again after the sign-in.
        assertEquals(registeredId, AppPreferences.getLong("customerId"))
    }

    @Test
    fun iForgotSendsTheResetInstructions() {
        val email = Flow.newEmail()
        Flow.registerMember(email, "secret1")
        AppPreferences.clear()

        val activity = AppHost.open(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)).get()
        Flow.click(activity.window.decorView, R.id.on_board_app_sign_in)
        val emailView = Flow.shown<EmailFragment>(activity).requireView()
        Flow.type(emailView, R.id.email_fragment_email_box, email)
        Flow.click(emailView, R.id.email_fragment_submit)
        // The link text on the password step sends the reset.
        Flow.click(Flow.shown<PasswordFragment>(activity).requireView(), R.id.email_fragment_link_text)

        // The confirmation names the address the instructions went to.
        assertTrue(AppHost.runUntil(10_000L) { Flow.showing(activity, "instructions have been sent to $email") })
    }

    /**
     * The loyalty number typed during registration is checked on the saved customer.
     */
    @Test
    fun aLoyaltyCardTypedWhileRegisteringStaysWithTheAccount() {
        Flow.member(Flow.EMPTY_CARD)

        assertEquals(Flow.EMPTY_CARD, AppPreferences.getCustomer()!!.loyaltyNo)
        // The only test here that calls Flow.leave; the class's @After resets only the
        // configuration.
        Flow.leave()
    }

    /**
     * Scans a card into the loyalty step, then backs out and registers without one.
     */
    @Test
    fun aScannedLoyaltyCardFillsBothBoxes() {
        // The camera permission is granted on the shadow application before the barcode tap starts
        // the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Flow.onboarding().get()
        Flow.click(activity.window.decorView, R.id.on_board_app_register)
        Flow.click(Flow.shown<RegistrationOptionsFragment>(activity).requireView(), R.id.on_board_app_register)
        val loyalty = Flow.shown<LoyaltyFragment>(activity).requireView()

        Flow.tap(loyalty.findViewById(R.id.loyalty_login_barcode))
        // The scanner is not run on its own: its start is found among the intents started for a
        // result and then opened from that intent.
        val scan = Flow.startedForResult(activity) { it.component?.className == BarcodeScanActivity::class.java.name }
        assertNotNull(scan)
        val scanner = AppHost.open(scan!!.intent).get()
        // Feeds the scanner view a barcode encoding POOR_CARD.
        Flow.scan(scanner.findViewById<DecoratedBarcodeView>(R.id.continuous_barcode_scanner), Flow.POOR_CARD)
        // The scanner finishes once it has read the code.
        assertTrue(AppHost.runUntil(5_000L) { scanner.isFinishing })
        // Hands the scanner's result code and intent back to the login activity, as the system
        // would on return.
        shadowOf(activity).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        AppHost.run(300L)

        // The scanned number fills both the input box and its confirmation.
        assertEquals(Flow.POOR_CARD, loyalty.findViewById<TextView>(R.id.loyalty_login_input_box).text.toString())
        assertEquals(Flow.POOR_CARD, loyalty.findViewById<TextView>(R.id.loyalty_login_confirm_box).text.toString())
        Flow.tap(loyalty.findViewById(R.id.loyalty_login_next))
        Flow.click(Flow.shown<CreateProfileFragment>(activity).requireView(), R.id.create_profile_cancel_button)
        // Cancelling the profile form does not clear the number kept in LoginData.
        assertEquals(Flow.POOR_CARD, LoginData.loyaltyNumber)

        // Backed out (Cancel, Back) to "I don't have a card": the account is made without the card.
        Flow.tap(Flow.shown<LoyaltyFragment>(activity).requireView().findViewById(R.id.loyalty_login_back))
        Flow.click(Flow.shown<RegistrationOptionsFragment>(activity).requireView(), R.id.on_board_app_sign_in)
        val profile = Flow.shown<CreateProfileFragment>(activity).requireView()
        val email = Flow.newEmail()
        // Each of the six fields is typed in turn from the label-to-text pairs.
        for ((id, text) in listOf(R.id.create_profile_first_name to "Ann", R.id.create_profile_last_name to "Lee", R.id.create_profile_email to email,
            R.id.create_profile_zip_code to "62702", R.id.create_profile_password to "secret1", R.id.create_profile_password_confirm to "secret1")) Flow.type(profile, id, text)
        Flow.click(profile, R.id.create_profile_done_button)
        // Registration is done once the saved customer carries the new address.
        assertTrue(AppHost.runUntil(15_000L) { AppPreferences.getCustomer()?.email == email })
        // orEmpty counts a null and an empty number alike as no card.
        assertEquals("", AppPreferences.getCustomer()!!.loyaltyNo.orEmpty())
    }


    /**
     * Checks the form's labels and that the terms link opens the agreement address.
     */
    @Test
    fun theProfileFormsTermsLinkOpensTheServersAgreement() {
        val activity = Flow.onboarding().get()
        Flow.click(activity.window.decorView, R.id.on_board_app_register)
        Flow.click(Flow.shown<RegistrationOptionsFragment>(activity).requireView(), R.id.on_board_app_sign_in)
        val profile = Flow.shown<CreateProfileFragment>(activity).requireView()
        // Waits for the appAgreement preference to be filled; the result is not asserted, so a
        // late answer fails on the terms address below instead.
        AppHost.runUntil(5_000L) { !AppPreferences.get("appAgreement").isNullOrEmpty() }
        // Each field of the form says what it asks for.
        val labels = AppHost.texts(profile)
        // These labels must be among the texts of the form, in any order.
        assertTrue(labels.toString(), labels.containsAll(listOf("First name", "Last name", "Email", "Password", "Confirm password", "Phone", "Zip code", "Gender")))

        Flow.click(profile, R.id.create_profile_condition_link)

        // The agreement opens in WebViewLoaderActivity, with its address passed as the url extra.
        val terms = Flow.started(activity, WebViewLoaderActivity::class.java)
        assertEquals("http://127.0.0.1/terms.html", terms?.getStringExtra("url"))
    }

    /**
     * A guest's logout clears the sign-in state, and the next start goes back to onboarding.
     */
    @Test
    fun aGuestLogsOutToTheOnboardingScreen() {
        val main = Flow.guestMain()
        assertTrue(AppPreferences.getCustomer()!!.isGuestUser)

        // For a guest, this drawer entry logs out.
        Flow.drawer(main, "Login Or Register")

        assertNotNull(Flow.started(main, LoginActivity::class.java, 10_000L))
        // After logout, getLong returns -1 for the customerId preference.
        assertEquals(-1L, AppPreferences.getLong("customerId"))
        assertFalse(AppPreferences.getBoolean("store"))

        // Home's customer answer comes after the logout and saves the guest again; the next start still shows onboarding.
        AppPreferences.save(AppPreferences.getCustomer())
        // A fresh start, waiting three seconds for quiet, must still land on onboarding even with
        // a guest customer saved.
        Flow.shown<OnBoardFragment>(AppHost.start(quietMs = 3_000L).get())
    }

    /**
     * A member's logout from the side menu.
     */
    @Test
    fun loggingOutWipesTheMemberButKeepsTheDeviceIdentifier() {
        val main = Flow.member()
        // Captured before logout; it must not be empty, so the later check cannot pass on two
        // empty values.
        val identifier = AppPreferences.getIdentifier()
        assertTrue(identifier.isNotEmpty())

        main.findViewById<android.view.View>(R.id.tv_logout).performClick()

        assertNotNull(Flow.started(main, LoginActivity::class.java, 10_000L))
        // No customer is left saved after logout.
        assertNull(AppPreferences.getCustomer())
        assertFalse(AppPreferences.getBoolean("store"))
        // The device identifier outlives the logout.
        assertEquals(identifier, AppPreferences.getIdentifier())
    }

    /**
     * An account is made first, so its e-mail is already taken when the form is filled again.
     */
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
        // The error sits on the confirmation field's TextInputLayout and is matched through its
        // string resource.
        assertEquals(activity.getString(R.string.mismatch_password), confirm.error?.toString())

        // The server refuses the e-mail that already has an account; nothing is saved and the form stays.
        Flow.type(profile, R.id.create_profile_password_confirm, "secret1")
        // Now valid, the form goes to the server, which refuses the duplicate e-mail.
        Flow.click(profile, R.id.create_profile_done_button)
        assertTrue(AppHost.runUntil(10_000L) { Flow.showing(activity, "This email is already registered") })
        // Nothing is saved when the server refuses.
        assertNull(AppPreferences.getCustomer())
        // The form is still the shown step.
        Flow.shown<CreateProfileFragment>(activity)
    }

    /**
     * A malformed address is refused on the e-mail step itself.
     */
    @Test
    fun theEmailStepRefusesAnInvalidAddress() {
        val activity = Flow.onboarding().get()
        Flow.click(activity.window.decorView, R.id.on_board_app_sign_in)
        val emailView = Flow.shown<EmailFragment>(activity).requireView()
        Flow.type(emailView, R.id.email_fragment_email_box, "not-an-email")
        Flow.click(emailView, R.id.email_fragment_submit)

        // Half a second for the check to run; no server answer is waited for.
        AppHost.run(500L)
        val layout = emailView.findViewById<TextInputLayout>(R.id.email_fragment_input_email_layout)
        // The error shows on the e-mail field's TextInputLayout.
        assertEquals(activity.getString(R.string.invalid_email), layout.error?.toString())
        // The e-mail step is still shown.
        Flow.shown<EmailFragment>(activity)
    }

    /**
     * Registers a member, fills the address form and checks both the local customer and the
     * server's copy.
     */
    @Test
    fun extendedRegistrationSavesTheAddressAndGoesOnToPreferences() {
        val login = Flow.registerMember(Flow.newEmail(), "secret1")
        val activity = login.get()
        val form = Flow.shown<ExtendedRegistrationFragment>(activity).requireView()
        AppHost.run(1_000L) // the states load when the form shows
        Flow.type(form, R.id.extended_profile_address, "12 Oak Ave")
        Flow.type(form, R.id.extended_profile_city, "Chatham")
        form.findViewById<android.widget.TextView>(R.id.extended_profile_state).text = "Indiana" // as the state menu does
        // The state is set as text directly, without opening the state menu.
        Flow.click(form, R.id.extended_profile_done_button)

        // The preferences activity starting marks that the extended step is done.
        assertNotNull(Flow.started(activity, OnBoardingUserPrefActivity::class.java, 10_000L))
        assertEquals("Chatham", AppPreferences.getCustomer()!!.city)
        var saved: CustomerModel? = null
        // The customer is fetched back from the server; its observer parses the response's
        // customer object, and the wait below runs until that has happened.
        CustomerTask.fetchCustomerInfoTask(activity as FragmentActivity).customerObserver.observe(activity) { response ->
            saved = BaseApiResponse.getResponseObject(CustomerModel::class.java, response.data!!.getAsJsonObject("customer"))
        }
        assertTrue(AppHost.runUntil(10_000L) { saved != null })
        assertEquals("12 Oak Ave", saved!!.address1)
        assertEquals("Chatham", saved!!.city)
        // The server keeps the state as an id string rather than as its name.
        assertEquals("15", saved!!.stateId)
    }

    /**
     * Same flow as above, with the day of birth left out of the config.
     */
    @Test
    fun extendedRegistrationKeepsTheBirthMonthWhenTheDayIsNotAsked() {
        // A config that asks the month and year of birth, not the day.
        Configuration.getInstance()!!.getConfig()!!.day = false
        // The flag is set before registering, so the extended form is built with it; the @After
        // resets it.
        val login = Flow.registerMember(Flow.newEmail(), "secret1")
        val activity = login.get()
        val form = Flow.shown<ExtendedRegistrationFragment>(activity).requireView()
        AppHost.run(1_000L) // the states load when the form shows
        Flow.tap(form.findViewById(R.id.extended_profile_date))
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker is set to March 1990; the day given is not shown by the form.
        picker.updateDate(1990, Calendar.MARCH, 1)
        Flow.tap(picker.getButton(DatePickerDialog.BUTTON_POSITIVE))
        // Month and year only, two-digit month first, since the config asks for no day.
        assertEquals("03/1990", form.findViewById<TextView>(R.id.extended_profile_date).text.toString())
        Flow.type(form, R.id.extended_profile_address, "12 Oak Ave")
        Flow.type(form, R.id.extended_profile_city, "Chatham")
        form.findViewById<TextView>(R.id.extended_profile_state).text = "Indiana" // as the state menu does
        Flow.click(form, R.id.extended_profile_done_button)

        assertNotNull(Flow.started(activity, OnBoardingUserPrefActivity::class.java, 10_000L))
        // March is stored as month 3.
        assertEquals(3, AppPreferences.getCustomer()!!.birthMonth)
        var saved: CustomerModel? = null
        CustomerTask.fetchCustomerInfoTask(activity as FragmentActivity).customerObserver.observe(activity) { response ->
            saved = BaseApiResponse.getResponseObject(CustomerModel::class.java, response.data!!.getAsJsonObject("customer"))
        }
        assertTrue(AppHost.runUntil(10_000L) { saved != null })
        assertEquals(3, saved!!.birthMonth)
        // The server keeps the year of birth as the string 1990, next to month 3.
        assertEquals("1990", saved!!.yob)
    }
}
