/*
 * Orders recipes by cookTimeSeconds ascending: a 300-second recipe sorts before a 900-second one,
 * and equal times tie.
 */
package com.weldevik.modules.recipes

import com.weldevik.models.RecipesModel

internal object SortByFastestToCookPrimary : (RecipesModel, RecipesModel) -> Int {

    override fun invoke(recipesModel : RecipesModel, recipesModel2 : RecipesModel) : Int {
        return recipesModel.cookTimeSeconds.compareTo(recipesModel2.cookTimeSeconds)
    }
}
