/*
 * Declares the Retrofit service interfaces for the app's backend. They are grouped by area:
 * coupons, customers, dashboard, loyalty, messages, products, recipes, shopping lists, stores,
 * watch list, wallet and app resources. Retrofit builds an implementation of each nested
 * interface, and every method returns an unexecuted Call<BaseApiResponse>, so nothing goes over
 * the network until the caller runs execute or enqueue. Each Call can run only once; clone it to
 * retry. Inputs travel mostly as HTTP request headers, with some request bodies; only
 * getRecipeDetail adds a query parameter, and only getDashboardFeeds takes its own URL. Header
 * arguments are turned into text, and a null argument drops its header, which is how optional
 * values are left out.
 */
package com.weldevik.network

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The private constructor keeps outside code from creating instances, so the class only acts as a
 * namespace. The nested interfaces are not inner, so they are referenced as ApiCalls.Coupon,
 * ApiCalls.Shopping and so on, with no enclosing instance.
 */
class ApiCalls private constructor() {

    /**
     * Coupon endpoints under coupons/. The clip call takes numeric Long ids, while verification
     * takes its product code and coupon id as strings.
     */
    interface Coupon {

        @GET("coupons/getclippedcoupons")
        fun getClippedCoupons(@Header("browseStoreId") browseStoreId: String, @Header("shoppingListId") shoppingListId: String): Call<BaseApiResponse>

        /**
         * Passing a null loyaltyNumber omits the loyaltyno header entirely. includeProductCode is
         * always sent, as the text "true" or "false".
         */
        @GET("coupons/getstorecouponsbyparams")
        fun getCoupon(@Header("loyaltyno") loyaltyNumber: String?, @Header("includeproductcode") includeProductCode: Boolean): Call<BaseApiResponse>

        @PUT("coupons/clipcoupon")
        fun putClipCoupon(@Header("campaignImpressionId") campaignImpressionId: Long, @Header("couponId") couponId: Long): Call<BaseApiResponse>

        @GET("coupons/verifycoupon")
        fun getVerifyCoupon(@Header("productcode") productCode: String, @Header("couponid") couponId: String): Call<BaseApiResponse>

    }

    /**
     * Account calls: login, guest and full registration, profile reads and updates, password
     * reset, feedback, push token and logout. Every credential and profile field here is a request
     * header rather than a body field.
     */
    interface Customers {

        @DELETE("customers/deleteaccount")
        fun deleteAccount(@Header("email") email: String?): Call<BaseApiResponse>

        @GET("customers/getlistofstates")
        fun fetchState(@Header("country") country: String): Call<BaseApiResponse>

        /**
         * OkHttp rejects header values with characters outside printable ASCII (tab aside). An
         * email or password containing such characters therefore makes building the request fail,
         * and it never reaches the server.
         */
        @GET("customers/login")
        fun login(@Header("email") email: String, @Header("userpwd") pwd: String, @Header("encodedparams") encodedParams: String): Call<BaseApiResponse>

        @GET("customers/getallfeedbacksubjects")
        fun getAllSubjects(): Call<BaseApiResponse>

        @GET("customers/getcustomerinfo")
        fun getCustomerInfo(): Call<BaseApiResponse>

        @GET("customers/logout")
        fun logOutAPICall(@Header("browseStoreId") browseStoreId: String): Call<BaseApiResponse>

        /**
         * A POST with no parameters; Retrofit supplies an empty request body so the method still
         * carries one.
         */
        @POST("customers/registerguest")
        fun registerGuest(): Call<BaseApiResponse>

        /**
         * The feedback text travels in the body and the subject in a header. The encoding string
         * only labels the body and nothing here compresses it, so the caller must pass a body
         * already encoded to match the label.
         */
        @PUT("customers/putfeedback")
        fun putFeedBack(@Body requestBody: RequestBody, @Header("Content-Encoding") encoding: String, @Header("subject") subject: String): Call<BaseApiResponse>

        @PUT("customers/puttoken")
        fun putTokenCall(@Body requestBody: RequestBody, @Header("devicetoken") deviceToken: String): Call<BaseApiResponse>

