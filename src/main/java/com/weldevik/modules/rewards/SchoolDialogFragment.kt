/*
 * Shows a full-screen dialog that lists schools, lets the user filter the list by search text and
 * pick one, then sends the pick through LoyaltyViewModel and closes. getInstance must build it:
 * the school list goes into the fragment arguments, while the dismiss listener and the current
 * selection sit in companion fields shared by every instance. onAttach stores the Activity,
 * onCreateView inflates the binding and onViewCreated fills the list and wires the listeners, in
 * that order. On any dismiss the listener learns whether a school was picked.
 */
package com.weldevik.modules.rewards

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.LoyaltyViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.SchoolListDialogLayoutBinding
import com.weldevik.models.SchoolValueModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser

class SchoolDialogFragment : CoreDialogFragment(), View.OnClickListener,
    OnSwipeTouchListener.SwipeListener, SchoolListAdapter.SchoolSelected, WeldevikSearchView.OnSearchQueryListener {

    private lateinit var binding: SchoolListDialogLayoutBinding
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private val simpleName = "SchoolDialogFragment"
    private var schoolListAdapter: SchoolListAdapter? = null
    /**
     * Set on the first non-null pick and never cleared, so onDismiss reports true even when the
     * request failed.
     */
    private var schoolUpdated = false

    /**
     * Builds a fresh adapter on each call, then shows or hides the header for the current
     * selection taken from the companion field.
     */
    private fun loadList(schoolValueModelList: ArrayList<SchoolValueModel>?) {
        val layoutManager = LinearLayoutManager(binding.recycleViewVerticalLayoutInclude.recycleViewVertical.context)
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = layoutManager
        // With no item animator, rows update without animation when the adapter filters.
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.itemAnimator = null
        schoolListAdapter = SchoolListAdapter(localActivityContext, schoolValueModelList, this)
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = schoolListAdapter
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(false)
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
        schoolValue?.let {
            if (it.name != null) {
                binding.schoolListDialogSchoolLayout.visibility = View.VISIBLE
                // The address form needs both addressName and street; for example, only a name
                // gives the bold name alone.
                if (it.addressName != null && it.street != null) {
                    val name = it.name
                    val street = it.street
                    val city = it.city
                    binding.schoolListDialogSchoolName.text = HtmlCompat.fromHtml("<b>${name}</b><br/>${street}<br/>${city} " +
                            "${it.zipCoe}", HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    binding.schoolListDialogSchoolName.text = HtmlCompat.fromHtml("<b>${it.name}</b><br/>",
                        HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            } else {
                binding.schoolListDialogSchoolLayout.visibility = View.GONE
            }
        } ?: run {
            binding.schoolListDialogSchoolLayout.visibility = View.GONE
        }
    }

    //Initiating views
    private fun initView() {
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.visibility = View.GONE
        // The config and its schoolRewardsText are asserted non-null, so a missing value throws
        // here before the list loads.
        val schoolRewardsText = Configuration.getInstance()!!.config!!.schoolRewardsText
        binding.schoolListDialogInfoText.text = HtmlCompat.fromHtml(schoolRewardsText!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Makes links inside the HTML info text respond to taps.
        binding.schoolListDialogInfoText.movementMethod = LinkMovementMethod.getInstance()
        val safeArgs = arguments
        // A missing key, a null value or, below, an empty list all close the dialog at once
        // instead of showing an empty screen.
        if (safeArgs?.containsKey("clubValueList") == true && safeArgs.getSerializable("clubValueList") != null) {
            val clubValueModelList = safeArgs.getSerializable("clubValueList") as ArrayList<SchoolValueModel>?
            if (clubValueModelList?.size ?: 0 > 0) {
                loadList(clubValueModelList)
            } else {
                dismiss()
            }
        } else {
            dismiss()
        }
    }

    private fun onClickListener() {
        // The swipe listener is attached to the main layout, and only a bottom swipe acts.
        binding.schoolListDialogMain.setOnTouchListener(OnSwipeTouchListener(localActivityContext.applicationContext, this))
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentClose.setOnClickListener(this)
        binding.schoolListDialogDone.setOnClickListener(this)
        binding.schoolListDialogSearch.setOnQueryTextListener(this)
    }

    //Selecting the club value
    private fun putRewardClubCustomerValueAPICall(schoolValueModelClub: SchoolValueModel) {
        // The provider is scoped to this fragment, so every pick in this dialog gets the same
        // LoyaltyViewModel instance.
        val factory: LoyaltyViewModel.Factory = LoyaltyViewModel.Factory(localActivityContext.application)
        val rewardClubCustomerValueVM = ViewModelProvider(this, factory)[LoyaltyViewModel::class.java]
        // The request uses fixed "Beneficiary" and "1" arguments plus the school's vendLegCode,
        // and both value and vendLegCode are asserted non-null.
        rewardClubCustomerValueVM.putRewardClubCustomerValueVMProcess(WeldevikClients.EMPTY_BODY, "Beneficiary", "1",
                schoolValueModelClub.value!!.vendLegCode!!)
        observeViewModelRewardClubCustomerValue(rewardClubCustomerValueVM)
    }

    private fun observeViewModelRewardClubCustomerValue(rewardClubCustomerValueVM:  LoyaltyViewModel) {
        //Observing LiveData change
        rewardClubCustomerValueVM.observable?.observe(this) { genericResponse: BaseApiResponse? ->
            //Observing data change inside
            genericResponse?.let {
                if (genericResponse.isSuccessful) {
                    NotifyUser.notifySuccess(localActivityContext, genericResponse.message, null)
                } else {
                    NotifyUser.notifyError(localActivityContext, genericResponse.message, null)
                }
            }
            val handler = Handler(Looper.getMainLooper())
            // The dismiss is scheduled after the result toast is shown, even for a null response,
            // so the user always sees the outcome for 800 ms before the dialog closes; it is
            // posted to the main looper and skips a dialog that is already gone.
            handler.postDelayed({ if (isAdded) dismissAllowingStateLoss() }, 800L)
        }
    }

    /**
     * The context must be an Activity; the cast throws otherwise, and later code relies on
     * localActivityContext being set here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // inflate the layout for this fragment
        binding = SchoolListDialogLayoutBinding.inflate(inflater, container, false)
        // With the V4 menu flag on, the Done button takes the shared button colour.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu ){
            binding.schoolListDialogDone.setBackgroundColor(  ContextCompat.getColor(localContext,
                R.color.buttonsAndLinksBackgroundColor))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onClickListener()
    }

    /**
     * Builds a transparent, full-screen window with the slide animation; the empty LinearLayout is
     * only an initial content view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val androidViewGroup = LinearLayout(activity)
        androidViewGroup.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(androidViewGroup)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog

    }

    override fun onSwipeTop() {
    }

    override fun onSwipeRight() {
    }

    override fun onSwipeLeft() {
    }

    /**
     * Done also routes here, so swiping down and tapping Done close the dialog the same way.
     */
    override fun onSwipeBottom() {
        dismiss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialog_fragment_close -> {
                dismiss()
            }
            R.id.school_list_dialog_done -> {
                onSwipeBottom()
            }
        }
    }

    /**
     * A null item is ignored, and each non-null pick sends its own request.
     */
    override fun onSchoolSelected(schoolValueModel: SchoolValueModel?, position: Int, view: View?) {
        schoolValueModel?.let {
            schoolUpdated = true
            putRewardClubCustomerValueAPICall(schoolValueModel)
        }
    }

    /**
     * Returning false leaves submit handling to the search view; filtering happens in
     * afterTextChanged.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * Filters on every text change, passing the query through unchanged, null included.
     */
    override fun afterTextChanged(query: String?) {
        schoolListAdapter?.filter(query)
    }

    override fun onQueryTextChange(newText: String?) {
    }

    /**
     * The listener gets the flag before the base dismiss handling runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dialogDismissListener?.dismissed(schoolUpdated)
        super.onDismiss(dialog)
    }

    /**
     * These companion fields outlive any one dialog: a later getInstance call replaces the
     * listener and selection for every instance.
     */
    companion object {
        // Instance for the dialog
        private var dialogDismissListener:  DialogDismissListener? = null
        private var schoolValue: SchoolValueModel.Value? = null
        /**
         * For example, passing three schools and a selected value stores the value for the header,
         * puts the list under "clubValueList" and returns a new fragment that is not yet shown.
         */
        fun getInstance(schoolValueModelList: ArrayList<SchoolValueModel>?,
                        selectedValue: SchoolValueModel.Value?,  dialogDismissListenerMain:  DialogDismissListener
        ): SchoolDialogFragment {
            dialogDismissListener = dialogDismissListenerMain
            schoolValue = selectedValue
            val categoryListDialogFragment = SchoolDialogFragment()
            val args = Bundle()
            args.putSerializable("clubValueList", schoolValueModelList)
            categoryListDialogFragment.arguments = args
            return categoryListDialogFragment
        }
    }
}
