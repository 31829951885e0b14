/*
 * Exposes product queries to the UI: each method forwards its arguments to ProductRepository and
 * stores the returned LiveData in a field named for that query, which the caller then reads and
 * observes. A method must run before its field is read, because the lateinit fields throw
 * UninitializedPropertyAccessException until they are assigned. Every call replaces the field with
 * a fresh LiveData, so observers attached to the previous one get no later results and must be
 * attached again. Instances come only from the nested Factory, since the constructor is private.
 */
package com.weldevik.apicaller

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weldevik.models.GenericProductsModel
import com.weldevik.models.ProductModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.variable.ConstantsValues
import com.google.gson.internal.Primitives

import java.util.ArrayList

class ProductViewModel private constructor(application: Application) : AndroidViewModel(application) {

    var observable: LiveData<BaseApiResponse>? = null
    /**
     * Nullable alias of similarItemsObserver that getSimilarItems sets to the same LiveData. It is
     * null before that call, so it can be read without the lateinit exception.
     */
    var similarItemObserver: LiveData<ArrayList<ProductModel>>? = null
    lateinit var productDetailsObserver: LiveData<BaseApiResponse>
    lateinit var similarItemsObserver: LiveData<ArrayList<ProductModel>>
    lateinit var similarProductObserver: LiveData<ArrayList<ProductModel>>
    lateinit var topProductByTextObserver: LiveData<ArrayList<GenericProductsModel>>
    lateinit var storePromotions: LiveData<ArrayList<ProductModel>>
    lateinit var fuelProducts: LiveData<ArrayList<ProductModel>>
    lateinit var productsListObserver: LiveData<ArrayList<ProductModel>>
    lateinit var fullSearchObserver: LiveData<BaseApiResponse>
    /**
     * Shared by getMyAdFlyers and getWeeklyAdFlyerProducts, so it holds the result of whichever of
     * the two ran last.
     */
    lateinit var myAdFlyerObserver: LiveData<ArrayList<ProductModel>>
    lateinit var productByUpcObserver: LiveData<BaseApiResponse>
    lateinit var productListByCouponObserver: LiveData<ArrayList<ProductModel>>


    fun getProductDetailVMProcess(browseStoreId: Long, shoppingListId: Long, isDynamicJson: Boolean, productCode: String) {
        productDetailsObserver = ProductRepository.getProductDetail(browseStoreId, shoppingListId, isDynamicJson, productCode)
    }

    fun getSimilarItems(shoppingListId: Long, searchText: String, merchandiseCatCode: String?) {
        // The result limit comes from ConstantsValues.SIMILAR_SEARCH_LIMIT, passed as a String,
        // not from the caller. getSimilarProducts instead takes an Int limit.
        similarItemsObserver = ProductRepository.getSimilarProduct(shoppingListId, ConstantsValues.SIMILAR_SEARCH_LIMIT.toString(), searchText, merchandiseCatCode)
        similarItemObserver = similarItemsObserver
    }

    fun getSimilarProducts(browseStoreId: Long, shoppingListId: Long, limit: Int, searchText: String, productCode: String, merchandiseSubCatCode: String?) {
        similarProductObserver = ProductRepository.getSimilarProduct(browseStoreId, shoppingListId, limit, searchText, productCode, merchandiseSubCatCode)
    }

    fun getTopProductsByText(limit: Int, loyaltyNumber: Long?, searchText: String) {
        topProductByTextObserver = ProductRepository.getTopProductsByText(limit, loyaltyNumber, searchText)
    }

    fun getSpecialsProducts(browseStoreId: Long, shoppingListId: Long, context: Context) {
        storePromotions = ProductRepository.getStorePromotionsByParams(browseStoreId, shoppingListId, context)
    }

    fun getFuelProducts(browseStoreId: Long, shoppingListId: Long, context: Context) {
        fuelProducts = ProductRepository.getFuelProducts(browseStoreId, shoppingListId, context)
    }

    fun getProductSuggestions(browseStoreId: String, searchText: String, searchLimit: String) {
        productsListObserver = ProductRepository.getProductsSuggestions(browseStoreId, searchText, searchLimit)
    }

    fun getAllProductsByText(browseStoreId: String, shoppingListId: String, merchandiseCatCode: String, searchText: String, searchLimit: String) {
        fullSearchObserver = ProductRepository.getAllProductsByText(browseStoreId, shoppingListId, merchandiseCatCode, searchText, searchLimit)
    }

    fun getMyAdFlyers(browseStoreId: Long, shoppingListId: Long) {
        myAdFlyerObserver = ProductRepository.getMyAdFlyers(browseStoreId, shoppingListId)
    }

    fun getWeeklyAdFlyerProducts(browseStoreId: Long, weeklyAdFlyerId: Long, shoppingListId: Long, context: Context) {
        // Overwrites the same field as getMyAdFlyers, so a caller that observed an earlier flyer
        // list must read the field again to see these products.
        myAdFlyerObserver = ProductRepository.getWeeklyAdFlyerProducts(browseStoreId, weeklyAdFlyerId, shoppingListId, context)
    }


    fun getProductByUpc(browseStoreId: Long, shoppingListId: Long, productCode: Long) {
        productByUpcObserver = ProductRepository.getProductByUpc(browseStoreId, shoppingListId, productCode)
    }

    fun getProductListByCoupon(browseStoreId: Long, couponId: Long) {
        productListByCouponObserver = ProductRepository.getProductListByCoupon(browseStoreId, couponId)
    }

    /**
     * Builds ProductViewModel for ViewModelProvider and passes it the Application that the private
     * constructor needs.
     */
    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // For a ViewModel class, Primitives.wrap returns the class unchanged. cast then checks
            // the new instance against the requested type and throws ClassCastException if a
            // different ViewModel class was asked for.
            return Primitives.wrap(modelClass).cast(ProductViewModel(application)) as T
        }
    }
}
