package com.weldevik.coupons

import com.weldevik.Flow
import android.Manifest
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.MultiFormatWriter
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.weldevik.AppHost
import com.weldevik.R
import com.weldevik.barcode.BarcodeScanActivity
import com.weldevik.barcode.ContinuousBarcodeScanActivity
import com.weldevik.modules.MainActivity
import com.weldevik.modules.loyalty.LoyaltyDialogFragment
import com.weldevik.modules.loyalty.LoyaltyProgramDialogFragment
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.CustomOtpView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Loyalty: the card with its barcode, and a loyalty number added later (typed or scanned). */
@RunWith(RobolectricTestRunner::class)
class LoyaltyTest {

    @After
    fun leave() = Flow.leave()

    @Test
    fun aMemberAddsTheNumberOfAServerCard() {
        val main = Flow.member()
        val dialog = enter(main, Flow.EMPTY_CARD)

        AppHost.runUntil(20_000L) { AppPreferences.getCustomer()!!.loyaltyNumber() == Flow.EMPTY_CARD }
        assertEquals(Flow.EMPTY_CARD, AppPreferences.getCustomer()!!.loyaltyNumber())
        assertEquals("C-33", AppPreferences.getCustomer()!!.loyaltyCardCode)
        AppHost.runUntil(5_000L) { !dialog.isAdded }
        assertTrue("the dialog stays open", !dialog.isAdded)
    }

    @Test
    fun aShortOrUnknownNumberIsRefusedAndNotKept() {
        val main = Flow.member()

        val short = enter(main, "4400000")
        val error = short.requireView().findViewById<TextView>(R.id.loyalty_number_dialog_error_text)
        assertEquals(main.getString(R.string.invalid_loyalty_number), error.text.toString())
        short.dismissNow()

        // The server's reason shows over the dialog, which stays open.
        val unknown = enter(main, "44000000099")
        val window = unknown.dialog!!.window!!.decorView
        AppHost.runUntil(10_000L) { "Invalid loyalty number" in AppHost.texts(window) }
        assertTrue(AppHost.texts(window).toString(), "Invalid loyalty number" in AppHost.texts(window))
        assertTrue(unknown.isAdded)
        assertEquals("", AppPreferences.getCustomer()!!.loyaltyNumber())
    }

    @Test
    fun aScannedCardNumberIsKeptAsTheLoyaltyNumber() {
        val main = Flow.member()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val dialog = open(main)

        Flow.tap(dialog.requireView().findViewById(R.id.loyalty_number_dialog_scan_text))
        scanCard(main)
    }

    @Test
    fun theFirstScanAsksForTheCameraAndOnAllowOpensTheCardScanner() {
        val main = Flow.member()
        Flow.answerPermission(main, false)
        val dialog = open(main)

        Flow.tap(dialog.requireView().findViewById(R.id.loyalty_number_dialog_scan_text))
        // The user allows the camera the app asks for; the grant comes back to the activity.
        assertEquals(listOf(Manifest.permission.CAMERA), Flow.answerPermission(main, true))
        scanCard(main)
    }

    @Test
    fun afterADeniedCardScanTheToolbarScanOnAllowOpensTheProductScanner() {
        val main = Flow.member()
        Flow.answerPermission(main, false)
        val dialog = open(main)

        // The card scan asks for the camera; the user denies it and closes the dialog by its X.
        Flow.tap(dialog.requireView().findViewById(R.id.loyalty_number_dialog_scan_text))
        assertEquals(listOf(Manifest.permission.CAMERA), Flow.answerPermission(main, false))
        Flow.tap(dialog.requireView().findViewById(R.id.loyalty_number_dialog_close))
        AppHost.runUntil(5_000L) { !dialog.isAdded }

        // The toolbar's scan asks again; on Allow the product scanner opens (not the closed dialog's card scanner).
        Flow.tap(main.mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan)
        assertEquals(listOf(Manifest.permission.CAMERA), Flow.answerPermission(main, true))
        val scan = Flow.startedForResult(main) { it.component?.className == ContinuousBarcodeScanActivity::class.java.name }
        assertNotNull("the product scanner does not open", scan)
    }