        /**
         * Takes sixteen non-null String headers, so every one is sent even when blank; an unused
         * address2, for example, goes out as an empty header value. Latitude and longitude are
         * passed as preformatted text, so their precision is whatever the caller's string holds.
         */
        @POST("customers/registercustomer")
        fun registerCustomer(@Header("email") email: String, @Header("firstName") firstName: String, @Header("lastName") lastName: String,
                             @Header("gender") gender: String, @Header("zip") zip: String, @Header("loyaltyno") loyaltyNum: String, @Header("password") password: String,
                             @Header("phone") phone: String, @Header("address1") address1: String, @Header("address2") address2: String, @Header("city") city: String,
                             @Header("state") state: String, @Header("country") country: String, @Header("lat") lat: String, @Header("long") longitude: String,
                             @Header("encodedparams") encodedparams: String): Call<BaseApiResponse>

        @GET("customers/resetpassword")
        fun resetPassword(@Header("email") email: String): Call<BaseApiResponse>

        /**
         * Kotlin fills the defaulted yob, birthdate, monthOfBirth and dayOfBirth with null when a
         * caller leaves them out, and Retrofit then omits those headers. The two category and
         * age-group arguments have no default, so they must be passed, but null still drops them.
         * Int values go as text; dayOfBirth 7 is sent as "7".
         */
        @PUT("customers/updatecustomerinfo")
        fun updateCustomer(@Header("email") email: String, @Header("firstName") firstName: String,
                           @Header("lastName") lastName: String, @Header("gender") gender: String, @Header("zip") zip: String,
                           @Header("phone") phone: String, @Header("address1") address1: String, @Header("city") city: String,
                           @Header("state") state: String, @Header("yob") yob: String? = null, @Header("birthdate") birthDate: String? = null, @Header("monthOfBirth") birthMonth: Int? = null,
                           @Header("dayOfBirth") birthDay: Int? = null, @Header("merchandisecategoryids") merchandisecategoryids: String?, @Header("householdagegroupcounts") householdagegroupcounts: String?,
                           @Header("encodedparams") encodedparams: String): Call<BaseApiResponse>

        /**
         * Hits the same path as updateCustomer but also sends a body, plus profileimage and
         * modifiedbycontactid headers. Because loyaltyNumber and password default to null, the
         * request carries those two headers only when the caller supplies them.
         */
        @PUT("customers/updatecustomerinfo")
        fun updateCustomerProfile(@Body requestBody: RequestBody, @Header("email") email: String, @Header("firstName") firstName: String,
                                  @Header("lastName") lastName: String, @Header("gender") gender: String, @Header("zip") zip: String, @Header("phone") phone: String,
                                  @Header("address1") address1: String, @Header("city") city: String, @Header("state") state: String, @Header("profileimage") profileImage: String,
                                  @Header("modifiedbycontactid") modifiedbycontactid: String, @Header("loyaltyno") loyaltyNumber: String? = null, @Header("password") password: String? = null,
                                  @Header("yob") yob: String? = null, @Header("birthdate") birthDate: String? = null, @Header("monthOfBirth") birthMonth: Int? = null,
                                  @Header("dayOfBirth") birthDay: Int? = null, @Header("merchandisecategoryids") merchandisecategoryids: String?, @Header("householdagegroupcounts") householdagegroupcounts: String?,
                                  @Header("encodedparams") encodedparams: String): Call<BaseApiResponse>

        @GET("customers/checkemailvalidity")
        fun validateEmail(@Header("email") email: String): Call<BaseApiResponse>
    }

    /**
     * Dashboard content. getDashboardData identifies the company and the home and browse stores by
     * headers; a null dashboardversion leaves that header out.
     */
    interface Dashboard {
        @GET("dashboard/getdashboard")
        fun getDashboardData(@Header("companyName") companyName: String, @Header("homestoreid") homeStoreId: String, @Header("browseStoreId") broseStoreId: String, @Header("dashboardversion")
        dashboardversion: String?): Call<BaseApiResponse>

