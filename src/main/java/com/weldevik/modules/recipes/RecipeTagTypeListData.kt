/*
 * One process-wide holder for the recipe tag type list, which stays null until assigned.
 */
package com.weldevik.modules.recipes

import com.weldevik.models.RecipeTagTypeModel

class RecipeTagTypeListData private constructor() {

    companion object {

        val instance: RecipeTagTypeListData = RecipeTagTypeListData()
    }

    var recipeTagTypeListData: ArrayList<RecipeTagTypeModel>? = null

}
