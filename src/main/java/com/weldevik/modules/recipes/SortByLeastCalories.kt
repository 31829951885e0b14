/*
 * Comparator that orders recipes by calories ascending, e.g. 250 against 400 gives a negative
 * result and puts 250 first.
 */
package com.weldevik.modules.recipes

import com.weldevik.models.RecipesModel

import kotlin.jvm.functions.Function2

internal object SortByLeastCalories : Function2 <RecipesModel, RecipesModel, Int> {
    override fun invoke(recipesBean: RecipesModel, t1: RecipesModel): Int {
        return recipesBean.calories.compareTo(t1.calories)
    }
}
