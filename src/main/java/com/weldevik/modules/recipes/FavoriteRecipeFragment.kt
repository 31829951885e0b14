/*
 * Shows the customer's favorite recipes, meaning those in the shared RecipeListData list whose
 * watchListItemId is set, with a horizontal strip of category tiles built from their tags, a
 * sort-by popup and a keyword search box. On each resume, initData rebuilds favRecipeList and the
 * vertical adapter, then the category strip, and then reapplies the sort order stored in
 * AppPreferences under "fav_sort_order". Category taps, search text, sorting and deletes all end
 * in one of the loadRecipes overloads. Each of those that has items to show replaces the vertical
 * adapter, so recipesAdapter holds whatever list is on screen. The fields selectedCategory,
 * selectedCatgegoryId, categorySearchType and categoryRecipeListBySearch decide which list a later
 * tap or sort starts from.
 */
package com.weldevik.modules.recipes

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.R
import com.weldevik.apicaller.RecipesViewModel
import com.weldevik.base.CoreFragment
import com.weldevik.databinding.ActivityFavoriteRecipeBinding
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
 * Listens to its own sort label clicks, to category tile and recipe row clicks from both adapters,
 * and to search text changes; onAttach requires the host to implement MainActivityInterface.
 */
class FavoriteRecipeFragment : CoreFragment(), View.OnClickListener,
    RecipesCategoryAdapter.RecipeCategoryClickListener,
    RecipesAdapter.RecipeListClickListener, WeldevikSearchView.OnSearchQueryListener {
    private val TAG = "FavoriteRecipeFragment"
    /**
     * Inflated in onCreateView; because it is lateinit, any method here that runs before
     * onCreateView would throw.
     */
    private lateinit var favBinding: ActivityFavoriteRecipeBinding
    /**
     * mainActivityInterface, localContext and localActivityContext are all assigned in onAttach
     * from the same context.
     */
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Holds the recipes the category adapter returned for the current search text. It is reset to
     * null when the search box is emptied, and getRecipeByCategory reads it only while
     * categorySearchType is true.
     */
    var categoryRecipeListBySearch: ArrayList<RecipesModel>? = null
    /**
     * Replaced by every loadRecipes overload that finds items. It stays null until the first
     * non-empty favorites list, and each sort method does nothing while it is null.
     */
    private var recipesAdapter: RecipesAdapter? = null
    private var recipesCategoryAdapter: RecipesCategoryAdapter? = null
    private var searchKeywordRecipeList: ArrayList<RecipesModel>? = null
    /**
     * Name and id of the last tapped category tile. A null name is treated like "All" by
     * loadSortedList, and the id is used to reselect the tile after the strip is rebuilt.
     */
    private var selectedCategory: String? = null
    private var selectedCatgegoryId: Long = 0
    /**
     * Becomes true once the search text is longer than two characters and false when the box is
     * emptied. It decides whether category taps filter the favorites or the search results.
     */
    private var categorySearchType = false
    /**
     * Rebuilt in place by loadRecipes() and trimmed by the delete observer;
     * makeFavRecipeCategoryList derives the category strip from it.
     */
    private var favRecipeList: ArrayList<RecipesModel> = ArrayList()
    /**
     * Read from preferences in initView. Its browse store id and active shopping list id are sent
     * with each favorite delete.
     */
    private var customerObj: CustomerModel? = null

    private fun initView() {

        // AppPreferences is initialized before getCustomer reads from it.
        AppPreferences.initialize(localActivityContext)
        customerObj = AppPreferences.getCustomer()

        favBinding.apply {
            // Both lists start hidden; loadRecipes and loadRecipesCategories make them visible
            // only when they have items.
            recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            recycleViewHorizontalLayoutInclude.recycleViewHorizontal.visibility = View.GONE
            recipeListViewSearchView.setOnQueryTextListener(this@FavoriteRecipeFragment)
            // Joins the two strings with one space and lowercases the result in the device locale;
            // for example, "Search in" and "Favorites" would become "search in favorites".
            recipeListViewSearchView.hint = String.format(
                "%s %s",
                getResources().getString(R.string.search_in),
                getResources().getString(R.string.favorites)
            ).lowercase(Locale.getDefault())
            globalBasicErrorText.text =
                getResources().getString(R.string.no_recipes_found)
            globalBasicErrorText.visibility = View.GONE
            // Clears any leftover query without submitting it, so no search runs before initData.
            recipeListViewSearchView.setQuery("", false)
            // Resets the stored sort to least ingredients each time the view is created, so a sort
            // picked earlier lasts only as long as this view. The when blocks in
            // setSortOrderFromPref and getSortOrderFromPref read this value back as a plain int,
            // so the values they match, 0 to 4, must line up with SortOrder's ordinals.
            AppPreferences.save(
                "fav_sort_order", SortOrder.LEAST_INGREDIENTS.ordinal
            )
            // With the V4 menu, the list's bottom padding depends on whether the main bottom sheet
            // is showing: 116 dp when it is visible and 56 dp when it is hidden.
            if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
                if (!MainActivity.isBottomSheetHidden) {
                    bottomViewAdjustOnV4(116)
                } else {
                    bottomViewAdjustOnV4(56)
                }
                // Tints the sort label's compound drawables with the action link color, the same
                // color set on its text just below.
                TextViewCompat.setCompoundDrawableTintList(
                    tvSortBy,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            localContext, R.color.action_link_color
                        )
                    )
                )
                tvSortBy.setTextColor(
                    ContextCompat.getColor(
                        localContext, R.color.action_link_color
                    )
                )
            }
        }

    }


    /**
     * The order matters. loadRecipes fills favRecipeList and creates recipesAdapter first, because
     * makeFavRecipeCategoryList reads favRecipeList and the sort methods need the adapter. The
     * final setQuery resubmits the current search text so the filter is applied again over the
     * fresh list.
     */
    private fun initData() {

        loadRecipes()
        loadRecipesCategories()
        getSortOrderFromPref()
        favBinding.recipeListViewSearchView.setQuery(
            favBinding.recipeListViewSearchView.getSearchText(), true
        )
    }

    private fun onClickListener() {
        // Sort label taps reach onClick, which opens the sort popup.
        favBinding.tvSortBy.setOnClickListener(this)

        // Only the V4 menu registers a sheet callback, which keeps the list padding in step with
        // the bottom sheet as it moves.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            val callback = object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // Expanded or collapsed means the sheet is on screen, so the list gets 116
                        // dp of bottom padding. Every other state, such as hidden, dragging or
                        // settling, gets 56 dp.
                        BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> bottomViewAdjustOnV4(
                            116
                        )
                        else -> bottomViewAdjustOnV4(56)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            }
            addMainSheetCallback(callback)
        }
    }

    /**
     * Return Category list based on list of Recipe
     */
    private fun makeFavRecipeCategoryList(): ArrayList<RecipeTagTypeModel> {
        // The !! throws if the shared tag type list has not been loaded.
        val recipeTagTypeBeanArrayList = RecipeTagTypeListData.instance.recipeTagTypeListData!!
        val recipeCategoryBeanArrayList = ArrayList<RecipeTagTypeModel>()
        val recipeTagArrayList = ArrayList<String?>()
        // Collects every tag of every favorite; recipeTags!! throws for a favorite that has no tag
        // list.
        for (recipeBean in favRecipeList) {
            val recipeTagArray = recipeBean.recipeTags!!
            for (item in recipeTagArray) {
                recipeTagArrayList.add(item)
            }
        }
        // The LinkedHashSet drops duplicate tags but keeps first-seen order, so each tag is
        // compared once against each tag type.
        val hashSet = LinkedHashSet(recipeTagArrayList)
        if (recipeTagTypeBeanArrayList != null) {
            // The output follows the order of the shared tag type list, not the order of the tags.
            // Matching ignores case, and an "All" entry is kept even when there are no favorites.
            // For example, tag types [All, Dinner, Vegan, Dessert] with favorite tags {vegan,
            // dinner} give [All, Dinner, Vegan].
            for (recipeTagTypeBean in recipeTagTypeBeanArrayList) {
                if (recipeTagTypeBean.name.equals("All", ignoreCase = true)) {
                    recipeCategoryBeanArrayList.add(recipeTagTypeBean)
                }
                for (tagType in hashSet) {
                    if (recipeTagTypeBean.name.equals(tagType, ignoreCase = true)) {
                        recipeCategoryBeanArrayList.add(recipeTagTypeBean)
                    }
                }
            }
        }
        return recipeCategoryBeanArrayList
    }

    /**
     * Load Category on init view
     */
    private fun loadRecipesCategories() {
        // Builds the strip from all favorites. Because "All" is always kept when the shared list
        // has it, the strip is hidden only when no tag type matched at all.
        val recipeTagsListData = makeFavRecipeCategoryList()
        if (recipeTagsListData != null && makeFavRecipeCategoryList()!!.size > 0) {
            favBinding.apply {
                recycleViewHorizontalLayoutInclude.recycleViewHorizontal.layoutManager =
                    LinearLayoutManager(
                        recycleViewHorizontalLayoutInclude.recycleViewHorizontal.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                // The category adapter is given favRecipeList as its recipe list; afterTextChanged
                // later swaps that list through updateRecipeList.
                recipesCategoryAdapter = RecipesCategoryAdapter(
                    makeFavRecipeCategoryList()!!,
                    recycleViewHorizontalLayoutInclude.recycleViewHorizontal.context,
                    favRecipeList,
                    this@FavoriteRecipeFragment
                )
                recycleViewHorizontalLayoutInclude.recycleViewHorizontal.adapter =
                    recipesCategoryAdapter
                recycleViewHorizontalLayoutInclude.recycleViewHorizontal.setHasFixedSize(false)
                recycleViewHorizontalLayoutInclude.recycleViewHorizontal.scrollToPosition(0)
                // Highlights the first tile and then, if a category was picked before, passes its
                // stored id to setSelectedCategory so the choice survives the rebuild.
                recipesCategoryAdapter!!.setSelectedDrawable(0)
                if (selectedCategory != null) {
                    recipesCategoryAdapter!!.setSelectedCategory(selectedCatgegoryId)
                }
                recycleViewHorizontalLayoutInclude.recycleViewHorizontal.visibility = View.VISIBLE
            }
        } else {
            favBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.visibility =
                View.GONE
        }
    }

    /**
     * Load Category list for the given recipe list
     */
    private fun loadRecipesCategories(recipesBeanArrayList: ArrayList<RecipesModel>?) {
        // A null or empty list narrows the strip to the "All" tile alone; otherwise every favorite
        // category is shown. Unlike the no-argument version, this one does not change the strip's
        // visibility or highlight, and it leaves the strip untouched if no tiles remain.
        var recipeTagsListData = makeFavRecipeCategoryList()
        if (recipesBeanArrayList == null) {
            recipeTagsListData = getOnlyAllCategory(recipeTagsListData!!)
        }
        if (recipesBeanArrayList != null && recipesBeanArrayList.isEmpty()) {
            recipeTagsListData = getOnlyAllCategory(recipeTagsListData!!)
        }
        if (recipeTagsListData != null && recipeTagsListData.isNotEmpty()) {
            favBinding.apply {
                recycleViewHorizontalLayoutInclude.recycleViewHorizontal.layoutManager =
                    LinearLayoutManager(
                        recycleViewHorizontalLayoutInclude.recycleViewHorizontal.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                // The given list, which may be null, becomes the category adapter's recipe list in
                // place of favRecipeList.
                recipesCategoryAdapter = RecipesCategoryAdapter(
                    recipeTagsListData,
                    recycleViewHorizontalLayoutInclude.recycleViewHorizontal.context,
                    recipesBeanArrayList,
                    this@FavoriteRecipeFragment
                )
                recycleViewHorizontalLayoutInclude.recycleViewHorizontal.adapter =
                    recipesCategoryAdapter
                recycleViewHorizontalLayoutInclude.recycleViewHorizontal.setHasFixedSize(false)
                recycleViewHorizontalLayoutInclude.recycleViewHorizontal.scrollToPosition(0)
            }
        }
    }

    /**
     * Returns at most one element, the first tag type named "All" in any case. The result is empty
     * when there is none.
     */
    private fun getOnlyAllCategory(tagTypeBeansList: ArrayList<RecipeTagTypeModel>): ArrayList<RecipeTagTypeModel> {
        val recipeTagTypeBeanArrayList = ArrayList<RecipeTagTypeModel>()
        for (recipeTagTypeBean in tagTypeBeansList) {
            if (recipeTagTypeBean.name.equals("All", ignoreCase = true)) {
                recipeTagTypeBeanArrayList.add(recipeTagTypeBean)
                break
            }
        }
        return recipeTagTypeBeanArrayList
    }

    /**
     * Return recipe item Based on category select onwards
     */
    private fun getRecipeByCategory(categoryName: String?) {
        // Without an active search, "All" reloads every favorite and any other name filters
        // favRecipeList by that tag. A null or empty name changes nothing.
        if (!categorySearchType) {
            if (categoryName != null && categoryName.isNotEmpty()) {
                if (categoryName.equals("All", ignoreCase = true)) {
                    loadRecipes()
                } else {
                    loadRecipes(categoryName)
                }
            }
        } else {
            // While searching, the list comes from categoryRecipeListBySearch when it is
            // non-empty. Otherwise it falls back to the adapter's current itemList, and
            // recipesAdapter!! throws if no adapter exists yet.
            if (categoryName != null && categoryName.isNotEmpty()) {
                if (categoryName.equals("All", ignoreCase = true)) {
                    if (categoryRecipeListBySearch != null) {
                        if (categoryRecipeListBySearch!!.size > 0) {
                            // loadRecipes(list) also rebuilds the strip from that list, so the
                            // tiles shrink to the search results.
                            loadRecipes(categoryRecipeListBySearch!!)
                        } else {
                            loadRecipes(recipesAdapter!!.itemList)
                        }
                    } else {
                        loadRecipes(recipesAdapter!!.itemList)
                    }
                } else {
                    if (categoryRecipeListBySearch != null) {
                        if (categoryRecipeListBySearch!!.size > 0) {
                            // The tag filter runs over the search results rather than all
                            // favorites, and the strip is rebuilt from the same results.
                            loadRecipes(categoryName, categoryRecipeListBySearch!!)
                            loadRecipesCategories(categoryRecipeListBySearch!!)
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
     * Load Favorite Recipe List
     */
    private fun loadRecipes() {
        // A recipe counts as a favorite only when its watchListItemId is set. The !! throws if the
        // shared recipe list has not been loaded.
        val recipeListData = RecipeListData.instance.recipeListData!!
        // favRecipeList is cleared and refilled rather than reassigned, so the same ArrayList
        // instance is kept.
        favRecipeList.clear()
        for (recipesBean in recipeListData) {
            if (recipesBean.watchListItemId != null) {
                favRecipeList.add(recipesBean)
            }
        }
        // With no favorites, the list and sort label are hidden and the empty message is shown.
        // recipesAdapter is not replaced in that case, so it still refers to the previous adapter.
        if (favRecipeList!!.size > 0) {
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager =
                LinearLayoutManager(favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context)
            recipesAdapter = RecipesAdapter(
                favRecipeList,
                favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context,
                this
            )
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = recipesAdapter
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(false)
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
            favBinding.tvSortBy.visibility = View.VISIBLE
            favBinding.globalBasicErrorText.visibility = View.GONE
            // Applies the stored sort to the new adapter straight away.
            getSortOrderFromPref()
        } else {
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            favBinding.globalBasicErrorText.visibility = View.VISIBLE
            favBinding.tvSortBy.visibility = View.GONE
        }
    }

    /**
     * get selected Category Items by selected item
     *
     * @param tagName pass selected category name
     */
    private fun loadRecipes(tagName: String) {
        // Keeps favorites carrying the given tag, compared without case, in favRecipeList's order.
        // Unlike loadRecipes(), it does not reapply the sort; onItemClicked does that afterwards.
        val recipeTempListData = ArrayList<RecipesModel>()
        for (recipesBean in favRecipeList) {
            val recipeTagArray = recipesBean.recipeTags!!
            for (item in recipeTagArray) {
                if (item.equals(tagName, ignoreCase = true)) {
                    recipeTempListData.add(recipesBean)
                }
            }
        }
        // When nothing matches, the list is hidden and the message shown, but recipesAdapter keeps
        // its previous list.
        if (recipeTempListData.size > 0) {
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager =
                LinearLayoutManager(favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context)
            recipesAdapter = RecipesAdapter(
                recipeTempListData,
                favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context,
                this
            )
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = recipesAdapter
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(false)
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
            favBinding.globalBasicErrorText.visibility = View.GONE
        } else {
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            favBinding.globalBasicErrorText.visibility = View.VISIBLE
        }
    }

    /**
     * get selected Category Items by selected item
     *
     * @param category          pass selected category name
     * @param recipesBeanArrayList pass searched recipe list
     */
    private fun loadRecipes(category: String, recipesBeanArrayList: ArrayList<RecipesModel>) {
        // Filters the given list by tag without reordering it, which is why loadSortedList can
        // pass an already sorted list and keep its order.
        val recipeTempListData = ArrayList<RecipesModel>()
        for (recipesBean in recipesBeanArrayList) {
            val recipeTagArray = recipesBean.recipeTags!!
            for (tagName in recipeTagArray) {
                if (tagName.equals(category, ignoreCase = true)) {
                    recipeTempListData.add(recipesBean)
                }
            }
        }
        if (recipeTempListData.size > 0) {
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager =
                LinearLayoutManager(favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context)
            recipesAdapter = RecipesAdapter(
                recipeTempListData,
                favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context,
                this
            )
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = recipesAdapter
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(false)
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
            favBinding.globalBasicErrorText.visibility = View.GONE
        } else {
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            favBinding.globalBasicErrorText.visibility = View.VISIBLE
        }
    }

    /**
     * Load recipe list by search and Click on Category "All"
     */
    private fun loadRecipes(recipesBeanArrayList: ArrayList<RecipesModel>?) {
        // Shows the list exactly as given and then rebuilds the strip from it. A null or empty
        // list only swaps the list for the empty message, leaving the adapter and strip as they
        // were.
        if (recipesBeanArrayList != null && recipesBeanArrayList.size > 0) {
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager =
                LinearLayoutManager(favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context)
            recipesAdapter = RecipesAdapter(
                recipesBeanArrayList,
                favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context,
                this
            )
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = recipesAdapter
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(false)
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
            recipesAdapter?.notifyDataSetChanged()
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
            favBinding.globalBasicErrorText.visibility = View.GONE
            loadRecipesCategories(recipesBeanArrayList)
        } else {
            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            favBinding.globalBasicErrorText.visibility = View.VISIBLE
        }
    }

    /**
     * Sort by popup menu display
     *
     * @param v Need to displayed Popup Menu on which v
     */
    private fun shopSortByPopupMenu(v: View) {

        // The popup theme follows the same V4 menu flag that styles the sort label.
        var contextThemeWrapper: ContextThemeWrapper? = null
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            contextThemeWrapper = ContextThemeWrapper(localContext, R.style.PopupMenuV4Style)
        } else {
            contextThemeWrapper = ContextThemeWrapper(localContext, R.style.PopupMenu)
        }

        val popup = PopupMenu(contextThemeWrapper, v)
        popup.menuInflater.inflate(R.menu.recipe_sort_by_menu, popup.menu)
        // Each option saves its SortOrder ordinal and then calls setSortByTitle, which updates the
        // label and sorts the list.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_recipe_fastest_cook -> {
                    AppPreferences.save(
                        "fav_sort_order", SortOrder.FASTEST_TO_COOK.ordinal
                    )
                    setSortByTitle(item)
                }

                R.id.menu_recipe_fastest_prepare -> {
                    AppPreferences.save(
                        "fav_sort_order",
                        SortOrder.FASTEST_TO_PREPARE.ordinal
                    )
                    setSortByTitle(item)
                }

                R.id.menu_recipe_least_calories -> {
                    AppPreferences.save(
                        "fav_sort_order",
                        SortOrder.LEAST_CALORIES.ordinal
                    )
                    setSortByTitle(item)
                }

                R.id.menu_recipe_least_ingredients -> {
                    AppPreferences.save(
                        "fav_sort_order",
                        SortOrder.LEAST_INGREDIENTS.ordinal
                    )
                    setSortByTitle(item)
                }

                R.id.menu_recipe_most_ingredients -> {
                    AppPreferences.save(
                        "fav_sort_order",
                        SortOrder.MOST_INGREDIENTS.ordinal
                    )
                    setSortByTitle(item)
                }
            }
            // The listener returns false for every item, including ids not listed above, which
            // change nothing.
            false
        }
        popup.show()
    }

    /**
     * set Sort By title on `tvSortBy` TextBox
     */
    private fun setSortByTitle(menuItem: MenuItem) {
        // The label prefix is joined directly to the title with no separator.
        favBinding.tvSortBy.text =
            getResources().getString(R.string.sort_by_label) + menuItem.title
        // Sorting is chosen by the item's title, not its id; see sortingList.
        sortingList(menuItem)
    }

    /**
     * set Sort By title on `tvSortBy` TextBox
     */
    private fun setSortByTitle(sortByTitle: String) {
        // Only updates the label; unlike the MenuItem overload, it does not sort.
        favBinding.tvSortBy.text =
            getResources().getString(R.string.sort_by_label) + sortByTitle
    }

    /**
     * sorting recipe list based on selected item  call the corresponding method
     */
    private fun sortingList(menuItem: MenuItem) {
        // Compares the menu title with the five sort string resources, ignoring case, so the menu
        // titles must equal those strings. A title matching none of them leaves the list unsorted.
        if (menuItem.title.toString()
                .equals(getResources().getString(R.string.least_ingredients), ignoreCase = true)
        ) {
            sortByLeastIngredients()
        } else if (menuItem.title.toString()
                .equals(getResources().getString(R.string.most_ingredients), ignoreCase = true)
        ) {
            sortByMostIngredients()
        } else if (menuItem.title.toString()
                .equals(getResources().getString(R.string.fastest_to_cook), ignoreCase = true)
        ) {
            sortByFastestToCook()
        } else if (menuItem.title.toString()
                .equals(getResources().getString(R.string.fastest_to_prepare), ignoreCase = true)
        ) {
            sortByFastestToPrepared()
        } else if (menuItem.title.toString()
                .equals(getResources().getString(R.string.least_calories), ignoreCase = true)
        ) {
            sortByLeastCalories()
        }
    }

    /**
     * get sort order preference and set Sort order on visible tvSortByTitle
     */
    private fun setSortOrderFromPref() {
        // -1 is returned when no order is saved. That value, and any value outside 0 to 4, shows
        // the least ingredients label.
        when (AppPreferences.get("fav_sort_order", -1)) {
            0 -> setSortByTitle(getResources().getString(R.string.least_ingredients))
            1 -> setSortByTitle(getResources().getString(R.string.most_ingredients))
            2 -> setSortByTitle(getResources().getString(R.string.fastest_to_cook))
            3 -> setSortByTitle(getResources().getString(R.string.fastest_to_prepare))
            4 -> setSortByTitle(getResources().getString(R.string.least_calories))
            else -> setSortByTitle(getResources().getString(R.string.least_ingredients))
        }
    }

    /**
     * get sort order preference and get recipe list based on sort order
     */
    private fun getSortOrderFromPref() {
        // Same mapping as setSortOrderFromPref, but this one sorts the list instead of changing
        // the label; onResume calls both.
        when (AppPreferences.get("fav_sort_order", -1)) {
            0 -> sortByLeastIngredients()
            1 -> sortByMostIngredients()
            2 -> sortByFastestToCook()
            3 -> sortByFastestToPrepared()
            4 -> sortByLeastCalories()
            else -> sortByLeastIngredients()
        }
    }

    /**
     * Sort by Least Ingredients on Item
     */
    private fun sortByLeastIngredients() {
        // Sorts whatever the adapter currently shows (filteredList!!), copied into a new list.
        // Nothing happens when there is no adapter or nothing is shown.
        if (recipesAdapter != null) {
            val filteredItem = recipesAdapter!!.filteredList!!
            if (filteredItem.size > 0) {
                val sortedList = ArrayList<RecipesModel>()
                if (filteredItem.size > 0) {
                    sortedList.addAll(filteredItem)
                } else {
                    sortedList.addAll(favRecipeList)
                }

                // sorting list based on least ingredient
                sortedList.sortWith { lhs, rhs ->
                    compareValues(lhs.ingredientCount, rhs.ingredientCount)
                }
                // loadSortedList applies the selected category to the sorted list; searchQuery may
                // then resubmit the search text.
                loadSortedList(sortedList)
                searchQuery()
            }
        }
    }

    /**
     * Sort by Most Ingredients on Item
     */
    private fun sortByMostIngredients() {
        if (recipesAdapter != null) {
            val filteredItem = recipesAdapter!!.filteredList!!
            if (filteredItem.size > 0) {
                val recipesSortedList = ArrayList<RecipesModel>()
                if (filteredItem.size > 0) {
                    recipesSortedList.addAll(filteredItem)
                } else {
                    recipesSortedList.addAll(favRecipeList)
                }

                // sorting list based on most ingredient
                recipesSortedList.sortWith { lhs, rhs ->
                    compareValues(rhs.ingredientCount, lhs.ingredientCount)
                }
                loadSortedList(recipesSortedList)
                searchQuery()
            }
        }
    }

    /**
     * sorting based on fast cooking time
     */
    private fun sortByFastestToCook() {
        if (recipesAdapter != null) {
            val filteredItem = recipesAdapter!!.filteredList!!
            if (filteredItem.size > 0) {
                val recipesSortedList = ArrayList<RecipesModel>()
                val recipeTempList = ArrayList<RecipesModel>()
                if (filteredItem.size > 0) {
                    recipeTempList.addAll(filteredItem)
                } else {
                    recipeTempList.addAll(favRecipeList)
                }
                // First pass keeps recipes with a usable cook time: one that is not "n/a" after
                // trimming, in any case, and whose cookTimeSeconds is not 0. A null cookTime does
                // not equal "n/a", so such a recipe still counts unless its seconds are 0.
                for (recipesBean in recipeTempList) {
                    val cookTime = recipesBean.cookTime
                    val trimmedCookTime = cookTime?.trim()
                    if (trimmedCookTime.equals(
                            "n/a", ignoreCase = true
                        ) || recipesBean.cookTimeSeconds == 0L
                    ) {
                        // do nothing
                    } else {
                        recipesSortedList.add(recipesBean)
                    }
                }

                // sorting list based on cook time, recipes without cook time go last
                recipesSortedList.sortWith { lhs, rhs ->
                    compareValues(lhs.cookTimeSeconds, rhs.cookTimeSeconds)
                }
                // Second pass appends the untimed recipes in their earlier order. For example,
                // seconds 900, 0, 300 plus one "N/A" recipe give 300, 900, then the 0 recipe, then
                // the "N/A" one.
                for (recipesBean in recipeTempList) {
                    val cookTime = recipesBean.cookTime
                    val trimmedCookTime = cookTime?.trim()
                    if (trimmedCookTime.equals(
                            "n/a", ignoreCase = true
                        ) || recipesBean.cookTimeSeconds == 0L
                    ) {
                        recipesSortedList.add(recipesBean)
                    }
                }
                loadSortedList(recipesSortedList)
                searchQuery()
            }
        }
    }

    /**
     * Sorting based on fast prepared time
     */
    private fun sortByFastestToPrepared() {
        if (recipesAdapter != null) {
            val filteredItem = recipesAdapter!!.filteredList!!
            if (filteredItem.size > 0) {
                val recipesSortedList = ArrayList<RecipesModel>()
                val recipeTempList = ArrayList<RecipesModel>()
                if (filteredItem.size > 0) {
                    recipeTempList.addAll(filteredItem)
                } else {
                    recipeTempList.addAll(favRecipeList)
                }
                // Same split as the cook time sort, using prepTime and prepTimeSeconds: "n/a" or 0
                // seconds counts as having no prep time.
                for (recipesBean in recipeTempList) {
                    val prepTime = recipesBean.prepTime
                    val trimmedPrepTime = prepTime?.trim()
                    if (trimmedPrepTime.equals(
                            "n/a", ignoreCase = true
                        ) || recipesBean.prepTimeSeconds == 0L
                    ) {
                        // do nothing
                    } else {
                        recipesSortedList.add(recipesBean)
                    }
                }

                // sorting list based on prep time, recipes without prep time go last
                recipesSortedList.sortWith { lhs, rhs ->
                    compareValues(lhs.prepTimeSeconds, rhs.prepTimeSeconds)
                }
                // Recipes without a prep time are appended after the sorted ones, in their earlier
                // order.
                for (recipesBean in recipeTempList) {
                    val prepTime = recipesBean.prepTime
                    val trimmedPrepTime = prepTime?.trim()
                    if (trimmedPrepTime.equals(
                            "n/a", ignoreCase = true
                        ) || recipesBean.prepTimeSeconds == 0L
                    ) {
                        recipesSortedList.add(recipesBean)
                    }
                }
                loadSortedList(recipesSortedList)
                searchQuery()
            }
        }
    }

    /**
     * Sorting based on least calories on item
     */
    private fun sortByLeastCalories() {
        if (recipesAdapter != null) {
            val filteredItem = recipesAdapter!!.filteredList!!
            if (filteredItem.size > 0) {
                val recipesSortedList = ArrayList<RecipesModel>()
                val recipeTempList = ArrayList<RecipesModel>()
                if (filteredItem.size > 0) {
                    recipeTempList.addAll(filteredItem)
                } else {
                    recipeTempList.addAll(favRecipeList)
                }
                // Zero calories counts as missing, so those recipes are left out of the sort and
                // appended at the end. For example, 450, 0, 200 become 200, 450, 0.
                for (recipesBean in recipeTempList) {
                    if (recipesBean.calories == 0L) {
                        // do nothing
                    } else {
                        recipesSortedList.add(recipesBean)
                    }
                }

                // sorting list based on least calories, recipes without calories go last
                recipesSortedList.sortWith { lhs, rhs ->
                    compareValues(lhs.calories, rhs.calories)
                }
                for (recipesBean in recipeTempList) {
                    if (recipesBean.calories == 0L) {
                        recipesSortedList.add(recipesBean)
                    }
                }
                loadSortedList(recipesSortedList)
                searchQuery()
            }
        }
    }

    /**
     * load sorted list on recycle view
     *
     * @param recipesBeanArrayList Pass sorted list to display
     */
    private fun loadSortedList(recipesBeanArrayList: ArrayList<RecipesModel>) {
        // When a specific tile other than "All" is selected, the sorted list is filtered by that
        // tag, which keeps its order. Otherwise it is shown whole and the strip is rebuilt from
        // it.
        if (selectedCategory != null && !selectedCategory.equals(
                "All", ignoreCase = true
            )
        ) {
            loadRecipes(selectedCategory!!, recipesBeanArrayList)
        } else {
            loadRecipes(recipesBeanArrayList)
        }
    }

    /**
     * Call on after mode item click based on search bar.
     */
    private fun searchQuery() {
        // "isBackToRecipe" is a one-time flag. It is cleared before anything else, so only the
        // first sort after it is set resubmits the search text.
        if (AppPreferences.getBoolean("isBackToRecipe")) {
            AppPreferences.save("isBackToRecipe", false)
            if (favBinding.recipeListViewSearchView.getSearchBox().getText() != null) {
                // Only non-empty box text is resubmitted; this reapplies the search filter to the
                // newly sorted list.
                if (favBinding.recipeListViewSearchView.getSearchBox().getText().length > 0) {
                    favBinding.recipeListViewSearchView.setQuery(
                        favBinding.recipeListViewSearchView.getSearchBox()
                            .getText(), true
                    )
                }
            }
        }
    }

    /**
     * Remove from favorite Recipe
     *
     * @param watchListItemID watchList Item Id
     */
    private fun deleteFavRecipe(watchListItemID: String, recipeId: Long, pos: Int) {
        // The ViewModel is scoped to this fragment, so repeated deletes reuse the same
        // RecipesViewModel instance.
        val mRecipesViewModel = ViewModelProvider(
            this, RecipesViewModel.Factory(
                localActivityContext.application
            )
        )[RecipesViewModel::class.java]
        // If no customer is stored, the safe calls give null and toString turns both ids into the
        // text "null".
        val browseStoreIds = customerObj?.browseStoreId.toString()
        val retailerKeys = customerObj?.activeShoppingListId.toString()
        mRecipesViewModel.deleteFavRecipesVMProcess(
            browseStoreIds, retailerKeys, watchListItemID
        )
        // Each delete makes a new observable, so the observer added here sees only this
        // delete's response.
        observeViewModelDeleteRecipe(mRecipesViewModel, recipeId, pos)
    }

    /**
     * Observer of Delete Fav Recipe
     */
    private fun observeViewModelDeleteRecipe(
        recipesViewModel: RecipesViewModel,
        recipeId: Long,
        pos: Int
    ) {
        // If the ViewModel has no observable, no response is handled and the screen is left
        // unchanged. The observer is tied to this fragment's lifecycle.
        val observable = recipesViewModel.observable
        if (observable != null) {
            observable.observe(this, Observer<BaseApiResponse?> { baseApiResponse: BaseApiResponse? ->
                if (baseApiResponse != null) {
                    // Only a successful response with STATUS_OK changes local state; anything else
                    // goes to the error branch below.
                    if (baseApiResponse.isSuccessful && baseApiResponse.statusCode == ConstantsValues.STATUS_OK) {
                        // Removes the first favorite with this recipe id.
                        for (i in favRecipeList.indices) {
                            if (favRecipeList[i].recipeId == recipeId) {
                                favRecipeList.removeAt(i)
                                break
                            }
                        }
                        // Clears watchListItemId on every copy in the shared list, so the next
                        // loadRecipes() no longer treats the recipe as a favorite.
                        for (i in RecipeListData.instance.recipeListData!!.indices) {
                            if (RecipeListData.instance.recipeListData!![i].recipeId == recipeId) {
                                RecipeListData.instance.recipeListData!![i].watchListItemId = null
                            }
                        }
                        recipesAdapter!!.delFav(recipeId)
                        recipesAdapter!!.removeFavFromList(favRecipeList)
                        recipesAdapter?.notifyDataSetChanged()
                        if (favBinding.recipeListViewSearchView != null) {
                            // With search text present, the query is resubmitted so
                            // afterTextChanged refilters without the removed recipe.
                            if (favBinding.recipeListViewSearchView.getSearchBox().getText().length > 0) {
                                favBinding.recipeListViewSearchView.setQuery(
                                    favBinding.recipeListViewSearchView.searchText,
                                    true
                                )
                                recipesAdapter?.notifyDataSetChanged()
                                recipesCategoryAdapter?.notifyDataSetChanged()
                            } else if (recipesAdapter!!.itemCount == 0) {
                                loadRecipesCategories(favRecipeList)
                                recipesCategoryAdapter?.notifyDataSetChanged()
                                favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                                    View.GONE
                                favBinding.tvSortBy.visibility = View.GONE
                                favBinding.globalBasicErrorText.visibility = View.VISIBLE
                            } else {
                                // Otherwise the strip is rebuilt and setSelectedCategoryDefault
                                // returns the name for the stored id. That category is reloaded
                                // and the sort reapplied, in that order, so the sort starts from
                                // the category's list.
                                loadRecipesCategories(favRecipeList)
                                if (recipesCategoryAdapter != null) {
                                    selectedCategory =
                                        recipesCategoryAdapter!!.setSelectedCategoryDefault(
                                            selectedCatgegoryId
                                        )
                                    getRecipeByCategory(selectedCategory)
                                }
                                getSortOrderFromPref()
                                recipesAdapter?.notifyDataSetChanged()
                                recipesCategoryAdapter?.notifyDataSetChanged()
                            }
                        } else if (recipesAdapter!!.itemCount == 0) {
                            loadRecipesCategories(favRecipeList)
                            recipesCategoryAdapter?.notifyDataSetChanged()
                            favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                                View.GONE
                            favBinding.tvSortBy.visibility = View.GONE
                            favBinding.globalBasicErrorText.visibility = View.VISIBLE
                        } else {
                            loadRecipesCategories(favRecipeList)
                            if (recipesCategoryAdapter != null) {
                                selectedCategory =
                                    recipesCategoryAdapter!!.setSelectedCategoryDefault(
                                        selectedCatgegoryId
                                    )
                                getRecipeByCategory(selectedCategory)
                            }
                            getSortOrderFromPref()
                            recipesAdapter?.notifyDataSetChanged()
                            recipesCategoryAdapter?.notifyDataSetChanged()
                        }
                        // With no favorites left, the strip is hidden even if it still has an
                        // "All" tile.
                        if (favRecipeList.size == 0) {
                            favBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.visibility =
                                View.GONE
                        }
                    } else {
                        // On failure the server message is shown and favRecipeList and the shared
                        // list stay unchanged.
                        NotifyUser.notifyError(localActivityContext, baseApiResponse.message, null)
                    }
                }
            })
        }
    }

    private fun bottomViewAdjustOnV4(listPaddingValue: Int) {
        val scale: Float = localActivityContext.getResources().getDisplayMetrics().density
        // Converts dp to pixels and rounds by adding 0.5 before truncating. For example, 116 dp at
        // density 2.625 is 304.5, plus 0.5 gives 305 px.
        val dpAsPixels = (listPaddingValue * scale + 0.5f).toInt()
        // Only the bottom padding is set; the other three sides are set to 0.
        favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setPadding(0, 0, 0, dpAsPixels)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MainActivityInterface and be an Activity; otherwise these casts
        // throw ClassCastException.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        favBinding = ActivityFavoriteRecipeBinding.inflate(
            inflater, container, false
        )
        // Sets up views and listeners only; data is loaded in onResume so it is refreshed each
        // time the screen returns.
        initView()
        onClickListener()
        return favBinding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        mainActivityInterface.setToolbar(0, 0, R.string.favorite_recipes, false, 0)

        mainActivityInterface.subscribeClick(null)
        // initData sorts the list but does not set the label, so setSortOrderFromPref follows to
        // make the label match the stored order.
        initData()
        setSortOrderFromPref()
        trackScreenView("Favorite Recipe List", localActivityContext)
    }

    override fun onClick(v: View?) {
        // v!! throws if no view is passed; only the sort label is handled.
        when (v!!.id) {
            R.id.tv_sort_by -> shopSortByPopupMenu(favBinding.tvSortBy)
        }
    }

    override fun onItemClicked(
        recipeTagTypeBean: RecipeTagTypeModel?,
        position: Int,
        v: View?
    ) {
        when (v!!.id) {
            R.id.cv_category_tile_view -> {
                if (recipesCategoryAdapter != null) {
                    // Taps count only when the category adapter reports a non-empty recipe list.
                    if (recipesCategoryAdapter!!.getRecipeListSize() > 0) {
                        // The name and id are stored before loading and sorting, because
                        // loadSortedList reads selectedCategory.
                        this.selectedCategory = recipeTagTypeBean!!.name
                        this.selectedCatgegoryId = recipeTagTypeBean.recipeTagTypeId
                        recipesCategoryAdapter!!.setSelectedDrawable(position)
                        getRecipeByCategory(recipeTagTypeBean.name)
                        getSortOrderFromPref()
                    }
                }
            }
        }
    }

    override fun onItemClicked(
        recipesBean: RecipesModel?,
        position: Int,
        v: View?
    ) {
        when (v!!.id) {
            // Opening details requires a network connection. The position and the recipe id, as a
            // string, go in the detail fragment's arguments.
            R.id.card_main_recipe_row -> if (networkOn()) {
                val bundle = Bundle()
                bundle.putInt("position", position)
                bundle.putString(
                    "recipeId", java.lang.String.valueOf(recipesBean!!.recipeId)
                )
                val recipeDetailFragment: Fragment = RecipeDetailFragment()
                recipeDetailFragment.arguments = bundle
                mainActivityInterface.setFragment(
                    recipeDetailFragment, FragmentId.RecipeDetailActivity.toString()
                )
            }

            // Only recipes with a watchListItemId can be removed, and only while the network is
            // on.
            R.id.iv_fav_unfav_recipe -> if (recipesBean?.watchListItemId != null) {
                if (networkOn()) {
                    deleteFavRecipe(recipesBean.watchListItemId!!, recipesBean.recipeId, position)
                }
            }
        }
    }

    override fun afterTextChanged(searchText: String?) {
        try {
            // Only an empty string gets here; one or two characters match neither branch and
            // change nothing.
            if (searchText != null && TextUtils.isEmpty(searchText)) {
                if (recipesAdapter != null) {
                    // Clears the adapter filter and all search state, then rebuilds the favorites
                    // from the shared list.
                    recipesAdapter!!.filter.filter("")
                    recipesAdapter!!.getItemListBySearchKeyword("")
                    searchKeywordRecipeList = null
                    categoryRecipeListBySearch = null
                    categorySearchType = false
                    loadRecipes()
                    recipesAdapter?.notifyDataSetChanged()
                    // If the adapter still reports filtered items, the strip follows them.
                    // Otherwise the full strip is rebuilt and the stored category is reselected by
                    // id.
                    if (recipesAdapter!!.getFilterCount() > 0) {
                        loadRecipesCategories(recipesAdapter!!.filteredList!!)
                    } else {
                        loadRecipesCategories()
                        if (selectedCategory != null) {
                            recipesCategoryAdapter!!.setSelectedCategory(selectedCatgegoryId)
                        }
                    }
                    recipesCategoryAdapter?.notifyDataSetChanged()
                } else {
                    // With no adapter yet, there are no favorites to show, so both lists are
                    // hidden and the empty message is shown.
                    favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                        View.GONE
                    favBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.visibility =
                        View.GONE
                    favBinding.globalBasicErrorText.visibility = View.VISIBLE
                }
                if (favRecipeList.size == 0) {
                    favBinding.recycleViewHorizontalLayoutInclude.recycleViewHorizontal.visibility =
                        View.GONE
                }
            }
            // Searching starts at three characters: the adapter filters by the text and
            // categorySearchType switches category taps to the search results.
            if (searchText != null && searchText.length > 2) {
                if (recipesAdapter != null) {
                    recipesAdapter!!.filter.filter(searchText)
                    categorySearchType = true
                    val tempSearchListObj = recipesAdapter!!.getItemListBySearchKeyword(searchText)
                    searchKeywordRecipeList = recipesAdapter!!.filteredList
                    // The category adapter is first given the full favorites so its own keyword
                    // search covers all of them. Its result then replaces that list.
                    recipesCategoryAdapter!!.updateRecipeList(
                        if (favRecipeList != null) favRecipeList else tempSearchListObj
                    )
                    categoryRecipeListBySearch =
                        recipesCategoryAdapter!!.getItemListBySearchKeyword(searchText)
                    recipesCategoryAdapter!!.updateRecipeList(categoryRecipeListBySearch)
                    recipesCategoryAdapter?.notifyDataSetChanged()
                    // With matches, the selected category is applied to them through
                    // getRecipeByCategory. Without matches, the empty message replaces the list.
                    if (categoryRecipeListBySearch!!.size > 0) {
                        favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                            View.VISIBLE
                        favBinding.globalBasicErrorText.visibility = View.GONE
                        getRecipeByCategory(selectedCategory)
                    } else {
                        favBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                            View.GONE
                        favBinding.globalBasicErrorText.visibility = View.VISIBLE
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is caught and printed, leaving the screen in whatever state it had
            // reached.
            e.printStackTrace()
        }
    }

    /**
     * Left empty; filtering is driven by afterTextChanged.
     */
    override fun onQueryTextChange(newText: String?) {
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit handling to the search view.
        return false
    }
}
