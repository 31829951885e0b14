/*
 * Compares recipes by calories ascending, so lighter recipes come first and equal values return
 * zero.
 */
package com.weldevik.modules.recipes

import com.weldevik.models.RecipesModel

internal object SortByLeastCaloriesSecondary : (RecipesModel, RecipesModel) -> Int {

    override fun invoke(recipesModel : RecipesModel, recipesModel2 : RecipesModel) : Int {
        return recipesModel.calories.compareTo(recipesModel2.calories)
    }
}
