package com.weldevik.utils

import android.content.Context
import com.weldevik.Configuration
import com.weldevik.models.ConfigModel
import com.weldevik.models.GenericProductsModel
import com.weldevik.models.SideMenuModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Accessors for the white-label configuration that Configuration reads from the raw
 * more_config_v2 resource.
 */
object ConfigurationOperations {

    /** The parsed white-label configuration; it is read on first access. */
    fun whiteLabelConfig(context: Context): ConfigModel {
        return Configuration.instance!!.getConfig()!!
    }

    /** True when coupons are closed to guests (see Configuration.couponAccessible). */
    fun couponAccessible(context: Context): Boolean {
        return Configuration.instance!!.couponAccessible()
    }

    /** False when the configured menu with this screen name is hidden for everyone. */
    fun menuAvailableToUser(menuName: String?, context: Context): Boolean {
        return Configuration.instance!!.menuAvailableToUser(menuName)
    }

    /** The config's moduleList entries. */
    fun getModuleList(context: Context): List<SideMenuModel>? {
        return whiteLabelConfig(context).moduleList
    }

    /**
     * Returns the configured module whose screen name matches the string resource, ignoring case,
     * or null when the config does not offer that module.
     */
    fun moduleCheck(context: Context, menuName: Int): SideMenuModel? {
        val name = context.resources.getString(menuName)
        for (item in whiteLabelConfig(context).sideMenuList.orEmpty()) {
            if (name.equals(item.screenName, ignoreCase = true)) {
                return item
            }
        }
        return null
    }

    /**
     * The generic products bundled with the app as the raw resource generic_products (a JSON
     * array), or an empty list when the app bundles none.
     */
    fun genericProducts(context: Context): ArrayList<GenericProductsModel> {
        val id = context.resources.getIdentifier("generic_products", "raw", context.packageName)
        if (id == 0) {
            return ArrayList()
        }
        val json = context.resources.openRawResource(id).bufferedReader(Charsets.UTF_8).use { it.readText() }
        val type = object : TypeToken<ArrayList<GenericProductsModel>>() {}.type
        return Gson().fromJson<ArrayList<GenericProductsModel>>(json, type) ?: ArrayList()
    }
}
