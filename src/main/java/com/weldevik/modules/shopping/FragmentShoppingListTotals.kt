/*
 * Reloads the current list's items from the DAO, then writes the formatted all-items and
 * completed-items totals into the shopping list footer on the main thread.
 */
package com.weldevik.modules.shopping

import com.weldevik.R
import com.weldevik.models.ShoppingItem
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.PriceCalculator
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The fetched items are stored in the Ref, so the caller can read the same list after this
 * returns.
 */
internal suspend fun FragmentShoppingList.loadTotals(shoppingItems: Ref.ObjectRef<List<ShoppingItem>>) {
    shoppingItems.element = shoppingViewModel.shoppingDAO.getAllShoppingItems(listId())
    // Only the view updates move to the main thread; the DAO read above runs on the caller's
    // dispatcher.
    withContext(Dispatchers.Main) {

        val df = DecimalFormat("0.00")
        val totalItems = PriceCalculator.getTotals(shoppingItems.element)
        val currency = ConfigurationOperations.whiteLabelConfig(requireActivity()).currency
        // Here the pair's second value is the completed total and its first is the all-items
        // total; 3.5 formats as 3.50, written right after the currency text with no space.
        val completedItemsTotal = String.format("%s%s", currency, df.format(totalItems.second))

        val allItemsTotal = String.format("%s%s", currency, df.format(totalItems.first))

        shoppingBinding.footerShoppingList.tvShoppingListFooterAll.text = String.format("%s %s", resources.getString(R.string.all_items), allItemsTotal)

        shoppingBinding.footerShoppingList.tvShoppingListFooterCompleted.text = String.format("%s %s", resources.getString(R.string.completed_items), completedItemsTotal)
    }
}
