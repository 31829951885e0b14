/*
 * Checks under Robolectric that AppPreferences keeps a saved customer until clear(), and that the
 * shopping list version keys read back as longs, with -1 when a key is missing. The store is
 * initialised with the test application before each test, and the first reads of null and -1 show
 * that each test starts from an empty store.
 */
package com.weldevik.storage

import android.app.Application
import com.weldevik.models.CustomerModel
import com.weldevik.storage.preferences.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The key-value store: the saved customer and the shopping list versions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesTest {

    @Before
    fun init() = AppPreferences.initialize(RuntimeEnvironment.getApplication())

    @Test
    fun theCustomerComesBackWithItsIdAndIsGoneAfterClear() {
        assertNull(AppPreferences.getCustomer())
        AppPreferences.save(CustomerModel().apply { customerId = 42; firstName = "Ann"; activeShoppingListId = 7 })

        // The same record is read through getCustomer with a context here and through the customer
        // property below, so both must see what save wrote.
        val customer = AppPreferences.getCustomer(RuntimeEnvironment.getApplication())!!
        assertEquals(42L, customer.customerId)
        assertEquals("Ann", customer.firstName)
        assertEquals(7L, AppPreferences.customer!!.activeShoppingListId)
        // "customerId" is the sign-in mark, saved by the sign-in itself, not with the customer.
        assertFalse(AppPreferences.contains("customerId"))

        AppPreferences.saveIdentifier("device-1")
        // clear() with no key also drops the saved identifier, which then reads as an empty string
        // rather than null.
        AppPreferences.clear()
        assertNull(AppPreferences.getCustomer())
        assertFalse(AppPreferences.contains("customerId"))
        assertEquals("", AppPreferences.identifier)
    }

    @Test
    fun listVersionsAreLongsAndAMissingOneIsMinusOne() {
        assertEquals(-1L, AppPreferences.getLong("shoppingListLocalVersion"))
        AppPreferences.save("shoppingListLocalVersion", 1_700_000_000_000L)
        // This value is saved as an Int, yet getLong still reads it back as 5L.
        AppPreferences.save("shoppingListServerVersion", 5)

        assertEquals(1_700_000_000_000L, AppPreferences.getLong("shoppingListLocalVersion"))
        assertEquals(5L, AppPreferences.getLong("shoppingListServerVersion"))
        // A cleared key reads -1 again, the same as a key that was never saved.
        AppPreferences.clear("shoppingListLocalVersion")
        assertEquals(-1L, AppPreferences.getLong("shoppingListLocalVersion"))
    }
}
