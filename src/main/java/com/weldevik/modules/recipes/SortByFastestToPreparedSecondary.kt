/*
 * Compares recipes by prepTimeSeconds ascending, so shorter preparation comes first and equal
 * times return zero.
 */
package com.weldevik.modules.recipes

import com.weldevik.models.RecipesModel

internal object SortByFastestToPreparedSecondary : (RecipesModel, RecipesModel) -> Int {

    override fun invoke(recipesModel : RecipesModel, recipesModel2 : RecipesModel) : Int {
        return recipesModel.prepTimeSeconds.compareTo(recipesModel2.prepTimeSeconds)
    }
}
