/*
 * Runs a camera screen that decodes barcodes continuously and hands the first non-null text back
 * to the caller as the "scanResult" extra. onCreate binds the layout, then attaches the decode
 * callback and the click and torch listeners. onResume and onPause start and stop the scanner in
 * step with the activity lifecycle. The torch button reads flashOn, but only the scanner's
 * onTorchOn and onTorchOff callbacks change it, so the icon and state follow what the scanner
 * reports.
 */
package com.weldevik.barcode

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle

import com.weldevik.R
import com.weldevik.databinding.ContinuousBarcodeScanLayoutBinding
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory

class BarcodeScanActivity : AppCompatActivity(), DecoratedBarcodeView.TorchListener {

    private lateinit var scanLayoutBinding: ContinuousBarcodeScanLayoutBinding
    private val simpleName = this.javaClass.simpleName
    private var statusText: TextView? = null
    /**
     * Written only by the torch callbacks and read by the flash button to choose between turning
     * the torch on or off.
     */
    private var flashOn = false

    private fun hasFlash(): Boolean {
        return getApplicationContext().packageManager.hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH
        )
    }

    /**
     * Always reports RESULT_OK, even when the back button passes null, so the caller has to check
     * the extra for null.
     */
    private fun closeActivity(scanResult: String?) {
        val returnIntent = Intent()
        returnIntent.putExtra("scanResult", scanResult)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    private fun pause() {
        scanLayoutBinding.continuousBarcodeScanner.pause()
    }

    private fun resume() {
        scanLayoutBinding.continuousBarcodeScanner.resume()
    }

    private fun initView() {
        // Sets up the lateinit binding, so initView must run before initListener and before any
        // lifecycle method that touches the scanner.
        scanLayoutBinding = DataBindingUtil.setContentView(this, R.layout.continuous_barcode_scan_layout)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Kept so that onResume can hide this status view each time the screen comes back.
        statusText = scanLayoutBinding.continuousBarcodeScanner.findViewById<TextView>(R.id.zxing_status_view)
        scanLayoutBinding.continuousBarcodeScanner.barcodeView.decoderFactory = DefaultDecoderFactory()
        // The callback property is initialized when the activity object is constructed, before
        // onCreate runs, so it is already set at this point.
        scanLayoutBinding.continuousBarcodeScanner.decodeContinuous(callback)
        val beepManager = BeepManager(this)
        beepManager.setVibrateEnabled(true)
        beepManager.setBeepEnabled(true)

        // Hides the torch button on devices that do not report a camera flash.
        if (!hasFlash()) {
            scanLayoutBinding.barcodeScannerFlashButton.visibility = View.GONE
        }
        scanLayoutBinding.barcodeScannerToggleView.visibility = View.GONE
    }

    private fun initListener() {
        scanLayoutBinding.continuousBarcodeScanner.setTorchListener(this)
        scanLayoutBinding.continuousScanBackButton.setOnClickListener { closeActivity(null) }

        // A click only requests a change; flashOn and the icon update later, when the scanner
        // calls onTorchOn or onTorchOff.
        scanLayoutBinding.barcodeScannerFlashButton.setOnClickListener {
            if (!flashOn) {
                scanLayoutBinding.continuousBarcodeScanner.setTorchOn()
            } else {
                scanLayoutBinding.continuousBarcodeScanner.setTorchOff()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the camera each time the screen returns to the foreground, matching the pause
        // in onPause.
        scanLayoutBinding.continuousBarcodeScanner.resume()
        statusText!!.visibility = View.GONE

    }

    override fun onPause() {
        super.onPause()
        scanLayoutBinding.continuousBarcodeScanner.pause()
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    override fun finish() {
        super.finish()
        // The slide animation also runs when closeActivity finishes the screen.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    override public fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view gets the key first, and default handling runs only if it returns false.
        return scanLayoutBinding.continuousBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onTorchOn() {
        flashOn = true
        scanLayoutBinding.barcodeScannerFlashButton.setImageResource(R.drawable.ic_flash_on_white)
    }

    override fun onTorchOff() {
        flashOn = false
        scanLayoutBinding.barcodeScannerFlashButton.setImageResource(R.drawable.ic_flash_off_white)
    }

    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // A read with no text is ignored and scanning continues.
            if (result.text == null) {
                return
            }

            // stop scanning so the same code is not read again before closing
            pause()
            val text=result.text
            // Close 250 ms after the read rather than at once, with the scanner paused in between;
            // resume() runs first while the screen is still in the foreground and closeActivity()
            // is then called with the text captured above.
            Handler(Looper.getMainLooper()).postDelayed({
                // The scanner is resumed only when the screen is still in the foreground and not
                // finishing, but closeActivity runs in either case.
                if (!isFinishing && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    resume()
                }
                closeActivity(text)
            }, 250)
        }

        // Candidate points are ignored, so no partial-detection feedback is drawn.
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {

        }
    }

}
