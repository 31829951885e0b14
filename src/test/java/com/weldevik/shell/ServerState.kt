package com.weldevik.shell

import com.google.gson.JsonObject
import com.weldevik.TestServer
import com.weldevik.storage.preferences.AppPreferences

/**
 * What the replacement server keeps that no endpoint of the app reads back (a customer's push
 * token, review flag, beacon hits), and its published app versions: read from its state.
 */
object ServerState {
    private val backend: Any
        get() = TestServer.server.javaClass.getDeclaredField("backend").apply { isAccessible = true }.get(TestServer.server)

    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    /** The server's seed.json as it holds it; a change to it shows in the server's next answers. */
    val seed: JsonObject get() = field(backend, "seed") as JsonObject

    /** The server's record of the app's releases (appVersion of seed.json). */
    val appVersion: JsonObject get() = seed.getAsJsonObject("appVersion")

    /** The field [name] of the signed-in customer's account on the server. */
    fun account(name: String): Any? {
        val id = AppPreferences.getCustomer()!!.customerId
        val account = (field(backend, "accounts") as Map<*, *>)[id] ?: return null
        return field(account, name)
    }
}
