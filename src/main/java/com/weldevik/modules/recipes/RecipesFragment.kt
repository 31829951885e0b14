/*
 * Shows the recipe list screen: a vertical list of recipes, a horizontal strip of recipe
 * categories above it, a sort-by label and a row of removable filter tiles. Recipes and categories
 * are fetched through RecipesViewModel and kept in the shared holders RecipeListData and
 * RecipeTagTypeListData. Later loads rebuild from those holders instead of fetching again. The
 * chosen sort is saved in AppPreferences under "recipe_sort_order" as a SortOrder ordinal. The
 * filter ranges live in the selected* fields, and their tile labels live in the companion
 * filterStringList. Category taps, search text, sort choices and filter changes all end in one of
 * the loadRecipes overloads, each of which builds a new RecipesAdapter on the vertical
 * RecyclerView, so the adapter fields always point at whatever was built last.
 */
package com.weldevik.modules.recipes

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.apicaller.RecipesViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.databinding.FragmentRecipesBinding
import com.weldevik.logger.Logger
import com.weldevik.models.CustomerModel
import com.weldevik.models.RecipeTagTypeModel
import com.weldevik.models.RecipesModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Locale

/**
 * Implements the callbacks for list rows, category tiles, view clicks, the search view and the
 * filter dialog. The adapters, the host's toolbar, the search box and RecipeFilterByDialog all
 * report back into this one class.
 */
