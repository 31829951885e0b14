/*
 * Shows a full-screen dialog for sharing the current shopping list by email, listing the people it
 * is already shared with. On each resume it asks ShoppingViewModel for the existing shares and,
 * from the observed result, builds a SharedListAdapter. The share button and the adapter's resend
 * and delete callbacks each start a request, observe that request's LiveData and show the loader
 * until an answer arrives. The shareds list is the state these paths share: share responses move
 * the invitee to the front, deletes remove a row by position, and its size is saved when the
 * dialog closes. A listener set by getInstance learns on dismiss whether anything changed.
 */
package com.weldevik.modules.shopping

import android.app.Application
import android.content.DialogInterface
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.weldevik.R
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.databinding.DialogFragmentSaveListBinding
import com.weldevik.models.Shared
import com.weldevik.modules.shopping.SharedListAdapter.SharedListListener
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.ui.OnSwipeTouchListener.SwipeListener
import com.weldevik.utils.DateOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.validation.FieldValidator

/**
 * The private constructor means instances come only from getInstance, which stores the dismiss
 * listener first.
 */
class DialogFragmentShareList private constructor() : CoreDialogFragment(), View.OnClickListener, SwipeListener,
    SharedListListener {
    /**
     * Backs the adapter: loadSharedList wraps it in a new adapter, while deleteClicked edits it in
     * place and relies on notifyDataSetChanged.
     */
    private var shareds = arrayListOf<Shared>()
    private lateinit var sharedListAdapter: SharedListAdapter
    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var saveListBinding: DialogFragmentSaveListBinding
    /**
     * Becomes true after any successful share or delete and is passed to onDialogDismissed.
     */
    private var updated = false

    // Blocks touches on the activity while the loader is shown
    private fun toggleLoader(show: Boolean) {
        saveListBinding.loaderOn = show
        // FLAG_NOT_TOUCHABLE goes on the activity window, not the dialog; it stays set until a
        // response arrives or the view is destroyed, so a request that never answers leaves the
        // activity unresponsive to touch while the dialog is open.
        if (show) {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            requireActivity().window.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }

    /**
     * Builds a fresh adapter over the current shareds, so it must run after shareds has been
     * replaced or reordered.
     */
    private fun loadSharedList() {
        saveListBinding.listSaveListDialog.listView.visibility = View.VISIBLE
        sharedListAdapter = SharedListAdapter(requireContext(), shareds, this)
        saveListBinding.listSaveListDialog.listView.adapter = sharedListAdapter
    }

    /**
     * Offline, nothing happens and the list stays as last shown. A null or empty response hides
     * the list view; otherwise shareds is replaced by the response and sorted by Shared's natural
     * ordering.
     */
    private fun populateSharedList() {
        if (networkOn()) {
            toggleLoader(true)
            shoppingViewModel.getAllSharedList(listId(), browseStoreId);
            shoppingViewModel.sharedListObserver.observe(viewLifecycleOwner,
                Observer<ArrayList<Shared>?> { response ->
                    toggleLoader(false)
                    if (response != null && response.size > 0) {
                        // This swaps the reference, so any existing adapter still holds the old
                        // list, which is why loadSharedList rebuilds the adapter.
                        shareds = response
                        shareds.sort()
                        loadSharedList()
                    } else saveListBinding.listSaveListDialog.listView.visibility = View.GONE
                })
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View {
        // The binding is created here because onViewCreated and the click handlers use it.
        saveListBinding = DialogFragmentSaveListBinding.inflate(layoutInflater, viewGroup, false)

        // The layout's title, hint and button text are set here for sharing.
        saveListBinding.headerSaveListDialog.dialogFragmentTitle.text = resources.getString(R.string.sharing)
        saveListBinding.saveListToCreateBox.addTextChangedListener(watcher)
        saveListBinding.saveListToCreateLayout.hint = resources.getString(R.string.email)
        saveListBinding.saveListToCreateButton.text = resources.getString(R.string.share)

        saveListBinding.headerSaveListDialog.dialogFragmentClose.setOnClickListener(this)
        saveListBinding.saveListToCreateButton.setOnClickListener(this)

        val application: Application = requireActivity().application
        // Scoped to this fragment, so its LiveData observers go away with the dialog.
        shoppingViewModel = ViewModelProvider(this, ShoppingViewModel.FactoryBase(application)).get(
            ShoppingViewModel::class.java
        )
        return saveListBinding.root
    }

    override fun onViewCreated(rootView: View, bundle: Bundle?) {
        super.onViewCreated(rootView, bundle)

        // These separator views of the layout are hidden.
        saveListBinding.saveListToSeparatorText.visibility = View.GONE
        saveListBinding.saveListToSeparator.visibility = View.GONE
        val mainLayout = rootView.findViewById<View>(R.id.save_list_to_dialog_main)
        // Swipes on the main layout go to this class; only a downward swipe does anything
        // (onSwipeBottom dismisses).
        mainLayout.setOnTouchListener(OnSwipeTouchListener(requireContext(), this))
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        // This empty layout only gives the Dialog content; the fragment's own view from
        // onCreateView is shown in it.
        val linearLayout = LinearLayout(activity)
        linearLayout.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val dialog = Dialog(requireActivity(), R.style.MyDialog)
        dialog.setContentView(linearLayout)

        // The transparent background and MATCH_PARENT size let the layout fill the screen and draw
        // its own background.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the dialog fetches the shares again.
        populateSharedList()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.dialog_fragment_close -> dismiss()

            R.id.save_list_to_create_button -> {
                val email = (saveListBinding.saveListToCreateBox.text ?: "").toString().trim()
                if (FieldValidator.isEmail(email)) {
                    val shared = Shared(email)
                    // The date is stamped locally, formatted as month/day/four-digit year, before
                    // the request is sent.
                    shared.lastSharedDate = DateOperations.getTodayDateTime("MM/dd/yyyy")
                    trackAction("Share List")
                    // -1 marks a new invitee, so shareList removes no existing row.
                    shareList(shared, -1)
                } else saveListBinding.saveListToCreateLayout.error =
                    resources.getString(R.string.invalid_email)
            }
        }
    }

    /**
     * A position of 0 or more means a resend of the row at that index. A null or unsuccessful
     * response only hides the loader.
     */
    private fun shareList(shared: Shared, position: Int) {
        if (networkOn()) {
            toggleLoader(true)
            shoppingViewModel.shareShoppingList(
                shared.inviteeEmail, customer?.name ?: "",
                listId(), browseStoreId
            )
            shoppingViewModel.shareListObserver.observe(viewLifecycleOwner,
                Observer<BaseApiResponse?> { response ->
                    toggleLoader(false)
                    if (response != null) {
                        if (response.isSuccessful) {
                            saveListBinding.saveListToCreateBox.setText("")
                            updated = true
                            // The invitee is moved to the front. For example, resending row 2 of
                            // [A,B,C] removes C and yields [C,A,B].
                            if (position >= 0) shareds.removeAt(position)
                            val _items = arrayListOf<Shared>()
                            _items.add(shared)
                            _items.addAll(shareds)
                            shareds.clear()
                            shareds.addAll(_items)
                            // This refetches, and a non-empty server answer replaces and re-sorts
                            // the locally reordered list.
                            populateSharedList()
                            NotifyUser.notifySuccess(requireActivity(), response.message, notifyHeader)
                        }
                    }
                })
        }
    }

    override fun resentClicked(shared: Shared, position: Int) {
        // Puts the email in the box with the cursor at its end. When offline, the email stays
        // there for the user, but nothing is sent.
        saveListBinding.saveListToCreateBox.setText(shared.inviteeEmail)
        saveListBinding.saveListToCreateBox.setSelection(shared.inviteeEmail.length)
        if (networkOn()) {
            shared.lastSharedDate = DateOperations.getTodayDateTime("MM/dd/yyyy")
            shareList(shared, position)
        }
    }

    override fun deleteClicked(shared: Shared, position: Int) {
        if (networkOn()) {
            toggleLoader(true)
            // The server record is addressed by shoppingListSharedId, while the local row is
            // addressed by the position given when the row was clicked.
            shoppingViewModel.deleteSharedShoppingList(shared.shoppingListSharedId)
            shoppingViewModel.deleteShoppingListObserver.observe(viewLifecycleOwner,
                Observer<BaseApiResponse?> { response ->
                    toggleLoader(false)
                    if (response != null) {
                        if (response.isSuccessful) {
                            shareds.removeAt(position)
                            sharedListAdapter.notifyDataSetChanged()
                            updated = true
                            NotifyUser.notifySuccess(requireActivity(), response.message, notifyHeader)
                        }
                    }
                })
        }
    }

    override fun onDestroyView() {
        // Clears the flag in case a request was still pending when the view went away, giving the
        // activity its touch input back.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        super.onDestroyView()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // Stores how many sharees shareds holds at dismissal under "shareeListCount".
        AppPreferences.save("shareeListCount", shareds.size);
        // The listener is told once, then the static reference is cleared so no later dismissal
        // reuses it.
        if (dismiss != null) dismiss!!.onDialogDismissed(updated);
        dismiss = null
    }

    /**
     * Any edit to the email box removes the invalid-email error that onClick sets.
     */
    private val watcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            saveListBinding.saveListToCreateLayout.error = null
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {}
    }

    override fun onSwipeRight() {}
    override fun onSwipeLeft() {}
    override fun onSwipeTop() {}

    /**
     * Swiping down closes the dialog, the same as the close button.
     */
    override fun onSwipeBottom() {
        dismiss()
    }

    companion object {
        private val TAG: String = DialogFragmentShareList::class.java.simpleName;
        /**
         * Held in the companion, so the listener is shared by all instances until the dialog is
         * dismissed; the last getInstance call wins.
         */
        private var dismiss: DialogDismiss? = null

        /**
         * Sets the static listener before creating the instance; a later call replaces the
         * listener of any dialog still open.
         */
        fun getInstance(dialogDismiss: DialogDismiss?): DialogFragmentShareList {
            this.dismiss = dialogDismiss
            return DialogFragmentShareList()
        }
    }
}
