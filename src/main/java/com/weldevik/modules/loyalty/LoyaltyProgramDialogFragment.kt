/*
 * Shows a full-screen dialog with the customer's loyalty barcode and number, a button for saving
 * the card to a wallet, and a rewards link. onCreateView inflates the binding first. It then runs
 * initView, which sizes and draws the barcode and wires the number, wallet button, link and swipe
 * handling, followed by onClicklistener, which adds close and long-press copy. Each onResume
 * clears the shared token and may request a new wallet object through WalletViewModel. The
 * observer stores the returned token, and the wallet button reads it on click. Swiping down or
 * tapping close dismisses the dialog.
 */
package com.weldevik.modules.loyalty

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.LinearLayout
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.WalletViewModel
import com.weldevik.barcode.GenerateBarcode
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.databinding.LoyaltyProgramDialogFragmentLayoutBinding
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.NotifyUser
import com.weldevik.viewers.WebViewLoaderActivity
import java.util.Locale
import androidx.lifecycle.ViewModelProvider

/**
 * The fragment is the single click and swipe handler handed to its views; onClick dispatches on
 * the view id.
 */
class LoyaltyProgramDialogFragment : CoreDialogFragment(), View.OnClickListener, OnSwipeTouchListener.SwipeListener {
    /**
     * Null until onCreateView assigns it; every access uses !!, so initView and onClicklistener
     * can only run after inflation.
     */
    private var binding: LoyaltyProgramDialogFragmentLayoutBinding? = null
    private val simpleName = LoyaltyProgramDialogFragment::class.java.simpleName

    /**
     * Width comes from the window bounds minus the horizontal navigation-bar and cutout insets, so
     * 1080 with 0 left and 63 right gives 1017. Before API 30 it is the display width minus twice
     * the horizontal margin dimension.
     */
    private fun initView() {
        binding!!.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.text =
            Configuration.getInstance()!!.config!!.loyaltyTitle
        val display = Point()
        val width: Int
        val height: Int
        val wm = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = wm.currentWindowMetrics
            val windowInsetsCompat = windowMetrics.windowInsets
            // Insets are counted even while the bars are hidden, so the width does not shift with
            // bar visibility.
            val insets = windowInsetsCompat.getInsetsIgnoringVisibility(
                WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
            )
            val insetsWidth = insets.right + insets.left
            val insetsHeight = insets.top + insets.bottom
            val b = windowMetrics.bounds
            width = b.width() - insetsWidth
            height = b.height() - insetsHeight
        } else {
            val display1 = wm.defaultDisplay
            display1?.getSize(display)
            width = display.x - requireActivity().resources
                .getDimension(R.dimen.activity_horizontal_margin)
                .times(2).toInt()
            height = display.y
        }
        // Any exception while generating the barcode is printed. The finally block still sets up
        // the number, wallet button, link and swipe, so a barcode failure does not leave the rest
        // of the dialog unwired.
        try {
            if (Configuration.getInstance()!!.config!!.isBarcodeEnable) {
                // The barcode is drawn at the computed width and a fixed height of 250; a null
                // result hides the image.
                val generateBarcode = GenerateBarcode.generate(
                    getCustomer()!!.loyaltyBarcodeNumber,
                    Configuration.getInstance()!!.config!!.barcodeType!!,
                    width,
                    250
                )
                if (generateBarcode != null) {
                    binding!!.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcode
                        .setImageBitmap(generateBarcode)
                    binding!!.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcode.visibility =
                        View.VISIBLE
                } else
                    binding!!.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcode.visibility =
                        View.GONE
            } else {
                binding!!.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcode.visibility =
                    View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (Configuration.getInstance()!!.config!!.isLoyaltyNumberEnable) {
                binding!!.loyaltyBarcodeDataLayoutInclude
                    .loyaltyProgramDialogBarcodeNumber.visibility = View.VISIBLE
                // A missing customer or loyalty number leaves the text empty instead of failing.
                binding!!.loyaltyBarcodeDataLayoutInclude
                    .loyaltyProgramDialogBarcodeNumber.text = getCustomer()?.loyaltyNumber()?.toString() ?: ""
            } else {
                // INVISIBLE rather than GONE keeps the layout space, as the wallet button does
                // below.
                binding!!.loyaltyBarcodeDataLayoutInclude
                    .loyaltyProgramDialogBarcodeNumber.visibility = View.INVISIBLE
            }
            // The configured type must equal one entry of this comma-separated list, ignoring
            // case. Only a match wires the wallet button; otherwise it stays hidden but keeps its
            // layout space.
            val barcodeType = Configuration.getInstance()?.config?.barcodeType
            if (barcodeType != null && "PDF 417,Aztec,QR,Code 128,UPC_A,EAN_13,Code 39"
                    .lowercase(Locale.getDefault())
                    .split(",").contains(
                        barcodeType
                            .lowercase(Locale.getDefault())
                    )
            ) {
                binding!!.loyaltyBarcodeDataLayoutInclude
                    .loyaltyProgramDialogWalletButton.setOnClickListener(this)
            } else {
                binding!!.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogWalletButton.visibility =
                    View.INVISIBLE
            }
            binding!!.loyaltyBarcodeDataLayoutInclude
                .loyaltyProgramDialogLink.text = Configuration
                .getInstance()!!
                .config!!
                .schoolRewardsLink
            binding!!.loyaltyBarcodeDataLayoutInclude
                .loyaltyProgramDialogLink.setOnClickListener(this)
            // The swipe listener sits on the root view; of the four directions, only onSwipeBottom
            // acts.
            binding!!.loyaltyProgramDialogMain.setOnTouchListener(
                OnSwipeTouchListener(requireActivity().applicationContext, this)
            )
        }
    }

