/*
 * Defines string constants in the companion of an interface, so they are reached as
 * AnalyticTags.NAME without an instance and, being const val, are inlined as literals at each use
 * site. The values fall into two groups: labels for user actions, prefixed ACTION_, and names of
 * screens or views. Changing a value changes the text that callers pass on, while renaming a
 * constant changes only source code.
 */
package com.weldevik.variable

interface AnalyticTags {
    companion object {
        /**
         * Action labels: each value is the human-readable text itself, with spaces and capitals,
         * so callers should use the constant rather than retyping the text.
         */
        const val ACTION_FAVORITE = "Favorite"
        const val ACTION_CLIP = "Clip Coupon"
        const val ACTION_CONFIRM_ITEM = "Confirm Sale Item"
        const val ACTION_SHARE_LIST = "Share List"
        const val ACTION_SAVE_LIST = "Save List"
        const val ACTION_ADD_PRODUCT = "Add Product"
        const val ACTION_SCAN_BARCODE = "Barcode Scan"
        const val ACTION_SHARE_PRODUCT = "Share Product"
        const val ACTION_FAVORITE_RECIPE = "Add Favorite Recipie"

        /**
         * Screen and view names follow; unlike the action group, they carry no prefix.
         */
        const val AD_FLYER = "Weekly Ad Flyer"
        const val FLYER_DETAILS = "Flyer Details"
        const val PRODUCT_DETAILS = "Product Details"
        const val HOME = "Home"
        const val SEARCH_RESULT = "Search Results"
        const val SHOPPING_LIST = "Shopping List"
        const val SAVED_LIST = "Saved List"
        const val MY_FAVORITE = "My Favorite"
        const val INBOX = "Inbox"
        const val INBOX_DETAILS = "Inbox Detail"
        const val RECENT_PURCHASE = "Recent Purchase"
        const val DIGITAL_COUPON = "Digital Coupons"
        const val COUPON_DETAILS = "Coupon Details"
        const val REWARDS = "Rewards"
        const val RECIPE_LIST = "Recipe List"
        const val STORE_LOCATION_MAP = "Store Location Map"
        const val PRODUCT_MAP = "Product Map"
        const val MY_PROFILE = "My Profile"
        const val LOYALTY_PROGRAM = "Loyalty Program"
        const val FLYER_PRODUCTS_DIALOG = "Flyer Products Dialog"
        const val MY_OFFER_CLIPPED = "My Offer Clipped"
        const val MY_OFFER_REDEEMED = "My Offer Redeemed"
        const val ABOUT = "About"
        const val USER_PREFERENCE_HOUSEHOLD = "User Preferences HouseHold"
        const val USER_PREFERENCE_STORE = "User Preferences Store"
        const val SURVEY = "Survey"
        const val LIST_HISTORY = "List History"
        const val SIMILAR_PRODUCT = "Similar Product"
        const val SHARED_LIST ="Shared List"
        const val RECIPE_DETAIL = "Recipe Detail"
        const val STORE_SPECIALS = "Store Specials"
        const val FAVORITE_RECIPIES = "Favorite Recipe List"
        const val FUEL_REWARDS = "Fuel Rewards"
    }
}