    /** The card scanner opens, reads the card's barcode and closes; its number becomes the loyalty number. */
    private fun scanCard(main: MainActivity) {
        val scan = Flow.startedForResult(main) { it.component?.className == BarcodeScanActivity::class.java.name }
        assertNotNull("the scanner does not open", scan)
        // The card's barcode as the camera's decoder hands it over; the scanner closes with what it read.
        val scanner = AppHost.open(scan!!.intent).get()
        Flow.scan(scanner.findViewById(R.id.continuous_barcode_scanner), Flow.EMPTY_CARD)
        assertTrue(AppHost.runUntil(5_000L) { scanner.isFinishing })
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)

        AppHost.runUntil(20_000L) { AppPreferences.getCustomer()!!.loyaltyNumber() == Flow.EMPTY_CARD }
        assertEquals(Flow.EMPTY_CARD, AppPreferences.getCustomer()!!.loyaltyNumber())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLoyaltyCardShowsItsBarcodeAndSavesToTheWalletApp() {
        val main = Flow.member(Flow.POOR_CARD)
        loyaltyLink(main)
        AppHost.runUntil(5_000L) { Flow.find<LoyaltyProgramDialogFragment>(main)?.view != null }
        val card = Flow.find<LoyaltyProgramDialogFragment>(main)!!

        val barcode = card.requireView().findViewById<ImageView>(R.id.loyalty_program_dialog_barcode)
        assertTrue("no barcode", barcode.isShown && (barcode.drawable as? BitmapDrawable)?.bitmap != null)
        assertEquals(Flow.POOR_CARD, Flow.read(barcode))
        assertTrue(Flow.POOR_CARD in AppHost.texts(card.requireView()))
        val save = card.requireView().findViewById<ImageView>(R.id.loyalty_program_dialog_wallet_button)
        assertTrue("the save button shows no label", save.drawable != null && save.contentDescription == main.getString(R.string.save_to_google_pay))

        // The save link opens once the server's signed loyalty object (a JWT) has arrived.
        var opened: Intent? = null
        AppHost.runUntil(20_000L) {
            card.requireView().findViewById<View>(R.id.loyalty_program_dialog_wallet_button).performClick()
            opened = generateSequence { shadowOf(main).nextStartedActivityForResult }.map { it.intent }.firstOrNull { it.action == Intent.ACTION_VIEW }
            opened != null
        }
        assertTrue("opens ${opened?.data}", opened?.data.toString()
            .matches(Regex("https://www\\.android\\.com/payapp/savetoandroidpay/[\\w-]+\\.[\\w-]+\\.[\\w-]+")))
    }


    /** Opens the side drawer by the toolbar's menu button and taps its header's loyalty link, as a user does. */
    private fun loyaltyLink(main: MainActivity) {
        Flow.tap(main.mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMainMenu)
        Flow.slide(main, true)
        Flow.tap(main.findViewById(R.id.tv_new_navigation_loyalty_link))
        Flow.slide(main, false)
    }

    /** Opens the loyalty number dialog by the drawer header's loyalty link (a member with no card). */
    private fun open(main: MainActivity): LoyaltyDialogFragment {
        loyaltyLink(main)
        val dialog = LoyaltyDialogFragment.getInstance()
        AppHost.runUntil(5_000L) { dialog.view != null }
        return dialog
    }

    /** Opens the loyalty number dialog, types [number] and taps done. */
    private fun enter(main: MainActivity, number: String): LoyaltyDialogFragment {
        val dialog = open(main)
        dialog.requireView().findViewById<CustomOtpView>(R.id.loyalty_number_dialog_input_box).getEditTextAtIndex(0)!!.setText(number)
        dialog.requireView().findViewById<TextView>(R.id.loyalty_number_dialog_done).performClick()
        return dialog
    }
}
