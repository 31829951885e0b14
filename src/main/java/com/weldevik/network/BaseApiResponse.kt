package com.weldevik.network

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.internal.`$Gson$Types`
import com.weldevik.variable.ConstantsValues
import java.util.ArrayList

/**
 * Class helps to access the response data from the Api and json array using mapping class.
 *
 */
class BaseApiResponse : Parcelable {
    /**
     * Nothing in this class assigns these fields. A default-constructed instance has status 0, a
     * null message and null data.
     */
    val statusCode = 0
    val message: String? = null
    val data: JsonObject? = null

    /**
     * Because writeToParcel writes nothing, an unparcelled instance always comes back with default
     * fields and is not successful.
     */
    companion object CREATOR : Parcelable.Creator<BaseApiResponse> {
        override fun createFromParcel(parcel: Parcel): BaseApiResponse {
            return BaseApiResponse()
        }

        override fun newArray(size: Int): Array<BaseApiResponse?> {
            return arrayOfNulls(size)
        }

        fun <T> getResponseArray(jsonArray: String, model: Class<T>): ArrayList<T> {
            // A bare Class loses the element type, so an ArrayList<model> type is built to make
            // Gson produce model instances.
            val type = `$Gson$Types`.newParameterizedTypeWithOwner(null, ArrayList::class.java, model)
            return Gson().fromJson(jsonArray, type)
        }

        /**
         * Set the json object parsing using mapping class.
         *
         * @param model The Class to which the JsonObject will be mapped.
         * @param jsonObject The JsonObject to be mapped.
         * @return Returns the JsonObject mapped to the given class - return null when response data is null.
         */
        fun <T> getResponseObject(model: Class<T>, jsonObject: JsonObject?): T? {
            // A null object returns null without calling Gson.
            return if (jsonObject == null) null else Gson().fromJson(jsonObject, model)
        }
    }

    /**
     * Returns the json object response from webservice
     */
    fun jsonResponse(): JsonObject? {
        return data
    }

    /**
     * Check the response call the corresponding webservice is successful or not.
     *
     * @return Returns true if the status code denotes success or else false.
     */
    val isSuccessful: Boolean
        get() = statusCode == ConstantsValues.STATUS_OK

    /**
     * Set the json object parsing using mapping class.
     *
     * @param jsonName The JsonObject name as a string format..
     * @param model The Class to which the JsonObject will be mapped.
     * @return Returns the JsonObject mapped to the given class - return null when response data is null.
     */
    fun <T> getResponseObject(jsonName: String, model: Class<T>): T? {
        var responseData: JsonObject? = null
        // The named member must be a JSON object or JSON null. Any other kind makes
        // asJsonObject throw.
        if (data != null && data.has(jsonName) && data[jsonName] != null && !data[jsonName].isJsonNull) {
            responseData = data[jsonName].asJsonObject
        }
        return if (responseData == null) null else Gson().fromJson(responseData, model)
    }

    /**
     * Set the json object list parsing using mapping class.
     *
     * @param jsonArrayName The JsonObject name as a string format.
     * @param model The Class to which the JsonArray will be mapped.
     * @return Returns the JsonArray mapped to the given class - return empty ArrayList when response data is null.
     */
    fun <T> getResponseArray(jsonArrayName: String, model: Class<T>): ArrayList<T> {
        var responseData: JsonArray? = null
        if (data != null && data.has(jsonArrayName) && data[jsonArrayName] != null && !data[jsonArrayName].isJsonNull) {
            // A member that is not a JSON array makes getAsJsonArray throw.
            responseData = data.getAsJsonArray(jsonArrayName)
        }
        // A missing member yields an empty list, and the elvis below covers Gson returning null,
        // so callers never get null.
        if (responseData == null) return ArrayList()
        val type = `$Gson$Types`.newParameterizedTypeWithOwner(null, ArrayList::class.java, model)
        return (Gson().fromJson<ArrayList<T>>(responseData, type)
            ?: ArrayList<T>())
    }

    /**
     * Set the ApiResponse mapping class to String.
     *
     * @return Returns the response mapped to the ApiResponse class in string type.
     */
    override fun toString(): String {
        return "BaseApiResponse(statusCode=$statusCode, message=$message, data=$data)"
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable instance's marshaled representation.
     *
     * @return a bitmask.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * No fields are written to the parcel.
     *
     * @param parcel Parcel the data would be flattened into
     * @param flags Additional flag to write the data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }
}
