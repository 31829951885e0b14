/*
 * Sends product requests to the server through Retrofit and hands each answer back as LiveData.
 * Every public method builds a new MutableLiveData and creates a call on the ApiCalls.Product
 * service from a Weldevik client. It enqueues that call with a callback holding the LiveData and
 * returns the LiveData at once. The value appears only when the callback runs, so callers must
 * observe it rather than read it straight away.
 */
package com.weldevik.apicaller

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.weldevik.base.WeldevikApplication
import com.weldevik.models.GenericProductsModel
import com.weldevik.models.ProductModel
import com.weldevik.network.ApiCalls
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.validation.FieldValidator

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

object ProductRepository {

    private val parentJob = Job()

    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)


    /**
     * Delivers a BaseApiResponse rather than a parsed list, as the LiveData type requires of
     * ProductDetailCallback.
     */
    fun getProductDetail(
        browseStoreId: Long,
        shoppingListId: Long,
        isDynamicJson: Boolean,
        productCode: String
    ): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val apiCall = WeldevikClients.userClient.create(ApiCalls.Product::class.java)
            .getProductDetail(browseStoreId, shoppingListId, isDynamicJson, productCode)
        apiCall.request()
            .tag(ProductRepository::class.java)
        // enqueue returns at once and performs the request in the background, so data is still
        // empty when returned below.
        apiCall.enqueue(ProductDetailCallback(data))
        return data
    }


    /**
     * This overload takes limit as a String and a category code that may be null. The overload
     * below calls a different endpoint with an Int limit, a product code and a subcategory code.
     */
    fun getSimilarProduct(
        listId: Long,
        limit: String,
        searchText: String,
        merchandiseCatCode: String?
    ): LiveData<ArrayList<ProductModel>> {
        val data = MutableLiveData<ArrayList<ProductModel>>()
        // Search text passes through FieldValidator.removeSpecialChars before it goes into the
        // request.
        val apiCall = WeldevikClients.userClient.create(ApiCalls.Product::class.java)
            .getSimilarItems(
                listId,
                limit,
                FieldValidator.removeSpecialChars(searchText),
                merchandiseCatCode
            )
        apiCall.request()
            .tag(ProductRepository::class.java)
        apiCall.enqueue(SimilarItemsCallback(data))
        return data
    }

    fun getSimilarProduct(
        browseStoreId: Long,
        shoppingListId: Long,
        limit: Int,
        searchText: String,
        productCode: String,
        merchandiseSubCatCode: String?
    ): LiveData<ArrayList<ProductModel>> {
        val data = MutableLiveData<ArrayList<ProductModel>>()
        val apiCall = WeldevikClients.userClient.create(ApiCalls.Product::class.java)
            .getSimilarProduct(
                browseStoreId,
                shoppingListId,
                limit,
                FieldValidator.removeSpecialChars(searchText),
                productCode,
                merchandiseSubCatCode
            )

        apiCall.request()
            .tag(ProductRepository::class.java)
        apiCall.enqueue(SimilarProductCallback(data))
        return data
    }


    /**
     * Context goes only to StorePromotionsCallback, together with data; the request itself needs
     * just the store and list ids.
     */
    fun getStorePromotionsByParams(
        browseStoreId: Long,
        shoppingListId: Long,
        context: Context
    ): LiveData<ArrayList<ProductModel>> {
        val data = MutableLiveData<ArrayList<ProductModel>>()
        val apiCall =
            WeldevikClients.userClient.create(ApiCalls.Product::class.java)
                .getStorePromotionByParams(browseStoreId, shoppingListId)
        apiCall.request().tag(ProductRepository::class.java)
        apiCall.enqueue(StorePromotionsCallback(context, data))

        return data
    }

    /**
     * Same shape as getStorePromotionsByParams, but for fuel products and FuelProductsCallback.
     */
    fun getFuelProducts(
        browseStoreId: Long,
        shoppingListId: Long,
        context: Context
    ): LiveData<ArrayList<ProductModel>> {
        val data = MutableLiveData<ArrayList<ProductModel>>()
        val apiCall = WeldevikClients.userClient.create(ApiCalls.Product::class.java)
            .getFuelProducts(browseStoreId, shoppingListId)
        apiCall.request()
            .tag(ProductRepository::class.java)
        apiCall.enqueue(FuelProductsCallback(context, data))
        return data
    }


    /**
     * Yields GenericProductsModel items rather than ProductModel; a null loyaltyNumber is passed
     * to the service unchanged.
     */
    fun getTopProductsByText(
        limit: Int,
        loyaltyNumber: Long?,
        searchText: String
    ): LiveData<ArrayList<GenericProductsModel>> {
        val data = MutableLiveData<ArrayList<GenericProductsModel>>()
        val apiCall = WeldevikClients.userClient.create(ApiCalls.Product::class.java)
            .getTopProductsByText(limit, loyaltyNumber, FieldValidator.removeSpecialChars(searchText))
        apiCall.request()
            .tag(ProductRepository::class.java)

        apiCall.enqueue(TopProductsByTextCallback(data))

        return data
    }

    fun getProductsSuggestions(
        browseStoreId: String,
        searchText: String,
        searchLimit: String
    ): LiveData<ArrayList<ProductModel>> {

        // The header list is "searchText" alone, or "searchText,bannername" when the white-label
        // banner name is not blank. A banner of spaces only still gives "searchText".
        var headers = "searchText"
        if (ConfigurationOperations.whiteLabelConfig(WeldevikApplication.instance.applicationContext).bannerName.isNotBlank())
            headers = "searchText,bannername"

        val data = MutableLiveData<ArrayList<ProductModel>>()
        // Uses userCacheClient rather than userClient, and URL-encodes the text as UTF-8 form data
        // instead of stripping characters. For example, "milk & eggs" becomes "milk+%26+eggs".
        val apiCall = WeldevikClients.userCacheClient.create(ApiCalls.Product::class.java)
            .getProductsSuggestions(
                browseStoreId,
                URLEncoder.encode(searchText, StandardCharsets.UTF_8.name()),
                searchLimit,
                headers
            )
        apiCall.request().tag(ProductRepository::class.java)
        apiCall.enqueue(ProductsSuggestionsCallback(data))
        return data
    }


    fun getAllProductsByText(
        browseStoreId: String,
        shoppingListId: String,
        merchandiseCatCode: String,
        searchText: String,
        searchLimit: String
    ): LiveData<BaseApiResponse> {

        // Builds the same header list as getProductsSuggestions from the white-label banner name.
        var headers = "searchText"
        if (ConfigurationOperations.whiteLabelConfig(WeldevikApplication.instance.applicationContext).bannerName.isNotBlank())
            headers = "searchText,bannername"

        val data = MutableLiveData<BaseApiResponse>()
        // Like the suggestions call, it goes through userCacheClient with UTF-8 URL-encoded search
        // text, but delivers a BaseApiResponse rather than a product list.
        val apiCall = WeldevikClients.userCacheClient.create(ApiCalls.Product::class.java)
            .getAllProductsByText(
                browseStoreId, shoppingListId, merchandiseCatCode,
                URLEncoder.encode(searchText, StandardCharsets.UTF_8.name()), searchLimit, headers
            )
        apiCall.request().tag(ProductRepository::class.java)
        apiCall.enqueue(AllProductsByTextCallback(data))
        return data
    }


    /**
     * Needs no context, unlike the promotions and fuel requests; MyAdFlyersCallback fills data.
     */
    fun getMyAdFlyers(
        browseStoreId: Long,
        shoppingListId: Long
    ): LiveData<ArrayList<ProductModel>> {
        val data = MutableLiveData<ArrayList<ProductModel>>()
        val apiCall =
            WeldevikClients.userClient.create(ApiCalls.Product::class.java)
                .getMyAdFlyers(browseStoreId, shoppingListId)
        apiCall.request()
            .tag(ProductRepository::class.java)

        apiCall.enqueue(MyAdFlyersCallback(data))
        return data
    }

    /**
     * The flyer id goes both into the request and, with context, into
     * WeeklyAdFlyerProductsCallback.
     */
    fun getWeeklyAdFlyerProducts(
        browseStoreId: Long,
        weeklyAdFlyerId: Long,
        shoppingListId: Long, context: Context
    ): LiveData<ArrayList<ProductModel>> {

        val data = MutableLiveData<ArrayList<ProductModel>>()
        val apiCall = WeldevikClients.userClient.create(ApiCalls.Product::class.java).getWeeklyAdFlyerProducts(
            browseStoreId,
            weeklyAdFlyerId, shoppingListId
        )
        apiCall.request().tag(ProductRepository::class.java)
        apiCall.enqueue(WeeklyAdFlyerProductsCallback(data, weeklyAdFlyerId, context))

        return data
    }


    /**
     * productCode is a Long here, unlike the String code in getProductDetail; the answer arrives
     * as a BaseApiResponse.
     */
    fun getProductByUpc(
        browseStoreId: Long,
        shoppingListId: Long,
        productCode: Long
    ): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val call =
            WeldevikClients.userClient.create(ApiCalls.Product::class.java)
                .getProductByUpc(browseStoreId, shoppingListId, productCode)
        call.request().tag(RecipesRepository::class.java)
        call.enqueue(ProductByUpcCallback(data))
        return data

    }

    /**
     * ProductListByCouponCallback sets the products of one coupon, or null on failure or an
     * unsuccessful reply.
     */
    fun getProductListByCoupon(
        browseStoreId: Long,
        couponId: Long
    ): LiveData<ArrayList<ProductModel>> {
        val data = MutableLiveData<ArrayList<ProductModel>>()
        val apiCall = WeldevikClients.userClient.create(ApiCalls.Product::class.java)
            .getProductListByCouponId(browseStoreId, couponId)
        apiCall.request()
            .tag(ProductRepository::class.java)
        apiCall.enqueue(ProductListByCouponCallback(data))
        return data
    }

}
