/*
 * Loads the list's shopping items, then on the main thread fills in the footer totals, picks
 * between the normal list and the search results, and refreshes the item count and badge. The DAO
 * read runs in the caller's coroutine context; only the view updates are moved to
 * Dispatchers.Main. PriceCalculator.getTotals returns a pair whose first value is shown as the
 * all-items total and whose second is shown as the completed total.
 */
package com.weldevik.modules.shopping

import android.view.View
import com.weldevik.R
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.PriceCalculator
import com.weldevik.variable.ConstantsValues
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun populateTotals(list: BottomSheetShoppingList) {
    // This read happens before the switch to Main, so it is not on the main thread unless the
    // caller is.
    val shoppingItems = list.shoppingViewModel.shoppingDAO.getAllShoppingItems(list.listId())

    withContext(Dispatchers.Main) {
        if (shoppingItems.isNotEmpty()) {
            // The "0.00" pattern always gives two decimals, so 3.5 becomes "3.50", and a currency
            // of "$" then gives "$3.50".
            val format = DecimalFormat("0.00")
            val totals = PriceCalculator.getTotals(shoppingItems)
            val currency =
                ConfigurationOperations.whiteLabelConfig(list.localActivityContext).currency

            val completedTotal = String.format("%s%s", currency, format.format(totals.second))
            val allItemsTotal = String.format("%s%s", currency, format.format(totals.first))

            list.binding.vFourFooterContainer.tvAllItems.text =
                String.format("%s: %s", list.localContext.resources.getString(R.string.all_items_total), allItemsTotal)
            list.binding.vFourFooterContainer.tvCompletedItems.text =
                String.format("%s: %s", list.localContext.resources.getString(R.string.completed_total), completedTotal)

            // A null or blank search query shows the full list and footer and hides the search
            // results; any text shows the search results and hides the other two.
            if (list.binding.svMainSearchViewList.text.isNullOrBlank()) {
                list.binding.recycleViewSearchContainer.recycleViewVertical.visibility = View.GONE
                list.binding.vFourFooterContainer.llListFooterMain.visibility = View.VISIBLE
                list.binding.recycleViewVerticalContainer.recycleViewVertical.visibility =
                    View.VISIBLE

                // The checkout bar stays hidden for this white-label company
                if (ConfigurationOperations.whiteLabelConfig(list.localContext)
                        .companyId() == ConstantsValues.C_ID_TEN_BOX
                ) {
                    list.binding.llPlusTenCheckout.visibility = View.GONE
                }
            } else {
                list.binding.vFourFooterContainer.llListFooterMain.visibility = View.GONE
                list.binding.recycleViewVerticalContainer.recycleViewVertical.visibility =
                    View.GONE
                list.binding.recycleViewSearchContainer.recycleViewVertical.visibility =
                    View.VISIBLE

                // This repeats the other branch's check, so the checkout bar is hidden for that
                // company whether or not a search is active.
                if (ConfigurationOperations.whiteLabelConfig(list.localContext)
                        .companyId() == ConstantsValues.C_ID_TEN_BOX
                ) {
                    list.binding.llPlusTenCheckout.visibility = View.GONE
                }
            }
        } else {
            // With no items, the footer and main list are hidden, but the search list keeps
            // whatever visibility it already had.
            list.binding.vFourFooterContainer.llListFooterMain.visibility = View.GONE
            list.binding.recycleViewVerticalContainer.recycleViewVertical.visibility = View.GONE
        }

        // The count comes from totalItemsCount, which updateShoppingList sets, rather than from
        // the items loaded above. It runs whether or not the list is empty.
        val itemCountText = "(${list.totalItemsCount}) "
        list.binding.tvTotalItems.text = itemCountText

        list.mainActivityInterface.updateCountOnShoppingListBadge(list.totalItemsCount, true)
    }
}
