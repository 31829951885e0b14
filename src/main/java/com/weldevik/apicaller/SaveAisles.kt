/*
 * Replaces all stored aisles with the given list; the table is cleared first, so an empty list
 * leaves no aisles stored.
 */
package com.weldevik.apicaller

import android.content.Context
import com.weldevik.models.AisleModel
import com.weldevik.storage.database.AppDatabase

internal suspend fun saveAisles(context: Context, storeAisleList: ArrayList<AisleModel>) {

    val aisleDAO = AppDatabase.getDatabase(context).aisleDAO()

    aisleDAO.clearAisles()

    if (storeAisleList.size>0) {
        //store to local db
        aisleDAO.insertAisles(storeAisleList)
    }
}
