/*
 * Compares the second recipe's ingredientCount to the first's, giving descending order, and equal
 * counts return zero.
 */
package com.weldevik.modules.recipes

import com.weldevik.models.RecipesModel

internal object SortByMostIngredientsSecondary : (RecipesModel, RecipesModel) -> Int {

    override fun invoke(recipesModel : RecipesModel, recipesModel2 : RecipesModel) : Int {
        return recipesModel2.ingredientCount.compareTo(recipesModel.ingredientCount)
    }
}
