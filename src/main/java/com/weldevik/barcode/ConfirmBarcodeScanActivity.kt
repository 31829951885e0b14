/*
 * A read code goes from the continuous decode callback, which beeps, pauses the camera and calls
 * verifyCoupon, to CouponViewModel, whose answer arrives through verifyCouponObserver. Whatever
 * the answer is, resumeScanning clears verifying and restarts the camera. The verifying flag is
 * the state these steps share: it drops codes read during a check and keeps onResume from
 * restarting the camera mid-check. Torch changes come back through onTorchOn and onTorchOff, which
 * keep flashOn and the button icon in step.
 */
package com.weldevik.barcode

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.databinding.ContinuousBarcodeScanLayoutBinding
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.CheckInternet
import com.weldevik.utils.NotifyUser
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory

/**
 * Confirms a sale item: scans a product's barcode and asks the server whether that product
 * belongs to the coupon given in the "couponId" extra (a Long). The answer is shown over the scanner, which
 * then resumes, so several items can be checked in a row; the back button closes the screen.
 */
class ConfirmBarcodeScanActivity : AppCompatActivity(), DecoratedBarcodeView.TorchListener {

    private lateinit var scanLayoutBinding: ContinuousBarcodeScanLayoutBinding
    private lateinit var couponViewModel: CouponViewModel
    private var statusText: TextView? = null
    private var beepManager: BeepManager? = null
    /**
     * Kept as text because verifyCoupon is handed the coupon id as a String; a missing extra
     * becomes "0".
     */
    private var couponId = ""
    /**
     * Changed only by onTorchOn and onTorchOff, so the flash button acts on the state the scanner
     * last reported.
     */
    private var flashOn = false
    /**
     * True from sending a code until its answer is shown.
     */
    private var verifying = false

    private fun hasFlash(): Boolean {
        return applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    private fun initView() {
        scanLayoutBinding = DataBindingUtil.setContentView(this, R.layout.continuous_barcode_scan_layout)
        // Keeps the display awake while items are scanned one after another.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        statusText = scanLayoutBinding.continuousBarcodeScanner.findViewById(R.id.zxing_status_view)
        scanLayoutBinding.continuousBarcodeScanner.barcodeView.decoderFactory = DefaultDecoderFactory()
        // Continuous decoding reports every code it reads until it is paused, so the callback
        // below pauses the scanner itself.
        scanLayoutBinding.continuousBarcodeScanner.decodeContinuous(callback)
        beepManager = BeepManager(this)
        beepManager!!.setVibrateEnabled(true)
        beepManager!!.setBeepEnabled(true)
        if (!hasFlash()) {
            scanLayoutBinding.barcodeScannerFlashButton.visibility = View.GONE
        }
        // Confirming never adds to the shopping list, so the add-to-list toggle is not offered.
        scanLayoutBinding.barcodeScannerToggleView.visibility = View.GONE
        scanLayoutBinding.loaderOn = false
    }

    private fun initListener() {
        scanLayoutBinding.continuousBarcodeScanner.setTorchListener(this)
        // finish is overridden below, so this button also plays the closing slide.
        scanLayoutBinding.continuousScanBackButton.setOnClickListener { finish() }
        scanLayoutBinding.barcodeScannerFlashButton.setOnClickListener {
            if (!flashOn) {
                scanLayoutBinding.continuousBarcodeScanner.setTorchOn()
            } else {
                scanLayoutBinding.continuousBarcodeScanner.setTorchOff()
            }
        }
    }

    /**
     * Sends the scanned code with the coupon id; the scanner stays paused until the answer is
     * shown. Offline, the user is told so and scanning goes on.
     */
    private fun verifyCoupon(productCode: String) {
        if (!CheckInternet.check()) {
            NotifyUser.notifyError(this, resources.getString(R.string.internet_unavailable), null)
            // The barcode callback paused the scanner before calling here, so this early return
            // must resume it or the camera would stay stopped.
            resumeScanning()
            return
        }
        // Set before the request, so any code read in the meantime is dropped and onResume leaves
        // the camera paused.
        verifying = true
        scanLayoutBinding.loaderOn = true
        couponViewModel.verifyCoupon(productCode, couponId)
        // A null answer is the failed-call case; otherwise the server's message is shown as a
        // success or as an error.
        couponViewModel.verifyCouponObserver.observe(this) { response: BaseApiResponse? ->
            if (response == null) {
                NotifyUser.notifySomethingWrong(this, null)
            } else if (response.isSuccessful) {
                NotifyUser.notifySuccessForConfirmSaleItem(this, response.message, null)
            } else {
                NotifyUser.notifyError(this, response.message, null)
            }
            // Every answer ends here, so scanning restarts whatever the result.
            resumeScanning()
        }
    }

    private fun resumeScanning() {
        verifying = false
        scanLayoutBinding.loaderOn = false
        scanLayoutBinding.continuousBarcodeScanner.resume()
    }

    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            val productCode = result.text ?: return
            // A code read while the previous one is still being checked is ignored.
            if (verifying) {
                return
            }
            beepManager?.playBeepSoundAndVibrate()
            statusText?.visibility = View.GONE
            // Paused before the check, so the same code is not read again while its answer is
            // pending.
            scanLayoutBinding.continuousBarcodeScanner.pause()
            verifyCoupon(productCode)
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here, before initView, so couponId is set before any code can be sent.
        couponId = intent.getLongExtra("couponId", 0L).toString()
        couponViewModel = ViewModelProvider(this, CouponViewModel.Factory(application))
            .get(CouponViewModel::class.java)
        initView()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // While a check is pending the camera stays paused; resumeScanning restarts it when the
        // answer comes.
        if (!verifying) {
            scanLayoutBinding.continuousBarcodeScanner.resume()
        }
        statusText?.visibility = View.GONE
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
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view gets each key first; only keys it does not consume reach the default
        // handling.
        return scanLayoutBinding.continuousBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onTorchOn() {
        // Called by the scanner when the torch actually turns on, so the flag and the icon follow
        // the real state.
        flashOn = true
        scanLayoutBinding.barcodeScannerFlashButton.setImageResource(R.drawable.ic_flash_on_white)
    }

    override fun onTorchOff() {
        flashOn = false
        scanLayoutBinding.barcodeScannerFlashButton.setImageResource(R.drawable.ic_flash_off_white)
    }
}
