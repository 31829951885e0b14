/*
 * A full-screen, top-anchored dialog fragment shows a shopping-list info popup, or an ad-flyer
 * hint when the white-label company id matches a set constant. onAttach stores the context,
 * onCreateDialog builds a transparent window, and onCreateView inflates the binding before
 * initView and onClickListener use it. The checkbox keeps isPopupChecked current. The OK button
 * saves that flag under a preference key chosen by the same company check, then dismisses. The
 * listener given to getInstance lives in a companion field shared by all instances and is cleared
 * in onDestroy.
 */
package com.weldevik.modules.shopping

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.weldevik.R
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.DialogShoppingListInfoLayoutBinding
import com.weldevik.models.ProductModel
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductType

class ShoppingListInfoDialog : DialogFragment(), View.OnClickListener, DialogDismissListener {
    private lateinit var binding: DialogShoppingListInfoLayoutBinding
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Mirrors chkDontShow through its change listener and is the value persisted when OK is
     * tapped, so it is false unless the user checks the box.
     */
    private var isPopupChecked = false

    companion object {
        /**
         * Shared by every instance, so a later getInstance call replaces it, and onDestroy of any
         * instance sets it to null.
         */
        private var dialogDismissListener: DialogDismissListener? = null
        fun getInstance(dialogDismissListener: DialogDismissListener): ShoppingListInfoDialog {
            this.dialogDismissListener = dialogDismissListener
            return ShoppingListInfoDialog()
        }
    }

    private fun initView() {
        // DialogFragment calls onCreateDialog before onCreateView, so dialog is already set when
        // initView runs from onCreateView.
        val window: Window? = dialog!!.window
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(0.5f)
        }
        // Company 6 shows the ad flyer variant of this popup
        if (ConfigurationOperations.whiteLabelConfig(localContext).companyId() == ConstantsValues.C_ID_COUNTY_MARKET) {
            binding.ivFlyerPageHintIcon.visibility = View.VISIBLE
            binding.tvInfoText.text = localContext.resources.getString(R.string.flyer_page_hint_cm)
            binding.tvCheckboxText.text = localContext.getString(R.string.don_t_show_again)
            binding.tvCheckboxText.setTextColor(ContextCompat.getColor(localContext, R.color.primaryColor))
            binding.chkDontShow.background = ContextCompat.getDrawable(localContext, R.drawable.custom_check_box_adflyer_info_popup)
        } else {
            binding.ivFlyerPageHintIcon.visibility = View.GONE
            binding.tvInfoText.text = localContext.resources.getString(R.string.shopping_list_info_dialog_title)
            binding.tvCheckboxText.text = localContext.getString(R.string.got_it_dash_don_t_show_again)
            binding.tvCheckboxText.setTextColor(ContextCompat.getColor(localContext, R.color.textPrimary))
            binding.chkDontShow.background = ContextCompat.getDrawable(localContext, R.drawable.custom_check_box_shopping_list_popup)
        }
    }

    private fun onClickListener() {
        binding.rlShoppingListPopupMain.setOnClickListener(this)
        binding.rlShoppingListPopupOther.setOnClickListener(this)
        binding.llCheckBoxLayout.setOnClickListener(this)
        // The card has no branch in onClick, so a tap on it does nothing instead of reaching the
        // surrounding layouts that dismiss.
        binding.cvShoppingListCard.setOnClickListener(this)
        binding.llOkDismiss.setOnClickListener(this)
        binding.chkDontShow.setOnCheckedChangeListener { _, isChecked -> isPopupChecked = isChecked }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogShoppingListInfoLayoutBinding.inflate(inflater, container, false)
        initView()
        onClickListener()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The empty LinearLayout only gives the Dialog an initial content view; DialogFragment
        // then installs the view returned by onCreateView.
        val container = LinearLayout(localActivityContext)
        container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return Dialog(requireActivity(), R.style.ShowCaseDialogTopGravity).apply {
            setContentView(container)
            // A transparent background with match-parent layout lets the inflated layout fill the
            // screen, while initView adds a 0.5 dim behind it.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        }
    }

    override fun onPause() {
        super.onPause()
        // Any pause of the host closes the popup, and no preference is saved on this path.
        this.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        dialogDismissListener = null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_ok_dismiss -> {
                if (ConfigurationOperations.whiteLabelConfig(localContext).companyId() == ConstantsValues.C_ID_COUNTY_MARKET) {
                    // The key follows the same company check as initView, so each variant keeps
                    // its own "don't show again" choice.
                    AppPreferences.save("adFlyerAlertPopup", isPopupChecked)
                } else {
                    AppPreferences.save("shoppingListAlertDisplay", isPopupChecked)
                }
                this.dismiss()
            }
            R.id.ll_check_box_layout -> {
                // Setting isChecked fires the change listener, which updates isPopupChecked, so
                // repeated taps toggle between true and false.
                binding.chkDontShow.isChecked = isPopupChecked.not()
            }
            R.id.rl_shopping_list_popup_main, R.id.rl_shopping_list_popup_other -> this.dismiss()
        }
    }

    override fun dismissed(returnData: Any?) {
        // Always forwards false, whatever returnData holds.
        dialogDismissListener?.dismissed(false)
    }

    /**
     * Required by DialogDismissListener and left empty here, as is openDetails.
     */
    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
    }

    override fun openDetails(product: ProductModel, productType: ProductType) {
    }
}
