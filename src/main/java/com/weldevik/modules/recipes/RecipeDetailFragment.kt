/*
 * Shows the detail screen for one recipe. It fetches the recipe by the id in its arguments, stores
 * the result in the shared RecipeDetailData holder, then fills the header, tag tiles and a
 * three-tab list of ingredients, directions and nutrition facts. All three tabs share one
 * RecyclerView whose adapter is swapped on each tab switch, and the tab loaders read
 * RecipeDetailData rather than the fragment's own recipesModel copy. Ingredients go to the active
 * shopping list one at a time or all at once, while the favourite toggle adds or removes the
 * recipe from the watch list and mirrors the result into RecipeListData. onAttach must run before
 * onCreateView, and onCreateView calls initViews before initCallAPI so the customer and view
 * models exist before any request.
 */
package com.weldevik.modules.recipes

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.R
import com.weldevik.apicaller.RecipesViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.callbacks.PermissionCallback
import com.weldevik.databinding.ActivityRecipeDetailBinding
import com.weldevik.logger.Logger
import com.weldevik.models.ContentsModel
import com.weldevik.models.CustomerModel
import com.weldevik.models.IngredientsModel
import com.weldevik.models.ProductModel
import com.weldevik.models.RecipesModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.CommonUtility
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonNull
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecipeDetailFragment : CoreFragment(), View.OnClickListener, ListItemClicked,
    DialogDismissCallback {
    /**
     * Assigned in onCreateView; every view method here reads it, so none of them may run before
     * that.
     */
    private lateinit var recipeDetailBinding: ActivityRecipeDetailBinding

    /**
     * Read from the "position" argument with -1 as its default, but only when a "recipeId"
     * argument is present; otherwise it stays 0.
     */
    private var position = 0
    /**
     * Stays empty when no "recipeId" argument is given, which makes initCallAPI skip the request
     * on load and on every reconnect.
     */
    private var recipeId = ""
    private val simpleName = RecipeDetailFragment::class.java.simpleName
    /**
     * Null until a detail fetch succeeds; the favourite click is ignored while it is null, and the
     * favourite observers update its watchListItemId so the next click picks put or delete.
     */
    private var recipesModel: RecipesModel? = null
    /**
     * Loaded from AppPreferences in initViews; its browse store id, loyalty number and active
     * shopping list id go into the requests this screen sends.
     */
    lateinit var customerObj: CustomerModel

    lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private var permissionCallback: PermissionCallback? = null
    private lateinit var recipesViewModel: RecipesViewModel
    lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Built only when loadIngredients gets a non-empty list; while it is null the add-all button
     * stays disabled and add-all sends nothing.
     */
    private var ingredientsItemAdapter: IngredientsItemAdapter? = null

    /**
     * Called from initViews and again after each successful fetch, so the old tabs are removed
     * first to keep the count at three.
     */
    private fun initTabs() {
        recipeDetailBinding.globalTabLayoutInclude.globalTabs.removeAllTabs()
        val tabsArray = arrayOf(
            localContext.resources.getString(R.string.ingredients),
            localContext.resources.getString(R.string.directions),
            localContext.resources.getString(R.string.nutrition_facts)
        )
        for (tabName in tabsArray) {
            val tabItem = recipeDetailBinding.globalTabLayoutInclude.globalTabs.newTab()
            tabItem.text = tabName
            recipeDetailBinding.globalTabLayoutInclude.globalTabs.addTab(tabItem)
        }
        recipeDetailBinding.globalTabLayoutInclude.globalTabs.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tabs are matched by their shown text against the same strings used to create
                    // them; the add-all button is visible only while the ingredients tab is
                    // selected.
                    when (tab.text) {
                        tabsArray[0] -> {
                            viewAddAllIngredients(true)
                            populateIngredients()
                        }
                        tabsArray[1] -> {
                            viewAddAllIngredients(false)
                            loadDirections()
                        }
                        tabsArray[2] -> {
                            viewAddAllIngredients(false)
                            loadNutritionFacts()
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            }
        )

    }

    private fun initViews() {
        // The !! throws NullPointerException when no customer is stored in AppPreferences.
        customerObj = AppPreferences.getCustomer(localActivityContext.applicationContext)!!
        // Both view models are scoped to this fragment through ViewModelProvider(this), so they
        // live as long as the fragment, not the activity.
        recipesViewModel = ViewModelProvider(
            this,
            RecipesViewModel.Factory(localActivityContext.application)
        )[RecipesViewModel::class.java]
        shoppingViewModel = ViewModelProvider(
            this,
            ShoppingViewModel.FactoryBase(localActivityContext.application)
        )[ShoppingViewModel::class.java]
        // Lowercasing with Locale.ROOT keeps the labels independent of the device locale's case
        // rules.
        recipeDetailBinding.tvPrepTimeLabel.text =
            localContext.resources.getString(R.string.prep_time).lowercase(Locale.ROOT)
        recipeDetailBinding.tvCookTimeLabel.text =
            localContext.resources.getString(R.string.cook_time).lowercase(Locale.ROOT)
        recipeDetailBinding.tvIngredientsLabel.text =
            localContext.resources.getString(R.string.ingredients).lowercase(Locale.ROOT)
        // Progress and error views start hidden; getRecipeDetailApiCall and recipeDetailFetched
        // switch them on when needed.
        recipeDetailBinding.globalProgressDialogInclude.coreProgressBarText.visibility = GONE
        recipeDetailBinding.globalProgressDialogInclude.coreProgressBarLayout.visibility = GONE
        recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
            localContext.resources.getString(R.string.something_went_wrong)
        recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility =
            GONE
        recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
            GONE
        initTabs()
        // A missing "recipeId" key leaves recipeId empty and position at 0; the !! only runs once
        // the key is known to be present.
        if (arguments != null) {
            if (requireArguments()["recipeId"] != null) {
                recipeId = requireArguments().getString("recipeId")!!
                position = requireArguments().getInt("position", -1)
            }
        }

        trackScreenView("Recipe Detail", localActivityContext)

        // With the V4 menu, the bottom padding follows the main bottom sheet: 116 dp while it is
        // shown and 56 dp while hidden, and the callback set in onClickListener keeps it in sync
        // afterwards.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            //at fragment load bottom view as collapsed
            if (!MainActivity.isBottomSheetHidden) {
                this@RecipeDetailFragment.bottomViewAdjustOnV4(116)
            } else {
                this@RecipeDetailFragment.bottomViewAdjustOnV4(56)
            }
            //for tab
            recipeDetailBinding.globalTabLayoutInclude.globalTabs.setTabTextColors(
                ContextCompat.getColor(localContext, R.color.action_link_color),
                ContextCompat.getColor(localContext, R.color.textPrimary)
            )
            val unwrappedDrawable =
                AppCompatResources.getDrawable(
                    localContext,
                    R.drawable.corner_radius_redeem_done_bg
                )
            // This tinted copy is used as the button background below.
            val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable!!)
            // DrawableCompat.setTint on the wrapped drawable applies the colour on all supported
            // platform versions, and the same drawable is then set as the add-all background.
            DrawableCompat.setTint(
                wrappedDrawable,
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksBackgroundColor
                )
            )
            //for button
            recipeDetailBinding.ingredientsTabAddAllLayoutInclude.llIngredientsAddAll.setBackground(
                wrappedDrawable
            )
            recipeDetailBinding.ingredientsTabAddAllLayoutInclude.tvAddAll.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksTextColor
                )
            )
        }
    }

    /**
     * Sends the detail request only when a recipe id is known and the network is on; while offline
     * nothing is requested until onNetworkConnectionChanged calls this again.
     */
    private fun initCallAPI() {
        if (TextUtils.isEmpty(recipeId)) return
        if (networkOn()) {
            getRecipeDetailApiCall()
        }
    }

    private fun onClickListener() {
        //attach listener to ui
        recipeDetailBinding.setOnClick(this)
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            //to handle the view when touch on bottom view
            val callback = object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Collapsed and expanded both mean the sheet is on screen, so they get the
                    // larger 116 dp padding; every other state, such as hidden, dragging or
                    // settling, gets 56 dp.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_EXPANDED) {
                        this@RecipeDetailFragment.bottomViewAdjustOnV4(116)
                    } else {
                        this@RecipeDetailFragment.bottomViewAdjustOnV4(56)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            }
            addMainSheetCallback(callback)
        }
    }

    /**
     * Shows the progress layout, then starts the request and attaches its observer;
     * recipeDetailFetched hides the progress again on both success and failure.
     */
    private fun getRecipeDetailApiCall() {
        recipeDetailBinding.globalProgressDialogInclude.coreProgressBar.visibility = VISIBLE
        recipeDetailBinding.globalProgressDialogInclude.coreProgressBarLayout.visibility = VISIBLE
        val storeId = customerObj.browseStoreId.toString()
        recipesViewModel.getRecipeDetailVMProcess(recipeId, storeId, customerObj.loyaltyNumber())
        observeViewModelGetRecipeDetail(recipesViewModel)
    }

    /**
     * Sends the store id, active shopping list id and recipe id as strings;
     * observeViewModelPutRecipe handles the reply.
     */
    private fun putFavRecipe(recipeId: Long) {
        recipesViewModel.putFavRecipesVMProcess(
            customerObj.browseStoreId.toString(),
            customerObj.activeShoppingListId.toString(), recipeId.toString()
        )
        observeViewModelPutRecipe(recipesViewModel)
    }

    /**
     * Removes the favourite by its watch list item id rather than by recipe id;
     * observeViewModelDeleteRecipe handles the reply.
     */
    private fun deleteFavRecipe(watchListItemId: String) {

        recipesViewModel.deleteFavRecipesVMProcess(
            customerObj.browseStoreId.toString(),
            customerObj.activeShoppingListId.toString(), watchListItemId
        )
        observeViewModelDeleteRecipe(recipesViewModel)
    }

    private fun observeViewModelGetRecipeDetail(recipesVM: RecipesViewModel) {
        // This observer is tied to viewLifecycleOwner, while the favourite observers use the
        // fragment itself. Each call makes a new observable, so every observer sees only the
        // response of its own request.
        recipesVM.observable.observe(viewLifecycleOwner) { wsResponse: BaseApiResponse? ->
            if (wsResponse != null) {
                // Only a successful response with STATUS_OK counts; any other status, or a null
                // response, leads to the error layout.
                if (wsResponse.isSuccessful && wsResponse.statusCode == ConstantsValues.STATUS_OK) {
                    val recipeElement = wsResponse.data?.get("recipe")
                    // A missing or JSON null "recipe" is handled as a failure, so the screen
                    // never renders a recipe that the shared RecipeDetailData held before.
                    if (recipeElement != null && recipeElement !is JsonNull) {
                        val recipeModel: RecipesModel = wsResponse.getResponseObject(
                            "recipe",
                            RecipesModel::class.java
                        ) as RecipesModel
                        // Stored in the shared holder because the tab loaders and
                        // populateIngredients read from there, not from recipesModel.
                        RecipeDetailData.instance.recipesModel = recipeModel
                        recipeDetailFetched(true)
                    } else {
                        recipeDetailFetched(false)
                    }
                } else {
                    recipeDetailFetched(false)
                }
            } else {
                recipeDetailFetched(false)
            }
        }
    }

    private fun observeViewModelPutRecipe(recipesVM: RecipesViewModel) {
        // Each tap on the favourite icon adds an observer on the observable of that tap's request.
        recipesVM.observable.observe(this) { wsResponse: BaseApiResponse? ->
            if (wsResponse != null) {
                if (wsResponse.isSuccessful && wsResponse.statusCode == ConstantsValues.STATUS_OK) {
                    val jsonObject = wsResponse.jsonResponse()
                    if (jsonObject!!["recipe"] !is JsonNull) {
                        val recipeModel: RecipesModel = wsResponse.getResponseObject(
                            "recipe",
                            RecipesModel::class.java
                        ) as RecipesModel
                        // The returned recipe's watchListItemId is copied to this screen's
                        // recipesModel and to each matching entry in RecipeListData, so the list
                        // screen shows the same favourite state.
                        RecipeWatchListData.instance.recipeBean = recipeModel
                        recipesModel!!.watchListItemId =
                            RecipeWatchListData.instance.recipeBean!!.watchListItemId
                        // Entries are matched by parsing recipeId to Long and comparing it with
                        // each list item's recipeId; more than one match updates them all.
                        for (i in 0 until RecipeListData.instance.recipeListData!!.size) {
                            if (recipeId.toLong() == RecipeListData.instance.recipeListData!![i].recipeId) {
                                RecipeListData.instance.recipeListData!![i].watchListItemId =
                                    RecipeWatchListData.instance.recipeBean!!.watchListItemId
                            }
                        }
                        // The filled icon tells the user the recipe is now a favourite; any
                        // failure leaves the icon as it was and shows the server message.
                        mainActivityInterface.recipeFavUnFavIconSet(R.drawable.ic_fav_filled)
                        trackAction("Add Favorite Recipie")
                    } else {
                        NotifyUser.notifyError(localActivityContext, wsResponse.message, null)
                    }
                } else {
                    NotifyUser.notifyError(localActivityContext, wsResponse.message, null)
                }
            }
        }
    }

    private fun observeViewModelDeleteRecipe(recipesVM: RecipesViewModel) {
        recipesVM.observable.observe(this) { wsResponse: BaseApiResponse? ->
            if (wsResponse != null) {
                if (wsResponse.isSuccessful && wsResponse.statusCode == ConstantsValues.STATUS_OK) {
                    // Clearing watchListItemId makes the next favourite tap send a put again, and
                    // the loop below clears it in RecipeListData too.
                    recipesModel!!.watchListItemId = null
                    for (i in 0 until RecipeListData.instance.recipeListData!!.size) {
                        if (recipeId.toLong() == RecipeListData.instance.recipeListData!![i].recipeId) {
                            RecipeListData.instance.recipeListData!![i].watchListItemId = null
                        }
                    }
                    mainActivityInterface.recipeFavUnFavIconSet(R.drawable.ic_fav)
                } else {
                    NotifyUser.notifyError(localActivityContext, wsResponse.message, null)
                }
            }
        }
    }

    /**
     * On success it copies the shared recipe into recipesModel and renders everything; on failure
     * it shows the generic error text in the shared error layout.
     */
    private fun recipeDetailFetched(result: Boolean) {
        if (result) {
            recipeDetailBinding.globalProgressDialogInclude.coreProgressBar.visibility = GONE
            recipeDetailBinding.globalProgressDialogInclude.coreProgressBarLayout.visibility = GONE
            recipesModel = RecipeDetailData.instance.recipesModel
            loadViewWithData()
            // Tabs are rebuilt, and populateIngredients fills the shared list with ingredients to
            // match the first tab.
            initTabs()
            populateIngredients()

        } else {
            recipeDetailBinding.globalProgressDialogInclude.coreProgressBar.visibility = GONE
            recipeDetailBinding.globalProgressDialogInclude.coreProgressBarLayout.visibility = GONE
            recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                VISIBLE
            recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
                localContext.resources.getString(R.string.something_went_wrong)
            recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility =
                GONE
        }
    }

    private fun loadViewWithData() {
        // The same placeholder drawable serves as both the loading image and the error image.
        val requestOptions = RequestOptions()
        requestOptions.centerCrop()
        requestOptions.error(
            ContextCompat.getDrawable(
                localActivityContext.applicationContext,
                R.drawable.ic_product_placeholder
            )
        )
        requestOptions.placeholder(
            ContextCompat.getDrawable(
                localActivityContext.applicationContext,
                R.drawable.ic_product_placeholder
            )
        )
        // DiskCacheStrategy.ALL keeps both the original download and the transformed image in
        // Glide's disk cache.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(localActivityContext.applicationContext)
            .load(recipesModel?.detailImageMediaPath ?: "")
            .apply(requestOptions)
            .apply(RequestOptions.fitCenterTransform())
            .listener(object : RequestListener<Drawable> {
                // Both callbacks return false, so Glide still sets the error or loaded drawable on
                // the view; they only choose the scale type, CENTER_INSIDE for the placeholder and
                // FIT_XY for a loaded image.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    recipeDetailBinding.ivRecipeDetailImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    recipeDetailBinding.ivRecipeDetailImage.scaleType = ImageView.ScaleType.FIT_XY
                    return false
                }
            })
            .into(recipeDetailBinding.ivRecipeDetailImage)
        // The description is hidden when the name is null, while servings, prep and cook time keep
        // the layout's existing text when their values are null.
        if (null != recipesModel!!.name) {
            recipeDetailBinding.tvDetailDescription.visibility = VISIBLE
            recipeDetailBinding.tvDetailDescription.text = recipesModel!!.name
        } else {
            recipeDetailBinding.tvDetailDescription.visibility = GONE
        }
        if (null != recipesModel!!.servings) {
            recipeDetailBinding.tvServings.text = recipesModel!!.servings
        }
        if (null != recipesModel!!.prepTime) {
            recipeDetailBinding.tvPrepTime.text = recipesModel!!.prepTime
        }
        if (null != recipesModel!!.cookTime) {
            recipeDetailBinding.tvCookTime.text = recipesModel!!.cookTime
        }
        // The number shown is ingredientCount rather than the list size, and it is set only when
        // the ingredient list is non-null.
        if (null != recipesModel!!.ingredients) {
            recipeDetailBinding.tvIngredients.text = recipesModel!!.ingredientCount.toString()
        }

        // A non-null watchListItemId means the recipe is already a favourite; the same check in
        // onClick decides whether a tap puts or deletes.
        if (recipesModel!!.watchListItemId != null) {
            mainActivityInterface.recipeFavUnFavIconSet(R.drawable.ic_fav_filled)
        } else {
            mainActivityInterface.recipeFavUnFavIconSet(R.drawable.ic_fav)
        }

        createCategoryTile()
        initialSetupForRecyclerView()

    }

    /**
     * removeAllViews first means a repeated fetch replaces the tiles instead of adding to them;
     * one tile is inflated for each tag in recipeTags.
     */
    private fun createCategoryTile() {
        val actionAdd: LinearLayout = recipeDetailBinding.llCategoryTile
        actionAdd.removeAllViews()

        for (value in recipesModel?.recipeTags!!) {
            val inflater =
                localActivityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val convertView: View = inflater.inflate(R.layout.recipe_category_tile, null)
            val tvCategoryName: AppCompatTextView =
                convertView.findViewById(R.id.tv_category_name)
            val llCategoryTitle = convertView.findViewById<LinearLayout>(R.id.ll_category_title)

            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes pixels, so these are 16 px on every screen density.
            lp.setMargins(16, 0, 16, 0)
            llCategoryTitle.layoutParams = lp

            tvCategoryName.text = value
            actionAdd.addView(convertView)
        }
    }

    /**
     * Only sets the layout manager and the divider; the adapters come later from the tab loaders.
     */
    private fun initialSetupForRecyclerView() {
        val separatedListAdapter = LinearLayoutManager(localContext)
        val itemDecoration =
            DividerItemDecoration(localContext, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(
            CommonUtility.getInsetWtihStart16End8(recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context)
        )
        recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager =
            separatedListAdapter
        recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.addItemDecoration(
            itemDecoration
        )

    }

    /**
     * Requires RecipeDetailData to hold a recipe; a recipe whose ingredient list is null gives an
     * empty list, and so the not-available message.
     */
    fun populateIngredients() {
        val recipesModelTemp = RecipeDetailData.instance.recipesModel!!
        val ingredientsListBase =
            recipesModelTemp.ingredients ?: ArrayList<IngredientsModel>()
        val ingredientsList = ArrayList<IngredientsModel>()
        // Build the ingredient list off the main thread, then show it on the UI thread
        lifecycleScope.launch(Dispatchers.IO) {
            ingredientsList.addAll(ingredientsListBase)
        }.invokeOnCompletion {
            localActivityContext.runOnUiThread {
                loadIngredients(ingredientsList)
            }
        }
    }

    /**
     * Drops ingredients whose name is null, blank or a single newline; for example, names "Salt",
     * "  " and null give a one-item list, and a new adapter replaces the old one.
     */
    private fun loadIngredients(ingredientsListTemp: ArrayList<IngredientsModel>) {
        if (ingredientsListTemp.size > 0) {
            val ingredientsList: ArrayList<IngredientsModel> = ArrayList()
            val finalIngredientsList = ArrayList<IngredientsModel>()
            for (ingredientsModel in ingredientsListTemp) {
                if (!ingredientsModel.name.isNullOrBlank() && ingredientsModel.name != "\n") {
                    finalIngredientsList.add(ingredientsModel)
                }
            }
            ingredientsList.addAll(finalIngredientsList)
            ingredientsItemAdapter = IngredientsItemAdapter(
                ingredientsList,
                localContext,
                this@RecipeDetailFragment
            )
            recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.isNestedScrollingEnabled =
                false
            recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter =
                ingredientsItemAdapter
            recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                GONE
            recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                VISIBLE
        } else {
            recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                GONE
            recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                VISIBLE
            recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
                localContext.resources.getString(R.string.ingredients_na)
            recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility =
                GONE
            // With nothing to add, the add-all row is hidden even though the ingredients tab is
            // showing.
            viewAddAllIngredients(false)
        }

        // Runs on both branches, so the add-all button's enabled state is recomputed after each
        // load.
        toggleAddAllIngredientsButton()

    }

    /**
     * Swaps the shared RecyclerView to a DirectionsItemAdapter over the instructions, or shows the
     * not-available text when no recipe is stored or it has no instructions.
     */
    fun loadDirections() {
        val directionsList =
            RecipeDetailData.instance.recipesModel?.instructions ?: ArrayList<String>()

        if ((directionsList.size) > 0) {
            val directionsItemAdapter = DirectionsItemAdapter(directionsList, localContext)
            recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.isNestedScrollingEnabled =
                false
            recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter =
                directionsItemAdapter
            recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                GONE
            recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                VISIBLE
        } else {
            recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                GONE
            recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                VISIBLE
            recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
                localContext.resources.getString(R.string.prepare_direction_na)
            recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility =
                GONE
        }
    }

    /**
     * Same pattern as loadDirections, using the recipe's contents list and a ContentsItemAdapter,
     * with the nutrition-specific not-available text.
     */
    fun loadNutritionFacts() {
        val contentsList = RecipeDetailData.instance.recipesModel?.contents ?: ArrayList<ContentsModel>()

        if ((contentsList.size) > 0) {
            val contentsItemAdapter = ContentsItemAdapter(contentsList, localContext)
            recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.isNestedScrollingEnabled =
                false
            recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter =
                contentsItemAdapter
            recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                GONE
            recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                VISIBLE
        } else {
            recipeDetailBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                GONE
            recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                VISIBLE
            recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
                localContext.resources.getString(R.string.nutrition_fact_not_available)
            recipeDetailBinding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility =
                GONE
        }
    }

    /**
     * Controls only visibility; whether the button is enabled is set separately by
     * toggleAddAllIngredientsButton.
     */
    fun viewAddAllIngredients(state: Boolean) {
        if (state) {
            recipeDetailBinding.ingredientsTabAddAllLayoutInclude.llIngredientsAddAll.visibility =
                VISIBLE
        } else {
            recipeDetailBinding.ingredientsTabAddAllLayoutInclude.llIngredientsAddAll.visibility =
                GONE
        }
    }

    /**
     * Enabled only when ingredientsToShopping returns at least one item; with no adapter the list
     * is empty and the button is disabled.
     */
    private fun toggleAddAllIngredientsButton() {
        val ingredientsList =
            ingredientsItemAdapter?.ingredientsToShopping() ?: ArrayList<IngredientsModel>()

        recipeDetailBinding.ingredientsTabAddAllLayoutInclude.llIngredientsAddAll.isEnabled =
            ingredientsList.size > 0

    }

    /**
     * Adds one ingredient as a free-text product with recipe as its source; null or empty names
     * are skipped with no message.
     */
    private fun addToShoppingList(ingredient: IngredientsModel) {
        val ingredientName = ingredient.name
        if (!ingredientName.isNullOrEmpty()) {
            ShoppingOperations.addProductWithApi(
                ProductType.FREE_TEXT,
                ProductModel(
                    ingredientName
                ),
                ProductSource.RECIPE,
                customerObj.activeShoppingListId,
                localActivityContext,
                this,
                shoppingViewModel,
                mainActivityInterface
            )
        }
    }

    private fun bottomViewAdjustOnV4(listPaddingValue: Int) {
        val r = localActivityContext.resources
        // Converts dp to pixels and rounds by adding 0.5 before truncating: 116 dp at density 2.0
        // gives 232.5, so 232 px of bottom padding.
        val px: Float = listPaddingValue * r.displayMetrics.density + 0.5f
        recipeDetailBinding.llRecipeSubContainer.setPadding(0, 0, 0, px.toInt())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an Activity that implements MainActivityInterface, or these casts throw
        // ClassCastException; all later steps use the stored references.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters: initViews assigns customerObj and the view models that initCallAPI uses,
        // and the binding must exist before either of them runs.
        recipeDetailBinding = ActivityRecipeDetailBinding.inflate(inflater, container, false)
        initViews()
        initCallAPI()
        onClickListener()
        return recipeDetailBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Resets the host toolbar title each time the screen resumes and passes this fragment to
        // subscribeClick; onClick handles the iv_fav_unfav_recipe id.
        mainActivityInterface.setToolbar(0, 0, R.string.recipe_detail, false, 0)
        mainActivityInterface.subscribeClick(this)
    }

    override fun onClick(view: View) {
        val id = view.id
        when (id) {
            // Both the add-all row and its include id start add-all, and each ingredient with a
            // non-empty name is sent as a free-text product with recipe as its source.
            R.id.ll_ingredients_add_all,
            R.id.ingredients_tab_add_all_layout_include -> {
                val ingredientsList =
                    ingredientsItemAdapter?.ingredientsToShopping() ?: ArrayList<IngredientsModel>()
                if (ingredientsList.size > 0) {
                    for (ingredientsModel in ingredientsList) {
                        Logger.e(
                            simpleName,
                            "ingredient:: " + ingredientsModel.name
                        )
                        val ingredientName = ingredientsModel.name
                        if (!ingredientName.isNullOrEmpty()) {
                            ShoppingOperations.addProductWithForAddAllIngredientsRecipe(
                                ProductType.FREE_TEXT,
                                ProductModel(
                                    ingredientName
                                ),
                                ProductSource.RECIPE,
                                customerObj.activeShoppingListId,
                                localActivityContext,
                                this,
                                shoppingViewModel
                            )
                        }
                    }
                }

                // The badge update waits 100 ms for each ingredient in the list; for example, 5
                // ingredients wait 500 ms, and an empty list posts it with no delay.
                Handler(Looper.getMainLooper()).postDelayed({
                    mainActivityInterface.updateCountOnShoppingListBadge(true)
                }, (ingredientsList.size*100).toLong())

                // After markAllIngredients, the button state is recomputed from what the adapter
                // now returns from ingredientsToShopping.
                ingredientsItemAdapter?.markAllIngredients()
                toggleAddAllIngredientsButton()

            }
            R.id.iv_fav_unfav_recipe -> {
                // Nothing happens before the recipe has loaded or while offline; a null
                // watchListItemId sends a put, otherwise a delete with that id.
                if (recipesModel != null) {
                    if (recipesModel?.watchListItemId == null) {
                        if (networkOn()) {
                            putFavRecipe(recipesModel!!.recipeId)

                        }
                    } else {
                        if (networkOn()) {
                            deleteFavRecipe(recipesModel!!.watchListItemId!!)
                        }
                    }
                }
            }
        }
    }

    override fun onItemClicked(mObject: Any?, view: View, position: Int) {
        // Only IngredientsModel items react: one ingredient goes to the shopping list, and the
        // add-all button state is recomputed.
        if (mObject is IngredientsModel) {
            addToShoppingList(mObject)
            toggleAddAllIngredientsButton()
        }
    }

    /**
     * A reconnect refetches through initCallAPI, which skips the request when recipeId is
     * empty.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            initCallAPI()
        }
    }

    /**
     * A dialog dismissal rebuilds the ingredient list and its adapter from RecipeDetailData, which
     * must already hold a recipe.
     */
    override fun dismissed(returnData: Any?) {
        populateIngredients()
    }
}
