/*
 * Holds one product for the search, list and coupon screens, filled from the server's JSON by
 * Gson, built from a name or a coupon, or rebuilt from a Parcel. The fields marked @Expose are the
 * ones Gson reads when it is built to require that annotation. The unannotated fields below them
 * are app-side row state, and only some of them cross the parcel. Helper methods derive display
 * values from the stored fields: availability, the coupon link text, the expiry date and a short
 * countdown. The companion fills defaults into parsed search results and hands them, grouped by
 * SearchResultHandler, to AllResultFragment.
 */
package com.weldevik.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.weldevik.R
import com.weldevik.modules.search.SearchResultHandler
import com.weldevik.modules.search.allresult.AllResultFragment
import com.weldevik.modules.shopping.FreeTextItem
import com.weldevik.utils.DateOperations
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Product as the server sends it (Gson) and as the product tables store it. The parcel constructor
 * reads the fields in exactly the order writeToParcel writes them.
 */
open class ProductModel() : Parcelable {

    /**
     * getCouponLinkText reads this count and picks the singular label only when it is exactly 1.
     */
    @Expose
    @SerializedName("couponCount")
    var couponCount: Int = 0
    /**
     * Kept as text and shown as it is, for example on the card's price line by ProductDataHandler;
     * nothing here parses it.
     */
    @Expose
    @SerializedName("price")
    var price: String? = null
    @Expose
    @SerializedName("detailsImagePath")
    var detailsImagePath: String? = null
    @Expose
    @SerializedName("detailsTextPath")
    var detailsTextPath: String? = null
    @Expose
    @SerializedName("priceId")
    var priceId: Long = 0
    @Expose
    @SerializedName("storeProductId")
    var storeProductId: Long = 0
    /**
     * Together with productCode this decides productAvailable: a code with a productId of 0 or
     * below means the store returned no such product.
     */
    @Expose
    @SerializedName("productId")
    var productId: Long = 0
    /**
     * Null or blank marks a row without a server product, such as a free-text or coupon row; see
     * validProductCode.
     */
    @Expose
    @SerializedName("productCode")
    var productCode: String? = null
    @Expose
    @SerializedName("merchandisesubcategorycode")
    var merchandiseSubCategoryCode: String? = null
    @Expose
    @SerializedName("name")
    var name: String? = null
    @Expose
    @SerializedName("aisle")
    var aisle: String? = null
    @Expose
    @SerializedName("aisleId")
    var aisleId: Int = 0
    /**
     * Non-null, unlike aisle; the parcel constructor turns a null read into an empty string to
     * keep it that way.
     */
    @Expose
    @SerializedName("aisleName")
    var aisleName: String = ""
    @Expose
    @SerializedName("title")
    var title: String? = null
    @Expose
    @SerializedName("name2Label")
    var name2Label: String? = null
    @Expose
    @SerializedName("priceLabel")
    var priceLabel: String? = null
    /**
     * fillProducts raises this and the other quantity fields to 1 when they are 0 or negative.
     */
    @Expose
    @SerializedName("minQuantity")
    var minQuantity: Int = 0
    /**
     * BigDecimal keeps the amount exact; it crosses the parcel as a Serializable and falls back to
     * ZERO when it reads back as null.
     */
    @Expose
    @SerializedName("minQuantityPrice")
    var minQuantityPrice: BigDecimal = BigDecimal.ZERO
    /**
     * This is the backing value of quantityValue, so steppers that write the alias change this
     * field.
     */
    @Expose
    @SerializedName("quantity")
    var quantity: Int = 0
    @Expose
    @SerializedName("priceInfoQuantity")
    var priceInfoQuantity: Int = 0
    @Expose
    @SerializedName("quantityPrice")
    var quantityPrice: BigDecimal = BigDecimal.ZERO
    @Expose
    @SerializedName("defaultQuantity")
    var defaultQuantity: Int = 0
    @Expose
    @SerializedName("measureUnit")
    var measureUnit: String? = null
    /**
     * Kept non-null: both the coupon constructor and the parcel constructor replace a null with an
     * empty string.
     */
    @Expose
    @SerializedName("categorySortKey")
    var categorySortKey: String = ""
    @Expose
    @SerializedName("aisleSortKey")
    var aisleSortKey: String = ""
    @Expose
    @SerializedName("mediaPath")
    var mediaPath: String? = null
    @Expose
    @SerializedName("image")
    var image: String? = null
    @Expose
    @SerializedName("detailMediaPath")
    var detailMediaPath: String? = null
    @Expose
    @SerializedName("detailTextMediaPath")
    var detailTextMediaPath: String? = null
    @Expose
    @SerializedName("merchandiseCategoryCode")
    var merchandiseCategoryCode: String? = null
    @Expose
    @SerializedName("merchandiseCategoryId")
    var merchandiseCategoryId: Long = 0
    @Expose
    @SerializedName("merchandiseCategoryName")
    var merchandiseCategoryName: String? = null
    @Expose
    @SerializedName("oldPriceLabel")
    var oldPriceLabel: String? = null
    @Expose
    @SerializedName("descriptions")
    var descriptions: String? = null
    @Expose
    @SerializedName("fixtureId")
    var fixtureId: Long = 0
    @Expose
    @SerializedName("watchListItemId")
    var watchListItemId: Long = 0
    @Expose
    @SerializedName("expirationTimestamp")
    var expirationTimestamp: String? = null
    /**
     * expiryDate and daysRemaining both read this value; daysRemaining parses it as yyyy-MM-dd
     * HH:mm:ss when it contains a dash and as MM/dd/yyyy HH:mm:ss otherwise.
     */
    @Expose
    @SerializedName("expirationStoreTimestamp")
    var expirationStoreTimestamp: String? = null
    @Expose
    @SerializedName("startTimestamp")
    var startTimestamp: String? = null
    @Expose
    @SerializedName("modifiedTimestamp")
    var modifiedTimestamp: String? = null
    @Expose
    @SerializedName("shoppingListItemId")
    var shoppingListItemId: Long = 0
    @Expose
    @SerializedName("listId")
    var listId: Long = 0
    @Expose
    @SerializedName("customerId")
    var customerId: Long = 0
    /**
     * Nullable, unlike the other ids, so the parcel writes it with writeValue, which keeps null
     * apart from 0.
     */
    @Expose
    @SerializedName("checkedByCustomerId")
    var checkedByCustomerId: Long? = null
    @Expose
    @SerializedName("mapPath")
    var mapPath: String? = null
    @Expose
    @SerializedName("minQuantitySavings")
    var minQuantitySavings: Double = 0.0
    @Expose
    @SerializedName("quantitySavings")
    var quantitySavings: Double = 0.0
    @Expose
    @SerializedName("loyaltyReward")
    var loyaltyReward: String? = null
    @Expose
    @SerializedName("storePromotionId")
    var storePromotionId: Long = 0
    @Expose
    @SerializedName("storePromotionRules")
    var storePromotionRules: String? = null
    @Expose
    @SerializedName("rank")
    var rank: Int = 0
    @Expose
    @SerializedName("distance")
    var distance: Int = 0
    @Expose
    @SerializedName("productDetailShareableLink")
    var productDetailShareableLink: String? = null
    @Expose
    @SerializedName("score")
    var score: Double = 0.0
    @Expose
    @SerializedName("sourceId")
    var sourceId: Int = 0
    /**
     * A null list and an empty list stay different: writeTypedList and createTypedArrayList carry
     * a null list back as null.
     */
    @Expose
    @SerializedName("tags")
    var tags: ArrayList<TagsModel>? = null
    @Expose
    @SerializedName("targetShoppingListItemId")
    var targetShoppingListItemId: Long = 0
    @Expose
    @SerializedName("weeklyAdFlyer")
    var weeklyAdFlyer: WeeklyAdFlyerModel? = null
    @Expose
    @SerializedName("coupon")
    var coupon: CouponModel? = null
    /**
     * fillProducts puts an empty FreeTextItem here when the server left this field out.
     */
    @Expose
    @SerializedName("freeTextItem")
    var freeTextItem: FreeTextItem? = null
    @Expose
    @SerializedName("productUpc")
    var productUpc: String? = null

