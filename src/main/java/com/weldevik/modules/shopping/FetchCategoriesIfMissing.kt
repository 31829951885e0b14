/*
 * Requests the category list for the sheet's browsed store through a StoresViewModel, but only
 * when categories are missing.
 */
package com.weldevik.modules.shopping

import androidx.lifecycle.ViewModelProvider
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.models.CategoryModel

internal fun fetchCategoriesIfMissing(
    categoryList: List<CategoryModel>?,
    sheet: BottomSheetShoppingList
) {
    // A null or empty list counts as missing, and with the network off nothing is requested.
    if ((categoryList == null || categoryList.size <= 0) && sheet.networkOn()) {
        ViewModelProvider(
            sheet.binding.lifecycleOwner as BottomSheetShoppingList, StoresViewModel.Factory(
                sheet.localActivityContext
                    .application
            )
        )[StoresViewModel::class.java]
            .apply {
                getCategoryListVMProcess(sheet.browseStoreId, sheet.requireContext())
            }
    }
}
