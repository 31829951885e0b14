package com.weldevik.connectbeacon

import com.google.gson.JsonObject

/**
 * Envelope of the beacon service's answers, filled by Gson: {"statusCode", "message", "data"}.
 */
class BaseApiResponse {
    val statusCode = 0
    val message: String? = null
    val data: JsonObject? = null

    override fun toString(): String {
        return "BaseApiResponse(statusCode=$statusCode, message=$message, data=$data)"
    }
}