    /**
     * Alternatives of a list item, loaded on demand; null until they were fetched.
     */
    var similarProducts: ArrayList<ProductModel>? = null

    /**
     * Item state kept by the app only (shopping list screens, search rows); none of it comes from
     * the server.
     */
    var isOfflineShoppingListItem: Boolean = false
    /**
     * itemDeleted and itemPurchased survive parcelling; similarItemsVisible does not, so it reads
     * back as false.
     */
    var itemDeleted: Boolean = false
    var itemPurchased: Boolean = false
    var similarItemsVisible: Boolean = false
    /** The quantity a stepper shows and sets: the item's own [quantity]. */
    var quantityValue: Int
        get() = quantity
        set(value) { quantity = value }
    var itemLabel: String? = null
    var offers: Int = 0
    var titleOn: Boolean = false
    /**
     * isTitle is not written to the parcel, unlike titleOn just above, so a product rebuilt from a
     * Parcel has it false.
     */
    var isTitle: Boolean = false
    var isForCoupon: Boolean = false
    /**
     * itemDrawable, verticalViewType and couponVerticalViewType are not parcelled either, so they
     * read back as 0.
     */
    var itemDrawable: Int = 0
    var verticalViewType: Int = 0
    var couponVerticalViewType: Int = 0

    /**
     * Whether the row is ticked (a suggestion already on the list, or a saved-list item chosen to
     * copy).
     */
    var checked: Boolean = false