    private fun onClicklistener() {
        binding!!.dialogFragmentHeaderLayoutInclude.dialogFragmentClose.setOnClickListener(this)
        // A long press on the barcode area copies loyaltyNumber() as plain text and shows a
        // success notice. Returning false does not mark the long click as consumed.
        binding!!.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcodeLayout.setOnLongClickListener {
            val res = requireActivity().resources
            // The message is the label string, the number and the copied string joined by spaces;
            // a number 1234 gives "<label> 1234 <copied>".
            val s = String.format(
                "%s ${loyaltyNumber()} %s",
                res.getString(R.string.loyalty_number),
                res.getString(R.string.copied_to_clipboard)
            )
            val cb = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("loyaltyno", loyaltyNumber())
            // Without a clipboard service, neither the copy nor the notice happens.
            if (cb != null) {
                cb.setPrimaryClip(clip)
                NotifyUser.notifySuccess(requireActivity(), s, notifyHeader)
            }
            false
        }
    }

    private fun postGenerateLoyaltyObjAPICall() {
        val factory = WalletViewModel.Factory(requireActivity().application)
        // The provider is scoped to this fragment, so later resumes of the same fragment get the
        // same view model back.
        val providerLoggedIn = ViewModelProvider(this, factory)
        val walletViewModel = providerLoggedIn[WalletViewModel::class.java]
        // The request is posted before observing; the LiveData delivers the latest value to the
        // observer once it is active.
        walletViewModel.postGenerateLoyaltyObject(WeldevikClients.EMPTY_BODY)
        observeViewModelGenerateLoyaltyObj(walletViewModel)
    }

    private fun observeViewModelGenerateLoyaltyObj(walletViewModel: WalletViewModel) {
        /*
         * Observable gets the data from the viewModel (Wallet View Model).
         * */
        walletViewModel.observable.observe(this) { apiResp: BaseApiResponse? ->
            if (apiResp != null && apiResp.isSuccessful) {
                // The token comes from the androidLoyaltyObject field of the response data. A
                // missing field, a failed call or a null response leaves jwt null after the resume
                // reset, so the wallet tap does nothing.
                jwt = apiResp.data?.getAsJsonPrimitive("androidLoyaltyObject")?.asString
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is assigned before initView and onClicklistener because both dereference it.
        binding = LoyaltyProgramDialogFragmentLayoutBinding.inflate(inflater, container, false)
        initView()
        onClicklistener()
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        jwt = null
        // A request is made only when there is a loyalty number and a network connection;
        // otherwise jwt stays null until the next resume.
        if (!TextUtils.isEmpty(loyaltyNumber()) && networkOn()) {
            postGenerateLoyaltyObjAPICall()
        }
        trackScreenView("Loyalty Program", simpleName)
    }

    /**
     * The dialog holds a placeholder LinearLayout. A transparent background and MATCH_PARENT
     * layout make the window fill the screen, with a slide animation style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val parent = LinearLayout(activity)
        parent.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val dialog = Dialog(requireActivity(), R.style.MyDialog)
        dialog.setContentView(parent)
        dialog.window
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialog_fragment_close -> dismiss()
            // The token must be non-blank after trimming characters at or below space. It is
            // appended to the save address and opened with ACTION_VIEW under request code 123.
            R.id.loyalty_program_dialog_wallet_button -> if (jwt != null && jwt!!.trim { it <= ' ' }.isNotEmpty()) {
                val webAppUrl =
                    "https://www.android.com/payapp/savetoandroidpay/" + jwt
                startActivityForResult(
                    Intent(Intent.ACTION_VIEW, Uri.parse(webAppUrl)),
                    123
                )
            }
            R.id.loyalty_program_dialog_link -> {
                val pageWebUrl = Intent(requireActivity().applicationContext, WebViewLoaderActivity::class.java)
                val url =
                    when {
                        !Configuration.getInstance()!!.config!!.schoolRewardsLink!!.contains("http://") &&
                            !Configuration.getInstance()!!.config!!.schoolRewardsLink!!.contains("https://") -> "http://${Configuration.getInstance()!!.config!!.schoolRewardsLink}"
                        else -> Configuration.getInstance()!!.config!!.schoolRewardsLink
                    }
                // WebViewLoaderActivity receives the url and the company name as its title through
                // these extras.
                pageWebUrl.putExtra("url", url)
                pageWebUrl.putExtra("title", Configuration.getInstance()!!.config!!.companyName)
                requireActivity().startActivity(pageWebUrl)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onSwipeRight() {}
    override fun onSwipeLeft() {}
    override fun onSwipeTop() {}
    /**
     * Only a downward swipe closes the dialog; the other directions are no-ops.
     */
    override fun onSwipeBottom() {
        dismiss()
    }

    companion object {
        /**
         * Kept in the companion object, so the token outlives this fragment and is shared by every
         * instance; it is cleared on each resume, before a new token is requested.
         */
        private var jwt: String? = null
        fun getInstance(listener: DialogDismiss?): LoyaltyProgramDialogFragment {
            return LoyaltyProgramDialogFragment()
        }
    }
}
