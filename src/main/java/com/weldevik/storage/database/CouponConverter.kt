/*
 * Serialises a nested CouponModel to a JSON string column with Gson and rebuilds it from that
 * string through BaseApiResponse's getResponseObject.
 */
package com.weldevik.storage.database

import androidx.room.TypeConverter
import com.weldevik.models.CouponModel
import com.weldevik.network.BaseApiResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

open class CouponConverter {

    @TypeConverter
    open fun toJson(coupon: CouponModel?): String? {
        return coupon?.run {
            Gson().toJson(this)
        }
    }

    @TypeConverter
    open fun toCouponModel(couponString: String?): CouponModel? {
        // Null or empty text gives null, as does valid JSON that is not an object, such as an
        // array or the literal null; malformed text makes JsonParser throw.
        return couponString?.takeIf { it.isEmpty().not() }?.let {
            with(JsonParser.parseString(it)) {
                when {
                    isJsonObject -> BaseApiResponse.CREATOR.getResponseObject(
                        CouponModel::class.java,
                        this as JsonObject
                    )
                    else -> null
                }
            }
        }
    }
}
