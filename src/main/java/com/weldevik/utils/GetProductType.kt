package com.weldevik.utils

import com.weldevik.models.ProductModel
import com.weldevik.variable.ProductType

class GetProductType {
    companion object {
        /**
         * A coupon id outranks everything; next a valid product code, then product id, then UPC,
         * then store promotion. Anything left is free text.
         */
        operator fun get(product: ProductModel): ProductType {
            if (product.validProductCode() || product.coupon?.couponId ?: 0 > 0) {
                // Coupon
                if (product.coupon?.couponId ?: 0 > 0) {
                    return ProductType.COUPON
                }
                //Product
                return ProductType.PRODUCT
            } else {
                // A positive product id is a generic request.
                if (product.productId > 0) {
                    return ProductType.GENERIC
                }
                // A non-empty UPC is also a generic request.
                if ((product.productUpc?.length ?: 0) > 0) {
                    return ProductType.GENERIC
                }
                // Store promotion
                if (product.weeklyAdFlyer?.storePromotionGroupId ?: 0 > 0) {
                    return ProductType.STORE_PROMOTION
                }
                // Free text
                return ProductType.FREE_TEXT
            }
        }
    }
}