        @GET
        fun getDashboardFeeds(@Url url: String, @Header("browseStoreId")broseStoreId: Long): Call<BaseApiResponse>
    }

    /**
     * Loyalty-club, reward-club, receipt and loyalty-number calls. Store and loyalty identifiers
     * are passed as String headers throughout this group.
     */
    interface Loyalty {
        @POST("loyalty/convertclubbalances")
        fun convertClubBalances(@Header("loyaltyno") loyaltyNum: String): Call<BaseApiResponse>

        @GET("loyalty/gettransactions")
        fun getAllReceipts(@Header("browseStoreId") broseStoreId: String, @Header("loyaltyno") loyaltyNo: String): Call<BaseApiResponse>

        @GET("loyalty/getmemberaccountdetailedactivity")
        fun getFuelRewardsDetails(@Header("loyaltyno") loyaltyNum: String, @Header("browseStoreId") browseStoreId: String, @Header("accountid") accountid: String): Call<BaseApiResponse>

        @GET("loyalty/getconvertclubbalancesparameters")
        fun getConvertClubBalancesParams(): Call<BaseApiResponse>

        @GET("loyalty/getmanagedloyaltyclubs")
        fun getFetchClubs(@Header("loyaltyno") loyaltyNumber: String, @Header("browseStoreId") browseStoreId: String): Call<BaseApiResponse>

        /**
         * Both methods take a rewardclubid. This one lists values under a parentkey.
         */
        @GET("loyalty/getrewardclubvaluelist")
        fun getFetchSchools(@Header("parentkey") parentkey: String, @Header("rewardclubid") rewardclubid: String): Call<BaseApiResponse>

        /**
         * Reads the customer's value for a key. putRewardClubCustomerValue writes to the same key
         * and rewardclubid header pair.
         */
        @GET("loyalty/getrewardclubcustomervalue")
        fun getFetchSchoolsOnClubListAdapter(@Header("rewardclubid") rewardclubid: String, @Header("key") key: String): Call<BaseApiResponse>

        @GET("loyalty/getshoppingclubbalancelist")
        fun getShoppingClubBalanceList(@Header("loyaltyno") loyaltyNumber: String, @Header("homestoreid") homeStoreId: String,
                                       @Header("browseStoreId") browseStoreId: String): Call<BaseApiResponse>

        @GET("loyalty/getshoppingclubdetails")
        fun getShoppingClubDetails(@Header("clubpromotionid") clubPromotionId: String): Call<BaseApiResponse>

        /**
         * The selected clubs go in the clublist header as one caller-built string, alongside a
         * body and the loyalty and store headers.
         */
        @PUT("loyalty/enrollmemberinclubs")
        fun putEnrollMemberClubs(@Body requestBody: RequestBody, @Header("loyaltyno") loyaltyNo: String, @Header("browseStoreId") broseStoreId: String, @Header("clublist") clubList: String): Call<BaseApiResponse>

        /**
         * A PUT that carries a body to the gettransactionimage path. The Content-Encoding value
         * must describe how the caller already encoded that body, since nothing in this call
         * transforms it.
         */
        @PUT("loyalty/gettransactionimage")
        fun putReceiptDetail(@Body requestBody: RequestBody, @Header("Content-Encoding") encoding: String, @Header("browseStoreId") broseStoreId: String, @Header("loyaltyno") loyaltyNo: String): Call<BaseApiResponse>

        @PUT("loyalty/setrewardclubcustomervalue")
        fun putRewardClubCustomerValue(@Body requestBody: RequestBody, @Header("key") key: String, @Header("rewardclubid") rewardclubid: String, @Header("value") value: String): Call<BaseApiResponse>

        @PUT("loyalty/putcustomerloyaltynumber")
        fun updateCustomerLoyaltyNumber(@Body requestBody: RequestBody, @Header("loyaltyno") loyaltyNum: String): Call<BaseApiResponse>

        @GET("loyalty/validateloyaltynumber")
        fun validateLoyaltyNum(@Header("loyaltyno") loyaltyNum: String): Call<BaseApiResponse>

