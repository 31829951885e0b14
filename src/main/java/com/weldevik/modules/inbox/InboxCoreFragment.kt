/*
 * Shows the inbox as a vertical list loaded through MessageViewModel, and falls back to an
 * empty-inbox panel when the network is off, the request fails or no messages come back. Every
 * resume refreshes the list. A successful load is stored in InboxMessage.instance, and a later
 * delete removes an entry from that shared list by position and redraws it. Tapping an item's
 * content layout opens InboxDetailsDialogFragment, whose callbacks route deep links and can
 * trigger a refresh; tapping any other view deletes the message. onAttach must run first, because
 * it sets the host interface and contexts that every other method uses.
 */
package com.weldevik.modules.inbox

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.R
import com.weldevik.apicaller.MessageViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.WebViewCallbacks
import com.weldevik.databinding.InboxCoreLayoutBinding
import com.weldevik.models.MessageModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.BaseApiResponse
import com.weldevik.tasks.InboxMessageTask
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import java.util.ArrayList

/**
 * Acts as the adapter's click listener; loadMessages passes this fragment in when it builds each
 * new adapter.
 */
class InboxCoreFragment : WeldevikFragment(), InboxListCoreAdapter.InboxListClickListener {

    private lateinit var binding: InboxCoreLayoutBinding
    /**
     * These three are set in onAttach from the same context, so the host must implement
     * MainActivityInterface and be an Activity, or the casts there throw ClassCastException.
     */
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Holds the dialog most recently opened from this fragment, and stays null until the first
     * content tap.
     */
    private var dialogFragment: InboxDetailsDialogFragment? = null
    private val simpleName = "InboxCoreFragment"

    /*
    onRefresh all messages when
    1.When inbox is opened.
    2.Onback from inbox details dialog when updated (set in callback).
     */
    private fun onRefresh() {
        // Offline, no loader is shown and the request is skipped; the panel shown carries the
        // empty-inbox text that initViews set.
        if (networkOn()) {
            mainActivityInterface.toggleLoader(true, "")
            getAllMessagesAPICall()
        } else {
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
        }
    }