class RecipesFragment : WeldevikFragment(), RecipesAdapter.RecipeListClickListener, RecipesCategoryAdapter.RecipeCategoryClickListener,
    View.OnClickListener, WeldevikSearchView.OnSearchQueryListener, DialogDismiss {

    /**
     * Assigned in onCreateView. Because it is lateinit, any method that touches the views before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var recipeBinding: FragmentRecipesBinding
    /**
     * Replaced by a new instance each time a loadRecipesCategories overload shows a non-empty
     * strip, so calls through it always reach the strip currently on screen.
     */
    private var recipesCategoryAdapter: RecipesCategoryAdapter? = null
    /**
     * Most reload paths assign a new RecipesAdapter here rather than updating the old one. Its
     * filteredList size is the gate that every sortBy method and the category tap handler check
     * first.
     */
    private var recipesAdapter: RecipesAdapter? = null
    /**
     * Read from preferences in initViews. Its browseStoreId, loyaltyNumber and
     * activeShoppingListId are sent, converted to text, with every request this screen makes.
     */
    private var customerObj: CustomerModel? = null
    /**
     * Whole-list bounds for each filterable attribute, computed by the find* scans after a
     * successful fetch. They are passed to the filter dialog in a bundle, and deleteAllFilters and
     * deleteFilter copy them back into the selected* ranges.
     */
    private var caloriesMax: Long = 0
    private var caloriesMin: Long = 0
    private var ingredientsMax: Long = 0
    private var ingredientsMin: Long = 0
    private var cookTimeMax: Long = 0
    private var cookTimeMin: Long = 0
    private var prepTimeMax: Long = 0
    private var prepTimeMin: Long = 0
    /**
     * Name of the last tapped category tile. It stays null until the first tap, and loadSortedList
     * treats null the same as "All".
     */
    private var selectedCategory: String? = null
    /**
     * Used in afterTextChanged to highlight the previously chosen tile again after the strip is
     * rebuilt.
     */
    private var selectedCatgegoryId: Long = 0
    /**
     * Result of the most recent range-filter pass, and reset to a new list at the start of each
     * pass. loadRecipes(category) starts from it instead of the full stored list whenever it is
     * non-empty.
     */
    private var filterByMainRecipeList: ArrayList<RecipesModel>? = null
    /**
     * Recipes matching the current search keyword, as reported by the category adapter. It is the
     * base list for filtering and for the "All" category while a search is active, and it is
     * nulled when the search box is emptied.
     */
    private var categoryRecipeListBySearch: ArrayList<RecipesModel>? = null
    /**
     * Set to the recipe adapter's filtered list when a search of three or more characters runs,
     * and nulled when the search text becomes empty.
     */
    private var searchKeywordRecipeList: ArrayList<RecipesModel>? = null
    /**
     * True while a search of three or more characters is active. getRecipeByCategory then takes
     * its search-aware branch.
     */
    private var categorySearchType: Boolean = false

    /**
     * Both contexts are the same object, taken from onAttach.
     */
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * The host activity is cast to this type in onAttach, so a host that does not implement it
     * throws ClassCastException there. The loader and toolbar calls use !! on this field.
     */
    private var mainActivityInterface: MainActivityInterface? = null
    private val simpleName = RecipesFragment::class.java.simpleName
    /**
     * Held per fragment instance. A new instance fetches again, while a view recreated on the same
     * instance reuses the stored lists. The flag is cleared only after a fetch starts with the
     * network on, so a first load made offline tries again on the next view creation.
     */
    private var isLoadFirstTime = true


    /**
     * Companion values outlive any single fragment instance and can be reached without a reference
     * to one. recipeInstance always holds the fragment whose initViews ran most recently.
     */
    companion object {
        var recipeInstance: RecipesFragment? = null
        var favRecipeList: ArrayList<RecipesModel>? = null
        var favRecipeListCategory: ArrayList<RecipeTagTypeModel>? = null

        /**
         * Each entry is the label of one filter tile. A non-empty list switches every load path
         * into range filtering. deleteFilter decides which range to reset by looking for "cal",
         * "ingredients", "cook time" or "prep time" inside the label. initViews clears the list on
         * each view creation.
         */
        var filterStringList: ArrayList<String> = ArrayList()
        /**
         * Read and reset only in onDialogDismissed, where it must be true, together with updated,
         * for all filters to be wiped.
         */
        var isClearFilterClicked = false
        /**
         * While true, the filter toolbar button does nothing. This class only ever sets it to
         * true.
         */
        var isFilterOpen = false
    }

    /**
     * Linear scan seeded with the first recipe's calories that keeps the largest value. For
     * example, calories 300, 120 and 540 give 540. caloriesMax is written only when the stored
     * list is non-null and non-empty.
     */
    private fun findCaloriesMax() {
        val list = RecipeListData.instance.recipeListData
        var cal = if (list != null && list[0] != null) list[0].calories else 0L
        if (list != null && list.size > 0) {
            for (i in list.indices) {
                if (list[i].calories > cal) {
                    cal = list[i].calories
                }
            }
            caloriesMax = cal
        }
    }

    /**
     * Same seeded scan as findCaloriesMax, keeping the smallest value. For example, calories 300,
     * 120 and 540 give 120.
     */
    private fun findCaloriesMin() {
        val list = RecipeListData.instance.recipeListData
        var cal = if (list != null && list[0] != null) list[0].calories else 0L
        if (list != null && list.size > 0) {
            for (i in list.indices) {
                if (list[i].calories < cal) {
                    cal = list[i].calories
                }
            }
            caloriesMin = cal
        }
    }

    /**
     * Largest ingredientCount over the stored list, found by the same seeded scan. For example,
     * counts 7, 3 and 5 give 7.
     */
    private fun findIngredientsMax() {
        val list = RecipeListData.instance.recipeListData
        var ing = if (list != null && list[0] != null) list[0].ingredientCount else 0L
        if (list != null && list.size > 0) {
            for (i in list.indices) {
                if (list[i].ingredientCount > ing) {
                    ing = list[i].ingredientCount
                }
            }
            ingredientsMax = ing
        }
    }

    /**
     * Smallest ingredientCount over the stored list. For example, counts 7, 3 and 5 give 3.
     */
    private fun findIngredientsMin() {
        val list = RecipeListData.instance.recipeListData
        var ing = if (list != null && list[0] != null) list[0].ingredientCount else 0L
        if (list != null && list.size > 0) {
            for (i in list.indices) {
                if (list[i].ingredientCount < ing) {
                    ing = list[i].ingredientCount
                }
            }
            ingredientsMin = ing
        }
    }

    /**
     * Smallest cookTimeSeconds over the stored list. Recipes whose time is 0 count here, so they
     * can pull the minimum down to 0.
     */
    private fun findCookTimeMin() {
        val list = RecipeListData.instance.recipeListData
        var cook = if (list != null && list[0] != null) list[0].cookTimeSeconds else 0L
        if (list != null && list.size > 0) {
            for (i in list.indices) {
                if (list[i].cookTimeSeconds < cook) {
                    cook = list[i].cookTimeSeconds
                }
            }
            cookTimeMin = cook
        }
    }

    /**
     * Largest cookTimeSeconds over the stored list, found by the same seeded scan.
     */
    private fun findCookTimeMax() {
        val list = RecipeListData.instance.recipeListData
        var cook = if (list != null && list[0] != null) list[0].cookTimeSeconds else 0L
        if (list != null && list.size > 0) {
            for (i in list.indices) {
                if (list[i].cookTimeSeconds > cook) {
                    cook = list[i].cookTimeSeconds
                }
            }
            cookTimeMax = cook
        }
    }

    /**
     * Smallest prepTimeSeconds over the stored list. A recipe with 0 seconds makes the minimum 0.
     */
    private fun findPrepTimeMin() {
        val list = RecipeListData.instance.recipeListData
        var prep = if (list != null && list[0] != null) list[0].prepTimeSeconds else 0L
        if (list != null && list.size > 0) {
            for (i in list.indices) {
                if (list[i].prepTimeSeconds < prep) {
                    prep = list[i].prepTimeSeconds
                }
            }
            prepTimeMin = prep
        }
    }

    /**
     * Largest prepTimeSeconds over the stored list.
     */
    private fun findPrepTimeMax() {
        val list = RecipeListData.instance.recipeListData
        var prep = if (list != null && list[0] != null) list[0].prepTimeSeconds else 0L
        if (list != null && list.size > 0) {
            for (i in list.indices) {
                if (list[i].prepTimeSeconds > prep) {
                    prep = list[i].prepTimeSeconds
                }
            }
            prepTimeMax = prep
        }
    }

    /**
     * The active filter range for each attribute, with both ends inclusive. While filterStringList
     * is non-empty, a recipe is shown only if all four attributes fall inside their ranges. The
     * fields start at 0, so until they are set, only recipes whose four values are all 0 pass.
     * They are public vars, so code holding this fragment can write them directly.
     */
    var selectedCaloriesMax: Long = 0
    var selectedCaloriesMin: Long = 0
    var selectedIngredientsMax: Long = 0
    var selectedIngredientsMin: Long = 0
    var selectedCookTimeMax: Long = 0
    var selectedCookTimeMin: Long = 0
    var selectedPrepTimeMax: Long = 0
    var selectedPrepTimeMin: Long = 0


    /**
     * Rebuilds the tile row from filterStringList, then reloads the list through
     * loadRecipesByFilterAndSort. That reload happens even when there are no tiles, in which case
     * it takes the unfiltered branch.
     */
    fun applyFiltersTile() {
        val mLlFilterLayout = recipeBinding.llFilterLayout
        // Clears the old tiles first so that repeated calls do not stack duplicates.
        mLlFilterLayout.removeAllViews()
        if (filterStringList.size > 0) {
            recipeBinding.hrFilterScroll.visibility = View.VISIBLE
            recipeBinding.llEmptyFilters.visibility = View.GONE
            for (filterStr: String in filterStringList) {
                // A new inflater is fetched for every label. Each tile is inflated with no parent,
                // so its layout params are set by hand just below.
                val inflater = localContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val viewOne: View = inflater.inflate(R.layout.filter_by_attribute_layout, null)
                val tvFiterName = viewOne.findViewById<AppCompatTextView>(R.id.tv_filter_range)
                val llDeleteFilterBtn = viewOne.findViewById<LinearLayout>(R.id.ll_delete_filter)
                val llFilterTile = viewOne.findViewById<LinearLayout>(R.id.ll_filter_tile)
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // These margins are raw pixels, not dp, so the gap changes with screen density.
                layoutParams.setMargins(16, 0, 16, 0)
                viewOne.layoutParams = layoutParams
                // Each lambda captures its own label, so a tile's delete button removes exactly
                // that tile's filter.
                llDeleteFilterBtn.setOnClickListener {
                    deleteFilter(filterStr)
                }
                tvFiterName.text = filterStr
                // Adds the view with id ll_filter_tile, looked up inside the freshly inflated
                // layout.
                mLlFilterLayout.addView(llFilterTile)
            }
        } else {
            // An empty list hides the scroller and shows the empty-filters placeholder instead.
            recipeBinding.hrFilterScroll.visibility = View.GONE
            recipeBinding.llEmptyFilters.visibility = View.VISIBLE
        }
        loadRecipesByFilterAndSort()
    }

    /**
     * Wipes every tile label and saved filter key, and widens each selected range back to the
     * whole-list bounds. It does not touch the views; onDialogDismissed follows it with
     * applyFiltersTile.
     */
    private fun deleteAllFilters() {
        filterStringList.clear()
        clearFilterPreferences()
        selectedCaloriesMin = caloriesMin
        selectedCaloriesMax = caloriesMax
        selectedIngredientsMin = ingredientsMin
        selectedIngredientsMax = ingredientsMax
        selectedCookTimeMin = cookTimeMin
        selectedCookTimeMax = cookTimeMax
        selectedPrepTimeMin = prepTimeMin
        selectedPrepTimeMax = prepTimeMax
    }

    /**
     * Finds the first label equal to filterStr, ignoring case. The keyword checks that follow are
     * case-sensitive substring tests, and more than one can fire for a single label. For example,
     * "200 - 450 cal" resets only the calorie range and clears KEY_CALORIE_MIN and
     * KEY_CALORIE_MAX.
     */
    private fun deleteFilter(filterStr: String) {
        val count: Int = filterStringList.count()
        var pos = -1
        for (i in 0 until count) {
            if (filterStr.equals(filterStringList[i], true)) {
                pos = i
                break
            }
        }
        // When no label matches, nothing is reset and the list is not reloaded.
        if (pos != -1) {
            if ((filterStringList[pos]).contains("cal")) {
                selectedCaloriesMin = caloriesMin
                selectedCaloriesMax = caloriesMax
                AppPreferences.clear("KEY_CALORIE_MIN")
                AppPreferences.clear("KEY_CALORIE_MAX")
            }
            if ((filterStringList[pos]).contains("ingredients")) {
                selectedIngredientsMin = ingredientsMin
                selectedIngredientsMax = ingredientsMax
                AppPreferences.clear("KEY_INGREDIENTS_MIN")
                AppPreferences.clear("KEY_INGREDIENTS_MAX")
            }
            if ((filterStringList[pos]).contains("cook time")) {
                selectedCookTimeMin = cookTimeMin
                selectedCookTimeMax = cookTimeMax
                // Cook and prep time ranges are saved as separate hour and minute keys for each
                // end, so four keys are cleared.
                AppPreferences.clear("KEY_COOK_HH_MIN")
                AppPreferences.clear("KEY_COOK_MM_MIN")
                AppPreferences.clear("KEY_COOK_HH_MAX")
                AppPreferences.clear("KEY_COOK_MM_MAX")
            }
            if ((filterStringList[pos]).contains("prep time")) {
                selectedPrepTimeMin = prepTimeMin
                selectedPrepTimeMax = prepTimeMax
                AppPreferences.clear("KEY_PREP_HH_MIN")
                AppPreferences.clear("KEY_PREP_MM_MIN")
                AppPreferences.clear("KEY_PREP_HH_MAX")
                AppPreferences.clear("KEY_PREP_MM_MAX")
            }
            // The label is removed before the redraw, so the rebuilt tile row and the reloaded
            // list no longer include it.
            filterStringList.removeAt(pos)
            applyFiltersTile()
        }
    }

    /**
     * Clears all twelve saved filter keys: two for calories, two for ingredients, and four
     * hour/minute keys each for prep and cook time.
     */
    private fun clearFilterPreferences() {
        AppPreferences.clear("KEY_CALORIE_MIN")
        AppPreferences.clear("KEY_CALORIE_MAX")
        AppPreferences.clear("KEY_INGREDIENTS_MIN")
        AppPreferences.clear("KEY_INGREDIENTS_MAX")
        AppPreferences.clear("KEY_PREP_HH_MIN")
        AppPreferences.clear("KEY_PREP_MM_MIN")
        AppPreferences.clear("KEY_PREP_HH_MAX")
        AppPreferences.clear("KEY_PREP_MM_MAX")
        AppPreferences.clear("KEY_COOK_HH_MIN")
        AppPreferences.clear("KEY_COOK_MM_MIN")
        AppPreferences.clear("KEY_COOK_HH_MAX")
        AppPreferences.clear("KEY_COOK_MM_MAX")
    }

    /**
     * Turns the saved sort ordinal into the label shown on the sort-by text. -1, meaning nothing
     * saved, and any other unknown value fall back to least ingredients, as getSortOrderFromPref
     * does. The branches assume 0 to 4 mean least ingredients, most ingredients, fastest to cook,
     * fastest to prepare and least calories, so SortOrder's ordinals must follow that order for
     * the saved value and the label to agree.
     */
    private fun setSortOrderFromPref() {
        var SORTBY_TITLE: String?
        val sortOrder: Int = AppPreferences.get("recipe_sort_order", -1)
        when (sortOrder) {
            0 -> SORTBY_TITLE = localContext.resources.getString(R.string.least_ingredients)
            1 -> SORTBY_TITLE = localContext.resources.getString(R.string.most_ingredients)
            2 -> SORTBY_TITLE = localContext.resources.getString(R.string.fastest_to_cook)
            3 -> SORTBY_TITLE = localContext.resources.getString(R.string.fastest_to_prepare)
            4 -> SORTBY_TITLE = localContext.resources.getString(R.string.least_calories)
            else -> SORTBY_TITLE = localContext.resources.getString(R.string.least_ingredients)
        }
        setSortByTitle(SORTBY_TITLE)
    }

    /**
     * Joins the prefix and title with no separator, so any spacing has to be part of sort_by_label
     * itself.
     */
    private fun setSortByTitle(SORTBY_TITLE: String?) {
        recipeBinding.tvSortBy.text = String.format(
            "%s%s",
            localContext.resources.getString(R.string.sort_by_label),
            SORTBY_TITLE
        )
    }

    /**
     * Used by the popup menu. It shows the chosen item's title, then re-sorts, but only once a
     * recipe list has been stored.
     */
    private fun setSortByTitle(item: MenuItem) {
        recipeBinding.tvSortBy.text = String.format(
            "%s%s",
            localContext.resources.getString(R.string.sort_by_label),
            item.title
        )
        if (RecipeListData.instance.recipeListData != null)
            sortingList(item)
    }

    /**
     * Picks the sort by comparing the item title with the string resources, ignoring case. With
     * any filter active, it reruns the filter path instead; that path sorts by the saved ordinal,
     * which the popup listener has already written before this runs.
     */
    private fun sortingList(item: MenuItem) {
        val sortText = item.title.toString()
        if (sortText.equals(localContext.resources.getString(R.string.least_ingredients), true)) {
            if (filterStringList.size > 0)
               loadRecipesByFilterAndSort()
            else
                sortByLeastIngredients()
        } else if (sortText.equals(localContext.resources.getString(R.string.most_ingredients), true)) {
            if (filterStringList.size > 0)
                loadRecipesByFilterAndSort()
            else
                sortByMostIngredients()
        } else if (sortText.equals(localContext.resources.getString(R.string.fastest_to_cook), true)) {
            if (filterStringList.size > 0)
                loadRecipesByFilterAndSort()
            else
                sortByFastestToCook()
        } else if (sortText.equals(localContext.resources.getString(R.string.fastest_to_prepare), true)) {
            if (filterStringList.size > 0)
                loadRecipesByFilterAndSort()
            else
                sortByFastestToPrepared()
        } else if (sortText.equals(localContext.resources.getString(R.string.least_calories), true)) {
            if (filterStringList.size > 0)
                loadRecipesByFilterAndSort()
            else
                sortByLeastCalories()
        } else {
            // A title matching none of the five labels only logs and leaves the list unchanged.
            Logger.d(simpleName, "Else")
        }
    }

    /**
     * init recipe views
     */
    private fun initViews() {
        // Publishes this instance through the companion so it can be reached without a reference.
        recipeInstance = this
        // Preferences must be initialized before any of the reads below.
        AppPreferences.initialize(localContext)
        AppPreferences.save("isShowRecipeNewIcon", true)
        customerObj = AppPreferences.getCustomer()
        // Both lists, the tile scroller, the filter bar and the progress view start hidden until
        // data arrives.
        recipeBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.visibility = View.GONE
        recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
        recipeBinding.hrFilterScroll.visibility = View.GONE
        recipeBinding.llEmptyFilters.visibility = View.VISIBLE
        recipeBinding.llFilter.visibility = View.GONE
        recipeBinding.rlProgress.visibility = View.GONE
        recipeBinding.recipeListViewSearchView.setOnQueryTextListener(this)
        // For example, "Search in" and "Recipes" become "search in recipes" in the default locale.
        val recipeStr = String.format(
            "%s %s",
            localContext.resources.getString(R.string.search_in),
            localContext.resources.getString(R.string.recipes)
        ).lowercase(Locale.getDefault())
        recipeBinding.recipeListViewSearchView.setHint(recipeStr)
        recipeBinding.globalBasicErrorText.text = localContext.resources.getString(R.string.no_recipes_found)
        recipeBinding.globalBasicErrorText.visibility = View.GONE

        // Favourite lists are replaced with empty ones on every view creation.
        favRecipeList = ArrayList()
        favRecipeListCategory = ArrayList()

        // Tile labels start empty on every view creation, while the selected* range fields keep
        // their values.
        filterStringList.clear()

        // The first creation fetches from the network. Later creations rebuild from the shared
        // holders without fetching.
        if (isLoadFirstTime) {
            if (networkOn()) {
                getRecipeTagTypeApiCall()
                getRecipeApiCall()
                isLoadFirstTime = false
            }

        } else {
            loadRecipes()
            loadRecipesCategories()
        }


        // In the V4 menu layout, the list's bottom margin is 116 dp while the main bottom sheet is
        // showing and 56 dp while it is hidden.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            if(!MainActivity.isBottomSheetHidden)
                bottomViewAdjustOnV4(116)
            else
                bottomViewAdjustOnV4(56)

            TextViewCompat.setCompoundDrawableTintList(
                recipeBinding.tvSortBy,
                ColorStateList.valueOf(ContextCompat.getColor(localContext, R.color.action_link_color))
            )
            recipeBinding.tvSortBy.setTextColor(ContextCompat.getColor(localContext, R.color.action_link_color))

            // The !! means a missing drawable throws here. The drawable is wrapped before tinting
            // so that setTint acts on the wrapper.
            val filterBg: Drawable = AppCompatResources.getDrawable(localContext, R.drawable.corner_radius_redeem_done_bg)!!
            val filterBgWrap  = DrawableCompat.wrap(filterBg)
            DrawableCompat.setTint(filterBgWrap, ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor))

            recipeBinding.llFilter.background = filterBgWrap
        }

    }

    /**
     * Registers the sort label's click, which onClick routes to the sort popup. In the V4 layout
     * it also follows the bottom sheet.
     */
    private fun onClickListener() {
        recipeBinding.tvSortBy.setOnClickListener(this)
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            // Adds a callback to the activity's shared bottom sheet; CoreFragment takes it off in
            // onDestroyView, so each view creation keeps only one.
            addMainSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Expanded and collapsed states get the larger margin. Every other state, such
                    // as dragging, settling or hidden, gets the smaller one.
                    if(newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomViewAdjustOnV4(116)
                    } else {
                        bottomViewAdjustOnV4(56)
                    }
                }

                // Slide offsets are ignored; only settled states change the margin.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {  }
            })
        }
    }

    /**
     * to submit a request to get recipe tag data
     */
    private fun getRecipeTagTypeApiCall() {
        // Turns the loader on. Nothing on the tag-type path turns it off; that is left to
        // recipeListFetched on the recipes path.
        setLoaderOn()
        val factory = RecipesViewModel.Factory(localActivityContext.application)
        // ViewModelProvider scoped to this fragment returns the same RecipesViewModel on each
        // call. The observer is attached after the request, so it watches whatever observable
        // holds right after that call.
        val recipeTagTypeVM = ViewModelProvider(this, factory)[RecipesViewModel::class.java]
        // Both list requests use the customer's browse store id and loyalty number.
        recipeTagTypeVM.getRecipeTagTypeVMProcess(customerObj?.browseStoreId.toString(),customerObj?.loyaltyNumber()!!)
        observeViewModelGetRecipeTagType(recipeTagTypeVM)
    }

    /**
     * to submit a request to get recipe data
     */
    private fun getRecipeApiCall() {
        // The loader is turned off again in recipeListFetched on both success and failure.
        setLoaderOn()
        val factory = RecipesViewModel.Factory(localActivityContext.application)
        val recipeTagTypeVM = ViewModelProvider(this, factory)[RecipesViewModel::class.java]
        recipeTagTypeVM.getRecipesVMProcess(customerObj?.browseStoreId.toString(),customerObj?.loyaltyNumber()!!)
        observeViewModelGetRecipes(recipeTagTypeVM)
    }

    /**
     * to submit a request to post favorite recipe data
     */
    private fun putFavRecipe(recipeId: Long) {
        val factory = RecipesViewModel.Factory(localActivityContext.application)
        val recipeTagTypeVM = ViewModelProvider(this, factory)[RecipesViewModel::class.java]
        // Adds the recipe to the customer's active shopping list, identified by store and list
        // ids. The result comes back through observeViewModelPutRecipe.
        recipeTagTypeVM.putFavRecipesVMProcess(customerObj?.browseStoreId.toString(),customerObj?.activeShoppingListId.toString(), recipeId.toString())
        observeViewModelPutRecipe(recipeTagTypeVM)
    }

    /**
     * to submit a request to delete favorite recipe data
     */
    private fun deleteFavRecipe(watchListItemId:String, pos:Int) {
        val factory = RecipesViewModel.Factory(localActivityContext.application)
        val recipeTagTypeVM = ViewModelProvider(this, factory)[RecipesViewModel::class.java]
        // Deletes by watch-list item id. pos is the row position at tap time and is passed to the
        // adapter when the delete succeeds.
        recipeTagTypeVM.deleteFavRecipesVMProcess(customerObj?.browseStoreId.toString(),customerObj?.activeShoppingListId.toString(), watchListItemId)
        observeViewModelDeleteRecipe(recipeTagTypeVM, pos)
    }

    /**
     * To be notified when recipe tag data is fetched
     */
    private fun observeViewModelGetRecipeTagType(recipeTagTypeVM: RecipesViewModel) {
        // Stores the tag types only when the response is OK and the list is non-empty, then
        // rebuilds the category strip. Failures and empty lists change nothing and show no
        // message.
        recipeTagTypeVM.observable.observe(viewLifecycleOwner, Observer { response: BaseApiResponse? ->
            if (response != null && response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                val tagTypeList = response.getResponseArray("recipeTagTypeList", RecipeTagTypeModel::class.java)
                if (tagTypeList.size > 0) {
                    RecipeTagTypeListData.instance.recipeTagTypeListData = tagTypeList
                    loadRecipesCategories()
                }
            }
        })
    }

    /**
     * To be notified when recipe data is fetched
     */
    private fun observeViewModelGetRecipes(recipesVM: RecipesViewModel) {
        // Calls recipeListFetched(true) for any OK response, even one with no recipes.
        // recipeListFetched(false) covers both a null response and a non-OK one.
        recipesVM.observable.observe(viewLifecycleOwner, Observer { it ->
            if (it != null) {
                if (it.isSuccessful && it.statusCode == ConstantsValues.STATUS_OK) {
                    val jsonObj = it.data
                    // A missing "recipeList" key gives null, so null == false is false; a JSON
                    // null gives true. Both skip the parse. An empty list is not stored either, so
                    // the previously stored recipes stay.
                    if (jsonObj!!.get("recipeList")?.isJsonNull == false) {
                        val recipeList = it.getResponseArray("recipeList", RecipesModel::class.java)
                        if (recipeList.size > 0) {
                            RecipeListData.instance.recipeListData = recipeList
                        }
                    }
                    recipeListFetched(true)
                } else {
                    recipeListFetched(false)
                }
            } else {
                recipeListFetched(false)
            }
        })
    }

    /**
     * To be notified when recipe data is added to favorite recipe
     */
    private fun observeViewModelPutRecipe(recipesVM: RecipesViewModel) {
        // Observed with the fragment as owner rather than viewLifecycleOwner, and a new observer
        // is added on each favourite tap, on the new LiveData of that tap's own call.
        recipesVM.observable.observe(this, Observer { response: BaseApiResponse? ->
            if (response != null) {
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {

                    // On an OK response with a non-null "recipe" object, the recipe is stored in
                    // RecipeWatchListData and the adapter marks its recipeId as a favourite with
                    // the new watchListItemId. return@Observer then skips the error notice. Every
                    // other outcome shows response.message.
                    val jsonObj = response.jsonResponse()
                    if (jsonObj!!["recipe"]?.isJsonNull == false) {
                        val item = response.getResponseObject(
                                "recipe",
                                RecipesModel::class.java
                        )
                        if (item != null) {
                            RecipeWatchListData.instance.recipeBean = item
                            recipesAdapter!!.addFav(RecipeWatchListData.instance.recipeBean!!.watchListItemId, RecipeWatchListData.instance.recipeBean!!.recipeId)
                            trackAction("Add Favorite Recipie")
                            return@Observer
                        }
                    }
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                } else {
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                }
            }
        })
    }

    /**
     * To be notified when recipe data is removed from favorite recipe
     */
    private fun observeViewModelDeleteRecipe(recipesVM: RecipesViewModel, pos:Int) {
        // Observed with the fragment as owner and a new observer per tap, like the put path.
        // Success clears the favourite at the tapped position; failure shows the response message.
        recipesVM.observable.observe(this, Observer { response: BaseApiResponse? ->
            if (response != null) {
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    recipesAdapter!!.delFav(pos)
                } else {
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                }
            }
        })
    }

    /**
     * calls this event on reicpeList fetched state
     * @param status whether the recipe list was fetched successfully
     */
    private fun recipeListFetched(status: Boolean) {
        // On success, the old adapter is cleaned up and the recycled view pool is emptied before
        // new adapters are built, so views kept for the old adapter are thrown away. The list and
        // strip are rebuilt first, and only then are the whole-list bounds recomputed.
        if(status){

            recipesAdapter?.let { it.cleanUpAdapter()
                recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.recycledViewPool.clear()
            }

            loadRecipes()
            loadRecipesCategories()

            findCaloriesMax()
            findCaloriesMin()
            findIngredientsMax()
            findIngredientsMin()
            findCookTimeMin()
            findCookTimeMax()
            findPrepTimeMin()
            findPrepTimeMax()

            // The error text follows the size of the new adapter's filtered list.
            recipesAdapter?.let { toggleErrorMsg(it.filteredList!!.size) }
        } else {
            // On failure, the list is hidden and the "no recipes found" text is shown in its
            // place.
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            recipeBinding.globalBasicErrorText.text = localContext.resources.getString(R.string.no_recipes_found)
            recipeBinding.globalBasicErrorText.visibility = View.VISIBLE
        }
        // The loader is switched off on both outcomes.
        setLoaderOff()
    }

    /**
     * puts recipes categories data to adapter and updates ui
     */
    private fun loadRecipesCategories(){
        // Builds the strip from all stored categories, passing the full stored recipe list. It
        // highlights tile 0 and scrolls to it. With no categories, the strip is hidden.
        val recipesCategoriesList = RecipeTagTypeListData.instance.recipeTagTypeListData?: ArrayList()
        val mainRecipeList = RecipeListData.instance.recipeListData?: ArrayList()
        if (recipesCategoriesList.size > 0) {
            recipeBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.layoutManager = LinearLayoutManager(recipeBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.context, RecyclerView.HORIZONTAL, false)
            recipesCategoryAdapter = RecipesCategoryAdapter(recipesCategoriesList, recipeBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.context, mainRecipeList, this)
            recipeBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.adapter = recipesCategoryAdapter
            recipeBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.setHasFixedSize(false)
            recipeBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.scrollToPosition(0)
            recipesCategoryAdapter!!.setSelectedDrawable(0)
            recipeBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.visibility = View.VISIBLE
        } else {
            recipeBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.visibility = View.GONE
        }
    }

    /**
     * puts recipes categories data to adapter and updates ui
     */
    private fun loadRecipesCategories(recipesBeanArrayList: ArrayList<RecipesModel>?) {
        // Builds the strip for a given recipe list. A null or empty list cuts the categories down
        // to just "All". Unlike the no-argument version, it highlights no tile and does not hide
        // the strip when there are no categories.
        var mainRecipeList: ArrayList<RecipeTagTypeModel>? = RecipeTagTypeListData.instance.recipeTagTypeListData
        if (recipesBeanArrayList == null) {
            mainRecipeList = getOnlyAllCategory(mainRecipeList!!)
        }
        if (recipesBeanArrayList != null) {
            if (recipesBeanArrayList.size == 0) {
                mainRecipeList = getOnlyAllCategory(mainRecipeList!!)
            }
        }
        if (mainRecipeList != null && mainRecipeList!!.size > 0) {
            recipeBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.layoutManager = LinearLayoutManager(recipeBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.context, RecyclerView.HORIZONTAL, false)
            recipesCategoryAdapter = RecipesCategoryAdapter(mainRecipeList, recipeBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.context, recipesBeanArrayList, this)
            recipeBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.adapter = recipesCategoryAdapter
            recipeBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.setHasFixedSize(false)
            recipeBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.scrollToPosition(0)
            recipeBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.visibility = View.VISIBLE
        }
    }

    /**
     * returns a list holding only the "All" category, if present
     */
    private fun getOnlyAllCategory(tagTypeBeansList:ArrayList<RecipeTagTypeModel>): ArrayList<RecipeTagTypeModel> {
        // Returns a list with the first category named "All", compared ignoring case, or an empty
        // list if there is none.
        val list = ArrayList<RecipeTagTypeModel>()
        for (bean in tagTypeBeansList){
            if (bean.name.equals("All", true)){
                list.add(bean)
                break
            }
        }
        return list
    }
    /**
     * puts recipes data to adapter and updates ui depending on category and search type
     */
    private fun getRecipeByCategory(categoryName: String?) {
        // Two modes. Without an active search, "All" shows the full stored list and any other name
        // filters that list by tag. During a search, "All" shows the search matches and any other
        // name filters the matches by tag and rebuilds the strip. When there are no matches, it
        // falls back to the current adapter's items. A null or empty name does nothing.
        if (!categorySearchType) {
            if (!categoryName.isNullOrEmpty()) {
                if (categoryName.equals("All", true)) {
                    loadRecipes()
                } else {
                    if (categoryName != null) {
                        loadRecipes(categoryName)
                    }
                }
            }
        } else {
            if (!categoryName.isNullOrEmpty()) {
                if (categoryName.equals("All", true)) {
                    if (categoryRecipeListBySearch != null) {
                        if (categoryRecipeListBySearch!!.size > 0) {
                            loadRecipes(categoryRecipeListBySearch)
                        } else {
                            // The search produced no category matches, so the adapter's current
                            // items are reloaded as they are.
                            loadRecipes(recipesAdapter!!.itemList)
                        }
                    } else {
                        loadRecipes(recipesAdapter!!.itemList)
                    }
                } else {
                    if (categoryRecipeListBySearch != null) {
                        if (categoryRecipeListBySearch!!.size > 0) {
                            loadRecipes(categoryName, categoryRecipeListBySearch!!)
                            loadRecipesCategories(categoryRecipeListBySearch)
                        } else {
                            loadRecipes(recipesAdapter!!.itemList)
                        }
                    } else {
                        loadRecipes(recipesAdapter!!.itemList)
                    }
                }
            }
        }
    }

    /**
     * puts recipes data to adapter and updates ui on category search
     */
    private fun loadRecipes(category: String) {
        // Starts from the last filter result when it is non-empty, otherwise from the full stored
        // list. Tags are compared ignoring case. The inner loop does not stop at the first match,
        // so a recipe is added once for each of its tags equal to category.
        val finalList = ArrayList<RecipesModel>()
        val tempList = ArrayList<RecipesModel>()
        if (filterByMainRecipeList != null && filterByMainRecipeList!!.size > 0) {
            finalList.addAll(filterByMainRecipeList!!)
        } else {
            finalList.addAll(RecipeListData.instance.recipeListData!!)
        }
        for (bean in finalList) {
            for (tag in bean.recipeTags!!) {
                if (tag.equals(category, true)) {
                    tempList.add(bean)
                }
            }
        }
        if (tempList.size > 0) {
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = LinearLayoutManager(recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context)
            // With the item animator removed, swapping in a new adapter shows no change animation.
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.itemAnimator = null
            recipesAdapter = RecipesAdapter(tempList, recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context, this)
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = recipesAdapter
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(false)
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
            recipeBinding.globalBasicErrorText.visibility = View.GONE
        } else {
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            recipeBinding.globalBasicErrorText.visibility = View.VISIBLE
        }
    }

    /**
     * puts recipes data to adapter and updates ui on category search
     */
    private fun loadRecipes(category: String, recipesBeanArrayList: ArrayList<RecipesModel>) {
        // Same tag match as loadRecipes(category), but over the list passed in, which is usually
        // an already sorted one. It does not rebuild the category strip.
        val list = ArrayList<RecipesModel>()
        for (bean in recipesBeanArrayList) {
            for (tag in bean.recipeTags!!) {
                if (tag.equals(category, true)) {
                    list.add(bean)
                }
            }
        }
        if (list.size > 0) {
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = LinearLayoutManager(recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context)
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.itemAnimator = null
            recipesAdapter = RecipesAdapter(list, recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context, this)
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = recipesAdapter
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(false)
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
            recipeBinding.globalBasicErrorText.visibility = View.GONE
        } else {
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            recipeBinding.globalBasicErrorText.visibility = View.VISIBLE
        }
    }


    /**
     * puts recipes data to adapter and updates ui
     */
    private fun loadRecipes(recipesBeanArrayList: ArrayList<RecipesModel>?) {
        // Shows the given list as it is and rebuilds the category strip from it. A null or empty
        // list hides the list and shows the error text.
        if (recipesBeanArrayList != null && recipesBeanArrayList.size > 0) {
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = LinearLayoutManager(recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context)
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.itemAnimator = null
            recipesAdapter = RecipesAdapter(recipesBeanArrayList, recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context, this)
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = recipesAdapter
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(false)
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
            recipesAdapter?.notifyDataSetChanged()
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
            recipeBinding.globalBasicErrorText.visibility = View.GONE
            loadRecipesCategories(recipesBeanArrayList)
        } else {
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            recipeBinding.globalBasicErrorText.visibility = View.VISIBLE
        }
    }

    /**
     * puts recipes data to adapter and updates ui
     */
    private fun loadRecipes() {
        // Shows the full stored list, then sorts it by the saved ordinal. That sort builds yet
        // another adapter over the sorted copy. The loader is turned off here as well.
        val recipesBeanArrayList = RecipeListData.instance.recipeListData
        if (recipesBeanArrayList != null && recipesBeanArrayList.size > 0) {
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = LinearLayoutManager(recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context)
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.itemAnimator = null
            recipesAdapter = RecipesAdapter(recipesBeanArrayList, recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context, this)
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = recipesAdapter
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(false)
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
            recipeBinding.globalBasicErrorText.visibility = View.GONE
            // Applies the saved sort to the fresh list, and the active filter when there is one.
            getSortOrderFromPref()
            if (filterStringList.size > 0)
               loadRecipesByFilterAndSort()
            setLoaderOff()
        } else {
            // An empty or missing stored list hides the list but leaves the error text's
            // visibility unchanged.
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
        }
    }

    /**
     * get data from preferences depending on current sorting selection
     */
    private fun getSortOrderFromPref(unsortedList: ArrayList<RecipesModel>){
        // Sorts the given list in place by the saved ordinal, then shows it through
        // loadSortedList. -1 or an unknown value sorts by least ingredients.
        val sortOrder = AppPreferences.get("recipe_sort_order", -1)
        when (sortOrder) {
            0 -> sortByLeastIngredients(unsortedList)
            1 -> sortByMostIngredients(unsortedList)
            2 -> sortByFastestToCook(unsortedList)
            3 -> sortByFastestToPrepared(unsortedList)
            4 -> sortByLeastCalories(unsortedList)
            else -> sortByLeastIngredients(unsortedList)
        }
    }

    /**
     * get data from preferences depending on current sorting selection
     */
    private fun getSortOrderFromPref() {
        // With any filter active, every branch runs the filter path, which sorts its own result by
        // this same ordinal. Without filters, it sorts the adapter's current filtered list.
        when (AppPreferences.get("recipe_sort_order", -1)) {
            0 -> if (filterStringList.size > 0)
                loadRecipesByFilterAndSort()
            else
                sortByLeastIngredients()
            1 -> if (filterStringList.size > 0)
                loadRecipesByFilterAndSort()
            else
                sortByMostIngredients()
            2 -> if (filterStringList.size > 0)
                loadRecipesByFilterAndSort()
            else
                sortByFastestToCook()
            3 -> if (filterStringList.size > 0)
                loadRecipesByFilterAndSort()
            else
                sortByFastestToPrepared()
            4 -> if (filterStringList.size > 0)
                loadRecipesByFilterAndSort()
            else
                sortByLeastCalories()
            else -> if (filterStringList.size > 0)
                loadRecipesByFilterAndSort()
            else
                sortByLeastIngredients()
        }
    }

    /**
     * functions loads recipes adapter with best possible recipe list
     */
    private fun loadRecipesByFilterAndSort() {
        // Central reload. It passes the full list to the category adapter. With filters active,
        // the base list is the category adapter's search matches for the current search text, or
        // the full list when there are none. Each recipe is then checked against all four
        // inclusive ranges. For example, with ranges of 100–400 calories, 3–8 ingredients, 0–1800
        // s cook and 0–600 s prep, a recipe with 250, 5, 1200 and 300 passes, while one with 450
        // calories fails.
        var tempList = ArrayList<RecipesModel>()
        if (RecipeListData.instance.recipeListData != null) {
            recipesCategoryAdapter!!.updateRecipeList(RecipeListData.instance.recipeListData)
        }
        if (filterStringList.size > 0) {
            // Search matches are taken only while filters are active. Without filters, the value
            // from an earlier search is used as it stands.
            categoryRecipeListBySearch = recipesCategoryAdapter!!.getItemListBySearchKeyword(recipeBinding.recipeListViewSearchView.searchText)
            recipesCategoryAdapter!!.updateRecipeList(categoryRecipeListBySearch)
            recipesCategoryAdapter!!.notifyDataSetChanged()
        }

        if (categoryRecipeListBySearch != null && categoryRecipeListBySearch!!.size > 0)
            tempList.addAll(categoryRecipeListBySearch!!)
        else
            tempList.addAll(RecipeListData.instance.recipeListData!!)

        // A fresh list each pass means loadRecipes(category) only ever sees the newest filter
        // result.
        filterByMainRecipeList = ArrayList()
        if (filterStringList.size > 0) {
            if(tempList.size > 0) {
                for (bean in tempList) {
                    if (selectedCaloriesMin <= bean.calories && bean.calories <= selectedCaloriesMax &&
                            bean.ingredientCount >= selectedIngredientsMin && bean.ingredientCount <= selectedIngredientsMax &&
                            bean.cookTimeSeconds >= selectedCookTimeMin && bean.cookTimeSeconds <= selectedCookTimeMax &&
                            bean.prepTimeSeconds >= selectedPrepTimeMin && bean.prepTimeSeconds <= selectedPrepTimeMax) {
                        filterByMainRecipeList?.add(bean)
                    }
                }
            }
            if(filterByMainRecipeList != null && filterByMainRecipeList!!.size > 0) {
                recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = LinearLayoutManager(recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context)
                recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.itemAnimator = null
                recipesAdapter = RecipesAdapter(filterByMainRecipeList!!, recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context, this)
                recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = recipesAdapter
                recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(false)
                recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
                recipesAdapter!!.notifyDataSetChanged()
                recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
                recipeBinding.globalBasicErrorText.visibility = View.GONE
                // The strip is rebuilt from the filtered recipes, then the filtered list is sorted
                // in place and shown again through loadSortedList.
                loadRecipesCategories(filterByMainRecipeList)
                getSortOrderFromPref(filterByMainRecipeList!!)
            } else {
                recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
                recipeBinding.globalBasicErrorText.visibility = View.VISIBLE
                // An empty result shows the error text and cuts the strip down to "All" only.
                loadRecipesCategories(filterByMainRecipeList)
            }

        } else {
            // Without filters and with search text present, the selected category is applied again
            // and sorted. With no search text, both the list and the strip are rebuilt from the
            // stored data.
            val searchSrtingLength = recipeBinding.recipeListViewSearchView.searchBox.text.length
            if (searchSrtingLength > 0) {
                if (tempList.size > 0) {
                    getRecipeByCategory(selectedCategory)
                    getSortOrderFromPref()
                }
            } else {
                loadRecipes()
                loadRecipesCategories()
            }
        }
    }

    /**
     * filters the given recipe list by the selected filter ranges
     */
    private fun loadRecipesByFilterAndSort(recipesBeanArrayList: ArrayList<RecipesModel>): ArrayList<RecipesModel> {
        // Filters the given list with the same inclusive range check, without touching any views,
        // and stores the result in filterByMainRecipeList. With no active filter or an empty
        // input, it returns an empty list rather than the input.
        filterByMainRecipeList = ArrayList()

        if (filterStringList.size > 0 && recipesBeanArrayList.size > 0) {
            for (bean in recipesBeanArrayList) {

                if (selectedCaloriesMin <= bean.calories && bean.calories <= selectedCaloriesMax &&
                    bean.ingredientCount >= selectedIngredientsMin && bean.ingredientCount <= selectedIngredientsMax &&
                    bean.cookTimeSeconds >= selectedCookTimeMin && bean.cookTimeSeconds <= selectedCookTimeMax &&
                    bean.prepTimeSeconds >= selectedPrepTimeMin && bean.prepTimeSeconds <= selectedPrepTimeMax
                ) {
                    filterByMainRecipeList!!.add(bean)
                }
            }
        }

        return filterByMainRecipeList!!
    }

    /**
     * to sort the list by Least Ingredients option
     */
    private fun sortByLeastIngredients() {
        // Runs only while the current adapter shows at least one recipe. It sorts a copy of that
        // adapter's filtered list by ascending ingredient count; for example, counts 7, 3 and 5
        // become 3, 5 and 7. Equal counts compare as 0, and sortWith is stable, so ties keep their
        // order. The result is then passed through the selected category and the saved search.
        if (recipesAdapter != null && recipesAdapter!!.filteredList!!.size > 0){
            val finalList = ArrayList<RecipesModel>()
            if (recipesAdapter!!.filteredList!!.size > 0) {
                finalList.addAll(recipesAdapter!!.filteredList!!)
            } else {
                finalList.addAll(RecipeListData.instance.recipeListData!!)
            }
            finalList.sortWith { o1: RecipesModel, o2: RecipesModel ->
                when {
                    o1.ingredientCount < o2.ingredientCount -> -1
                    o1.ingredientCount == o2.ingredientCount -> 0
                    else -> 1
                }
            }
            loadSortedList(finalList)
            searchQuery()
        }
    }

    /**
     * to sort the list by Least Ingredients option
     */
    private fun sortByLeastIngredients(unsortedList:ArrayList<RecipesModel>) {
        // Sorts the given list itself, in place. The gate still checks the current adapter, so an
        // empty adapter skips the sort even when the list has items.
        if (recipesAdapter != null && recipesAdapter!!.filteredList!!.size > 0){
            unsortedList.sortWith { o1: RecipesModel, o2: RecipesModel ->
                when {
                    o1.ingredientCount < o2.ingredientCount -> -1
                    o1.ingredientCount == o2.ingredientCount -> 0
                    else -> 1
                }
            }
            loadSortedList(unsortedList)
            searchQuery()
        }
    }

    /**
     * to sort the list by Most Ingredients option
     */
    private fun sortByMostIngredients() {
        // Descending version of the ingredient sort: counts 7, 3 and 5 become 7, 5 and 3. The gate
        // and the follow-up steps are the same as in sortByLeastIngredients.
        if (recipesAdapter != null && recipesAdapter!!.filteredList!!.size > 0) {
            val finalList = ArrayList<RecipesModel>()
            if (recipesAdapter!!.filteredList!!.size > 0) {
                finalList.addAll(recipesAdapter!!.filteredList!!)
            } else {
                finalList.addAll(RecipeListData.instance.recipeListData!!)
            }
            finalList.sortWith { o1: RecipesModel, o2: RecipesModel ->
                when {
                    o1.ingredientCount > o2.ingredientCount -> -1
                    o1.ingredientCount == o2.ingredientCount -> 0
                    else -> 1
                }
            }
            loadSortedList(finalList)
            searchQuery()
        }
    }

    /**
     * to sort the list by Most Ingredients option
     */
    private fun sortByMostIngredients(unsortedList:ArrayList<RecipesModel>) {
        // In-place descending ingredient sort of the given list, gated on the current adapter.
        if (recipesAdapter != null && recipesAdapter!!.filteredList!!.size > 0) {

            unsortedList.sortWith { o1: RecipesModel, o2: RecipesModel ->
                when {
                    o1.ingredientCount > o2.ingredientCount -> -1
                    o1.ingredientCount == o2.ingredientCount -> 0
                    else -> 1
                }
            }
            loadSortedList(unsortedList)
            searchQuery()
        }
    }

    /**
     * to sort the list by Least Calories option
     */
    private fun sortByLeastCalories() {
        // Recipes with non-zero calories are sorted ascending first. Zero-calorie recipes are then
        // appended in their original order. For example, 0, 300 and 120 become 120, 300 and 0.
        if (recipesAdapter != null && recipesAdapter!!.filteredList!!.size > 0) {
            val finalList = ArrayList<RecipesModel>()
            if (recipesAdapter!!.filteredList!!.size > 0) {
                finalList.addAll(recipesAdapter!!.filteredList!!)
            } else {
                finalList.addAll(RecipeListData.instance.recipeListData!!)
            }
            val tempArray = ArrayList<RecipesModel>()
            for (bean in finalList) {
                if (bean.calories != 0L) tempArray.add(bean)
            }
            tempArray.sortWith { o1: RecipesModel, o2: RecipesModel ->
                if (o1.calories > o2.calories) {
                    1
                } else {
                    if (o1.calories == o2.calories) 0 else -1
                }
            }
            for (bean in finalList) {
                if (bean.calories == 0L) tempArray.add(bean)
            }
            loadSortedList(tempArray)
            searchQuery()
        }
    }

    /**
     * to sort the list by Least Calories option
     */
    private fun sortByLeastCalories(unsortedList:ArrayList<RecipesModel>) {
        // Same calorie ordering applied to the given list. The result is a new list, so
        // unsortedList itself is left in its old order.
        if (recipesAdapter != null && recipesAdapter!!.filteredList!!.size > 0) {
            val tempArray = ArrayList<RecipesModel>()
            for (bean in  unsortedList) {
                if (bean.calories != 0L) tempArray.add(bean)
            }
            tempArray.sortWith { o1: RecipesModel, o2: RecipesModel ->
                if (o1.calories > o2.calories) {
                    1
                } else {
                    if (o1.calories == o2.calories) 0 else -1
                }
            }
            for (bean in  unsortedList) {
                if (bean.calories == 0L) tempArray.add(bean)
            }
            loadSortedList(tempArray)
            searchQuery()
        }
    }

    /**
     * to sort the list by Fastest to Cook option
     */
    private fun sortByFastestToCook() {
        // Recipes whose cookTime text, trimmed and ignoring case, is "n/a", or whose
        // cookTimeSeconds is 0, go last in their original order. The rest are sorted by ascending
        // seconds. A null cookTime does not equal "n/a", so it sorts by its seconds. For example,
        // 900 s, "n/a" and 300 s become 300 s, 900 s, "n/a".
        if (recipesAdapter != null && recipesAdapter!!.filteredList!!.size > 0) {
            val finalList = ArrayList<RecipesModel>()
            if (recipesAdapter!!.filteredList!!.size > 0) {
                finalList.addAll(recipesAdapter!!.filteredList!!)
            } else {
                finalList.addAll(RecipeListData.instance.recipeListData!!)
            }
            val tempArray = ArrayList<RecipesModel>()
            for (bean in finalList) {
                if (!bean.cookTime?.trim().equals("n/a", ignoreCase = true) && bean.cookTimeSeconds != 0L) tempArray.add(bean)
            }
            tempArray.sortWith { o1: RecipesModel, o2: RecipesModel ->
                if (o1.cookTimeSeconds > o2.cookTimeSeconds) {
                    1
                } else {
                    if (o1.cookTimeSeconds == o2.cookTimeSeconds) 0 else -1
                }
            }
            for (bean in finalList) {
                if (bean.cookTime?.trim().equals("n/a", ignoreCase = true) || bean.cookTimeSeconds == 0L) tempArray.add(bean)
            }
            loadSortedList(tempArray)
            searchQuery()
        }
    }

    /**
     * to sort the list by Fastest to Cook option
     */
    private fun sortByFastestToCook(unsortedList:ArrayList<RecipesModel>) {
        // Same cook-time ordering applied to the given list, with the result built in a new list.
        if (recipesAdapter != null && recipesAdapter!!.filteredList!!.size > 0) {
            val tempArray = ArrayList<RecipesModel>()
            for (bean in  unsortedList) {
                if (!bean.cookTime?.trim().equals("n/a", ignoreCase = true) && bean.cookTimeSeconds != 0L) tempArray.add(bean)
            }
            tempArray.sortWith { o1: RecipesModel, o2: RecipesModel ->
                if (o1.cookTimeSeconds > o2.cookTimeSeconds) {
                    1
                } else {
                    if (o1.cookTimeSeconds == o2.cookTimeSeconds) 0 else -1
                }
            }
            for (bean in  unsortedList) {
                if (bean.cookTime?.trim().equals("n/a", ignoreCase = true) || bean.cookTimeSeconds == 0L) tempArray.add(bean)
            }
            loadSortedList(tempArray)
            searchQuery()
        }
    }

    /**
     * to sort the list by Fastest to Prepared option
     */
    private fun sortByFastestToPrepared() {
        // Prep-time version of sortByFastestToCook: "n/a" or 0-second recipes go last, and the
        // rest are sorted by ascending prepTimeSeconds.
        if (recipesAdapter != null && recipesAdapter!!.filteredList!!.size > 0) {
            val finalList = ArrayList<RecipesModel>()
            if (recipesAdapter!!.filteredList!!.size > 0) {
                finalList.addAll(recipesAdapter!!.filteredList!!)
            } else {
                finalList.addAll(RecipeListData.instance.recipeListData!!)
            }

            val tempArray = ArrayList<RecipesModel>()
            for (bean in finalList) {
                if (!bean.prepTime?.trim().equals("n/a", ignoreCase = true) && bean.prepTimeSeconds != 0L) tempArray.add(bean)
            }
            tempArray.sortWith { o1: RecipesModel, o2: RecipesModel ->
                if (o1.prepTimeSeconds > o2.prepTimeSeconds) {
                    1
                } else {
                    if (o1.prepTimeSeconds == o2.prepTimeSeconds) 0 else -1
                }
            }
            for (bean in finalList) {
                if (bean.prepTime?.trim().equals("n/a", ignoreCase = true) || bean.prepTimeSeconds == 0L) tempArray.add(bean)
            }
            loadSortedList(tempArray)
            searchQuery()
        }
    }

    /**
     * to sort the list by Fastest to Prepared option
     */
    private fun sortByFastestToPrepared(unsortedList:ArrayList<RecipesModel>) {
        // Same prep-time ordering applied to the given list, gated on the current adapter's
        // filtered list.
        if (recipesAdapter != null && recipesAdapter!!.filteredList!!.size > 0) {
            val tempArray = ArrayList<RecipesModel>()
            for (bean in unsortedList) {
                if (!bean.prepTime?.trim().equals("n/a", ignoreCase = true) && bean.prepTimeSeconds != 0L) tempArray.add(bean)
            }
            tempArray.sortWith { o1: RecipesModel, o2: RecipesModel ->
                if (o1.prepTimeSeconds > o2.prepTimeSeconds) {
                    1
                } else {
                    if (o1.prepTimeSeconds == o2.prepTimeSeconds) 0 else -1
                }
            }
            for (bean in unsortedList) {
                if (bean.prepTime?.trim().equals("n/a", ignoreCase = true) || bean.prepTimeSeconds == 0L) tempArray.add(bean)
            }
            loadSortedList(tempArray)
            searchQuery()
        }
    }

    /**
     * load sorted list to adapter for ui
     *
     * @param array sorted list
     */
    private fun loadSortedList(array: ArrayList<RecipesModel>) {
        // A specific selected category re-applies the tag filter to the sorted list and leaves the
        // strip as it is. "All" or no selection shows the sorted list whole and rebuilds the strip
        // from it.
        if (selectedCategory != null) {
            if (!selectedCategory.equals("All", true)) loadRecipes(selectedCategory!!, array)
            else loadRecipes(array)
        } else {
            loadRecipes(array)
        }
    }

    /**
     * to perform search on sorted list
     */
    private fun searchQuery() {
        // Fires only when the "isBackToRecipe" flag is set. It clears the flag first, so this runs
        // once, then resubmits non-empty search text through setQuery with submit set to true.
        if (AppPreferences.getBoolean("isBackToRecipe")){
            AppPreferences.save("isBackToRecipe", false)
            if (recipeBinding.recipeListViewSearchView.searchBox.text != null) {
                if (recipeBinding.recipeListViewSearchView.searchBox.text.toString().isNotEmpty()) {
                    recipeBinding.recipeListViewSearchView.setQuery(recipeBinding.recipeListViewSearchView.searchBox.text, true)
                }
            }
        }
    }

    /**
     * to toggle error message on search and category selection
     *
     * @param count 0 or more
     */
    private fun toggleErrorMsg(count: Int) {
        // Shows the list when count is above 0, otherwise shows the error text in its place.
        if (count > 0) {
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
            recipeBinding.globalBasicErrorText.visibility = View.GONE
        } else {
            recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            recipeBinding.globalBasicErrorText.visibility = View.VISIBLE
        }
    }

    /**
     * Both loader helpers go through the host with !!, so they throw if called before onAttach.
     */
    private fun setLoaderOn(){
        mainActivityInterface!!.toggleLoader(true,"")
    }
    private fun setLoaderOff(){
        mainActivityInterface!!.toggleLoader(false,"")
    }

    /**
     * to initialized the popup for sort by option click
     */
    @SuppressLint("RestrictedApi")
    private fun shopSortByPopupMenu(v: View) {
        // The popup theme follows the same V4 menu switch used for the margins and tints.
        val contextThemeWrapper: Context
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            contextThemeWrapper = ContextThemeWrapper(localContext, R.style.PopupMenuV4Style)
        } else {
            contextThemeWrapper = ContextThemeWrapper(localContext, R.style.PopupMenu)
        }
        val popup = PopupMenu(contextThemeWrapper, v)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.recipe_sort_by_menu, popup.menu)
        // Each item saves its ordinal before setSortByTitle sorts, because the filtered sort path
        // reads the saved value rather than the item. The listener returns false, reporting the
        // click as not consumed.
        popup.setOnMenuItemClickListener { item: MenuItem? ->
            when (item!!.itemId) {
                R.id.menu_recipe_most_ingredients -> {
                    AppPreferences.save(
                        "recipe_sort_order",
                        SortOrder.MOST_INGREDIENTS.ordinal
                    )
                    setSortByTitle(item)
                }

                R.id.menu_recipe_least_ingredients -> {
                    AppPreferences.save(
                        "recipe_sort_order",
                        SortOrder.LEAST_INGREDIENTS.ordinal
                    )
                    setSortByTitle(item)
                }

                R.id.menu_recipe_least_calories -> {
                    AppPreferences.save(
                        "recipe_sort_order",
                        SortOrder.LEAST_CALORIES.ordinal
                    )
                    setSortByTitle(item)
                }

                R.id.menu_recipe_fastest_cook -> {
                    AppPreferences.save(
                        "recipe_sort_order",
                        SortOrder.FASTEST_TO_COOK.ordinal
                    )
                    setSortByTitle(item)
                }

                R.id.menu_recipe_fastest_prepare -> {
                    AppPreferences.save(
                        "recipe_sort_order",
                        SortOrder.FASTEST_TO_PREPARE.ordinal
                    )
                    setSortByTitle(item)
                }
            }
            false
        }
        popup.show()
    }

    /**
     * Converts dp to pixels with rounding: at density 2.75, 116 dp becomes 319 px and 56 dp
     * becomes 154 px. The list's layout params are replaced with new match-parent LinearLayout
     * params carrying only that bottom margin.
     */
    private fun bottomViewAdjustOnV4(bottomPadding: Int) {
        val padBottomInPixel = (bottomPadding * localContext.resources.displayMetrics.density + 0.5f).toInt()
        val params  = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        params.setMargins(0, 0, 0, padBottomInPixel)
        recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutParams = params
    }

    /**
     * Each new fragment instance wipes the saved filter keys and resets the saved sort to least
     * ingredients, so the saved sort survives only view recreation. localContext is already set
     * because onAttach runs before onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPreferences.initialize(localContext)
        clearFilterPreferences()
        AppPreferences.save("recipe_sort_order", SortOrder.LEAST_INGREDIENTS.ordinal)
    }

    /**
     * The same context is stored as the host interface, the plain context and the activity, and
     * each cast throws if the host does not match.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * The binding must exist before initViews and onClickListener, since both read views from it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        recipeBinding = FragmentRecipesBinding.inflate(inflater, container, false)
        initViews()
        onClickListener()

        return recipeBinding.root
    }

    /**
     * Sets the title, then the toolbar's filter and favourites icons. subscribeClick routes their
     * taps to onClick. The sort label is refreshed from the saved ordinal, and any leftover
     * "isBackToRecipe" flag is cleared, which means a later searchQuery will skip its resubmit.
     */
    override fun onResume() {
        super.onResume()
        mainActivityInterface!!.setToolbar(0, 0, R.string.recipes, false, 0)
        mainActivityInterface!!.setToolbar(0, R.drawable.ic_recipe_filter, R.drawable.ic_recipe_fav_list, 0, false, 0)
        mainActivityInterface!!.subscribeClick(this)
        setSortOrderFromPref()
        if (AppPreferences.getBoolean("isBackToRecipe"))
            AppPreferences.save("isBackToRecipe", false)
        trackScreenView("Recipe List", simpleName)
    }

    /**
     * The loader is turned off before super.onStop, so it does not stay up if a request is still
     * pending when the screen stops.
     */
    override fun onStop() {
        setLoaderOff()
        super.onStop()
    }

    /**
     * A row tap while online opens the detail screen, passing the row position and the recipe id
     * as text. A heart tap adds the recipe when it has no watchListItemId and removes it
     * otherwise. Both favourite actions are skipped when offline.
     */
    override fun onItemClicked(recipesBean: RecipesModel?, position: Int, view: View?) {
        when (view?.id) {
            R.id.card_main_recipe_row -> {
                if (networkOn()) {
                    val bundle = Bundle()
                    bundle.putInt("position", position)
                    bundle.putString("recipeId", recipesBean!!.recipeId.toString())
                    val detailFragment: Fragment = RecipeDetailFragment()
                    detailFragment.arguments = bundle
                    mainActivityInterface?.setFragment(detailFragment, FragmentId.RecipeDetailActivity.toString())
                }
            }
            R.id.iv_fav_unfav_recipe -> {
                if(recipesBean?.watchListItemId == null) {
                    if (networkOn())
                        putFavRecipe(recipesBean!!.recipeId)
                } else {
                    if (networkOn())
                        deleteFavRecipe(recipesBean.watchListItemId!!, position)
                }
            }
        }
    }

    /**
     * Category taps are ignored while the current adapter shows nothing. Otherwise the tap records
     * the category, highlights its tile, shows its recipes and re-sorts them.
     */
    override fun onItemClicked(recipeTagTypeBean: RecipeTagTypeModel?, position: Int, view: View?) {
        if (view?.id == R.id.cv_category_tile_view) {
            if (recipesAdapter != null && recipesAdapter!!.filteredList!!.size > 0) {
                selectedCategory = recipeTagTypeBean!!.name
                selectedCatgegoryId = recipeTagTypeBean.recipeTagTypeId
                recipesCategoryAdapter!!.setSelectedDrawable(position)
                getRecipeByCategory(recipeTagTypeBean.name)
                getSortOrderFromPref()
            }
        }
    }

    /**
     * Empty text resets every search field and rebuilds from the stored data. Text longer than two
     * characters runs a search. One or two characters do nothing. Any exception is printed and
     * swallowed, so a failed search leaves the screen as it was.
     */
    override fun afterTextChanged(newText: String?) {
        try {
            if (newText != null && TextUtils.isEmpty(newText)) {
                if (recipesAdapter != null) {
                    recipesAdapter!!.filter.filter("")
                    recipesAdapter!!.getItemListBySearchKeyword("")
                    searchKeywordRecipeList = null
                    categoryRecipeListBySearch = null
                    categorySearchType = false
                    loadRecipes()
                    recipesAdapter!!.notifyDataSetChanged()
                    // If the reset adapter still has a filter count, the strip is built from its
                    // filtered list. Otherwise the full strip is rebuilt and the earlier tile
                    // highlighted again.
                    if (recipesAdapter!!.getFilterCount() > 0) {
                        loadRecipesCategories(recipesAdapter!!.filteredList)
                    } else {
                        loadRecipesCategories()
                        if (selectedCategory != null) recipesCategoryAdapter!!.setSelectedCategory(selectedCatgegoryId)
                    }
                    recipesCategoryAdapter!!.notifyDataSetChanged()
                    if (filterStringList.size > 0) {
                        loadRecipesByFilterAndSort()
                    }
                }
            }
            // The recipe adapter filters by the text itself, while the category adapter gets its
            // own keyword matches. With filters active, those matches are taken from the
            // range-filtered list rather than the full one.
            if (newText != null && newText.length > 2) {
                if (recipesAdapter != null) {
                    recipesAdapter!!.filter.filter(newText)
                    categorySearchType = true
                    val categoryList = recipesAdapter!!.getItemListBySearchKeyword(newText)
                    searchKeywordRecipeList = recipesAdapter!!.filteredList
                    // The base list is the full stored list when there is one, otherwise the
                    // adapter's keyword matches.
                    val tempList: ArrayList<RecipesModel> = if (RecipeListData.instance.recipeListData != null)
                        RecipeListData.instance.recipeListData!!
                    else
                        categoryList
                    recipesCategoryAdapter!!.updateRecipeList(tempList)
                    if (filterStringList.size > 0) {
                        recipesCategoryAdapter!!.updateRecipeList(loadRecipesByFilterAndSort(tempList))
                        categoryRecipeListBySearch = recipesCategoryAdapter!!.getItemListBySearchKeyword(newText)
                        recipesCategoryAdapter!!.updateRecipeList(categoryRecipeListBySearch)
                        recipesCategoryAdapter!!.notifyDataSetChanged()
                    } else {
                        categoryRecipeListBySearch = recipesCategoryAdapter!!.getItemListBySearchKeyword(newText)
                        recipesCategoryAdapter!!.updateRecipeList(categoryRecipeListBySearch)
                        recipesCategoryAdapter!!.notifyDataSetChanged()
                    }
                    // Visibility follows the recipe adapter's keyword matches, not the category
                    // adapter's.
                    if (categoryList.size > 0) {
                        recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
                        recipeBinding.globalBasicErrorText.visibility = View.GONE
                    } else {
                        recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
                        recipeBinding.globalBasicErrorText.visibility = View.VISIBLE
                    }
                }
                if (filterStringList.size > 0) {
                    loadRecipesByFilterAndSort()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Search is driven by afterTextChanged, so a submit is not handled and returns false.
     */
    override fun onQueryTextSubmit(query: String?): Boolean { return false }

    override fun onQueryTextChange(newText: String?) {}

    /**
     * Handles the sort label and the two toolbar icons. Both toolbar actions need a non-empty
     * stored recipe list.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_sort_by -> shopSortByPopupMenu(recipeBinding.tvSortBy)
            R.id.iv_main_toolbar_recipe_filter_menu -> {
                if (RecipeListData.instance.recipeListData != null && RecipeListData.instance.recipeListData!!.size > 0) {
                    if(!RecipesFragment.isFilterOpen) {
                        // The dialog gets this fragment and the whole-list bounds, so its sliders
                        // span the full data. Setting isFilterOpen keeps repeated taps from
                        // opening more than one dialog.
                        val newFragment: DialogFragment = RecipeFilterByDialog.getInstance(this)
                        val bundle = Bundle()
                        bundle.putLong("CAL_MAX", caloriesMax)
                        bundle.putLong("CAL_MIN", caloriesMin)
                        bundle.putLong("ING_MAX", ingredientsMax)
                        bundle.putLong("ING_MIN", ingredientsMin)
                        bundle.putLong("COOK_TIME_MIN", cookTimeMin)
                        bundle.putLong("COOK_TIME_MAX", cookTimeMax)
                        bundle.putLong("PREP_TIME_MIN", prepTimeMin)
                        bundle.putLong("PREP_TIME_MAX", prepTimeMax)
                        newFragment.arguments = bundle
                        if (!newFragment.isVisible)
                            newFragment.show(childFragmentManager, simpleName)
                        RecipesFragment.isFilterOpen = true
                    }
                }
            }
            // Opens the favourites screen only once recipes have loaded.
            R.id.iv_main_toolbar_recipe_fav_menu -> { if (RecipeListData.instance.recipeListData != null && RecipeListData.instance.recipeListData!!.size > 0) mainActivityInterface?.setFragment(FragmentId.FragmentFavoriteRecipe) }
        }
    }

    /**
     * All filters are wiped only when the dialog reports an update and the clear flag is set. The
     * flag is then reset so later dismissals keep the filters.
     */
    override fun onDialogDismissed(updated: Boolean) {
        if (updated && isClearFilterClicked) {
            deleteAllFilters()
            applyFiltersTile()
            isClearFilterClicked = false
        }
    }

    /**
     * Reconnecting fetches both lists again. Losing the connection shows the error only if nothing
     * was ever stored, so loaded data stays on screen while offline.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            getRecipeTagTypeApiCall()
            getRecipeApiCall()
        } else {
            if (RecipeListData.instance.recipeListData == null) {
                recipeBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
                recipeBinding.globalBasicErrorText.text = localContext.resources.getString(R.string.no_recipes_found)
                recipeBinding.globalBasicErrorText.visibility = View.VISIBLE
                setLoaderOff()
            }
        }
    }
}
