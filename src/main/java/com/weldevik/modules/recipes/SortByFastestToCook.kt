/*
 * Comparator that orders recipes by cookTimeSeconds ascending; a negative result means the first
 * recipe cooks faster.
 */
package com.weldevik.modules.recipes

import com.weldevik.models.RecipesModel

import kotlin.jvm.functions.Function2

internal object SortByFastestToCook : Function2 <RecipesModel, RecipesModel, Int> {
    override fun invoke(recipesBean: RecipesModel, t1: RecipesModel): Int {
        return recipesBean.cookTimeSeconds.compareTo(t1.cookTimeSeconds)
    }
}