    private fun initViews() {
        // Reuses the generic error layout as the empty-inbox notice, with no icon. Both the notice
        // and the list start hidden until loadMessages or the offline branch picks one.
        binding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
            localContext.resources.getString(R.string.empty_inbox)
        binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
        // With the V4 menu on, the list gets new layout params with a 56dp bottom margin in
        // pixels, rounded by adding 0.5 and truncating. For example, density 2.75 gives
        // 56*2.75+0.5=154.5, which becomes 154 px. These params replace any rules the layout XML
        // gave the list.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            val scale = localContext.resources.displayMetrics.density
            val dpAsPixels = (56 * scale + 0.5f)
            val buttonLayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            buttonLayoutParams.setMargins(0, 0, 0, dpAsPixels.toInt())
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutParams =
                buttonLayoutParams
        }
    }

    /*
    getAllMessagesVM is called from onRefresh.
    Fetches all messages through MessageViewModel and observes the result.
     */
    private fun getAllMessagesAPICall() {
        // A ViewModelProvider scoped to this fragment hands back the same MessageViewModel
        // instance on later refreshes while the fragment lives.
        val factoryMSG: MessageViewModel.Factory =
            MessageViewModel.Factory(requireActivity().application)
        val allMessagesVM: MessageViewModel =
            ViewModelProvider(this, factoryMSG).get(MessageViewModel::class.java)
        allMessagesVM.getAllMessagesVMProcess("0")
        observeViewModelGetAllMessages(allMessagesVM)
    }

    private fun observeViewModelGetAllMessages(allMessagesVM: MessageViewModel) {
        // If the view model exposes no observable, the method returns without observing anything.
        val obs = allMessagesVM.observable ?: return
        obs.observe(this, Observer { baseApiResponse: BaseApiResponse? ->
            if (baseApiResponse != null && baseApiResponse.isSuccessful && baseApiResponse.statusCode == ConstantsValues.STATUS_OK) {
                val messageModels: ArrayList<MessageModel> =
                    BaseApiResponse.getResponseArray(
                        baseApiResponse.data!!.getAsJsonArray("messageList")
                            .toString(),
                        MessageModel::class.java
                    )
                if (messageModels.isNotEmpty()) {
                    // Only a non-empty result replaces the shared list, so an empty result leaves
                    // the previously stored messages in place.
                    InboxMessage.instance.messageList = messageModels
                    loadMessages(true, messageModels)
                } else {
                    loadMessages(false, null)
                }
            } else {
                loadMessages(false, null)
            }
        })
    }

    /**
     * Builds a fresh layout manager and adapter on each call and scrolls to the top. Whichever
     * branch runs, the loader is hidden at the end, which clears the loader turned on by onRefresh
     * or by a delete.
     */
    private fun loadMessages(status: Boolean, messageList: ArrayList<MessageModel>?) {
        if (status && messageList != null && messageList.isNotEmpty()) {
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
            val layoutManager: LinearLayoutManager = LinearLayoutManager(localActivityContext)
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager =
                layoutManager
            val messageListCoreAdapter = InboxListCoreAdapter(
                requireActivity(),
                messageList,
                this@InboxCoreFragment
            )
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter =
                messageListCoreAdapter
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
        } else {
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
        }
        mainActivityInterface.toggleLoader(false, "")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here, because the fragment manager attaches
        // the returned root itself.
        binding = InboxCoreLayoutBinding.inflate(inflater, container, false)
        val view: View = binding.root
        // Hides the soft keyboard using the window token of the activity's decor view, before the
        // views are set up.
        val inputManager =
            localActivityContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(
            localActivityContext.window.decorView.windowToken,
            InputMethodManager.RESULT_UNCHANGED_SHOWN
        )
        initViews()
        return view
    }

    override fun onResume() {
        super.onResume()
        // Sets the toolbar to the inbox title and clears any subscribe click handler. It then
        // reloads the messages, so the list is refreshed each time the fragment comes back to the
        // foreground.
        mainActivityInterface.setToolbar(
            0,
            0,
            R.string.inbox,
            false,
            0
        )
        mainActivityInterface.subscribeClick(null)
        onRefresh()
        trackScreenView("Inbox", simpleName)
    }

    override fun onPause() {
        super.onPause()
        // When online, asks InboxMessageTask to refresh the message count as the inbox is left.
        if (networkOn()) {
            InboxMessageTask.getMessageCountAPICall(requireActivity(), simpleName)
        }
        dialogFragment?.dismiss()
        // The static reference is cleared only if it still points at this fragment's dialog, so a
        // dialog stored by another instance is left alone.
        if (dialogFragmentStatic === dialogFragment) {
            dialogFragmentStatic = null
        }
    }

    override fun onStop() {
        // Hides the loader and the list; the list becomes visible again only when loadMessages
        // shows it.
        mainActivityInterface.toggleLoader(false, null)
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
        super.onStop()
    }

    /*
    Single click of message
    1.Opens detailed dialog view if clicked on the message content layout
    2.Otherwise deletes the message
     */
    override fun onMessageItemClick(message: MessageModel?, position: Int, view: View?) {
        // Only a tap on the content layout opens the details dialog. Any other view, including a
        // null one, falls through to delete.
        if (view != null && view.id == R.id.swipe_inbox_list_item_content_layout) {
            try {
                dialogFragment = InboxDetailsDialogFragment.getInstance(
                    position,
                    object : WebViewCallbacks {
                        override fun webViewDeepLink(deepLink: String?) {
                            if (deepLink != null) {
                                // Deep links containing "launchurl" or "playvideo" go to the
                                // dashboard DeepLinkHandler. All others go to the utils handler,
                                // tagged with the MESSAGE source and given the dialog's
                                // notifyHeader.
                                if (deepLink.contains("launchurl") || deepLink.contains("playvideo")) {
                                    com.weldevik.modules.dashboard.DeepLinkHandler(
                                        deepLink, requireActivity() as AppCompatActivity
                                    ).triggerAction(mainActivityInterface)
                                } else {
                                    com.weldevik.utils.DeepLinkHandler.handle(
                                        deepLink, ProductSource.MESSAGE,
                                        requireActivity() as AppCompatActivity,
                                        mainActivityInterface,
                                        dialogFragment?.notifyHeader
                                    )
                                }
                            }
                        }

                        override fun onDialogDismissed(updated: Boolean) {
                            // A dismissed dialog triggers a reload only when it reports that
                            // something changed.
                            if (updated) {
                                onRefresh()
                            }
                        }

                    })
                // The static field is set before show, so dismissInboxDetail can reach the dialog
                // while it is open.
                dialogFragmentStatic = dialogFragment
                trackScreenView("Inbox Detail", simpleName)
                dialogFragment!!.show(childFragmentManager, null)
            } catch (e: IllegalStateException) {
                // If show throws IllegalStateException, the error is only printed, and both dialog
                // references still point at the unshown dialog.
                e.printStackTrace()
            }
        } else {
            // Offline, a delete tap does nothing. Online, the message!! throws if the adapter
            // passed a null message.
            if (networkOn()) {
                mainActivityInterface.toggleLoader(true, "")

                deleteMessage(message!!.messageId.toString(), position)
            }
        }
    }

    /**
     * Deletes message based on messageId and also removes data present in messageList.
     *
     * @param messageId      Message id of message to delete.
     * @param messagePosition position of message item of delete operation.
     */
    private fun deleteMessage(messageId: String, messagePosition: Int) {
        val obs: LiveData<BaseApiResponse>? =
            InboxMessageTask.deleteMessageVM(requireActivity(), messageId).observable
                ?: return
        // The loader is hidden on every response. On success, the entry at the adapter position is
        // removed from the shared list, which loadMessages gave the adapter, so both indexes
        // match. The list is then redrawn, and removing the last message shows the empty panel
        // instead. A null response shows no notice.
        obs!!.observe(this, Observer<BaseApiResponse> { baseApiResponse: BaseApiResponse? ->
            mainActivityInterface.toggleLoader(false, "")
            if (baseApiResponse != null) {
                if (baseApiResponse.isSuccessful && baseApiResponse.statusCode == ConstantsValues.STATUS_OK) {
                    NotifyUser.notifySuccess(
                        localActivityContext,
                        baseApiResponse.message,
                        null
                    )
                    InboxMessage.instance.messageList!!.removeAt(messagePosition)
                    loadMessages(true, InboxMessage.instance.messageList)
                } else {
                    NotifyUser.notifyError(localActivityContext, baseApiResponse.message, null)
                }
            }
            // With the V4 menu on, the badge count is updated after every response, whether the
            // delete succeeded or not.
            if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
                mainActivityInterface.updateCountOnMessageBadge(true)
            }
        })
    }

    companion object {
        /**
         * Process-wide reference to the open details dialog; onMessageItemClick sets it and
         * onPause clears it.
         */
        var dialogFragmentStatic: InboxDetailsDialogFragment? = null
        fun dismissInboxDetail() {
            if (dialogFragmentStatic != null) {
                // Dismisses only a dialog that exists and is currently visible; otherwise the call
                // does nothing.
                if (dialogFragmentStatic != null && dialogFragmentStatic!!.isVisible) {
                    dialogFragmentStatic?.dismiss()
                }
            }
        }
    }
}
