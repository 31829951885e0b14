package com.weldevik.utils

import java.util.Locale

object ChangeCase {

    /**
     * Upper-cases the first letter of every word and lower-cases the rest, e.g. "MY faves" becomes
     * "My Faves". Null gives an empty string.
     */
    fun toTitleCase(input: String?): String {
        if (input == null) {
            return ""
        }
        val titleCase = StringBuilder(input.length)
        var nextTitleCase = true
        for (c in input) {
            if (Character.isWhitespace(c)) {
                nextTitleCase = true
                titleCase.append(c)
            } else if (nextTitleCase) {
                titleCase.append(c.titlecaseChar())
                nextTitleCase = false
            } else {
                titleCase.append(c.toString().lowercase(Locale.getDefault()))
            }
        }
        return titleCase.toString()
    }
}
