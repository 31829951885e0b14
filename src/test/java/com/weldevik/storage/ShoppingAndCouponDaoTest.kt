/*
 * Exercises the shopping, coupon and flyer product DAOs of AppDatabase against an in-memory Room
 * database under Robolectric. Each test opens a new database beforehand and closes it afterwards,
 * so no rows carry over between tests. Shopping rows come from the item helper and all sit on list
 * LIST (10). The tests check that an insert replaces an existing row, that soft delete and bulk
 * completion work, and that embedded coupon and free-text parts survive. They also cover coupon
 * lookups by product and expiry, and that duplicate flyer products are stored once.
 */
package com.weldevik.storage

import android.app.Application
import androidx.room.Room
import com.weldevik.models.CouponModel
import com.weldevik.models.FlyerProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.shopping.FreeTextItem
import com.weldevik.storage.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The shopping list and coupon tables through the Room implementations, on an in-memory database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingAndCouponDaoTest {

    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // allowMainThreadQueries lets the DAO calls run directly on the test thread, since Room
        // otherwise rejects queries on the main thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    /**
     * A row with a product code gets productId id * 10, so item 2 with code "222" gets 20; a row
     * without a code gets 0.
     */
    private fun item(id: Long, name: String, code: String?, quantity: Int = 1) = ShoppingItem().apply {
        shoppingListItemId = id
        listId = LIST
        this.name = name
        productCode = code
        productId = if (code != null) id * 10 else 0
        this.quantity = quantity
    }

    @Test
    fun insertReplacesTheRowWithTheSameListItemId() {
        val shopping = db.shoppingDAO()
        shopping.insertShoppingItem(item(1, "Milk", "111"))
        // Item 1 goes in a second time with quantity 3, and the reads below show that the second
        // insert replaced the row instead of adding one.
        shopping.insertShoppingList(arrayListOf(item(1, "Milk", "111", quantity = 3), item(2, "Bread", "222")))

        val items = shopping.getAllShoppingItems(LIST)
        // Bread comes back before Milk although it was inserted after it, so this query does not
        // return rows in insertion order.
        assertEquals(listOf("Bread", "Milk"), items.map { it.name })
        assertEquals(3, items.first { it.name == "Milk" }.quantity)
        assertEquals(2, shopping.getActiveShoppingCount(LIST, "categorySortKey"))
        // Rows are scoped by list id, so list 11 sees none of them.
        assertTrue(shopping.getAllShoppingItems(LIST + 1).isEmpty())
    }

    @Test
    fun softDeleteHidesTheItemAndKeepsItForTheOfflineSync() {
        val shopping = db.shoppingDAO()
        shopping.insertShoppingList(arrayListOf(item(1, "Milk", "111"), item(2, "Bread", "222")))

        // A soft-deleted row drops out of getAllShoppingItems, but getOfflineShoppingItems still
        // returns it, flagged as deleted and as offline.
        shopping.softDeleteShoppingItem(1)

        assertEquals(listOf("Bread"), shopping.getAllShoppingItems(LIST).map { it.name })
        val offline = shopping.getOfflineShoppingItems(LIST).single()
        assertTrue(offline.itemDeleted && offline.isOfflineShoppingListItem)
        shopping.clearCompletedList(LIST)
        // After clearCompletedList, the lookup by name no longer returns Milk.
        assertNull(shopping.getShoppingItemByName(LIST, "Milk"))
    }

    @Test
    fun completingAllItemsMarksThemCheckedByTheCustomer() {
        val shopping = db.shoppingDAO()
        shopping.insertShoppingList(arrayListOf(item(1, "Milk", "111"), item(2, "Bread", "222")))

        // This marks every row of LIST as completed by customer 77 and as offline, which moves the
        // active count from 2 to 0.
        shopping.completeAllShoppingListOffline(LIST, 77)

        assertEquals(2, shopping.getCompletedListCount(LIST))
        assertEquals(0, shopping.getActiveShoppingCount(LIST, "categorySortKey"))
        assertTrue(shopping.getAllShoppingItems(LIST).all { it.checkedByCustomerId == 77L && it.isOfflineShoppingListItem })
    }

    @Test
    fun couponAndFreeTextRowsKeepTheirEmbeddedParts() {
        val shopping = db.shoppingDAO()
        // Neither the coupon row nor the free-text row has a product code (productId 0), and each
        // carries its own embedded part.
        val couponRow = item(5, "Coupon", null).apply { coupon = CouponModel().apply { couponId = 900; title = "1 off" } }
        val freeRow = item(6, "eggs", null).apply { freeTextItem = FreeTextItem().apply { freeText = "eggs"; freeTextPrice = 2.5 } }
        shopping.insertShoppingList(arrayListOf(couponRow, freeRow))

        val byCoupon = shopping.getShoppingItemByCoupon(LIST, 900)
        assertEquals(5L, byCoupon.shoppingListItemId)
        assertEquals("1 off", byCoupon.coupon!!.title)
        val free = shopping.getShoppingItemByName(LIST, "eggs")
        // A delta of 0.0 requires exactly 2.5 to come back.
        assertEquals(2.5, free.freeTextItem!!.freeTextPrice!!, 0.0)
        assertNull(free.coupon)
        // Neither row counts as a product row, so the products-only query returns nothing for this
        // list.
        assertTrue(shopping.getAllShoppingProductsOnly(LIST).isEmpty())
        // A search suggestion's free text finds the id of its row, so it shows as already on the list.
        assertEquals(6L, shopping.getShoppingListIDByFreeText("eggs"))
    }

    @Test
    fun couponsCountForProductsAndKnowTheirListItem() {
        val coupons = db.couponDAO()
        coupons.insertCoupons(arrayListOf(CouponModel().apply { couponId = 900; title = "Milk coupon"; arrayOfProductCodes = arrayListOf("111") }))
        val shopping = db.shoppingDAO()
        shopping.insertShoppingList(arrayListOf(item(1, "Milk", "111"), item(5, "Coupon", null).apply { coupon = CouponModel().apply { couponId = 900 } }))

        // The count of 1 comes from coupon 900, which lists "111" in arrayOfProductCodes.
        assertEquals(1, shopping.getShoppingItemByProduct(LIST, "111").couponCount)
        val stored = coupons.fetchCoupon(900)
        assertNotNull(stored)
        // The coupon table's copy of coupon 900 reports 5, the shopping row holding that coupon,
        // as its shoppingListItemId.
        assertEquals(5L, stored!!.shoppingListItemId)

        // Clipping stores the given timestamp string unchanged.
        coupons.clipCoupon(900, "1700000000000")
        assertEquals("1700000000000", coupons.fetchCoupon(900)!!.activatedTimestamp)
    }

    @Test
    fun searchedProductsFindTheirCurrentCouponsOnly() {
        // Coupon 1 expires far ahead in year-first form, coupon 2 has already expired in
        // month-first form, and coupon 3 has no expiration.
        db.couponDAO().insertCoupons(arrayListOf(
            CouponModel().apply { couponId = 1; arrayOfProductCodes = arrayListOf("50", "60"); expirationStoreTimestamp = "2099-01-31 23:59:59" },
            CouponModel().apply { couponId = 2; arrayOfProductCodes = arrayListOf("50"); expirationStoreTimestamp = "01/31/2000 23:59:59" },
            CouponModel().apply { couponId = 3; arrayOfProductCodes = arrayListOf("70"); expirationStoreTimestamp = "" }))

        val found = db.couponDAO().listCouponsByProductId(listOf("50", "70"), System.currentTimeMillis())

        // Only coupons 1 and 3 come back, each with uniqueId set to the searched code it matched.
        // Coupon 1 appears once, under "50", even though it also lists "60". The expired coupon 2
        // is left out, while coupon 3 with its empty expiration is kept.
        assertEquals(listOf(1L to "50", 3L to "70"), found.map { it.couponId to it.uniqueId }.sortedBy { it.first })
    }

    @Test
    fun aFlyersProductsDownloadedTwiceAreStoredOnce() {
        // New objects are built on each call, so the second insert carries equal keys but
        // different instances.
        fun products() = ArrayList(listOf("111", "222").map { code -> FlyerProductModel().apply { weeklyAdFlyerId = 8001; storePromotionGroupId = 7; productCode = code } })
        db.flyerProductsDAO().insertFlyerProducts(products())
        db.flyerProductsDAO().insertFlyerProducts(products())

        // Two codes inserted twice still count 2 for flyer 8001, so the repeated rows were not
        // stored again.
        assertEquals(2, db.flyerProductsDAO().checkProductsByWeeklyId(8001))
    }

    private companion object {
        const val LIST = 10L
    }
}
