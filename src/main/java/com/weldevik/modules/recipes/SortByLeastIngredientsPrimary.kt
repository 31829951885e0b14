/*
 * Orders recipes by ingredientCount ascending: a recipe with 3 ingredients sorts before one with
 * 8, and equal counts tie.
 */
package com.weldevik.modules.recipes

import com.weldevik.models.RecipesModel

internal object SortByLeastIngredientsPrimary : (RecipesModel, RecipesModel) -> Int {

    override fun invoke(recipesModel : RecipesModel, recipesModel2 : RecipesModel) : Int {
        return recipesModel.ingredientCount.compareTo(recipesModel2.ingredientCount)
    }
}
