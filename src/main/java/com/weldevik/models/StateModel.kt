/*
 * Holds a state or province name and id filled by Gson; the setters are private.
 */
package com.weldevik.models

import com.google.gson.annotations.SerializedName

class StateModel {
    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("stateProvinceId")
    var stateProvinceId: Int = 0
        private set
}
