/*
 * Enum of 26 constants with no properties or methods, so its declaration order fixes each ordinal.
 */
package com.weldevik.variable

enum class ProductSource {
    PRODUCTDETAIL,
    SEARCH,
    SPECIALS,
    COUPONS,
    ADBANNER,
    MYOFFER,
    SAVEDLIST,
    SHAREDLIST,
    HISTORY,
    PUSHNOTIFICATION,
    MESSAGE,
    BRANCHLINK,
    FREETEXT,
    DASHBOARDSPECIAL,
    DASHBOARDCOUPON,
    FUELPRODUCT,
    MYFAVORITES,
    RECENTPURCHASES,
    LISTHISTORY,
    ADFLYER,
    ADFLYERSHOPPING,
    FLYERJUSTFORME,
    FLYERDETAILS,
    COUPONDETAILS,
    WALLET,
    RECIPE,
}
