/*
 * Builds and hands out one shared Room database over ten entity tables and exposes a DAO for each
 * of them. getDatabase creates the instance lazily under a lock and wires in the 10→11 and 11→12
 * migrations. It also logs every query on a background thread and otherwise rebuilds the schema
 * from scratch. clearAppData goes through that same instance to empty the cached tables one DAO at
 * a time. destroyInstance only drops the reference, so the next getDatabase call builds a new
 * instance.
 */
package com.weldevik.storage.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.weldevik.logger.Logger
import com.weldevik.models.AisleModel
import com.weldevik.models.CategoryModel
import com.weldevik.models.CouponModel
import com.weldevik.models.FavouritesModel
import com.weldevik.models.FlyerProductModel
import com.weldevik.models.FuelProductModel
import com.weldevik.models.GenericProductsModel
import com.weldevik.models.ShoppingItem
import com.weldevik.models.StorePromotionModel
import com.weldevik.models.WeeklyAdFlyerModel
import java.util.concurrent.Executors

/**
 * Raising version beyond 12 needs a matching Migration in getDatabase; without one, the
 * destructive fallback drops every table and its rows on upgrade. exportSchema writes the schema
 * JSON at build time when a Room schema location is configured.
 */
@Database(
    entities = [CouponModel::class, ShoppingItem::class, WeeklyAdFlyerModel::class, FlyerProductModel::class, StorePromotionModel::class, FuelProductModel::class, CategoryModel::class, AisleModel::class,
        FavouritesModel::class, GenericProductsModel::class],
    version = 12,
    exportSchema = true
)
/**
 * Room uses these classes to turn entity fields such as BigDecimal, JsonArray, string lists and
 * nested models into column values and back.
 */
@TypeConverters(
    FlyerConverter::class,
    CouponConverter::class,
    FreeTextConverter::class,
    BigDecimalConverter::class,
    JsonArrayConverter::class,
    Converters::class
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun couponDAO(): CouponDAO
    abstract fun shoppingDAO(): ShoppingDAO
    abstract fun flyerDAO(): FlyerDAO
    abstract fun flyerProductsDAO(): FlyerProductsDAO
    abstract fun storePromotionDAO(): StorePromotionDAO
    abstract fun fuelProductDAO(): FuelProductsDAO
    abstract fun categoryDAO(): CategoryDAO
    abstract fun aisleDAO(): AisleDAO
    abstract fun favouriteDAO(): FavouriteDAO
    abstract fun genericProductDAO(): GenericProductsDAO

    companion object {

        private const val DATABASE_NAME = "moreRewards_local"

        /**
         * Volatile so that a thread skipping the lock in getDatabase still sees an instance fully
         * published by another thread.
         */
        @Volatile
        private var appDatabase: AppDatabase? = null

        /**
         * Existing rows get 1 in each new clippable column. The coupon_list column needs a default
         * because SQLite cannot add a NOT NULL column without one. Room checks each table against
         * its entity after migrating, so these column definitions have to match the entity fields.
         */
        private val migration_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'coupon_list' ADD COLUMN 'isClippable' INTEGER NOT NULL DEFAULT 1")
                database.execSQL("ALTER TABLE 'shopping_list' ADD COLUMN 'shoppingCoupon_isClippable' INTEGER DEFAULT 1")
                database.execSQL("ALTER TABLE 'flyer_products' ADD COLUMN 'shoppingCoupon_isClippable' INTEGER DEFAULT 1")
            }
        }

        /**
         * Existing rows receive the text '0.0' in each new pointRequirement column; freshly
         * created databases take the definitions from the entities instead.
         */
        private val migration_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'coupon_list' ADD COLUMN 'pointRequirement' TEXT DEFAULT '0.0'")
                database.execSQL("ALTER TABLE 'shopping_list' ADD COLUMN 'shoppingCoupon_pointRequirement' TEXT DEFAULT '0.0'")
                database.execSQL("ALTER TABLE 'flyer_products' ADD COLUMN 'shoppingCoupon_pointRequirement' TEXT DEFAULT '0.0'")
            }
        }

        /**
         * Double-checked locking: the unlocked null check skips the lock once the instance exists.
         * The second check inside the lock stops two threads that both saw null from building two
         * databases.
         */
        fun getDatabase(context: Context): AppDatabase {
            if (appDatabase == null) {
                synchronized(AppDatabase::class.java) {
                    if (appDatabase == null) {
                        // applicationContext keeps the singleton from holding on to an Activity. A
                        // file at version 10 or 11 runs the listed migrations in sequence; any
                        // older version has no path and falls back to destructive migration.
                        appDatabase = Room.databaseBuilder(
                            context.applicationContext,
                            AppDatabase::class.java,
                            DATABASE_NAME
                        ).addMigrations(migration_10_11)
                            .addMigrations(migration_11_12)
                            // Logs every executed query together with its bind arguments
                            .setQueryCallback(object : QueryCallback {
                                // Runs on the single-thread executor created here, so log lines
                                // keep query order and logging does not delay the query itself.
                                override fun onQuery(sqlQuery: String, bindArgs: List<Any?>) {
                                    Logger.d("AppDatabase", "sqlQuery: $sqlQuery\nbindArgs:$bindArgs")
                                }

                            }, Executors.newSingleThreadExecutor())
                            .fallbackToDestructiveMigration()
                            .build()
                    }
                }
            }

            // Non-null here because the block above assigns the field whenever it was null.
            return appDatabase!!
        }

        /**
         * Does not close the current database: holders of the old instance keep using it, and the
         * next getDatabase builds a fresh one.
         */
        fun destroyInstance() {
            appDatabase = null
        }

        /**
         * Each delete runs as its own statement with no enclosing transaction, so a failure part
         * way leaves the earlier tables already empty. genericProducts_list is not among the
         * tables cleared. The builder does not allow main-thread queries, so this must be called
         * off the main thread.
         */
        fun clearAppData(context: Context) {
            val database = getDatabase(context)
            database.couponDAO().clearCoupons()
            database.shoppingDAO().clearShoppingList()
            database.flyerDAO().clearFlyers()
            database.flyerProductsDAO().clearFlyerProducts()
            database.storePromotionDAO().clearPromotions()
            database.fuelProductDAO().clearFuelProducts()
            database.categoryDAO().clearCategories()
            database.aisleDAO().clearAisles()
            database.favouriteDAO().clearFavouriteList()
        }
    }
}
