package com.weldevik.variable

/**
 * Json object name and value stored in preferences
 */
interface JsonNames {
    /**
     * Keys are compile-time constants shared by every reader and writer of a stored value, so
     * changing a string orphans data already saved under the old name.
     */
    companion object {
        /**
         * Store Label
         */
        const val STORE = "store"
        const val PRODUCT = "product"
        const val PRODUCT_LIST = "productList"
        const val COUPON = "coupon"
        const val COUPON_LIST = "couponList"

        /*** App version info from API */
        const val APP_VERSION = "appVersion"
        const val APP_AGREEMENT = "appAgreement"


        /**
         * Stores list from Server
         */

        const val STORE_LIST = "storeList"
        const val STORE_DATA_VERSION = "storeDataVersion"
        const val CUSTOMER = "customer"
        /**
         * Shopping Lists
         */
        const val SHOPPING_LISTS = "shoppingLists"
        /**
         * These points keys use snake_case while most others are camelCase, so each must match its
         * source field exactly rather than follow one naming rule.
         */
        const val POINTS_BALANCE_AMT = "points_bal_amt"
        const val POINTS_BALANCE_CURRENT_REWARDS = "current_rewards"
        const val POINTS_BALANCE_EXPIRY_DATE = "expiry_date"
        const val POINTS_BALANCE_VALUE = "points_balance"
        const val POINTS__BALANCE_MESSAGE_INFO = "points_balance_msg_info"
        /**
         * List Version
         */
        const val SHOPPING_LIST_VERSION = "shoppingListVersion"

        // For showing products in AdFlyer
        const val WEEKLY_AD_FLYERS_LIST = "weeklyAdFlyersList"
        const val WEEKLY_AD_FLYERS = "weeklyAdFlyers"
        /**
         * Spelled with an underscore, unlike the camelCase keys around it.
         */
        const val PAY_LOAD = "pay_load"

        /**
         * Check for Local shopping list Version
         */
        const val SHOPPING_LIST_LOCAL_VERSION = "shoppingListLocalVersion"

        /**
         * Check for Server shopping list Version
         */
        const val SHOPPING_LIST_SERVER_VERSION = "shoppingListServerVersion"

        /**
         * Shopping List Items
         */
        const val SHOPPING_LIST_ITEMS = "shoppingListItems"

        /**
         * Shopping List History
         */
        const val SHOPPING_LIST_HISTORY_ITEMS = "shoppingListHistoryItems"

        /**
         * Shopping list alert display
         */
        const val SHOPPING_LIST_POPUP_DISPLAY = "shoppingListAlertDisplay"

        /**
         * Shopping Coupon prefix
         */
        const val SHOPPING_COUPON = "shoppingCoupon_"

        /**
         * Shopping freeText prefix
         */
        const val SHOPPING_FREE_TEXT = "shoppingFreeText_"

        /**
         * Shopping flyer prefix
         */
        const val SHOPPING_FLYER = "shoppingFlyer_"

        /*** Internal ID for each Product in Shopping List */
        const val BARCODE_NUMBER = "barcodenumber"
        const val ACTION = "action"

        /*** Action Key */
        const val ACTION_FAV = "fav"
        const val ACTION_UN_FAV = "unFav"
        const val ACTION_QTY_UPDATE = "qtyUpdate"
        const val ACTION_DELETE = "delete"

        /*** Database variable for Product */
        const val IMG_URL = "imgurl"
        const val ACTION_URL = "actionUrl"
        const val TAGS = "tags"

        /*** Shopping list sharing */
        const val SHARED_SHOPPING_LIST = "sharedShoppingList"
        /**
         * The constant is named SHARED_LIST_COUNT but the stored string reads "shareeListCount";
         * readers must use the constant, not a guess from its name.
         */
        const val SHARED_LIST_COUNT = "shareeListCount"
        const val SHOPPING_LIST_COUNT = "shoppingListCount"
        /*** Top Product Bar Codes */
        const val TOP_PRODUCT_LIST = "topProductList"

        /*** Past Recent Purchases*/
        const val RECENT_PURCHASE_LIST = "recentPurchaseList"

        /*** Dash Board Menu List */
        const val DASHBOARD_MENUS = "dashboardMenus"

        /*** Display only In Store product */
        const val IN_STORE_MODE = "inStoreMode"

        /*** Store Categories list */
        const val STORE_CATEGORY_LIST = "storeCategoryList"

        /*** Customer audience ID's */
        const val CUSTOMER_IDS = "customerIds"

        /*** In Store Switch Status */
        const val IN_STORE_SWITCH_STATUS = "inStoreSwitchStatus"

        /*** DashBoard Label */
        const val DASHBOARD = "dashboard"
        /**
         * These billboard keys mix capitalised, camelCase and lower-case forms, so copying the
         * style of a neighbour will not give a matching key.
         */
        const val DASHBOARD_BILLBOARD="Dashboard_Billboard"
        const val BILLBOARD_NAME="BillboardName"
        const val BILLBOARD_IMG_URL="billBoardimgUrl"
        const val BILLBOARD_TITLE = "title"

        /*** Show Case view */
        const val SHOW_CASE_VIEW = "showCaseView"

        /** Loyalty club */
        const val LOYALTY_CLUB = "loyalty_club"
        const val LOYALTY_CLUB_LIST = "loyaltyClubList"

        /** Carouse Item ID*/
        const val CAROUSEL_ITEM_ID = "carouselItemID"

        /**
         * Next-week and this-week pages sit under separate keys, so writing one never replaces the
         * other.
         */
        const val NEXT_WEEK_PAGE_LIST = "nextWeekPageList"
        const val THIS_WEEK_PAGE_LIST = "thisWeekPageList"

        /*** External App product DeepLink */
        const val EXTERNAL_APP_PRODUCT_DEEP_LINK = "externalAppProductDeeplink"

        /*** Filters Product Search screen */
        const val PRODUCT_SEARCH_SCREEN_FLAG = "productSearchScreenFlag"

        /*** Store Hours Object */
        const val STORE_HOURS_OBJECT = "storeObject"
        /**
         * STORE_HOURS_OBJECT maps to "storeObject", not a string containing "hours".
         */
        const val STORE_HOURS_STATS = "storeHoursStats"

        /*** Search screen flag */
        const val SEARCH_SCREEN_FLAG = "SearchScreenFlag"

        /***Loyalty Club Promotions */
        const val Wallet_BALANCE = "balance"
        /**
         * Wallet_BALANCE and BALANCE share the value "balance", so both constants address one slot
         * and writing through either overwrites the other.
         */
        const val BALANCE = "balance"
        const val COUPONS_SAVING_MSG = "couponsSavingMsg"
        const val HOUSE_HOLD_AGE_GROUP_LIST = "householdAgeGroupList"
        const val WALLET_DETAILS = "walletDetails"
        const val WALLET_TRANSACTION = "walletTransaction"
        const val PRODUCT_AD_FLYER = "productAdFlyer"
        /**
         * "transaction_list" and RECEIPT_TRANSACTION_LIST's "transactions" are different keys
         * despite the similar purpose.
         */
        const val POINTS_BALANCE_TRANS_LIST = "transaction_list"
        const val POINTS_BALANCE_LOYALTY_GAUGE_VALUE = "gauge_value"
        const val SPRING_HOLIDAY_CLUB_START_DATE = "springHolidayClubStartDate"
        const val STORE_MODEL = "storeModel"
        const val TEMPLATE_BODY = "templateBody"
        const val BANNER_ASSETS_FOLDER = "bannerAssetsFolder"
        const val BANNER_NAME = "bannerName"
        const val SHOPPING_CLUB_BALANCE_LIST = "shoppingClubBalanceList"
        /**
         * The constant ends in _LIST but its string does not, so the two cannot be derived from
         * each other.
         */
        const val SHOPPING_CLUB_DETAILS_LIST = "shoppingClubDetails"

        const val BARCODE_EXPIRY = "barcodeExpiry"
        const val ADFLYER_ALERT_POPUP = "adFlyerAlertPopup"
        const val IS_SHOW_ADDRESS_UPDATE_INFO_POPUP = "isShowAddressUpdateInfoPopup"
        const val IS_SHOW_LIVE_WELL_DIALOG = "isShowLiveWellDialog"
        const val EXPIRY_DETAILS = "expirydetails"
        /**
         * Flags and ids below are stored beside data keys in one namespace, so every string must
         * stay unique apart from the deliberate "balance" pair.
         */
        const val CLUB_PROMOTION_ID = "clubPromotionId"

        /*** Points Rewards */
        const val POINTS = "points"

        /** CarouselAdapter Item List **/
        const val CAROUSEL_ITEM_LIST = "carouselItemList"

        /** CarouselAdapter Banner **/
        const val CAROUSEL_BANNER__IMPRESSION = "carousel_banner_impression"
        const val BILLBOARD_IMPRESSION = "billboard_impression"
        const val BILLBOARD_ACTIVATION = "billboard_activation"
        const val EVENT_TYPE = "eventType"

        const val CLUB_VALUE_LIST = "clubValueList"

        const val STORE_AISLE_LIST = "storeAisleList"

        /** Loyalty Update Flag*/
        const val IS_LOYALTY_UPDATE_FLAG = "isLoyaltyUpdateFlag"

        /** Loyalty Info Popup Flag */
        const val IS_SHOW_LOYALTY_INFO_POPUP = "isShowLoyaltyInfoPopup"

        /** Show Store Hours In Store Detail  */
        const val SHOW_STORE_HRS_ON_STORE_DETAIL = "showStoreHrsOnStoreDetail"

        /*** Logging Flag */
        const val LOGGING_ENABLED = "loggingEnabled"
        /**
         * Logging and debug config keys live in the same store as user data.
         */
        const val DEBUG_APP_CONFIG = "debugAppConfig"

        /*** Weekly Ad  Flyer Paging */
        const val IS_FORCE_CALL_WEEKLY_AD_FLYER_API = "isForceCallWeeklyAdFlyerApi"

        /*** Recipes List  */
        const val RECIPES_LIST = "recipeList"

        /*** RECIPE  */
        const val RECIPE = "recipe"

        /*** RECIPES_TAG_TYPE_LIST  */
        const val RECIPES_TAG_TYPE_LIST="recipeTagTypeList"

        /*** Recipe list sort order  */
        const val RECIPE_LIST_SORT_ORDER = "recipe_sort_order"

        /*** MAX CARD NO  */
        const val MAX_CARD_NO = "max_card_no"

        /*** Message List  */
        const val MESSAGE_LIST="messageList"

        /*** Fav Recipe list sort order  */
        const val FAV_RECIPE_SORT_ORDER="fav_sort_order"

        /*** Loyalty list  */
        const val LOYALTY = "loyalty"

        /* Free Text Item Constants*/
        const val FREE_TEXT_ITEM = "freeTextItem"

        /* Wallet Transaction Receipt Transactions*/
        const val RECEIPT_TRANSACTION_LIST = "transactions"



    }
}
