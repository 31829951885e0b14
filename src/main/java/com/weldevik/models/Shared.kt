package com.weldevik.models

import com.google.gson.annotations.SerializedName

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shopping list share model class
 */
class Shared(@SerializedName("inviteeEmail") val inviteeEmail: String):Comparable<Shared> {

    @SerializedName("shareeCustomerId")
    var shareeCustomerId:Long?=null
        private set

    @SerializedName("shoppingListSharedId")
    var shoppingListSharedId:Long=0

    @SerializedName("shareeName")
    var shareeName:String?=null
        private set

    @SerializedName("pending")
    var pending:Boolean?=null
        private set

    @SerializedName("lastSharedDate")
    var lastSharedDate:String?=null


    /**
     * Parses lastSharedDate as month/day/year; a null, blank or malformed value falls back to the
     * latest possible date, so such shares sort as if just shared.
     */
    private fun getSharedDate(): Date {
        val simpleDateFormat  = SimpleDateFormat("MM/dd/yyyy", Locale.ROOT)
        try {
            return simpleDateFormat.parse(lastSharedDate.toString()) ?: Date(Long.MAX_VALUE)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return Date(Long.MAX_VALUE)
    }

    /**
     * The operands are swapped so sorting puts the most recently shared entries first, e.g.
     * 03/05/2020 before 01/02/2020.
     */
    override fun compareTo(other: Shared): Int {
        return other.getSharedDate().compareTo(getSharedDate())
    }
}
