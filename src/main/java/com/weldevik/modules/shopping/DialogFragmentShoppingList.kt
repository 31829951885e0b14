/*
 * Shows the shopping list as a frameless full-screen dialog. onCreateView builds the view models
 * on the local database, the search suggestions and the three tabs; onResume and every tab event
 * call tabClick, which queries the DAO on the IO dispatcher for the selected tab. populateList
 * switches to the main thread and shows either a fresh adapter over shoppingList or the empty
 * message. Item clicks toggle, delete or look up coupons through ShoppingOperations and reload the
 * tab; a tapped suggestion adds its product. Dismissal always reports true to the opener's
 * listener.
 */
package com.weldevik.modules.shopping

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.DialogShoppingListLayoutBinding
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.product.SuggestionsAdapter
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.GenericProductsDAO
import com.weldevik.utils.GetProductType
import com.weldevik.variable.ProductSource
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The shopping list as a full-screen dialog: the three tabs of FragmentShoppingList filled from the
 * local database, and a search field whose suggestions add an item to the list.
 */
class DialogFragmentShoppingList : CoreDialogFragment(), ListItemClickListener, TabLayout.OnTabSelectedListener {

    /**
     * Assigned in onCreateView, which also sets the view models and DAO below; tabClick depends on
     * them.
     */
    lateinit var binding: DialogShoppingListLayoutBinding
    lateinit var shoppingViewModel: ShoppingViewModel
    lateinit var productViewModel: ProductViewModel
    lateinit var genericProductsDAO: GenericProductsDAO
    var suggestionsAdapter: SuggestionsAdapter? = null
    var dialogDismissListener: DialogDismissListener? = null
    /**
     * Holds the string resource id of the selected tab, which doubles as the key tabClick switches
     * on; starts on the shopping list.
     */
    var tabNameSelected = R.string.tab_shopping_list
    /**
     * The rows populateList shows; a size of zero shows the empty message instead.
     */
    var shoppingList = arrayListOf<ShoppingItem>()
    /**
     * Order defines tab positions: onTabSelected maps position i to tabs[i].
     */
    private val tabs = arrayOf(
        R.string.tab_shopping_list,
        R.string.tab_clipped_coupons,
        R.string.tab_completed_items
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame with a light, action-bar-less theme makes the dialog cover the screen.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_Light_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogShoppingListLayoutBinding.inflate(inflater, container, false)
        // Lets the binding observe LiveData on this dialog's lifecycle.
        binding.lifecycleOwner = this
        val database = AppDatabase.getDatabase(requireContext())
        // Both view models are scoped to this dialog, not the activity.
        shoppingViewModel = ViewModelProvider(this, ShoppingViewModel.Factory(database.shoppingDAO(), requireActivity().application))[ShoppingViewModel::class.java]
        productViewModel = ViewModelProvider(this, ProductViewModel.Factory(requireActivity().application))[ProductViewModel::class.java]
        genericProductsDAO = database.genericProductDAO()
        binding.recycleViewVerticalContainer.recycleViewVertical.layoutManager = LinearLayoutManager(requireContext())
        suggestionsAdapter = SuggestionsAdapter(requireActivity(), this)
        binding.svSearchShoppingDialog.setAdapter(suggestionsAdapter)
        binding.svSearchShoppingDialog.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Blank text hides the spinner and starts no search; every other change launches
                // its own search on the IO dispatcher.
                if (s.isNullOrBlank()) {
                    binding.pbAcvMainToolbar.visibility = View.INVISIBLE
                } else {
                    binding.pbAcvMainToolbar.visibility = View.VISIBLE
                    lifecycleScope.launch(Dispatchers.IO) { elasticSearch(s) }
                }
            }
        })
        binding.shoppingListDialogClose.setOnClickListener { dismiss() }
        binding.globalTabs.removeAllTabs()
        // Tabs are added in array order, so their positions match the tabs array.
        tabs.forEach { title -> binding.globalTabs.addTab(binding.globalTabs.newTab().setText(resources.getString(title))) }
        // Registered after the tabs are added, so auto-selecting the first tab triggers no load;
        // the first load comes from onResume.
        binding.globalTabs.addOnTabSelectedListener(this)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads the selected tab each time the dialog returns to the foreground.
        tabClick()
    }

    /**
     * Reloads the rows of the selected tab from the local database.
     */
    fun tabClick() {
        // The same sort key is passed to all three queries.
        val sortKey = "categorySortKey"
        val shoppingDAO = shoppingViewModel.shoppingDAO
        // Queries run off the main thread; lifecycleScope cancels them when the dialog is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            // The shopping list tab, and any other value, fall into the else branch.
            when (tabNameSelected) {
                R.string.tab_clipped_coupons -> updateClippedCoupons(shoppingDAO.getClipCoupons(listId(), sortKey))
                R.string.tab_completed_items -> updateCompletedItems(shoppingDAO.getCompletedList(listId(), sortKey))
                else -> updateShoppingList(shoppingDAO.getActiveShoppingList(listId(), sortKey))
            }
        }
    }

    /**
     * Shows the loaded rows, or the empty-list message when there are none.
     */
    suspend fun populateList() {
        kotlinx.coroutines.withContext(Dispatchers.Main) {
            // Results that arrive after the dialog is detached are dropped, as requireContext
            // below would throw.
            if (!isAdded) return@withContext
            if (shoppingList.size > 0) {
                // A new adapter is created for every load rather than updating the old one.
                binding.recycleViewVerticalContainer.recycleViewVertical.adapter = ShoppingListAdapter(
                    this@DialogFragmentShoppingList, this@DialogFragmentShoppingList, shoppingList,
                    resources.getString(R.string.by_category), listId(), requireContext(), requireActivity()
                )
                binding.recycleViewVerticalContainer.recycleViewVertical.visibility = View.VISIBLE
                binding.errorShoppingList.svShoppingListError.visibility = View.GONE
            } else {
                binding.recycleViewVerticalContainer.recycleViewVertical.visibility = View.GONE
                binding.errorShoppingList.svShoppingListError.visibility = View.VISIBLE
            }
        }
    }

    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if (obj is ShoppingItem) {
            when (view.id) {
                R.id.cb_shopping_list_item -> {
                    // Checking marks the item with the current customer; checking again clears it.
                    obj.checkedByCustomerId = if ((obj.checkedByCustomerId ?: 0L) > 0L) null else customerId
                    ShoppingOperations.updateProductWithApi(obj, ShoppingOperations.getSourceById(obj.sourceId, requireContext()),
                        listId(), requireContext(), viewLifecycleOwner, shoppingViewModel).observe(viewLifecycleOwner) { tabClick() }
                }
                R.id.tv_shopping_list_item_delete -> {
                    ShoppingOperations.deleteProductWithApi(obj, listId(), viewLifecycleOwner, shoppingViewModel)
                    // The reload starts right after the delete is started, not on its result.
                    tabClick()
                }
                // The coupon lookup runs on the IO dispatcher.
                R.id.tv_shopping_list_item_coupon_link -> lifecycleScope.launch(Dispatchers.IO) { loadItemCoupons(obj) }
            }
        } else if (obj is ProductModel) {
            // A suggestion adds its product to the list.
            binding.svSearchShoppingDialog.setText("")
            // Added with the SEARCH source; clearing the field first also hides the spinner
            // through afterTextChanged.
            ShoppingOperations.addProductWithApi(GetProductType.get(obj), obj, ProductSource.SEARCH, listId(),
                requireActivity(), viewLifecycleOwner, shoppingViewModel).observe(viewLifecycleOwner) { tabClick() }
        }
    }

    override fun <T> searchItemListener(searchList: ArrayList<T>) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab resolves to position 0, the shopping list.
        tabNameSelected = tabs[tab?.position ?: 0]
        tabClick()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Tapping the current tab again reloads it.
        tabClick()
    }

    /**
     * Tells the opener the dialog closed; true, as its list may have been changed here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Nothing is sent when no listener was given.
        dialogDismissListener?.dismissed(true)
    }

    companion object {
        fun getInstance(listener: DialogDismissListener?): DialogFragmentShoppingList {
            val fragment = DialogFragmentShoppingList()
            // Set as a property, not in the arguments, so getInstance is the only way it is set
            // here.
            fragment.dialogDismissListener = listener
            return fragment
        }
    }
}
