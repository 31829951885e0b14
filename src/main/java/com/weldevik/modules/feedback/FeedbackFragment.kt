/*
 * Lets the user pick a feedback subject from a popup filled by a server call and send a note as a
 * gzipped request body. onAttach stores the host as context, Activity and MainActivityInterface,
 * then onCreateView inflates the binding and wires the views. onResume fetches subjects when the
 * network is on and resets the subject box and toolbar. Submitting runs handleClick, then
 * putSubmitFeedbackAPICall, then observeViewModelPutFeedback, which hides the loader and clears
 * the fields on success. subjectList is filled by the subjects observer and read by the popup,
 * while count stops a second popup from opening.
 */
package com.weldevik.modules.feedback

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.apicaller.CustomerViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.FeedbackFragmentLayoutBinding
import com.weldevik.models.SubjectModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.ConstantsValues
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import okhttp3.RequestBody.Companion.toRequestBody

class FeedbackFragment : WeldevikFragment() {

    private val TAG : String = "FeedbackFragment"
    private lateinit var binding: FeedbackFragmentLayoutBinding
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private lateinit var mainActivityInterface : MainActivityInterface
    /**
     * Stays null until a successful subjects response arrives; while it is null or empty, the
     * popup does nothing.
     */
    private var subjectList: ArrayList<SubjectModel>? = null
    /**
     * Empty watcher attached to both text boxes; it reacts to nothing.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }
    /**
     * Set to 1 while a popup is showing and back to 0 on dismiss, so repeated touch or click
     * events open only one popup.
     */
    private var count: Int = 0

    /**
     * ViewModelProvider scoped to this fragment returns the CustomerViewModel already in its
     * store, so this call and the feedback call get the same instance.
     */
    private fun getSubjectsAPICall() {
        val getSubjectViewModelFactory = CustomerViewModel.Factory( localActivityContext.application)
        val getSubjectsModel = ViewModelProvider(this, getSubjectViewModelFactory).get(CustomerViewModel::class.java)
        getSubjectsModel.getSubjectsVMProcess()
        observeViewModelGetSubjects(getSubjectsModel)
    }

    private fun putSubmitFeedbackAPICall(subject: String, description: String) {
        // Only the description is encoded as UTF-8 and compressed; the subject is passed on as
        // plain text.
        val uncompressedData: ByteArray = description.toByteArray(charset("UTF-8"))

        // Compress the data using GZIP
        val byteArrayOutputStream  = ByteArrayOutputStream()
        val gzipOutputStream  = GZIPOutputStream(byteArrayOutputStream )
        gzipOutputStream .write(uncompressedData)
        // Closing finishes the gzip stream and writes its trailer; reading the bytes before this
        // would give incomplete data.
        gzipOutputStream .close()
        val compressedData: ByteArray = byteArrayOutputStream .toByteArray()
        // The body covers the whole compressed array, because the stream size equals its length,
        // and is tagged with the WeldevikClients.JSON media type.
        val requestFile = compressedData.toRequestBody(WeldevikClients.JSON, 0, byteArrayOutputStream.size())
        val putSubmitFeedbackViewModelFactory = CustomerViewModel.Factory( localActivityContext.application)
        val putSubmitFeedbackModel = ViewModelProvider(this, putSubmitFeedbackViewModelFactory).get(CustomerViewModel::class.java)
        putSubmitFeedbackModel.putSubmitFeedbackVMProcess(requestFile, subject)
        observeViewModelPutFeedback(putSubmitFeedbackModel)
    }

