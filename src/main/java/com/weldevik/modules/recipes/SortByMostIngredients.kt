/*
 * Compares its arguments in reverse to order by ingredientCount descending: 12 against 5 gives a
 * negative result, so 12 leads.
 */
package com.weldevik.modules.recipes

import com.weldevik.models.RecipesModel

import kotlin.jvm.functions.Function2

internal object SortByMostIngredients : Function2 <RecipesModel, RecipesModel, Int>{
    override fun invoke(recipesBean: RecipesModel, t1: RecipesModel): Int {
        return t1.ingredientCount.compareTo(recipesBean.ingredientCount)
    }
}
