package com.weldevik.utils

import android.content.Context
import com.weldevik.storage.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ClearAppData {

    /**
     * Empties the app's database tables (see AppDatabase.clearAppData) on the IO dispatcher, since
     * Room does not run queries on the main thread.
     */
    fun wipeAllData(context: Context) {
        val appContext = context.applicationContext
        CoroutineScope(Dispatchers.IO).launch {
            AppDatabase.clearAppData(appContext)
        }
    }
}
