package com.weldevik.dashboard

import com.weldevik.Flow
import com.weldevik.modules.recipes.RecipeDetailFragment
import com.weldevik.modules.recipes.RecipesFragment
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Recipes, reached by their push keys as a notification opens the app. */
@RunWith(RobolectricTestRunner::class)
class RecipesTest {

    @Test
    fun theRecipesPushShowsTheServersRecipes() {
        val main = Flow.guestMain(payload = """{"loc-key":"recipes"}""")

        val recipes = Flow.shown<RecipesFragment>(main)
        assertNotNull("no recipes", recipes)
        // The category chips are left out: they show only when the tag types answer before the
        // recipe list (RecipesFragment.recipeListFetched reads them as they stand then).
        val expected = listOf("Spaghetti Marinara", "A quick classic pasta dinner", "2 ingredients")
        val shown = Flow.textsOnceShowing(recipes!!, expected)
        assertTrue("the recipes show $shown", shown.containsAll(expected))
    }

    @Test
    fun theRecipeDetailPushShowsThatRecipesIngredients() {
        val main = Flow.guestMain(payload = """{"loc-key":"BZIALERT15","recipeid":"6002"}""")

        val detail = Flow.shown<RecipeDetailFragment>(main)
        assertNotNull("no recipe detail", detail)
        val expected = listOf("Apple Cheddar Toast", "2 slices Whole wheat bread", "2 oz Cheddar")
        val shown = Flow.textsOnceShowing(detail!!, expected)
        assertTrue("the recipe detail shows $shown", shown.containsAll(expected))
    }

    @After
    fun leave() = Flow.leave()
}