    /**
     * Second name of isOfflineShoppingListItem; both read and write the same flag.
     */
    var offlineShoppingListItem: Boolean
        /**
         * Without a rename, this setter would get the JVM name setOfflineShoppingListItem, the
         * same name as the setter of isOfflineShoppingListItem; renaming both accessors avoids the
         * clash, and Java sees them as offlineShoppingListItemAlias() and
         * offlineShoppingListItemAlias(boolean).
         */
        @JvmName("offlineShoppingListItemAlias")
        get() = isOfflineShoppingListItem
        @JvmName("offlineShoppingListItemAlias")
        set(value) {
            isOfflineShoppingListItem = value
        }

    /**
     * A product known only by its name, such as a recipe ingredient added as free text.
     */
    constructor(name: String) : this() {
        // All other fields keep their defaults, so productCode is null and productAvailable
        // returns true for this product.
        this.name = name
    }

    /**
     * A coupon as a list row: the coupon travels in [coupon] and its names fill the product's.
     */
    constructor(coupon: CouponModel) : this() {
        // The coupon itself is kept and only the fields listed here are copied; productCode stays
        // null, so validProductCode is false for such a row.
        this.coupon = coupon
        this.name = coupon.name
        this.title = coupon.title
        this.mediaPath = coupon.mediaPath
        this.detailMediaPath = coupon.detailMediaPath
        this.merchandiseCategoryId = coupon.merchandiseCategoryId
        this.merchandiseCategoryCode = coupon.merchandiseCategoryCode
        this.merchandiseCategoryName = coupon.merchandiseCategoryName
        // The coupon's nullable sort key and list item id become an empty string and 0, matching
        // this class's non-null defaults.
        this.categorySortKey = coupon.categorySortKey ?: ""
        this.expirationTimestamp = coupon.expirationTimestamp
        this.expirationStoreTimestamp = coupon.expirationStoreTimestamp
        this.tags = coupon.tags
        this.shoppingListItemId = coupon.shoppingListItemId ?: 0
    }

