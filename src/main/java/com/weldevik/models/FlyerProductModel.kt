/*
 * Defines a ProductModel subclass for a product shown in a weekly ad flyer. The copying
 * constructor lifts the promotion group, flyer id, promotions flag, page number, position,
 * description and rules out of the product's weeklyAdFlyer into flat fields. It then copies the
 * listed product fields and takes the shareable link from the flyer.
 */
package com.weldevik.models

class FlyerProductModel : ProductModel {
    var storePromotionGroupId: Long = 0

    var weeklyAdFlyerId: Long = 0

    var hasStorePromotions: Boolean = false

    var description: String? = ""

    var adFlyerPageNumber: Int = 0

    var adFlyerPosition: Int = 0

    var rules: String? = ""

    /**
     * Leaves every flyer field at its declared default: zero ids and positions, false, and empty
     * description and rules.
     */
    constructor() : super()
    /**
     * Requires product.weeklyAdFlyer to be non-null. If it is null, the first !! throws a
     * NullPointerException after weeklyAdFlyer itself is set but before anything else is.
     */
    constructor(product: ProductModel) : super() {
        weeklyAdFlyer = product.weeklyAdFlyer
        storePromotionGroupId = product.weeklyAdFlyer!!.storePromotionGroupId
        weeklyAdFlyerId = product.weeklyAdFlyer!!.weeklyAdFlyerId
        hasStorePromotions = product.weeklyAdFlyer!!.hasStorePromotions
        description = product.weeklyAdFlyer!!.description
        adFlyerPageNumber = product.weeklyAdFlyer!!.adFlyerPageNumber
        adFlyerPosition = product.weeklyAdFlyer!!.adFlyerPosition
        rules = product.weeklyAdFlyer!!.rules
        // Copies only the listed product fields; productId and watchListItemId are not among them.
        name = product.name
        productCode = product.productCode
        merchandiseCategoryCode = product.merchandiseCategoryCode
        merchandiseCategoryId = product.merchandiseCategoryId
        merchandiseCategoryName = product.merchandiseCategoryName
        title = product.title
        name2Label = product.name2Label
        priceLabel = product.priceLabel
        oldPriceLabel = product.oldPriceLabel
        aisle = product.aisle
        aisleId = product.aisleId
        fixtureId = product.fixtureId
        expirationTimestamp = product.expirationTimestamp
        expirationStoreTimestamp = product.expirationStoreTimestamp
        minQuantity = product.minQuantity
        minQuantityPrice = product.minQuantityPrice
        minQuantitySavings = product.minQuantitySavings
        priceInfoQuantity = product.priceInfoQuantity
        quantityPrice = product.quantityPrice
        quantitySavings = product.quantitySavings
        defaultQuantity = product.defaultQuantity
        measureUnit = product.measureUnit
        mediaPath = product.mediaPath
        detailMediaPath = product.detailMediaPath
        distance = product.distance
        categorySortKey = product.categorySortKey
        storePromotionId = product.storePromotionId
        loyaltyReward = product.loyaltyReward
        tags = product.tags
        productUpc = product.productUpc

        // productDetailShareableLink comes from the flyer's adFlyerShareableLink, not from the
        // source product's own value.
        productDetailShareableLink = product.weeklyAdFlyer?.adFlyerShareableLink
    }
}
