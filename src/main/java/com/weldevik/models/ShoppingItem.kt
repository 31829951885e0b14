/*
 * Turns a ProductModel into a shopping-list entry by copying the product's properties one by one
 * into a new ShoppingItem, and adds two offer flags of its own. The copy constructor first runs
 * the no-argument constructor, so every property starts at its default before the source values
 * are assigned. The result differs from the source in two ways: a null coupon or weekly ad flyer
 * is replaced with a newly created empty model. The two offer flags also start false, because the
 * copy constructor does not set them.
 */
package com.weldevik.models

class ShoppingItem(): ProductModel() {

    /** The entry's id on the shopping list, another name for shoppingListItemId. */
    val shoppingItemId: Long
        get() = shoppingListItemId

    /**
     * Offer state of the entry, kept by the app only (the list table has no column for it): whether
     * an offer was added with it, and whether that offer notifies by mail.
     */
    var isOfferAdded: Boolean = false
    var isOfferMailNotify: Boolean = false

    /**
     * Every property to carry over must be listed here by hand; one that is left out keeps its
     * default value in the new item instead of the product's value.
     */
    constructor(product: ProductModel) : this() {
        this.descriptions = product.descriptions
        this.price = product.price
        this.detailsImagePath = product.detailsImagePath
        this.detailsTextPath = product.detailsTextPath
        this.priceId = product.priceId
        this.storeProductId = product.storeProductId
        this.productId = product.productId
        this.productCode = product.productCode
        this.merchandiseSubCategoryCode = product.merchandiseSubCategoryCode
        this.name = product.name
        this.aisle = product.aisle
        this.aisleId = product.aisleId
        this.image = product.image
        this.title = product.title
        this.name2Label = product.name2Label
        this.priceLabel = product.priceLabel
        this.minQuantity = product.minQuantity
        this.minQuantityPrice = product.minQuantityPrice
        this.quantity = product.quantity
        this.priceInfoQuantity = product.priceInfoQuantity
        this.quantityPrice = product.quantityPrice
        this.defaultQuantity = product.defaultQuantity
        this.categorySortKey = product.categorySortKey
        this.aisleSortKey = product.aisleSortKey
        this.mediaPath = product.mediaPath
        this.detailMediaPath = product.detailMediaPath
        this.detailTextMediaPath = product.detailTextMediaPath
        this.merchandiseCategoryCode = product.merchandiseCategoryCode
        this.merchandiseCategoryId = product.merchandiseCategoryId
        this.merchandiseCategoryName = product.merchandiseCategoryName
        this.oldPriceLabel = product.oldPriceLabel
        this.fixtureId = product.fixtureId
        this.watchListItemId = product.watchListItemId
        this.expirationTimestamp = product.expirationTimestamp
        this.expirationStoreTimestamp = product.expirationStoreTimestamp
        this.modifiedTimestamp = product.modifiedTimestamp
        // This is the id that shoppingItemId reads, so the new item reports the same list entry id
        // as the product it came from.
        this.shoppingListItemId = product.shoppingListItemId
        this.customerId = product.customerId
        this.listId = product.listId
        this.checkedByCustomerId = product.checkedByCustomerId
        // mapPath is taken from the source's own map path.
        this.mapPath = product.mapPath
        this.startTimestamp = product.startTimestamp
        this.minQuantitySavings = product.minQuantitySavings
        this.quantitySavings = product.quantitySavings
        this.loyaltyReward = product.loyaltyReward
        this.distance = product.distance
        this.storePromotionId = product.storePromotionId
        this.rank = product.rank
        this.productDetailShareableLink = product.productDetailShareableLink
        this.sourceId = product.sourceId
        this.storePromotionRules = product.storePromotionRules
        this.targetShoppingListItemId = product.targetShoppingListItemId
        this.freeTextItem = product.freeTextItem
        this.coupon = product.coupon
        // After this constructor the item holds a non-null coupon; for example, a product with a
        // null coupon yields an item with a default CouponModel.
        if (this.coupon == null) {
            this.coupon = CouponModel()
        }
        this.weeklyAdFlyer = product.weeklyAdFlyer
        // The same rule applies to the weekly ad flyer: a null on the product becomes a new, empty
        // WeeklyAdFlyerModel.
        if (this.weeklyAdFlyer == null) {
            this.weeklyAdFlyer = WeeklyAdFlyerModel()
        }
        this.tags = product.tags
        // isOfferAdded and isOfferMailNotify are not copied and keep their false defaults.
        this.isOfflineShoppingListItem = product.isOfflineShoppingListItem
    }
}