        /**
         * Same loyaltyno header as validateLoyaltyNum but a different path, so the two validations
         * are separate server checks.
         */
        @GET("loyalty/validatemorenumber")
        fun validateLoyaltyNumMore(@Header("loyaltyno") loyaltyNum: String): Call<BaseApiResponse>
    }

    /**
     * Message calls identify messages by String ids in the messageId and aftermessageid headers.
     */
    interface Message {
        @DELETE("message/deletemessage")
        fun deleteMessage(@Header("messageId") msgId: String): Call<BaseApiResponse>

        /**
         * The id goes out as aftermessageid. Since msgId is a non-null String, this header is
         * always present, so a caller that wants the full list must still pass some value.
         */
        @GET("message/getallmessagesv2")
        fun getAllMessages(@Header("aftermessageid") msgId: String): Call<BaseApiResponse>

        @GET("message/getmessagecounts")
        fun getMessageCount(): Call<BaseApiResponse>

        @GET("message/getmessagetemplate")
        fun getMessageTemplate(@Header("templateid") templateId: Int): Call<BaseApiResponse>

        /**
         * isRead is a String, so the caller chooses its exact text. This differs from the Boolean
         * headers elsewhere, which always become "true" or "false".
         */
        @PUT("message/putmessageasread")
        fun putReadMessage(@Header("messageId") msgId: String, @Header("read") isRead: String): Call<BaseApiResponse>
    }

    /**
     * Product lookups. Some take store and list ids as Long and some as String, and header names
     * vary in case, such as shoppingListId versus shoppinglistid. HTTP treats header names
     * case-insensitively, so both spellings name the same header.
     */
    interface Product {
        @GET("products/getallproductsbytext")
        fun getAllProductsByText(@Header("browseStoreId") browseStoreId: String, @Header("shoppingListId") shoppingListId: String,
                                 @Header("merchandiseCategoryCode") merchandiseCatCode: String, @Header("searchText") searchText: String,
                                 @Header("limit") searchLimit: String, @Header("encodedparams") encodedparams: String): Call<BaseApiResponse>

        @GET("products/getloyaltyrewardproducts")
        fun getFuelProducts(@Header("browseStoreId") browseStoreId: Long, @Header("shoppingListId") shoppingListId: Long): Call<BaseApiResponse>

        @GET("products/getmyadflyers")
        fun getMyAdFlyers(@Header("browseStoreId") browseStoreId: Long, @Header("shoppinglistid") shoppingListId: Long): Call<BaseApiResponse>

        @GET("products/getproductbycode")
        fun getProductByUpc(@Header("browseStoreId") browseStoreId: Long, @Header("shoppingListId") shoppingListId: Long,
                            @Header("productCode") productCode: Long): Call<BaseApiResponse>

        /**
         * Same path as getProductByUpc, but it adds the isdynamicjson flag and takes productCode
         * as a String. A string keeps leading zeros that a Long drops: "0012345" is sent as is,
         * while the Long 12345 is sent as "12345".
         */
        @GET("products/getproductbycode")
        fun getProductDetail(@Header("browseStoreId") browseStoreId: Long, @Header("shoppingListId") shoppingListId: Long,
                             @Header("isdynamicjson") isdynamicjson: Boolean, @Header("productCode") productCode: String): Call<BaseApiResponse>

        @GET("products/getproductlist")
        fun getProductListByCouponId(@Header("browseStoreId") browseStoreId: Long, @Header("couponId") couponId: Long): Call<BaseApiResponse>

        @GET("products/getproductsuggestions")
        fun getProductsSuggestions(@Header("browseStoreId") browseStoreId: String, @Header("searchText") searchText: String,
                                   @Header("limit") searchLimit: String, @Header("encodedparams") encodedparams: String): Call<BaseApiResponse>

