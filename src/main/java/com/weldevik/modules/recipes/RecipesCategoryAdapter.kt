/*
 * A RecyclerView adapter that shows recipe category tiles, each with an image loaded through Glide
 * and a label holding the category name and a recipe count. Selection lives in each category
 * model's isSelected flag; the setSelected methods rewrite these flags across the list and then
 * rebind every tile. A separate recipe list is used only to count recipes per category and to
 * filter by keyword, and updateRecipeList swaps it and rebinds. Tile clicks go to the optional
 * listener with the model, its position and the clicked view.
 */
package com.weldevik.modules.recipes

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.models.RecipeTagTypeModel
import com.weldevik.models.RecipesModel
import com.weldevik.utils.ConfigurationOperations
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.util.Locale

class RecipesCategoryAdapter(
    private val itemList: ArrayList<RecipeTagTypeModel>?,
    private val context: Context,
    private var recipesBeanArrayList: ArrayList<RecipesModel>?,
    private val recipeCategoryClickListener: RecipeCategoryClickListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gives a selected tile the tinted card background only when the white-label config enables
     * the V4 menu; otherwise the holder's background is left unchanged.
     */
    private fun toggleV4ColorScheme(viewHolder: RecipesCategoryViewHolder) {
        if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
            val recipesAddToCartBlue: Drawable? =
                AppCompatResources.getDrawable(context, R.drawable.corner_radius_recipe_cat_card_blue)
            // The drawable is wrapped so that DrawableCompat tinting works across API levels.
            val wrappedDrawable = DrawableCompat.wrap(recipesAddToCartBlue!!)
            DrawableCompat.setTint(
                wrappedDrawable, ContextCompat.getColor(
                    context, R.color.buttonsAndLinksBackgroundColor
                )
            )
            viewHolder.llRecipeCategoryView.background = wrappedDrawable
        }
    }

    interface RecipeCategoryClickListener {
        fun onItemClicked(recipeTagTypeBean: RecipeTagTypeModel?, position: Int, view: View?)

    }

    /**
     * Marks only the item at pos as selected and clears every other flag; a pos outside the list
     * leaves nothing selected. The full rebind also redraws the tile that was selected before.
     */
    fun setSelectedDrawable(pos: Int) {
        for (i in itemList!!.indices) {
            if (i == pos) {
                itemList[pos].isSelected = true
            } else {
                itemList[i].isSelected = false
            }
        }
        this.notifyItemChanged(pos)
        notifyDataSetChanged()
    }

    /**
     * Every category whose id equals categoryId is selected, so duplicate ids give several
     * selected tiles, and an id that matches nothing leaves none selected.
     */
    fun setSelectedCategory(categoryId: Long) {

        for (i in itemList!!.indices) {
            if (itemList[i].recipeTagTypeId == categoryId) {
                itemList[i].isSelected = true
            } else {
                itemList[i].isSelected = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * When categoryId matches, it returns that name (the last one if several match) without
     * touching the flags. Only when nothing matches does it select the "All" tile and return its
     * name. For example, id 7 missing from [All, Soups] selects All and returns "All"; with no
     * "All" tile it returns an empty string.
     */
    fun setSelectedCategoryDefault(categoryId: Long): String {
        var selectedCategoryName: String = ""
        var setCategory: Int = 0;
        for (i in itemList!!.indices) {
            if (itemList[i].recipeTagTypeId == categoryId) {
                selectedCategoryName = itemList[i].name ?: ""
                setCategory++
            }
        }

        // Fall back to the "All" category when the requested one is not present
        if (setCategory == 0) {
            for (i in itemList.indices) {
                if (itemList[i].name.equals("All", ignoreCase = true)) {
                    itemList[i].isSelected = true
                    selectedCategoryName = itemList[i].name ?: ""
                } else {
                    itemList[i].isSelected = false
                }
            }
        }

        notifyDataSetChanged()
        return selectedCategoryName
    }

    fun updateRecipeList(recipeList: ArrayList<RecipesModel>?) {
        recipesBeanArrayList = recipeList
        notifyDataSetChanged()
    }

    fun getRecipeListSize(): Int {
        return recipesBeanArrayList!!.size
    }

    /**
     * An empty search returns the adapter's own list instance rather than a copy. Otherwise it
     * returns a new list of recipes whose lowercased name contains the search text, so "SOUP"
     * matches "Tomato soup". A null recipe list throws inside the try, and the empty list created
     * above is returned.
     */
    fun getItemListBySearchKeyword(search: String): ArrayList<RecipesModel>? {
        val charText: String = search.lowercase(Locale.getDefault())
        var tempArrayList: ArrayList<RecipesModel>? = ArrayList<RecipesModel>()
        try {
            if (charText.isEmpty()) {
                tempArrayList = recipesBeanArrayList
            } else {
                val filteredList = ArrayList<RecipesModel>()
                for (item in recipesBeanArrayList!!) {

                    // A recipe with a null name never matches.
                    val filteredName = item.name?.lowercase(Locale.getDefault()) ?: continue
                    val searchName = charText.lowercase(Locale.getDefault())
                    if (filteredName.contains(searchName)) {
                        filteredList.add(item)
                    }
                }
                tempArrayList = filteredList
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tempArrayList
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.recipe_category_layout, viewGroup, false)
        return RecipesCategoryViewHolder(view!!)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // getItemCount returns 0 for a null itemList, so binding only happens when the list
        // exists.
        val model = itemList!![position]
        val holder = (viewHolder as RecipesCategoryViewHolder)

        val requestOptions = RequestOptions()
        requestOptions.centerInside()

        // Images are cached on disk for all sources and fitted inside the tile.
        Glide.with(context).load(model.mediaPath).apply(
            RequestOptions.diskCacheStrategyOf(
                DiskCacheStrategy.ALL
            )
        ).apply(requestOptions)
            .apply(RequestOptions.fitCenterTransform())
            .into(holder.ivCategoryImage)

        // Each tag on each recipe that equals the category name, ignoring case, adds one, so
        // recipes tagged [soup], [Soup, Vegan] and [Vegan] give "Soup (2)". The "All" tile shows
        // the total number of recipes instead. recipeTags must be non-null.
        var categoryCount = 0
        holder.tvCategoryName.text = model.name
        // When the recipe list is null the label shows only the category name, without a count.
        recipesBeanArrayList?.let { recipeBeans ->
            for (recipeBean in recipeBeans) {
                for (name in recipeBean.recipeTags!!) {
                    if (name.equals(model.name, true)) {
                        categoryCount++
                    }
                }
            }

            if (model.name.equals("All", ignoreCase = true)) {
                holder.tvCategoryName.text = model.name + " (" + recipeBeans.size + ")"
            } else {
                holder.tvCategoryName.text = model.name + " (" + categoryCount + ")"
            }
        }

        if (model.isSelected) {
            toggleV4ColorScheme(holder)
        } else {
            holder.llRecipeCategoryView.background = ContextCompat.getDrawable(
                context, R.drawable.corner_radius_recipe_cat_card
            )
        }

        // The position is captured at bind time and is passed unchanged to the listener.
        holder.cardView.setOnClickListener { view ->
            recipeCategoryClickListener?.onItemClicked(model, position, view)
        }
    }

    override fun getItemCount(): Int {
        return itemList?.size ?: 0
    }

    /**
     * Looks up the tile's views once per holder so that binding can reuse them.
     */
    class RecipesCategoryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val ivCategoryImage: AppCompatImageView = itemView.findViewById(R.id.iv_category_image)
        val tvCategoryName: AppCompatTextView = itemView.findViewById(R.id.tv_category_name)
        val llRecipeCategoryView: LinearLayout = itemView.findViewById(R.id.ll_category_card)
        val cardView: CardView = itemView.findViewById(R.id.cv_category_tile_view)
    }
}
