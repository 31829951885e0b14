/*
 * Shows the products of one saved or shared shopping list in a full-screen dialog and lets the
 * user copy some or all of them into the list returned by listId(), or rename or delete the saved
 * list. The caller passes the list and a dismiss listener through getInstance, which stores them
 * in the companion. onAttach captures the host, and onCreateView builds the RecyclerView, the
 * ViewModel and a header that depends on whether the saved list is the current list. onResume
 * loads the items from the network or from the local DAO into a SavedListAdapter, then checks
 * whether anything is left to add. Successful rename, delete or add calls set the updated flag,
 * which onDismiss reports to the listener.
 */
package com.weldevik.modules.shopping

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.weldevik.R
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.DialogFragmentSavedListBinding
import com.weldevik.dialogs.WeldevikDialog
import com.weldevik.logger.Logger
import com.weldevik.models.ProductModel
import com.weldevik.models.SaveList
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.MainActivityInterface
import com.weldevik.storage.database.ShoppingDAO
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ProductSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The private constructor forces creation through getInstance. The class passes itself as the
 * click handler, the adapter's item callback and the swipe callback.
 */
class DialogFragmentSavedList private constructor() : CoreDialogFragment(), View.OnClickListener, ListItemClicked,
    OnSwipeTouchListener.SwipeListener {

    private lateinit var savedListBinding: DialogFragmentSavedListBinding
    private var products = ArrayList<ProductModel>()
    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var shoppingDAO: ShoppingDAO
    /**
     * Stays null until loadShoppingList runs. The footer buttons reach it through ?., so before
     * loading, save-selected sends null to the listener and add-all adds nothing.
     */
    private var savedListAdapter: SavedListAdapter? = null
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Set to true after a successful delete or rename, a tapped item, or add-all. onDismiss hands
     * it to dialogDismissListener.
     */
    private var updated = false
    /**
     * onAttach assigns both fields from the same host object. One is kept as a Context for
     * resources and the other as an Activity for popups, notifications and runOnUiThread.
     */
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity

    /**
     * Rename is offered only when shoppingListSharedId is null or at most 0, so shared lists can
     * only be deleted. Clicks are matched by comparing the item title with the resource strings,
     * so the rename and delete strings must differ.
     */
    private fun openEllipsisMenu(view: View) {

        val popup = PopupMenu(localActivityContext, view)
        if (saveList.shoppingListSharedId ?: 0 <= 0) {
            popup.menu.add(R.string.rename)
        }
        popup.menu.add(R.string.delete)

        popup.setOnMenuItemClickListener { item ->

            if (item?.title.toString() == localContext.resources.getString(R.string.delete)) {
                deleteCall()
            }

            if (item?.title.toString() == localContext.resources.getString(R.string.rename)) {
                rename()
            }

            false
        }

        popup.show() //showing popup menu
    }


    /**
     * Always turns the loader off first. true hides the list and footer and shows the error panel,
     * and false does the reverse. The false case is also what reveals the footer that onCreateView
     * hides for lists other than the current one.
     */
    fun error(active: Boolean) {
        savedListBinding.loaderOn = false

        if (active) {
            (savedListBinding.rvSavedList).visibility = View.GONE
            (savedListBinding.copyListDialogFooter).visibility = View.GONE
            savedListBinding.errorSavedList.svShoppingListError.visibility = View.VISIBLE
        } else {
            (savedListBinding.rvSavedList).visibility = View.VISIBLE
            (savedListBinding.copyListDialogFooter).visibility = View.VISIBLE
            savedListBinding.errorSavedList.svShoppingListError.visibility = View.GONE
        }
    }

    /**
     * Does nothing when networkOn() is false. Both branches report through the same
     * deleteShoppingListObserver. On success the dialog closes after 2000 ms, and the isAdded
     * check skips the dismiss if the fragment was already removed during the delay.
     */
    private fun deleteCall() {

        if (networkOn()) {
            savedListBinding.loaderOn = true
            // Chooses the endpoint by shared id. For example, shoppingListSharedId 7 calls
            // deleteSharedShoppingList(7), while null becomes 0, fails > 0, and deletes by
            // shoppingListId instead.
            if (saveList.shoppingListSharedId ?: 0 > 0) {
                shoppingViewModel.deleteSharedShoppingList(saveList.shoppingListSharedId ?: 0)
                shoppingViewModel.deleteShoppingListObserver.observe(viewLifecycleOwner) {
                    savedListBinding.loaderOn = false

                    if (it != null) {
                        if (it.isSuccessful) {
                            updated = true
                            NotifyUser.notifySuccess(
                                localActivityContext,
                                it.message,
                                notifyHeader
                            )

                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                if (isAdded) dismissAllowingStateLoss()
                            }, 2000)

                        } else {
                            NotifyUser.notifyError(
                                localActivityContext,
                                it.message,
                                notifyHeader
                            )
                        }
                    }
                }
            } else {
                shoppingViewModel.deleteShoppingList(saveList.shoppingListId ?: 0)
                shoppingViewModel.deleteShoppingListObserver.observe(viewLifecycleOwner) {
                    savedListBinding.loaderOn = false

                    if (it != null) {
                        if (it.isSuccessful) {
                            updated = true
                            NotifyUser.notifySuccess(
                                localActivityContext,
                                it.message,
                                notifyHeader
                            )

                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                if (isAdded) dismissAllowingStateLoss()
                            }, 2000)

                        } else {
                            NotifyUser.notifyError(
                                localActivityContext,
                                it.message,
                                notifyHeader
                            )
                        }
                    }
                }
            }
        }

    }


    /**
     * The saveList parameter is the edited copy from the rename dialog and shadows the companion
     * field. Null id, name and description are sent as 0, "" and "". On success the rename dialog
     * closes and the header shows the new name. On failure the dialog stays open so the user can
     * retry.
     */
    private fun renameCall(saveList: SaveList, dialog: Dialog) {

        if (networkOn()) {
            savedListBinding.loaderOn = true

            shoppingViewModel.renameShoppingList(
                saveList.shoppingListId ?: 0, saveList.name ?: "", saveList.description ?: ""
            )

            shoppingViewModel.renameShoppingListObserver.observe(viewLifecycleOwner) {

                savedListBinding.loaderOn = false

                if (it != null) {
                    if (it.isSuccessful) {
                        dialog.dismiss()

                        updated = true

                        savedListBinding.headerSavedList.dialogFragmentTitle.text =
                            (saveList.name ?: "")

                        NotifyUser.notifySuccess(
                            localActivityContext,
                            it.message,
                            notifyHeader
                        )
                    } else {
                        NotifyUser.notifyError(
                            localActivityContext,
                            it.message,
                            notifyHeader
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens the shared rename dialog prefilled from the companion saveList. Save hands the edited
     * list to renameCall, and cancel only closes the dialog.
     */
    private fun rename() {

        WeldevikDialog.openShoppingDialog(
            localContext.resources.getString(R.string.rename_list),
            localContext.resources.getString(R.string.rename_list_message),
            saveList,
            object : WeldevikDialog.WeldevikDialogListener {
                override fun saveClicked(dialog: Dialog, saveList: SaveList) {
                    renameCall(saveList, dialog)
                }

                override fun cancelClicked(dialog: Dialog) {
                    dialog.dismiss()
                }
            },
            localActivityContext
        )
    }


    /**
     * State kept here is shared by every instance. saveList and dialogDismissListener are
     * lateinit, so getInstance must run before the fragment is shown, or any read throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        private var listName: String? = null
        private lateinit var dialogDismissListener: DialogDismissListener
        private lateinit var saveList: SaveList
        fun getInstance(
            saveList: SaveList,
            dialogDismissListener: DialogDismissListener
        ): DialogFragmentSavedList {
            this.saveList = saveList
            // Set from the list name here. onCreateView overwrites it with a sharer-based title
            // when sharerName is present.
            listName = saveList.name
            this.dialogDismissListener = dialogDismissListener
            return DialogFragmentSavedList()
        }

        val simpleName = DialogFragmentSavedList::class.java.simpleName
    }

    /**
     * For each fetched item, looks up the row with the same product code in the current list (a
     * null code is looked up as ""). When a row is found, its item id and checkedByCustomerId are
     * copied onto the fetched item. The list is changed in place before it reaches the adapter.
     */
    private fun updateListAndLoad(shoppingList: ArrayList<ShoppingItem>) {

        lifecycleScope.launch(Dispatchers.IO) {
            for (i in shoppingList) {
                val shoppingItem = shoppingDAO.getShoppingItemByProduct(
                    listId(),
                    i.productCode ?: ""
                )
                Logger.d(
                    SavedListAdapter.simpleName,
                    "${DialogFragmentSavedList.simpleName} :: $shoppingItem"
                )
                if (shoppingItem != null) {
                    i.targetShoppingListItemId = shoppingItem.shoppingListItemId
                    i.checkedByCustomerId = shoppingItem.checkedByCustomerId
                }
            }

            // The adapter and the button check run on the main thread, and only after every lookup
            // has finished.
            withContext(Dispatchers.Main) {
                loadShoppingList(shoppingList)
                checkIfItemAlreadyAddedOrNot()
            }
        }

    }

    /**
     * Builds a new adapter on each call instead of updating the old one. runOnUiThread lets
     * background callers use it too.
     */
    fun loadShoppingList(shoppingList: List<ShoppingItem>) {
        localActivityContext.runOnUiThread {
            // Forcefully turn error off
            error(false)
            savedListAdapter = SavedListAdapter(
                shoppingList,
                saveList,
                localContext,
                this
            )
            savedListBinding.rvSavedList.adapter = savedListAdapter
        }
    }

    /**
     * Used when the saved list is not the current list. The request carries the current list id,
     * browseStoreId and the saved list's id. A null or empty result shows the error panel instead
     * of the list.
     */
    private fun populateSavedShoppingList() {
        if (networkOn()) {

            savedListBinding.loaderOn = true
            shoppingViewModel.getSavedShoppingList(
                listId(),
                browseStoreId,
                saveList.shoppingListId ?: 0
            )

            shoppingViewModel.savedListObserver.observe(viewLifecycleOwner) { shoppingList ->

                val list = shoppingList ?: arrayListOf()

                if (list.size > 0) {
                    updateListAndLoad(list)
                } else {
                    // Shopping list is empty
                    error(true)
                }
            }
        }
    }

    /**
     * Used when the saved list is the current list, so items come from the local database instead
     * of the network.
     */
    private fun populateShoppingListFromDatabase() {
        lifecycleScope.launch(Dispatchers.IO) {
            val shoppingList = shoppingDAO.getAllShoppingProductsOnly(listId())

            withContext(Dispatchers.Main) {
                if (shoppingList.isNotEmpty()) {
                    loadShoppingList(shoppingList)
                    checkIfItemAlreadyAddedOrNot()
                } else {
                    // Shopping list is empty
                    error(true)
                }
            }
        }
    }

    /**
     * The host must be an Activity that implements MainActivityInterface. Otherwise the casts
     * throw ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        savedListBinding = DialogFragmentSavedListBinding.inflate(inflater, container, false)
        savedListBinding.errorSavedList.mcvShoppingListErrorSearch.visibility = View.GONE
        savedListBinding.errorSavedList.mcvShoppingListErrorBarcode.visibility = View.GONE
        savedListBinding.rvSavedList.layoutManager =
            LinearLayoutManager(localContext, LinearLayoutManager.VERTICAL, false)
        val dividerItemDecoration =
            DividerItemDecoration(localContext, DividerItemDecoration.VERTICAL)
        val shapeDrawable = ContextCompat.getDrawable(
            localContext, R.drawable.divider
        )
        dividerItemDecoration.setDrawable(shapeDrawable!!)
        savedListBinding.rvSavedList.addItemDecoration(dividerItemDecoration)
        // The ViewModel is scoped to this fragment, so its observers and data are not shared with
        // the host activity.
        shoppingViewModel = ViewModelProvider(
            this, ShoppingViewModel.FactoryBase(localActivityContext.application)
        )[ShoppingViewModel::class.java]
        shoppingDAO = shoppingViewModel.shoppingDAO

        // When the saved list is the current list, both footer buttons stay visible, the title
        // becomes the save-list string and the menu is disabled. Otherwise save-selected is hidden
        // and save-all is relabelled with add_all_items. checkIfItemAlreadyAddedOrNot compares
        // against that label, so it hides the button only in this branch.
        if (saveList.shoppingListId ?: 0 == listId()) {
            (savedListBinding.copyListDialogFooter).visibility = View.VISIBLE
            savedListBinding.headerSavedList.dialogFragmentTitle.text =
                (localContext.resources.getString(R.string.save_list))

            savedListBinding.headerSavedList.dialogFragmentMenu.visibility = View.GONE
            savedListBinding.headerSavedList.dialogFragmentMenu.isEnabled = false

        } else {
            (savedListBinding.copyListDialogFooter).visibility = View.GONE
            (savedListBinding.copyListDialogSaveSelected).visibility = View.GONE
            (savedListBinding.copyListDialogSaveAll).text =
                (localContext.resources.getString(R.string.add_all_items))



            // With a sharer, the title is the title-cased sharer name plus "'s", a space, then the
            // title-cased list string. Without a sharer, it stays the stored list name.
            if (saveList.sharerName != null) {
                listName = ChangeCase.toTitleCase(saveList.sharerName + "'s") + " " + ChangeCase.toTitleCase(
                    localContext.resources.getString(R.string.list)
                )
                savedListBinding.headerSavedList.dialogFragmentTitle.text =
                    (listName)
            } else {
                savedListBinding.headerSavedList.dialogFragmentTitle.text = (listName)
            }
            savedListBinding.headerSavedList.dialogFragmentTitle.text = (listName)
            savedListBinding.headerSavedList.dialogFragmentMenu.visibility = View.VISIBLE
        }
        // The layout's button click bindings route to onClick below.
        savedListBinding.onClick = (this)
        savedListBinding.headerSavedList.dialogFragmentClose.setOnClickListener(this)
        savedListBinding.headerSavedList.dialogFragmentMenu.setOnClickListener(this)
        products = arrayListOf()
        // The swipe listener sits on the main container. Of the four directions, only a downward
        // swipe does anything, and it closes the dialog.
        savedListBinding.copyListDialogMain.setOnTouchListener(
            OnSwipeTouchListener(
                localContext, this
            )
        )
        return savedListBinding.root
    }

    /**
     * Loading runs on every resume, so returning to the dialog fetches the items again. The
     * analytics screen name depends on whether the list has a positive shared id.
     */
    override fun onResume() {
        super.onResume()

        if (saveList.shoppingListId != listId()) {
            populateSavedShoppingList()
        } else {
            populateShoppingListFromDatabase()
        }

        if (saveList.shoppingListSharedId ?: 0 <= 0) {
            trackScreenView("Saved List", simpleName)
        } else {
            trackScreenView("Shared List", simpleName)
        }
    }

    /**
     * Builds a transparent, full-screen dialog with a slide animation. onAttach runs before this,
     * so localActivityContext is already set. The empty LinearLayout is only a placeholder until
     * the fragment's view is attached.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = LinearLayout(localActivityContext)
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(root)
        dialog.window
        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    /**
     * Adds one item to the list from listId(), tagged with the SAVEDLIST source. Fetch options
     * come from the item itself, and the API call and its result handling belong to
     * ShoppingOperations.
     */
    private fun addToShoppingList(shoppingItem: ShoppingItem) {
        val fetchOptions = GetProductType.get(shoppingItem)
        val source = ProductSource.SAVEDLIST
        ShoppingOperations.addProductWithApi(
            fetchOptions,
            shoppingItem,
            source,
            listId(),
            localActivityContext,
            viewLifecycleOwner,
            shoppingViewModel,
            mainActivityInterface
        )
    }

    /**
     * Footer buttons, the close button and the header menu all arrive here, matched by view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_fragment_close -> dismiss()

            R.id.dialog_fragment_menu -> {
                openEllipsisMenu(v)
            }

            R.id.copy_list_dialog_save_selected -> {
                // The listener first receives the selected items here. onDismiss then calls it a
                // second time with the updated flag.
                dialogDismissListener.dismissed(savedListAdapter?.getShoppingItem(true))
                dismissAllowingStateLoss()
            }

            R.id.copy_list_dialog_save_all -> {

                // For the current list, save-all just hands every item to the listener. For any
                // other list, each item missing from the current list is added through the API.
                if (saveList.shoppingListId == listId())
                {
                    dialogDismissListener.dismissed(savedListAdapter?.getShoppingItem(false))
                    dismissAllowingStateLoss()
                } else {
                    trackAction("Add Product")

                    val shoppingItems = savedListAdapter?.getShoppingItemToAdd()

                    lifecycleScope.launch(Dispatchers.IO) {
                        savedListBinding.loaderOn = true

                        // Each lookup runs on the IO dispatcher. Only items with no match in the
                        // current list are added, and each add is posted to the UI thread.
                        shoppingItems?.forEach { item ->
                            val shoppingListItem = ShoppingOperations.shoppingListProductLookUp(
                                item,
                                localActivityContext.applicationContext,
                                listId()
                            )

                            if (shoppingListItem == null) {
                                localActivityContext.runOnUiThread {
                                    addToShoppingList(item)
                                }
                            }
                        }

                        // After a fixed 2000 ms delay, the adapter marks every item as added, the
                        // loader stops and the dialog closes. The delay does not wait for the add
                        // calls to report back.
                        withContext(Dispatchers.Main) {
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                localActivityContext.runOnUiThread {
                                    savedListAdapter?.addAllToShopping()
                                    savedListBinding.loaderOn = false
                                    updated = true

                                    if (isAdded) dismissAllowingStateLoss()
                                }
                            }, 2000)
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts the adapter's pending items that are not yet in the current list. For example, three
     * pending items all found gives a count of 0, and the add-all button is hidden. If one is
     * missing, the count is 1 and the button stays. A null adapter list leaves everything
     * unchanged.
     */
    fun checkIfItemAlreadyAddedOrNot() {
        var countNotAdded = 0
        val shoppingList = savedListAdapter?.getShoppingItemToAdd()
        lifecycleScope.launch(Dispatchers.IO) {
            shoppingList?.forEach { item ->
                val shoppingListItem = ShoppingOperations.shoppingListProductLookUp(
                    item,
                    localActivityContext.applicationContext,
                    listId()
                )
                if (shoppingListItem == null) {
                    countNotAdded++
                }
            }

            withContext(Dispatchers.Main) {
                if (countNotAdded == 0) {
                    if (shoppingList != null)
                        if (savedListBinding.copyListDialogSaveAll.text == localContext.resources.getString(
                                R.string.add_all_items
                            )
                        ) {
                            (savedListBinding.copyListDialogSaveAll).visibility = View.GONE
                        }
                }
            }
        }

    }

    /**
     * The updated flag reaches the listener before the base class finishes dismissing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dialogDismissListener.dismissed(updated)
        super.onDismiss(dialog)
    }

    override fun onSwipeTop() {

    }

    override fun onSwipeRight() {

    }

    override fun onSwipeLeft() {

    }

    /**
     * The only swipe direction that acts. The other three handlers are empty.
     */
    override fun onSwipeBottom() {
        dismiss()
    }

    /**
     * The adapter passes the tapped row's object. Only a ShoppingItem is added, and updated is set
     * as soon as the add is started.
     */
    override fun onItemClicked(`object`: Any?, view: View, position: Int) {
        if (`object` is ShoppingItem) {
            trackAction("Add Product")
            addToShoppingList(`object`)
            updated = true
        }
    }

}