        /**
         * A null merchandiseSubCatCode omits the merchandisecategorycode header. getSimilarProduct
         * below sends its code under merchandisesubcategorycode instead.
         */
        @GET("products/getsimilaritems")
        fun getSimilarItems(@Header("shoppinglistid") shoppingListId: Long, @Header("limit") limit: String,
                            @Header("searchText") searchText: String, @Header("merchandisecategorycode") merchandiseSubCatCode: String?): Call<BaseApiResponse>

        @GET("products/getsimilarproducts")
        fun getSimilarProduct(@Header("browseStoreId") browseStoreId: Long, @Header("shoppinglistid") shoppingListId: Long, @Header("limit") limit: Int,
                              @Header("searchtext") searchText: String, @Header("productcode") productCode: String, @Header("merchandisesubcategorycode") merchandiseSubCatCode: String?): Call<BaseApiResponse>

        @GET("products/getstorepromotionsbyparams")
        fun getStorePromotionByParams(@Header("browseStoreId") browseStoreId: Long, @Header("shoppingListId") shoppingListId: Long): Call<BaseApiResponse>

        /**
         * A null loyaltyNumber drops the loyaltyno header. limit is an Int sent as text, e.g. 10
         * becomes "10".
         */
        @GET("products/gettopproductsbytext")
        fun getTopProductsByText(@Header("limit") limit: Int, @Header("loyaltyno") loyaltyNumber: Long?, @Header("searchText") searchText: String): Call<BaseApiResponse>

        @GET("products/getweeklyadflyersproducts")
        fun getWeeklyAdFlyerProducts(@Header("browseStoreId") browseStoreId: Long, @Header("weeklyAdFlyerId") weeklyAdFlyerId: Long, @Header("shoppingListId") shoppingListId: Long): Call<BaseApiResponse>
    }

    /**
     * Recipe list and detail calls, plus favorites that go through the watchlist paths.
     */
    interface Recipes {
        /**
         * Same path as WatchList.deleteFavoriteProduct, but this one also sends the store and list
         * headers. Its watchlistitemid header differs from watchListItemId only in case, which
         * HTTP ignores.
         */
        @DELETE("watchlist/deleteitem")
        fun deleteRecipeFavorite(@Header("browseStoreId") broseStoreId: String, @Header("shoppingListId") shoppingListId: String, @Header("watchlistitemid") watchListItemId: String): Call<BaseApiResponse>

        @GET("recipes/get")
        fun getRecipeDetail(@Query("recipeid") recipeId: String, @Header("browseStoreId") broseStoreId: String, @Header("loyaltyno") loyaltyNo: String): Call<BaseApiResponse>

        @GET("recipes/gettagtypelist")
        fun getRecipeTagType(@Header("browseStoreId") broseStoreId: String, @Header("loyaltyno") loyaltyNo: String): Call<BaseApiResponse>

        @GET("recipes/getlist")
        fun getRecipes(@Header("browseStoreId") broseStoreId: String, @Header("loyaltyno") loyaltyNo: String): Call<BaseApiResponse>

        /**
         * Same path as WatchList.putFavouriteProduct. This one identifies the item by a recipeId
         * header and sends an empty PUT body; the other uses productCode and a caller-supplied
         * body.
         */
        @PUT("watchlist/putitem")
        fun setRecipeFavorite(@Header("browseStoreId") broseStoreId: String, @Header("shoppingListId") shoppingListId: String, @Header("recipeId") recipeId: String): Call<BaseApiResponse>
    }

    /**
     * Shopping-list calls that create, rename, share, sync and delete lists and change their
     * items. Lists are identified by Long ids sent as decimal text.
     */
    interface Shopping {
        /**
         * Nullable id and free-text arguments drop their header when null, while freeText is
         * non-null and always sent. A Double is sent via toString, so a price of 2.5 becomes "2.5"
         * and 3.0 becomes "3.0".
         */
        @POST("shoppinglists/addshoppinglistitem")
        fun addShoppingListItem(@Header("shoppinglistid") shoppingListId: Long, @Header("sourceid") sourceId: Int,
                                @Header("quantity") quantity: Int, @Header("productcode") productCode: String?,
                                @Header("storepromotiongroupid") storePromotionGroupId: Long?, @Header("couponid") couponId: Long?,
                                @Header("freetext") freeText: String, @Header("freetextaisleid") freeTextAisleId: Int?,
                                @Header("freetextprice") freeTextPrice: Double?, @Header("freetextcategoryid") freeTextCategoryId: Long?): Call<BaseApiResponse>

