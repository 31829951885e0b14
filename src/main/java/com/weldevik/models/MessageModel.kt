/*
 * Inbox message that Gson fills from camelCase keys and Android passes between components as a
 * Parcelable. Only seven fields cross the parcel: id, subject, sender, body, date, read flag and
 * template id. After unparcelling, customerId, the two counts, statusId and mediaPath are back at
 * their defaults, so getMediaPath then returns null.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import android.webkit.URLUtil
import com.google.gson.annotations.SerializedName

class MessageModel() : Parcelable {
    @SerializedName("customerId")
    private var customerId: Long = 0

    @SerializedName("messagesCount")
    private var messagescount: Long = 0

    @SerializedName("readCount")
    private var readcount: Long = 0

    @SerializedName("statusId")
    private var statusId = 0

    @SerializedName("messageId")
    var messageId: Long = 0

    @SerializedName("subject")
    var subject: String? = null

    @SerializedName("sender")
    var sender: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("read")
    var read = false

    @SerializedName("templateId")
    var templateId = 0

    @SerializedName("mediaPath")
    private var mediaPath: String? = null

    /**
     * Returns the path only when it is non-blank and URLUtil accepts it as a URL. Null, "   " or
     * "not a url" all yield null, so callers need only a null check.
     */
    fun getMediaPath(): String? {
        return if (mediaPath == null || mediaPath!!.trim { it <= ' ' }.isEmpty() || !URLUtil.isValidUrl(
                mediaPath
            )
        ) null else mediaPath
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any reordering or added field
     * must change both methods together, or values shift into the wrong properties.
     */
    constructor(parcel: Parcel) : this() {
        messageId = parcel.readLong()
        subject = parcel.readString()
        sender = parcel.readString()
        message = parcel.readString()
        date = parcel.readString()
        // The boolean travels as one byte, and any non-zero byte reads back as true.
        read = parcel.readByte().toInt() != 0
        templateId = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(messageId)
        dest.writeString(subject)
        dest.writeString(sender)
        dest.writeString(message)
        dest.writeString(date)
        dest.writeByte((if (read) 1 else 0).toByte())
        dest.writeInt(templateId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up
     * when it rebuilds instances.
     */
    companion object CREATOR : Parcelable.Creator<MessageModel> {
        override fun createFromParcel(parcel: Parcel): MessageModel {
            return MessageModel(parcel)
        }

        override fun newArray(size: Int): Array<MessageModel?> {
            return arrayOfNulls(size)
        }
    }
}
