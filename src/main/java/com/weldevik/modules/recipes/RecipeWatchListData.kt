/*
 * One process-wide holder for a single recipe, null until some caller sets it.
 */
package com.weldevik.modules.recipes

import com.weldevik.models.RecipesModel

class RecipeWatchListData private constructor() {

    companion object {

        val instance: RecipeWatchListData = RecipeWatchListData()
    }

    var recipeBean: RecipesModel? = null

}