        /**
         * Takes the same headers as addShoppingListItem except freetext, which has no header here;
         * a RequestBody is sent as well.
         */
        @POST("shoppinglists/addshoppinglistitemv4")
        fun addShoppingListItemV4(@Header("shoppinglistid") shoppingListId: Long, @Header("sourceid") sourceId: Int,
                                @Header("quantity") quantity: Int, @Header("productcode") productCode: String?,
                                @Header("storepromotiongroupid") storePromotionGroupId: Long?, @Header("couponid") couponId: Long?,
                                @Header("freetextaisleid") freeTextAisleId: Int?,@Header("freetextprice") freeTextPrice: Double?,
                                @Header("freetextcategoryid") freeTextCategoryId: Long?, @Body body: RequestBody): Call<BaseApiResponse>

        @POST("shoppinglists/createnewshoppinglist")
        fun createShoppingList(@Header("name") name: String, @Header("description") description: String): Call<BaseApiResponse>

        @DELETE("shoppinglists/deleteallcheckeditemsv4")
        fun deleteAllCheckedItemsV4(@Header("shoppinglistid") shoppingListId: Long): Call<BaseApiResponse>

        @DELETE("shoppinglists/deletesharedshoppinglist")
        fun deleteSharedShoppingList(@Header("shoppinglistsharedid") shoppingListSharedId: Long): Call<BaseApiResponse>

        @DELETE("shoppinglists/deleteshoppinglist")
        fun deleteShoppingList(@Header("shoppinglistid") shoppingListId: Long): Call<BaseApiResponse>

        @DELETE("shoppinglists/deleteshoppinglistitem")
        fun deleteShoppingListItem(@Header("shoppinglistid") shoppingListId: Long, @Header("listitemid") listItemId: Long): Call<BaseApiResponse>

        @GET("shoppinglists/getallsharedlists")
        fun getAllSharedList(@Header("shoppinglistid") shoppingListId: Long, @Header("browsestoreid") browseStoreId: Long): Call<BaseApiResponse>

        @GET("shoppinglists/getallshoppinglistitems")
        fun getAllShoppingListItems(@Header("shoppinglistid") shoppingListId: Long): Call<BaseApiResponse>

        @GET("shoppinglists/getallshoppinglists")
        fun getAllShoppingLists(@Header("shoppinglistid") shoppingListId: Long): Call<BaseApiResponse>

        @GET("shoppinglists/getsavedshoppinglistitems")
        fun getSavedShoppingList(@Header("shoppinglistid") shoppingListId: Long, @Header("browsestoreid") browseStoreId: Long, @Header("savedlistid") savedListId: Long): Call<BaseApiResponse>

        /**
         * A null listitemid omits that header, leaving only the shoppinglistid on the request.
         */
        @PUT("shoppinglists/putitemschecked")
        fun putItemsChecked(@Header("shoppinglistid") shoppingListId: Long, @Header("listitemid") listitemid: Long?): Call<BaseApiResponse>

        /**
         * Same header pair as putItemsChecked, so a null listitemid again leaves only the list id.
         */
        @PUT("shoppinglists/putunsetcheckeditems")
        fun putUnsetCheckedItems(@Header("shoppinglistid") shoppingListId: Long, @Header("listitemid") listitemid: Long?): Call<BaseApiResponse>

        @PUT("shoppinglists/renameshoppinglist")
        fun renameShoppingList(@Header("shoppinglistid") shoppingListId: Long, @Header("name") name: String, @Header("description") description: String): Call<BaseApiResponse>

        @PUT("shoppinglists/shareshoppinglist")
        fun shareShoppingList(@Header("email") email: String, @Header("customername") customerName: String, @Header("shoppinglistid") shoppingListId: Long, @Header("browsestoreid") browseStoreId: Long): Call<BaseApiResponse>

