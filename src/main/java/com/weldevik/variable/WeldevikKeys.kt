/*
 * Holds the string keys under which API fields are written and read, plus a few strings that match
 * HTTP header names. They are collected as compile-time constants in the companion of one
 * interface. Callers reach each key as WeldevikKeys.NAME without implementing the interface.
 * Because they are const vals, the compiler inlines the literal at every use, so editing a value
 * takes effect only in code that is recompiled. Matching is by exact string, so case and
 * separators in each value matter, and several names here share one value and can be swapped
 * freely at use sites.
 */
package com.weldevik.variable

/**
 * keys except values
 * eg : for {"email":"<value>","pwd":"xyz"} email and pwd are keys and <value> and xyz are values
 * keys for api values
 */
interface WeldevikKeys {

    /**
     * Putting the constants in a companion object leaves the interface itself with no members, so
     * implementing it adds nothing. Every entry is a public String constant with no other state or
     * behaviour.
     */
    companion object {
        /**
         * Values mix camelCase, all-lowercase, snake_case and PascalCase spellings. Each one has
         * to be copied exactly as the other side of the exchange spells it, since a map or JSON
         * lookup with a differently cased string finds nothing.
         */
        const val QUERY_STRING: String = "queryString"
        /**
         * LATITUDE and LONGITUDE are distinct keys from LAT and LONG further down. A coordinate
         * under the other spelling is a separate entry, so swapping one pair for the other changes
         * which field is read.
         */
        const val LATITUDE:String = "latitude"
        const val LONGITUDE:String = "longitude"
        const val ACTION:String = "action"
        const val STORE_CODE:String = "storeCode"
        const val BROWSE_STORE_ID:String = "browseStoreId"
        const val HOME_STORE_ID:String = "homestoreid"
        const val STORE_AISLE_AVAILABLE:String = "storeAisleAvailable"
        const val PRODUCT_CODE:String = "productCode"
        const val IMAGE:String = "image"
        const val TITLE:String = "title"
        const val NAME:String = "name"
        const val NAME2_LABEL:String = "name2Label"
        const val DESCRIPTION:String = "description"
        const val TYPE:String = "type"
        const val SECTION:String = "section"
        const val DEFAULT_QUANTITY:String = "defaultQuantity"
        const val UNIT:String = "unit"
        const val QUANTITY:String = "quantity"
        const val ITEM_ID:String = "itemId"
        const val PRICE:String = "price"
        /**
         * AMOUNT, WALLET_AMOUNT and REDEEM_AMOUNT all equal amount, so any of the three reads the
         * same field. They are separate constants, so changing one value leaves the other two on
         * the old key.
         */
        const val AMOUNT:String = "amount"
        const val QUANTITY_PRICE:String = "quantityPrice"
        /**
         * SCORE and RECIPE_SCORE both hold score, and RANK and RECIPE_RANK both hold rank, so
         * recipe and non-recipe code using these names reach the same key.
         */
        const val SCORE:String = "score"
        const val URL:String = "url"
        const val EMAIL:String = "email"
        const val SUBJECT:String = "subject"
        const val MESSAGE:String = "message"
        const val SENDER:String = "sender"
        const val TIMESTAMP:String = "timestamp"
        const val READ:String = "read"
        const val ALERT:String = "alert"
        const val VERSION:String = "version"
        /**
         * The constant named LOCALE carries the lowercase string accept-language. Like ACCEPT and
         * ACCEPT_ENCODING near the end, it matches an HTTP header field name, and the HTTP
         * standard compares header names without regard to case, whereas the JSON-style keys here
         * do not.
         */
        const val LOCALE:String = "accept-language"
        const val CUSTOMER_NAME:String = "customerName"
        const val CUSTOMER_KEY:String = "customerkey"
        const val DEVICE_ID:String = "deviceid"
        const val ZIP:String = "zip"
        const val STORE_HOURS:String = "storehours"
        const val ADDRESS_1:String = "address1"
        const val ADDRESS_2:String = "address2"
        const val ID:String = "id"
        const val ADDRESS:String = "address"
        const val CITY:String = "city"
        const val PHONE:String = "phone"
        const val STATE:String = "state"
        const val COUNTRY:String = "country"
        const val LAT:String = "lat"
        const val LONG:String = "long"
        /**
         * Mixes capitals and underscores, so a lookup spelled all in lowercase, such as
         * maintenance_mode_msg, would not match this key.
         */
        const val MAINTENANCE_MODE_MSG:String = "Maintenance_Mode_Msg"
        const val STATUS_ID:String = "statusId"
        /**
         * STORE_NAME is StoreName with a capital S, while SMALL_STORE_NAME lower down is
         * storeName. The two keys are not interchangeable, and picking the wrong one returns no
         * field.
         */
        const val STORE_NAME:String = "StoreName"
        const val PASSWORD:String = "password"
        const val FIRST_NAME:String = "firstName"
        const val LAST_NAME:String = "lastName"
        const val BIRTH_DATE:String = "birthdate"
        const val GENDER:String = "gender"
        const val SWITCH_TOGGLE:String = "switch_toggle"
        /**
         * BIRTH_MONTH and BIRTH_DAY map to monthOfBirth and dayOfBirth, so the names and values
         * put the parts in opposite order. The year has its own key, yob, and BIRTH_DATE is a
         * further separate key, birthdate.
         */
        const val BIRTH_MONTH:String = "monthOfBirth"
        const val BIRTH_DAY:String = "dayOfBirth"
        const val YOB:String = "yob"
        const val ADVERTISING_IDENTIFIER:String = "advertisingidentifier"
        const val COMPANY_ID:String = "companyid"
        const val OS_VERSION:String = "osversion"
        const val APP_KEY:String = "appkey"
        const val DEVICE_TOKEN:String = "devicetoken"
        const val USER_PASSWORD:String = "userpwd"
        const val DEVICE_TYPE_CODE:String = "devicetypecode"
        const val DVP:String = "dvp"
        const val LOYALTY_NO:String = "loyaltyno"
        const val STORE_FLOOR_MAP:String = "storeFloorMap"
        const val CATEGORY:String = "category"
        const val SEARCH_TEXT:String = "searchText"
        const val LIMIT:String = "limit"
        /**
         * DATE and WALLET_EXPIRY_DATE both equal date, so a wallet expiry read with either
         * constant hits the same field.
         */
        const val DATE:String = "date"
        const val COUPON_VALUE:String = "couponValue"
        const val EXPIRATION_TIMESTAMP:String = "expirationTimestamp"
        const val EXPIRATION_STORE_TIMESTAMP:String = "expirationStoreTimestamp"
        const val REDEMPTION_STORE_TIMESTAMP:String = "redemptionStoreTimestamp"
        const val MIN_QUANTITY:String = "minQuantity"
        const val MIN_QUANTITY_PRICE:String = "minQuantityPrice"
        const val DISTANCE:String = "distance"
        const val CATEGORY_NAME:String = "categoryName"
        const val POSITION:String = "position"
        const val IS_SHOW_CASE_VIEW:String = "isShowCaseView"
        const val PRICE_LABEL:String = "priceLabel"
        const val OLD_PRICE_LABEL:String = "oldPriceLabel"
        const val MEASURE_UNIT:String = "measureUnit"
        const val AGE_GROUP_ID:String = "ageGroupId"
        const val STORE_PROMOTION_ID:String = "storePromotionId"
        const val VALID_USER_PREFERENCE:String = "validUserPreference"
        const val VALID_LOYALTY:String = "validLoyalty"
        const val AD_FLYER_POSITION:String = "adFlyerPosition"
        const val AD_FLYER_PAGE_NUMBER:String = "adFlyerPageNumber"
        const val AD_FLYER_TYPE_NAME:String = "adFlyerTypeName"
        const val PRODUCT_ID:String = "productId"
        const val DETAIL_MEDIA_PATH:String = "detailMediaPath"
        const val DETAIL_TEXT_MEDIA_PATH:String = "detailTextMediaPath"
        const val PRICE_INFO_QUANTITY:String = "priceInfoQuantity"
        const val RECIPE_INSTRUCTIONS:String = "instructions"
        const val RECIPE_DETAIL_MEDIA_PATH:String = "detailImageMediaPath"
        const val PRICE_ID:String = "priceId"
        const val STORE_PROMOTION_GROUP_ID:String = "storePromotionGroupId"
        const val STORE_PRODUCT_ID:String = "storeProductId"
        const val WEEKLY_AD_FLYER_ID:String = "weeklyAdFlyerId"
        const val STORE_PROMOTION_RULES:String = "storePromotionRules"
        const val ECOMMERCE_URL:String = "ecommerceURL"
        const val RECIPE_AUTHOR:String = "author"
        const val RECIPE_COOK_TIME:String = "cookTime"
        /**
         * The constant name ends in MIN, but the string is cookTimeSeconds, and only the string
         * reaches the data. RECIPE_PREP_TIME_MIN below follows the same pattern with
         * prepTimeSeconds.
         */
        const val RECIPE_COOK_TIME_MIN:String = "cookTimeSeconds"
        const val RECIPE_PREP_TIME:String = "prepTime"
        const val RECIPE_PREP_TIME_MIN:String = "prepTimeSeconds"
        const val RECIPE_SERVINGS:String = "servings"
        const val RECIPE_INGREDIENTS_COUNT:String = "ingredientCount"
        const val RECIPE_CALORIES:String = "calories"
        const val RECIPE_SOURCE:String = "source"
        const val RECIPE_CONTENTS:String = "contents"
        const val RECIPE_CONTENT_HTMLS:String = "contentsHTML"
        const val RECIPE_RANK:String = "rank"
        const val RECIPE_SERVE_WITH:String = "serveWith"
        const val RECIPE_TAGS:String = "recipeTags"
        const val TAGS:String = "tags"
        const val AGE_GROUP_CODE:String = "ageGroupCode"
        const val AGE_GROUP_NAME:String = "ageGroupName"
        const val EXTERNAL_AD_FLYER_URL:String = "externalAdflyerURL"
        const val AISLE_ID:String = "aisleId"
        const val AISLE:String = "aisle"
        const val CATEGORY_ID:String = "categoryId"
        const val WATCH_LIST_ITEM_ID:String = "watchListItemId"
        const val SHOPPING_LIST_ITEM_ID:String = "shoppingListItemId"
        const val CATEGORY_CODE:String = "categoryCode"
        const val MIN_QUANTITY_SAVINGS:String = "minQuantitySavings"
        const val HAS_PRODUCT_CODES:String = "hasProductCodes"
        const val QUANTITY_SAVINGS:String = "quantitySavings"
        const val RESPONSE:String = "response"
        const val CAMPAIGN_IMPRESSION_ID:String = "campaignImpressionId"
        const val MESSAGE_ID:String = "messageId"
        /**
         * IS_DELETE, DELETE_TIMESTAMP and IS_UPDATED use snake_case values. MODIFIED_TIMESTAMP
         * between them is modifiedTimeStamp with a capital S, so neighbours in this group follow
         * no single spelling rule.
         */
        const val IS_DELETE:String = "is_delete"
        const val MODIFIED_TIMESTAMP:String = "modifiedTimeStamp"
        const val DELETE_TIMESTAMP:String = "delete_timestamp"
        const val IS_UPDATED:String = "is_updated"
        const val V4_SHOPPING_LIST_UPDATE:String = "v4ShoppingListUpdate"
        const val V4_STATUS_BOOL:String = "v4StatusBool"
        const val IS_OFFLINE_SHOPPING_LIST_ITEM:String = "isOfflineShoppingListItem"
        const val MERCHANDISE_CATEGORY_IDS:String = "merchandisecategoryids"
        /**
         * A run of PascalCase values starts here (ClubCardId, IsTransactionVoid, TotalAmount,
         * TranId), mixed with camelCase ones such as storeName. Copy each exactly.
         */
        const val CLUB_CARD_ID:String = "ClubCardId"
        const val IS_TRANSACTION_VOID:String = "IsTransactionVoid"
        const val SMALL_STORE_NAME:String = "storeName"
        const val TOTAL_AMOUNT:String = "TotalAmount"
        const val DETAILS_TEXT_PATH:String = "detailsTextPath"
        const val TRAN_ID:String = "TranId"
        const val DETAILS_IMAGE_PATH:String = "detailsImagePath"
        const val REASONS:String = "reasons"
        const val MERCHANDISE_CATEGORY_ID:String = "merchandiseCategoryId"
        const val MERCHANDISE_CATEGORY_CODE:String = "merchandiseCategoryCode"
        const val MERCHANDISE_CATEGORY_NAME:String = "merchandiseCategoryName"
        /**
         * UPC is all capitals and StoreId starts with a capital. StoreId is a different key from
         * STORE_CODE, BROWSE_STORE_ID and HOME_STORE_ID above.
         */
        const val UPC:String = "UPC"
        const val STORE_ID:String = "StoreId"
        const val COUPON_COUNT:String = "couponCount"
        const val COUPON_QUANTITY:String = "couponQuantity"
        const val SOURCE_ID:String = "sourceId"
        const val LIST_ID:String = "listId"
        const val SHOPPING_LIST_ID:String = "shoppingListId"
        const val COUPON_ID:String = "couponId"
        const val CATEGORY_SORT_KEY:String = "categorySortKey"
        const val AISLE_SORT_KEY:String = "aisleSortKey"
        const val ITEM_PRICE_TOTAL:String = "itemPriceTotal"
        const val ITEM_SAVINGS:String = "itemSavings"
        const val LIST_ITEM_ID:String = "listItemId"
        const val IS_REDEEMED:String = "isRedeemed"
        /**
         * SortKey is PascalCase while CATEGORY_SORT_KEY and AISLE_SORT_KEY just above are
         * camelCase, so these are three different keys.
         */
        const val SORT_KEY:String = "SortKey"
        const val CUSTOMER_ID:String = "customerId"
        const val CHECKED_BY_CUSTOMER_ID:String = "checkedByCustomerId"
        const val SAVED_LIST_ID:String = "savedListId"
        const val REDEEMED_COUNT:String = "redeemedCount"
        const val ACTIVATED_COUNT:String = "activatedCount"
        const val REDEEMED_AMOUNT:String = "redeemedAmount"
        const val ACTIVATED_TIMESTAMP:String = "activatedTimestamp"
        const val IS_ACTIVATED:String = "isActivated"
        const val ACTIVATED_AMOUNT:String = "activatedAmount"
        const val TIME_LEFT_TO_EXPIRE:String = "timeLeftToExpire"
        const val START_DATE_TIME:String = "StartDateTime"
        const val POS_DATE_TIME:String = "PosDateTime"
        const val POS_ID:String = "PosId"
        const val UPDATED_BY:String = "UpdatedBy"
        const val COUPON_CLIPPABLE:String = "couponClippable"
        const val MESSAGE_COUNT:String = "messagesCount"
        const val READ_COUNT:String = "readCount"
        const val REWARD_COUNT:String = "rewardCount"
        const val RECEIPT_COUNT:String = "receiptCount"
        const val REWARD_AMOUNT:String = "rewardAmount"
        const val RECEIPT_AMOUNT:String = "receiptAmount"
        const val CREATED_AT:String = "CreatedAt"
        /**
         * householdagegroupcounts is one lowercase run with no separators, unlike the camelCase
         * ageGroupId, ageGroupCode and ageGroupName keys.
         */
        const val HOUSE_HOLD_AGE_GROUP_COUNTS:String = "householdagegroupcounts"
        const val LOYALTY_REWARD:String = "loyaltyReward"
        const val POINTS:String = "points"
        const val WALLET_BALANCE:String = "walletBalance"
        const val WALLET_AMOUNT:String = "amount"
        const val WALLET_ID:String = "walletId"
        const val RULES:String = "rules"
        const val AD_FLYER_TYPE_ID:String = "adFlyerTypeId"
        const val WEEKLY_AD_FLYER_PAGE_ID:String = "weeklyAdFlyerPageId"
        const val WEEKLY_AD_FLYER_PAGE_CODE:String = "weeklyAdFlyerPageCode"
        const val TEXT_CLIP_CODE:String = "text2ClipCode"
        const val WEEKLY_AD_FLYER_CODE:String = "weeklyAdFlyerCode"
        const val WEEKLY_AD_FLYER_PAGE_NUMBER:String = "weeklyAdFlyerPageNumber"
        const val IS_SHOW_RECIPE_NEW_ICON:String = "isShowRecipeNewIcon"
        const val MEDIA_PATH:String = "mediaPath"
        const val NEXT_WEEKLY_AD_FLYER_ID:String = "nextWeeklyAdFlyerId"
        const val DEFAULT_MY_AD_FLYER_IMAGE:String = "defaultMyAdFlyerImage"
        const val AD_FLYER_SHAREABLE_LINK:String = "adFlyerShareableLink"
        const val PRODUCT_DETAIL_SHAREABLE_LINK:String = "productDetailShareableLink"
        const val ADD_TO_LIST:String = "addToList"
        const val RANK:String = "rank"
        const val TEMPLATE_ID:String = "templateId"
        const val MAP_PATH:String = "mapPath"
        const val FIXTURE_ID:String = "fixtureId"
        const val AISLE_CODE:String = "aisleCode"
        const val FREE_TEXT_PRICE:String = "freeTextPrice"
        const val ARRAY_OF_PRODUCT_CODES:String = "arrayOfProductCodes"
        const val MERCHANDISE_SUB_CATEGORY_CODE:String = "merchandisesubcategorycode"
        const val POINTS_REQUIREMENT:String = "pointRequirement"
        const val POINT_REDEEMPTION_DESCRIPTION:String = "pointsRedemptionDescription"
        const val RECIPE_SCORE:String = "score"
        const val FREE_TEXT:String = "freeText"
        const val GS1CODE:String = "gs1Code"
        const val FREE_TEXT_AISLE_ID:String = "freeTextAisleId"
        const val FREE_TEXT_MERCHANDISE_CATEGORY_ID:String = "freeTextMerchandiseCategoryId"
        const val INGREDIENTS:String = "ingredients"
        /**
         * RECIPE_WATCHLISTITEMID and RECIPE_COUPON_ID repeat the values of WATCH_LIST_ITEM_ID and
         * COUPON_ID, so recipe data and other data share these two key strings.
         */
        const val RECIPE_WATCHLISTITEMID:String = "watchListItemId"
        const val RECIPE_COUPON_ID:String = "couponId"
        const val RECIPE_COUPON_TITLE:String = "couponTitle"
        const val RECIPE_TAG_TYPE_ID:String = "recipeTagTypeId"
        const val RECIPE_TAG_TYPE_CODE:String = "recipeTagTypeCode"
        const val RECIPE_ID:String = "recipeId"
        const val RECIPE_CODE:String = "recipeCode"
        const val ENCODED_PARAMS:String = "encodedparams"
        const val START_DATE:String = "startDate"
        const val END_DATE:String = "endDate"
        const val WALLET_APP_TITLE_1:String = "appTitle1"
        const val WALLET_APP_TITLE_2:String = "appTitle2"
        /**
         * WALLET_INFO and REDEEM_INFO are both info, so the wallet and redeem names reach one
         * field, as they do for amount.
         */
        const val WALLET_INFO:String = "info"
        const val WALLET_EXPIRATION_TS:String = "expirationTS"
        const val WALLET_EXPIRATION_STORE_TS:String = "expirationStoreTS"
        const val INSUFFICIENT_HEADING:String = "insufficientHeading"
        /**
         * IN_SUFFICIENT_POINTS_MESSAGE and INSUFFICIENT_POINTS_MESSAGE below hold the same string,
         * inSufficientPointsMessage, so either constant reads the same field. INSUFFICIENT_HEADING
         * just above is spelled without the capital S.
         */
        const val IN_SUFFICIENT_POINTS_MESSAGE:String = "inSufficientPointsMessage"
        const val SUFFICIENT_POINTS_MESSAGE:String = "sufficientPointsMessage"
        const val CONFIRMATION_HEADING:String = "confirmationHeading"
        const val REDEEM_AMOUNT:String = "amount"
        const val REDEEM_ALERT_HEADING:String = "redeemAlertHeading"
        const val REDEEM_INFO:String = "info"
        const val INSUFFICIENT_POINTS_MESSAGE:String = "inSufficientPointsMessage"
        const val WALLET_TRANSACTION_TS:String = "transactionTS"
        const val WALLET_BALANCE_DETAILS:String = "balanceDetails"
        const val RESULTING_BALANCE:String = "resultingBalance"
        const val WALLET_TRANSACTION_TYPE_ID:String = "walletTransactionTypeId"
        const val WALLET_TRANSACTION_ID:String = "walletTransactionId"
        const val WALLET_VALUE:String = "value"
        /**
         * WALLET_EXPIRATION_TS_SMALL is the all-lowercase expirationts, while WALLET_EXPIRATION_TS
         * is expirationTS. A case-sensitive lookup treats them as two keys, so each must be used
         * where its spelling is the one present.
         */
        const val WALLET_EXPIRATION_TS_SMALL:String = "expirationts"
        const val WALLET_EXPIRY_DATE:String = "date"
        const val WALLET_TRANSACTION_STORE_TS:String = "transactionStoreTS"
        /**
         * Accept and Accept-Encoding are HTTP header field names in their usual capitalised form,
         * unlike the accept-language held by LOCALE. As header names they match regardless of
         * case.
         */
        const val ACCEPT:String = "Accept"
        const val ACCEPT_ENCODING:String = "Accept-Encoding"
        const val BANNER_NAME:String = "bannername"
        const val COMPANY_NAME:String = "companyName"
        const val HAS_STORE_PROMOTIONS:String = "hasStorePromotions"
        const val ICON_SELECTED_URL:String = "iconSelectedURL"
        const val ICON_UNSELECTED_URL:String = "iconUnSelectedURL"
        const val IS_CLIPPABLE:String = "isClippable"
        const val RECENT_TRANSACTION_SCORE:String = "recentTransactionScore"
        const val SHARER_NAME:String = "sharerName"
        const val START_TIMESTAMP:String = "startTimestamp"
        const val STORE:String = "store"
        const val SURVEY_IMAGE_MEDIA_PATH:String = "surveyImageMediaPath"
        const val SURVEY_URL:String = "surveyURL"
        const val TAG:String = "tag"
        const val TARGET_SHOPPING_LIST_ITEM_ID:String = "targetShoppingListItemId"
        /**
         * A new key belongs in this companion as another const val, so callers keep using the
         * WeldevikKeys.NAME form. Its value must not repeat an existing string unless both names
         * are meant to read the same field.
         */
        const val TARGET_SHOPPING_LIST_ITEM_QUANTITY:String = "targetShoppingListItemQuantity"
    }


}