    /**
     * Fields are read in the same order writeToParcel writes them. similarProducts,
     * similarItemsVisible, isTitle, checked and the view-type and drawable fields are not in the
     * stream, so they keep their defaults.
     */
    constructor(parcel: Parcel) : this() {
        couponCount = parcel.readInt()
        price = parcel.readString()
        detailsImagePath = parcel.readString()
        detailsTextPath = parcel.readString()
        priceId = parcel.readLong()
        storeProductId = parcel.readLong()
        productId = parcel.readLong()
        productCode = parcel.readString()
        merchandiseSubCategoryCode = parcel.readString()
        name = parcel.readString()
        aisle = parcel.readString()
        aisleId = parcel.readInt()
        aisleName = parcel.readString() ?: ""
        title = parcel.readString()
        name2Label = parcel.readString()
        priceLabel = parcel.readString()
        minQuantity = parcel.readInt()
        // as? turns a null or non-BigDecimal value into ZERO instead of throwing.
        minQuantityPrice = parcel.readSerializable() as? BigDecimal ?: BigDecimal.ZERO
        quantity = parcel.readInt()
        priceInfoQuantity = parcel.readInt()
        quantityPrice = parcel.readSerializable() as? BigDecimal ?: BigDecimal.ZERO
        defaultQuantity = parcel.readInt()
        measureUnit = parcel.readString()
        categorySortKey = parcel.readString() ?: ""
        aisleSortKey = parcel.readString() ?: ""
        mediaPath = parcel.readString()
        image = parcel.readString()
        detailMediaPath = parcel.readString()
        detailTextMediaPath = parcel.readString()
        merchandiseCategoryCode = parcel.readString()
        merchandiseCategoryId = parcel.readLong()
        merchandiseCategoryName = parcel.readString()
        oldPriceLabel = parcel.readString()
        descriptions = parcel.readString()
        fixtureId = parcel.readLong()
        watchListItemId = parcel.readLong()
        expirationTimestamp = parcel.readString()
        expirationStoreTimestamp = parcel.readString()
        startTimestamp = parcel.readString()
        modifiedTimestamp = parcel.readString()
        shoppingListItemId = parcel.readLong()
        listId = parcel.readLong()
        customerId = parcel.readLong()
        // readValue returns a boxed Long or null; as? keeps the null when writeToParcel wrote
        // null.
        checkedByCustomerId = parcel.readValue(Long::class.java.classLoader) as? Long
        mapPath = parcel.readString()
        minQuantitySavings = parcel.readDouble()
        quantitySavings = parcel.readDouble()
        loyaltyReward = parcel.readString()
        storePromotionId = parcel.readLong()
        storePromotionRules = parcel.readString()
        rank = parcel.readInt()
        distance = parcel.readInt()
        productDetailShareableLink = parcel.readString()
        score = parcel.readDouble()
        sourceId = parcel.readInt()
        // Reads the list that writeTypedList wrote with its length first; a list written as null
        // comes back as null.
        tags = parcel.createTypedArrayList(TagsModel.CREATOR)
        targetShoppingListItemId = parcel.readLong()
        // Each nested Parcelable is read with its own class's loader; a null written by
        // writeParcelable reads back as null.
        weeklyAdFlyer = parcel.readParcelable(WeeklyAdFlyerModel::class.java.classLoader)
        coupon = parcel.readParcelable(CouponModel::class.java.classLoader)
        freeTextItem = parcel.readParcelable(FreeTextItem::class.java.classLoader)
        productUpc = parcel.readString()
        // Booleans travel as one byte each: true is written as 1 and false as 0, and any non-zero
        // byte reads as true.
        isOfflineShoppingListItem = parcel.readByte() != 0.toByte()
        itemDeleted = parcel.readByte() != 0.toByte()
        itemPurchased = parcel.readByte() != 0.toByte()
        // quantity was already read above; this second value, written from quantityValue, sets
        // quantity again to the same number.
        quantityValue = parcel.readInt()
        itemLabel = parcel.readString()
        offers = parcel.readInt()
        titleOn = parcel.readByte() != 0.toByte()
        isForCoupon = parcel.readByte() != 0.toByte()
    }

