package com.weldevik.modules.login

import java.util.ArrayList

/**
 * A utility object for managing user preferences related to household age group counts and merchandise category IDs.
 */
object UserPrefDataSingleton {
    /**
     * Stores the household age group counts as an ArrayList of Strings.
     */
    var householdAgeGroupCounts: ArrayList<String>? = null

    /**
     * Stores merchandise category IDs as an ArrayList of Longs.
     */
    var merchandiseCategoryIds: ArrayList<Long>? = null
}
