/*
 * A RecyclerView adapter that shows recipe cards from two lists: itemList holds every recipe and
 * filteredList holds the rows on screen. Search, filtering and list swaps replace filteredList,
 * and binding reads rows from it by position. Favourite state lives in each recipe's
 * watchListItemId. The addFav(recipeId) and delFav(pos) paths also write that field into the
 * RecipeListData singleton's list. Clicks on a card and on its favourite icon both go to the one
 * listener, which can tell them apart by the view it is passed.
 */
package com.weldevik.modules.recipes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.models.RecipesModel
import com.weldevik.utils.ConfigurationOperations
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.util.Locale

class RecipesAdapter(
    itemList: ArrayList<RecipesModel>,
    private val context: Context,
    private val recipeListClickListener: RecipeListClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Written only by publishResults, so it holds the match count of the last filter run and stays
     * 0 until a filter has run.
     */
    private var filterCount: Int = 0

    /**
     * Assigning itemList also replaces filteredList with the same instance, which drops any active
     * filter. From then on, changes to one list show in the other.
     */
    var itemList: ArrayList<RecipesModel> = itemList
        set(mItem) {
            field = mItem
            filteredList = mItem
        }

    /**
     * Only the adapter can assign this. It becomes null only through resetList(null), and
     * getItemCount then reports 0 rows.
     */
    var filteredList: ArrayList<RecipesModel>? = itemList
        private set

    /**
     * The tint comes from the white-label config, not from favourite state, so filled and empty
     * icons get the same colour.
     */
    private fun toggleV4ColorScheme(viewHolder: RecipesViewHolder) {
        if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
            viewHolder.ivFavUnfavRecipe.setColorFilter(ContextCompat.getColor(context, R.color.iconColor))
        } else {
            viewHolder.ivFavUnfavRecipe.setColorFilter(ContextCompat.getColor(context, R.color.linkBlue))
        }
    }

    /**
     * The view argument is the card or the favourite icon that was clicked.
     */
    interface RecipeListClickListener {
        fun onItemClicked(recipesBean: RecipesModel?, position: Int, view: View?)
    }

    /**
     * Only the visible list is replaced, and itemList is untouched. A later filter or keyword
     * search therefore works on the old itemList, not on this data.
     */
    fun resetList(recipeListData: ArrayList<RecipesModel>?) {
        this.filteredList = recipeListData
        notifyDataSetChanged()
    }

    /**
     * Leaves adapter state alone and returns the result. An empty query returns itemList itself
     * rather than a copy. Otherwise it builds a new list by case-insensitive substring match on
     * name in the default locale, so "pas" matches "Pasta Bake". If an exception is caught, the
     * list built so far is returned.
     */
    fun getItemListBySearchKeyword(search: String): ArrayList<RecipesModel> {
        var mSearch = search
        var filtered = ArrayList<RecipesModel>()
        mSearch = mSearch.lowercase(Locale.getDefault())
        try {
            if (mSearch.isEmpty()) {
                filtered = itemList
            } else {
                filtered = ArrayList()
                for (row in itemList) {
                    // A recipe with a null name never matches.
                    if (row.name?.lowercase(Locale.getDefault())?.contains(mSearch.lowercase(Locale.getDefault())) == true) {
                        filtered.add(row)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return filtered
    }

    @Suppress("NotifyDataSetChanged")
    fun addFav(watchItemListId: String?, pos: Int) {
        try {
            filteredList!![pos].watchListItemId = watchItemListId
            if (itemCount > pos) {
                notifyItemChanged(pos)
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Suppress("NotifyDataSetChanged")
    fun addFav(watchItemListId: String?, recipeId: Long) {
        // After the loop, i is the index of the first match. If no recipe matches, i equals the
        // list size, so the itemCount > i check skips notifyItemChanged.
        var i = 0
        try {
            while (i < filteredList!!.size) {
                val recipe = filteredList!![i]
                if (recipe.recipeId == recipeId) {
                    filteredList!![i].watchListItemId = watchItemListId
                    break
                }
                i++
            }
            // Keep the shared recipe list in sync
            for (recipesBean in RecipeListData.instance.recipeListData!!) {
                if (recipeId == recipesBean.recipeId) {
                    recipesBean.watchListItemId = watchItemListId
                }
            }

            if (itemCount > i) {
                notifyItemChanged(i)
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Clears the favourite on the visible item at pos, then on every entry with the same recipeId
     * in the shared list.
     */
    fun delFav(pos: Int) {
        try {
            filteredList!![pos].watchListItemId = null
            RecipeListData.instance.recipeListData!!.indices.forEach { i ->
                if (filteredList!![pos].recipeId ==
                    RecipeListData.instance.recipeListData!![i].recipeId){
                    RecipeListData.instance.recipeListData!![i].watchListItemId = null
                }
            }

            if (itemCount > pos) {
                notifyItemChanged(pos)
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Removes the matching row from filteredList rather than clearing its field. When filteredList
     * is the same instance as itemList, the row leaves both. There is no try block, so a null
     * filteredList throws to the caller.
     */
    fun delFav(recipeId: Long) {
        var i = 0
        while (i < filteredList!!.size) {
            val recipe = filteredList!![i]
            if (recipe.recipeId == recipeId) {
                filteredList!!.removeAt(i)
                break
            }
            i++
        }
        notifyItemChanged(i)
        notifyDataSetChanged()

    }

    /**
     * The itemList setter already points filteredList at the new list, so both end up as that
     * instance.
     */
    fun removeFavFromList(itemList: ArrayList<RecipesModel>) {
        this.itemList = itemList
        filteredList = itemList
        notifyDataSetChanged()
    }

    @Suppress("NotifyDataSetChanged")
    fun cleanUpAdapter() {
        // Clears the list in place and makes it the visible list again, dropping any active filter.
        itemList.clear()
        filteredList = itemList
        notifyDataSetChanged()
    }

    @Suppress("NotifyDataSetChanged")
    fun resetAdapter(recipeList: ArrayList<RecipesModel>) {
        itemList = recipeList
        filteredList = itemList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.recipe_item_adapter, viewGroup, false)
        return RecipesViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        try {
            // Any failure while binding is caught and printed, so the holder keeps whatever a
            // previous bind put in it.
            val recipesBean = filteredList!![position]
            val holder = viewHolder as RecipesViewHolder

            val listImageOptions = RequestOptions()
                .centerInside()

            // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
            // fitCenter scales the image to fit inside the view.
            Glide.with(context)
                .load(recipesBean.mediaPath)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .apply(RequestOptions.fitCenterTransform())
                .into(holder.ivRecipeImage)

            holder.tvRecipeTitle.text = recipesBean.name
            holder.tvRecipeDetails.text = recipesBean.description
            holder.tvPrepTime.text = recipesBean.prepTime
            holder.tvCookTime.text = recipesBean.cookTime
            // An ingredientCount of 7 shows as "7 ingredients".
            holder.tvIngredients.text = "${recipesBean.ingredientCount} ingredients"

            // A non-null watchListItemId marks the recipe as a favourite and shows the filled
            // icon.
            if (recipesBean.watchListItemId != null) {
                holder.ivFavUnfavRecipe.setImageResource(R.drawable.ic_fav_filled)
                toggleV4ColorScheme(viewHolder)
            } else {
                holder.ivFavUnfavRecipe.setImageResource(R.drawable.ic_fav)
                toggleV4ColorScheme(viewHolder)
            }
            // recipesBean is fixed at bind time, but adapterPosition is read when the click
            // happens. The listener therefore gets the row's current position even if rows have
            // shifted since binding.
            holder.cardMainRecipeRow.setOnClickListener { v ->
                recipeListClickListener?.onItemClicked(
                    recipesBean,
                    holder.adapterPosition, v
                )
            }
            holder.ivFavUnfavRecipe.setOnClickListener { v ->
                recipeListClickListener?.onItemClicked(
                    recipesBean,
                    holder.adapterPosition, v
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // A null filteredList reports no rows.
        return (filteredList ?: return 0).size
    }

    override fun getItemId(position: Int): Long {
        // Uses recipeId as the row id. With a null list, the position itself is returned.
        return (filteredList ?: return position.toLong())[position].recipeId
    }

    fun getFilterCount(): Int {
        return this.filterCount
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val string = charSequence.toString()
                // Runs on a background thread and builds a local list that publishResults posts;
                // an empty query restores the full itemList (same instance, not a copy).
                val result = if (string.isEmpty()) {
                    itemList
                } else {
                    val filteredList1 = ArrayList<RecipesModel>()
                    for (i in itemList.indices) {
                        val newsBean = itemList[i]
                        val newsTitle = newsBean.name
                        // A null name never matches.
                        if (newsTitle?.lowercase(Locale.getDefault())?.contains(
                                string.lowercase(
                                    Locale.getDefault()
                                )
                            ) == true
                        ) {
                            filteredList1.add(newsBean)
                        }
                    }
                    filteredList1
                }

                val filterResults = FilterResults()
                filterResults.values = result
                // The count is the result's size, which becomes filterCount once the results are
                // published.
                filterResults.count = result.size
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                @Suppress("UNCHECKED_CAST")
                filteredList = filterResults.values as ArrayList<RecipesModel>
                filterCount = filterResults.count
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Looks up each child view once when the holder is created, so binds reuse the stored
     * references.
     */
    class RecipesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivRecipeImage: AppCompatImageView = itemView.findViewById(R.id.iv_recipe_image)
        val ivFavUnfavRecipe: AppCompatImageView = itemView.findViewById(R.id.iv_fav_unfav_recipe)
        val tvRecipeTitle: AppCompatTextView = itemView.findViewById(R.id.tv_recipe_title)
        val tvRecipeDetails: AppCompatTextView = itemView.findViewById(R.id.tv_recipe_details)
        val tvPrepTime: AppCompatTextView = itemView.findViewById(R.id.tv_prep_time)
        val tvCookTime: AppCompatTextView = itemView.findViewById(R.id.tv_cook_time)
        val tvIngredients: AppCompatTextView = itemView.findViewById(R.id.tv_ingredients)
        val cardMainRecipeRow: CardView = itemView.findViewById(R.id.card_main_recipe_row)
    }
}
