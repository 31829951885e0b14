package com.weldevik.connectbeacon.storage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.weldevik.connectbeacon.component.Logger
import com.weldevik.connectbeacon.model.BeaconMediaLog
import com.weldevik.connectbeacon.model.BeaconModel
import com.weldevik.connectbeacon.model.BeaconWelcomeLogModel
import java.util.concurrent.Executors

/**
 * Bumping version without a migration wipes all tables because of fallbackToDestructiveMigration.
 */
@Database(entities = [BeaconModel::class, BeaconWelcomeLogModel::class, BeaconMediaLog::class], version = 2)
abstract class AppDatabase : RoomDatabase() {

    abstract fun beaconDAO(): BeaconDAO

    companion object {

        private var appDatabase: AppDatabase? = null
        private const val DATABASE_NAME = "moreRewards_beacon_local"

        /**
         * Double-checked lazy singleton; the second null check stops two threads that both passed
         * the first from building twice.
         */
        fun getDatabase(context: Context): AppDatabase {
            if (appDatabase == null) {
                synchronized(AppDatabase::class.java) {
                    if (appDatabase == null) {
                        appDatabase = Room.databaseBuilder(context,
                                AppDatabase::class.java, DATABASE_NAME)
                                .setQueryCallback(RoomDatabase.QueryCallback { sqlQuery, bindArgs -> Logger.e(AppDatabase::class.java.simpleName, "sqlQuery: $sqlQuery\n$bindArgs: bindArgs") }, Executors.newSingleThreadExecutor())
                                .fallbackToDestructiveMigration()
                                .build()
                    }
                }
            }

            return appDatabase!!
        }

        /**
         * Only drops the reference; the open database is not closed here.
         */
        fun destroyInstance() {
            appDatabase = null
        }

    }

}