    private fun observeViewModelGetSubjects(getSubjectsModel: CustomerViewModel) {
        getSubjectsModel.observable?.observe(this, Observer<BaseApiResponse?> { response ->
            if (response != null) {

                // Only a successful STATUS_OK response replaces subjectList; any other response
                // keeps the previous list.
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    // The data field is force-unwrapped, so a success response without data throws
                    // here.
                    val subjectStr = response.data!!.getAsJsonArray("customer").toString()
                    subjectList = BaseApiResponse.getResponseArray(subjectStr, SubjectModel::class.java)
                }
            }
        })
    }

    private fun observeViewModelPutFeedback(putSubmitFeedbackModel: CustomerViewModel) {
        putSubmitFeedbackModel.observable?.observe(viewLifecycleOwner, Observer { response ->
            mainActivityInterface.toggleLoader(false, "")
            if (response != null) {

                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    NotifyUser.notifySuccess( localActivityContext, response.message, null)
                    // Both boxes are cleared only on success, so the text stays for a retry after
                    // an error.
                    binding.feedbackFragmentSubjectBox.setText("")
                    binding.feedbackFragmentNoteBox.setText("")

                } else {
                    NotifyUser.notifyError( localActivityContext, response.message, null)
                }
            }
        })
    }

    private fun handleClick() {
        // The trim drops leading and trailing characters up to the space, and inner newlines
        // become spaces, e.g. "  Hi\nthere \n" becomes "Hi there".
        val subject = binding.feedbackFragmentSubjectBox.text.toString().trim { it <= ' ' }.replace("\n".toRegex(), " ")

        val note = binding.feedbackFragmentNoteBox.text.toString().trim { it <= ' ' }.replace("\n".toRegex(), " ")

        if (subject.isNotEmpty() && note.isNotEmpty()) {
            // With the network off, neither the loader nor the request is started.
            if (networkOn()) {
                mainActivityInterface.toggleLoader(true, "")
                putSubmitFeedbackAPICall(subject, note)
            }
        } else {

            // Subject is checked first, so when both are empty only the select_subject error is
            // shown.
            if (subject.isEmpty()) {
                NotifyUser.notifyError( localActivityContext, resources.getString(R.string.select_subject), null)
            } else {
                NotifyUser.notifyError( localActivityContext, resources.getString(R.string.empty_note), null)
            }
        }
    }

    private fun openSubjectPopUp() {
        if (subjectList != null && subjectList!!.size > 0) {
            val popup = PopupMenu(localActivityContext, binding.feedbackFragmentSubjectBox)
            for (i in subjectList!!) {
                // Each item id is the subject's feedbackSubjectId converted through Long to Int;
                // the click listener reads only the title.
                popup.menu.add(Menu.NONE, java.lang.Long.valueOf(i.feedbackSubjectId).toInt(), Menu.NONE, i.name)
            }
            popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->
                binding.feedbackFragmentSubjectBox.setText(ChangeCase.toTitleCase(item.title.toString()))
                true
            })
            popup.setOnDismissListener { count = 0 }
            if (count == 0) {
                popup.show()
                count = 1
            }
        }
    }
    private fun initViews() {
        SoftKeyboard.showKeyboard(localActivityContext.applicationContext, binding.feedbackFragmentNoteBox)
        // Layout and colour changes apply only when the V4 menu is enabled.
        if(ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu){
            if( !MainActivity.isBottomSheetHidden){
                // A 116 dp bottom margin leaves room for the visible bottom sheet; 56 dp is used
                // when it is hidden.
                bottomViewAdjustOnV4(116)
            }else{
                bottomViewAdjustOnV4(56)
            }
            binding.feedbackFragmentSubmit.setBackgroundColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor))
            binding.feedbackFragmentSubmit.setTextColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksTextColor))
        }
    }
    private fun  onClickListener () {
       binding.feedbackFragmentSubjectBox.setOnClickListener {
            openSubjectPopUp()
        }
       // Returning true consumes every touch event, so the view's own click handling does not run.
       // Both the down and the up event call openSubjectPopUp, which is why count is needed.
       binding.feedbackFragmentSubjectBox.setOnTouchListener(View.OnTouchListener { v, motionEvent ->
            if (networkOn()) {
                openSubjectPopUp()
            }
            true
        })
       binding.feedbackFragmentNoteBox.addTextChangedListener(textWatcher)
       binding.feedbackFragmentSubjectBox.addTextChangedListener(textWatcher)
       binding.feedbackFragmentSubmit.setOnClickListener {
            handleClick()
        }
        if(ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu){
            addMainSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Collapsed and expanded both keep the 116 dp margin; hidden, dragging and
                    // settling use 56 dp.
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            bottomViewAdjustOnV4(116)
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            bottomViewAdjustOnV4(116)
                        }
                        else -> {
                            bottomViewAdjustOnV4(56)
                        }
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    /**
     * dp values become pixels as value × density + 0.5, truncated. With density 2.0, 116 gives 232
     * px and the 40 dp height gives 80 px. The new params replace the button's layout entirely and
     * pin it to the parent's bottom.
     */
    private fun bottomViewAdjustOnV4(paddingBottom: Int) {
        val scale = localContext.resources.displayMetrics.density
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (40 * scale + 0.5f).toInt()
        )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams.setMargins(0, 0, 0, (paddingBottom * scale + 0.5f).toInt())
        binding.feedbackFragmentSubmit.layoutParams = layoutParams
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be both a MainActivityInterface and an Activity, or these casts throw
        // ClassCastException.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before initViews and onClickListener use it.
        binding = FeedbackFragmentLayoutBinding.inflate(inflater, container, false)
        initViews()
        onClickListener()
        return binding.root
    }
    override fun onResume() {
        super.onResume()
        if(networkOn()){
            getSubjectsAPICall()
        }
        // Each resume clears the subject, but the note text is kept.
        binding.feedbackFragmentSubjectBox.setText("")
        mainActivityInterface.setToolbar(0, 0, R.string.contact_us, false, 0)
        mainActivityInterface.subscribeClick(null)
    }
}
