/*
 * Holds one RecipesModel in a single shared instance reached through instance.
 */
package com.weldevik.modules.recipes

import com.weldevik.models.RecipesModel

class RecipeDetailData private constructor() {
    var recipesModel: RecipesModel? = null
    companion object {
        val instance = RecipeDetailData()
    }

}
