/*
 * Looks up a generic product by name in the app database on the IO dispatcher, returning whatever
 * the DAO finds, possibly null.
 */
package com.weldevik.modules.shopping

import android.content.Context
import com.weldevik.models.GenericProductsModel
import com.weldevik.storage.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

// Blocks the caller until the database lookup has finished
fun getGenericItem(context: Context, name: String): GenericProductsModel? {
    return runBlocking(Dispatchers.IO) {
        AppDatabase.getDatabase(context).genericProductDAO().searchGenericProduct(name)
    }
}
