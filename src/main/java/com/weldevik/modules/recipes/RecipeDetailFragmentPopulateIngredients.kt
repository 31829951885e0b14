package com.weldevik.modules.recipes

import com.weldevik.models.IngredientsModel
import com.weldevik.validation.FieldValidator

// Copies every ingredient that has a name into [ingredients], flagging whether it is already on the customer's active shopping list
fun ArrayList<IngredientsModel>.populateIngredients(frag: RecipeDetailFragment,ingredients:ArrayList<IngredientsModel>) {
    for (ingredient in this) {
        if (!ingredient.name.isNullOrEmpty()) {

            // The lookup uses the name with special characters stripped, so an ingredient matches
            // a list item whose stored name differs only by those characters.
            let { FieldValidator.removeSpecialChars(ingredient.name ?: "") }.also {
                val addedIngredient = frag.shoppingViewModel.shoppingDAO.getShoppingItemByName(
                        frag.customerObj.activeShoppingListId,
                        it
                )
                // Overwrites any earlier flag, so a stale true becomes false once the item leaves
                // the active list.
                ingredient.isAdded = addedIngredient != null
            }

            ingredients.add(ingredient)
        }
    }
}
