/*
 * Shows a dialog that saves a batch of shopping items into one of the user's own shopping lists,
 * or into a new list that it creates first. getInstance puts the lists and items into the
 * arguments and keeps the dismiss callback in the companion object. onCreateView reads the
 * arguments, keeps only unshared lists, and closes at once if there are no items. Tapping a list
 * row, or creating a valid new list, sends every item to the view model on the IO dispatcher and
 * closes the dialog two seconds later. onDismiss passes the updated flag to the callback.
 */
package com.weldevik.modules.shopping

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.DialogFragmentCreateSaveShoppingListBinding
import com.weldevik.logger.Logger
import com.weldevik.models.SaveList
import com.weldevik.models.ShoppingItem
import com.weldevik.storage.database.ShoppingDAO
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.validation.FieldValidator
import com.weldevik.variable.ProductSource
import com.google.gson.JsonObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialogFragmentCreateSaveShoppingList private constructor() : CoreDialogFragment(), View.OnClickListener,
	OnSwipeTouchListener.SwipeListener, ListItemClicked
{
	private lateinit var localContext: Context
	private lateinit var shoppingViewModel: ShoppingViewModel
	private var shoppingDAO: ShoppingDAO? = null
	private lateinit var createSaveShoppingListBinding: DialogFragmentCreateSaveShoppingListBinding
	private lateinit var localActivityContext: Activity
	// Backs the list adapter. A newly created list is put at the front, so with lists [A, B] a new
	// list N gives [N, A, B].
	private var saveLists: ArrayList<SaveList> = ArrayList()
	// Set when a list is created or items are saved, and reported to dialogDismiss when the dialog
	// closes.
	private var updated: Boolean = false
	private var shoppingItems: ArrayList<ShoppingItem> = ArrayList()

	// Shows or hides the list, the separator and the separator text together, so an empty state
	// leaves only the create box.
	private fun toggleSeparator(showSeparator: Boolean)
	{
		if (showSeparator)
		{
			createSaveShoppingListBinding.rvCreateSaveShoppingList.visibility = View.VISIBLE
			createSaveShoppingListBinding.saveListToSeparator.visibility = View.VISIBLE
			createSaveShoppingListBinding.saveListToSeparatorText.visibility = View.VISIBLE
		}
		else
		{
			createSaveShoppingListBinding.rvCreateSaveShoppingList.visibility = View.GONE
			createSaveShoppingListBinding.saveListToSeparator.visibility = View.GONE
			createSaveShoppingListBinding.saveListToSeparatorText.visibility = View.GONE
		}
	}

	// Keeps only the user's own lists, not ones shared by someone else
	private fun filterSaveList(saveLists: ArrayList<SaveList>)
	{
		for (saveList in saveLists)
		{
			if (saveList.sharerEmail.isNullOrEmpty()) this.saveLists.add(saveList)
		}
	}

	// Builds a new adapter over saveLists on each call. It runs after the arguments are read and
	// again after a new list is added.
	private fun populateSavedList()
	{
		if (saveLists.size <= 0) toggleSeparator(false)
		else
		{
			toggleSeparator(true)
			val selectionListObjectsAdapter =
				SaveListAdapter(saveLists, 1, localContext, this)
			createSaveShoppingListBinding.rvCreateSaveShoppingList.adapter = selectionListObjectsAdapter
		}
	}

	// Does nothing when networkOn() is false. Otherwise it shows the loader and observes the view
	// model result for the lifetime of the view.
	private fun createList(listName: String)
	{
		if (networkOn())
		{
			createSaveShoppingListBinding.loaderOn = true
			shoppingViewModel.createShoppingList(listName, "")
			shoppingViewModel.createShoppingListObserver.observe(viewLifecycleOwner) { response ->
				createSaveShoppingListBinding.loaderOn = false
				if (response != null)
				{
					if (response.isSuccessful)
					{
						updated = true
						// Null data becomes an empty object, so the "shoppingListId" check fails
						// and an error is shown.
						val jsonObject = response.data ?: JsonObject()
						if (jsonObject.has("shoppingListId"))
						{
							NotifyUser.notifySuccess(localActivityContext, response.message, notifyHeader)
							val saveList = SaveList().also {
								it.name = listName
								it.shoppingListId = jsonObject.get("shoppingListId").asLong
							}
							// Rebuilds saveLists with the new list first, keeping the existing
							// order after it.
							val lists = ArrayList<SaveList>()
							lists.add(saveList)
							lists.addAll(saveLists)
							saveLists.clear()
							saveLists.addAll(lists)
							populateSavedList()
							// A freshly created list is filled straight away, so creating a list
							// also saves the items into it.
							saveList(saveList)
						}
						else NotifyUser.notifyError(localActivityContext, response.message, notifyHeader)
					}
					else NotifyUser.notifyError(localActivityContext, response.message, notifyHeader)
				}
			}
		}
	}

	// Converts each item with the SAVEDLIST source and the target list id, then adds it to the
	// view model one by one off the main thread. A null list id is passed as 0.
	private fun saveList(saveList: SaveList)
	{
		createSaveShoppingListBinding.loaderOn = true
		lifecycleScope.launch(Dispatchers.IO)
		{
			for (shoppingItem: ShoppingItem in shoppingItems)
				shoppingViewModel.addShoppingListItem(
					ShoppingOperations.getShoppingItemProduct(
						ProductSource.SAVEDLIST,
						GetProductType.get(shoppingItem),
						shoppingItem,
						saveList.shoppingListId ?: 0,
						localContext
					),
					saveList.shoppingListId ?: 0
				)
		}.invokeOnCompletion {
			// The completion handler can run on a background thread, so the UI changes are posted
			// to the main thread. It also runs when the job fails or is cancelled, so these steps
			// happen in those cases too.
			localActivityContext.runOnUiThread {
				updated = true
				createSaveShoppingListBinding.loaderOn = false
				trackAction("Save List")
				// The 2000 ms delay leaves the loader and the tracked action in place for two
				// seconds before the dialog closes. dismissAllowingStateLoss lets this still work
				// if state has already been saved by then; a dialog re-created by then is skipped.
				Handler(Looper.getMainLooper()).postDelayed({
					if (isAdded) dismissAllowingStateLoss()
				}, 2000)
			}
		}
	}

	// Runs before onCreateView and onCreateDialog, which both use these context fields.
	override fun onAttach(context: Context)
	{
		super.onAttach(context)
		localContext = context
		// Throws ClassCastException if the host context is not an Activity.
		localActivityContext = context as Activity
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
	{
		createSaveShoppingListBinding = DialogFragmentCreateSaveShoppingListBinding.inflate(inflater, container, false)
		createSaveShoppingListBinding.saveListToCreateBox.addTextChangedListener(watcher)
		createSaveShoppingListBinding.saveListToCreateButton.setOnClickListener(this)
		createSaveShoppingListBinding.headerCreateSaveShoppingList.dialogFragmentClose.setOnClickListener(this)
		createSaveShoppingListBinding.headerCreateSaveShoppingList.dialogFragmentTitle.text =
			resources.getString(R.string.save_list)
		createSaveShoppingListBinding.onClick = this
		// Only a bottom swipe has an effect (see onSwipeBottom).
		createSaveShoppingListBinding.saveListToDialogMain.setOnTouchListener(OnSwipeTouchListener(localContext, this))

		//Read the saved lists and the products to save from the arguments
		if (arguments != null && requireArguments().containsKey("shoppingLists"))
		{
			// From API 33 the typed getter is used; older versions fall back to the untyped one. A
			// missing entry becomes an empty list.
			val shoppingLists: ArrayList<SaveList> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
				requireArguments().getParcelableArrayList("shoppingLists", SaveList::class.java) ?: ArrayList()
			else requireArguments().getParcelableArrayList("shoppingLists") ?: ArrayList()
			filterSaveList(shoppingLists)
			shoppingItems = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
				requireArguments().getParcelableArrayList("productList", ShoppingItem::class.java) ?: ArrayList()
			else requireArguments().getParcelableArrayList("productList") ?: ArrayList()
		}

		// With nothing to save the dialog closes at once. The view model and the list are set up
		// only when there are items.
		if (shoppingItems.size <= 0) dismissAllowingStateLoss()
		else
		{
			Logger.e(simpleName, "shoppingItems:: ${shoppingItems.size}")
			// Scoped to this fragment, so the view model lives as long as the dialog does.
			shoppingViewModel = ViewModelProvider(
				this,
				ShoppingViewModel.FactoryBase(localActivityContext.application)
			)[ShoppingViewModel::class.java]
			shoppingDAO = shoppingViewModel.shoppingDAO
			createSaveShoppingListBinding.rvCreateSaveShoppingList.setLayoutManager(LinearLayoutManager(localContext, RecyclerView.VERTICAL, false))
			val dividerItemDecoration =
				DividerItemDecoration(localContext, DividerItemDecoration.VERTICAL)
			// Throws if the divider drawable cannot be loaded.
			dividerItemDecoration.setDrawable(ContextCompat.getDrawable(localContext, R.drawable.divider)!!)
			createSaveShoppingListBinding.rvCreateSaveShoppingList.addItemDecoration(dividerItemDecoration)
			populateSavedList()
		}
		return createSaveShoppingListBinding.root
	}

	// Builds a full-screen dialog with a transparent background and a slide animation. The
	// placeholder layout is replaced by the view returned from onCreateView.
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
	{
		val dialogView = LinearLayout(localActivityContext)
		dialogView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
		val dialog = Dialog(localActivityContext, R.style.MyDialog)
		dialog.setContentView(dialogView)
		dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		dialog.window!!.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
		dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
		return dialog
	}

	override fun onClick(v: View)
	{
		when (v.id)
		{
			R.id.save_list_to_create_button                  ->
			{
				SoftKeyboard.hide(createSaveShoppingListBinding.saveListToCreateBox, localContext)
				// A null text becomes an empty string, and trimming turns " Groceries " into
				// "Groceries" before validation.
				val listName = (createSaveShoppingListBinding.saveListToCreateBox.text ?: "").toString().trim()
				// An invalid name sets an error on the input box and sends no request.
				if (FieldValidator.isValidListName(listName)) createList(listName)
				else createSaveShoppingListBinding.saveListToCreateBox.error =
					resources.getString(R.string.invalid_input)
			}

			R.id.dialog_fragment_close                       -> dismissAllowingStateLoss()
		}
	}

	// On every text change, clears any error shown on the input layout.
	private val watcher: TextWatcher = object : TextWatcher
	{
		override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int)
		{

		}

		override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int)
		{
			createSaveShoppingListBinding.saveListToCreateLayout.error = null
		}

		override fun afterTextChanged(editable: Editable)
		{

		}
	}

	override fun onSwipeLeft()
	{
	}

	override fun onSwipeRight()
	{
	}

	override fun onSwipeTop()
	{
	}

	// Swiping down closes the dialog. The other three directions do nothing.
	override fun onSwipeBottom()
	{
		dismiss()
	}

	override fun onDismiss(dialog: DialogInterface)
	{
		// Reports before the parent's dismiss handling runs, so the callback sees the final
		// updated value.
		dialogDismiss.onDialogDismissed(updated)
		super.onDismiss(dialog)
	}

	// Only SaveList rows react. Tapping one saves all items into that existing list; any other
	// object type is ignored.
	override fun onItemClicked(obj: Any?, view: View, position: Int)
	{
		when (obj)
		{
			is SaveList -> saveList(obj)
		}
	}

	companion object
	{
		private const val simpleName = "DialogFragmentCreateSaveShoppingList"
		// Held statically rather than in the arguments, so every instance uses the callback from
		// the most recent getInstance call.
		private lateinit var dialogDismiss: DialogDismiss

		// The only way to construct the dialog, since the constructor is private. It passes both
		// lists through the arguments bundle under "shoppingLists" and "productList".
		fun getInstance(
			saveLists: ArrayList<SaveList>,
			shoppingItems: ArrayList<ShoppingItem>,
			dialogDismiss: DialogDismiss
		): DialogFragmentCreateSaveShoppingList
		{
			val dialogFragmentCreateSaveShoppingList = DialogFragmentCreateSaveShoppingList()
			Companion.dialogDismiss = dialogDismiss
			val bundle = Bundle()
			bundle.putParcelableArrayList("shoppingLists", saveLists)
			bundle.putParcelableArrayList("productList", shoppingItems)
			dialogFragmentCreateSaveShoppingList.arguments = bundle
			return dialogFragmentCreateSaveShoppingList
		}
	}
}