    /**
     * Each write here pairs with a read at the same position in the parcel constructor. Adding,
     * removing or reordering a field in only one of them shifts every later read onto the wrong
     * bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(couponCount)
        parcel.writeString(price)
        parcel.writeString(detailsImagePath)
        parcel.writeString(detailsTextPath)
        parcel.writeLong(priceId)
        parcel.writeLong(storeProductId)
        parcel.writeLong(productId)
        parcel.writeString(productCode)
        parcel.writeString(merchandiseSubCategoryCode)
        parcel.writeString(name)
        parcel.writeString(aisle)
        parcel.writeInt(aisleId)
        parcel.writeString(aisleName)
        parcel.writeString(title)
        parcel.writeString(name2Label)
        parcel.writeString(priceLabel)
        parcel.writeInt(minQuantity)
        parcel.writeSerializable(minQuantityPrice)
        parcel.writeInt(quantity)
        parcel.writeInt(priceInfoQuantity)
        parcel.writeSerializable(quantityPrice)
        parcel.writeInt(defaultQuantity)
        parcel.writeString(measureUnit)
        parcel.writeString(categorySortKey)
        parcel.writeString(aisleSortKey)
        parcel.writeString(mediaPath)
        parcel.writeString(image)
        parcel.writeString(detailMediaPath)
        parcel.writeString(detailTextMediaPath)
        parcel.writeString(merchandiseCategoryCode)
        parcel.writeLong(merchandiseCategoryId)
        parcel.writeString(merchandiseCategoryName)
        parcel.writeString(oldPriceLabel)
        parcel.writeString(descriptions)
        parcel.writeLong(fixtureId)
        parcel.writeLong(watchListItemId)
        parcel.writeString(expirationTimestamp)
        parcel.writeString(expirationStoreTimestamp)
        parcel.writeString(startTimestamp)
        parcel.writeString(modifiedTimestamp)
        parcel.writeLong(shoppingListItemId)
        parcel.writeLong(listId)
        parcel.writeLong(customerId)
        // writeValue tags the value with its type, so null can be written and read back.
        parcel.writeValue(checkedByCustomerId)
        parcel.writeString(mapPath)
        parcel.writeDouble(minQuantitySavings)
        parcel.writeDouble(quantitySavings)
        parcel.writeString(loyaltyReward)
        parcel.writeLong(storePromotionId)
        parcel.writeString(storePromotionRules)
        parcel.writeInt(rank)
        parcel.writeInt(distance)
        parcel.writeString(productDetailShareableLink)
        parcel.writeDouble(score)
        parcel.writeInt(sourceId)
        // Writes the list length, or a null marker, and then each TagsModel in order.
        parcel.writeTypedList(tags)
        parcel.writeLong(targetShoppingListItemId)
        // flags are passed on, so nested objects are written in the same write context as this
        // one.
        parcel.writeParcelable(weeklyAdFlyer, flags)
        parcel.writeParcelable(coupon, flags)
        parcel.writeParcelable(freeTextItem, flags)
        parcel.writeString(productUpc)
        parcel.writeByte(if (isOfflineShoppingListItem) 1 else 0)
        parcel.writeByte(if (itemDeleted) 1 else 0)
        parcel.writeByte(if (itemPurchased) 1 else 0)
        // Writes quantity a second time through its alias, matching the extra read in the parcel
        // constructor.
        parcel.writeInt(quantityValue)
        parcel.writeString(itemLabel)
        parcel.writeInt(offers)
        parcel.writeByte(if (titleOn) 1 else 0)
        parcel.writeByte(if (isForCoupon) 1 else 0)
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The modified timestamp as a date without time, or null when there is none.
     */
    val modifiedDate: String?
        get() = DateOperations.getDateOnly(modifiedTimestamp ?: "")

    /**
     * A product code the server can look up; free-text rows and bare coupons have none.
     */
    fun validProductCode(): Boolean {
        // isNullOrBlank rejects null, the empty string and whitespace-only text, so a code of two
        // spaces is not valid.
        return !productCode.isNullOrBlank()
    }

    /**
     * A row that names a product code the store returned no product for is unavailable; free-text
     * and coupon rows carry no code and stay available.
     */
    fun productAvailable(): Boolean {
        // Example: code A12 with productId 0 gives false; code A12 with productId 55 gives true; a
        // missing code gives true whatever productId holds.
        return !(validProductCode() && productId <= 0)
    }

    /**
     * The count of coupons for this product followed by the singular or plural label, e.g.
     * "2 " + coupons_available.
     */
    fun getCouponLinkText(context: Context): String {
        // Only a count of exactly 1 takes the singular string; 0 and 3 both take the plural,
        // giving, for example, 3 followed by a space and coupons_available.
        return String.format(
            "%s %s", couponCount,
            if (couponCount == 1) context.resources.getString(R.string.coupon_available)
            else context.resources.getString(R.string.coupons_available)
        )
    }

