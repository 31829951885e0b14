/*
 * Wraps the shopping-list endpoints of ApiCalls.Shopping in one object. Each method builds a
 * Retrofit call on WeldevikClients.userClient, enqueues it and returns a new LiveData that later
 * receives either the result or null. Callers must observe that LiveData, and null covers network
 * failure, a missing body, an HTTP error and a body whose own isSuccessful flag is false. The two
 * item fetches and the sync also save the server's shoppingListVersion in AppPreferences and write
 * the returned items to the local database. They emit only after that write completes, through the
 * shared IO coroutine scope or a view-model job. shoppingBody turns ProductModel entries into the
 * SyncShoppingItem payload that syncShoppingList compresses and uploads.
 */
package com.weldevik.apicaller

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.logger.Logger
import com.weldevik.models.ProductModel
import com.weldevik.models.Shared
import com.weldevik.models.ShoppingItem
import com.weldevik.models.SyncShoppingItem
import com.weldevik.network.ApiCalls
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.ShoppingDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.DateOperations
import com.weldevik.validation.FieldValidator
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.nio.charset.StandardCharsets
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ShoppingRepository {

    /**
     * Parent of every coroutine launched through coroutineScope below, so cancelling it would stop
     * any database write still running in that scope.
     */
    private val parentJob = Job()
    /**
     * Keeps the DAO writes off the main thread. Results reach observers through postValue or an
     * explicit switch to Dispatchers.Main.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    /**
     * Maps each ProductModel to exactly one SyncShoppingItem, keeping input order. An empty input
     * returns an empty list, and syncShoppingList still compresses and sends that empty list.
     */
    private fun shoppingBody(updateProductList: List<ProductModel>): ArrayList<SyncShoppingItem> {
        val shoppingItems: ArrayList<SyncShoppingItem> = ArrayList<SyncShoppingItem>()
        // Returns before the log line, so an empty payload is never logged.
        if (updateProductList.isEmpty()) {
            return shoppingItems
        }
        for (productModel in updateProductList) {
            val shoppingItem = SyncShoppingItem()
            // A positive productId identifies the item by itself, so productCode and any flyer
            // group are left unset. Example: productId 12 sends only 12. productId 0 with
            // weeklyAdFlyer group 5 sends the productCode plus group 5. A flyer group of 0, or no
            // flyer, sends the code alone.
            if (productModel.productId > 0) {
                shoppingItem.productId = productModel.productId
            } else {
                shoppingItem.productCode = productModel.productCode
                if (productModel.weeklyAdFlyer != null) {
                    val spgId = productModel.weeklyAdFlyer?.storePromotionGroupId ?: 0L
                    if (spgId > 0) {
                        shoppingItem.storePromotionGroupId = spgId
                    }
                }
            }

            // Copies couponId only when a coupon object exists. The id inside it may still be
            // null.
            if (productModel.coupon != null) {
                shoppingItem.couponId = productModel.coupon?.couponId
            }
            // The list item id and quantity are copied for every product, whatever the branches
            // above chose.
            shoppingItem.shoppingListItemId = productModel.shoppingListItemId
            shoppingItem.quantity = productModel.quantity
            // A null checker id becomes 0 and is left out, as is any non-positive id. Example:
            // null gives 0 and the field stays unset, while 7 is sent as 7.
            val checkedByCustomerId = productModel.checkedByCustomerId ?: 0L
            if (checkedByCustomerId > 0) {
                shoppingItem.checkedByCustomerId = productModel.checkedByCustomerId
            }
            // sourceId is sent as addedFromAppFeatureId only when positive, so 0 means no source
            // feature is reported.
            if (productModel.sourceId > 0) {
                shoppingItem.addedFromAppFeatureId = productModel.sourceId
            }
            // All free-text fields are copied together, and only when freeTextItem is present. A
            // missing price becomes 0.0, while the text, category and aisle may stay null.
            if (productModel.freeTextItem != null) {
                shoppingItem.freeText = productModel.freeTextItem?.freeText
                shoppingItem.freeTextMerchandiseCategoryId =
                    productModel.freeTextItem?.freeTextMerchandiseCategoryId
                shoppingItem.freeTextAisleId = productModel.freeTextItem?.freeTextAisleId
                shoppingItem.freeTextPrice = productModel.freeTextItem?.freeTextPrice ?: 0.0
            }
            shoppingItems.add(shoppingItem)
        }
        // Logs the finished payload as JSON every time a non-empty list is built.
        Logger.e("ShoppingRepository", "sync shoppingItems :\n" + Gson().toJson(shoppingItems))
        return shoppingItems
    }

    /**
     * Fetches every item of shoppingListId and stores the server version. It then has
     * shoppingViewModel clear and refill the local list before posting the items. context is only
     * tested for null. When it is null, the local list is left alone and the returned LiveData
     * never receives a value. HTTP errors, a missing body, a false isSuccessful flag and network
     * failure all set null.
     */
    fun getAllShoppingListItems(
        shoppingListId: Long,
        context: Context?,
        shoppingViewModel: ShoppingViewModel
    ): LiveData<ArrayList<ShoppingItem>?> {
        val result = MutableLiveData<ArrayList<ShoppingItem>?>()
        val call = WeldevikClients.userClient.create<ApiCalls.Shopping>(ApiCalls.Shopping::class.java)
            .getAllShoppingListItems(shoppingListId)
        call.request().tag(ShoppingRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                // Retrofit leaves body() null for non-2xx responses, so this null check also
                // covers HTTP errors.
                val responseBody = response.body()
                if (responseBody != null) {
                    if (responseBody.isSuccessful) {
                        // The items are parsed from the "shoppingListItems" entry of the response.
                        val shoppingItems =
                            responseBody.getResponseArray("shoppingListItems", ShoppingItem::class.java)


                        // A missing data object or version field becomes "". A blank version skips
                        // the save and keeps whatever server version was stored before. Otherwise
                        // the string is saved as the milliseconds value from DateOperations.
                        val shoppingListVersion = (responseBody.data?.get("shoppingListVersion")?.asString) ?: ""
                        if (!shoppingListVersion.isBlank()) {
                            AppPreferences.save(
                                "shoppingListServerVersion",
                                DateOperations.getShoppingListVersionInMillis(shoppingListVersion)
                            )
                        }
                        // The local list is replaced only after the old one has been cleared
                        context?.let {
                            // Each step starts only after the previous job completes, so the
                            // insert waits for the clear and the posted value waits for the
                            // insert.
                            shoppingViewModel.clearShoppingList().invokeOnCompletion {
                                shoppingViewModel.insertAllShoppingList(shoppingItems).invokeOnCompletion {
                                    // Uses postValue because the completion handler may run on a
                                    // background thread.
                                    result.postValue(shoppingItems)
                                }
                            }
                        }

                    } else
                        result.value = null
                } else {
                    // setValue, unlike postValue, has to be called on the main thread.
                    result.value = null
                }
            }

            // Network and conversion failures end here. The throwable is dropped and observers
            // only see null.
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                result.value = null
            }
        })
        return result
    }

    /**
     * Same fetch and version save as the overload above, but it inserts the items directly through
     * the DAO from AppDatabase.getDatabase(context), without clearing first. Rows already stored
     * are treated however insertShoppingList handles them. Non-success cases set null in the same
     * way.
     */
    fun getAllShoppingListItems(
        shoppingListId: Long,
        context: Context
    ): LiveData<ArrayList<ShoppingItem>?> {
        val result = MutableLiveData<ArrayList<ShoppingItem>?>()
        val call = WeldevikClients.userClient.create<ApiCalls.Shopping>(ApiCalls.Shopping::class.java)
            .getAllShoppingListItems(shoppingListId)
        call.request().tag(ShoppingRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val responseBody = response.body()
                if (responseBody != null) {
                    if (responseBody.isSuccessful) {
                        val shoppingItems =
                            responseBody.getResponseArray("shoppingListItems", ShoppingItem::class.java)


                        val shoppingListVersion = responseBody.data?.get("shoppingListVersion")?.asString ?: ""
                        if (!shoppingListVersion.isBlank()) {
                            AppPreferences.save(
                                "shoppingListServerVersion",
                                DateOperations.getShoppingListVersionInMillis(shoppingListVersion)
                            )
                        }
                        // Runs the insert off the main thread. The items are posted only after
                        // insertShoppingList returns.
                        coroutineScope.launch(Dispatchers.IO) {

                            AppDatabase.getDatabase(context).shoppingDAO().insertShoppingList(shoppingItems)
                            // Switches to the main thread before posting, so observers are
                            // notified there.
                            withContext(Dispatchers.Main) {
                                result.postValue(shoppingItems)
                            }
                        }
                    } else
                        result.value = null
                } else {
                    result.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                result.value = null
            }
        })
        return result
    }

    /**
     * Adds one item on the server. Every argument goes into the request unchanged except freeText,
     * which first passes through FieldValidator.removeSpecialChars. The whole response is
     * delivered only when HTTP status, body and its isSuccessful flag all succeed; any other
     * outcome gives null. No local rows are written here.
     */
    fun addShoppingListItem(
        shoppingListId: Long,
        sourceId: Int,
        quantity: Int,
        productCode: String?,
        storePromotionGroupId: Long?,
        couponId: Long?,
        freeText: String?,
        freeTextAisleId: Int?,
        freeTextPrice: Double?,
        freeTextCategoryId: Long?
    ): LiveData<BaseApiResponse?> {
        val result = MutableLiveData<BaseApiResponse?>()
        val call = WeldevikClients.userClient.create<ApiCalls.Shopping>(ApiCalls.Shopping::class.java)
            .addShoppingListItem(
                shoppingListId, sourceId, quantity, productCode, storePromotionGroupId, couponId,
                FieldValidator.removeSpecialChars(freeText), freeTextAisleId, freeTextPrice,
                freeTextCategoryId
            )
        call.request().tag(ShoppingRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                // Three checks in order: HTTP status, presence of a body, then the API's own
                // success flag. Failing any of them reports null.
                if (response.isSuccessful()) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        if (responseBody.isSuccessful) {
                            result.value = responseBody
                        } else result.value = null
                    } else result.value = null
                } else result.value = null
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                result.value = null
            }
        })
        return result
    }

    /**
     * Same add as addShoppingListItem, but freeText is not cleaned. It is sent as a request body
     * with the WeldevikClients.JSON media type, while the other values are passed as separate
     * arguments. Delivery follows the same all-checks-pass-or-null rule.
     */
    fun addShoppingListItemV4(
        shoppingListId: Long,
        sourceId: Int,
        quantity: Int,
        productCode: String?,
        storePromotionGroupId: Long?,
        couponId: Long?,
        freeText: String?,
        freeTextAisleId: Int?,
        freeTextPrice: Double?,
        freeTextCategoryId: Long?
    ): LiveData<BaseApiResponse?> {
        // Built on each call so that a null or empty freeText still has a body to send, namely an
        // empty one.
        val emptyBody = "".toRequestBody(WeldevikClients.JSON)
        val result = MutableLiveData<BaseApiResponse?>()
        val call = WeldevikClients.userClient.create<ApiCalls.Shopping>(ApiCalls.Shopping::class.java)
            .addShoppingListItemV4(
                shoppingListId,
                sourceId,
                quantity,
                productCode,
                storePromotionGroupId,
                couponId,
                freeTextAisleId,
                freeTextPrice,
                freeTextCategoryId,
                if (freeText.isNullOrEmpty()) emptyBody else freeText.toRequestBody(WeldevikClients.JSON)
            )
        call.request().tag(ShoppingRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                if (response.isSuccessful()) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        if (responseBody.isSuccessful) {
                            result.value = responseBody
                        } else result.value = null
                    } else result.value = null
                } else result.value = null
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                result.value = null
            }
        })
        return result
    }

    /**
     * Changes an existing item, identified by listItemId, on the server. It uses the same freeText
     * body handling as addShoppingListItemV4 and the same delivery rule. checkedByCustomerId may
     * be null and is passed on as is.
     */
    fun updateShoppingListItem(
        shoppingListId: Long,
        listItemId: Long,
        checkedByCustomerId: Long?,
        sourceId: Int,
        quantity: Int,
        productCode: String?,
        storePromotionGroupId: Long?,
        couponId: Long?,
        freeText: String?,
        freeTextAisleId: Int?,
        freeTextPrice: Double?,
        freeTextCategoryId: Long?
    ): LiveData<BaseApiResponse?> {
        // Substituted for freeText when the text is null or "", as in addShoppingListItemV4.
        val emptyBody = "".toRequestBody(WeldevikClients.JSON)
        val result = MutableLiveData<BaseApiResponse?>()
        val call = WeldevikClients.userClient.create<ApiCalls.Shopping>(ApiCalls.Shopping::class.java)
            .updateShoppingListItem(
                shoppingListId,
                listItemId,
                checkedByCustomerId,
                sourceId,
                quantity,
                productCode,
                storePromotionGroupId,
                couponId,
                freeTextAisleId,
                freeTextPrice,
                freeTextCategoryId,
                if (freeText.isNullOrEmpty()) emptyBody else freeText.toRequestBody(WeldevikClients.JSON)
            )
        call.request().tag(ShoppingRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                if (response.isSuccessful()) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        if (responseBody.isSuccessful) {
                            result.value = responseBody
                        } else result.value = null
                    } else result.value = null
                } else result.value = null
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                result.value = null
            }
        })
        return result
    }

    /**
     * Deletes one item on the server. The local database is not touched here.
     */
    fun deleteShoppingListItem(
        shoppingListId: Long,
        listItemId: Long
    ): LiveData<BaseApiResponse?> {
        val result = MutableLiveData<BaseApiResponse?>()
        WeldevikClients.userClient.create<ApiCalls.Shopping>(ApiCalls.Shopping::class.java)
            .deleteShoppingListItem(shoppingListId, listItemId)
            .enqueue(object : Callback<BaseApiResponse> {
                override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                    if (response.isSuccessful()) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            if (responseBody.isSuccessful) {
                                result.value = responseBody
                            } else result.value = null
                        } else result.value = null
                    } else result.value = null
                }

                override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                    result.value = null
                }
            })
        return result
    }

    /**
     * Returns the raw response for the caller to parse; nothing is stored or versioned here.
     */
    fun getAllShoppingLists(shoppingListId: Long): LiveData<BaseApiResponse?> {
        val result = MutableLiveData<BaseApiResponse?>()
        WeldevikClients.userClient.create<ApiCalls.Shopping>(ApiCalls.Shopping::class.java)
            .getAllShoppingLists(shoppingListId).enqueue(object : Callback<BaseApiResponse> {
                override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                    if (response.isSuccessful()) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            if (responseBody.isSuccessful) {
                                result.value = responseBody
                            } else result.value = null
                        } else result.value = null
                    } else result.value = null
                }

                override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                    result.value = null
                }
            })
        return result
    }

    /**
     * Uploads the whole list built from products as gzip-compressed JSON, then replaces the stored
     * list with the items the server returns, through the shoppingDAO passed in. The response is
     * emitted only after that replacement. A network failure, missing body or false flag sets null
     * and leaves both local rows and saved versions unchanged.
     */
    fun syncShoppingList(
        shoppingListId: Long,
        browseStoreId: Long,
        products: List<ProductModel>,
        shoppingDAO: ShoppingDAO
    ): LiveData<BaseApiResponse?> {
        val result = MutableLiveData<BaseApiResponse?>()
        // Builds the payload once for this debug log. The next line builds it again for the bytes
        // that are actually sent.
        Logger.d("Check_SYNC_DATA", Gson().toJson(shoppingBody(products)).toString())
        // Serialised to UTF-8 bytes, because gzip works on bytes rather than strings.
        val jsonBytes = Gson().toJson(shoppingBody(products)).toString().toByteArray(StandardCharsets.UTF_8)
        // The item list is sent gzip-compressed
        val compressedBuffer = ByteArrayOutputStream()
        val gzip: OutputStream = GZIPOutputStream(compressedBuffer)
        gzip.write(jsonBytes)
        // close() writes the last deflated data and the gzip trailer. Reading compressedBuffer
        // before this would give an incomplete stream.
        gzip.close()
        val compressed = compressedBuffer.toByteArray()
        // The body keeps the WeldevikClients.JSON media type even though its bytes are gzip data.
        val body = compressed.toRequestBody(WeldevikClients.JSON)
        WeldevikClients.userClient.create<ApiCalls.Shopping>(ApiCalls.Shopping::class.java)
            .syncShoppingList(shoppingListId, browseStoreId, "gzip", body)
            .enqueue(object : Callback<BaseApiResponse> {
                override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                    val responseBody = response.body()
                    // Because body() is null for HTTP errors, this single condition stands for
                    // full success.
                    if (responseBody != null && responseBody.isSuccessful) {
                        val shoppingListItems =
                            responseBody.getResponseArray("shoppingListItems", ShoppingItem::class.java)
                        // The synced list is the server's: both versions take its version.
                        val shoppingListVersion = responseBody.data?.get("shoppingListVersion")?.asString ?: ""
                        if (shoppingListVersion.isNotBlank()) {
                            // Converted once, so both preference keys receive the identical
                            // millisecond value.
                            val versionInMillis = DateOperations.getShoppingListVersionInMillis(shoppingListVersion)
                            AppPreferences.save("shoppingListServerVersion", versionInMillis)
                            AppPreferences.save("shoppingListLocalVersion", versionInMillis)
                        }
                        // Replace the stored list with the one returned by the server
                        coroutineScope.launch(Dispatchers.IO) {
                            // Clearing first means items missing from the server's reply disappear
                            // locally too. When the reply is empty, the insert is skipped and the
                            // table stays empty.
                            shoppingDAO.clearShoppingList()
                            if (shoppingListItems.size > 0) {
                                shoppingDAO.insertShoppingList(shoppingListItems)
                            }
                        }.invokeOnCompletion {
                            // Posted once the replacement is written, so observers read the new rows.
                            result.postValue(responseBody)
                        }
                    } else result.value = null
                }

                // The network failure is reported only as null. Local rows and the stored versions
                // keep their previous values.
                override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                    result.value = null
                }
            })
        return result
    }

    /**
     * Asks the server for the list's version. Unlike the fetch and sync calls, nothing is saved to
     * AppPreferences; the caller gets the raw response.
     */
    fun shoppingListVersion(
        shoppingListId: Long,
        browseStoreId: Long
    ): LiveData<BaseApiResponse?> {
        val result = MutableLiveData<BaseApiResponse?>()
        WeldevikClients.userClient.create<ApiCalls.Shopping>(ApiCalls.Shopping::class.java)
            .shoppingListVersion(shoppingListId, browseStoreId).enqueue(object : Callback<BaseApiResponse> {
                override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                    if (response.isSuccessful()) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            if (responseBody.isSuccessful) {
                                result.value = responseBody
                            } else result.value = null
                        } else result.value = null
                    } else result.value = null
                }

                override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                    result.value = null
                }
            })
        return result
    }

    /**
     * Delivers the parsed "sharedList" array instead of the whole response, or null for any
     * failure.
     */
    fun getAllSharedList(shoppingListId: Long, browseStoreId: Long): LiveData<ArrayList<Shared>?> {
        val result = MutableLiveData<ArrayList<Shared>?>()
        WeldevikClients.userClient.create<ApiCalls.Shopping>(ApiCalls.Shopping::class.java)
            .getAllSharedList(shoppingListId, browseStoreId).enqueue(object : Callback<BaseApiResponse> {
                override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                    val responseBody = response.body()
                    // Body null, which includes HTTP errors, or a false flag yields null.
                    if (responseBody != null && responseBody.isSuccessful) {
                        result.value = responseBody.getResponseArray("sharedList", Shared::class.java)
                    } else result.value = null
                }

                override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                    result.value = null
                }
            })
        return result
    }

    /**
     * Shares the list with the given email and customer name on the server, with the standard
     * all-checks-pass-or-null delivery.
     */
    fun shareShoppingList(
        email: String,
        customerName: String,
        shoppingListId: Long,
        browseStoreId: Long
    ): LiveData<BaseApiResponse?> {
        val result = MutableLiveData<BaseApiResponse?>()
        WeldevikClients.userClient.create<ApiCalls.Shopping>(ApiCalls.Shopping::class.java)
            .shareShoppingList(email, customerName, shoppingListId, browseStoreId)
            .enqueue(object : Callback<BaseApiResponse> {
                override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                    if (response.isSuccessful()) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            if (responseBody.isSuccessful) {
                                result.value = responseBody
                            } else result.value = null
                        } else result.value = null
                    } else result.value = null
                }

                override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                    result.value = null
                }
            })
        return result
    }

    /**
     * Removes one share, identified by shoppingListSharedId, with the standard delivery rule.
     */
    fun deleteSharedShoppingList(shoppingListSharedId: Long): LiveData<BaseApiResponse?> {
        val result = MutableLiveData<BaseApiResponse?>()
        WeldevikClients.userClient.create<ApiCalls.Shopping>(ApiCalls.Shopping::class.java)
            .deleteSharedShoppingList(shoppingListSharedId).enqueue(object : Callback<BaseApiResponse> {
                override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                    if (response.isSuccessful()) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            if (responseBody.isSuccessful) {
                                result.value = responseBody
                            } else result.value = null
                        } else result.value = null
                    } else result.value = null
                }

                override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                    result.value = null
                }
            })
        return result
    }

    /**
     * Fetches the items of a saved list as parsed ShoppingItem objects. They are neither stored
     * locally nor used to update any version.
     */
    fun getSavedShoppingList(
        shoppingListId: Long,
        browseStoreId: Long,
        savedListId: Long
    ): LiveData<ArrayList<ShoppingItem>?> {
        val result = MutableLiveData<ArrayList<ShoppingItem>?>()
        WeldevikClients.userClient.create<ApiCalls.Shopping>(ApiCalls.Shopping::class.java)
            .getSavedShoppingList(shoppingListId, browseStoreId, savedListId)
            .enqueue(object : Callback<BaseApiResponse> {
                override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                    val responseBody = response.body()
                    if (responseBody != null && responseBody.isSuccessful) {
                        result.value =
                            responseBody.getResponseArray("shoppingListItems", ShoppingItem::class.java)
                    } else result.value = null
                }

                override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                    result.value = null
                }
            })
        return result
    }

    /**
     * Deletes the whole list on the server only. The local rows and saved version preferences are
     * not touched here.
     */
    fun deleteShoppingList(shoppingListId: Long): LiveData<BaseApiResponse?> {
        val result = MutableLiveData<BaseApiResponse?>()
        WeldevikClients.userClient.create<ApiCalls.Shopping>(ApiCalls.Shopping::class.java)
            .deleteShoppingList(shoppingListId).enqueue(object : Callback<BaseApiResponse> {
                override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                    if (response.isSuccessful()) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            if (responseBody.isSuccessful) {
                                result.value = responseBody
                            } else result.value = null
                        } else result.value = null
                    } else result.value = null
                }

                override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                    result.value = null
                }
            })
        return result
    }

    /**
     * Renames the list and sets its description, delivering the response only on full success.
     */
    fun renameShoppingList(
        shoppingListId: Long, name: String, description: String
    ): LiveData<BaseApiResponse?> {
        val result = MutableLiveData<BaseApiResponse?>()
        WeldevikClients.userClient.create<ApiCalls.Shopping>(ApiCalls.Shopping::class.java)
            .renameShoppingList(shoppingListId, name, description)
            .enqueue(object : Callback<BaseApiResponse> {
                override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                    if (response.isSuccessful()) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            if (responseBody.isSuccessful) {
                                result.value = responseBody
                            } else result.value = null
                        } else result.value = null
                    } else result.value = null
                }

                override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                    result.value = null
                }
            })
        return result
    }

    /**
     * Creates a list on the server. The response is handed over unparsed, so the caller reads any
     * new list id from it.
     */
    fun createShoppingList(name: String, description: String): LiveData<BaseApiResponse?> {
        val result = MutableLiveData<BaseApiResponse?>()
        WeldevikClients.userClient.create<ApiCalls.Shopping>(ApiCalls.Shopping::class.java)
            .createShoppingList(name, description).enqueue(object : Callback<BaseApiResponse> {
                override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                    if (response.isSuccessful()) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            if (responseBody.isSuccessful) {
                                result.value = responseBody
                            } else result.value = null
                        } else result.value = null
                    } else result.value = null
                }

                override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                    result.value = null
                }
            })
        return result
    }

    /**
     * Marks an item checked on the server. listitemid may be null and is passed on unchanged.
     * Unlike most calls here, a body whose isSuccessful flag is false is still delivered. Null
     * therefore means only an HTTP error, a missing body or a network failure, and observers must
     * read the flag themselves.
     */
    fun putItemsCheckedAPI(
        shoppingListId: Long,
        listitemid: Long?
    ): LiveData<BaseApiResponse?> {
        val result = MutableLiveData<BaseApiResponse?>()
        WeldevikClients.userClient.create<ApiCalls.Shopping>(ApiCalls.Shopping::class.java)
            .putItemsChecked(shoppingListId, listitemid)
            .enqueue(object : Callback<BaseApiResponse> {
                override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                    if (response.isSuccessful()) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            if (responseBody.isSuccessful) {
                                result.value = responseBody
                            } else result.value = responseBody
                        } else result.value = null
                    } else result.value = null
                }

                override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                    result.value = null
                }
            })
        return result
    }

    /**
     * Clears the checked state on the server and follows the same delivery rule as
     * putItemsCheckedAPI. A refused body is delivered, not replaced by null.
     */
    fun putUnsetCheckedItemsAPI(
        shoppingListId: Long,
        listitemid: Long?
    ): LiveData<BaseApiResponse?> {
        val result = MutableLiveData<BaseApiResponse?>()
        WeldevikClients.userClient.create<ApiCalls.Shopping>(ApiCalls.Shopping::class.java)
            .putUnsetCheckedItems(shoppingListId, listitemid)
            .enqueue(object : Callback<BaseApiResponse> {
                override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                    if (response.isSuccessful()) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            if (responseBody.isSuccessful) {
                                result.value = responseBody
                            } else result.value = responseBody
                        } else result.value = null
                    } else result.value = null
                }

                override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                    result.value = null
                }
            })
        return result
    }

    /**
     * Deletes every checked item of the list on the server with the standard
     * all-checks-pass-or-null delivery. Local rows are not changed here.
     */
    fun deleteAllCheckedItemsV4APICall(shoppingListId: Long): LiveData<BaseApiResponse?> {
        val result = MutableLiveData<BaseApiResponse?>()
        WeldevikClients.userClient.create<ApiCalls.Shopping>(ApiCalls.Shopping::class.java)
            .deleteAllCheckedItemsV4(shoppingListId).enqueue(object : Callback<BaseApiResponse> {
                override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                    if (response.isSuccessful()) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            if (responseBody.isSuccessful) {
                                result.value = responseBody
                            } else result.value = null
                        } else result.value = null
                    } else result.value = null
                }

                override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                    result.value = null
                }
            })
        return result
    }

}
