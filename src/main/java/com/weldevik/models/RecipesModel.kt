/*
 * Holds one recipe's details (text fields, timings, coupon, tags, ingredients and content lists)
 * and lets Android pass it between components as a Parcelable. writeToParcel writes every field in
 * a fixed sequence, and the Parcel constructor, reached through CREATOR, reads the fields back in
 * that same sequence. The two methods must therefore change together: adding, removing or
 * reordering a field in only one of them shifts every later read. The nested tag, ingredient and
 * content models are written through their own Parcelable code and rebuilt with their own
 * CREATORs.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The class declares only the Parcel constructor, so Kotlin generates no no-argument constructor,
 * and every instance built here comes from a parcel.
 */
class RecipesModel : Parcelable {

    /**
     * The Long fields default to 0 rather than null, and writeLong/readLong carry that 0 through
     * the parcel unchanged.
     */
    var recipeId:Long = 0
    var recipeCode: String? = null
    var name: String? = null
    var description: String? = null
    var mediaPath: String? = null
    var detailImageMediaPath: String? = null
    var source: String? = null
    var author: String? = null
    var servings: String? = null
    var prepTime: String? = null
    var cookTime: String? = null
    var serveWith: String? = null
    /**
     * instructions and recipeTags are plain string lists written with writeStringList, so a null
     * list comes back as null, not as an empty list.
     */
    var instructions: ArrayList<String>? = null
    var rank:Long= 0
    var score: Long = 0
    var watchListItemId: String? = null
    var couponId: Long = 0
    var couponTitle: String? = null
    var tags: ArrayList<RecipeTagsModel>? = null
    var ingredients: ArrayList<IngredientsModel>? = null
    var ingredientCount: Long= 0
    var calories: Long = 0
    var contents: ArrayList<ContentsModel>? = null
    var contentsHTML: String? = null
    var recipeTags: ArrayList<String>? = null
    /**
     * These are numeric fields kept alongside the prepTime and cookTime strings, and nothing in
     * this class keeps the two forms in step.
     */
    var cookTimeSeconds: Long = 0
    var prepTimeSeconds: Long = 0

    /**
     * Rebuilds a recipe from a parcel written by writeToParcel, including the tags, ingredients and
     * contents lists.
     */
    constructor(parcel: Parcel) {
        recipeId = parcel.readLong()
        recipeCode = parcel.readString()
        name = parcel.readString()
        description = parcel.readString()
        mediaPath = parcel.readString()
        detailImageMediaPath = parcel.readString()
        source = parcel.readString()
        author = parcel.readString()
        servings = parcel.readString()
        prepTime = parcel.readString()
        cookTime = parcel.readString()
        serveWith = parcel.readString()
        // createStringArrayList returns null when writeStringList was given null. Otherwise it
        // returns a new ArrayList holding the same strings in the same order.
        instructions = parcel.createStringArrayList()
        rank = parcel.readLong()
        score = parcel.readLong()
        watchListItemId = parcel.readString()
        couponId = parcel.readLong()
        couponTitle = parcel.readString()
        // The typed lists are read back in the order they were written.
        tags = parcel.createTypedArrayList(RecipeTagsModel.CREATOR)
        ingredients = parcel.createTypedArrayList(IngredientsModel.CREATOR)
        ingredientCount = parcel.readLong()
        calories = parcel.readLong()
        // Same as the other typed lists: the read moves the parcel position past the contents
        // list and keeps the result.
        contents = parcel.createTypedArrayList(ContentsModel.CREATOR)
        contentsHTML = parcel.readString()
        recipeTags = parcel.createStringArrayList()
        cookTimeSeconds = parcel.readLong()
        prepTimeSeconds = parcel.readLong()
    }

    /**
     * flags is ignored. Each field is written exactly once, at the position where the Parcel
     * constructor expects to read it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(recipeId)
        parcel.writeString(recipeCode)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(mediaPath)
        parcel.writeString(detailImageMediaPath)
        parcel.writeString(source)
        parcel.writeString(author)
        parcel.writeString(servings)
        parcel.writeString(prepTime)
        parcel.writeString(cookTime)
        parcel.writeString(serveWith)
        parcel.writeStringList(instructions)
        parcel.writeLong(rank)
        parcel.writeLong(score)
        parcel.writeString(watchListItemId)
        parcel.writeLong(couponId)
        parcel.writeString(couponTitle)
        // writeTypedList writes a null list as a marker that createTypedArrayList reads back, so a
        // null tags list keeps the layout intact.
        parcel.writeTypedList(tags)
        parcel.writeTypedList(ingredients)
        parcel.writeLong(ingredientCount)
        parcel.writeLong(calories)
        parcel.writeTypedList(contents)
        parcel.writeString(contentsHTML)
        parcel.writeStringList(recipeTags)
        parcel.writeLong(cookTimeSeconds)
        parcel.writeLong(prepTimeSeconds)
    }

    /**
     * Returning 0 states that the parcel carries no file descriptors, and none of the fields is
     * one.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds a debug string labelled RecipesBean. String fields are wrapped in quotes, so a null
     * one prints as 'null'. Lists use their own toString, which calls each nested model's toString
     * in turn.
     */
    override fun toString(): String {
        return "RecipesBean{" +
                "recipeId=" + recipeId +
                ", recipeCode=" + "'" + recipeCode + "'" + ", " +
                "name=" + "'" + name + "'" + ", " +
                "description=" + "'" + description + "'" + ", " +
                "mediaPath=" + "'" + mediaPath + "'" + ", " +
                "detailImageMediaPath=" + "'" + detailImageMediaPath + "'" + ", " +
                "source=" + "'" + source + "'" + ", " +
                "author=" + "'" + author + "'" + ", " +
                "servings=" + "'" + servings + "'" + ", " +
                "prepTime=" + "'" + prepTime + "'" + ", " +
                "cookTime=" + "'" + cookTime + "'" + ", " +
                "serveWith=" + "'" + serveWith + "'" + ", " +
                "instructions=" + instructions + ", " +
                "rank=" + rank +
                ", score=" + score +
                ", watchListItemId=" + "'" + watchListItemId + "'" + ", " +
                "couponId=" + couponId +
                ", couponTitle=" + "'" + couponTitle + "'" + ", " +
                "tags=" + tags + ", " +
                "ingredients=" + ingredients + ", " +
                "ingredientCount=" + ingredientCount +
                ", calories=" + calories +
                ", contentsList=" + contents + ", " +
                "contentsHTML=" + "'" + contentsHTML + "'" + ", " +
                "recipeTags=" + recipeTags + ", " +
                "cookTimeSeconds=" + cookTimeSeconds +
                ", prepTimeSeconds=" + prepTimeSeconds +
                "}"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipesModel> = object : Parcelable.Creator<RecipesModel> {
            override fun createFromParcel(parcel: Parcel): RecipesModel {
                return RecipesModel(parcel)
            }

            // The framework fills the returned array of nulls with unparcelled recipes.
            override fun newArray(size: Int): Array<RecipesModel?> {
                return arrayOfNulls(size)
            }
        }
    }


}
