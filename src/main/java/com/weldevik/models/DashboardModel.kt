/*
 * Holds one dashboard as Gson maps it from JSON: a view type and a list of cards, each with
 * optional inner tiles and feeds. Reading cards sorts the list in place by the server's one-based
 * position, and getCard looks a card up by a zero-based index in that sorted list. Card, tile and
 * feed are inner classes, so each instance is tied to a DashboardModel instance. A feed keeps its
 * data object as Gson's untyped map and, when asked, re-parses it into a coupon or product that it
 * then caches.
 */
package com.weldevik.models

import com.weldevik.network.BaseApiResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import java.io.Serializable

class DashboardModel {

    @SerializedName("viewType")
    var viewType: String? = null

    /**
     * Gson fills the backing field directly, and the private setter leaves no other way in for
     * outside code.
     */
    @SerializedName("cardData")
    var cards: ArrayList<CardModel>? = null
        get() {
            // Sorts ascending by position on every read, in place, so the stored list itself is
            // reordered: positions 3, 1, 2 come back as 1, 2, 3. A null list is returned as null.
            field?.sortWith(Comparator { o1, o2 -> o1.position - o2.position })
            return field
        }
        private set

    /**
     * Compares a zero-based index with each card's one-based position, so getCard(0) returns the
     * card at position 1. It returns the first match in sorted order, or null if no card has that
     * position. cards must be non-null, or the !! throws.
     */
    fun getCard(position: Int): CardModel? {
        for (card in cards!!) {
            if (position == card.position - 1) {
                return card
            }
        }
        return null
    }


    override fun toString(): String {
        return "DashboardModel{" +
                "viewType='" + viewType + '\''.toString() +
                ", cards=" + cards +
                '}'.toString()
    }


    inner class CardModel : Serializable {
        @SerializedName("type")
        var type: String? = null

        /**
         * With no annotation, Gson maps this from the JSON key title, the field name.
         */
        var title: String? = null

        /**
         * Raw one-based value as sent by the server; the cards getter sorts on it and getCard
         * subtracts one from it.
         */
        @SerializedName("position")
        internal var position: Int = 0
            private set

        // Zero-based position of the card
        fun getPosition(): Int = position - 1

        // The card's place on the dashboard, in the order the server numbers the cards
        val orderIndex: Int
            get() = position

        @SerializedName("apiURL")
        var apiURL: String? = null

        @SerializedName("objectType")
        var objectType: String? = null

        @SerializedName("innerCard")
        var innerCards: ArrayList<InnerCard>? = null

        /**
         * Also mapped by field name; each Feed keeps its payload unparsed until coupon() or
         * product() is called.
         */
        var feeds: ArrayList<Feed<*>>? = null

        /**
         * Replaces the whole list, null included, just as assigning feeds does.
         */
        fun setFeed(feeds: ArrayList<Feed<*>>?){
            this.feeds = feeds
        }

        @SerializedName("height")
        var height: Float = 0.toFloat()

        @SerializedName("inStoreMode")
        var inStoreMode: Boolean? = false

        override fun toString(): String {
            return "CardModel(type=$type, title=$title, position=$position, apiURL=$apiURL, objectType=$objectType, innerCards=$innerCards, feeds=$feeds, height=$height, inStoreMode=$inStoreMode)"
        }


    }

