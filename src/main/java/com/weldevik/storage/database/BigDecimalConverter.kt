/*
 * Stores BigDecimal fields as their string form and parses them back, so the scale survives: 12.50
 * is saved as "12.50" and read back with scale 2.
 */
package com.weldevik.storage.database

import androidx.room.TypeConverter
import java.math.BigDecimal

open class BigDecimalConverter {

    @TypeConverter
    open fun toStringValue(decimalValue: BigDecimal?): String? {
        return decimalValue?.run {
            toString()
        }
    }

    /**
     * Null or empty text gives null; any other text that is not a valid number makes the
     * BigDecimal constructor throw NumberFormatException.
     */
    @TypeConverter
    open fun toBigDecimalValue(stringValue: String?): BigDecimal? {
        var decimalValue: BigDecimal? = null
        if (stringValue.isNullOrEmpty().not()) {
            decimalValue = BigDecimal(stringValue)
        }
        return decimalValue
    }

}
