/*
 * Comparator that orders recipes by prepTimeSeconds ascending, so the recipe with the shorter
 * preparation time comes first.
 */
package com.weldevik.modules.recipes

import com.weldevik.models.RecipesModel

import kotlin.jvm.functions.Function2

internal object SortByFastestToPrepared : Function2 <RecipesModel, RecipesModel, Int> {
    override fun invoke(recipesBean: RecipesModel, t1: RecipesModel): Int {
        return recipesBean.prepTimeSeconds.compareTo(t1.prepTimeSeconds)
    }
}
