/*
 * Room sets this database up by calling createOpenHelper, which pairs a schema delegate with the
 * file name and helper factory from the builder's configuration. Nothing touches the file until
 * the first connection is opened. On that first open, the delegate either builds all tables and
 * stamps the schema identity or checks the stamp already there. It then records the open
 * connection and starts change tracking for the same ten tables that createInvalidationTracker
 * names. DAO getters hand out one lazily built instance each, shared by all threads, and
 * clearAllTables empties every table in one transaction before shrinking the file.
 */
package com.weldevik.storage.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room database of the app (version 12): one table per entity of AppDatabase, created on first
 * open, and one DAO implementation per DAO, made on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO cache stays null until its getter first runs and then holds that one instance for the
   * life of the database; volatile makes the unlocked null check in the getter see a fully built
   * object from another thread.
   */
  private volatile CouponDAO _couponDAO;
  private volatile ShoppingDAO _shoppingDAO;
  private volatile FlyerDAO _flyerDAO;
  private volatile FlyerProductsDAO _flyerProductsDAO;
  private volatile StorePromotionDAO _storePromotionDAO;
  private volatile FuelProductsDAO _fuelProductDAO;
  private volatile CategoryDAO _categoryDAO;
  private volatile AisleDAO _aisleDAO;
  private volatile FavouriteDAO _favouriteDAO;
  private volatile GenericProductsDAO _genericProductDAO;

  /**
   * Room calls this once while initialising the database; the callback built here is what the
   * SQLite helper invokes on create, upgrade, downgrade and open, so all schema work below runs
   * lazily on the first connection.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate carries schema version 12; when the on-disk version differs, RoomOpenHelper
    // runs the builder's migrations for that gap, or, if destructive fallback allows it,
    // dropAllTables followed by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The coupon_list table is keyed by couponId, so a second row with the same couponId
        // conflicts on insert and the DAO's conflict strategy decides the outcome; columns without
        // NOT NULL accept null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `coupon_list` (`couponId` INTEGER NOT NULL, `title` TEXT, `expirationTimestamp` TEXT, `expirationStoreTimestamp` TEXT, `isRedeemed` INTEGER NOT NULL, `isActivated` INTEGER, `categorySortKey` TEXT, `text2ClipCode` INTEGER, `arrayOfProductCodes` TEXT, `rank` INTEGER, `validLoyalty` INTEGER NOT NULL, `mediaPath` TEXT, `merchandiseCategoryCode` TEXT, `merchandiseCategoryId` INTEGER NOT NULL, `detailMediaPath` TEXT, `name` TEXT, `merchandiseCategoryName` TEXT, `description` TEXT, `rules` TEXT, `activatedTimestamp` TEXT, `redemptionStoreTimestamp` TEXT, `hasProductCodes` INTEGER, `couponClippable` INTEGER, `campaignImpressionId` INTEGER NOT NULL, `tags` TEXT, `timestamp` TEXT, `shoppingListItemId` INTEGER, `isClippable` INTEGER NOT NULL, `pointRequirement` TEXT, PRIMARY KEY(`couponId`))");
        // The shoppingFlyer_, shoppingCoupon_ and shoppingFreeText_ columns are flattened nested
        // objects and are all nullable, so an item without one of them stores nulls there; the
        // table is keyed by shoppingListItemId alone, so one row exists per item id whatever its
        // listId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list` (`couponCount` INTEGER NOT NULL, `price` TEXT, `detailsImagePath` TEXT, `detailsTextPath` TEXT, `priceId` INTEGER NOT NULL, `storeProductId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `productCode` TEXT, `merchandisesubcategorycode` TEXT, `name` TEXT, `aisle` TEXT, `aisleId` INTEGER NOT NULL, `aisleName` TEXT, `title` TEXT, `name2Label` TEXT, `priceLabel` TEXT, `minQuantity` INTEGER NOT NULL, `minQuantityPrice` TEXT, `quantity` INTEGER NOT NULL, `priceInfoQuantity` INTEGER NOT NULL, `quantityPrice` TEXT, `defaultQuantity` INTEGER NOT NULL, `measureUnit` TEXT, `categorySortKey` TEXT, `aisleSortKey` TEXT, `mediaPath` TEXT, `image` TEXT, `detailMediaPath` TEXT, `detailTextMediaPath` TEXT, `merchandiseCategoryCode` TEXT, `merchandiseCategoryId` INTEGER NOT NULL, `merchandiseCategoryName` TEXT, `oldPriceLabel` TEXT, `descriptions` TEXT, `fixtureId` INTEGER NOT NULL, `watchListItemId` INTEGER NOT NULL, `expirationTimestamp` TEXT, `expirationStoreTimestamp` TEXT, `startTimestamp` TEXT, `modifiedTimestamp` TEXT, `shoppingListItemId` INTEGER NOT NULL, `listId` INTEGER NOT NULL, `customerId` INTEGER NOT NULL, `checkedByCustomerId` INTEGER, `mapPath` TEXT, `minQuantitySavings` REAL NOT NULL, `quantitySavings` REAL NOT NULL, `loyaltyReward` TEXT, `storePromotionId` INTEGER NOT NULL, `storePromotionRules` TEXT, `rank` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `productDetailShareableLink` TEXT, `score` REAL NOT NULL, `sourceId` INTEGER NOT NULL, `tags` TEXT, `targetShoppingListItemId` INTEGER NOT NULL, `productUpc` TEXT, `shoppingFlyer_storePromotionGroupId` INTEGER, `shoppingFlyer_hasStorePromotions` INTEGER, `shoppingFlyer_description` TEXT, `shoppingFlyer_rules` TEXT, `shoppingFlyer_startDate` TEXT, `shoppingFlyer_endDate` TEXT, `shoppingFlyer_pageList` TEXT, `shoppingFlyer_adFlyerPageNumber` INTEGER, `shoppingFlyer_adFlyerPosition` INTEGER, `shoppingFlyer_adFlyerTypeName` TEXT, `shoppingFlyer_adFlyerTypeId` INTEGER, `shoppingFlyer_weeklyAdFlyerId` INTEGER, `shoppingFlyer_weeklyAdFlyerCode` TEXT, `shoppingFlyer_name` TEXT, `shoppingFlyer_mediaPath` TEXT, `shoppingFlyer_adFlyerShareableLink` TEXT, `shoppingCoupon_couponId` INTEGER, `shoppingCoupon_title` TEXT, `shoppingCoupon_expirationTimestamp` TEXT, `shoppingCoupon_expirationStoreTimestamp` TEXT, `shoppingCoupon_isRedeemed` INTEGER, `shoppingCoupon_isActivated` INTEGER, `shoppingCoupon_categorySortKey` TEXT, `shoppingCoupon_text2ClipCode` INTEGER, `shoppingCoupon_arrayOfProductCodes` TEXT, `shoppingCoupon_rank` INTEGER, `shoppingCoupon_validLoyalty` INTEGER, `shoppingCoupon_mediaPath` TEXT, `shoppingCoupon_merchandiseCategoryCode` TEXT, `shoppingCoupon_merchandiseCategoryId` INTEGER, `shoppingCoupon_detailMediaPath` TEXT, `shoppingCoupon_name` TEXT, `shoppingCoupon_merchandiseCategoryName` TEXT, `shoppingCoupon_description` TEXT, `shoppingCoupon_rules` TEXT, `shoppingCoupon_activatedTimestamp` TEXT, `shoppingCoupon_redemptionStoreTimestamp` TEXT, `shoppingCoupon_hasProductCodes` INTEGER, `shoppingCoupon_couponClippable` INTEGER, `shoppingCoupon_campaignImpressionId` INTEGER, `shoppingCoupon_tags` TEXT, `shoppingCoupon_timestamp` TEXT, `shoppingCoupon_shoppingListItemId` INTEGER, `shoppingCoupon_isClippable` INTEGER, `shoppingCoupon_pointRequirement` TEXT, `shoppingFreeText_freeText` TEXT, `shoppingFreeText_freeTextMerchandiseCategoryId` INTEGER, `shoppingFreeText_freeTextAisleId` INTEGER, `shoppingFreeText_freeTextPrice` REAL, `shoppingFreeText_freeTextAisle` TEXT, `shoppingFreeText_freeTextMerchandiseCategoryName` TEXT, `is_delete` INTEGER, `is_offline` INTEGER, `is_completed` INTEGER, `completed_by_customer` INTEGER, `isCheckedBy` INTEGER, `classType` INTEGER, `freeTextGroupId` TEXT, `storePromotionGroupId` INTEGER, PRIMARY KEY(`shoppingListItemId`))");
        // The flyer table is keyed by weeklyAdFlyerId only, so two flyers sharing that id cannot
        // both be stored even if their storePromotionGroupId differs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `flyer` (`storePromotionGroupId` INTEGER NOT NULL, `hasStorePromotions` INTEGER NOT NULL, `description` TEXT, `rules` TEXT, `startDate` TEXT, `endDate` TEXT, `pageList` TEXT, `adFlyerPageNumber` INTEGER NOT NULL, `adFlyerPosition` INTEGER NOT NULL, `adFlyerTypeName` TEXT, `adFlyerTypeId` INTEGER NOT NULL, `weeklyAdFlyerId` INTEGER NOT NULL, `weeklyAdFlyerCode` TEXT, `name` TEXT, `mediaPath` TEXT, `adFlyerShareableLink` TEXT, PRIMARY KEY(`weeklyAdFlyerId`))");
        // flyer_products uses a three-column key, so the same productCode may appear once per
        // flyer and promotion group; because productCode is nullable TEXT, SQLite accepts rows
        // with a null productCode, and such rows do not clash on the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `flyer_products` (`couponCount` INTEGER NOT NULL, `price` TEXT, `detailsImagePath` TEXT, `detailsTextPath` TEXT, `priceId` INTEGER NOT NULL, `storeProductId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `productCode` TEXT, `merchandisesubcategorycode` TEXT, `name` TEXT, `aisle` TEXT, `aisleId` INTEGER NOT NULL, `aisleName` TEXT, `title` TEXT, `name2Label` TEXT, `priceLabel` TEXT, `minQuantity` INTEGER NOT NULL, `minQuantityPrice` TEXT, `quantity` INTEGER NOT NULL, `priceInfoQuantity` INTEGER NOT NULL, `quantityPrice` TEXT, `defaultQuantity` INTEGER NOT NULL, `measureUnit` TEXT, `categorySortKey` TEXT, `aisleSortKey` TEXT, `mediaPath` TEXT, `image` TEXT, `detailMediaPath` TEXT, `detailTextMediaPath` TEXT, `merchandiseCategoryCode` TEXT, `merchandiseCategoryId` INTEGER NOT NULL, `merchandiseCategoryName` TEXT, `oldPriceLabel` TEXT, `descriptions` TEXT, `fixtureId` INTEGER NOT NULL, `watchListItemId` INTEGER NOT NULL, `expirationTimestamp` TEXT, `expirationStoreTimestamp` TEXT, `startTimestamp` TEXT, `modifiedTimestamp` TEXT, `shoppingListItemId` INTEGER NOT NULL, `listId` INTEGER NOT NULL, `customerId` INTEGER NOT NULL, `checkedByCustomerId` INTEGER, `mapPath` TEXT, `minQuantitySavings` REAL NOT NULL, `quantitySavings` REAL NOT NULL, `loyaltyReward` TEXT, `storePromotionId` INTEGER NOT NULL, `storePromotionRules` TEXT, `rank` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `productDetailShareableLink` TEXT, `score` REAL NOT NULL, `sourceId` INTEGER NOT NULL, `tags` TEXT, `targetShoppingListItemId` INTEGER NOT NULL, `productUpc` TEXT, `storePromotionGroupId` INTEGER NOT NULL, `weeklyAdFlyerId` INTEGER NOT NULL, `hasStorePromotions` INTEGER NOT NULL, `description` TEXT, `adFlyerPageNumber` INTEGER NOT NULL, `adFlyerPosition` INTEGER NOT NULL, `rules` TEXT, `shoppingFlyer_storePromotionGroupId` INTEGER, `shoppingFlyer_hasStorePromotions` INTEGER, `shoppingFlyer_description` TEXT, `shoppingFlyer_rules` TEXT, `shoppingFlyer_startDate` TEXT, `shoppingFlyer_endDate` TEXT, `shoppingFlyer_pageList` TEXT, `shoppingFlyer_adFlyerPageNumber` INTEGER, `shoppingFlyer_adFlyerPosition` INTEGER, `shoppingFlyer_adFlyerTypeName` TEXT, `shoppingFlyer_adFlyerTypeId` INTEGER, `shoppingFlyer_weeklyAdFlyerId` INTEGER, `shoppingFlyer_weeklyAdFlyerCode` TEXT, `shoppingFlyer_name` TEXT, `shoppingFlyer_mediaPath` TEXT, `shoppingFlyer_adFlyerShareableLink` TEXT, `shoppingCoupon_couponId` INTEGER, `shoppingCoupon_title` TEXT, `shoppingCoupon_expirationTimestamp` TEXT, `shoppingCoupon_expirationStoreTimestamp` TEXT, `shoppingCoupon_isRedeemed` INTEGER, `shoppingCoupon_isActivated` INTEGER, `shoppingCoupon_categorySortKey` TEXT, `shoppingCoupon_text2ClipCode` INTEGER, `shoppingCoupon_arrayOfProductCodes` TEXT, `shoppingCoupon_rank` INTEGER, `shoppingCoupon_validLoyalty` INTEGER, `shoppingCoupon_mediaPath` TEXT, `shoppingCoupon_merchandiseCategoryCode` TEXT, `shoppingCoupon_merchandiseCategoryId` INTEGER, `shoppingCoupon_detailMediaPath` TEXT, `shoppingCoupon_name` TEXT, `shoppingCoupon_merchandiseCategoryName` TEXT, `shoppingCoupon_description` TEXT, `shoppingCoupon_rules` TEXT, `shoppingCoupon_activatedTimestamp` TEXT, `shoppingCoupon_redemptionStoreTimestamp` TEXT, `shoppingCoupon_hasProductCodes` INTEGER, `shoppingCoupon_couponClippable` INTEGER, `shoppingCoupon_campaignImpressionId` INTEGER, `shoppingCoupon_tags` TEXT, `shoppingCoupon_timestamp` TEXT, `shoppingCoupon_shoppingListItemId` INTEGER, `shoppingCoupon_isClippable` INTEGER, `shoppingCoupon_pointRequirement` TEXT, PRIMARY KEY(`weeklyAdFlyerId`, `storePromotionGroupId`, `productCode`))");
        // store_promotion has no PRIMARY KEY clause, so rows are told apart only by SQLite's rowid
        // and inserting the same promotion twice stores two rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `store_promotion` (`couponCount` INTEGER NOT NULL, `price` TEXT, `detailsImagePath` TEXT, `detailsTextPath` TEXT, `priceId` INTEGER NOT NULL, `storeProductId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `productCode` TEXT, `merchandisesubcategorycode` TEXT, `name` TEXT, `aisle` TEXT, `aisleId` INTEGER NOT NULL, `aisleName` TEXT, `title` TEXT, `name2Label` TEXT, `priceLabel` TEXT, `minQuantity` INTEGER NOT NULL, `minQuantityPrice` TEXT, `quantity` INTEGER NOT NULL, `priceInfoQuantity` INTEGER NOT NULL, `quantityPrice` TEXT, `defaultQuantity` INTEGER NOT NULL, `measureUnit` TEXT, `categorySortKey` TEXT, `aisleSortKey` TEXT, `mediaPath` TEXT, `image` TEXT, `detailMediaPath` TEXT, `detailTextMediaPath` TEXT, `merchandiseCategoryCode` TEXT, `merchandiseCategoryId` INTEGER NOT NULL, `merchandiseCategoryName` TEXT, `oldPriceLabel` TEXT, `descriptions` TEXT, `fixtureId` INTEGER NOT NULL, `watchListItemId` INTEGER NOT NULL, `expirationTimestamp` TEXT, `expirationStoreTimestamp` TEXT, `startTimestamp` TEXT, `modifiedTimestamp` TEXT, `shoppingListItemId` INTEGER NOT NULL, `listId` INTEGER NOT NULL, `customerId` INTEGER NOT NULL, `checkedByCustomerId` INTEGER, `mapPath` TEXT, `minQuantitySavings` REAL NOT NULL, `quantitySavings` REAL NOT NULL, `loyaltyReward` TEXT, `storePromotionId` INTEGER NOT NULL, `storePromotionRules` TEXT, `rank` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `productDetailShareableLink` TEXT, `score` REAL NOT NULL, `sourceId` INTEGER NOT NULL, `tags` TEXT, `targetShoppingListItemId` INTEGER NOT NULL, `productUpc` TEXT, `shoppingFlyer_storePromotionGroupId` INTEGER, `shoppingFlyer_hasStorePromotions` INTEGER, `shoppingFlyer_description` TEXT, `shoppingFlyer_rules` TEXT, `shoppingFlyer_startDate` TEXT, `shoppingFlyer_endDate` TEXT, `shoppingFlyer_pageList` TEXT, `shoppingFlyer_adFlyerPageNumber` INTEGER, `shoppingFlyer_adFlyerPosition` INTEGER, `shoppingFlyer_adFlyerTypeName` TEXT, `shoppingFlyer_adFlyerTypeId` INTEGER, `shoppingFlyer_weeklyAdFlyerId` INTEGER, `shoppingFlyer_weeklyAdFlyerCode` TEXT, `shoppingFlyer_name` TEXT, `shoppingFlyer_mediaPath` TEXT, `shoppingFlyer_adFlyerShareableLink` TEXT, `shoppingCoupon_couponId` INTEGER, `shoppingCoupon_title` TEXT, `shoppingCoupon_expirationTimestamp` TEXT, `shoppingCoupon_expirationStoreTimestamp` TEXT, `shoppingCoupon_isRedeemed` INTEGER, `shoppingCoupon_isActivated` INTEGER, `shoppingCoupon_categorySortKey` TEXT, `shoppingCoupon_text2ClipCode` INTEGER, `shoppingCoupon_arrayOfProductCodes` TEXT, `shoppingCoupon_rank` INTEGER, `shoppingCoupon_validLoyalty` INTEGER, `shoppingCoupon_mediaPath` TEXT, `shoppingCoupon_merchandiseCategoryCode` TEXT, `shoppingCoupon_merchandiseCategoryId` INTEGER, `shoppingCoupon_detailMediaPath` TEXT, `shoppingCoupon_name` TEXT, `shoppingCoupon_merchandiseCategoryName` TEXT, `shoppingCoupon_description` TEXT, `shoppingCoupon_rules` TEXT, `shoppingCoupon_activatedTimestamp` TEXT, `shoppingCoupon_redemptionStoreTimestamp` TEXT, `shoppingCoupon_hasProductCodes` INTEGER, `shoppingCoupon_couponClippable` INTEGER, `shoppingCoupon_campaignImpressionId` INTEGER, `shoppingCoupon_tags` TEXT, `shoppingCoupon_timestamp` TEXT, `shoppingCoupon_shoppingListItemId` INTEGER, `shoppingCoupon_isClippable` INTEGER, `shoppingCoupon_pointRequirement` TEXT)");
        // fuel_product also has no declared key, so repeated inserts add rows rather than
        // replacing them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fuel_product` (`couponCount` INTEGER NOT NULL, `price` TEXT, `detailsImagePath` TEXT, `detailsTextPath` TEXT, `priceId` INTEGER NOT NULL, `storeProductId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `productCode` TEXT, `merchandisesubcategorycode` TEXT, `name` TEXT, `aisle` TEXT, `aisleId` INTEGER NOT NULL, `title` TEXT, `name2Label` TEXT, `priceLabel` TEXT, `minQuantity` INTEGER NOT NULL, `minQuantityPrice` TEXT, `quantity` INTEGER NOT NULL, `priceInfoQuantity` INTEGER NOT NULL, `quantityPrice` TEXT, `defaultQuantity` INTEGER NOT NULL, `measureUnit` TEXT, `categorySortKey` TEXT, `aisleSortKey` TEXT, `mediaPath` TEXT, `detailMediaPath` TEXT, `detailTextMediaPath` TEXT, `merchandiseCategoryCode` TEXT, `merchandiseCategoryId` INTEGER NOT NULL, `merchandiseCategoryName` TEXT, `oldPriceLabel` TEXT, `watchListItemId` INTEGER NOT NULL, `expirationTimestamp` TEXT, `expirationStoreTimestamp` TEXT, `shoppingListItemId` INTEGER NOT NULL, `customerId` INTEGER NOT NULL, `checkedByCustomerId` INTEGER, `mapPath` TEXT, `minQuantitySavings` REAL NOT NULL, `quantitySavings` REAL NOT NULL, `loyaltyReward` TEXT, `storePromotionId` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `productDetailShareableLink` TEXT, `score` REAL NOT NULL, `tags` TEXT, `targetShoppingListItemId` INTEGER NOT NULL, `shoppingFlyer_storePromotionGroupId` INTEGER, `shoppingFlyer_hasStorePromotions` INTEGER, `shoppingFlyer_description` TEXT, `shoppingFlyer_rules` TEXT, `shoppingFlyer_startDate` TEXT, `shoppingFlyer_endDate` TEXT, `shoppingFlyer_pageList` TEXT, `shoppingFlyer_adFlyerPageNumber` INTEGER, `shoppingFlyer_adFlyerPosition` INTEGER, `shoppingFlyer_adFlyerTypeName` TEXT, `shoppingFlyer_adFlyerTypeId` INTEGER, `shoppingFlyer_weeklyAdFlyerId` INTEGER, `shoppingFlyer_weeklyAdFlyerCode` TEXT, `shoppingFlyer_name` TEXT, `shoppingFlyer_mediaPath` TEXT, `shoppingFlyer_adFlyerShareableLink` TEXT)");
        // category_list is keyed by merchandiseCategoryId, one row per category id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_list` (`merchandiseCategoryId` INTEGER NOT NULL, `merchandiseCategoryCode` TEXT, `merchandiseCategoryName` TEXT, `categorySortKey` TEXT, `validUserPreference` INTEGER NOT NULL, `iconSelectedURL` TEXT, `iconUnSelectedURL` TEXT, PRIMARY KEY(`merchandiseCategoryId`))");
        // aisle_list is keyed by aisleId, one row per aisle id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `aisle_list` (`aisleId` INTEGER NOT NULL, `aisleCode` TEXT, `aisle` TEXT, `aisleSortKey` TEXT, PRIMARY KEY(`aisleId`))");
        // favorite_list has no declared key, so duplicates are possible unless the DAO clears the
        // table first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_list` (`couponCount` INTEGER NOT NULL, `price` TEXT, `detailsImagePath` TEXT, `detailsTextPath` TEXT, `priceId` INTEGER NOT NULL, `storeProductId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `productCode` TEXT, `merchandisesubcategorycode` TEXT, `name` TEXT, `aisle` TEXT, `aisleId` INTEGER NOT NULL, `title` TEXT, `priceLabel` TEXT, `minQuantity` INTEGER NOT NULL, `minQuantityPrice` TEXT, `quantity` INTEGER NOT NULL, `priceInfoQuantity` INTEGER NOT NULL, `quantityPrice` TEXT, `defaultQuantity` INTEGER NOT NULL, `categorySortKey` TEXT, `aisleSortKey` TEXT, `mediaPath` TEXT, `detailMediaPath` TEXT, `detailTextMediaPath` TEXT, `merchandiseCategoryCode` TEXT, `merchandiseCategoryId` INTEGER NOT NULL, `merchandiseCategoryName` TEXT, `oldPriceLabel` TEXT, `watchListItemId` INTEGER NOT NULL, `expirationTimestamp` TEXT, `expirationStoreTimestamp` TEXT, `shoppingListItemId` INTEGER NOT NULL, `customerId` INTEGER NOT NULL, `checkedByCustomerId` INTEGER, `mapPath` TEXT, `minQuantitySavings` REAL NOT NULL, `quantitySavings` REAL NOT NULL, `loyaltyReward` TEXT, `storePromotionId` INTEGER NOT NULL, `score` REAL NOT NULL, `targetShoppingListItemId` INTEGER NOT NULL, `shoppingFlyer_storePromotionGroupId` INTEGER, `shoppingFlyer_hasStorePromotions` INTEGER, `shoppingFlyer_description` TEXT, `shoppingFlyer_rules` TEXT, `shoppingFlyer_startDate` TEXT, `shoppingFlyer_endDate` TEXT, `shoppingFlyer_pageList` TEXT, `shoppingFlyer_adFlyerPageNumber` INTEGER, `shoppingFlyer_adFlyerPosition` INTEGER, `shoppingFlyer_adFlyerTypeName` TEXT, `shoppingFlyer_adFlyerTypeId` INTEGER, `shoppingFlyer_weeklyAdFlyerId` INTEGER, `shoppingFlyer_weeklyAdFlyerCode` TEXT, `shoppingFlyer_name` TEXT, `shoppingFlyer_mediaPath` TEXT, `shoppingFlyer_adFlyerShareableLink` TEXT)");
        // generic_product has no declared key either; it carries only the flattened flyer columns
        // and no coupon columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `generic_product` (`categoryId` INTEGER NOT NULL, `categoryCode` TEXT, `categoryName` TEXT, `recentTransactionScore` INTEGER NOT NULL, `detailsImagePath` TEXT, `detailsTextPath` TEXT, `productId` INTEGER NOT NULL, `productCode` TEXT, `name` TEXT, `measureUnit` TEXT, `categorySortKey` TEXT, `aisleSortKey` TEXT, `mediaPath` TEXT, `detailMediaPath` TEXT, `detailTextMediaPath` TEXT, `score` REAL NOT NULL, `targetShoppingListItemId` INTEGER NOT NULL, `shoppingFlyer_storePromotionGroupId` INTEGER, `shoppingFlyer_hasStorePromotions` INTEGER, `shoppingFlyer_description` TEXT, `shoppingFlyer_rules` TEXT, `shoppingFlyer_startDate` TEXT, `shoppingFlyer_endDate` TEXT, `shoppingFlyer_pageList` TEXT, `shoppingFlyer_adFlyerPageNumber` INTEGER, `shoppingFlyer_adFlyerPosition` INTEGER, `shoppingFlyer_adFlyerTypeName` TEXT, `shoppingFlyer_adFlyerTypeId` INTEGER, `shoppingFlyer_weeklyAdFlyerId` INTEGER, `shoppingFlyer_weeklyAdFlyerCode` TEXT, `shoppingFlyer_name` TEXT, `shoppingFlyer_mediaPath` TEXT, `shoppingFlyer_adFlyerShareableLink` TEXT)");
        // This creates Room's bookkeeping table if it is absent; the statement is safe to repeat.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // The fixed id makes this statement replace the single bookkeeping row instead of adding
        // one. On later opens RoomOpenHelper compares the stored hash with the one passed to it,
        // and a mismatch stops the open with an error.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '016cbed55ef27eefd649101eec853186')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // No table references another, so the drop order does not matter; RoomOpenHelper calls
        // this during destructive migration and then calls createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `coupon_list`");
        db.execSQL("DROP TABLE IF EXISTS `shopping_list`");
        db.execSQL("DROP TABLE IF EXISTS `flyer`");
        db.execSQL("DROP TABLE IF EXISTS `flyer_products`");
        db.execSQL("DROP TABLE IF EXISTS `store_promotion`");
        db.execSQL("DROP TABLE IF EXISTS `fuel_product`");
        db.execSQL("DROP TABLE IF EXISTS `category_list`");
        db.execSQL("DROP TABLE IF EXISTS `aisle_list`");
        db.execSQL("DROP TABLE IF EXISTS `favorite_list`");
        db.execSQL("DROP TABLE IF EXISTS `generic_product`");
        // Reading mCallbacks once into a local keeps the loop on one list; it is null when the
        // builder registered no callbacks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks hear of the destructive migration after the tables are dropped and before
            // they are created again.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // This runs only for a brand-new database file, after createAllTables, and not after an
      // upgrade or a destructive migration.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The connection is stored before tracker setup and callbacks, so a callback that queries
        // through this database finds it already open.
        mDatabase = db;
        // This prepares change tracking on the connection, so later writes to the tables named in
        // createInvalidationTracker notify observing queries.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Before any migration runs, Room's full-text sync triggers are removed so that migration
      // statements do not fire them.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after migrations, so this is left empty.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      /**
       * Every table is created by createAllTables above, from the same statements the identity
       * hash is taken from, so a database with that hash holds exactly these tables.
       */
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // RoomOpenHelper only calls this after the version or hash check requires it, and a false
        // result would make it throw.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "016cbed55ef27eefd649101eec853186", "016cbed55ef27eefd649101eec853186");
    // A null config.name opens an in-memory database, which disappears when the database is
    // closed; otherwise the name is the database file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder and is the framework SQLite helper unless another was
    // supplied.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no full-text shadow tables or views exist, so the tracker
    // watches only the tables listed by name below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables in createAllTables; a table missing here would never wake
    // observers after writes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "coupon_list", "shopping_list", "flyer", "flyer_products", "store_promotion", "fuel_product", "category_list", "aisle_list", "favorite_list", "generic_product");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All ten deletes commit together, and an exception partway through rolls every one back.
    try {
      // Going through the database's own beginTransaction keeps the invalidation tracker informed,
      // so observers refresh once the deletes commit.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `coupon_list`");
      _db.execSQL("DELETE FROM `shopping_list`");
      _db.execSQL("DELETE FROM `flyer`");
      _db.execSQL("DELETE FROM `flyer_products`");
      _db.execSQL("DELETE FROM `store_promotion`");
      _db.execSQL("DELETE FROM `fuel_product`");
      _db.execSQL("DELETE FROM `category_list`");
      _db.execSQL("DELETE FROM `aisle_list`");
      _db.execSQL("DELETE FROM `favorite_list`");
      _db.execSQL("DELETE FROM `generic_product`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint sits in finally, so it runs even when a delete throws. It writes the log
      // pages back into the main file so the VACUUM below can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if the caller was already in an outer transaction,
      // endTransaction closed only this level and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The map links each DAO class to the converter classes its implementation needs, so Room can
    // check at build time that every converter added to the builder is used and that none is
    // missing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CouponDAO.class, CouponDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShoppingDAO.class, ShoppingDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlyerDAO.class, FlyerDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlyerProductsDAO.class, FlyerProductsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(StorePromotionDAO.class, StorePromotionDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(FuelProductsDAO.class, FuelProductsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDAO.class, CategoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(AisleDAO.class, AisleDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavouriteDAO.class, FavouriteDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(GenericProductsDAO.class, GenericProductsDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because there are no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so a version change is handled only by migrations added to the
    // builder or by destructive fallback.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public CouponDAO couponDAO() {
    // Once the DAO exists, this fast path returns it without taking the lock.
    if (_couponDAO != null) {
      return _couponDAO;
    } else {
      // The lock is this database object, which every DAO getter shares, so two first calls to
      // different getters briefly wait on each other.
      synchronized(this) {
        // This second check under the lock means that when two threads race past the first check,
        // only one of them creates the instance and the other returns it.
        if(_couponDAO == null) {
          // The implementation receives this database, so its queries use this open helper, its
          // transactions and its invalidation tracker.
          _couponDAO = new CouponDAO_Impl(this);
        }
        return _couponDAO;
      }
    }
  }

  @Override
  public ShoppingDAO shoppingDAO() {
    // Same double-checked pattern as couponDAO; after the first call, every caller shares this one
    // ShoppingDAO.
    if (_shoppingDAO != null) {
      return _shoppingDAO;
    } else {
      synchronized(this) {
        if(_shoppingDAO == null) {
          _shoppingDAO = new ShoppingDAO_Impl(this);
        }
        return _shoppingDAO;
      }
    }
  }

  @Override
  public FlyerDAO flyerDAO() {
    // The flyer DAO is built lazily under the same lock and cached for the life of the database.
    if (_flyerDAO != null) {
      return _flyerDAO;
    } else {
      synchronized(this) {
        if(_flyerDAO == null) {
          _flyerDAO = new FlyerDAO_Impl(this);
        }
        return _flyerDAO;
      }
    }
  }

  @Override
  public FlyerProductsDAO flyerProductsDAO() {
    // Same lazy, locked creation for the flyer-products DAO.
    if (_flyerProductsDAO != null) {
      return _flyerProductsDAO;
    } else {
      synchronized(this) {
        if(_flyerProductsDAO == null) {
          _flyerProductsDAO = new FlyerProductsDAO_Impl(this);
        }
        return _flyerProductsDAO;
      }
    }
  }

  @Override
  public StorePromotionDAO storePromotionDAO() {
    // Same pattern; the store promotion DAO works on a table with no key, but its caching is no
    // different.
    if (_storePromotionDAO != null) {
      return _storePromotionDAO;
    } else {
      synchronized(this) {
        if(_storePromotionDAO == null) {
          _storePromotionDAO = new StorePromotionDAO_Impl(this);
        }
        return _storePromotionDAO;
      }
    }
  }

  @Override
  public FuelProductsDAO fuelProductDAO() {
    // The getter is named fuelProductDAO and caches a FuelProductsDAO_Impl in _fuelProductDAO;
    // renaming either side must keep the two in step.
    if (_fuelProductDAO != null) {
      return _fuelProductDAO;
    } else {
      synchronized(this) {
        if(_fuelProductDAO == null) {
          _fuelProductDAO = new FuelProductsDAO_Impl(this);
        }
        return _fuelProductDAO;
      }
    }
  }

  @Override
  public CategoryDAO categoryDAO() {
    // The category DAO is created on first call and reused afterwards.
    if (_categoryDAO != null) {
      return _categoryDAO;
    } else {
      synchronized(this) {
        if(_categoryDAO == null) {
          _categoryDAO = new CategoryDAO_Impl(this);
        }
        return _categoryDAO;
      }
    }
  }

  @Override
  public AisleDAO aisleDAO() {
    // The aisle DAO is created on first call and reused afterwards.
    if (_aisleDAO != null) {
      return _aisleDAO;
    } else {
      synchronized(this) {
        if(_aisleDAO == null) {
          _aisleDAO = new AisleDAO_Impl(this);
        }
        return _aisleDAO;
      }
    }
  }

  @Override
  public FavouriteDAO favouriteDAO() {
    // The favourites DAO is cached in the same way; it is the only place that builds
    // FavouriteDAO_Impl.
    if (_favouriteDAO != null) {
      return _favouriteDAO;
    } else {
      synchronized(this) {
        if(_favouriteDAO == null) {
          _favouriteDAO = new FavouriteDAO_Impl(this);
        }
        return _favouriteDAO;
      }
    }
  }

  @Override
  public GenericProductsDAO genericProductDAO() {
    // The getter genericProductDAO caches a GenericProductsDAO_Impl in _genericProductDAO, built
    // on first use like the others.
    if (_genericProductDAO != null) {
      return _genericProductDAO;
    } else {
      synchronized(this) {
        if(_genericProductDAO == null) {
          _genericProductDAO = new GenericProductsDAO_Impl(this);
        }
        return _genericProductDAO;
      }
    }
  }
}