        /**
         * Fetches a version for the list and store, sent as two Long headers.
         */
        @GET("shoppinglists/getshoppinglistversion")
        fun shoppingListVersion(@Header("shoppinglistid") shoppingListId: Long, @Header("browsestoreid") browseStoreId: Long): Call<BaseApiResponse>

        /**
         * The list goes in the body, and contentEncoding is passed straight through as the
         * Content-Encoding header. The body bytes must already match that label.
         */
        @PUT("shoppinglists/syncshoppinglist")
        fun syncShoppingList(@Header("shoppinglistid") shoppingListId: Long, @Header("browsestoreid") browseStoreId: Long, @Header("Content-Encoding") contentEncoding: String, @Body body: RequestBody): Call<BaseApiResponse>

        /**
         * Takes the same optional item headers as addShoppingListItemV4, plus listitemid and a
         * nullable checkedbycustomerid that is omitted when null.
         */
        @PUT("shoppinglists/updateshoppinglistitem")
        fun updateShoppingListItem(@Header("shoppinglistid") shoppingListId: Long, @Header("listitemid") listItemId: Long,
                                   @Header("checkedbycustomerid") checkedByCustomerId: Long?, @Header("sourceid") sourceId: Int,
                                   @Header("quantity") quantity: Int, @Header("productcode") productCode: String?,
                                   @Header("storepromotiongroupid") storePromotionGroupId: Long?, @Header("couponid") couponId: Long?,
                                   @Header("freetextaisleid") freeTextAisleId: Int?, @Header("freetextprice") freeTextPrice: Double?,
                                   @Header("freetextcategoryid") freeTextCategoryId: Long?, @Body body: RequestBody): Call<BaseApiResponse>
    }

    /**
     * Store lookups and store selection. The browse store id is a Long in some methods and a
     * String in others, so callers convert it to match each signature.
     */
    interface Stores {
        @GET("stores/getaislelist")
        fun getAisleList(@Header("browseStoreId") broseStoreId: Long): Call<BaseApiResponse>

        @GET("stores/getcarouselitemlist")
        fun getCarouselItemList(@Header("carouselcontainerid") carouselContainerId: String): Call<BaseApiResponse>

        /**
         * fetchAll is always sent, as "true" or "false".
         */
        @GET("stores/getcategorylist")
        fun getCategoryList(@Header("browseStoreId") broseStoreId: Long, @Header("fetchall") fetchAll: Boolean): Call<BaseApiResponse>

        @GET("stores/getexternaladflyer")
        fun getExternalAdFlyer(@Header("storecode") storeCode: String): Call<BaseApiResponse>

        @GET("stores/getstorelistbyaddress")
        fun getStoreByAddress(@Header("address") address: String, @Header("browseStoreId") broseStoreId: String): Call<BaseApiResponse>

        @GET("stores/getstorebyid")
        fun getStoreById(@Header("browseStoreId") broseStoreId: String): Call<BaseApiResponse>

        /**
         * Latitude and longitude are passed as caller-formatted strings in the lat and long
         * headers.
         */
        @GET("stores/getstorelistbylatlong")
        fun getStoreByLatLong(@Header("lat") latitude: String, @Header("long") longitude: String, @Header("browseStoreId") broseStoreId: String): Call<BaseApiResponse>

        @GET("stores/getstorefloormap")
        fun getStoreMap(@Header("browseStoreId") broseStoreId: String): Call<BaseApiResponse>

        @GET("stores/getweeklyadflyersbytypev2")
        fun getWeeklyAdFlyersByType(@Header("browseStoreId") broseStoreId: Long, @Header("shoppinglistid") shoppingListId: Long): Call<BaseApiResponse>

        /**
         * A PUT with no body, so Retrofit sends an empty one and the id travels only in the
         * header.
         */
        @PUT("stores/setbrowsestore")
        fun setBrowseStore(@Header("browseStoreId") broseStoreId: Long): Call<BaseApiResponse>

