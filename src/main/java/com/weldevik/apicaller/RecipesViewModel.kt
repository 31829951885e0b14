/*
 * Forwards recipe requests to RecipesRepository and keeps the returned LiveData in the single
 * observable field, which all five methods overwrite. Callers must call a method before reading
 * observable, which otherwise throws. They must also observe the field again after each call,
 * because the previous LiveData receives nothing further.
 */
package com.weldevik.apicaller

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weldevik.network.BaseApiResponse
import com.google.gson.internal.Primitives

class RecipesViewModel private constructor(application: Application) : AndroidViewModel(application) {

    /**
     * Holds only the latest request's result, so a favourite call replaces a recipe list that was
     * being observed.
     */
    lateinit var observable: LiveData<BaseApiResponse>

    fun getRecipeTagTypeVMProcess(browseStoreId: String, loyaltyNo: String) {
        observable = RecipesRepository.getRecipeTagType(browseStoreId, loyaltyNo)
    }

    fun getRecipesVMProcess(browseStoreId: String, loyaltyNo: String) {
        observable = RecipesRepository.getRecipes(browseStoreId, loyaltyNo)
    }

    fun getRecipeDetailVMProcess(recipeId: String, browseStoreId: String, loyaltyNo: String) {
        observable = RecipesRepository.getRecipeDetail(recipeId, browseStoreId, loyaltyNo)
    }

    fun putFavRecipesVMProcess(browseStoreId: String, shoppingListId: String, recipeId: String) {
        observable = RecipesRepository.putFavRecipeApiCall(browseStoreId, shoppingListId, recipeId)
    }

    fun deleteFavRecipesVMProcess(browseStoreId: String, shoppingListId: String, watchListItemId: String) {
        observable = RecipesRepository.deleteFavRecipeApiCall(browseStoreId, shoppingListId, watchListItemId)
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Uses the same wrap and cast as ProductViewModel.Factory, so a request for any other
            // ViewModel class fails with ClassCastException.
            return Primitives.wrap(modelClass).cast(RecipesViewModel(application)) as T
        }
    }

}
