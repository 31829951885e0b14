/*
 * Defines the Room database for the three beacon log tables and holds it as a process-wide
 * singleton, which getDatabase builds on first use and destroyInstance tears down. Each built
 * instance owns a single-thread executor that receives Room's query callbacks and logs every SQL
 * statement with its bind arguments.
 */
package com.weldevik.connectbeacon.storage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.weldevik.connectbeacon.component.Logger
import com.weldevik.connectbeacon.model.BeaconMediaLog
import com.weldevik.connectbeacon.model.BeaconModel
import com.weldevik.connectbeacon.model.BeaconWelcomeLogModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@Database(entities = [BeaconModel::class, BeaconWelcomeLogModel::class, BeaconMediaLog::class], version = 2)
abstract class AppDatabase : RoomDatabase() {

    abstract fun beaconDAO(): BeaconDAO

    companion object {

        private var appDatabase: AppDatabase? = null
        private var queryCallbackExecutor: ExecutorService? = null
        private const val DATABASE_NAME = "moreRewards_beacon_local"

        fun getDatabase(context: Context): AppDatabase {
            if (appDatabase == null) {
                synchronized(AppDatabase::class.java) {
                    // The second check, made inside the lock, means that two threads that both
                    // passed the first check build only one database.
                    if (appDatabase == null) {
                        val executor = Executors.newSingleThreadExecutor()
                        queryCallbackExecutor = executor
                        // fallbackToDestructiveMigration makes Room drop and recreate the tables
                        // when the stored schema version differs from 2 with no migration given,
                        // so logged readings are lost.
                        appDatabase = Room.databaseBuilder(context,
                                AppDatabase::class.java, DATABASE_NAME)
                                .setQueryCallback(RoomDatabase.QueryCallback { sqlQuery, bindArgs -> Logger.e(AppDatabase::class.java.simpleName, "sqlQuery: $sqlQuery\nbindArgs: $bindArgs") }, executor)
                                .fallbackToDestructiveMigration()
                                .build()
                    }
                }
            }

            return appDatabase!!
        }

        /**
         * Closes the open database, stops its query-callback executor and drops the reference.
         */
        fun destroyInstance() {
            synchronized(AppDatabase::class.java) {
                appDatabase?.close()
                appDatabase = null
                // The executor is shut down only after the database is closed, and a later
                // getDatabase call builds a fresh database and executor.
                queryCallbackExecutor?.shutdown()
                queryCallbackExecutor = null
            }
        }

    }

}