    /**
     * The trimmed tag names of the given product (an empty list when it has no tags).
     */
    fun getTagListOf(product: ProductModel): List<String> {
        val tagList = ArrayList<String>()
        product.tags?.forEach { tag ->
            if (tag.tagName != null) tagList.add(tag.tagName1)
        }
        return tagList
    }

    fun expiryDate(): String {
        // Never returns null: when getDateOnly yields null the result is an empty string, unlike
        // modifiedDate.
        return DateOperations.getDateOnly(expirationStoreTimestamp ?: "") ?: ""
    }

    /**
     * A short countdown label when the store expiry is at most 7 days away ("3d", "5h", "now"),
     * otherwise null; null also when the product has no expiry.
     */
    fun daysRemaining(): String? {
        val expiry = expirationStoreTimestamp
        if (expiry.isNullOrBlank()) return null
        // The date layout is chosen by whether a dash is present; Locale.US keeps parsing the same
        // on any device language.
        val format = if (expiry.contains("-")) {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        } else {
            SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        }
        val days = DateOperations.getDays(expiry, format)
        // Traces: 3 days gives 3d and 8 days gives null. At 0 days or fewer the method falls back
        // to hours, where 5 gives 5h and 0 or fewer gives now.
        return if (days <= 7) {
            if (days <= 0) {
                val hours = DateOperations.getHours(expiry, format)
                if (hours > 0) String.format("%s%s", hours, "h") else "now"
            } else {
                String.format("%s%s", days, "d")
            }
        } else {
            null
        }
    }

    /**
     * Lists only identifying and list-related fields; coupon and freeTextItem print through their
     * own toString.
     */
    override fun toString(): String {
        return "ProductModel(productId=$productId, productCode=$productCode, name=$name, quantity=$quantity, shoppingListItemId=$shoppingListItemId, listId=$listId, watchListItemId=$watchListItemId, merchandiseCategoryName=$merchandiseCategoryName, aisle=$aisle, coupon=$coupon, freeTextItem=$freeTextItem)"
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up to rebuild a ProductModel from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProductModel> {
        override fun createFromParcel(parcel: Parcel): ProductModel {
            return ProductModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductModel?> {
            // The array slots start as null and are filled through createFromParcel.
            return arrayOfNulls(size)
        }

        /**
         * Fills what a search result may leave out, the way DatabaseProductModel does for its
         * product: quantities below 1 become 1 and a missing free-text item becomes an empty one.
         * A product keeps no coupon of its own: the search rows take a coupon as a coupon row.
         */
        fun fillProducts(products: ArrayList<ProductModel>) {
            // Changes the given products in place and returns nothing; an empty list is left as it
            // is.
            for (product in products) {
                // Example: a quantity of 0 or -2 becomes 1 while a quantity of 3 stays 3; each
                // field is checked on its own.
                if (product.defaultQuantity <= 0) product.defaultQuantity = 1
                if (product.quantity <= 0) product.quantity = 1
                if (product.priceInfoQuantity <= 0) product.priceInfoQuantity = 1
                if (product.minQuantity <= 0) product.minQuantity = 1
                // After this step every product in the list has a non-null freeTextItem.
                if (product.freeTextItem == null) product.freeTextItem = FreeTextItem()
            }
        }

        /**
         * Copies the parsed results into products, fills them and groups them for the fragment.
         */
        fun sortResponse(
            sortType: Int,
            parsedList: ArrayList<ProductModel>,
            fragment: AllResultFragment,
            products: ArrayList<ProductModel>
        ) {
            // products is cleared and refilled rather than replaced, so any other holder of the
            // same list sees the new results.
            products.clear()
            products.addAll(parsedList)
            fillProducts(products)
            // Grouping sees the filled values because fillProducts runs before it.
            prepareListGroup(sortType, products, fragment)
        }

        /**
         * Groups the products by category (sortType 1) or aisle against the fragment's active list
         * and hands the groups to the fragment, which posts them to the UI thread itself.
         */
        fun prepareListGroup(sortType: Int, products: ArrayList<ProductModel>, fragment: AllResultFragment) {
            val groups = SearchResultHandler.filterResult(
                sortType, fragment.listId(), products, fragment.localContext
            )
            fragment.populateProducts(groups)
        }
    }
}
