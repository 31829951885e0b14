/*
 * Runs a continuous camera barcode scanner that looks up each accepted code through the product
 * view model, then either adds the found product to the active shopping list or hands it back to
 * the calling activity. The ZXing callback throttles reads to one every three seconds, drops codes
 * of ten characters or fewer, pauses the camera and starts the lookup. Each branch of the lookup
 * shows a notice or result and resumes the camera. The toggle button, its saved "addToList"
 * preference and the companion field multiScan choose between adding and returning, and multiScan
 * is also written into the result intent. onCreate builds the binding and both view models that
 * this scan path relies on.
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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.databinding.ContinuousBarcodeScanLayoutBinding
import com.weldevik.models.ProductModel
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.network.CheckInternet
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ProductSource
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContinuousBarcodeScanActivity : AppCompatActivity(), DecoratedBarcodeView.TorchListener {

    private lateinit var scanLayoutBinding: ContinuousBarcodeScanLayoutBinding
    private var statusText: TextView? = null
    private var beepManager: BeepManager? = null
    /**
     * Time in milliseconds of the last read that passed the three second gap; starting at zero
     * lets the first read through.
     */
    private var lastScan = 0L
    private var upcList: List<String>? = null

    /**
     * Last product parsed from a successful lookup, sent back to the caller by closeActivity; it
     * stays null if nothing was found yet.
     */
    private var product: ProductModel? = null

    private lateinit var productViewModel: ProductViewModel
    private lateinit var shoppingViewModel: ShoppingViewModel

    companion object {
        /**
         * Lives in the companion object, so every instance in the process shares it; onCreate and
         * the toggle's click listener keep it equal to the toggle state.
         */
        private var multiScan = true // all product are adding to list
        private const val simpleName = "ContinuousBarcodeScanActivity"
        /**
         * Updated by the torch callbacks below; being in the companion, it is shared by all
         * instances.
         */
        private var flashOn = false
    }

    //region Camera Flash

    override fun onTorchOn() {
        flashOn = true
        // Swaps the flash button icon to match the torch state reported by the scanner view.
        scanLayoutBinding.barcodeScannerFlashButton.setImageResource(R.drawable.ic_flash_on_white)
    }

    override fun onTorchOff() {
        flashOn = false
        scanLayoutBinding.barcodeScannerFlashButton.setImageResource(R.drawable.ic_flash_off_white)
    }

    /**
     * Read once in onCreate to hide the flash button on devices without a camera flash.
     */
    private fun hasFlash(): Boolean {
        return applicationContext.packageManager.hasSystemFeature(
            PackageManager.FEATURE_CAMERA_FLASH
        )

    }

    //endregion

    //region search upc

    private fun searchProductByUpc(upc: String) {
        // toLongOrNull turns non-numeric or overflowing text into zero, so "ABC12345678" or a
        // 20-digit code fails the check below and shows the invalid barcode message.
        val upcLong = upc.toLongOrNull() ?: 0L
        if (upcLong > 0) {
            // With no connection, or no saved customer, an error is shown, the loader is hidden
            // and the scanner resumes.
            if (CheckInternet.check()) {
                val customer = AppPreferences.getCustomer(applicationContext)
                customer?.let { activeCustomer ->
                    scanLayoutBinding.loaderOn = true
                    // Safe to parse again here because the same text already parsed to a positive
                    // Long above.
                    productViewModel.getProductByUpc(
                        activeCustomer.browseStoreId,
                        activeCustomer.activeShoppingListId,
                        upc.toLong()
                    )
                    // The observer is tied to the activity's lifecycle; each response branch hides
                    // or keeps the loader and resumes the scanner.
                    productViewModel.productByUpcObserver.observe(this,{
                        scanLayoutBinding.loaderOn = true
                        if (it != null) {
                            if (it.isSuccessful) {
                                scanLayoutBinding.continuousBarcodeScanner.resume()
                                // Re-arms the guard in shoppingItemOperation so the add or update
                                // that follows runs once.
                                observerOn = true
                                product = it.getResponseObject(
                                    "product",
                                    ProductModel::class.java
                                )

                                product?.let { product ->
                                    if (scanLayoutBinding.barcodeScannerToggleButton.isChecked) {
                                        scanLayoutBinding.loaderOn = true
                                        shoppingItemOperation(
                                            product,
                                            activeCustomer.activeShoppingListId
                                        )
                                    } else {
                                        NotifyUser.notifySuccess(
                                            this@ContinuousBarcodeScanActivity,
                                            it.message,
                                            null
                                        )
                                        // Finishes after a one second delay with this product in
                                        // the result intent.
                                        closeActivity()
                                    }
                                } ?: kotlin.run {
                                    scanLayoutBinding.loaderOn = false
                                    NotifyUser.notifySomethingWrong(
                                        this@ContinuousBarcodeScanActivity,
                                        null
                                    )
                                    scanLayoutBinding.continuousBarcodeScanner.resume()
                                }
                            } else {
                                scanLayoutBinding.loaderOn = false
                                NotifyUser.notifyError(
                                    this@ContinuousBarcodeScanActivity,
                                    it.message,
                                    null
                                )
                                scanLayoutBinding.continuousBarcodeScanner.resume()
                            }
                        } else {
                            scanLayoutBinding.loaderOn = false
                            NotifyUser.notifySomethingWrong(
                                this@ContinuousBarcodeScanActivity,
                                null
                            )
                            scanLayoutBinding.continuousBarcodeScanner.resume()
                        }
                    })
                } ?: kotlin.run {
                    scanLayoutBinding.loaderOn = false
                    NotifyUser.notifySomethingWrong(this@ContinuousBarcodeScanActivity, null)
                    scanLayoutBinding.continuousBarcodeScanner.resume()
                }
            } else {
                scanLayoutBinding.loaderOn = false
                NotifyUser.notifyInternetUnavailable(this@ContinuousBarcodeScanActivity, null)
                scanLayoutBinding.continuousBarcodeScanner.resume()
            }
        } else {
            scanLayoutBinding.loaderOn = false
            NotifyUser.notifyError(
                this@ContinuousBarcodeScanActivity,
                resources.getString(R.string.invalid_barcode),
                null
            )
            scanLayoutBinding.continuousBarcodeScanner.resume()
        }
    }

    //endregion

    internal var observerOn = true

    /**
     * Looks up the product in the local shopping item table on the IO dispatcher, then switches to
     * Main to change the list. An existing row gets its quantity raised; otherwise the product is
     * added through the API and a shopping notice appears when the returned LiveData emits.
     */
    private fun shoppingItemOperation(product: ProductModel, shoppingListId: Long) {
        lifecycleScope.launch(Dispatchers.IO) {
            // search shopping-item in shopping item table
            val shoppingItem = shoppingViewModel.shoppingDAO.getShoppingItemByProduct(
                shoppingListId,
                product.productCode ?: ""
            )
            withContext(Dispatchers.Main) {
                // Only the first completion after observerOn was set true does any work, because
                // it flips the flag to false straight away.
                if (observerOn) {
                    observerOn = false
                    if (shoppingItem != null) {
                        // Adds one minimum step to the stored amount: minQuantity 1 and an
                        // existing quantity of 3 give 4.
                        product.quantity = product.minQuantity + shoppingItem.quantity
                        ShoppingOperations.updateProductQuantity(
                            product,
                            ProductSource.SEARCH,
                            shoppingListId,
                            applicationContext,
                            this@ContinuousBarcodeScanActivity,
                            shoppingViewModel
                        )
                    } else {
                        val productType = GetProductType.get(product)
                        ShoppingOperations.addProductWithApi(
                            productType,
                            product,
                            ProductSource.SEARCH,
                            shoppingListId,
                            this@ContinuousBarcodeScanActivity,
                            this@ContinuousBarcodeScanActivity,
                            shoppingViewModel
                        ).observe(this@ContinuousBarcodeScanActivity){
                            NotifyUser.notifyShopping(
                                this@ContinuousBarcodeScanActivity,
                                product,
                                null
                            )
                        }
                    }
                }
                // Hides the loader whether or not the guard let the operation run.
                scanLayoutBinding.loaderOn = false
            }
        }
    }

    //region Camera Callbacks

    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // A result without decoded text is ignored and does not touch the throttle timer.
            result.text ?: return

            // Example: lastScan 10000 and a read at 12500 give 2500, which is dropped; a read at
            // 13001 is accepted.
            if ((System.currentTimeMillis() - lastScan) > 3000) {
                // The timer is reset before the length check, so a too-short code also blocks
                // reads for the next three seconds.
                lastScan = System.currentTimeMillis()
                val upc = result.text
                upc?.let {
                    // An 8-digit code is ignored here; the camera keeps running since it is only
                    // paused for longer codes.
                    if (upc.length > 10) {
                        beepManager?.playBeepSoundAndVibrate()
                        statusText!!.visibility = View.GONE
                        // Pausing stops further reads while the lookup runs; every branch of
                        // searchProductByUpc resumes it.
                        scanLayoutBinding.continuousBarcodeScanner.pause()
                        scanLayoutBinding.loaderOn = true
                        searchProductByUpc(upc)
                    }
                }
            }
        }

        // Candidate points are not used; only full results matter.
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        }
    }

    //endregion

    //region Close

    private fun closeActivity() {
        try {
            // The result is set and the activity finished one second after the call; the back
            // button also uses this path, sending the current multiScan value and a product that
            // may still be null.
            Handler(Looper.getMainLooper()).postDelayed({
                val intent = Intent()
                intent.putExtra("addToList", multiScan)
                intent.putExtra("product", product)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }, 1000)
        } catch (nullPointerException: NullPointerException) {
            nullPointerException.printStackTrace()
        }
    }

    //endregion

    //region Camera Actions

    fun pause() {
        // Public pause and resume delegate straight to the scanner view.
        scanLayoutBinding.continuousBarcodeScanner.pause()
    }

    fun resume() {
        scanLayoutBinding.continuousBarcodeScanner.resume()
    }

    //endregion

    //region Activity life cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scanLayoutBinding = DataBindingUtil.setContentView(
            this@ContinuousBarcodeScanActivity,
            R.layout.continuous_barcode_scan_layout
        )

        // Keeps the display on while the scanner is open.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Must run before the getBoolean call below and before getCustomer in a lookup.
        AppPreferences.initialize(this)
        upcList = ArrayList()

        scanLayoutBinding.continuousBarcodeScanner.barcodeView.decoderFactory =
            DefaultDecoderFactory()
        // Continuous decoding keeps sending every read to the callback, so the throttle and pause
        // above limit the lookups.
        scanLayoutBinding.continuousBarcodeScanner.decodeContinuous(callback)
        scanLayoutBinding.continuousBarcodeScanner.setTorchListener(this@ContinuousBarcodeScanActivity)

        // ZXing's built-in status view; it is hidden in onResume and on each accepted scan.
        statusText =
            scanLayoutBinding.continuousBarcodeScanner.findViewById(R.id.zxing_status_view)
        beepManager = BeepManager(this)
        beepManager!!.setVibrateEnabled(true)
        beepManager?.setBeepEnabled(true)

        findViewById<View>(R.id.continuous_scan_back_button).setOnClickListener {
            closeActivity()
        }

        // set multiple-scan otion
        scanLayoutBinding.barcodeScannerToggleButton.isChecked =
            AppPreferences.getBoolean("addToList")

        // The click listener sees the state after the toggle flips, saves it under "addToList" and
        // copies it into multiScan.
        scanLayoutBinding.barcodeScannerToggleButton.setOnClickListener {
            AppPreferences.save(
                "addToList",
                scanLayoutBinding.barcodeScannerToggleButton.isChecked
            )
            multiScan = scanLayoutBinding.barcodeScannerToggleButton.isChecked
        }

        if (!hasFlash()) {
            scanLayoutBinding.barcodeScannerFlashButton.visibility = View.GONE
        }


        // Syncs the shared flag with the restored toggle state.
        multiScan = scanLayoutBinding.barcodeScannerToggleButton.isChecked

        // The view models are set up last; scan results only arrive once the camera is resumed in
        // onResume, which runs after onCreate.
        productViewModel = ViewModelProvider(this, ProductViewModel.Factory(application)).get(ProductViewModel::class.java)

        shoppingViewModel = ViewModelProvider(this, ShoppingViewModel.FactoryBase(application)).get(ShoppingViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // The camera runs only between onResume and onPause, so it is released while the activity
        // is in the background.
        scanLayoutBinding.continuousBarcodeScanner.resume()
        statusText!!.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        scanLayoutBinding.continuousBarcodeScanner.pause()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner view sees the key first; if it consumes the key, the activity's default
        // handling is skipped.
        return scanLayoutBinding.continuousBarcodeScanner.onKeyDown(keyCode, event)
                || super.onKeyDown(keyCode, event)
    }

    //endregion
}