    /**
     * Most fields here are nullable, so a key missing from the JSON leaves null rather than a
     * number.
     */
    inner class InnerCard : Serializable {

        @SerializedName("url")
        var url: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("info")
        var info: String? = null

        @SerializedName("workingHours")
        var workingHours: String? = null

        @SerializedName("cardType")
        var cardType: Int = 0

        var urlWorking = true

        @SerializedName("id")
        var id: Long = 0


        @SerializedName("loyaltyNo")
        var loyaltyNo: String? = null

        /**
         * Private and without an accessor; in this file only toString reads it.
         */
        @SerializedName("loyaltyCardCode")
        private var loyaltyCardCode: String? = null

        @SerializedName("loyaltyBarcodeNumber")
        var loyaltyBarcodeNumber: String? = null

        @SerializedName("action_url")
        var actionUrl: String? = null

        @SerializedName("menuId")
        var menuId: Int? = null

        @SerializedName("isAccess")
        var isAccess: Int? = null


        @SerializedName("isAvailable")
        var isAvailable: Int? = null

        @SerializedName("screenId")
        var screenId: Int? = null

        /**
         * Unlike CardModel's position, this one is nullable and is used as sent, with no shift by
         * one.
         */
        @SerializedName("position")
        var position: Int? = null

        // The tile's place in the menu, in the order the server numbers the tiles
        val orderIndex: Int?
            get() = position

        @SerializedName("groupId")
        var groupId: Int? = null

        @SerializedName("count")
        var count: Int? = null

        @SerializedName("screenName")
        var screenName: String? = null

        @SerializedName("controllerName")
        var controllerName: String? = null

        @SerializedName("imgScr")
        var imgScr: String? = null

        @SerializedName("isVisible")
        var isVisible: Boolean? = null

        @SerializedName("storeFloorMap")
        var storeFloorMap: String? = null

        @SerializedName("balancePoints")
        var balancePoints: Double? = null
        /**
         * This field, urlWorking and name have no annotation, so Gson matches them to JSON keys
         * with the same names.
         */
        var carouselItemID: Int? = 0

        var name: String? = ""

        override fun toString(): String {
            return "InnerCard(url=$url, title=$title, description=$description, info=$info, workingHours=$workingHours, cardType=$cardType, urlWorking=$urlWorking, id=$id, loyaltyNo=$loyaltyNo, loyaltyCardCode=$loyaltyCardCode, loyaltyBarcodeNumber=$loyaltyBarcodeNumber, actionUrl=$actionUrl, menuId=$menuId, isAccess=$isAccess, isAvailable=$isAvailable, screenId=$screenId, position=$position, groupId=$groupId, count=$count, screenName=$screenName, controllerName=$controllerName, imgScr=$imgScr, isVisible=$isVisible, storeFloorMap=$storeFloorMap, balancePoints=$balancePoints, carouselItemID=$carouselItemID, name=$name)"
        }

    }

    /**
     * When feeds are read as Feed<*>, Gson cannot resolve T, so a JSON object in dataObject
     * arrives as Gson's generic LinkedTreeMap.
     */
    inner class Feed<T> {

        @SerializedName("description")
        var description: String? = null

        @SerializedName("id")
        var id: Long = 0

        @SerializedName("cardType")
        var cardType: Int = 0

        @SerializedName("url")
        var url: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("storeHoursStats")
        var storeHoursStats: ArrayList<StoreHoursStatsModel>? = null

        @SerializedName("dataObject")
        private var rawDataObject: T? = null

        /**
         * Re-serializes the raw map into a JsonObject with a new Gson on every read. The raw value
         * must be a map built from a JSON object: null makes asJsonObject throw, and any other
         * type fails the cast.
         */
        private val dataObject: JsonObject
            get() = Gson().toJsonTree(rawDataObject as LinkedTreeMap<*, *>?).asJsonObject

        /**
         * With no annotation, Gson can fill this from a coupon key; if it is already set, coupon()
         * returns it without parsing.
         */
        var coupon: CouponModel? = null

        var product: ProductModel? = null

        // Lazily parses the coupon from the raw data object
        fun coupon(): CouponModel? {
            // Parses only while the cached value is null, so a null result from getResponseObject
            // means the next call parses again.
            if (coupon == null)
                coupon = BaseApiResponse.CREATOR.getResponseObject(
                        CouponModel::class.java,
                        dataObject
                )
            return coupon
        }

        // Lazily parses the product from the raw data object
        fun product(): ProductModel? {
            // Uses the same caching as coupon(): once a product is stored on the feed, later calls
            // return it.
            if (product == null)
                product = BaseApiResponse.CREATOR.getResponseObject(
                        ProductModel::class.java,
                        dataObject
                )
            return product
        }
    }
}
