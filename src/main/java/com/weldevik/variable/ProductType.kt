/*
 * Enum of eight plain constants; declaration order fixes each ordinal.
 */
package com.weldevik.variable

enum class ProductType {
    PRODUCT,
    COUPON,
    FREE_TEXT,
    GENERIC,
    ETL_PRODUCT,
    STORE_PROMOTION,
    FUEL_PRODUCT,
    AD_FLYER
}
