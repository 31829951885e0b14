/*
 * Shows a full-screen, swipeable dialog with one page of details per coupon and a dot indicator.
 * From each page the user can clip the coupon, add it to a shopping list, confirm it by barcode
 * scan, or open the savings and help screens. Data comes in through the companion's getInstance,
 * which stores the coupon list and dismiss callback in static fields. initView, the page adapter
 * and onDismiss read those fields later. The adapter builds each page and calls back into the
 * fragment's setClipButton to draw the clip button for the coupon's current state. A successful
 * clip sets the shared updated flag, which onDismiss passes to the callback.
 */
package com.weldevik.modules.coupon

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.BaseActivity
import com.weldevik.base.WeldevikFragment
import com.weldevik.base.CoreDialogFragment
import com.weldevik.barcode.ConfirmBarcodeScanActivity
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.databinding.CouponDetailsPagerDialogFragmentLayoutBinding
import com.weldevik.dialogs.WeldevikDialog
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations.couponAccessible
import com.weldevik.utils.ConfigurationOperations.whiteLabelConfig
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.RequestPermission
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.weldevik.viewers.WebViewLoaderActivity
import com.weldevik.variable.ConstantsValues
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CouponPagerDetailsDialogFragment : CoreDialogFragment(), View.OnClickListener {

    private val simpleName = CouponPagerDetailsDialogFragment::class.java.simpleName
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var layoutBinding: CouponDetailsPagerDialogFragmentLayoutBinding

    /**
     * Keeps the host as MainActivityInterface for the page adapter and the shopping calls. A host
     * that does not implement it fails here with a ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
    }

    /**
     * Binding is inflated before initView and onClickListener, because both read layoutBinding.
     * The returned root becomes the dialog's content, not the empty LinearLayout from
     * onCreateDialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutBinding = CouponDetailsPagerDialogFragmentLayoutBinding.inflate(inflater, container, false)
        initView()
        onClickListener()
        return layoutBinding.root
    }

    /**
     * Only styles the window: transparent background, full-screen size and slide animation. The
     * placeholder LinearLayout just gives the dialog a content view until onCreateView's root
     * takes its place.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LinearLayout(activity)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val dialog = Dialog(requireActivity(), R.style.MyDialog)
        dialog.setContentView(view)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    /**
     * Reads the static coupons list, so getInstance must have run before the fragment is shown.
     */
    private fun initView() {
        layoutBinding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.visibility = View.GONE
        // With an empty list no adapter or page listener is set, and only the count text below
        // appears.
        if (coupons.size > 0) {
            val adapter = CouponPageAdapter(this, mainActivityInterface)
            layoutBinding.couponPagerDetailsDialogPager.adapter = adapter
            layoutBinding.couponPagerDetailsDialogPager.addOnPageChangeListener(viewChangeListener)
            // ViewPager does not report the first page to a newly added listener, so the dots are
            // drawn here for page 0 by hand.
            viewChangeListener.onPageSelected(0)
        }
        // Puts the count before the coupons_available string, so 3 coupons gives "3" plus that
        // string and a trailing space.
        layoutBinding.couponPagerDetailsDialogDotText.text = String.format("%s %s ", coupons.size, requireActivity().resources.getString(R.string.coupons_available))
    }

    /**
     * Only page selection matters; each selection redraws the whole dot row.
     */
    private val viewChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            addBottomDots(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}

    }

    /**
     * Rebuilds the dot row on every call instead of recolouring old dots. With 4 coupons and
     * currentPage 2 it adds four faded bullets and colours the third with pagerDotColor.
     * currentPage must be below coupons.size.
     */
    private fun addBottomDots(currentPage: Int) {
        val dotsCount = coupons.size
        val dots = arrayOfNulls<TextView>(dotsCount)
        // Removing old dots first stops rows from piling up as pages change.
        layoutBinding.couponPagerDetailsDialogDots.removeAllViews()
        for (i in 0 until dotsCount) {
            dots[i] = TextView(activity)
            dots[i]!!.text = HtmlCompat.fromHtml("&#8226;&nbsp;", HtmlCompat.FROM_HTML_MODE_LEGACY)
            dots[i]!!.textSize = 35f
            dots[i]!!.alpha = 0.6f
            dots[i]!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.textPrimaryLight))
            layoutBinding.couponPagerDetailsDialogDots.addView(dots[i])
        }
        // The guard avoids indexing into an empty array when there are no coupons.
        if (dotsCount != 0) {
            dots[currentPage]!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.pagerDotColor))
        }
    }

    /**
     * Only the close icon and the count text are registered here. Page links and buttons get their
     * own listeners in the adapter.
     */
    private fun onClickListener() {
        layoutBinding.dialogFragmentHeaderLayoutInclude.dialogFragmentClose.setOnClickListener(this)
        layoutBinding.couponPagerDetailsDialogDotText.setOnClickListener(this)
    }

    /**
     * Dispatches on view id; an id without a branch, such as the count text, does nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.dialog_fragment_close -> dismiss()
            // The tag holds the link's plain text, which the adapter stores before underlining it.
            // Any failure while opening the dialog is caught and printed.
            R.id.coupon_details_content_saving_link -> {
                try {
                    WeldevikDialog.openCouponSavingDialog(view.tag.toString(), requireActivity())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Opens the configured support URL in the web viewer, titled with the app name. A null
            // configuration throws at the !! and is caught like any other exception.
            R.id.coupon_details_content_help_link -> {
                try {
                    val intent = Intent(requireActivity().applicationContext, WebViewLoaderActivity::class.java)
                    intent.putExtra("url", Configuration.getInstance()!!.config!!.supportUrl)
                    intent.putExtra("title", requireActivity().resources.getString(R.string.app_name))
                    requireContext().startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Reports whether any coupon was clipped while the dialog was open. Clearing the static
     * listener means one registration is notified at most once and is not kept after dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dialogDismissListener?.dismissed(updated)
        dialogDismissListener = null
        super.onDismiss(dialog)
    }

    /**
     * Builds one page per coupon from the static list. Click handlers close over couponDialog and
     * the page's views, and change the shared CouponModel objects in place.
     */
    class CouponPageAdapter(val couponDialog: CouponPagerDetailsDialogFragment,
                            val mainActivityInterface: MainActivityInterface) : PagerAdapter() {
        /**
         * The customer is read once, when the adapter is created, and reused for every clip made
         * through it.
         */
        val customerObj=AppPreferences.getCustomer(couponDialog.requireContext())
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = couponDialog.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val coupon = inflater.inflate(R.layout.coupon_details_content_layout, container, false)
            // position is always within coupons.size because getCount returns that size.
            val couponModel = coupons[position]
            (coupon.findViewById<View>(R.id.coupon_details_content_title) as TextView).text = couponModel.title
            (coupon.findViewById<View>(R.id.coupon_details_content_sub_title) as TextView).text = couponModel.description
            val productImage = coupon.findViewById<View>(R.id.coupon_details_dialog_image) as AppCompatImageView
            Glide.with(couponDialog.requireContext()).load(couponModel.detailMediaPath)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).apply(RequestOptions().placeholder(R.drawable.ic_product_placeholder).error(R.drawable.ic_product_placeholder)).into(productImage)
            val expirationDate = coupon.findViewById<View>(R.id.coupon_details_content_date) as TextView
            (coupon.findViewById<View>(R.id.coupon_details_content_rule) as TextView).text = couponModel.rules
            expirationDate.text = String.format("%s %s", couponDialog.resources.getString(R.string.expires), couponModel.expirationTimestamp)
            val clipIcon = coupon.findViewById<View>(R.id.coupon_details_content_clip_icon) as AppCompatImageView
            val savingLink = coupon.findViewById<View>(R.id.coupon_details_content_saving_link) as TextView
            // The tag is set before the text is replaced by an underlined span, so the saving
            // dialog gets the plain text.
            savingLink.tag = savingLink.text
            val helpLink = coupon.findViewById<View>(R.id.coupon_details_content_help_link) as TextView
            // Each link is underlined across its whole length (0 to length), with flags 0.
            var content = SpannableString(savingLink.text.toString())
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            savingLink.text = content
            content = SpannableString(helpLink.text.toString())
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            helpLink.text = content
            val clipButton = coupon.findViewById<View>(R.id.coupon_details_content_clip_button) as LinearLayout
            val buttonText = coupon.findViewById<View>(R.id.coupon_details_content_clip_text) as AppCompatTextView
            clipButton.setBackgroundResource(R.drawable.link_blue_solid_rounded_corner_rectangle)
            // Non-clippable coupons hide the clip button, but setClipButton still sets its state.
            clipButton.visibility = if (couponModel.isClippable) View.VISIBLE else View.GONE
            couponDialog.setClipButton(couponModel, buttonText, clipButton, clipIcon)
            clipButton.setOnClickListener {
                // A guest, or a user without a loyalty number, gets a prompt instead and no clip
                // or shopping action runs.
                if (isCouponValidationForUser(couponDialog.loyaltyNumber()?:"")) {
                    // Case already clipped but not yet on a shopping list (item id null or not
                    // above 0): it is only added to the list. No clip request is sent.
                    if(couponModel.isCouponClipped && (couponModel.shoppingListItemId?:0L) <= 0L) {
                        ShoppingOperations.addProductWithApi(ProductType.COUPON,
                            ProductModel(couponModel),ProductSource.COUPONDETAILS,
                            couponDialog.listId(),couponDialog.requireActivity(),couponDialog.viewLifecycleOwner,
                            ViewModelProvider(couponDialog,ShoppingViewModel.FactoryBase(couponDialog.requireActivity().application)).get(ShoppingViewModel::class.java),mainActivityInterface)
                        NotifyUser.notifyShopping(couponDialog.requireActivity(),couponDialog.notifyHeader)
                        // The current time is always above 0, so the model now counts as listed.
                        // setClipButton then shows the clipped, disabled state before the server
                        // sends a real item id.
                        couponModel.shoppingListItemId = System.currentTimeMillis()
                        couponDialog.setClipButton(couponModel, buttonText, clipButton, clipIcon)
                        couponDialog.trackAction("Clip Coupon")
                        // The early return skips the trackAction call at the end of the listener,
                        // so this path records the action once.
                        return@setOnClickListener
                    } else if (couponDialog.networkOn()) {
                        val viewModel = ViewModelProvider(couponDialog, CouponViewModel.Factory(couponDialog.requireActivity().application)).get(
                            CouponViewModel::class.java
                        )
                        // The result comes back through clipObserver, not as a return value. The
                        // observer below is tied to the dialog's view lifecycle.
                        viewModel.clipCoupon(couponModel.campaignImpressionId, couponModel.couponId, couponDialog.requireContext())
                        viewModel.clipObserver.observe(couponDialog.viewLifecycleOwner) { response: BaseApiResponse? ->
                            if (response != null && response.isSuccessful) {
                                val coupon = response.getResponseObject("coupon", CouponModel::class.java)
                                if (coupon != null && coupon.couponId > 0) {
                                    // Tags Crashlytics with the customer id, then records a
                                    // non-fatal exception carrying the user id, coupon id and
                                    // activation time.
                                    if(customerObj!=null){
                                        FirebaseCrashlytics.getInstance().setCustomKey("UserId",customerObj.customerId)
                                    }
                                    val userId=customerObj?.customerId?:""
                                    val couponId=coupon.couponId
                                    val timeStamp=coupon.activatedTimestamp
                                    FirebaseCrashlytics.getInstance().recordException(Exception("User logs:- User Id->$userId,couponId->$couponId, activatedTimeStamp->$timeStamp"))
                                    // Takes the server's shopping list item id onto the shown
                                    // model, so setClipButton can choose between the listed and
                                    // not-listed clipped states.
                                    couponModel.shoppingListItemId = coupon.shoppingListItemId
                                    // Database writes run on the IO dispatcher in a new scope, so
                                    // the observer on the main thread does not wait for them. Null
                                    // timestamps and item ids fall back before they are stored.
                                    val scope = CoroutineScope(Job() + Dispatchers.IO)
                                    scope.launch(Dispatchers.IO) {
                                        AppDatabase.getDatabase(couponDialog.requireActivity()).couponDAO().clipCoupon(coupon.couponId, coupon.activatedTimestamp ?: "")
                                        AppDatabase.getDatabase(couponDialog.requireActivity()).couponDAO().updateShoppingListItemId(coupon.couponId, coupon.shoppingListItemId ?: 0L)
                                    }
                                    NotifyUser.notifySuccess(couponDialog.requireActivity(),
                                        couponDialog.resources.getString(R.string.coupon_clipped),
                                        couponDialog.notifyHeader)
                                    // Shared static flag that onDismiss passes to the dismiss
                                    // callback.
                                    updated = true
                                    couponModel.activatedTimestamp = coupon.activatedTimestamp
                                    couponDialog.setClipButton(couponModel, buttonText, clipButton, clipIcon)
                                    // After a successful clip, the coupon is also added to the
                                    // shopping list through the same call as the already-clipped
                                    // path.
                                    ShoppingOperations.addProductWithApi(ProductType.COUPON,
                                            ProductModel(couponModel),ProductSource.COUPONDETAILS,
                                        couponDialog.listId(),couponDialog.requireActivity(),
                                        couponDialog.viewLifecycleOwner,
                                        ViewModelProvider(couponDialog,ShoppingViewModel.FactoryBase(couponDialog.requireActivity().application)).get(ShoppingViewModel::class.java),
                                        mainActivityInterface)
                                } else {
                                    NotifyUser.notifyError(couponDialog.requireActivity(),
                                        couponDialog.requireActivity().resources.getString(R.string.something_went_wrong),
                                        couponDialog.notifyHeader)
                                }
                            }
                        }
                    }
                }
                // Runs for every click outside the early return, including blocked and offline
                // clicks.
                couponDialog.trackAction("Clip Coupon")
            }
            // The shared rounded drawable is wrapped before tinting. This tints only this button's
            // copy with primaryColor.
            val confirmButton = coupon.findViewById<View>(R.id.coupon_details_content_confirm_button) as LinearLayout
            var drawable: Drawable = AppCompatResources.getDrawable(couponDialog.requireActivity(), R.drawable.link_blue_solid_rounded_corner_rectangle)!!
            drawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(drawable, ContextCompat.getColor(couponDialog.requireActivity(), R.color.primaryColor))
            confirmButton.background = drawable
            // Declared as an object, not a lambda, so the listener can refer to itself after the
            // permission prompt.
            confirmButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val permissionToCheck = Manifest.permission.CAMERA
                    // With camera permission, the scanner opens for this coupon's id. Without it,
                    // the request below runs first.
                    if (WeldevikFragment.checkPermission(permissionToCheck, couponDialog.requireActivity())) {
                        val intent = Intent(couponDialog.requireContext(), ConfirmBarcodeScanActivity::class.java)
                        intent.putExtra("couponId", couponModel.couponId)
                        couponDialog.requireContext().startActivity(intent)
                    } else {
                        val activity = couponDialog.requireActivity() as BaseActivity
                        // Inside the BaseActivityInterface object, this means that object, so the
                        // outer click listener is captured here first.
                        val clickListener = this
                        activity.requestAppPermission(arrayOf(permissionToCheck), RequestPermission.PERMISSION_REQUEST_CAMERA, object : BaseActivity.BaseActivityInterface {
                            override fun onPermissionsReceived(requestCode: Int) {
                                // Only the camera request code triggers the success message and
                                // retry. Other codes are ignored.
                                if (requestCode == RequestPermission.PERMISSION_REQUEST_CAMERA) {
                                    val message = String.format("%s %s", couponDialog.resources.getString(R.string.camera),
                                        couponDialog.resources.getString(R.string.access_granted))
                                    NotifyUser.notifySuccess(activity, message, couponDialog.notifyHeader)
                                    // retry the click now that the camera permission is granted
                                    clickListener.onClick(view)
                                }
                            }
                        })
                    }
                }
            })
            // Same saving-dialog behaviour as the fragment's onClick branch, with errors caught
            // and printed.
            savingLink.setOnClickListener {
                try {
                    WeldevikDialog.openCouponSavingDialog(savingLink.tag.toString(), couponDialog.requireActivity())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Opens the support URL like the fragment's help branch, but starts the activity from
            // the host activity.
            helpLink.setOnClickListener {
                try {
                    val intent = Intent(couponDialog.requireActivity().applicationContext, WebViewLoaderActivity::class.java)
                    intent.putExtra("url", Configuration.getInstance()!!.config!!.supportUrl)
                    intent.putExtra("title", couponDialog.requireActivity().resources.getString(R.string.app_name))
                    couponDialog.requireActivity().startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The page must be added to the container and returned as the key; isViewFromObject
            // relies on the key being this same view.
            container.addView(coupon)
            return coupon
        }

        /**
         * Returns false and shows a prompt when the user is a guest and coupons are accessible
         * (guest heads-up), or when the loyalty number is empty (CouponOperations dialog). The
         * guest check comes first, so a guest with an empty number sees the guest prompt.
         * Otherwise returns true.
         */
        private fun isCouponValidationForUser(loyaltyNumber: String) : Boolean{
            if (couponDialog.isGuestUser() && couponAccessible(couponDialog.requireContext())) {
                HeadsUpHandler.guestHeadsUp(couponDialog.childFragmentManager, couponDialog.resources.getString(R.string.clip_coupons))
                return false
            }
            if (loyaltyNumber.isEmpty()) {
                CouponOperations.openDialog(couponDialog.childFragmentManager, null)
                return false
            } else {
                if (couponDialog.isGuestUser() && couponAccessible(couponDialog.requireContext())) {
                    HeadsUpHandler.guestHeadsUp(couponDialog.childFragmentManager, couponDialog.resources.getString(R.string.clip_coupons))
                    return false
                }
            }
            return true
        }

        /**
         * Reads the static list on each call, so the count follows the list getInstance stored.
         */
        override fun getCount(): Int {
            return coupons.size
        }

        /**
         * The key from instantiateItem is the page view itself, so identity comparison is enough.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        /**
         * Removes the same view object that instantiateItem returned as the key.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    /**
     * State is static and shared by every instance of this dialog: the current coupon list, the
     * dismiss callback and the updated flag.
     */
    companion object {
        private var coupons: ArrayList<CouponModel> = ArrayList()
        /**
         * Stores the caller's list by reference, so changes the adapter makes to each CouponModel
         * are visible in the caller's list. Replaces any callback stored earlier.
         */
        fun getInstance(couponList: ArrayList<CouponModel>, dialogDismiss: DialogDismissCallback?): CouponPagerDetailsDialogFragment {
            coupons = couponList
            dialogDismissListener = dialogDismiss
            return CouponPagerDetailsDialogFragment()
        }

        private var dialogDismissListener: DialogDismissCallback? = null
        /**
         * Set to true by a successful clip. As a companion field it keeps its value across dialog
         * instances.
         */
        internal var updated = false
    }

    /**
     * Picks one of three states from isCouponClipped and shoppingListItemId. Example: a clipped
     * coupon with item id null is enabled with the clipped text; after the already-clipped path
     * sets an id, the same call disables it. The V4 menu setting chooses between tinted drawables
     * with selected colours and plain resource backgrounds.
     */
    fun setClipButton(coupon: CouponModel, buttonText: AppCompatTextView, clipButton: LinearLayout, clipIcon: AppCompatImageView) {
        val companyId = whiteLabelConfig(clipButton.context).companyId()
        // Clipped and on a list (item id above 0): clipped text and a disabled button, since
        // nothing remains to do.
        if (coupon.isCouponClipped && (coupon.shoppingListItemId ?: 0L) > 0L) {
            buttonText.text = resources.getString(R.string.coupon_clipped)
            clipButton.isEnabled = false
            if (whiteLabelConfig(clipButton.context).isEnableV4Menu) {
                buttonText.isAllCaps = true
                var drawable: Drawable
                drawable = AppCompatResources.getDrawable(clipButton.context, R.drawable.success_solid_rounded_corner_rectangle)!!
                drawable = DrawableCompat.wrap(drawable)
                DrawableCompat.setTint(drawable, ContextCompat.getColor(clipButton.context, R.color.couponTileButtonSelectedBackgroundColor))
                clipButton.background = drawable
                buttonText.setTextColor(ContextCompat.getColor(buttonText.context, R.color.couponTileButtonSelectedTextColor))
                clipIcon.setImageResource(R.drawable.ic_check_mark_in_store_mode_off)
            } else {
                clipButton.setBackgroundResource(R.drawable.success_solid_rounded_corner_rectangle)
                clipIcon.setImageResource(R.drawable.ic_completed_green)
            }
        } else {
            clipButton.isEnabled = true
            // Clipped but not on a list: the button stays enabled, so tapping it takes the
            // add-to-list path in the adapter.
            if (coupon.isCouponClipped) {
                buttonText.text = resources.getString(R.string.coupon_clipped)
                if (whiteLabelConfig(clipButton.context).isEnableV4Menu) {
                    buttonText.isAllCaps = true
                    var drawable: Drawable
                    drawable = AppCompatResources.getDrawable(clipButton.context, R.drawable.success_solid_rounded_corner_rectangle)!!
                    drawable = DrawableCompat.wrap(drawable)
                    DrawableCompat.setTint(drawable, ContextCompat.getColor(clipButton.context, R.color.couponTileButtonSelectedBackgroundColor))
                    clipButton.background = drawable
                    buttonText.setTextColor(ContextCompat.getColor(buttonText.context, R.color.couponTileButtonSelectedTextColor))
                    //THESE COMPANY IDS USE THE PLUS ICON
                    if(companyId==ConstantsValues.C_ID_HORNBACHER||companyId==ConstantsValues.C_ID_TEN_BOX||companyId==ConstantsValues.C_ID_HARPS){
                        //SWITCH THE CLIP ICON TO + ONCE THE COUPONS GET CLIPPED
                        clipIcon.setImageResource(R.drawable.ic_plus_add)
                    }
                    else
                        clipIcon.setImageResource(R.drawable.ic_plus_add_clipped)
                } else {
                    clipButton.setBackgroundResource(R.drawable.success_solid_rounded_corner_rectangle)
                    clipIcon.setImageResource(R.drawable.ic_plus_add)
                }
            } else {
                // Not clipped: clip_coupon text. With the V4 menu, the success drawable is tinted
                // with the unselected tile colours instead of a different background.
                buttonText.text = resources.getString(R.string.clip_coupon)
                clipButton.isEnabled = true
                if (whiteLabelConfig(clipButton.context).isEnableV4Menu) {
                    buttonText.isAllCaps = true
                    var drawable: Drawable = AppCompatResources.getDrawable(clipButton.context, R.drawable.success_solid_rounded_corner_rectangle)!!
                    drawable = DrawableCompat.wrap(drawable)
                    DrawableCompat.setTint(drawable, ContextCompat.getColor(clipButton.context, R.color.couponTilesButtonBackgroundColor))
                    clipButton.background = drawable
                    buttonText.setTextColor(ContextCompat.getColor(buttonText.context, R.color.couponTilesButtonTextColor))
                    clipIcon.setImageResource(R.drawable.ic_coupon_clip_in_store_mode_color_on)
                } else {
                    // Without the V4 menu, the unclipped state uses the blue link background that
                    // the adapter also sets first.
                    clipButton.setBackgroundResource(R.drawable.link_blue_solid_rounded_corner_rectangle)
                    clipIcon.setImageResource(R.drawable.ic_coupon_clip)
                }
            }
        }
    }
}
