/*
 * Lists a recipe's ingredients with an add or tick icon on each row, and tracks which ones the
 * user has marked through each IngredientsModel.isAdded flag. Rows are inflated through view
 * binding. onBindViewHolder writes the label and icon from the model, and a tap on an unmarked
 * icon sets the flag, reports the tap to the ListItemClicked callback and redraws that row.
 * getSelectedIngredients and ingredientsToShopping read the flags back, and markAllIngredients
 * sets all of them. The icon drawable also depends on the white-label isEnableV4Menu setting.
 */
package com.weldevik.modules.recipes

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.IngredientsItemAdapterLayoutBinding
import com.weldevik.models.IngredientsModel
import com.weldevik.utils.ConfigurationOperations

import java.util.ArrayList

class IngredientsItemAdapter(
    private val ingredients: ArrayList<IngredientsModel>,
    private val context: Context,
    private val listItemClicked: ListItemClicked
) : RecyclerView.Adapter<IngredientsItemAdapter.IngredientsViewHolder>() {
    /**
     * Returns the names of marked ingredients in list order; a marked model with a null name is
     * skipped.
     */
    fun getSelectedIngredients(): ArrayList<String> {
        val ingredients = ArrayList<String>()
        for (ingredientsModel in this.ingredients) {
            if (ingredientsModel.isAdded) ingredientsModel.name?.let { ingredients.add(it) }
        }
        return ingredients
    }

    /**
     * Returns the unmarked model objects themselves, in list order, so changes to them show in
     * this adapter too.
     */
    fun ingredientsToShopping(): ArrayList<IngredientsModel> {
        val list = ArrayList<IngredientsModel>()
        for (ingredientsModel in ingredients) {
            if (!ingredientsModel.isAdded) list.add(ingredientsModel)
        }
        return list
    }

    /**
     * Sets every flag and notifies each row by its index, so every icon redraws as a tick; an
     * empty list does nothing.
     */
    fun markAllIngredients() {
        var position = 0
        for (ingredientsModel in ingredients) {
            ingredientsModel.isAdded = true
            notifyItemChanged(position)
            position++
        }
    }

    class IngredientsViewHolder(
        val ingredientsItemBinding: IngredientsItemAdapterLayoutBinding
    ) : RecyclerView.ViewHolder(ingredientsItemBinding.getRoot())

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): IngredientsViewHolder {
        return IngredientsViewHolder(
            IngredientsItemAdapterLayoutBinding.inflate(LayoutInflater.from(this.context), viewGroup, false)
        )
    }

    override fun onBindViewHolder(holder: IngredientsViewHolder, position: Int) {
        val ingredientsModel = ingredients[position]
        var ingredientsAmount = ""
        var ingredientsUnit = ""
        // The text reads amount unit name only when both amount and unit are non-empty, e.g. 2,
        // cups and flour give 2 cups flour; with either one missing, only the name is shown.
        if (ingredientsModel.amount != null && ingredientsModel.amount!!.length > 0) {
            ingredientsAmount = ingredientsModel.amount.toString()
        }
        if (ingredientsModel.unit != null && ingredientsModel.unit!!.length > 0) {
            ingredientsUnit = ingredientsModel.unit.toString()
        }
        if (ingredientsAmount.isEmpty() || ingredientsUnit.isEmpty()) {
            holder.ingredientsItemBinding.tvIngredientItemName.setText(ingredientsModel.name)
        } else
            holder.ingredientsItemBinding.tvIngredientItemName.setText(
                String.format(
                    "%s %s %s",
                    ingredientsAmount,
                    ingredientsUnit,
                    ingredientsModel.name.toString()
                )
            )
        // Both branches set the tag and the icon because a recycled row may still show the other
        // state; the tag mirrors the flag as tick or add.
        if (ingredientsModel.isAdded) {
            holder.ingredientsItemBinding.ivIngredientItem.tag = "tick"
            toggleV4ColorScheme(holder, ingredientsModel.isAdded)
        } else {
            holder.ingredientsItemBinding.ivIngredientItem.tag = "add"
            toggleV4ColorScheme(holder, ingredientsModel.isAdded)
        }
        // A tap only acts on an unmarked ingredient: the flag is set before the callback runs and
        // the row is redrawn afterwards, and nothing here clears a mark once it is set.
        holder.ingredientsItemBinding.ivIngredientItem.setOnClickListener { view ->
            if (!ingredients.get(position)
                    .isAdded
            ) {
                ingredients.get(position).isAdded = true
                listItemClicked.onItemClicked(ingredientsModel, view, position)
                notifyItemChanged(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return ingredients.size
    }

    /**
     * Picks the tick or the add drawable from isAdded, and uses the store-specific colored variant
     * when the white-label config enables the V4 menu.
     */
    private fun toggleV4ColorScheme(holder: IngredientsItemAdapter.IngredientsViewHolder, isAdded: Boolean) {
        if (isAdded){
            if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
                holder.ingredientsItemBinding.ivIngredientItem.setImageResource(R.drawable.ic_tick_ingredients_in_store_specific_color)
            } else {
                holder.ingredientsItemBinding.ivIngredientItem.setImageResource(R.drawable.ic_tick_ingredients)
            }
        } else{
            if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
                holder.ingredientsItemBinding.ivIngredientItem.setImageResource(R.drawable.ic_add_circular_outlined_button_store_specific_color)
            } else {
                holder.ingredientsItemBinding.ivIngredientItem.setImageResource(R.drawable.ic_add_circular_outlined_button_blue)
            }
        }
    }
}
