/*
 * Shows a full-screen dialog for editing a free-text shopping list item: its name, price,
 * quantity, aisle and category, with a panel of similar items. newInstance stores the product in
 * the arguments and onAttach keeps the host context. onCreateView accepts only a product that has
 * a freeTextItem, fills the fields through setData and attaches the listeners, and onResume then
 * loads categories and aisles from the local database. Every edit writes into the shared product
 * and sets productUpdated. The close button, the back key or a downward swipe then sends the
 * product through updateProductWithAPI, and onDismiss reports the change to the caller's listener.
 */
package com.weldevik.modules.product

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.JsonNames
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.DialogFragmentFreeTextBinding
import com.weldevik.models.AisleModel
import com.weldevik.models.CategoryModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.network.CheckInternet
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.ItemOffsetDecoration
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.ui.QuantityButton
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.validation.FieldValidator
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType

import java.math.BigDecimal
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One TextWatcher instance serves both the title and the price field, so onTextChanged has to work
 * out which field fired. The private constructor leaves newInstance as the only way to build the
 * dialog.
 */
class DialogFragmentFreeTextProduct private constructor() : CoreDialogFragment(),
    View.OnClickListener, ListItemClicked,
    OnSwipeTouchListener.SwipeListener, TextWatcher, DialogDismissCallback {

    private lateinit var freeTextBinding: DialogFragmentFreeTextBinding
    private lateinit var productViewModel: ProductViewModel
    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Model edited in place by every field, menu and quantity handler, and sent as a whole in
     * updateProductWithAPI. It is assigned only when the arguments hold a product with a non-null
     * freeTextItem.
     */
    private lateinit var product: ProductModel

    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity

    /**
     * Result of the latest similar-items query; an empty list makes showRelatedItems show the
     * error text instead of the list.
     */
    private var similarProducts: ArrayList<ProductModel> = arrayListOf()
    /**
     * Title text as last seen; updateProductWithAPI writes it into the product only when it is not
     * null or empty.
     */
    private var productName: String? = null
    /**
     * Dirty flag set by every edit. It decides whether closing saves through the API and whether
     * onDismiss notifies the listener.
     */
    private var productUpdated: Boolean = false
    /**
     * aisleList holds only the non-empty names from aisles, so its positions can differ from the
     * positions in aisles; openSelector maps a chosen name back by text, not by index.
     */
    internal var aisles: ArrayList<AisleModel> = arrayListOf()
    internal var aisleList: ArrayList<String> = arrayListOf()
    /**
     * Same pairing as aisles and aisleList: categoryList holds the non-empty names of categories
     * and is rebuilt by makeCategoryList.
     */
    private var categories: ArrayList<CategoryModel> = arrayListOf()
    private var categoryList: ArrayList<String> = arrayListOf()
    private var freeTextDialogDismiss: DialogDismissListener? = null

    companion object {
        private val simpleName: String = "DialogFragmentFreeTextProduct"

        fun newInstance(
            productModel: ProductModel, freeTextDialogDismiss: DialogDismissListener?
        ): DialogFragmentFreeTextProduct {
            // The listener is held on the instance, not in the arguments, so it does not survive
            // process recreation.
            val args = Bundle()
            // The key "product" must match the lookup in onCreateView, or the dialog dismisses
            // itself at once.
            args.putParcelable("product", productModel)
            val fragment = DialogFragmentFreeTextProduct()
            fragment.arguments = args
            fragment.freeTextDialogDismiss = freeTextDialogDismiss
            return fragment
        }
    }

    /**
     * The host must be both a MainActivityInterface and an Activity; otherwise a cast fails with
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        freeTextBinding = DialogFragmentFreeTextBinding.inflate(inflater, container, false)
        // The result is null when the key is missing, when the parcel is null, or when the product
        // has no freeTextItem, because the code below reads freeTextItem with !!.
        val productObject: ProductModel? = arguments?.takeIf {
            it.containsKey("product")
        }?.getParcelable<ProductModel>("product")?.takeIf {
            it.freeTextItem != null
        }

        // With no usable product the dialog dismisses itself and returns the bare root, leaving
        // product unset.
        if (productObject == null) {
            dismissAllowingStateLoss()
        } else {
            //Global
            product = productObject

            //View Model
            shoppingViewModel = ViewModelProvider(
                this, ShoppingViewModel.FactoryBase(localActivityContext.application)
            )[ShoppingViewModel::class.java]

            productViewModel = ViewModelProvider(
                this, ProductViewModel.Factory(localActivityContext.application)
            )[ProductViewModel::class.java]

            // setData runs before the text watchers are attached, so filling the title and price
            // does not count as an edit.
            setData()
            freeTextBinding.setOnClick(this)
            freeTextBinding.freeTextDialogTitle.addTextChangedListener(this)
            freeTextBinding.freeTextDialogPrice.addTextChangedListener(this)
            // Pressing the keyboard action in the price field moves focus to the aisle field.
            freeTextBinding.freeTextDialogPrice.setOnEditorActionListener(onEditorActionListener)
            // The related-items panel starts hidden and opens through the toggle or when a
            // similar-items load finishes.
            freeTextBinding.llFreeTextRelatedItems.visibility = View.GONE
            freeTextBinding.freeTextDialogQuantityButton.setOnValueChangeListener(onValueChangeListener)

            //Setup recyclerView
            freeTextBinding.rvFreeTextDialog.recycleViewVertical.apply {
                layoutManager = LinearLayoutManager(
                    localContext, LinearLayoutManager.VERTICAL, false
                )
                addItemDecoration(ItemOffsetDecoration(localContext, R.dimen.zero_dp))
                scrollBarSize = 0
            }

            // The aisle row is shown only when the "storeAisleAvailable" preference is true, which
            // is the default; onResume and getAisleList use the same check.
            if (!AppPreferences.getBoolean("storeAisleAvailable", true)) {
                freeTextBinding.freeTextDialogAisleLayout.visibility = View.GONE
            } else {
                freeTextBinding.freeTextDialogAisleLayout.visibility = View.VISIBLE
            }

            // The swipe listener is attached to the main layout; only a downward swipe acts,
            // through onSwipeBottom.
            freeTextBinding.freeTextDialogMain.setOnTouchListener(
                OnSwipeTouchListener(
                    localContext, this
                )
            )
        }

        return freeTextBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Categories are reloaded on every resume. Aisles are loaded only while the aisle
        // preference is on.
        initCategory()
        if (AppPreferences.getBoolean("storeAisleAvailable", true)) getAisleList()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater: Context = localActivityContext
        val layout = LinearLayout(inflater)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // The dialog uses the MyDialog style, fills the screen, and has a transparent window
        // background and the slide animation.
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(layout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        // Outside touches do not cancel; back is caught in the key listener so it closes the
        // same way as the close button.
        dialog.setCancelable(false)
        // closeDialog runs only on ACTION_UP, so one press acts once. Returning false leaves the
        // event unconsumed.
        dialog.setOnKeyListener { _, keyCode, event -> //Catch the back button on the dialog
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                closeDialog()
            }

            false
        }
        return dialog
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.free_text_dialog_aisle -> {
                // When aisles is still empty, getAisleList loads it on a background coroutine and
                // returns before aisleList is filled. That first tap therefore sees an empty list
                // and shows the error, and a later tap can open the menu.
                getAisleList()
                if (aisleList.size <= 0) {
                    // The message joins the aisle label and the unavailable text with a space and
                    // lowercases the result with Locale.ROOT.
                    NotifyUser.notifyError(
                        localActivityContext, java.lang.String.format(
                            "%s %s",
                            resources.getString(R.string.aisle),
                            resources.getString(R.string.data_unavailable)
                        ).lowercase(Locale.ROOT), notifyHeader
                    )
                } else {
                    openSelector(freeTextBinding.freeTextDialogAisle)
                }
            }

            R.id.free_text_dialog_category -> {
                // categoryList is filled by initCategory or fetchCategories; until either
                // finishes, this shows the same kind of lowercased error for categories.
                if (categoryList.size <= 0) {
                    NotifyUser.notifyError(
                        localActivityContext, java.lang.String.format(
                            "%s %s",
                            resources.getString(R.string.category),
                            resources.getString(R.string.data_unavailable)
                        ).lowercase(Locale.ROOT), notifyHeader
                    )
                } else {
                    openSelector(freeTextBinding.freeTextDialogCategory)
                }
            }

            R.id.free_text_dialog_close_button -> {
                // An edited, non-deleted product is saved, and the dialog closes when the update
                // result is observed. Unlike closeDialog, this path does not check the network.
                if (productUpdated && !product.itemDeleted) {
                    updateProductWithAPI()
                } else {
                    dismissAllowingStateLoss()
                }
            }

            // The toggle's checked state decides whether the panel is hidden or rebuilt from the
            // current similarProducts; any exception is only printed.
            R.id.free_text_dialog_related_items -> try {
                if (freeTextBinding.freeTextDialogRelatedItems.isChecked) {
                    freeTextBinding.freeTextDialogRelatedItems.isChecked = false
                    freeTextBinding.llFreeTextRelatedItems.visibility = View.GONE
                } else {
                    freeTextBinding.freeTextDialogRelatedItems.isChecked = true
                    this.showRelatedItems()
                }
            } catch (exception: Exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * GO, NEXT and DONE all move focus to the aisle field. Returning false lets the default editor
     * handling still run.
     */
    private val onEditorActionListener =
        TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO ||
                actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE
            ) {
                freeTextBinding.freeTextDialogAisle.requestFocus()
            }
            false
        }

    private val onValueChangeListener: QuantityButton.OnValueChangeListener =
        object : QuantityButton.OnValueChangeListener {
            override fun onValueChange(view: QuantityButton?, oldValue: Int, newValue: Int) {
                //Not needed at the moment
            }

            // Each step changes the quantity by minQuantity. With minQuantity 2 and oldValue 4,
            // increment gives 6 and decrement gives 2.
            override fun incrementClicked(view: QuantityButton?, oldValue: Int) {
                productUpdated = true
                product.quantity = (oldValue + product.minQuantity)
                freeTextBinding.freeTextDialogQuantityButton.setNumber(product.quantity.toString(), false)
            }

            override fun decrementClicked(view: QuantityButton?, oldValue: Int) {
                productUpdated = true
                val quantity = oldValue - product.minQuantity
                // A decrement that would drop below minQuantity is refused. With minQuantity 2 and
                // oldValue 2, the result 0 returns here and the quantity stays 2.
                if (quantity < product.minQuantity) return
                product.quantity = quantity
                freeTextBinding.freeTextDialogQuantityButton.setNumber(product.quantity.toString(), false)
            }
        }

    /**
     * The listener receives true only when something was edited and the item is not deleted.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (productUpdated && !product.itemDeleted) {
            freeTextDialogDismiss?.dismissed(productUpdated)
        }
        super.onDismiss(dialog)
    }

    /**
     * Called by the ProductHeadsUpDialogFragment opened in onItemClicked. A non-null result is
     * passed to this dialog's listener and closes it; a null result leaves it open.
     */
    override fun dismissed(returnData: Any?) {
        if (returnData != null) {
            freeTextDialogDismiss?.dismissed(returnData)
            dismissAllowingStateLoss()
        }
    }

    override fun afterTextChanged(text: Editable?) {}

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Finds the changed field by comparing the hash of each field's current text with the hash of
     * the changed text, where null counts as 0. If both fields hold equal text, both branches run.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        if ((freeTextBinding.freeTextDialogTitle.text?.hashCode() ?: 0) ==
            (text?.hashCode() ?: 0)
        ) {
            productName = (text ?: "").trim().toString()
            productUpdated = true;
        }
        if ((freeTextBinding.freeTextDialogPrice.text?.hashCode() ?: 0) ==
            (text?.hashCode() ?: 0)
        ) {
            // Trims the text, removes the configured currency string and parses the rest. With
            // currency C, "C12.50" gives 12.5, and text that does not parse gives 0.0.
            val price =
                (text ?: "").trim().toString().replace(whiteLabelConfig()!!.currency ?: "", "").toDoubleOrNull() ?: 0.0
            productUpdated = true
            // A valid price is stored both as freeTextPrice and as minQuantityPrice through its
            // string form, so 12.5 becomes BigDecimal 12.5. An invalid price shows an error ending
            // in " 9999.99" and keeps the stored price.
            if (FieldValidator.priceValidation(price)) {
                product.freeTextItem!!.freeTextPrice = price
                product.minQuantityPrice =
                    (price.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO)
            } else {
                NotifyUser.notifyError(
                    localActivityContext,
                    resources.getString(R.string.free_text_price_error) + " 9999.99",
                    notifyHeader
                )
            }
        }
    }

    /**
     * A tapped suggestion opens the heads-up dialog as a child, with both the current and the
     * chosen product. This fragment is its callback, so the result returns through dismissed;
     * showNow shows it at once.
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if (obj is ProductModel) {
            ProductHeadsUpDialogFragment.getInstance(
                product, obj, ProductType.FREE_TEXT, this
            ).showNow(childFragmentManager, null)
        }
    }

    override fun onSwipeBottom() {
        closeDialog()
    }

    /**
     * Online, dismissal waits for the update observer in updateProductWithAPI. Offline, the dialog
     * closes right after the call.
     */
    private fun closeDialog() {
        if (productUpdated && !product.itemDeleted) {
            updateProductWithAPI()
            // Offline the edit is saved locally only and no answer comes to close the dialog.
            if (!CheckInternet.check()) dismissAllowingStateLoss()
        } else {
            dismissAllowingStateLoss()
        }
    }

    override fun onSwipeRight() {}

    override fun onSwipeLeft() {}

    override fun onSwipeTop() {}

    /**
     * The stored aisle name is used when a generic product has an aisleId above 0 or the free-text
     * aisle id is above 0. A null name, or no id, shows the select label.
     */
    private fun getAisle(): String {
        return if (GetProductType.get(product) == ProductType.GENERIC && product.aisleId > 0) {
            product.aisle ?: localContext.resources.getString(R.string.select)
        } else if (((product.freeTextItem?.freeTextAisleId) ?: 0) > 0) {
            product.aisle ?: localContext.resources.getString(R.string.select)
        } else {
            localContext.resources.getString(R.string.select)
        }
    }

    /**
     * Every branch gives the product's merchandiseCategoryName, or the select label when that name
     * is null. A blank name passes through and is caught in setData.
     */
    private fun getCategory(): String {
        return if (GetProductType.get(product) == ProductType.GENERIC && product.merchandiseCategoryId > 0L) {
            product.merchandiseCategoryName ?: localContext.resources.getString(R.string.select)
        } else if ((product.freeTextItem?.freeTextMerchandiseCategoryId ?: 0L) > 0L) {
            product.merchandiseCategoryName ?: localContext.resources.getString(R.string.select)
        } else {
            product.merchandiseCategoryName ?: localContext.resources.getString(R.string.select)
        }
    }

    /**
     * For a generic product this gives the currency plus price. For a free-text price above 0 it
     * gives the currency plus that price, so 12.5 shows as C12.5; otherwise the field stays empty.
     * onTextChanged strips the currency again when parsing.
     */
    private fun getPrice(): String {
        return if (GetProductType.get(product) == ProductType.GENERIC) {
            whiteLabelConfig()!!.currency + product.price
        } else if ((product.freeTextItem?.freeTextPrice ?: 0.0) > 0.0) {
            whiteLabelConfig()!!.currency + product.freeTextItem!!.freeTextPrice.toString()
        } else ""
    }

    private fun getAisleList() {
        // With no cached aisles, the list is read from the database on IO and the names are
        // rebuilt on the main thread. Otherwise the names are rebuilt at once from the cache,
        // skipping null or empty names.
        if (aisles.size <= 0) {
            lifecycleScope.launch(Dispatchers.IO) {
                // The DAO result is cast to ArrayList, which throws if the returned list is of
                // another type.
                aisles = AppDatabase.getDatabase(localActivityContext).aisleDAO()
                    .getAisle() as ArrayList<AisleModel>
                withContext(Dispatchers.Main) {
                    aisleList = arrayListOf()
                    for (aisle in aisles) {
                        if (!aisle.aisle.isNullOrEmpty())
                            aisleList.add(aisle.aisle ?: "")
                    }
                }
            }
        } else {
            aisleList = arrayListOf()
            for (aisle in aisles) {
                if (!aisle.aisle.isNullOrEmpty())
                    aisleList.add(aisle.aisle ?: "")
            }
        }
    }

    /**
     * Hides the keyboard, then builds a popup from free_text_menu plus one entry for each aisle or
     * category name, depending on which field was tapped.
     */
    private fun openSelector(view: View) {
        SoftKeyboard.hide(freeTextBinding.freeTextDialogPrice, localActivityContext)
        val popupMenu = PopupMenu(localActivityContext, view)
        popupMenu.menuInflater.inflate(R.menu.free_text_menu, popupMenu.menu)
        if (view.id == R.id.free_text_dialog_aisle) {
            for (item in aisleList) popupMenu.menu.add(item)
        } else {
            for (category in categoryList) popupMenu.menu.add(category)
        }
        popupMenu.setOnMenuItemClickListener { menuItem ->
            productUpdated = true;
            if (view.id == R.id.free_text_dialog_aisle) {
                freeTextBinding.freeTextDialogAisle.setText(menuItem.title)
                // The menu title is matched back to the aisle with the same name.
                val itemIndex = aisles.indexOfFirst { it.aisle == "${menuItem.title}" }
                product.freeTextItem!!.freeTextAisleId = aisles[itemIndex].aisleId
                product.freeTextItem!!.freeTextAisle = aisles[itemIndex].aisle
                // The free-text aisle fields are always written. The product-level aisle changes,
                // and similar items reload, only when the aisle id differs.
                if (product.aisleId != aisles[itemIndex].aisleId) {
                    product.aisleId = aisles[itemIndex].aisleId
                    product.aisle = aisles[itemIndex].aisle
                    getSimilarItems()
                }
            } else {
                freeTextBinding.freeTextDialogCategory.setText(menuItem.title)
                // The menu title is matched back to the category with the same name.
                val itemIndex = categories.indexOfFirst { it.merchandiseCategoryName == "${menuItem.title}" }
                product.freeTextItem!!.freeTextMerchandiseCategoryId = categories[itemIndex].merchandiseCategoryId
                product.freeTextItem!!.freeTextMerchandiseCategoryName = categories[itemIndex].merchandiseCategoryName
                // A changed category also copies its code, which getSimilarItems sends as the
                // search filter.
                if (product.merchandiseCategoryId != categories[itemIndex].merchandiseCategoryId) {
                    product.merchandiseCategoryId = categories[itemIndex].merchandiseCategoryId
                    product.merchandiseCategoryName = categories[itemIndex].merchandiseCategoryName
                    product.merchandiseCategoryCode = categories[itemIndex].merchandiseCategoryCode
                    getSimilarItems()
                }
            }
            true
        }

        popupMenu.show()
    }

    private fun initCategory() {
        // Reads categories from the database on IO and turns a null result into an empty list. On
        // the main thread it rebuilds categoryList and falls back to the network when nothing is
        // stored.
        lifecycleScope.launch(Dispatchers.IO) {
            // A null result from the DAO becomes an empty list, and categoryList is rebuilt on the
            // main thread.
            val loaded = ArrayList(
                AppDatabase.getDatabase(localContext).categoryDAO().getCategories() ?: arrayListOf()
            )
            withContext(Dispatchers.Main) {
                categories = loaded
                makeCategoryList()
                if (categories.isEmpty()) fetchCategories()
            }
        }
    }

    /**
     * Works only online. The response's STORE_CATEGORY_LIST array replaces categories; a null or
     * failed response leaves them as they are. The observer is tied to the fragment's lifecycle.
     */
    private fun fetchCategories() {
        if (networkOn()) {
            val storesViewModel = ViewModelProvider(
                this, StoresViewModel.Factory(localActivityContext.application)
            ).get(StoresViewModel::class.java)
            storesViewModel.getCategoryListVMProcess(browseStoreId, localContext)
            storesViewModel.categoryObserver.observe(this) {
                if (it != null && it.isSuccessful) {
                    categories = it.getResponseArray(JsonNames.STORE_CATEGORY_LIST, CategoryModel::class.java)
                    makeCategoryList()
                }
            }
        }
    }

    /**
     * Rebuilds the name list in place and skips null or empty names, so the popup never shows a
     * blank entry.
     */
    private fun makeCategoryList() {
        categoryList.clear()
        for (category in categories) {
            val categoryName = category.merchandiseCategoryName
            if (!categoryName.isNullOrEmpty()) {
                categoryList.add(categoryName)
            }
        }
    }

    /**
     * Each similar-items load calls this, so the panel becomes visible whatever the toggle state
     * is. A new adapter is made on every call, with this fragment handling item taps.
     */
    private fun showRelatedItems() {
        freeTextBinding.llFreeTextRelatedItems.visibility = View.VISIBLE
        if (similarProducts.size <= 0) {
            freeTextBinding.rvFreeTextDialog.recycleViewVertical.visibility = View.GONE
            freeTextBinding.freeTextDialogRelatedItemsError.visibility = View.VISIBLE
        } else {
            freeTextBinding.rvFreeTextDialog.recycleViewVertical.visibility = View.VISIBLE
            freeTextBinding.freeTextDialogRelatedItemsError.visibility = View.GONE
            freeTextBinding.rvFreeTextDialog.recycleViewVertical.adapter =
                FreeTextSuggestionsAdapter(
                    similarProducts, this, localContext
                )
        }
    }

    private fun setData() {
        // A generic product shows its name; any other product shows the freeText, which must be
        // non-null.
        if (GetProductType.get(product) == ProductType.GENERIC) {
            freeTextBinding.freeTextDialogTitle.setText(product.name)
        } else {
            freeTextBinding.freeTextDialogTitle.setText(product.freeTextItem!!.freeText)

        }
        if (freeTextBinding.freeTextDialogTitle.text != null) {
            // Places the cursor before the last character: a 5-character title gets selection 4,
            // and an empty title gets 0 through coerceAtLeast.
            freeTextBinding.freeTextDialogTitle.setSelection(
                ((freeTextBinding.freeTextDialogTitle.text)?.length?.minus(1) ?: 0).coerceAtLeast(0)
            )
        }
        // Stored untrimmed here, while onTextChanged stores the trimmed text.
        productName = (freeTextBinding.freeTextDialogTitle.text ?: "").toString()
        freeTextBinding.freeTextDialogAisle.setText(getAisle())
        freeTextBinding.freeTextDialogPrice.setText(getPrice())
        if (getCategory().isNotBlank()) {
            freeTextBinding.freeTextDialogCategory.setText(getCategory())
        } else {
            freeTextBinding.freeTextDialogCategory.setText(localContext.resources.getString(R.string.select))
        }
        // The dialog starts unedited. shoppingItemCheck and updateCategoryCode both finish
        // asynchronously after this.
        productUpdated = false
        shoppingItemCheck()
        updateCategoryCode()
    }

    private fun updateCategoryCode() {
        // With a free-text category id above 0, the category is read on IO to fill
        // merchandiseCategoryCode before similar items are searched, so the search uses that code.
        val id = product.freeTextItem?.freeTextMerchandiseCategoryId
        if (id != null && id > 0L) {
            lifecycleScope.launch(Dispatchers.IO) {
                val category = AppDatabase.getDatabase(localContext).categoryDAO()
                    .getCategoryById(id)
                if (category != null && !category.merchandiseCategoryCode.isNullOrEmpty()) {
                    product.merchandiseCategoryCode =
                        category.merchandiseCategoryCode
                }
            }.invokeOnCompletion { cause ->
                if (cause == null) localActivityContext.runOnUiThread {
                    getSimilarItems()
                }
            }
        } else {
            // With no category id, the search starts at once with the product's current category
            // code.
            getSimilarItems()
        }
    }

    private fun shoppingItemCheck() {
        // Looks the product up in the current list on IO. A match's quantity replaces the
        // product's, and the button shows the quantity either way.
        lifecycleScope.launch(Dispatchers.IO) {
            val item = ShoppingOperations.shoppingListProductLookUp(
                product, localContext, listId()
            )
            withContext(Dispatchers.Main) {
                if (item != null) {
                    product.quantity = item.quantity
                }
                freeTextBinding.freeTextDialogQuantityButton.setNumber(product.quantity.toString(), false)
            }
        }
    }

    private fun getSimilarItems() {
        // Offline, nothing is loaded and the loader stays off.
        if (networkOn()) {
            freeTextBinding.setLoaderOn(true)
            // Products with no product code, and generic products, are searched by the current
            // title text and category code. Others are searched by store, name, product code and
            // subcategory, limited to SIMILAR_SEARCH_LIMIT.
            if (product.productCode.isNullOrEmpty() || GetProductType.get(product) == ProductType.GENERIC
            ) {
                val itemName = freeTextBinding.freeTextDialogTitle.text ?: ""
                productViewModel.getSimilarItems(listId(), itemName.toString(), product.merchandiseCategoryCode)

                //Add observer on data load
                productViewModel.similarItemsObserver
                    .observe(viewLifecycleOwner) {
                        // A null result becomes an empty list, which shows the error text in the
                        // panel.
                        similarProducts = it ?: arrayListOf()
                        freeTextBinding.setLoaderOn(false)
                        showRelatedItems()
                    }
            } else {
                productViewModel.getSimilarProducts(
                    browseStoreId,
                    listId(),
                    ConstantsValues.SIMILAR_SEARCH_LIMIT,
                    product.name ?: "",
                    product.productCode ?: "",
                    product.merchandiseSubCategoryCode
                )

                //Add observer on data load
                productViewModel.similarProductObserver
                    .observe(viewLifecycleOwner) {
                        similarProducts = it ?: arrayListOf()
                        freeTextBinding.setLoaderOn(false)
                        showRelatedItems()
                    }
            }
        }
    }

    /**
     * Shows the loader, and when productName is not null or empty writes it, cleaned by
     * removeSpecialChars, into both name and freeText. An empty name keeps the stored one.
     */
    private fun updateProductWithAPI() {
        freeTextBinding.setLoaderOn(true)
        if (!productName.isNullOrEmpty()) {
            product.name = FieldValidator.removeSpecialChars(productName)
            product.freeTextItem!!.freeText = product.name
        }
        ShoppingOperations.updateProductQuantity(
            product, ProductSource.FREETEXT, listId(),
            localContext, viewLifecycleOwner, shoppingViewModel
        )
            .observe(viewLifecycleOwner) {
                freeTextBinding.setLoaderOn(false)
                dismissAllowingStateLoss()
            }
    }
}
