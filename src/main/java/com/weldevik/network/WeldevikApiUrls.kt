/*
 * Supplies one base address and the relative endpoint paths for the web service, grouped by the
 * resource segment that starts each path. Every path is lower case, has no leading slash and no
 * query string, and reads as resource segment, slash, operation name. The base address ends in a
 * slash, so joining it directly with any path gives exactly one separator. Because the values are
 * const, they are inlined where used at compile time, and an edited value only reaches calling
 * code that is recompiled.
 */
package com.weldevik.network

/**
 * Holds the endpoint paths as compile-time constants in a companion object, so callers read them
 * as WeldevikApiUrls.LOGIN without an implementing class.
 */
interface WeldevikApiUrls {

    companion object {

        /**
         * Only this constant is an absolute address; the rest are relative to it, so DOMAIN
         * followed by LOGIN gives the API root plus customers/login. Changing the host or the api/
         * prefix here moves every endpoint at once for callers that build URLs from DOMAIN.
         */
        const val DOMAIN = "https://api.shop-service.example/api/"


        /**
         * |Weldevik: Webservices URLs|
         */
        const val LOGIN = "customers/login"
        /**
         * Account paths share the customers/ segment with the profile, feedback and device-token
         * paths declared further down, even though those sit under other headings.
         */
        const val RESET_PASSWORD = "customers/resetpassword"
        const val LOGOUT = "customers/logout"
        const val REGISTER_GUEST = "customers/registerguest"
        const val REGISTER_CUSTOMER = "customers/registercustomer"
        const val CHECK_EMAIL_VALIDITY = "customers/checkemailvalidity"
        const val DELETE_ACCOUNT = "customers/deleteaccount"

        //Shopping List
        const val GET_ALL_SHOPPING_LISTS = "shoppinglists/getallshoppinglists"
        const val CREATE_NEW_SHOPPING_LIST = "shoppinglists/createnewshoppinglist"
        const val SHARE_SHOPPING_LIST = "shoppinglists/shareshoppinglist"
        const val DELETE_SHOPPING_LIST = "shoppinglists/deleteshoppinglist"
        const val RENAME_SHOPPING_LIST = "shoppinglists/renameshoppinglist"
        const val GET_SHOPPING_LIST_VERSION = "shoppinglists/getshoppinglistversion"
        const val SYNC_SHOPPING_LIST = "shoppinglists/syncshoppinglist"
        const val PUT_ITEMS_CHECKED = "shoppinglists/putitemschecked"
        const val PUT_UNSET_CHECKED_ITEMS = "shoppinglists/putunsetcheckeditems"
        /**
         * Long values are wrapped onto a second line only for layout; the line break does not
         * change the string.
         */
        const val GET_ALL_SHOPPING_LIST_ITEMS =
            "shoppinglists/getallshoppinglistitems"
        const val ADD_SHOPPING_LIST_ITEM = "shoppinglists/addshoppinglistitem"
        const val UPDATE_SHOPPING_LIST_ITEM = "shoppinglists/updateshoppinglistitem"
        const val DELETE_SHOPPING_LIST_ITEM = "shoppinglists/deleteshoppinglistitem"
        const val GET_RECENT_PURCHASES = "shoppinglists/getrecenpurchases"
        const val GET_ALL_SHARED_LIST = "shoppinglists/getallsharedlists"
        const val DELETE_SHARED_SHOPPING_LIST =
            "shoppinglists/deletesharedshoppinglist"
        const val GET_SHOPPING_LIST_ITEMS_HISTORY =
            "shoppinglists/getshoppinglistitemshistory"
        const val GET_SAVED_SHOPPING_LIST_ITEMS =
            "shoppinglists/getsavedshoppinglistitems"

        //Shopping List v4API
        const val ADD_SHOPPING_LIST_ITEM_V4 = "shoppinglists/addshoppinglistitemv4"
        /**
         * The v4 paths exist alongside their unversioned counterparts, such as
         * ADD_SHOPPING_LIST_ITEM above, so both server operations stay addressable and a caller
         * picks one by the constant it references.
         */
        const val DELETE_ALL_CHECKED_ITEMS_V4 = "shoppinglists/deleteallcheckeditemsv4"

        //Customer
        const val UPDATE_CUSTOMER_INFO = "customers/updatecustomerinfo"
        const val GET_CUSTOMER_INFO = "customers/getcustomerinfo"
        const val GET_LIST_OF_STATES = "customers/getlistofstates"
        const val GET_ALL_FEEDBACK_SUBJECT = "customers/getallfeedbacksubjects"
        const val PUT_FEEDBACK = "customers/putfeedback"

        //Store
        const val SET_HOME_STORE = "stores/sethomestore"
        const val SET_BROWSE_STORE = "stores/setbrowsestore"
        const val STORE_LIST_BY_ADDRESS = "stores/getstorelistbyaddress"
        const val GET_STORE_LIST_BY_LAT_LONG = "stores/getstorelistbylatlong"
        const val GET_STORE_BY_ID = "stores/getstorebyid"
        const val GET_STORE_FLOOR_MAP = "stores/getstorefloormap"
        const val GET_CATEGORY_LIST = "stores/getcategorylist"
        const val GET_AISLE_LIST = "stores/getaislelist"
        const val GET_EXTERNAL_AD_FLYER = "stores/getexternaladflyer"
        const val GET_CAROUSEL_ITEM_LIST = "stores/getcarouselitemlist"
        /**
         * The constant name carries no version but the path ends in v2, and the same holds for
         * GET_ALL_MESSAGES below, so searching by name will not reveal the versioned operation.
         */
        const val GET_WEEKLY_AD_FLYERS_BY_TYPE = "stores/getweeklyadflyersbytypev2"
        const val GET_POPULAR_TIMES = "stores/getstorepopulartime"


        //Product
        const val GET_ALL_PRODUCT_BY_TEXT = "products/getallproductsbytext"
        const val GET_TOP_PRODUCT_BY_TEXT = "products/gettopproductsbytext"
        const val GET_PRODUCT_BY_CODE = "products/getproductbycode"
        const val GET_PRODUCT_SUGGESTIONS = "products/getproductsuggestions"
        const val GET_LOYALTY_REWARDS_PRODUCTS =
            "products/getloyaltyrewardproducts"
        const val GET_MY_AD_FLYERS = "products/getmyadflyers"
        /**
         * Names and paths do not always match word for word, as here and for
         * GET_MY_RECEIPTS_TRANSACTION_LIST and PUT_RECEIPT_DETAIL, so match a server operation by
         * the string value rather than by the name.
         */
        const val GET_VALID_COUPON_PRODUCTS = "products/getproductlist"
        const val GET_STORE_PROMOTIONS_BY_PARAMS =
            "products/getstorepromotionsbyparams"
        const val GET_SIMILAR_ITEMS = "products/getsimilaritems"
        const val GET_WEEKLY_AD_FLYERS_PRODUCTS =
            "products/getweeklyadflyersproducts"
        const val GET_SIMILAR_PRODUCTS = "products/getsimilarproducts"

        //Coupons
        const val CLIP_COUPON = "coupons/clipcoupon"
        const val GET_CLIPPED_COUPONS = "coupons/getclippedcoupons"
        const val GET_STORE_COUPONS_BY_PARAMS =
            "coupons/getstorecouponsbyparams"
        /**
         * The path drops the get prefix that the constant name carries.
         */
        const val GET_VERIFY_COUPON = "coupons/verifycoupon"

        //AppResource
        const val GET_APP_VERSION = "appresource/getappversion"
        const val GET_APP_AGREEMENT = "appresource/getappagreement"
        const val GET_PROMPT_FOR_REVIEW = "appresource/getpromptforreview"
        const val PUT_REVIEW_FLAG = "appresource/putreviewflag"
        const val GET_STORE_DATA_VERSION = "appresource/getstoredataversion"

        //Beacon
        const val PUT_BEACON_DATA = "beacon/putbeacondata"
        const val GET_BEACON_WELCOME_DATA = "beacon/getbeaconwelcomedata"
        /**
         * Although it is listed under the beacon heading, this path sits under the ads/ segment,
         * not beacon/.
         */
        const val GET_AD_MEDIA_FOR_BEACON = "ads/getadmediaforbeacon"

        //Recipes
        const val GET_RECIPES_TAG_TYPE_LIST = "recipes/gettagtypelist"
        const val GET_RECIPES_LIST = "recipes/getlist"
        /**
         * The operation name is just get, so only the recipes/ segment tells this path apart from
         * other get operations.
         */
        const val GET_RECIPE_DETAILS = "recipes/get"

        //Wallet
        const val GENERATE_LOYALTY_OBJECT = "wallet/generateloyaltyobject"
        const val GET_WALLET_BALANCE_TRANSACTIONS =
            "wallet/getbalancetransactions"
        /**
         * Names begin with POST, PUT, GET or DELETE in places, but the strings hold only paths, so
         * the HTTP method is not encoded in any value here.
         */
        const val POST_WALLET_REDEEMED_BALANCE = "wallet/redeembalance"

        //Message
        const val GET_ALL_MESSAGES = "message/getallmessagesv2"
        const val PUT_MESSAGE_AS_READ = "message/putmessageasread"
        const val DELETE_MESSAGE = "message/deletemessage"
        const val GET_MESSAGE_COUNTS = "message/getmessagecounts"
        const val GET_MESSAGE_TEMPLATE = "message/getmessagetemplate"

        //Watchlist
        const val GET_ALL_ITEMS = "watchlist/getallitems"
        /**
         * These watchlist names are generic, and only the watchlist/ segment in their values
         * separates them from the shopping-list item paths.
         */
        const val PUT_ITEM = "watchlist/putitem"
        const val DELETE_ITEM = "watchlist/deleteitem"

        //Loyalty
        const val GET_MANAGED_LOYALTY_CLUBS = "loyalty/getmanagedloyaltyclubs"
        const val VALIDATE_LOYALTY_NUMBER = "loyalty/validateloyaltynumber"
        const val VALIDATE_MORE_NUMBER = "loyalty/validatemorenumber"
        const val ENROLL_MEMBER_IN_CLUBS = "loyalty/enrollmemberinclubs"
        /**
         * The name says ACTIVITY while the path says detailedactivity; the string is what the
         * server receives.
         */
        const val GET_MEMBERS_ACCOUNT_DETAILS_ACTIVITY =
            "loyalty/getmemberaccountdetailedactivity"
        const val GET_CONVERT_CLUB_BALANCES_PARAMETERS =
            "loyalty/getconvertclubbalancesparameters"
        const val CONVERT_CLUB_BALANCES = "loyalty/convertclubbalances"
        const val GET_REWARD_CLUB_CUSTOMER_VALUES =
            "loyalty/getrewardclubcustomervalue"
        const val GET_REWARD_CLUB_VALUE_LIST = "loyalty/getrewardclubvaluelist"
        const val SET_REWARD_CLUB_CUSTOMER_VALUE =
            "loyalty/setrewardclubcustomervalue"
        const val GET_MY_RECEIPTS_TRANSACTION_LIST =
            "loyalty/gettransactions"
        const val GET_SHOPPING_CLUB_BALANCE_LIST =
            "loyalty/getshoppingclubbalancelist"
        const val GET_SHOPPING_CLUB_DETAILS = "loyalty/getshoppingclubdetails"
        const val PUT_RECEIPT_DETAIL = "loyalty/gettransactionimage"
        const val PUT_CUSTOMER_LOYALTY_NUMBER = "loyalty/putcustomerloyaltynumber"

        //Dashboard
        const val GET_DASHBOARD = "dashboard/getdashboard"

        //Device Token
        const val PUT_DEVICE_TOKEN = "customers/puttoken"
    }
}
