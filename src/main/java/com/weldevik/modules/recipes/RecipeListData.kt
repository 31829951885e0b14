/*
 * One process-wide holder for a recipe list, null until some caller assigns it.
 */
package com.weldevik.modules.recipes

import com.weldevik.models.RecipesModel

class RecipeListData private constructor() {

    companion object {

        val instance: RecipeListData = RecipeListData()
    }

    var recipeListData: ArrayList<RecipesModel>? = null

}