        /**
         * Sends both the home and browse store ids as decimal text in an otherwise empty PUT.
         */
        @PUT("stores/sethomestore")
        fun setHomeStore(@Header("homestoreid") homeStoreId: Long, @Header("browseStoreId") broseStoreId: Long): Call<BaseApiResponse>

    }

    /**
     * Favorite-product calls on watchlist paths. getListHistory and getRecentPurchase go to
     * shoppinglists paths instead.
     */
    interface WatchList {
        @DELETE("watchlist/deleteitem")
        fun deleteFavoriteProduct(@Header("watchListItemId") watchListItemId: Long): Call<BaseApiResponse>

        @GET("watchlist/getallitems")
        fun getFavourite(@Header("shoppingListId") shoppingListId: Long, @Header("browseStoreId") broseStoreId: Long): Call<BaseApiResponse>

        @GET("shoppinglists/getshoppinglistitemshistory")
        fun getListHistory(@Header("shoppingListId") shoppingListId: Long, @Header("browseStoreId") broseStoreId: Long): Call<BaseApiResponse>

        /**
         * Unlike getListHistory, the ids here are Strings, so any formatting is up to the caller.
         */
        @GET("shoppinglists/getrecenpurchases")
        fun getRecentPurchase(@Header("shoppingListId") shoppingListId: String, @Header("browseStoreId") broseStoreId: String): Call<BaseApiResponse>

        /**
         * The product is named by the productCode header, and the caller supplies the body.
         */
        @PUT("watchlist/putitem")
        fun putFavouriteProduct(@Body requestBody: RequestBody, @Header("productCode") productCode: String): Call<BaseApiResponse>
    }

    /**
     * Wallet balance, redemption and loyalty-object calls. All ids here are Strings.
     */
    interface Wallet {
        @GET("wallet/getbalancetransactions")
        fun getWalletBalances(@Header("browseStoreId") browseStoreId: String, @Header("loyaltyno") loyaltyNo: String,
                              @Header("shoppinglistid") shoppingListId: String): Call<BaseApiResponse>

        @POST("wallet/generateloyaltyobject")
        fun postGenerateLoyaltyObject(@Body requestBody: RequestBody): Call<BaseApiResponse>

        /**
         * amount is a String, so its formatting is exactly what the caller passes, e.g. "5.00"
         * rather than a number the call formats.
         */
        @POST("wallet/redeembalance")
        fun postWalletRedeemedBal(@Body requestBody: RequestBody, @Header("browseStoreId") browseStoreId: String, @Header("loyaltyno") loyaltyNo: String,
                                  @Header("amount") amount: String, @Header("shoppinglistid") shoppingListId: String): Call<BaseApiResponse>
    }

    /**
     * App-level resources: agreement text, version check, store data versions and the review
     * prompt.
     */
    interface AppResource {
        @GET("appresource/getappagreement")
        fun appResourceCondition(): Call<BaseApiResponse>

        /**
         * bleCapable goes as "true" or "false", and the Long list id goes as decimal text. The
         * advertising identifier and device token are non-null, so they are always sent.
         */
        @GET("appresource/getappversion")
        fun fetchAppVersion(@Header("advertisingidentifier") advertisingIdentifier: String, @Header("blecapable") bleCapable: Boolean,
                            @Header("devicetoken") deviceToken: String, @Header("shoppingListId") activeShoppingListId: Long): Call<BaseApiResponse>

        /**
         * The browse store id is sent as decimal text, e.g. 1203 becomes "1203".
         */
        @GET("appresource/getstoredataversion")
        fun fetchStoreDataVersions(@Header("browseStoreId") broseStoreId: Long): Call<BaseApiResponse>

        @GET("appresource/getpromptforreview")
        fun getPromptForReview(): Call<BaseApiResponse>

        /**
         * The Int flag id goes as text in the reviewflagid header, with an empty PUT body.
         */
        @PUT("appresource/putreviewflag")
        fun putReviewFlag(@Header("reviewflagid") reviewFlagId: Int): Call<BaseApiResponse>
    }
}
