/*
 * Robolectric tests drive the recipes feature as a guest or a member: the category strip, the
 * filter dialog and its tiles, search, a recipe's detail, adding ingredients to the shopping list,
 * and the favourite heart. Native graphics give views measured sizes. The helpers recipes, open,
 * rowOf and ingredientRow locate screens and rows. Results are read from what the list shows,
 * through titles, or from the server, through favouriteRecipes and Flow.serverItems. Waits go
 * through AppHost.runUntil because lists load and filters apply after the taps return.
 */
package com.weldevik.rewards

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.AppHost
import com.weldevik.Configuration
import com.weldevik.Flow
import com.weldevik.R
import com.weldevik.modules.MainActivity
import com.weldevik.modules.recipes.FavoriteRecipeFragment
import com.weldevik.modules.recipes.RecipeDetailFragment
import com.weldevik.modules.recipes.RecipeFilterByDialog
import com.weldevik.modules.recipes.RecipesFragment
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.WeldevikSearchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Recipes, reached by the drawer's "Recipes": categories, filter and search, a recipe, its ingredients, favourites. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecipeJobsTest {

    @After
    fun leave() {
        Flow.leave()
        // This resets the Configuration instance that the V4 test changes, after Flow.leave has
        // ended the session.
        Configuration.ourInstance = null
    }

    @Test
    fun theCategoryStripShowsTheTagsAndOneNarrowsTheList() {
        val recipes = recipes(Flow.guestMain())
        // The strip's RecyclerView sits inside the horizontal include, so it is looked up in two
        // steps.
        val strip = recipes.requireView().findViewById<View>(R.id.recycle_view_horizontal_layout_include)
            .findViewById<RecyclerView>(R.id.recycle_view_horizontal)
        var tiles = emptyList<Pair<View, List<String>>>()
        AppHost.runUntil(10_000L) {
            // While the strip is hidden, the test treats it as having no tiles, so the poll keeps
            // waiting.
            tiles = if (strip.isShown) Flow.rows(strip) else emptyList()
            tiles.any { it.second.any { text -> text.startsWith("Breakfast") } }
        }
        assertTrue("the category strip shows ${tiles.map { it.second }}", tiles.any { it.second.any { text -> text.startsWith("Breakfast") } } && tiles.any { it.second.any { text -> text.startsWith("Dinner") } })

        // Breakfast narrows the list to Apple Cheddar Toast, the only seed recipe in that
        // category.
        tiles.first { it.second.any { text -> text.startsWith("Breakfast") } }.first.findViewById<View>(R.id.cv_category_tile_view).performClick()
        assertEquals(listOf("Apple Cheddar Toast"), titles(recipes))
        // "All" shows every recipe again.
        Flow.rows(strip).first { it.second.any { text -> text.startsWith("All") } }.first.findViewById<View>(R.id.cv_category_tile_view).performClick()
        // Compared as a set because the order of the two recipes is not asserted.
        assertEquals(setOf("Spaghetti Marinara", "Apple Cheddar Toast"), titles(recipes).toSet())
    }

    @Test
    fun aFilterShowsItsTileAndNarrowsTheListAndASearchFindsByName() {
        val main = Flow.guestMain()
        val recipes = recipes(main)

        main.findViewById<View>(R.id.iv_main_toolbar_recipe_filter_menu).performClick()
        val filter = Flow.resumed<RecipeFilterByDialog>(main)
        // Its ranges have their headings, and Apply, Clear all and close can be seen.
        val labels = AppHost.texts(filter.requireView())
        assertTrue("the filter shows $labels", labels.containsAll(listOf("Prep Time", "Cook Time", "Calories", "Ingredients")))
        assertEquals("Apply", filter.requireView().findViewById<TextView>(R.id.tv_apply_filter).text.toString())
        assertEquals(listOf("Clear all"), AppHost.texts(filter.requireView().findViewById(R.id.ll_clear_all_filters)))
        // A positive width means the close button has been laid out with a real size.
        assertTrue(AppHost.runUntil(2_000L) { filter.requireView().findViewById<View>(R.id.ll_dismiss_btn).width > 0 })
        // A maximum of 6 prep minutes leaves only the Toast; the later minimum of 7 leaves only
        // Spaghetti. So the Toast's prep time is at most 6 and Spaghetti's at least 7.
        Flow.type(filter.requireView(), R.id.et_prep_time_mm_max, "6")
        Flow.click(filter.requireView(), R.id.ll_apply_filters)
        // The wait's result is not asserted; the assertEquals after it gives the clearer failure.
        AppHost.runUntil(5_000L) { titles(recipes) == listOf("Apple Cheddar Toast") }
        assertEquals(listOf("Apple Cheddar Toast"), titles(recipes))
        val tiles = AppHost.texts(recipes.requireView().findViewById(R.id.ll_filter_layout))
        assertTrue("the filter tiles show $tiles", tiles.any { it.contains("6 min prep time") })
        shot(recipes.requireView(), "recipes-filter")

        // Delete the filter by its tile; a minimum alone, its maximum left empty, narrows the list too.
        recipes.requireView().findViewById<View>(R.id.ll_delete_filter).performClick()
        AppHost.runUntil(5_000L) { titles(recipes).size == 2 }
        main.findViewById<View>(R.id.iv_main_toolbar_recipe_filter_menu).performClick()
        val byMinimum = Flow.resumed<RecipeFilterByDialog>(main)
        // Only the minimum is typed; the maximum stays empty.
        Flow.type(byMinimum.requireView(), R.id.et_prep_time_mm_min, "7")
        Flow.click(byMinimum.requireView(), R.id.ll_apply_filters)
        AppHost.runUntil(5_000L) { titles(recipes) == listOf("Spaghetti Marinara") }
        assertEquals(listOf("Spaghetti Marinara"), titles(recipes))

        // Delete that filter too, then search by name.
        recipes.requireView().findViewById<View>(R.id.ll_delete_filter).performClick()
        AppHost.runUntil(5_000L) { titles(recipes).size == 2 }
        // Only setText is called, with no search action, so the list has to follow the text
        // change.
        recipes.requireView().findViewById<WeldevikSearchView>(R.id.recipe_list_view_search_view).searchBox.setText("Spaghetti")
        AppHost.runUntil(5_000L) { titles(recipes) == listOf("Spaghetti Marinara") }
        assertEquals(listOf("Spaghetti Marinara"), titles(recipes))
    }

    /** The V4 menu (switched on in memory) reaches the recipes by the dashboard's link; its toolbar's filter and favourites open theirs. */
    @Test
    fun theV4ToolbarsFilterAndFavouritesOpenTheirs() {
        // Set before guestMain builds the main screen, so the V4 toolbar and dashboard are used.
        Configuration.getInstance()!!.getConfig()!!.isEnableV4Menu = true
        val main = Flow.guestMain()
        // findViewsWithText collects every view whose text contains "Recipes"; the first shown one
        // is tapped, since hidden views can match too.
        val links = ArrayList<View>().also { main.findViewById<View>(R.id.fl_app_bar_main).findViewsWithText(it, "Recipes", View.FIND_VIEWS_WITH_TEXT) }
        Flow.tap(links.first { it.isShown })
        Flow.textsOnceShowing(Flow.shown<RecipesFragment>(main), listOf("Spaghetti Marinara"))
        val toolbar = main.mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain
        Flow.tap(toolbar.ivMainToolbarRecipeFilterMenu)
        val filter = Flow.resumed<RecipeFilterByDialog>(main)
        assertTrue(AppHost.texts(filter.requireView()).containsAll(listOf("Prep Time", "Cook Time", "Calories", "Ingredients")))
        // dismissNow removes the dialog at once, so the favourites tap that follows does not land
        // on it.
        filter.dismissNow()
        Flow.tap(toolbar.ivMainToolbarRecipeFavMenu)
        Flow.shown<FavoriteRecipeFragment>(main)
    }

    @Test
    fun aRecipeShowsItsIngredientsDirectionsAndNutrition() {
        val main = Flow.guestMain()
        val detail = open(main, "Apple Cheddar Toast")

        // The apple line has no amount in front of it, unlike the bread and the cheese.
        val expected = listOf("Apple Cheddar Toast", "2 slices Whole wheat bread", "Gala apple", "2 oz Cheddar")
        val shown = Flow.textsOnceShowing(detail, expected)
        assertTrue("the recipe shows $shown", shown.containsAll(expected))
        shot(detail.requireView(), "recipe-detail")
    }

    @Test
    fun aChosenIngredientAndThenAllTheOthersGoOnTheList() {
        // A member is used because the shopping list is checked on the server.
        val main = Flow.member()
        val detail = open(main, "Apple Cheddar Toast")
        Flow.textsOnceShowing(detail, listOf("2 oz Cheddar"))

        ingredientRow(detail, "Gala apple").findViewById<View>(R.id.iv_ingredient_item).performClick()
        AppHost.runUntil(20_000L) { Flow.serverItems().isNotEmpty() }
        // The item goes on as free text holding the ingredient's name without its amount.
        assertEquals(listOf("Gala apple"), Flow.serverItems().map { it.freeTextItem?.freeText })

        detail.requireView().findViewById<View>(R.id.ingredients_tab_add_all_layout_include).performClick()
        val all = listOf("Whole wheat bread", "Gala apple", "Cheddar")
        var names = emptyList<String?>()
        AppHost.runUntil(20_000L) {
            names = Flow.serverItems().map { it.freeTextItem?.freeText }
            names.containsAll(all)
        }
        // Comparing sorted full lists fails if an item appears twice; for example, a second Gala
        // apple from add-all would make four names against three.
        assertEquals(all.sorted(), names.filterNotNull().sorted())
        // The list's rows take the ids the server gave the items, never 0.
        AppHost.run(2_000L)
        assertTrue(localIds().toString(), 0L !in localIds())
    }

    /** The ids of the list's rows in the app's database. */
    private fun localIds(): List<Long> = Flow.localItems().map { it.shoppingListItemId }.sorted()

    @Test
    fun aHeartTapFavouritesARecipeWhichTheFavouritesScreenShowsAndASecondTapUndoes() {
        val main = Flow.member()
        val recipes = recipes(main)
        heartOf(recipes, "Apple Cheddar Toast").performClick()
        // 6002 is the recipe id the server gives Apple Cheddar Toast here.
        AppHost.runUntil(20_000L) { favouriteRecipes() == listOf(6002L) }
        assertEquals(listOf(6002L), favouriteRecipes())

        main.findViewById<View>(R.id.iv_main_toolbar_recipe_fav_menu).performClick()
        val favourites = Flow.shown<FavoriteRecipeFragment>(main)
        val shown = Flow.textsOnceShowing(favourites, listOf("Apple Cheddar Toast"))
        shot(favourites.requireView(), "recipes-favourites")
        // Spaghetti must be absent, so the screen shows only favourites, not every recipe.
        assertTrue("the favourites show $shown", "Apple Cheddar Toast" in shown && "Spaghetti Marinara" !in shown)

        main.onBackPressedDispatcher.onBackPressed()
        // Back leads to the recipes list again; shown is called anew so the heart is taken from
        // the current view.
        val again = Flow.shown<RecipesFragment>(main)
        heartOf(again, "Apple Cheddar Toast").performClick()
        // The second tap must clear the server's watch list for this recipe.
        AppHost.runUntil(20_000L) { favouriteRecipes().isEmpty() }
        assertEquals(emptyList<Long>(), favouriteRecipes())
    }

    /** Opens the recipes from the drawer and waits for both seed recipes. */
    private fun recipes(main: MainActivity): RecipesFragment {
        Flow.drawer(main, "Recipes")
        val recipes = Flow.shown<RecipesFragment>(main)
        Flow.textsOnceShowing(recipes, listOf("Spaghetti Marinara", "Apple Cheddar Toast"))
        return recipes
    }

    /** Taps the recipe [name] in the list and returns its detail screen. */
    private fun open(main: MainActivity, name: String): RecipeDetailFragment {
        rowOf(recipes(main), name).findViewById<View>(R.id.card_main_recipe_row).performClick()
        // shown takes its fragment type from the declared return type.
        return Flow.shown(main)
    }

    /** The row of the detail's ingredient list that shows [text]. */
    private fun ingredientRow(detail: RecipeDetailFragment, text: String): View {
        val lists = ArrayList<RecyclerView>()
        fun walk(v: View) {
            // walk does not descend into a RecyclerView; its rows are read only through Flow.rows.
            if (v is RecyclerView) lists.add(v) else if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(detail.requireView())
        // first throws NoSuchElementException when no ingredient row shows text.
        return lists.flatMap { Flow.rows(it) }.first { text in it.second }.first
    }

    private fun list(recipes: RecipesFragment): RecyclerView =
        recipes.requireView().findViewById(R.id.recycle_view_vertical_layout_include)

    /** The recipe names the list shows. */
    private fun titles(recipes: RecipesFragment): List<String> {
        val list = list(recipes)
        // While the list is hidden, the result is empty, so the polls keep waiting instead of
        // reading stale rows.
        if (!list.isShown) return emptyList()
        // Only the two seed names are kept, so other texts in a row drop out and the result
        // follows the names' order on screen.
        return Flow.rows(list).flatMap { it.second }.filter { it in listOf("Spaghetti Marinara", "Apple Cheddar Toast") }
    }

    private fun rowOf(recipes: RecipesFragment, name: String): View =
        Flow.rows(list(recipes)).first { name in it.second }.first

    private fun heartOf(recipes: RecipesFragment, name: String): View = rowOf(recipes, name).findViewById(R.id.iv_fav_unfav_recipe)

    /** The recipe ids on the member's watch list on the server. */
    private fun favouriteRecipes(): List<Long> {
        val customer = AppPreferences.getCustomer()!!
        // The recipes endpoint is called synchronously through the user client with the browse
        // store id, so the result does not depend on the screen.
        val response = com.weldevik.network.WeldevikClients.userClient.create(com.weldevik.network.ApiCalls.Recipes::class.java)
            .getRecipes(customer.browseStoreId.toString(), "").execute().body()!!
        // An entry counts as a favourite only when watchListItemId is present and not JSON null.
        return response.data!!.getAsJsonArray("recipeList").map { it.asJsonObject }
            .filter { it["watchListItemId"]?.isJsonNull == false }.map { it["recipeId"].asLong }
    }
}
