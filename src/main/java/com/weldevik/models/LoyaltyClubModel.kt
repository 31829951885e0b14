/*
 * Holds the state of one loyalty club for a customer, such as enrollment, gauge or counter
 * progress, available reward and display texts, mapped from JSON keys by Gson. Its only declared
 * constructor rebuilds every field from a Parcel, reading in the same order writeToParcel writes,
 * with booleans as single bytes and the optional school entry as a nested Parcelable. Derived
 * getters turn raw fields into display values: indicatorKind picks which progress indicator
 * applies, schoolName formats the chosen school, and the unit text getters replace null with an
 * empty string.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

import com.weldevik.modules.rewards.IndicatorType
import com.google.gson.annotations.SerializedName

class LoyaltyClubModel : Parcelable {
    @SerializedName("segmentId")
    var segmentId: Int

    @SerializedName("segmentInternalKey")
    var segmentInternalKey: Int

    @SerializedName("enrollmentStatus")
    var enrollmentStatus: Boolean

    @SerializedName("canEnroll")
    var canEnroll: Boolean

    @SerializedName("clubName")
    var clubName: String?

    @SerializedName("description")
    var description: String?

    @SerializedName("clubImage")
    private val clubImage: String?

    @SerializedName("textAboveGauge")
    var textAboveGauge: String?

    @SerializedName("textBelowGauge")
    var textBelowGauge: String?

    @SerializedName("gaugeProgress")
    val gaugeProgress: Float

    @SerializedName("gaugeValue")
    var gaugeValue: Float

    @SerializedName("rewardAvailable")
    var rewardAvailable: Double

    @SerializedName("promoDescription")
    private val promoDescription: String?

    @SerializedName("indicatorType")
    val indicatorType: String?

    @SerializedName("counterVal")
    val counterVal: String?

    @SerializedName("maIdRewards")
    var maIdRewards: Long = 0

    @SerializedName("expiryDate")
    val expiryDate: String?

    @SerializedName("rewardExpirationAlert")
    private val rewardExpirationAlert: Long

    @SerializedName("hideIfNoAccount")
    private val hideIfNoAccount: Long

    @SerializedName("unitText")
    private val unitText: String?

    @SerializedName("unitTextLong")
    private val unitTextLong: String?

    @SerializedName("maId")
    val maId: String?

    @SerializedName("hideDetails")
    val hideDetails: Int

    @SerializedName("redemptionStartDate")
    var redemptionStartDate: String? = null

    /**
     * May be null after reading a parcel, since writeParcelable accepts null; schoolName cannot be
     * used in that case.
     */
    var schoolValueModel: SchoolValueModel? = null

    /**
     * Formats the school as the name, a line break, then city and zip separated by a space, so
     * name A, city B and zip 1234 give A, a newline, then B 1234. Throws a NullPointerException
     * when schoolValueModel or its value is null.
     */
    val schoolName: String
        get() {
            val sb = StringBuilder()
            val value = this.schoolValueModel!!.value
            sb.append(value!!.name).append("\n").append(value.city).append(" ").append(value.zipCoe)
            return sb.toString()
        }

    override fun describeContents(): Int = 0

    fun getUnitText(): String = unitText ?: ""

    /**
     * Trimming drops leading and trailing characters up to the space code, which covers spaces,
     * tabs and line breaks; null gives an empty string.
     */
    fun getUnitTextLong(): String = unitTextLong?.trim { it <= ' ' } ?: ""

    /**
     * Matches indicatorType without regard to case: Counter or COUNTER gives COUNTER, school gives
     * SCHOOL, and every other value, null included, falls back to GAUGE.
     */
    val indicatorKind: IndicatorType
        get() {
            val type: IndicatorType
            type = if (indicatorType.equals(
                    "Counter",
                    ignoreCase = true
                )
            ) {
                IndicatorType.COUNTER
            } else if (indicatorType.equals(
                    "school",
                    ignoreCase = true
                )
            ) {
                IndicatorType.SCHOOL
            } else {
                IndicatorType.GAUGE
            }
            return type
        }

    /**
     * The field order here is the wire format. Each write must have the matching read at the same
     * place in the parcel constructor, or every later field is read from the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(segmentId)
        dest.writeInt(segmentInternalKey)
        // Booleans are written as one byte each, 1 for true and 0 for false.
        dest.writeByte((if (enrollmentStatus) 1 else 0).toByte())
        dest.writeByte((if (canEnroll) 1 else 0).toByte())
        dest.writeString(clubName)
        dest.writeString(description)
        dest.writeString(clubImage)
        dest.writeString(textAboveGauge)
        dest.writeString(textBelowGauge)
        dest.writeFloat(gaugeProgress)
        dest.writeFloat(gaugeValue)
        dest.writeDouble(rewardAvailable)
        dest.writeString(promoDescription)
        dest.writeString(indicatorType)
        dest.writeString(counterVal)
        dest.writeLong(maIdRewards)
        dest.writeString(expiryDate)
        dest.writeLong(rewardExpirationAlert)
        dest.writeLong(hideIfNoAccount)
        dest.writeString(unitText)
        dest.writeString(unitTextLong)
        dest.writeString(maId)
        dest.writeInt(hideDetails)
        dest.writeString(redemptionStartDate)
        dest.writeParcelable(schoolValueModel, flags)
    }

    /**
     * Every field, val ones included, is set here, so no property keeps its declared default. A
     * boolean byte that is nonzero reads as true.
     */
    constructor(`in`: Parcel) {
        segmentId = `in`.readInt()
        segmentInternalKey = `in`.readInt()
        enrollmentStatus = `in`.readByte().toInt() != 0
        canEnroll = `in`.readByte().toInt() != 0
        clubName = `in`.readString()
        description = `in`.readString()
        clubImage = `in`.readString()
        textAboveGauge = `in`.readString()
        textBelowGauge = `in`.readString()
        gaugeProgress = `in`.readFloat()
        gaugeValue = `in`.readFloat()
        rewardAvailable = `in`.readDouble()
        promoDescription = `in`.readString()
        indicatorType = `in`.readString()
        counterVal = `in`.readString()
        maIdRewards = `in`.readLong()
        expiryDate = `in`.readString()
        rewardExpirationAlert = `in`.readLong()
        hideIfNoAccount = `in`.readLong()
        unitText = `in`.readString()
        unitTextLong = `in`.readString()
        maId = `in`.readString()
        hideDetails = `in`.readInt()
        redemptionStartDate = `in`.readString()
        // schoolValueModel is the last field written, so it is also the last read; a new field goes
        // after it in both methods.
        schoolValueModel = `in`.readParcelable(SchoolValueModel::class.java.classLoader)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyClubModel> = object : Parcelable.Creator<LoyaltyClubModel> {
            override fun createFromParcel(`in`: Parcel): LoyaltyClubModel {
                return LoyaltyClubModel(`in`)
            }

            override fun newArray(size: Int): Array<LoyaltyClubModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
