/*
 * Copies category data from an optional generic or free-text match onto the product, fills blank
 * sort keys with fallbacks, then sends the product to the current list through
 * ShoppingOperations.addProductWithApi with SEARCH as the source. When the returned observable
 * emits, the sheet checks the list version and refetches its lists. The view is not held back for
 * that: it switches from search results to the list at once, clears the search field and reopens
 * the keyboard for the next entry.
 */
package com.weldevik.modules.shopping

import android.view.View
import com.weldevik.models.GenericAndFreeTextModel
import com.weldevik.models.GenericProductsModel
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetProductType
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource

internal suspend fun BottomSheetShoppingList.addFreeAndGenericTextItem(genericAndFreeTextObject: GenericAndFreeTextModel?, genericProductObject: GenericProductsModel) {
    if (genericAndFreeTextObject != null) {
        genericProductObject.categorySortKey = genericAndFreeTextObject.categorySortKey
        // freeTextItem is nullable, so its category id is set only when a free-text item is
        // attached.
        genericProductObject.freeTextItem?.freeTextMerchandiseCategoryId = genericAndFreeTextObject.merchandiseCategoryId
        genericProductObject.merchandiseCategoryId = genericAndFreeTextObject.merchandiseCategoryId
        genericProductObject.merchandiseCategoryCode = genericAndFreeTextObject.merchandiseCategoryCode
        genericProductObject.merchandiseCategoryName = genericAndFreeTextObject.merchandiseCategoryName

    }
    // A blank aisle key becomes a run of 'z' characters, which in plain string order sorts after
    // most lowercase keys.
    if (genericProductObject.aisleSortKey.isBlank()) {
        genericProductObject.aisleSortKey = "zzzzzzzzzz"
    }
    if (genericProductObject.categorySortKey.isBlank()) {
        genericProductObject.categorySortKey = "0"
    }
    genericProductObject.updateFreeText()
    // binding.lifecycleOwner is cast to BottomSheetShoppingList both here and for observe, so the
    // cast throws if the owner is any other type.
    ShoppingOperations.addProductWithApi(
        GetProductType.get(genericProductObject),
        genericProductObject,
        ProductSource.SEARCH,
        listId(),
        localActivityContext,
        binding.lifecycleOwner as BottomSheetShoppingList,
        shoppingViewModel,
        mainActivityInterface
    ).observe(binding.lifecycleOwner as BottomSheetShoppingList) {
        // Runs on each emission of the add result, after the view changes below have already been
        // made.
        checkShoppingListVersion()
        fetchShoppingLists()
    }

    binding.recycleViewSearchContainer.recycleViewVertical.visibility = View.GONE
    binding.recycleViewVerticalContainer.recycleViewVertical.visibility = View.VISIBLE
    // hide plus10
    if (ConfigurationOperations.whiteLabelConfig(localContext).companyId() == ConstantsValues.C_ID_TEN_BOX) {
        // The plus-ten checkout row is hidden only for the C_ID_TEN_BOX company id.
        binding.llPlusTenCheckout.visibility = View.GONE

    }

    binding.svMainSearchViewList.setText("")
    SoftKeyboard.showKeyboard(localContext, binding.svMainSearchViewList)
}
