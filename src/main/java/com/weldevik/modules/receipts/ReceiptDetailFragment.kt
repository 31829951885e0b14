/*
 * Shows the image of one receipt. It takes a transaction from the fragment arguments, turns it
 * into JSON, gzips it and sends it through a LoyaltyViewModel together with the stored customer's
 * store id and loyalty number. The observer then either draws the returned base64 JPEG in the
 * WebView or shows the error layout. onAttach must run first, because it captures the context, the
 * activity and the MainActivityInterface that every other method uses. The bottom padding of the
 * main container follows the state of the activity's bottom sheet.
 */
package com.weldevik.modules.receipts

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.apicaller.LoyaltyViewModel
import com.weldevik.base.CoreFragment
import com.weldevik.databinding.ActivityReceiptDetailBinding
import com.weldevik.models.CustomerModel
import com.weldevik.models.TransactionModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import okhttp3.RequestBody.Companion.toRequestBody

class ReceiptDetailFragment : CoreFragment() {

    /**
     * Read from AppPreferences in initView; its store id and loyalty number go with the receipt
     * request.
     */
    private var customerObj: CustomerModel? = null
    /**
     * Filled from the "transaction_item" parcelable argument in initApiCall.
     */
    private var transactionModel: TransactionModel? = null
    /**
     * Inflated in onCreateView; every view method uses it, so none of them may run before
     * inflation.
     */
    private lateinit var binding: ActivityReceiptDetailBinding
    private lateinit var localContext: Context
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var localActivityContext: Activity
    private val TAG = "ReceiptDetailFragment"

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        // Preferences are initialized before reading the customer, and initView runs before
        // initApiCall so customerObj is set when getReceiptDetail reads it.
        AppPreferences.initialize(localContext)
        customerObj = AppPreferences.customer
        binding.globalProgressDialogInclude.coreProgressBarText.visibility = View.GONE
        binding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.GONE
        binding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.GONE
        binding.wvReceiptDetail.settings.builtInZoomControls = true
        binding.wvReceiptDetail.settings.javaScriptEnabled = true
        binding.wvReceiptDetail.settings.domStorageEnabled = true
        // The WebView stays hidden until a successful response arrives.
        binding.wvReceiptDetail.visibility = View.GONE
        // The error text is preset, but its container stays hidden unless an error path makes it
        // visible.
        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
            this@ReceiptDetailFragment.resources.getString(R.string.no_receipts_available)
        binding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
        // Padding starts at 116 dp while the main bottom sheet is showing and at 64 dp when it is
        // hidden.
        if (!MainActivity.isBottomSheetHidden) bottomViewAdjustOnV4(116) else bottomViewAdjustOnV4(64)
    }

    /**
     * There are three outcomes: missing arguments or a missing item show the "something went
     * wrong" error; an item while offline sends nothing and leaves both the WebView and the error
     * hidden; an item while online shows progress and sends the request.
     */
    private fun initApiCall() {
        val bundle = arguments
        if (bundle != null) {
            if (bundle["transaction_item"] != null) {
                transactionModel = bundle.getParcelable("transaction_item")
                if (networkOn()) {
                    binding.globalProgressDialogInclude.coreProgressBar.visibility = View.VISIBLE
                    binding.globalProgressDialogInclude.coreProgressBarLayout.visibility =
                        View.VISIBLE
                    getReceiptDetail(transactionModel!!)
                }
            } else {
                binding.wvReceiptDetail.visibility = View.GONE
                binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                    View.VISIBLE
                binding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
                    this@ReceiptDetailFragment.resources.getString(R.string.something_went_wrong)
                binding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
            }
        } else {
            binding.wvReceiptDetail.visibility = View.GONE
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
            binding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
                this@ReceiptDetailFragment.resources.getString(
                    R.string.something_went_wrong
                )
            binding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
        }
    }

    /**
     * The callback is registered only when the white-label config enables the V4 menu.
     */
    private fun onClickListener() {
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            val callback =
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // A collapsed or expanded sheet gives 116 dp; any other state, such as
                        // dragging, settling or hidden, gives 56 dp.
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_EXPANDED) bottomViewAdjustOnV4(
                            116
                        ) else bottomViewAdjustOnV4(56)
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                }
            addMainSheetCallback(callback)
        }
    }

    private fun bodyJsonObject(transactionModel: TransactionModel): String {
        return Gson().toJson(transactionModel)
    }

    private fun getReceiptDetail(transactionsModel: TransactionModel) {
        // Gson serializes the whole transaction model as the request body.
        val jsonBytes = bodyJsonObject(transactionsModel).toByteArray()
        // The request payload is sent gzip-compressed
        val byteStream = ByteArrayOutputStream()
        val gzipStream = GZIPOutputStream(byteStream)
        gzipStream.write(jsonBytes)
        // close() finishes the gzip stream and writes its trailer, so it must come before
        // byteStream is read.
        gzipStream.close()
        // Offset 0 and byteStream.size() cover the whole compressed array.
        val compressRequestBody = byteStream.toByteArray().toRequestBody(
            WeldevikClients.JSON,
            0,
            byteStream.size()
        )
        // The provider is scoped to this fragment, so repeated calls get the same LoyaltyViewModel
        // instance.
        val getReceiptDetailVM = ViewModelProvider(
            this,
            LoyaltyViewModel.Factory(localActivityContext.application)
        )[LoyaltyViewModel::class.java]
        getReceiptDetailVM.putReceiptDetailVMProcess(
            compressRequestBody,
            customerObj?.browseStoreId.toString(), customerObj?.loyaltyNumber()!!
        )
        observeViewModel(getReceiptDetailVM)
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops once the view is destroyed. Every
     * branch ends by hiding the progress indicator.
     */
    private fun observeViewModel(getReceiptDetailVM: LoyaltyViewModel) {
        getReceiptDetailVM.observable?.observe(
            viewLifecycleOwner
        ) { receiptDetailModel ->
            if (receiptDetailModel != null) {
                if (receiptDetailModel.isSuccessful) {
                    NotifyUser.notifySuccess(
                        localActivityContext,
                        receiptDetailModel.message,
                        null
                    )
                    binding.wvReceiptDetail.visibility = View.VISIBLE
                    // The response data must hold a "transactionImage" string containing a base64
                    // JPEG.
                    val imageBase64 = receiptDetailModel.data!!
                        .get("transactionImage").asString
                    // Wrapping the image in an img tag with a data URI lets the WebView draw it
                    // without another fetch.
                    val data = "<img src=\"data:image/jpeg;base64,$imageBase64\" />"
                    binding.wvReceiptDetail.loadDataWithBaseURL(
                        "http://example.com/my.jpg", data,
                        "text/html", null, "http://example.com/my.jpg"
                    )
                } else {
                    setErrorMessage()
                }
            } else {
                setErrorMessage()
            }
            binding.globalProgressDialogInclude.coreProgressBar.visibility = View.GONE
            binding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.GONE
        }
    }

    /**
     * Unlike the error branches in initApiCall, this path uses the no_receipts_available text.
     */
    private fun setErrorMessage() {
        binding.wvReceiptDetail.visibility = View.GONE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
            this@ReceiptDetailFragment.resources.getString(R.string.no_receipts_available)
        binding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
    }

    private fun bottomViewAdjustOnV4(listPaddingValue: Int) {
        val scale: Float = localActivityContext.resources.displayMetrics.density
        // Converts dp to pixels, rounding to the nearest pixel. For example, 116 dp at density 2.0
        // gives 232.5, which becomes 232 px; at density 1.5 it gives 174.5, which becomes 174 px.
        val paddingPixel = (listPaddingValue * scale + 0.5f).toInt()
        binding.llReceiptDetailMainContainer.setPadding(0, 0, 0, paddingPixel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement MainActivityInterface, or this cast throws a
        // ClassCastException.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order matters: initView prepares the view state and the customer, initApiCall may
        // start the request, and onClickListener then hooks up the padding updates.
        binding = ActivityReceiptDetailBinding.inflate(inflater, container, false)
        initView()
        initApiCall()
        onClickListener()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The toolbar title is set again on every resume, so it is restored after returning from
        // another screen.
        mainActivityInterface.setToolbar(
            0, 0, R.string.receipt_detail, false, 0
        )
        mainActivityInterface.subscribeClick(null)
    }
}
