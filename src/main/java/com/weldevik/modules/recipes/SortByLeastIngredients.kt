/*
 * Comparator that orders recipes by ingredientCount ascending, so recipes that need fewer
 * ingredients come first when sorted.
 */
package com.weldevik.modules.recipes

import com.weldevik.models.RecipesModel

import kotlin.jvm.functions.Function2

internal object SortByLeastIngredients : Function2 <RecipesModel, RecipesModel, Int>
{
    override fun invoke(recipesBean: RecipesModel, t1: RecipesModel): Int {
        return recipesBean.ingredientCount.compareTo(t1.ingredientCount)
    }
}
