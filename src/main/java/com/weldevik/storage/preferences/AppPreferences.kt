/*
 * Keeps app state in one private SharedPreferences file that all callers share through the
 * companion object. Because preferences is lateinit, any call made before initialize throws
 * UninitializedPropertyAccessException. Primitives go through the typed save and get overloads.
 * Objects are read back from JSON by Class or by TypeToken and come back null when their key is
 * absent. Every write goes through apply, so a read sees the new value at once while the disk
 * write finishes later. The JvmName properties give Java callers the same reads.
 */
package com.weldevik.storage.preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weldevik.models.AppVersionModel
import com.weldevik.models.CustomerModel
import com.weldevik.models.DashboardModel
import com.weldevik.models.StoreDataVersionModel

/**
 * The app's key-value store over one private SharedPreferences file. initialize must run before
 * any other call; objects are kept as Gson JSON strings.
 */
class AppPreferences {

    companion object {

        private const val PREFERENCES_NAME = "weldevik_preferences"
        private const val KEY_CUSTOMER = "customer"
        private const val KEY_CUSTOMER_ID = "customerId"
        private const val KEY_IDENTIFIER = "identifier"
        private const val KEY_DEVICE_TOKEN = "devicetoken"
        private const val KEY_APP_VERSION = "appVersion"
        private const val KEY_STORE_DATA_VERSION = "storeDataVersion"
        private const val KEY_STORE_OBJECT = "storeObject"
        private const val KEY_DASHBOARD_MENUS = "dashboardMenus"
        private const val KEY_STORE_AISLE_AVAILABLE = "storeAisleAvailable"

        private lateinit var preferences: SharedPreferences
        private val gson = Gson()

        fun initialize(context: Context) {
            // The application context is stored, not the caller's, so the shared reference never
            // holds on to an Activity; calling this again simply reopens the same file.
            preferences = context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        }

        fun save(key: String, value: String?) {
            // A null value removes the key, because SharedPreferences treats putString(key, null)
            // as a removal.
            preferences.edit().putString(key, value).apply()
        }

        fun save(key: String, value: Boolean) {
            preferences.edit().putBoolean(key, value).apply()
        }

        fun save(key: String, value: Long) {
            preferences.edit().putLong(key, value).apply()
        }

        fun save(key: String, value: Int) {
            preferences.edit().putInt(key, value).apply()
        }

        /**
         * Stores the customer as JSON; a null customer removes it and "customerId" (the sign-in
         * mark, which each sign-in saves itself).
         */
        fun save(customer: CustomerModel?) {
            if (customer == null) {
                preferences.edit().remove(KEY_CUSTOMER).remove(KEY_CUSTOMER_ID).apply()
            } else {
                // Only the JSON is written here; customerId is left as it was.
                preferences.edit()
                    .putString(KEY_CUSTOMER, gson.toJson(customer))
                    .apply()
            }
        }

        /**
         * Keeps the dashboard menu cards for the offline menu.
         */
        fun save(innerCards: ArrayList<DashboardModel.InnerCard>) {
            preferences.edit().putString(KEY_DASHBOARD_MENUS, gson.toJson(innerCards)).apply()
        }

        fun getDashboardMenuObject(): ArrayList<DashboardModel.InnerCard>? {
            val json = preferences.getString(KEY_DASHBOARD_MENUS, null) ?: return null
            // A TypeToken is needed because the list's element type is erased at runtime; reading
            // the list with a plain Class would produce Gson maps instead of InnerCard objects.
            return gson.fromJson(json, object : TypeToken<ArrayList<DashboardModel.InnerCard>>() {}.type)
        }

        fun saveObject(value: Any?, key: String) {
            // A null value is stored as the JSON text "null". getObject reads that back as null,
            // but contains still reports the key as present.
            preferences.edit().putString(key, gson.toJson(value)).apply()
        }

        fun saveObject(key: String, value: Any?) {
            saveObject(value, key)
        }

        fun <T> getObject(key: String, classOfT: Class<T>): T? {
            val json = preferences.getString(key, null) ?: return null
            return gson.fromJson(json, classOfT)
        }

        fun get(key: String): String? {
            return preferences.getString(key, null)
        }

        fun get(key: String, defaultValue: Int): Int {
            // SharedPreferences throws ClassCastException if the key holds a value of another
            // type, such as a String.
            return preferences.getInt(key, defaultValue)
        }

        /**
         * -1 when the key was never saved; a number saved as Int reads back as Long.
         */
        fun getLong(key: String): Long {
            // This goes through the all map instead of getLong, so a value saved with save(key, 5)
            // as an Int reads back as 5L rather than throwing. A String or Boolean value also
            // yields -1.
            return (preferences.all[key] as? Number)?.toLong() ?: -1L
        }

        fun getBoolean(key: String): Boolean {
            return preferences.getBoolean(key, false)
        }

        fun getBoolean(key: String, defaultValue: Boolean): Boolean {
            return preferences.getBoolean(key, defaultValue)
        }

        fun contains(key: String): Boolean {
            return preferences.contains(key)
        }

        fun clear() {
            // This removes every key, including the customer and the push token.
            preferences.edit().clear().apply()
        }

        fun clear(key: String) {
            preferences.edit().remove(key).apply()
        }

        fun getCustomer(): CustomerModel? {
            val json = preferences.getString(KEY_CUSTOMER, null) ?: return null
            return gson.fromJson(json, CustomerModel::class.java)
        }

        fun getCustomer(context: Context): CustomerModel? {
            // The file is reopened on each call, so this works even before initialize has run
            // elsewhere.
            initialize(context)
            return getCustomer()
        }

        val customer: CustomerModel?
            @JvmName("customer")
            get() = getCustomer()

        /**
         * Badge counts (e.g. unread inbox messages) by key; 0 when none was saved.
         */
        fun getCount(key: String): Int {
            return preferences.getInt(key, 0)
        }

        fun saveCount(key: String, count: String) {
            // Text that is not a whole number is saved as 0: "3" stores 3, while "" or "3.5" store
            // 0. getCount then reads it back with getInt.
            save(key, count.toIntOrNull() ?: 0)
        }

        fun saveIdentifier(identifier: String?) {
            save(KEY_IDENTIFIER, identifier)
        }

        fun getIdentifier(): String {
            return get(KEY_IDENTIFIER) ?: ""
        }

        val identifier: String
            @JvmName("identifier")
            get() = getIdentifier()

        /**
         * The push token saved under "devicetoken"; empty when there is none yet.
         */
        fun getUserToken(): String {
            return get(KEY_DEVICE_TOKEN) ?: ""
        }

        val userToken: String
            @JvmName("userToken")
            get() = getUserToken()

        /**
         * The last app version answer; an empty model when none was saved yet.
         */
        fun getVersion(): AppVersionModel {
            // A default-constructed model is returned in place of null, so callers never need a
            // null check.
            return getObject(KEY_APP_VERSION, AppVersionModel::class.java) ?: AppVersionModel()
        }

        val version: AppVersionModel
            @JvmName("version")
            get() = getVersion()

        /**
         * The store data versions last saved under "storeDataVersion".
         */
        fun getSyncVersion(): StoreDataVersionModel? {
            return getObject(KEY_STORE_DATA_VERSION, StoreDataVersionModel::class.java)
        }

        fun isStoreAisleAvailable(): Boolean {
            // This defaults to true when no store has saved the flag yet.
            return getBoolean(KEY_STORE_AISLE_AVAILABLE, true)
        }

        val isStoreAisleAvailable: Boolean
            @JvmName("storeAisleAvailable")
            get() = isStoreAisleAvailable()

        /**
         * The store's opening hours by day, saved as a JSON object under "storeObject".
         */
        fun getStoreObject(): LinkedHashMap<String, Any?>? {
            val json = preferences.getString(KEY_STORE_OBJECT, null) ?: return null
            // Gson reads untyped JSON numbers into this map as Double, and nested objects become
            // maps, so callers must cast with that in mind.
            return gson.fromJson(json, object : TypeToken<LinkedHashMap<String, Any?>>() {}.type)
        }

        val storeObject: LinkedHashMap<String, Any?>?
            @JvmName("storeObject")
            get() = getStoreObject()
    }
}
