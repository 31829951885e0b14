/*
 * Drives the app's barcode scanning under Robolectric on a fixed 411×891 dp screen. Each test
 * grants the camera permission and opens the scanner from the intent that a tap started for a
 * result. It feeds the scanner a code through Flow.scan, then lets app time run with AppHost until
 * the outcome shows on the server's list, in a details dialog or in the registration boxes. The
 * scanner's result code and intent are passed back to the launching activity through its shadow's
 * receiveResult. JUnit runs Flow.leave after every test, failed ones included.
 */
package com.weldevik.search

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.appcompat.widget.SwitchCompat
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
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.barcode.BarcodeScanActivity
import com.weldevik.barcode.ContinuousBarcodeScanActivity
import com.weldevik.modules.login.RegistrationOptionsFragment
import com.weldevik.modules.login.loyalty.LoyaltyFragment
import com.weldevik.modules.product.ProductDetailsDialogFragment
import android.app.Activity
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/** The toolbar's scan icon: the scanner screen, products scanned in add-to-list and in search mode; a loyalty card scanned at registration. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ScanTest {

    @Test
    fun scanningAProductTwiceInAddModeKeepsOneListLine() {
        // The grant comes before any screen opens, so the scanner already holds the camera
        // permission when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The scanner beeps on each code: the device's media player plays the short sound.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        val main = Flow.guestMain()
        // The tap does not open the scanner directly. It starts the continuous scanner for a
        // result, and the next line finds that intent among those the main screen started.
        Flow.tap(main.mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan)
        val scan = Flow.startedForResult(main) { it.component?.className == ContinuousBarcodeScanActivity::class.java.name }
        assertNotNull("no scanner", scan)
        // Opening from the captured intent gives the scanner the same intent and extras the main
        // screen built.
        val scanner = AppHost.open(scan!!.intent).get()

        // The screen: a back button with its image and a labelled mode switch.
        val back = scanner.findViewById<View>(R.id.continuous_scan_back_button)
        val mode = scanner.findViewById<SwitchCompat>(R.id.barcode_scanner_toggle_button)
        // Both sizes must be above zero, which shows the back button was laid out on this screen
        // and not only inflated.
        assertTrue("the back button is ${back.width}x${back.height}", back.width > 0 && back.height > 0)
        // The switch starts unchecked, in search mode as the second test asserts, and already
        // reads "Add to list". The click below moves it into add mode.
        assertEquals("Add to list", mode.text.toString())

        // Without this click the scans would go to search and add nothing, as the second test
        // shows.
        mode.performClick()
        val view = scanner.findViewById<DecoratedBarcodeView>(R.id.continuous_barcode_scanner)
        Flow.scan(view, "041220000002")
        // The wait ends as soon as a server line holds the code, or after 20 000 ms.
        AppHost.runUntil(20_000L) { Flow.serverItems().any { it.productCode == "041220000002" } }
        AppHost.run(3_200L)
        Flow.scan(view, "041220000002")
        // The second scan is followed by a fixed run rather than runUntil, so a quantity stuck at
        // 1 still reaches the assertion and shows in its message.
        AppHost.run(5_000L)

        // The second scan steps the line's quantity.
        val lines = Flow.serverItems().filter { it.productCode == "041220000002" }
        // listOf(2) checks two things. There must be exactly one line, since a duplicate line
        // would give [1, 1], and its quantity must be 2.
        assertEquals("the list holds ${lines.map { it.name + " x" + it.quantity }}", listOf(2), lines.map { it.quantity })
    }

    @Test
    fun aProductScannedInSearchModeOpensItsDetails() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        val main = Flow.guestMain()
        // Here the icon is found by id through the decor view rather than the binding. The next
        // line shows it starts the same scanner.
        Flow.click(main.window.decorView, R.id.iv_main_toolbar_scan)
        val scan = Flow.startedForResult(main) { it.component?.className == ContinuousBarcodeScanActivity::class.java.name }!!
        val scanner = AppHost.open(scan.intent).get()
        assertTrue("the scanner starts in search mode", !scanner.findViewById<SwitchCompat>(R.id.barcode_scanner_toggle_button).isChecked)
        // Offline a scan says so and the loader goes; the scanner reads on once online.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // An inactive default network on the ConnectivityManager shadow leaves the app offline for
        // the first scan.
        shadowOf(cm).setDefaultNetworkActive(false)
        Flow.scan(scanner.findViewById(R.id.continuous_barcode_scanner), "041220000002")
        AppHost.run(500L)
        // Both parts must hold: the offline message shows and the progress layout is gone, so a
        // loader left spinning fails the test.
        assertTrue("offline: ${AppHost.describe(scanner)}", Flow.showing(scanner, "No internet connection") &&
            !scanner.findViewById<View>(R.id.core_progress_bar_layout).isShown)
        shadowOf(cm).setDefaultNetworkActive(true)
        AppHost.run(3_200L)
        Flow.scan(scanner.findViewById(R.id.continuous_barcode_scanner), "041220000002")
        // isFinishing turns true once the scanner finishes after the online scan. The result read
        // from its shadow below is the one it set.
        AppHost.runUntil(20_000L) { scanner.isFinishing }
        // Android hands the scanner's answer back to the main screen.
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)

        val details = Flow.resumed<ProductDetailsDialogFragment>(main)
        var texts = emptyList<String>()
        // The texts are re-read on every poll. details.view may still be null, and orEmpty turns
        // that into an empty list.
        AppHost.runUntil(20_000L) { texts = details.view?.let { Flow.allTexts(it) }.orEmpty(); texts.any { "Bananas" in it } }
        assertTrue("the details show $texts", texts.any { "Bananas" in it })
        // An empty list of codes shows the search-mode scan left the server's list untouched.
        assertEquals("nothing is added in search mode", emptyList<String?>(), Flow.serverItems().map { it.productCode })
    }

    @Test
    fun aScannedLoyaltyCardFillsTheRegistrationsCardNumber() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val login = Flow.onboarding().get()
        Flow.click(login.window.decorView, R.id.on_board_app_register)
        // The same id is clicked twice: first on the activity's decor view, then inside
        // RegistrationOptionsFragment's view, which leads on to LoyaltyFragment.
        Flow.click(Flow.shown<RegistrationOptionsFragment>(login).requireView(), R.id.on_board_app_register)
        val loyalty = Flow.shown<LoyaltyFragment>(login).requireView()
        Flow.tap(loyalty.findViewById(R.id.loyalty_login_barcode))
        // This flow starts BarcodeScanActivity, not the continuous scanner. The code is still fed
        // to a view with the continuous_barcode_scanner id.
        val scan = Flow.startedForResult(login) { it.component?.className == BarcodeScanActivity::class.java.name }!!
        val scanner = AppHost.open(scan.intent).get()
        Flow.scan(scanner.findViewById(R.id.continuous_barcode_scanner), Flow.POOR_CARD)
        AppHost.runUntil(10_000L) { scanner.isFinishing }
        // Checking RESULT_OK before the hand-back makes a cancelled scan fail here, rather than
        // later as empty boxes.
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        shadowOf(login).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        AppHost.run(500L)

        // The card number must fill both the input box and the confirm box, in that order.
        val typed = listOf(R.id.loyalty_login_input_box, R.id.loyalty_login_confirm_box).map { loyalty.findViewById<EditText>(it).text.toString() }
        assertEquals(listOf(Flow.POOR_CARD, Flow.POOR_CARD), typed)
    }

    @After
    fun leave() = Flow.leave()
}
