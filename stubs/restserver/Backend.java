/*
 * Holds the whole state of the REST server in memory and answers its endpoints. The constructor
 * loads the seed JSON into maps of stores, products, promotions, coupons, flyers, recipes, loyalty
 * cards and receipts, then registers each path with its method and handler; route finds a handler
 * by path and the caller invokes it with a Req. Most handlers first resolve the customer with auth
 * from the customerid and customerkey headers, read parameters from the Req, report failures by
 * throwing ApiError with a RestServer code, and often set r.message on success. Accounts, shopping
 * lists and shares come only from calls, and all handlers read and change the same maps and the
 * one id counter. View methods such as productView, couponView and storeView build the customer-
 * and store-specific form of a seed object on a copy.
 */
package restserver;

/*
 * In-memory state and the endpoint handlers of the replacement REST server (see RestServer): accounts,
 * stores, shopping lists, coupons, products, flyers, recipes, favourites, loyalty, wallet, messages,
 * app resources, feedback, dashboard and beacon calls. Seed data comes from seed.json; all else from calls.
 */

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import restserver.RestServer.ApiError;
import restserver.RestServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Backend {

    /**
     * A route's endpoint: turns one parsed request into the JSON object that is sent back, or
     * throws ApiError carrying one of RestServer's error codes and a message.
     */
    interface Handler {
        JsonObject handle(Req r) throws ApiError;
    }

    /**
     * Pairs a handler with the HTTP method it was registered under; route looks routes up by path
     * alone and does not compare the method.
     */
    static final class Route {
        final String method;
        final Handler handler;

        Route(String method, Handler handler) {
            this.method = method;
            this.handler = handler;
        }
    }

    /** A customer account with everything the server keeps for it. */
    static final class Account {
        /**
         * The customer record as stored (customerid, customerkey, email, profile, home and browse
         * store fields, active list id); customerView sends a copy with the loyalty card fields
         * filled in.
         */
        JsonObject c;
        /**
         * Set by registerCustomer or updateCustomer and compared by login with equals; a guest has
         * none until updateCustomer gives it one.
         */
        String password;
        /**
         * byEmail skips guest accounts, so a guest cannot log in, be found by email or become a
         * sharee until updateCustomer sets a password and clears this flag.
         */
        boolean guest;
        /**
         * Clipped coupon id to the clip time stamp; insertion order is the order clippedCoupons
         * lists them in.
         */
        final Map<Long, String> clipped = new LinkedHashMap<>();
        /**
         * Favourites by watch-list item id; each value holds either productCode or recipeId, and
         * productView and recipeView search the values for a match.
         */
        final Map<Long, JsonObject> watch = new LinkedHashMap<>();
        /**
         * Mailbox with the newest entries at index 0; newAccount copies the seed messages in here.
         */
        final List<JsonObject> messages = new ArrayList<>();
        /**
         * Wallet transactions, newest first: conversions add positive amounts, redemptions
         * negative ones, and walletBalance sums them all.
         */
        final List<JsonObject> wallet = new ArrayList<>();
        /**
         * Segment ids saved by the last enrollClubs call, which replaces the whole set.
         */
        final Set<Integer> enrolledClubs = new LinkedHashSet<>();
        /**
         * Chosen reward club values keyed "rewardclubid/key", each a VendLegCode found in the
         * seed's rewardClubValues.
         */
        final Map<String, String> clubValues = new HashMap<>();
        /**
         * A copy of each item newItem builds, newest first, stamped addedTimestamp; listHistory
         * draws its products from it.
         */
        final List<JsonObject> history = new ArrayList<>();
        /**
         * Product lines removed by deleteChecked, newest first, stamped purchasedTimestamp;
         * recentPurchases lists these before receipt items.
         */
        final List<JsonObject> purchases = new ArrayList<>();
        /**
         * Times each product code was put on a list by newItem; it orders topProductsByText and
         * the top product feed, adds categories in myAdFlyers and gates promptForReview.
         */
        final Map<String, Integer> addCounts = new HashMap<>();
        final List<JsonObject> feedback = new ArrayList<>();
        /**
         * Null until putreviewflag stores a value; any stored value, 0 included, stops
         * promptForReview from offering a prompt.
         */
        Integer reviewFlag;
        /**
         * Set at account creation and replaced by puttoken, and by login and appVersion when they
         * send a non-empty token.
         */
        String deviceToken;
        /**
         * Replaced on each login and appVersion call, blank when the call sends none.
         */
        String advertisingId;
        boolean bleCapable;
        /**
         * When and at which store a beacon last matched; appVersion reports in-store mode while
         * the hit is under 30 minutes old and its store is the current browse store.
         */
        long lastBeaconHit;
        long lastBeaconStore;

        /**
         * Read from c on every call; c must hold a numeric customerid.
         */
        long id() {
            return c.get("customerid").getAsLong();
        }

        /**
         * Empty, not null, when loyaltyno is absent or JSON null, because str maps both to an
         * empty string.
         */
        String loyaltyNo() {
            return str(c, "loyaltyno");
        }
    }

    /** A shopping list; items are ProductModel-shaped objects with the list fields set. */
    static final class ShopList {
        long id;
        /**
         * Owner's customer id; only the owner passes ownList (rename, delete, share), while
         * sharees reach the list through canUse.
         */
        long ownerId;
        String name;
        String description;
        /**
         * Time of the last change in TS format, set by touched and shown by saveListView.
         */
        String modified;
        /**
         * Stamp from version(), renewed by touched after each change and returned as
         * shoppingListVersion.
         */
        String version;
        /**
         * Lines are JSON objects keyed by shoppingListItemId: a coupon line holds "coupon", a
         * free-text line "freeTextItem", a flyer line "weeklyAdFlyer", a plain product line none
         * of these.
         */
        final List<JsonObject> items = new ArrayList<>();
    }

    /**
     * Pattern of the stored time stamps (ts, now, parseTs), read and written with the US locale in
     * the JVM's default time zone.
     */
    private static final String TS = "MM/dd/yyyy HH:mm:ss";
    /**
     * One day in milliseconds, 86,400,000, used to turn day offsets into times.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * Path to route; on replaces an earlier route for the same path, so a path serves one method.
     */
    private final Map<String, Route> routes = new HashMap<>();
    private final JsonObject seed;
    /**
     * Seed stores by storeid in seed order; newAccount takes the first one as a new customer's
     * home and browse store.
     */
    private final Map<Long, JsonObject> stores = new LinkedHashMap<>();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    /**
     * Seed order matters: activePromotion returns the first current match, so an earlier promotion
     * shadows a later one for the same product and store.
     */
    private final List<JsonObject> promotions = new ArrayList<>();
    private final Map<Long, JsonObject> coupons = new LinkedHashMap<>();
    private final Map<Long, JsonObject> flyers = new LinkedHashMap<>();
    private final Map<Long, JsonObject> recipes = new LinkedHashMap<>();
    /**
     * Copies of the seed cards by cardNumber; clipCoupon and convertBalances spend points by
     * changing these objects.
     */
    private final Map<String, JsonObject> cards = new LinkedHashMap<>();
    /**
     * Seed receipts, matched to a customer where ClubCardId equals the account's loyalty number;
     * popular times, coupon redemptions, clubs, activity and recent purchases are derived from
     * them.
     */
    private final List<JsonObject> transactions = new ArrayList<>();
    /**
     * Accounts by customer id; only calls create them, the seed holds none.
     */
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    /**
     * Every list by id, whoever owns it; access goes through canUse.
     */
    private final Map<Long, ShopList> lists = new LinkedHashMap<>();
    /**
     * Share records by shoppingListSharedId; shareeCustomerId is JSON null while the invited email
     * has no full account.
     */
    private final Map<Long, JsonObject> shares = new LinkedHashMap<>();
    /**
     * Made once at start and given for all seven kinds by storeDataVersion, so that answer stays
     * the same for the life of this object.
     */
    private final String dataVersion;
    /**
     * Base time for the seed's startInDays and endInDays offsets (see dated).
     */
    private final long started = System.currentTimeMillis();
    /**
     * One counter for all created ids (accounts, lists, items, messages, shares, favourites,
     * wallet entries); id() pre-increments, so the first is 5001.
     */
    private long nextId = 5000;
    /**
     * Last time used by version(), kept so its stamps keep rising.
     */
    private long lastVersionMillis;

    /**
     * Builds the lookup maps from the seed; a missing or non-array seed key gives an empty
     * collection through arr. Promotions, coupons and flyers are copied with their day offsets
     * turned into time stamps, and the store expiry of promotions and coupons is set equal to
     * their expiry. Routes are registered last.
     */
    Backend(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : arr(seed, "stores")) stores.put(e.getAsJsonObject().get("storeid").getAsLong(), e.getAsJsonObject());
        // Keyed by productCode as text; product() falls back to a numeric comparison when a lookup
        // by this key fails.
        for (JsonElement e : arr(seed, "products")) products.put(str(e.getAsJsonObject(), "productCode"), e.getAsJsonObject());
        for (JsonElement e : arr(seed, "promotions")) {
            JsonObject p = dated(e.getAsJsonObject(), "startTimestamp", "expirationTimestamp");
            // Read after dated, so it copies the computed expiry; with no endInDays and no
            // expirationTimestamp it is empty.
            p.addProperty("expirationStoreTimestamp", str(p, "expirationTimestamp"));
            promotions.add(p);
        }
        for (JsonElement e : arr(seed, "coupons")) {
            // No start key, so a coupon's startInDays is left in its copy and current checks only
            // the expiry.
            JsonObject c = dated(e.getAsJsonObject(), null, "expirationtimestamp");
            c.addProperty("expirationstoretimestamp", str(c, "expirationtimestamp"));
            coupons.put(c.get("couponid").getAsLong(), c);
        }
        for (JsonElement e : arr(seed, "flyers")) {
            JsonObject f = dated(e.getAsJsonObject(), "startDate", "endDate");
            flyers.put(f.get("weeklyAdFlyerId").getAsLong(), f);
        }
        for (JsonElement e : arr(seed, "recipes")) recipes.put(e.getAsJsonObject().get("recipeId").getAsLong(), e.getAsJsonObject());
        for (JsonElement e : arr(seed, "loyaltyCards")) {
            // A deep copy, because points are spent on these objects at run time.
            JsonObject card = e.getAsJsonObject().deepCopy();
            cards.put(str(card, "cardNumber"), card);
        }
        for (JsonElement e : arr(seed, "transactions")) transactions.add(e.getAsJsonObject());
        // Taken from version(), so it also advances lastVersionMillis before any list stamps are
        // made.
        dataVersion = version();
        registerRoutes();
    }

    /**
     * Exact, case-sensitive lookup by path; null when no route has that path.
     */
    Route route(String path) {
        return routes.get(path);
    }

    // ---------------------------------------------------------------- routes

    private void on(String method, String path, Handler h) {
        routes.put(path, new Route(method, h));
    }

    /**
     * Paths carry no leading slash. Each handler validates its own parameters; most start with
     * auth, and those that do not (registration, login, the email and password checks, the app
     * agreement and loyalty number validation) need no credentials.
     */
    private void registerRoutes() {
        // customers
        on("POST", "customers/registerguest", this::registerGuest);
        on("POST", "customers/registercustomer", this::registerCustomer);
        on("GET", "customers/login", this::login);
        on("GET", "customers/checkemailvalidity", this::checkEmail);
        on("GET", "customers/resetpassword", this::resetPassword);
        // Checks the credentials and answers empty; the customer key is not changed, so it keeps
        // passing auth.
        on("GET", "customers/logout", r -> {
            auth(r);
            return new JsonObject();
        });
        on("GET", "customers/getcustomerinfo", r -> obj("customer", customerView(auth(r))));
        on("PUT", "customers/updatecustomerinfo", this::updateCustomer);
        on("GET", "customers/getlistofstates", this::states);
        on("DELETE", "customers/deleteaccount", this::deleteAccount);
        // Answered under the key customer, holding a copy of the seed's feedback subjects.
        on("GET", "customers/getallfeedbacksubjects", r -> {
            auth(r);
            return obj("customer", arr(seed, "feedbackSubjects").deepCopy());
        });
        on("PUT", "customers/putfeedback", this::putFeedback);
        on("PUT", "customers/puttoken", r -> {
            // Replaces the stored device token with the required devicetoken value.
            auth(r).deviceToken = r.need("devicetoken");
            return new JsonObject();
        });
        // app resources
        on("GET", "appresource/getappversion", this::appVersion);
        on("GET", "appresource/getappagreement", r -> obj("appAgreement", seed.get("appAgreement").deepCopy()));
        on("GET", "appresource/getstoredataversion", this::storeDataVersion);
        on("GET", "appresource/getpromptforreview", this::promptForReview);
        on("PUT", "appresource/putreviewflag", r -> {
            // Stores the flag as an int; since promptForReview only tests for null, any value ends
            // review prompts.
            auth(r).reviewFlag = (int) r.needLong("reviewflagid");
            return new JsonObject();
        });
        // dashboard and its feeds
        on("GET", "dashboard/getdashboard", this::dashboard);
        on("GET", "dashboard/feeds/couponlist", this::couponFeed);
        on("GET", "dashboard/feeds/productlist", this::productFeed);
        on("GET", "dashboard/feeds/topproductlist", this::topProductFeed);
        on("GET", "stores/getstorepopulartime", this::popularTimes);
        // stores
        on("GET", "stores/getstorelistbyaddress", this::storesByAddress);
        on("GET", "stores/getstorelistbylatlong", this::storesByLatLong);
        on("GET", "stores/getstorebyid", r -> {
            Account a = auth(r);
            // No origin is passed to storeView, so distance is 0.0 here.
            return obj("store", storeView(store(r.needLong("browsestoreid")), a, null));
        });
        on("PUT", "stores/sethomestore", this::setHomeStore);
        on("PUT", "stores/setbrowsestore", this::setBrowseStore);
        on("GET", "stores/getcategorylist", this::categories);
        on("GET", "stores/getaislelist", this::aisles);
        on("GET", "stores/getstorefloormap", r -> {
            auth(r);
            JsonObject s = store(r.needLong("browsestoreid"));
            // JSON null for a store without storeFloorMap.
            return obj("storeFloorMap", s.has("storeFloorMap") ? s.get("storeFloorMap").deepCopy() : JsonNull.INSTANCE);
        });
        on("GET", "stores/getweeklyadflyersbytypev2", this::weeklyAdFlyers);
        on("GET", "stores/getexternaladflyer", this::externalAdFlyer);
        on("GET", "stores/getcarouselitemlist", this::carousel);
        // products
        on("GET", "products/getproductbycode", this::productByCode);
        on("GET", "products/gettopproductsbytext", this::topProductsByText);
        on("GET", "products/getproductsuggestions", this::productSuggestions);
        on("GET", "products/getallproductsbytext", this::productsByText);
        on("GET", "products/getsimilaritems", this::similarItems);
        on("GET", "products/getsimilarproducts", this::similarProducts);
        // false: only promotions without a positive loyaltyReward; true below: only those with
        // one.
        on("GET", "products/getstorepromotionsbyparams", r -> promotionProducts(r, false));
        on("GET", "products/getloyaltyrewardproducts", r -> promotionProducts(r, true));
        on("GET", "products/getmyadflyers", this::myAdFlyers);
        on("GET", "products/getweeklyadflyersproducts", this::flyerProducts);
        on("GET", "products/getproductlist", this::productsOfCoupon);
        // coupons
        on("GET", "coupons/getstorecouponsbyparams", this::storeCoupons);
        on("GET", "coupons/getclippedcoupons", this::clippedCoupons);
        on("PUT", "coupons/clipcoupon", this::clipCoupon);
        on("GET", "coupons/verifycoupon", this::verifyCoupon);
        // shopping lists
        on("GET", "shoppinglists/getallshoppinglistitems", r -> {
            Account a = auth(r);
            ShopList l = list(r, a, "shoppinglistid");
            return listAnswer(l, l.items);
        });
        // Same handler for both versions: v4 takes the free text from the request body, the older
        // call from the freetext parameter.
        on("POST", "shoppinglists/addshoppinglistitemv4", r -> addItem(r, r.bodyText()));
        on("POST", "shoppinglists/addshoppinglistitem", r -> addItem(r, r.opt("freetext")));
        on("PUT", "shoppinglists/updateshoppinglistitem", this::updateItem);
        on("DELETE", "shoppinglists/deleteshoppinglistitem", this::deleteItem);
        // true marks lines as checked by the caller, false clears the mark.
        on("PUT", "shoppinglists/putitemschecked", r -> setChecked(r, true));
        on("PUT", "shoppinglists/putunsetcheckeditems", r -> setChecked(r, false));
        on("DELETE", "shoppinglists/deleteallcheckeditemsv4", this::deleteChecked);
        on("PUT", "shoppinglists/syncshoppinglist", this::syncList);
        on("GET", "shoppinglists/getshoppinglistversion", r -> {
            Account a = auth(r);
            return obj("shoppingListVersion", list(r, a, "shoppinglistid").version);
        });
        on("GET", "shoppinglists/getallshoppinglists", this::allLists);
        on("POST", "shoppinglists/createnewshoppinglist", this::createList);
        on("PUT", "shoppinglists/renameshoppinglist", this::renameList);
        on("DELETE", "shoppinglists/deleteshoppinglist", this::deleteList);
        on("GET", "shoppinglists/getsavedshoppinglistitems", this::savedListItems);
        on("PUT", "shoppinglists/shareshoppinglist", this::shareList);
        on("GET", "shoppinglists/getallsharedlists", this::sharedLists);
        on("DELETE", "shoppinglists/deletesharedshoppinglist", this::deleteShare);
        on("GET", "shoppinglists/getrecenpurchases", this::recentPurchases);
        on("GET", "shoppinglists/getshoppinglistitemshistory", this::listHistory);
        // watch list (favourites)
        on("GET", "watchlist/getallitems", this::watchItems);
        on("PUT", "watchlist/putitem", this::watchPut);
        on("DELETE", "watchlist/deleteitem", this::watchDelete);
        // recipes
        on("GET", "recipes/gettagtypelist", r -> {
            auth(r);
            return obj("recipeTagTypeList", arr(seed, "recipeTagTypes").deepCopy());
        });
        on("GET", "recipes/getlist", r -> {
            Account a = auth(r);
            JsonArray out = new JsonArray();
            for (JsonObject rec : recipes.values()) out.add(recipeView(rec, a));
            return obj("recipeList", out);
        });
        on("GET", "recipes/get", r -> {
            Account a = auth(r);
            // Reads recipeid straight from the query string; a non-numeric id parses to -1 and so
            // gets the not-found error.
            String id = r.query.get("recipeid");
            JsonObject rec = id == null ? null : recipes.get(parseLong(id));
            if (rec == null) throw new ApiError(RestServer.REQUEST_ERROR, "Recipe not found");
            return obj("recipe", recipeView(rec, a));
        });
        // loyalty
        on("GET", "loyalty/validateloyaltynumber", r -> validateLoyalty(r));
        on("GET", "loyalty/validatemorenumber", r -> validateLoyalty(r));
        on("PUT", "loyalty/putcustomerloyaltynumber", this::putLoyaltyNumber);
        on("GET", "loyalty/getmanagedloyaltyclubs", this::clubs);
        on("PUT", "loyalty/enrollmemberinclubs", this::enrollClubs);
        on("GET", "loyalty/getrewardclubvaluelist", r -> {
            auth(r);
            // parentkey and rewardclubid must be present but filter nothing: every call returns
            // the whole seed list.
            r.need("parentkey");
            r.need("rewardclubid");
            return obj("clubValueList", arr(seed, "rewardClubValues").deepCopy());
        });
        on("GET", "loyalty/getrewardclubcustomervalue", this::rewardClubValue);
        on("PUT", "loyalty/setrewardclubcustomervalue", this::setRewardClubValue);
        on("GET", "loyalty/getmemberaccountdetailedactivity", this::accountActivity);
        on("GET", "loyalty/getconvertclubbalancesparameters", this::convertParameters);
        on("POST", "loyalty/convertclubbalances", this::convertBalances);
        on("GET", "loyalty/getshoppingclubbalancelist", this::shoppingClubs);
        on("GET", "loyalty/getshoppingclubdetails", this::shoppingClubDetails);
        on("GET", "loyalty/gettransactions", this::transactions);
        on("PUT", "loyalty/gettransactionimage", this::transactionImage);
        // wallet
        on("GET", "wallet/getbalancetransactions", this::walletBalances);
        on("POST", "wallet/redeembalance", this::redeemBalance);
        on("POST", "wallet/generateloyaltyobject", this::loyaltyObject);
        // messages
        on("GET", "message/getallmessagesv2", this::messages);
        on("GET", "message/getmessagecounts", r -> obj("messageCount", messageCount(auth(r))));
        on("PUT", "message/putmessageasread", this::readMessage);
        on("GET", "message/getmessagetemplate", this::messageTemplate);
        on("DELETE", "message/deletemessage", this::deleteMessage);
        // beacon host
        on("PUT", "beacon/putbeacondata", this::putBeaconData);
        on("GET", "beacon/getbeaconwelcomedata", this::beaconWelcome);
        on("GET", "ads/getadmediaforbeacon", this::beaconAds);
    }

    // ---------------------------------------------------------------- helpers

    static JsonArray arr(JsonObject o, String key) {
        // A missing key, a null object or a value that is not an array give a fresh empty array,
        // so callers can loop without checks; adding to that array does not change o.
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        // Absent or JSON null give an empty string; numbers and booleans give their text, e.g. 12
        // gives "12", which lets ids stored as numbers be compared with ids sent as text.
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long lng(JsonObject o, String key) {
        // Absent, JSON null or unparsable text give 0. A JSON number is truncated, e.g. 2.5 gives
        // 2, but the string "2.5" fails Long.parseLong and gives 0.
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsLong();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static double dbl(JsonObject o, String key) {
        // Absent or JSON null give 0; unlike lng, text that is not a number is not caught and
        // throws.
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static JsonObject obj(Object... kv) {
        // Arguments alternate key and value, e.g. obj("id", 7L, "note", null) gives
        // {"id":7,"note":null}. JSON elements are added as they are, not copied, numbers and
        // booleans as primitives, other objects by toString; an odd count throws when kv[i + 1] is
        // read.
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    /**
     * Trims before parsing, so " 42 " gives 42; any unparsable text gives -1, while null throws.
     */
    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Pre-increment: the first id is 5001, and ids of all kinds share one sequence, so no two
     * created objects get the same id.
     */
    private long id() {
        return ++nextId;
    }

    /**
     * A new SimpleDateFormat on each call, as that class keeps state while formatting; the JVM's
     * default time zone applies.
     */
    private static String ts(long millis) {
        return new SimpleDateFormat(TS, Locale.US).format(new Date(millis));
    }

    /** The yyyy-MM-dd'T'HH:mm:ss form the app parses in the points history and the wallet's expiring balance. */
    private static String isoTs(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date(millis));
    }

    private static String now() {
        return ts(System.currentTimeMillis());
    }

    /**
     * Any failure, an empty string included, gives 0, the epoch; current checks for empty bounds
     * before calling this.
     */
    private static long parseTs(String s) {
        try {
            return new SimpleDateFormat(TS, Locale.US).parse(s).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** A version stamp "yyyy-MM-dd HH:mm:ss.000mmm", strictly increasing within this server. */
    private String version() {
        // Never earlier than one past the last stamp, so two calls in the same millisecond t give
        // t and t + 1.
        long t = Math.max(System.currentTimeMillis(), lastVersionMillis + 1);
        lastVersionMillis = t;
        // The fraction is the milliseconds padded to six digits, e.g. 345 ms gives ".000345".
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(t)) + String.format(Locale.US, ".%06d", t % 1000);
    }

    /** Copies a seed object, turning its "…InDays" offsets into timestamps relative to the server start. */
    private JsonObject dated(JsonObject src, String startKey, String endKey) {
        // Offsets are whole days from started: endInDays 2 gives an end two days after server
        // start, and endInDays -1 one day before, which current then treats as expired. Each
        // offset key is removed from the copy only when its field key is non-null.
        JsonObject o = src.deepCopy();
        if (startKey != null && o.has("startInDays")) {
            o.addProperty(startKey, ts(started + o.remove("startInDays").getAsLong() * DAY));
        }
        if (endKey != null && o.has("endInDays")) {
            o.addProperty(endKey, ts(started + o.remove("endInDays").getAsLong() * DAY));
        }
        return o;
    }

    private static boolean current(JsonObject o, String startKey, String endKey) {
        // Inclusive bounds; an empty start means already started and an empty end means no expiry.
        // A non-empty end that fails to parse becomes 0 and so counts as expired.
        long now = System.currentTimeMillis();
        String start = str(o, startKey);
        String end = str(o, endKey);
        return (start.isEmpty() || parseTs(start) <= now) && (end.isEmpty() || parseTs(end) >= now);
    }

    private static boolean forStore(JsonObject o, long storeId) {
        // No storeIds array, or an empty one, means the object applies to every store; ids are
        // compared as numbers.
        JsonArray ids = arr(o, "storeIds");
        if (ids.isEmpty()) return true;
        for (JsonElement e : ids) if (e.getAsLong() == storeId) return true;
        return false;
    }

    // ---------------------------------------------------------------- accounts

    /** The customer named by the customerid + customerkey headers; anything else is an authentication error. */
    private Account auth(Req r) throws ApiError {
        // Both headers must be present and not blank. An unparsable id becomes -1 and finds no
        // account; the key is trimmed before it is compared with the stored customerkey, so
        // surrounding spaces do not matter. Missing and wrong credentials both give AUTH_ERROR.
        String id = r.h("customerid");
        String key = r.h("customerkey");
        if (id == null || key == null || id.isBlank() || key.isBlank()) {
            throw new ApiError(RestServer.AUTH_ERROR, "Missing customer credentials");
        }
        Account a = accounts.get(parseLong(id));
        if (a == null || !key.trim().equals(str(a.c, "customerkey"))) {
            throw new ApiError(RestServer.AUTH_ERROR, "Invalid customer key");
        }
        return a;
    }

    private Account byEmail(String email) {
        for (Account a : accounts.values()) {
            // The given email is trimmed and compared ignoring case; guest accounts are skipped
            // and the first match in creation order wins.
            if (!a.guest && str(a.c, "email").equalsIgnoreCase(email.trim())) return a;
        }
        return null;
    }

    /**
     * Creates and stores a customer: the first seed store as home and browse store, an empty
     * active "My List", and a fresh copy of every seed message. Needs at least one seed store,
     * since iterator().next() throws on an empty map. The customer id is taken before the list id,
     * so the list id is the customer id plus one.
     */
    private Account newAccount(boolean guest, Req r) {
        Account a = new Account();
        a.guest = guest;
        long customerId = id();
        JsonObject defaultStore = stores.values().iterator().next();
        // Profile fields start blank or JSON null, with countryId "1" and homeStoreDefaulted true;
        // locale comes from accept-language, "en" when that is empty; the key is a random UUID
        // that auth checks on each call.
        a.c = obj("customerid", customerId, "customerdeviceid", r.opt("deviceid"), "customerkey", UUID.randomUUID().toString(),
                "firstname", "", "lastname", "", "email", "", "phone", "", "gender", "", "devicetypecode", r.opt("devicetypecode"),
                "locale", r.opt("accept-language").isEmpty() ? "en" : r.opt("accept-language"), "yob", null,
                "stateName", "", "stateId", "", "address1", "", "city", "", "loyaltycardcode", null, "loyaltybarcodenumber", null,
                "loyaltyno", null, "zip", "", "countryId", "1", "dayOfBirth", null, "monthOfBirth", null, "birthdate", null,
                "homeStoreDefaulted", true);
        setStore(a, defaultStore, true);
        setStore(a, defaultStore, false);
        a.advertisingId = r.opt("advertisingidentifier");
        a.deviceToken = r.opt("devicetoken");
        ShopList l = new ShopList();
        l.id = id();
        l.ownerId = customerId;
        l.name = "My List";
        l.description = "";
        l.modified = now();
        l.version = version();
        lists.put(l.id, l);
        // The new list is the active one, which deleteList refuses to delete and clipCoupon adds
        // coupons to.
        a.c.addProperty("activeshoppinglistid", l.id);
        for (JsonElement e : arr(seed, "messages")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            // Each copy gets its own id, the customer id, the current time, unread state and
            // statusId 1; inserting at index 0 puts the last seed message first.
            m.addProperty("messageId", id());
            m.addProperty("customerId", customerId);
            m.addProperty("date", now());
            m.addProperty("read", false);
            m.addProperty("statusId", 1);
            a.messages.add(0, m);
        }
        accounts.put(customerId, a);
        return a;
    }

    /**
     * Writes the store's id, code, names and app titles into c under the home or the browse keys;
     * the home variant also sets preferredstorecode.
     */
    private void setStore(Account a, JsonObject s, boolean home) {
        if (home) {
            a.c.addProperty("homestoreId", lng(s, "storeid"));
            a.c.addProperty("homeStoreCode", str(s, "storecode"));
            a.c.addProperty("preferredstorecode", str(s, "storecode"));
            a.c.addProperty("storename", str(s, "name"));
            a.c.addProperty("homeStoreIntercomName", str(s, "homeStoreIntercomName"));
            a.c.addProperty("homeStoreAppTitle1", str(s, "apptitle1"));
            a.c.addProperty("homeStoreAppTitle2", str(s, "apptitle2"));
        } else {
            a.c.addProperty("browsestoreId", lng(s, "storeid"));
            a.c.addProperty("browseStoreCode", str(s, "storecode"));
            a.c.addProperty("browseStoreIntercomName", str(s, "homeStoreIntercomName"));
            a.c.addProperty("browseStoreAppTitle1", str(s, "apptitle1"));
            a.c.addProperty("browseStoreAppTitle2", str(s, "apptitle2"));
        }
    }

    private JsonObject customerView(Account a) {
        // loyaltycardcode and loyaltybarcodenumber come from the card of the current loyalty
        // number and are JSON null without one; the stored c is left untouched.
        JsonObject c = a.c.deepCopy();
        JsonObject card = cards.get(a.loyaltyNo());
        c.addProperty("loyaltycardcode", card == null ? null : str(card, "cardCode"));
        c.addProperty("loyaltybarcodenumber", card == null ? null : str(card, "cardNumber"));
        return c;
    }

    private JsonObject registerGuest(Req r) {
        // Guest accounts get no email or password and are invisible to byEmail.
        return obj("customer", customerView(newAccount(true, r)));
    }

    /**
     * All checks run before newAccount, so a rejected call creates no account: the email shape,
     * that no full account has the email, and that a given loyalty number names a card held by no
     * one.
     */
    private JsonObject registerCustomer(Req r) throws ApiError {
        String email = r.need("email");
        String password = r.need("password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(RestServer.REQUEST_ERROR, "Invalid email address");
        if (byEmail(email) != null) throw new ApiError(RestServer.EMAIL_TAKEN, "This email is already registered");
        String loyaltyNo = r.opt("loyaltyno");
        if (!loyaltyNo.isEmpty()) checkCardFree(loyaltyNo, null, RestServer.REQUEST_ERROR);
        Account a = newAccount(false, r);
        a.password = password;
        a.c.addProperty("email", email);
        a.c.addProperty("firstname", r.opt("firstName"));
        a.c.addProperty("lastname", r.opt("lastName"));
        a.c.addProperty("gender", r.opt("gender"));
        a.c.addProperty("zip", r.opt("zip"));
        a.c.addProperty("phone", r.opt("phone"));
        // The two address lines are joined by a space and trimmed, e.g. "1 Main St" and "" give "1
        // Main St".
        a.c.addProperty("address1", (r.opt("address1") + " " + r.opt("address2")).trim());
        a.c.addProperty("city", r.opt("city"));
        a.c.addProperty("countryId", r.opt("country").isEmpty() ? "1" : r.opt("country"));
        setState(a, r.opt("state"));
        if (!loyaltyNo.isEmpty()) a.c.addProperty("loyaltyno", loyaltyNo);
        Double lat = r.optDouble("lat");
        Double lon = r.optDouble("long");
        // Both coordinates must be sent and not both 0; then the nearest store becomes home and
        // browse store instead of the first seed store. homeStoreDefaulted stays true.
        if (lat != null && lon != null && (lat != 0 || lon != 0)) {
            JsonObject nearest = storesByDistance(lat, lon).get(0);
            setStore(a, nearest, true);
            setStore(a, nearest, false);
        }
        r.message = "Registration successful";
        return obj("customer", customerView(a));
    }

    private JsonObject login(Req r) throws ApiError {
        Account a = byEmail(r.need("email"));
        String pwd = r.need("userpwd");
        // One error for an unknown email and a wrong password alike.
        if (a == null || !pwd.equals(a.password)) throw new ApiError(RestServer.AUTH_ERROR, "Invalid email or password");
        // The advertising id is replaced on every login, blank when none is sent, but the device
        // token only when one is sent.
        a.advertisingId = r.opt("advertisingidentifier");
        if (!r.opt("devicetoken").isEmpty()) a.deviceToken = r.opt("devicetoken");
        return obj("customer", customerView(a));
    }

    private JsonObject checkEmail(Req r) throws ApiError {
        // Success means the address is registered to a full account; a free or malformed address
        // is an error.
        String email = r.need("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(RestServer.REQUEST_ERROR, "Invalid email address");
        if (byEmail(email) == null) throw new ApiError(RestServer.REQUEST_ERROR, "This email is not registered");
        r.message = "Email is registered";
        return new JsonObject();
    }

    private JsonObject resetPassword(Req r) throws ApiError {
        String email = r.need("email");
        Account a = byEmail(email);
        if (a == null) throw new ApiError(RestServer.REQUEST_ERROR, "This email is not registered");
        // Only records when the reset was asked for; the password is not changed.
        a.c.addProperty("passwordResetRequested", now());
        r.message = "Password reset instructions have been sent to " + email;
        return new JsonObject();
    }

    private void setState(Account a, String stateId) {
        a.c.addProperty("stateId", stateId);
        String name = "";
        // The id is matched as text against stateProvinceId; an unknown id leaves stateName empty,
        // and with duplicate ids the last match wins.
        for (JsonElement e : arr(seed, "states")) {
            if (str(e.getAsJsonObject(), "stateProvinceId").equals(stateId)) name = str(e.getAsJsonObject(), "name");
        }
        a.c.addProperty("stateName", name);
    }

    /**
     * Overwrites the profile from the request: most fields become blank when not sent, while birth
     * data and profileimage change only when present and the password only when non-blank. The
     * email is required and may stay the same; it is refused only when another full account holds
     * it.
     */
    private JsonObject updateCustomer(Req r) throws ApiError {
        Account a = auth(r);
        String email = r.need("email");
        Account other = byEmail(email);
        if (other != null && other != a) throw new ApiError(RestServer.EMAIL_TAKEN, "This email is already registered");
        String loyaltyNo = r.h("loyaltyno");
        // A new, non-blank loyalty number must name a free card; the error then carries DATA_ERROR
        // rather than the REQUEST_ERROR that registration uses.
        if (loyaltyNo != null && !loyaltyNo.isBlank() && !loyaltyNo.trim().equals(a.loyaltyNo())) {
            checkCardFree(loyaltyNo.trim(), a, RestServer.DATA_ERROR);
        }
        a.c.addProperty("email", email);
        a.c.addProperty("firstname", r.opt("firstName"));
        a.c.addProperty("lastname", r.opt("lastName"));
        a.c.addProperty("gender", r.opt("gender"));
        a.c.addProperty("zip", r.opt("zip"));
        a.c.addProperty("phone", r.opt("phone"));
        a.c.addProperty("address1", r.opt("address1"));
        a.c.addProperty("city", r.opt("city"));
        setState(a, r.opt("state"));
        if (r.h("yob") != null) a.c.addProperty("yob", r.opt("yob"));
        if (r.h("birthdate") != null) a.c.addProperty("birthdate", r.opt("birthdate"));
        if (r.optLong("monthOfBirth") != null) a.c.addProperty("monthOfBirth", r.optLong("monthOfBirth"));
        if (r.optLong("dayOfBirth") != null) a.c.addProperty("dayOfBirth", r.optLong("dayOfBirth"));
        if (r.h("profileimage") != null) a.c.addProperty("profileimage", r.opt("profileimage"));
        if (loyaltyNo != null && !loyaltyNo.isBlank()) a.c.addProperty("loyaltyno", loyaltyNo.trim());
        String password = r.h("password");
        if (password != null && !password.isBlank()) a.password = password;
        JsonArray categoryIds = new JsonArray();
        // Comma separated; parts that are not positive numbers are dropped, e.g. "3, x,0,7" gives
        // [3,7], and the result replaces the stored list.
        for (String s : r.opt("merchandisecategoryids").split(",")) {
            if (parseLong(s) > 0) categoryIds.add(parseLong(s));
        }
        a.c.add("merchandiseCategoryIds", categoryIds);
        JsonObject counts = new JsonObject();
        String[] pairs = r.opt("householdagegroupcounts").split(",");
        // Pairs of group and count, e.g. "A,2,B,1" gives {"A":"2","B":"1"}; a trailing group
        // without a count is ignored and counts stay text.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (!pairs[i].isBlank()) counts.addProperty(pairs[i].trim(), pairs[i + 1].trim());
        }
        a.c.add("householdAgeGroupCounts", counts);
        // A guest that now has a password turns into a full account, which byEmail, login and
        // sharing can find.
        if (a.guest && a.password != null) a.guest = false;
        r.message = "Profile updated successfully";
        return obj("customer", customerView(a));
    }

    private JsonObject states(Req r) throws ApiError {
        auth(r);
        String country = r.need("country");
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(seed, "states")) {
            JsonObject s = e.getAsJsonObject();
            // Filters by the seed country compared as text with the required country;
            // stateProvinceId is sent as a number.
            if (str(s, "country").equals(country)) out.add(obj("name", str(s, "name"), "stateProvinceId", lng(s, "stateProvinceId")));
        }
        return obj("states", out);
    }

    /**
     * The sent email must match the account's, ignoring case. Removes the account, every list it
     * owns, and every share where it is sharer or sharee or whose list is gone; lists owned by
     * others stay.
     */
    private JsonObject deleteAccount(Req r) throws ApiError {
        Account a = auth(r);
        if (!r.need("email").equalsIgnoreCase(str(a.c, "email"))) throw new ApiError(RestServer.REQUEST_ERROR, "Email does not match this account");
        accounts.remove(a.id());
        lists.values().removeIf(l -> l.ownerId == a.id());
        shares.values().removeIf(s -> lng(s, "sharerCustomerId") == a.id() || lng(s, "shareeCustomerId") == a.id() || !lists.containsKey(lng(s, "shoppingListId")));
        r.message = "Your account has been deleted";
        return new JsonObject();
    }

    private JsonObject putFeedback(Req r) throws ApiError {
        Account a = auth(r);
        String subject = r.need("subject");
        // The note is the request body; the subject must be sent and a blank note is refused.
        String note = r.bodyText();
        if (note.isBlank()) throw new ApiError(RestServer.REQUEST_ERROR, "Feedback text is empty");
        a.feedback.add(obj("subject", subject, "note", note, "date", now()));
        r.message = "Thank you for your feedback";
        return new JsonObject();
    }

    // ---------------------------------------------------------------- app resources

    private static int compareVersions(String a, String b) {
        // Compares dot- or dash-separated parts as numbers, a missing or non-numeric part counting
        // as 0: "2.10" is above "2.9" because 10 > 9, "2.1" equals "2.1.0", and "2.1-beta" equals
        // "2.1".
        String[] x = a.split("[.-]");
        String[] y = b.split("[.-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? Math.max(parseLong(x[i]), 0) : 0;
            long q = i < y.length ? Math.max(parseLong(y[i]), 0) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    /**
     * Also records the advertising id, BLE capability and device token sent with the call, then
     * answers with the app configuration from the seed plus customer-specific values.
     */
    private JsonObject appVersion(Req r) throws ApiError {
        Account a = auth(r);
        a.advertisingId = r.opt("advertisingidentifier");
        a.bleCapable = Boolean.parseBoolean(r.opt("blecapable"));
        if (!r.opt("devicetoken").isEmpty()) a.deviceToken = r.opt("devicetoken");
        JsonObject conf = seed.getAsJsonObject("appVersion");
        String version = r.opt("version");
        int status = 0;
        // Status 1 below minimumVersion, else 2 below latestVersion, else 0; e.g. minimum 3.0 and
        // latest 3.2 give 2 for 3.1. An empty version gives 0.
        if (!version.isEmpty() && compareVersions(version, str(conf, "minimumVersion")) < 0) status = 1;
        else if (!version.isEmpty() && compareVersions(version, str(conf, "latestVersion")) < 0) status = 2;
        JsonObject appVersion = obj("customerProfileVersion", str(conf, "customerProfileVersion"), "pricePlus", conf.get("pricePlus"),
                "appVersionStatusId", status, "appStoreMediaPath", str(conf, "appStoreMediaPath"), "proximityUUID", str(conf, "proximityUUID"));
        Long listId = r.optLong("shoppinglistid");
        // shoppingListVersion is empty unless the named list exists and the customer may use it.
        ShopList l = listId == null ? null : lists.get(listId);
        // Both the time and the store must match: a hit 31 minutes ago, or one at a store other
        // than the current browse store, gives false.
        boolean inStore = a.lastBeaconHit > System.currentTimeMillis() - 30 * 60 * 1000L
                && a.lastBeaconStore == lng(a.c, "browsestoreId");
        return obj("appVersion", appVersion,
                "shoppingListVersion", l != null && canUse(a, l) ? l.version : "",
                "externalAppProductDeeplink", str(conf, "externalAppProductDeeplink"),
                "couponsSavingMsg", String.format(Locale.US, str(conf, "couponsSavingMsg"), clippedSavings(a)),
                "inStoreMode", inStore,
                "showStoreHrsOnStoreDetail", conf.get("showStoreHrsOnStoreDetail"),
                "bannerAssetsFolder", str(conf, "bannerAssetsFolder"),
                "debugAppConfig", conf.get("debugAppConfig").deepCopy());
    }

    private double clippedSavings(Account a) {
        double total = 0;
        // Sums the seed savings of every clipped coupon, expired ones included.
        for (Long id : a.clipped.keySet()) total += dbl(coupons.get(id), "savings");
        return total;
    }

    private JsonObject storeDataVersion(Req r) throws ApiError {
        auth(r);
        // Validates the store only; the version is the same for every store.
        store(r.needLong("browsestoreid"));
        JsonObject v = new JsonObject();
        for (String k : new String[]{"storePromotionVersion", "billboardVersion", "storeInfoVersion", "adflyerVersion",
                "loyaltyRewardsProductsVersion", "couponsVersion", "aisleVersion"}) {
            v.addProperty(k, dataVersion);
        }
        return obj("storeDataVersion", v);
    }

    private JsonObject promptForReview(Req r) throws ApiError {
        Account a = auth(r);
        int added = 0;
        for (int n : a.addCounts.values()) added += n;
        // An error unless no flag is stored and the product adds total at least
        // reviewPromptAfterItems; e.g. with threshold 5, four adds fail and a fifth succeeds.
        // Coupon and free-text lines add nothing to the count.
        if (a.reviewFlag != null || added < seed.getAsJsonObject("appVersion").get("reviewPromptAfterItems").getAsInt()) {
            throw new ApiError(RestServer.REQUEST_ERROR, "No review prompt");
        }
        return new JsonObject();
    }

    // ---------------------------------------------------------------- stores

    private JsonObject store(long storeId) throws ApiError {
        // Lookup by storeid, with an error for an unknown store.
        JsonObject s = stores.get(storeId);
        if (s == null) throw new ApiError(RestServer.REQUEST_ERROR, "Store not found");
        return s;
    }

    /**
     * Great-circle distance in miles by the haversine formula with an Earth radius of 3958.8
     * miles; one degree of latitude gives about 69.1 miles.
     */
    private static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private List<JsonObject> storesByDistance(double lat, double lon) {
        List<JsonObject> out = new ArrayList<>(stores.values());
        // Nearest first; List.sort is stable, so stores at equal distance keep seed order.
        out.sort(Comparator.comparingDouble(s -> miles(lat, lon, dbl(s, "latitude"), dbl(s, "longitude"))));
        return out;
    }

    private JsonObject storeView(JsonObject s, Account a, double[] from) {
        // Removes address, city, zip, the external flyer URL and beaconMajor from a copy, then
        // marks whether it is the customer's home and browse store.
        JsonObject v = s.deepCopy();
        v.remove("address");
        v.remove("city");
        v.remove("zip");
        v.remove("externalAdflyerURL");
        v.remove("beaconMajor");
        v.addProperty("isHomeStore", lng(s, "storeid") == lng(a.c, "homestoreId"));
        v.addProperty("isBrowseStore", lng(s, "storeid") == lng(a.c, "browsestoreId"));
        // Miles rounded to one decimal, e.g. 2.349 gives 2.3; 0.0 when from is null.
        v.addProperty("distance", from == null ? 0.0 : Math.round(miles(from[0], from[1], dbl(s, "latitude"), dbl(s, "longitude")) * 10) / 10.0);
        return v;
    }

    private JsonObject storesByLatLong(Req r) throws ApiError {
        Account a = auth(r);
        double lat;
        double lon;
        // lat and long are both required; text that is not a number gives "Invalid location". All
        // stores are returned, nearest first.
        try {
            lat = Double.parseDouble(r.need("lat"));
            lon = Double.parseDouble(r.need("long"));
        } catch (NumberFormatException e) {
            throw new ApiError(RestServer.REQUEST_ERROR, "Invalid location");
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : storesByDistance(lat, lon)) out.add(storeView(s, a, new double[]{lat, lon}));
        return obj("storeList", out);
    }

    private JsonObject storesByAddress(Req r) throws ApiError {
        Account a = auth(r);
        // Splits on spaces and commas and keeps stores whose name, address, city, zip and code
        // together contain every word, ignoring case; "main, springfield" needs both words, and a
        // blank address matches every store.
        String[] words = r.opt("address").toLowerCase(Locale.ROOT).split("[\\s,]+");
        JsonArray out = new JsonArray();
        for (JsonObject s : stores.values()) {
            String text = (str(s, "name") + " " + str(s, "address") + " " + str(s, "city") + " " + str(s, "zip") + " " + str(s, "storecode")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) if (!w.isEmpty() && !text.contains(w)) all = false;
            if (all) out.add(storeView(s, a, null));
        }
        return obj("storeList", out);
    }

    private JsonObject setHomeStore(Req r) throws ApiError {
        Account a = auth(r);
        JsonObject home = store(r.needLong("homestoreid"));
        // The home store is browsed from then on ("Return to home store"); browsestoreid is the store the call is made from.
        setStore(a, home, true);
        setStore(a, home, false);
        // Marks the home store as chosen by the customer rather than given at account creation.
        a.c.addProperty("homeStoreDefaulted", false);
        return obj("store", storeView(home, a, null));
    }

    private JsonObject setBrowseStore(Req r) throws ApiError {
        Account a = auth(r);
        JsonObject s = store(r.needLong("browsestoreid"));
        // Only the browse store changes; the home store and homeStoreDefaulted stay as they were.
        setStore(a, s, false);
        return obj("store", storeView(s, a, null));
    }

    private JsonObject categories(Req r) throws ApiError {
        Account a = auth(r);
        store(r.needLong("browsestoreid"));
        boolean all = Boolean.parseBoolean(r.opt("fetchall"));
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(seed, "categories")) {
            JsonObject c = e.getAsJsonObject();
            // Without fetchall=true only categories whose validUserPreference is true are listed.
            if (all || c.get("validUserPreference").getAsBoolean()) out.add(c.deepCopy());
        }
        // The age groups alone: the app makes each group's 1/2/3/4+ choices itself and reads the
        // customer's counts from householdAgeGroupCounts.
        return obj("storeCategoryList", out, "householdAgeGroupList", arr(seed, "householdAgeGroups").deepCopy());
    }

    private JsonObject aisles(Req r) throws ApiError {
        auth(r);
        JsonObject s = store(r.needLong("browsestoreid"));
        JsonArray out = new JsonArray();
        // A store without aisles gets an empty list; any other store gets every seed aisle, the
        // same for all stores.
        if (s.get("storeaisleavailable").getAsBoolean()) {
            for (JsonElement e : arr(seed, "aisles")) out.add(e.deepCopy());
        }
        return obj("storeAisleList", out);
    }

    private JsonObject externalAdFlyer(Req r) throws ApiError {
        Account a = auth(r);
        // The app keeps no store code of its own (pref storeCode is never written): a blank one means the browse store.
        String code = r.opt("storecode").isBlank() ? str(store(browseStore(r, a)), "storecode") : r.opt("storecode");
        for (JsonObject s : stores.values()) {
            // Codes compare ignoring case and the first store with that code answers.
            if (str(s, "storecode").equalsIgnoreCase(code)) return obj("externalAdflyerURL", str(s, "externalAdflyerURL"));
        }
        throw new ApiError(RestServer.REQUEST_ERROR, "Store not found");
    }

    private JsonObject carousel(Req r) throws ApiError {
        auth(r);
        JsonObject all = seed.getAsJsonObject("carousels");
        String id = r.need("carouselcontainerid");
        // The container id is a key of the seed's carousels object; an unknown id gives an empty
        // list.
        return obj("carouselItemList", all.has(id) ? all.get(id).deepCopy() : new JsonArray());
    }

    private JsonObject weeklyAdFlyers(Req r) throws ApiError {
        auth(r);
        long storeId = r.needLong("browsestoreid");
        store(storeId);
        JsonArray out = new JsonArray();
        for (JsonObject f : flyers.values()) {
            // Flyers of the requested store that are current now, without their product and group
            // data.
            if (forStore(f, storeId) && current(f, "startDate", "endDate")) out.add(flyerView(f));
        }
        return obj("weeklyAdFlyersList", out);
    }

    private static JsonObject flyerView(JsonObject f) {
        // Removes product codes, store ids, promotion groups and items, which other handlers read
        // but which are not sent with the flyer itself.
        JsonObject v = f.deepCopy();
        v.remove("productCodes");
        v.remove("storeIds");
        v.remove("promotionGroups");
        v.remove("items");
        return v;
    }

    /** The flyer as one of its store promotion groups (an ad block) names it. */
    private static JsonObject flyerView(JsonObject f, long groupId) {
        JsonObject v = flyerView(f);
        v.addProperty("storePromotionGroupId", groupId);
        return v;
    }

    /** The store promotion group of a product on the flyer: its own block's, else the flyer's. */
    private static long groupOf(JsonObject f, String code) {
        // E.g. promotionGroups {"123": 7} gives 7 for product 123 and the flyer's
        // storePromotionGroupId for any other product.
        JsonObject groups = f.getAsJsonObject("promotionGroups");
        return groups != null && groups.has(code) ? groups.get(code).getAsLong() : lng(f, "storePromotionGroupId");
    }

    /** A flyer item of several products (blank productUpc): its block as the list [l] sees it. */
    private static JsonObject flyerItemView(JsonObject f, JsonObject item, ShopList l) {
        // Copies the item, replaces its product codes and group id with the flyer view of that
        // group, and takes both expiries from the flyer's endDate.
        JsonObject v = item.deepCopy();
        long groupId = lng(item, "storePromotionGroupId");
        v.remove("productCodes");
        v.remove("storePromotionGroupId");
        v.add("weeklyAdFlyer", flyerView(f, groupId));
        v.addProperty("expirationTimestamp", str(f, "endDate"));
        v.addProperty("expirationStoreTimestamp", str(f, "endDate"));
        v.addProperty("shoppingListItemId", 0);
        if (l != null) {
            // The matching line is a product-less line whose flyer carries the same group; with
            // several such lines the last one's id wins, and 0 means none.
            for (JsonObject i : l.items) {
                if (str(i, "productCode").isEmpty() && i.has("weeklyAdFlyer") && lng(i.getAsJsonObject("weeklyAdFlyer"), "storePromotionGroupId") == groupId) {
                    v.addProperty("shoppingListItemId", lng(i, "shoppingListItemId"));
                }
            }
        }
        return v;
    }

    private JsonObject popularTimes(Req r) throws ApiError {
        auth(r);
        long storeId = r.needLong("browsestoreid");
        store(storeId);
        String[] days = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        // Average transactions per hour over the dates of that weekday on which the store had sales.
        Map<String, int[]> counts = new LinkedHashMap<>();
        Map<String, Set<Integer>> dates = new HashMap<>();
        java.util.Calendar cal = java.util.Calendar.getInstance();
        for (JsonObject t : transactions) {
            // StoreId may be text or a number in the seed; str and parseLong accept both.
            if (parseLong(str(t, "StoreId")) != storeId) continue;
            // Calendar uses the default time zone, the same one parseTs reads times in.
            cal.setTimeInMillis(parseTs(str(t, "PosDateTime")));
            String key = days[cal.get(java.util.Calendar.DAY_OF_WEEK) - 1];
            dates.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(cal.get(java.util.Calendar.YEAR) * 1000 + cal.get(java.util.Calendar.DAY_OF_YEAR));
            counts.computeIfAbsent(key, k -> new int[24])[cal.get(java.util.Calendar.HOUR_OF_DAY)]++;
        }
        JsonArray out = new JsonArray();
        // Output runs Monday to Sunday, since d % 7 maps 7 to index 0, Sun; days without sales are
        // left out and the others get all 24 hours, zeros included.
        for (int d = 1; d <= 7; d++) {
            String day = days[d % 7];
            int[] hours = counts.get(day);
            if (hours == null) continue;
            for (int h = 0; h < 24; h++) {
                // E.g. two Mondays with sales and 3 transactions at 9 on them in total give
                // round(3 / 2.0) = 2 for Mon 9.
                out.add(obj("dayOfWeek", day, "hour", h, "avgTransCount", (int) Math.round(hours[h] / (double) dates.get(day).size())));
            }
        }
        return obj("storeHoursStats", out);
    }

    // ---------------------------------------------------------------- products

    private JsonObject product(String code) throws ApiError {
        // Exact match on the code first; if that fails and the code is a number, products whose
        // code has the same numeric value match, so "0042" finds a product stored as "42".
        // Otherwise an error.
        JsonObject p = products.get(code);
        if (p == null && parseLong(code) >= 0) {
            for (JsonObject q : products.values()) {
                if (parseLong(str(q, "productCode")) == parseLong(code)) return q;
            }
        }
        if (p == null) throw new ApiError(RestServer.REQUEST_ERROR, "Product not found");
        return p;
    }

    private JsonObject productById(long productId) throws ApiError {
        // Linear search on productId, with an error when none matches.
        for (JsonObject q : products.values()) if (lng(q, "productId") == productId) return q;
        throw new ApiError(RestServer.REQUEST_ERROR, "Product not found");
    }

    private JsonObject activePromotion(String code, long storeId, Boolean fuel) {
        // fuel null accepts any promotion, true only those with a positive loyaltyReward, false
        // only the others; the first current one for the code and store in seed order wins.
        for (JsonObject p : promotions) {
            boolean isFuel = dbl(p, "loyaltyReward") > 0;
            if (str(p, "productCode").equals(code) && forStore(p, storeId) && current(p, "startTimestamp", "expirationTimestamp")
                    && (fuel == null || fuel == isFuel)) return p;
        }
        return null;
    }

    /** A product as the given customer sees it at the given store: promotion prices, favourite and list ids, coupon count. */
    private JsonObject productView(JsonObject base, long storeId, Account a, ShopList l) {
        // Works on a copy, so the seed product is unchanged; similar is dropped from the copy.
        JsonObject p = base.deepCopy();
        String code = str(base, "productCode");
        p.remove("similar");
        JsonObject promo = activePromotion(code, storeId, null);
        if (promo != null) {
            for (Map.Entry<String, JsonElement> e : promo.entrySet()) {
                // Every promotion field except productCode and storeIds overrides or adds to the
                // product's, so the promotion's values are what the customer sees.
                if (!e.getKey().equals("productCode") && !e.getKey().equals("storeIds")) p.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        // Defaults only when neither product nor promotion set them: quantity 1 and aisleName from
        // the product's aisle.
        if (!p.has("quantity")) p.addProperty("quantity", 1);
        if (!p.has("aisleName")) p.addProperty("aisleName", str(base, "aisle"));
        p.addProperty("watchListItemId", 0);
        // 0 means not a favourite; with several favourites for one code the last id wins.
        for (Map.Entry<Long, JsonObject> w : a.watch.entrySet()) {
            if (str(w.getValue(), "productCode").equals(code)) p.addProperty("watchListItemId", w.getKey());
        }
        p.addProperty("shoppingListItemId", 0);
        if (l != null) {
            for (JsonObject item : l.items) {
                // Coupon and free-text lines are skipped but flyer lines count here, unlike in
                // sameLine; with several matches the last wins.
                if (str(item, "productCode").equals(code) && !item.has("coupon") && !item.has("freeTextItem")) {
                    p.addProperty("shoppingListItemId", lng(item, "shoppingListItemId"));
                    p.addProperty("listId", l.id);
                }
            }
        }
        int couponCount = 0;
        for (JsonObject c : coupons.values()) {
            // Counts the store's current coupons whose product codes contain this code as JSON
            // text; a code stored there as a JSON number does not equal the string.
            if (forStore(c, storeId) && current(c, null, "expirationtimestamp") && arr(c, "arrayOfProductCodes").contains(new com.google.gson.JsonPrimitive(code))) {
                couponCount++;
            }
        }
        p.addProperty("couponCount", couponCount);
        JsonObject store = stores.get(storeId);
        if (store != null && !str(store, "storeFloorMap").isEmpty() && lng(base, "aisleId") > 0) {
            // E.g. floor map "map.png" and aisleId 4 give "map.png?aisle=4"; no map or no positive
            // aisleId gives no mapPath.
            p.addProperty("mapPath", str(store, "storeFloorMap") + "?aisle=" + lng(base, "aisleId"));
        }
        // E.g. store 12 and product 345 give 1200345; distinct per store and product while
        // productId stays below 100000.
        p.addProperty("storeProductId", storeId * 100000 + lng(base, "productId"));
        double price = dbl(p, "price");
        // Price times max(1, priceInfoQuantity), e.g. 2.50 with 3 gives 7.5; an absent quantity
        // counts as 1, as does minQuantity below.
        p.addProperty("quantityPrice", price * Math.max(1, lng(p, "priceInfoQuantity")));
        p.addProperty("minQuantityPrice", price * Math.max(1, lng(p, "minQuantity")));
        return p;
    }

    private long browseStore(Req r, Account a) {
        Long id = r.optLong("browsestoreid");
        // An unknown or absent browsestoreid falls back to the account's browse store instead of
        // raising an error.
        return id != null && stores.containsKey(id) ? id : lng(a.c, "browsestoreId");
    }

    private ShopList optList(Req r, Account a, String header) {
        Long id = r.optLong(header);
        ShopList l = id == null ? null : lists.get(id);
        // Null when the header is absent, names no list, or names one the customer may not use;
        // the product views then carry no list ids.
        return l != null && canUse(a, l) ? l : null;
    }

    private JsonArray productArray(List<JsonObject> bases, Req r, Account a, String listHeader) {
        long storeId = browseStore(r, a);
        ShopList l = optList(r, a, listHeader);
        JsonArray out = new JsonArray();
        for (JsonObject b : bases) out.add(productView(b, storeId, a, l));
        return out;
    }

    /**
     * Answers the product view unless isdynamicjson is true; then it answers a list of detail
     * cards built from that view.
     */
    private JsonObject productByCode(Req r) throws ApiError {
        Account a = auth(r);
        JsonObject base = product(r.need("productcode"));
        JsonObject p = productView(base, browseStore(r, a), a, optList(r, a, "shoppinglistid"));
        if (!Boolean.parseBoolean(r.opt("isdynamicjson"))) return obj("product", p);
        JsonArray cards = new JsonArray();
        int position = 0;
        // Positions count up over the cards actually added while ids stay fixed 1 to 4, so with no
        // nutrition card the map card has id 3 and position 1. The info card is always present;
        // nutrition needs detailTextMediaPath, the map needs a store floor map and a product
        // aisle, similar products at least one similar product.
        cards.add(obj("position", position++, "url", str(base, "detailsTextPath"), "rounded", 0, "id", 1, "cardType", "productInfo",
                "expandable", false, "isExpandable", false, "productDetails", p.deepCopy()));
        if (!str(base, "detailTextMediaPath").isEmpty()) {
            cards.add(obj("position", position++, "url", str(base, "detailTextMediaPath"), "rounded", 0, "id", 2, "cardType", "nutritionInfo",
                    "expandable", true, "isExpandable", true, "productDetails", p.deepCopy()));
        }
        JsonObject s = stores.get(browseStore(r, a));
        if (s != null && !str(s, "storeFloorMap").isEmpty() && !str(base, "aisle").isEmpty()) {
            cards.add(obj("position", position++, "url", str(s, "storeFloorMap"), "rounded", 0, "id", 3, "cardType", "inStoreMap",
                    "expandable", true, "isExpandable", true, "productDetails", p.deepCopy()));
        }
        if (!similar(base, "", 1).isEmpty()) {
            cards.add(obj("position", position, "url", "", "rounded", 0, "id", 4, "cardType", "similarProducts",
                    "expandable", true, "isExpandable", true, "productDetails", p.deepCopy()));
        }
        return obj("product", cards);
    }

    /** Products matching every word of the text in name, descriptions or category name, best matches first. */
    private List<JsonObject> search(String text, String categoryCode, int limit) {
        // Lower-cased words split on whitespace; a blank text leaves only empty words, which are
        // skipped, so every product (of the category) matches with score 0.
        String[] words = text.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<Object[]> scored = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (!categoryCode.isEmpty() && !str(p, "merchandiseCategoryCode").equalsIgnoreCase(categoryCode)) continue;
            String name = str(p, "name").toLowerCase(Locale.ROOT);
            String all = name + " " + str(p, "descriptions").toLowerCase(Locale.ROOT) + " " + str(p, "merchandiseCategoryName").toLowerCase(Locale.ROOT);
            int score = 0;
            boolean every = true;
            for (String w : words) {
                if (w.isEmpty()) continue;
                // Per word: 3 if the name starts with it, 2 if the name contains it, 1 if only
                // descriptions or category name do; a word found nowhere drops the product. "milk
                // choc" on "Milk Chocolate" scores 3 + 2 = 5.
                if (name.startsWith(w)) score += 3;
                else if (name.contains(w)) score += 2;
                else if (all.contains(w)) score += 1;
                else every = false;
            }
            if (every) scored.add(new Object[]{score, p});
        }
        // Highest score first; equal scores keep product order because the sort is stable.
        scored.sort((x, y) -> Integer.compare((Integer) y[0], (Integer) x[0]));
        List<JsonObject> out = new ArrayList<>();
        for (Object[] s : scored) {
            if (out.size() >= limit) break;
            out.add((JsonObject) s[1]);
        }
        return out;
    }

    private static int limit(Req r, int fallback) {
        Long l = r.optLong("limit");
        // Absent, zero or negative limits give the fallback, e.g. limit=0 with fallback 15 gives
        // 15.
        return l == null || l <= 0 ? fallback : l.intValue();
    }

    private JsonObject productsByText(Req r) throws ApiError {
        Account a = auth(r);
        // Optional category filter, compared ignoring case, and up to 1000 results by default.
        List<JsonObject> found = search(r.need("searchtext"), r.opt("merchandisecategorycode"), limit(r, 1000));
        return obj("productList", productArray(found, r, a, "shoppinglistid"));
    }

    private JsonObject productSuggestions(Req r) throws ApiError {
        Account a = auth(r);
        // The same search with no category and at most 15 results by default.
        List<JsonObject> found = search(r.need("searchtext"), "", limit(r, 15));
        return obj("productList", productArray(found, r, a, "shoppinglistid"));
    }

    private JsonObject topProductsByText(Req r) throws ApiError {
        Account a = auth(r);
        List<JsonObject> found = search(r.need("searchtext"), "", Integer.MAX_VALUE);
        // Reorders all text matches by how often this customer added each product, most first;
        // ties keep search order.
        found.sort((x, y) -> Integer.compare(a.addCounts.getOrDefault(str(y, "productCode"), 0), a.addCounts.getOrDefault(str(x, "productCode"), 0)));
        JsonArray out = new JsonArray();
        long storeId = browseStore(r, a);
        for (JsonObject b : found.subList(0, Math.min(found.size(), limit(r, 30)))) {
            // No list is passed, so list ids are not filled; the category fields and the add count
            // are added on top of the view.
            JsonObject p = productView(b, storeId, a, null);
            p.addProperty("CategoryId", lng(b, "merchandiseCategoryId"));
            p.addProperty("CategoryCode", str(b, "merchandiseCategoryCode"));
            p.addProperty("CategoryName", str(b, "merchandiseCategoryName"));
            p.addProperty("recentTransactionScore", a.addCounts.getOrDefault(str(b, "productCode"), 0));
            out.add(p);
        }
        return obj("topProductList", out);
    }

    /** Other products of the same sub-category (or category), then of the text, the base excluded. */
    private List<JsonObject> similar(JsonObject base, String text, int limit) {
        // The base is excluded by identity, so it must be the object held in products, as
        // product() returns.
        List<JsonObject> out = new ArrayList<>();
        String sub = str(base, "merchandisesubcategorycode");
        for (JsonObject p : products.values()) {
            // Sub-category matches first, and only when the base has a sub-category; then category
            // matches, then text matches, with no repeats.
            if (p != base && !sub.isEmpty() && str(p, "merchandisesubcategorycode").equals(sub)) out.add(p);
        }
        for (JsonObject p : products.values()) {
            if (p != base && !out.contains(p) && str(p, "merchandiseCategoryCode").equals(str(base, "merchandiseCategoryCode"))) out.add(p);
        }
        if (!text.isBlank()) {
            for (JsonObject p : search(text, "", Integer.MAX_VALUE)) if (p != base && !out.contains(p)) out.add(p);
        }
        return out.subList(0, Math.min(out.size(), limit));
    }

    private JsonObject similarItems(Req r) throws ApiError {
        Account a = auth(r);
        String text = r.opt("searchtext");
        String category = r.opt("merchandisecategorycode");
        // Either parameter is enough. The category matches a product's category or sub-category
        // code ignoring case, and text matches are appended after, without repeats; at most 30 by
        // default.
        if (text.isEmpty() && category.isEmpty()) throw new ApiError(RestServer.REQUEST_ERROR, "Missing required parameter searchText");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (!category.isEmpty() && (str(p, "merchandiseCategoryCode").equalsIgnoreCase(category) || str(p, "merchandisesubcategorycode").equalsIgnoreCase(category))) found.add(p);
        }
        if (!text.isEmpty()) for (JsonObject p : search(text, "", Integer.MAX_VALUE)) if (!found.contains(p)) found.add(p);
        return obj("productList", productArray(found.subList(0, Math.min(found.size(), limit(r, 30))), r, a, "shoppinglistid"));
    }

    private JsonObject similarProducts(Req r) throws ApiError {
        Account a = auth(r);
        JsonObject base = product(r.need("productcode"));
        // similar with the request's text and limit, 30 by default.
        return obj("productList", productArray(similar(base, r.opt("searchtext"), limit(r, 30)), r, a, "shoppinglistid"));
    }

    private JsonObject promotionProducts(Req r, boolean fuel) throws ApiError {
        Account a = auth(r);
        long storeId = r.needLong("browsestoreid");
        store(storeId);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : promotions) {
            String code = str(p, "productCode");
            // A product is listed once, and only through a promotion that is the store's first
            // current one for its code and of the wanted kind; codes with no product are skipped.
            if (activePromotion(code, storeId, fuel) == p && products.containsKey(code) && !found.contains(products.get(code))) found.add(products.get(code));
        }
        JsonArray out = productArray(found, r, a, "shoppinglistid");
        // A promotion that is a child product of a current flyer item carries that item's block.
        for (JsonElement e : out) {
            for (JsonObject f : flyers.values()) {
                if (!forStore(f, storeId) || !current(f, "startDate", "endDate")) continue;
                for (JsonElement item : arr(f, "items")) {
                    // With several current flyer items holding the product, the last one found
                    // sets the block.
                    if (arr(item.getAsJsonObject(), "productCodes").contains(e.getAsJsonObject().get("productCode"))) {
                        e.getAsJsonObject().add("weeklyAdFlyer", flyerView(f, lng(item.getAsJsonObject(), "storePromotionGroupId")));
                    }
                }
            }
        }
        return obj("productList", out);
    }

    private JsonObject flyerProducts(Req r) throws ApiError {
        Account a = auth(r);
        // Any flyer id is accepted whatever its stores and dates; the store only shapes the
        // product views.
        JsonObject f = flyers.get(r.needLong("weeklyadflyerid"));
        if (f == null) throw new ApiError(RestServer.REQUEST_ERROR, "Weekly ad flyer not found");
        long storeId = browseStore(r, a);
        ShopList l = optList(r, a, "shoppinglistid");
        JsonArray out = new JsonArray();
        // Single products first, each with its own block's group, then the flyer's multi-product
        // items as flyerItemView builds them.
        for (JsonElement code : arr(f, "productCodes")) {
            JsonObject p = productView(products.get(code.getAsString()), storeId, a, l);
            p.add("weeklyAdFlyer", flyerView(f, groupOf(f, code.getAsString())));
            out.add(p);
        }
        for (JsonElement item : arr(f, "items")) out.add(flyerItemView(f, item.getAsJsonObject(), l));
        return obj("productList", out);
    }

    /** Flyer products of the categories the customer chose or has shopped. */
    private JsonObject myAdFlyers(Req r) throws ApiError {
        Account a = auth(r);
        long storeId = r.needLong("browsestoreid");
        Set<String> liked = new LinkedHashSet<>();
        // Liked categories are compared as text: chosen ids plus the categories of products ever
        // added, e.g. chosen 3 and an added product of category 5 give {"3","5"}.
        for (JsonElement e : arr(a.c, "merchandiseCategoryIds")) liked.add(e.getAsString());
        for (String code : a.addCounts.keySet()) {
            JsonObject p = products.get(code);
            if (p != null) liked.add(str(p, "merchandiseCategoryId"));
        }
        ShopList l = optList(r, a, "shoppinglistid");
        JsonArray out = new JsonArray();
        // Only current flyers of the store; a product listed by several flyers appears once per
        // flyer.
        for (JsonObject f : flyers.values()) {
            if (!forStore(f, storeId) || !current(f, "startDate", "endDate")) continue;
            for (JsonElement code : arr(f, "productCodes")) {
                JsonObject base = products.get(code.getAsString());
                if (base != null && liked.contains(str(base, "merchandiseCategoryId"))) {
                    JsonObject p = productView(base, storeId, a, l);
                    p.add("weeklyAdFlyer", flyerView(f, groupOf(f, code.getAsString())));
                    out.add(p);
                }
            }
        }
        return obj("productAdFlyer", out);
    }

    private JsonObject productsOfCoupon(Req r) throws ApiError {
        Account a = auth(r);
        JsonObject c = coupons.get(r.needLong("couponid"));
        if (c == null) throw new ApiError(RestServer.REQUEST_ERROR, "Coupon not found");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement code : arr(c, "arrayOfProductCodes")) {
            // Codes are looked up exactly, without product()'s numeric fallback; unknown codes are
            // skipped.
            if (products.containsKey(code.getAsString())) found.add(products.get(code.getAsString()));
        }
        return obj("productList", productArray(found, r, a, "shoppinglistid"));
    }

    // ---------------------------------------------------------------- coupons

    private boolean redeemed(Account a, long couponId) {
        // True only for a clipped coupon whose id appears in couponIds of a receipt whose
        // ClubCardId is the customer's non-empty loyalty number.
        if (!a.clipped.containsKey(couponId)) return false;
        for (JsonObject t : transactions) {
            if (str(t, "ClubCardId").equals(a.loyaltyNo()) && !a.loyaltyNo().isEmpty()) {
                for (JsonElement e : arr(t, "couponIds")) if (e.getAsLong() == couponId) return true;
            }
        }
        return false;
    }

    private String redeemedAt(Account a, long couponId) {
        // Time of the first receipt of this card listing the coupon, or empty; couponView asks
        // only after redeemed is true.
        for (JsonObject t : transactions) {
            if (str(t, "ClubCardId").equals(a.loyaltyNo())) {
                for (JsonElement e : arr(t, "couponIds")) if (e.getAsLong() == couponId) return str(t, "PosDateTime");
            }
        }
        return "";
    }

    private JsonObject couponView(JsonObject c, Account a, boolean withCodes) {
        // Works on a copy with savings and storeIds removed; hasProductCodes tells whether codes
        // exist even when they are left out.
        JsonObject v = c.deepCopy();
        long id = lng(c, "couponid");
        boolean clipped = a.clipped.containsKey(id);
        boolean isRedeemed = redeemed(a, id);
        v.remove("storeIds");
        v.remove("savings");
        v.addProperty("hasProductCodes", !arr(c, "arrayOfProductCodes").isEmpty());
        if (!withCodes) v.remove("arrayOfProductCodes");
        // isactivated and activatedtimestamp follow the clip; both clippable flags are its
        // negation; validLoyalty is true with a loyalty number set.
        v.addProperty("isactivated", clipped);
        v.addProperty("activatedtimestamp", clipped ? a.clipped.get(id) : "");
        v.addProperty("isredeemed", isRedeemed);
        v.addProperty("redemptionstoretimestamp", isRedeemed ? redeemedAt(a, id) : "");
        v.addProperty("isclippable", !clipped);
        v.addProperty("couponClippable", !clipped);
        v.addProperty("validLoyalty", !a.loyaltyNo().isEmpty());
        return v;
    }

    private JsonObject storeCoupons(Req r) throws ApiError {
        Account a = auth(r);
        long storeId = browseStore(r, a);
        boolean codes = Boolean.parseBoolean(r.opt("includeproductcode"));
        JsonArray out = new JsonArray();
        for (JsonObject c : coupons.values()) {
            // Current coupons of the browse store; product codes are included only with
            // includeproductcode=true.
            if (forStore(c, storeId) && current(c, null, "expirationtimestamp")) out.add(couponView(c, a, codes));
        }
        return obj("couponList", out);
    }

    private JsonObject clippedCoupons(Req r) throws ApiError {
        Account a = auth(r);
        JsonArray out = new JsonArray();
        // Every clipped coupon in clip order, expired ones too, with their product codes.
        for (Long id : a.clipped.keySet()) out.add(couponView(coupons.get(id), a, true));
        return obj("couponList", out);
    }

    /**
     * Checks in order: the coupon exists and is current, it is not clipped yet, then the points. A
     * positive pointRequirement is taken from the card, e.g. balance 500 and requirement 200 leave
     * 300; without a card the balance counts as 0, giving NOT_ENOUGH_POINTS. An absent or
     * non-numeric requirement parses to -1 and clips without points.
     */
    private JsonObject clipCoupon(Req r) throws ApiError {
        Account a = auth(r);
        long id = r.needLong("couponid");
        JsonObject c = coupons.get(id);
        if (c == null || !current(c, null, "expirationtimestamp")) throw new ApiError(RestServer.REQUEST_ERROR, "Coupon not found or expired");
        if (a.clipped.containsKey(id)) throw new ApiError(RestServer.REQUEST_ERROR, "Coupon already clipped");
        long points = parseLong(str(c, "pointRequirement"));
        if (points > 0) {
            JsonObject card = cards.get(a.loyaltyNo());
            long balance = card == null ? 0 : lng(card, "points");
            if (balance < points) {
                throw new ApiError(RestServer.NOT_ENOUGH_POINTS, "You need " + points + " points to clip this coupon; your balance is " + balance + " points.");
            }
            card.addProperty("points", balance - points);
            r.message = points + " points used. Coupon clipped.";
        } else {
            r.message = "Coupon clipped";
        }
        a.clipped.put(id, now());
        // A clipped coupon goes onto the active list (once); the answer names its list line.
        ShopList active = lists.get(lng(a.c, "activeshoppinglistid"));
        JsonObject line = active == null ? null : sameLine(active, id, null);
        if (active != null && line == null) {
            // The new line is made with quantity 1 and sourceId 4 at the browse store, then
            // touched gives the list a new version.
            line = newItem(a, active, browseStore(r, a), id, null, null, null, null, null, null, null, 1, 4);
            active.items.add(line);
            touched(active);
        }
        JsonObject clippedCoupon = couponView(c, a, true);
        clippedCoupon.addProperty("shoppinglistitemid", line == null ? 0 : lng(line, "shoppingListItemId"));
        // Echoes the campaign impression id sent with the call, 0 when absent.
        clippedCoupon.addProperty("campaignimpressionid", r.optLong("campaignimpressionid") == null ? 0 : r.optLong("campaignimpressionid"));
        return obj("coupon", clippedCoupon);
    }

    private JsonObject verifyCoupon(Req r) throws ApiError {
        Account a = auth(r);
        JsonObject c = coupons.get(r.needLong("couponid"));
        if (c == null) throw new ApiError(RestServer.REQUEST_ERROR, "Coupon not found");
        JsonObject p = product(r.need("productcode"));
        // Uses the product's stored code, so a product found by product()'s numeric fallback is
        // checked in its stored spelling.
        if (!arr(c, "arrayOfProductCodes").contains(new com.google.gson.JsonPrimitive(str(p, "productCode")))) {
            throw new ApiError(RestServer.REQUEST_ERROR, "This product does not qualify for the coupon");
        }
        r.message = "This product qualifies for the coupon";
        return obj("coupon", couponView(c, a, true), "product", productView(p, browseStore(r, a), a, null));
    }

    // ---------------------------------------------------------------- shopping lists

    private boolean canUse(Account a, ShopList l) {
        // Owner or sharee of a share of this list; a pending share has a JSON null sharee that lng
        // reads as 0, which matches no account id.
        if (l.ownerId == a.id()) return true;
        for (JsonObject s : shares.values()) {
            if (lng(s, "shoppingListId") == l.id && lng(s, "shareeCustomerId") == a.id()) return true;
        }
        return false;
    }

    private ShopList list(Req r, Account a, String header) throws ApiError {
        ShopList l = lists.get(r.needLong(header));
        // Missing and forbidden lists give the same error.
        if (l == null || !canUse(a, l)) throw new ApiError(RestServer.REQUEST_ERROR, "Shopping list not found");
        return l;
    }

    private JsonObject listAnswer(ShopList l, List<JsonObject> items) {
        JsonArray out = new JsonArray();
        // Deep copies, so the answer does not share objects with the stored lines.
        for (JsonObject i : items) out.add(i.deepCopy());
        return obj("shoppingListItems", out, "shoppingListVersion", l.version);
    }

    private void touched(ShopList l) {
        // Called after each change to a list's lines or name, giving it a new version and modified
        // time.
        l.version = version();
        l.modified = now();
    }

    private JsonObject item(ShopList l, long itemId) throws ApiError {
        // Lookup by shoppingListItemId, with an error when the line is not on this list.
        for (JsonObject i : l.items) if (lng(i, "shoppingListItemId") == itemId) return i;
        throw new ApiError(RestServer.REQUEST_ERROR, "Shopping list item not found");
    }

    private JsonObject categoryById(long id) {
        for (JsonElement e : arr(seed, "categories")) {
            // Seed category by categoryId; null when unknown.
            if (lng(e.getAsJsonObject(), "categoryId") == id) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject aisleById(long id) {
        for (JsonElement e : arr(seed, "aisles")) {
            // Seed aisle by sectionId; null when unknown.
            if (lng(e.getAsJsonObject(), "sectionId") == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** Gives an item the aisle fields of the seed's aisle {@code id}; none for no id or an unknown one. */
    private void setAisle(JsonObject item, Long id) {
        JsonObject aisle = id == null ? null : aisleById(id);
        if (aisle == null) return;
        item.addProperty("aisleId", lng(aisle, "sectionId"));
        item.addProperty("aisle", str(aisle, "sectionName"));
        item.addProperty("aisleSortKey", str(aisle, "sectionSortKey"));
    }

    private JsonObject flyerByGroup(long groupId) {
        for (JsonObject f : flyers.values()) {
            // The first flyer in seed order, whatever its store or dates, whose own group, one of
            // its items' groups or one of its products' block groups is groupId; null when none.
            if (lng(f, "storePromotionGroupId") == groupId || flyerItem(f, groupId) != null) return f;
            for (JsonElement code : arr(f, "productCodes")) if (groupOf(f, code.getAsString()) == groupId) return f;
        }
        return null;
    }

    private static JsonObject flyerItem(JsonObject f, long groupId) {
        for (JsonElement e : arr(f, "items")) if (lng(e.getAsJsonObject(), "storePromotionGroupId") == groupId) return e.getAsJsonObject();
        return null;
    }

    /** Builds a new list item from what names it: a coupon, a product (of a flyer) or free text. */
    private JsonObject newItem(Account a, ShopList l, long storeId, Long couponId, String productCode, Long productId, Long groupId,
                               String freeText, Long freeCategory, Long freeAisle, Double freePrice, int quantity, int sourceId) throws ApiError {
        JsonObject item;
        // Precedence: a positive coupon id, then a product code or positive product id, then a
        // group alone, then free text; e.g. a coupon id together with a product code makes a
        // coupon line. Nothing usable is an error.
        if (couponId != null && couponId > 0) {
            JsonObject c = coupons.get(couponId);
            if (c == null) throw new ApiError(RestServer.REQUEST_ERROR, "Coupon not found");
            // A coupon line has productId 0 and an empty productCode, which keeps it out of
            // purchases and history lookups, and takes its texts and category from the coupon.
            item = obj("productId", 0, "productCode", "", "name", str(c, "title"), "title", str(c, "title"), "descriptions", str(c, "description"),
                    "mediaPath", str(c, "mediaPath"), "merchandiseCategoryId", lng(c, "merchandiseCategoryId"),
                    "merchandiseCategoryCode", str(c, "merchandiseCategoryCode"), "merchandiseCategoryName", str(c, "merchandiseCategoryName"),
                    "categorySortKey", str(c, "categorysortkey"));
            item.add("coupon", couponView(c, a, true));
        } else if ((productCode != null && !productCode.isBlank()) || (productId != null && productId > 0)) {
            // A positive product id is preferred to the code.
            JsonObject base = productId != null && productId > 0 ? productById(productId) : product(productCode);
            item = productView(base, storeId, a, null);
            // A "coupon" key copied from a promotion would make sameLine and productView see a
            // coupon line, so it is dropped.
            item.remove("coupon");
            if (groupId != null && groupId > 0) {
                JsonObject f = flyerByGroup(groupId);
                if (f == null) throw new ApiError(RestServer.REQUEST_ERROR, "Store promotion group not found");
                item.add("weeklyAdFlyer", flyerView(f, groupId));
            }
            // Each product add counts toward addCounts, keyed by the stored code.
            a.addCounts.merge(str(base, "productCode"), 1, Integer::sum);
        } else if (groupId != null && groupId > 0) {
            // A flyer block named by its group alone: a flyer item of several products, or the block's one product.
            JsonObject f = flyerByGroup(groupId);
            if (f == null) throw new ApiError(RestServer.REQUEST_ERROR, "Store promotion group not found");
            JsonObject flyerItem = flyerItem(f, groupId);
            // A flyer item makes a multi-product line with no addCounts entry; otherwise the last
            // product whose block group is groupId is used.
            if (flyerItem != null) {
                item = flyerItemView(f, flyerItem, null);
            } else {
                String code = null;
                for (JsonElement c : arr(f, "productCodes")) if (groupOf(f, c.getAsString()) == groupId) code = c.getAsString();
                if (code == null) throw new ApiError(RestServer.REQUEST_ERROR, "Store promotion group not found");
                item = productView(product(code), storeId, a, null);
                item.remove("coupon");
                item.add("weeklyAdFlyer", flyerView(f, groupId));
                a.addCounts.merge(code, 1, Integer::sum);
            }
        } else if (freeText != null && !freeText.isBlank()) {
            JsonObject cat = freeCategory == null ? null : categoryById(freeCategory);
            // Free-text lines have productId 0 and no productCode; an unknown category keeps its
            // id but gets empty code and name.
            item = obj("productId", 0, "name", freeText.trim(), "minQuantity", 1, "price", freePrice == null ? 0.0 : freePrice,
                    "merchandiseCategoryId", freeCategory == null ? 0 : freeCategory,
                    "merchandiseCategoryCode", cat == null ? "" : str(cat, "categoryCode"),
                    "merchandiseCategoryName", cat == null ? "" : str(cat, "categoryName"),
                    "categorySortKey", cat == null ? "" : str(cat, "categorySortKey"));
            item.add("freeTextItem", obj("freeText", freeText.trim(), "freeTextMerchandiseCategoryId", freeCategory == null ? 0 : freeCategory,
                    "freeTextAisleId", freeAisle == null ? 0 : freeAisle, "freeTextPrice", freePrice == null ? 0.0 : freePrice));
            setAisle(item, freeAisle);
        } else {
            throw new ApiError(RestServer.REQUEST_ERROR, "Missing required parameter productcode, couponid or free text");
        }
        // Every new line gets a fresh id, the list and customer ids, quantity at least 1 (0 or -2
        // become 1), no checker and the current time.
        item.addProperty("shoppingListItemId", id());
        item.addProperty("listId", l.id);
        item.addProperty("customerId", a.id());
        item.addProperty("quantity", Math.max(1, quantity));
        item.addProperty("sourceId", sourceId);
        item.add("checkedByCustomerId", JsonNull.INSTANCE);
        // Turns a missing watchListItemId into 0, as on coupon and free-text lines.
        item.addProperty("watchListItemId", lng(item, "watchListItemId"));
        item.addProperty("modifiedTimestamp", now());
        // A copy is recorded, so later edits of the line leave the history unchanged.
        JsonObject record = item.deepCopy();
        record.addProperty("addedTimestamp", now());
        a.history.add(0, record);
        return item;
    }

    /** The list's line of the coupon, or else of the plain product (no flyer, coupon or free text), or null. */
    private JsonObject sameLine(ShopList l, Long couponId, String productCode) {
        for (JsonObject i : l.items) {
            // coupon must be a JSON object; a JSON null value does not count.
            boolean coupon = i.has("coupon") && i.get("coupon").isJsonObject();
            if (couponId != null && couponId > 0) {
                if (coupon && lng(i.getAsJsonObject("coupon"), "couponid") == couponId) return i;
            } else if (productCode != null && !productCode.isBlank() && !coupon && !i.has("weeklyAdFlyer") && !i.has("freeTextItem")
                    && str(i, "productCode").equals(productCode)) {
                return i;
            }
        }
        return null;
    }

    private static int intOr(Long v, int fallback) {
        // Long to int by intValue, keeping the low 32 bits.
        return v == null ? fallback : v.intValue();
    }

    private JsonObject addItem(Req r, String freeText) throws ApiError {
        Account a = auth(r);
        ShopList l = list(r, a, "shoppinglistid");
        // A coupon or plain product already on the list stays one line: the answer names that line.
        JsonObject same = r.optLong("storepromotiongroupid") != null && r.optLong("storepromotiongroupid") > 0 ? null
                : sameLine(l, r.optLong("couponid"), r.opt("productcode"));
        if (same != null) {
            r.message = "Item already on the shopping list";
            return obj("shoppingListItemId", lng(same, "shoppingListItemId"), "shoppingListVersion", l.version);
        }
        // Defaults: quantity 1 and sourceId 2; the free text comes from the caller (body or
        // freetext parameter).
        JsonObject item = newItem(a, l, browseStore(r, a), r.optLong("couponid"), r.opt("productcode"), null, r.optLong("storepromotiongroupid"),
                freeText, r.optLong("freetextcategoryid"), r.optLong("freetextaisleid"), r.optDouble("freetextprice"),
                intOr(r.optLong("quantity"), 1), intOr(r.optLong("sourceid"), 2));
        l.items.add(item);
        touched(l);
        r.message = "Item added to the shopping list";
        // Answers with the new line only, plus the new list version.
        return listAnswer(l, List.of(item));
    }

    private JsonObject updateItem(Req r) throws ApiError {
        Account a = auth(r);
        ShopList l = list(r, a, "shoppinglistid");
        JsonObject item = item(l, r.needLong("listitemid"));
        Long checkedBy = r.optLong("checkedbycustomerid");
        // A positive checker id sets the mark, an absent or 0 one clears it.
        if (checkedBy != null && checkedBy > 0) item.addProperty("checkedByCustomerId", checkedBy);
        else item.add("checkedByCustomerId", JsonNull.INSTANCE);
        // Quantity keeps its stored value when none is sent and stays at least 1.
        item.addProperty("quantity", Math.max(1, intOr(r.optLong("quantity"), lng(item, "quantity") > 0 ? (int) lng(item, "quantity") : 1)));
        if (r.optLong("sourceid") != null) item.addProperty("sourceId", r.optLong("sourceid"));
        // Text, category, aisle and price changes apply to free-text lines only; other lines
        // ignore them.
        if (item.has("freeTextItem")) {
            JsonObject ft = item.getAsJsonObject("freeTextItem");
            // The body is preferred to the freetext parameter; both blank keeps the old text.
            String text = r.bodyText().isBlank() ? r.opt("freetext") : r.bodyText();
            if (!text.isBlank()) {
                ft.addProperty("freeText", text.trim());
                item.addProperty("name", text.trim());
            }
            Long category = r.optLong("freetextcategoryid");
            if (category != null) {
                // An unknown category id is stored with empty code and name.
                JsonObject cat = categoryById(category);
                ft.addProperty("freeTextMerchandiseCategoryId", category);
                item.addProperty("merchandiseCategoryId", category);
                item.addProperty("merchandiseCategoryCode", cat == null ? "" : str(cat, "categoryCode"));
                item.addProperty("merchandiseCategoryName", cat == null ? "" : str(cat, "categoryName"));
            }
            if (r.optLong("freetextaisleid") != null) ft.addProperty("freeTextAisleId", r.optLong("freetextaisleid"));
            // Also called without an aisle id; setAisle then changes nothing, so the old aisle
            // fields stay.
            setAisle(item, r.optLong("freetextaisleid"));
            if (r.optDouble("freetextprice") != null) {
                ft.addProperty("freeTextPrice", r.optDouble("freetextprice"));
                item.addProperty("price", r.optDouble("freetextprice"));
            }
        }
        item.addProperty("modifiedTimestamp", now());
        touched(l);
        r.message = "Item updated";
        return listAnswer(l, List.of(item));
    }

    private JsonObject deleteItem(Req r) throws ApiError {
        Account a = auth(r);
        ShopList l = list(r, a, "shoppinglistid");
        long itemId = r.needLong("listitemid");
        // listitemid 0 clears the whole list.
        if (itemId == 0) l.items.clear();
        else l.items.remove(item(l, itemId));
        touched(l);
        r.message = itemId == 0 ? "All items deleted" : "Item deleted";
        return obj("shoppingListVersion", l.version);
    }

    private JsonObject setChecked(Req r, boolean checked) throws ApiError {
        Account a = auth(r);
        ShopList l = list(r, a, "shoppinglistid");
        Long itemId = r.optLong("listitemid");
        // No or 0 listitemid applies to every line; the checker is the calling customer, so a
        // sharee's checks carry their own id.
        for (JsonObject i : itemId == null || itemId == 0 ? l.items : List.of(item(l, itemId))) {
            if (checked) i.addProperty("checkedByCustomerId", a.id());
            else i.add("checkedByCustomerId", JsonNull.INSTANCE);
            i.addProperty("modifiedTimestamp", now());
        }
        touched(l);
        return obj("shoppingListVersion", l.version);
    }

    private JsonObject deleteChecked(Req r) throws ApiError {
        Account a = auth(r);
        ShopList l = list(r, a, "shoppinglistid");
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject i : l.items) {
            JsonElement by = i.get("checkedByCustomerId");
            // Checked means a positive checkedByCustomerId; JSON null or 0 is unchecked.
            if (by != null && !by.isJsonNull() && by.getAsLong() > 0) done.add(i);
        }
        l.items.removeAll(done);
        for (JsonObject i : done) {
            // Only lines with a positive productId go to purchases, so coupon and free-text lines
            // are not recorded there.
            if (lng(i, "productId") > 0) {
                JsonObject p = i.deepCopy();
                p.addProperty("purchasedTimestamp", now());
                a.purchases.add(0, p);
            }
        }
        touched(l);
        r.message = "Checked items cleared";
        return obj("shoppingListVersion", l.version);
    }

    /** Makes the list equal to the client's copy: known items are updated, new ones created, missing ones removed. */
    private JsonObject syncList(Req r) throws ApiError {
        Account a = auth(r);
        ShopList l = list(r, a, "shoppinglistid");
        JsonArray body;
        try {
            // A blank body counts as an empty array and so empties the list; anything that is not
            // a JSON array is an error.
            body = JsonParser.parseString(r.bodyText().isBlank() ? "[]" : r.bodyText()).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(RestServer.REQUEST_ERROR, "Invalid sync body");
        }
        long storeId = browseStore(r, a);
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : body) {
            JsonObject s = e.getAsJsonObject();
            long itemId = lng(s, "shoppingListItemId");
            JsonObject item = null;
            // Matched by positive id; an id not on the list, or none, makes a new line through
            // newItem with the client's fields, defaulting sourceId to 2.
            for (JsonObject i : l.items) if (itemId > 0 && lng(i, "shoppingListItemId") == itemId) item = i;
            if (item == null) {
                item = newItem(a, l, storeId, s.has("couponId") ? lng(s, "couponId") : null, str(s, "productCode"),
                        s.has("productId") ? lng(s, "productId") : null, s.has("storePromotionGroupId") ? lng(s, "storePromotionGroupId") : null,
                        str(s, "freeText"), s.has("freeTextMerchandiseCategoryId") ? lng(s, "freeTextMerchandiseCategoryId") : null,
                        s.has("freeTextAisleId") ? lng(s, "freeTextAisleId") : null, s.has("freeTextPrice") ? dbl(s, "freeTextPrice") : null,
                        (int) Math.max(1, lng(s, "quantity")), s.has("addedFromAppFeatureId") ? (int) lng(s, "addedFromAppFeatureId") : 2);
            }
            // The client's quantity (at least 1) and checker overwrite the server's, for new and
            // existing lines alike.
            item.addProperty("quantity", Math.max(1, lng(s, "quantity")));
            if (lng(s, "checkedByCustomerId") > 0) item.addProperty("checkedByCustomerId", lng(s, "checkedByCustomerId"));
            else item.add("checkedByCustomerId", JsonNull.INSTANCE);
            // An id repeated in the body gives one line.
            if (!result.contains(item)) result.add(item);
        }
        // Lines not named in the body are removed and the list takes the body's order.
        l.items.clear();
        l.items.addAll(result);
        touched(l);
        return listAnswer(l, l.items);
    }

    private JsonObject saveListView(ShopList l, Account a, JsonObject share) {
        // default is true for the customer's active list; a share adds the sharer's id, name from
        // the share and email from their account, empty if that account is gone.
        JsonObject v = obj("shoppingListId", l.id, "name", l.name, "description", l.description, "itemCount", l.items.size(),
                "modifiedTimeStamp", l.modified, "default", l.id == lng(a.c, "activeshoppinglistid"));
        if (share != null) {
            Account sharer = accounts.get(lng(share, "sharerCustomerId"));
            v.addProperty("shoppingListSharedId", lng(share, "shoppingListSharedId"));
            v.addProperty("sharerCustomerId", lng(share, "sharerCustomerId"));
            v.addProperty("sharerName", str(share, "sharerName"));
            v.addProperty("sharerEmail", sharer == null ? "" : str(sharer.c, "email"));
        }
        return v;
    }

    private JsonObject allLists(Req r) throws ApiError {
        Account a = auth(r);
        ShopList current = list(r, a, "shoppinglistid");
        JsonArray out = new JsonArray();
        int sharees = 0;
        // Own lists come first, then lists shared with the customer.
        for (ShopList l : lists.values()) if (l.ownerId == a.id()) out.add(saveListView(l, a, null));
        for (JsonObject s : shares.values()) {
            ShopList l = lists.get(lng(s, "shoppingListId"));
            if (l != null && lng(s, "shareeCustomerId") == a.id()) out.add(saveListView(l, a, s));
            // Counts shares of the requested list, pending invitations included.
            if (lng(s, "shoppingListId") == current.id) sharees++;
        }
        // shareeListCount: how many people the given list is shared with.
        return obj("shoppingLists", out, "shareeListCount", sharees);
    }

    private JsonObject createList(Req r) throws ApiError {
        Account a = auth(r);
        String name = r.need("name");
        // List names are unique per owner, ignoring case; a new list is not made active.
        for (ShopList l : lists.values()) {
            if (l.ownerId == a.id() && l.name.equalsIgnoreCase(name)) throw new ApiError(RestServer.REQUEST_ERROR, "A list with this name already exists");
        }
        ShopList l = new ShopList();
        l.id = id();
        l.ownerId = a.id();
        l.name = name;
        l.description = r.opt("description");
        touched(l);
        lists.put(l.id, l);
        r.message = "List \"" + name + "\" created";
        return obj("shoppingListId", l.id);
    }

    private ShopList ownList(Req r, Account a) throws ApiError {
        ShopList l = list(r, a, "shoppinglistid");
        // Sharees may read and edit lines but get this error for rename, delete and share.
        if (l.ownerId != a.id()) throw new ApiError(RestServer.REQUEST_ERROR, "Only the owner can change this list");
        return l;
    }

    private JsonObject renameList(Req r) throws ApiError {
        Account a = auth(r);
        ShopList l = ownList(r, a);
        l.name = r.need("name");
        l.description = r.opt("description");
        touched(l);
        r.message = "List renamed";
        return new JsonObject();
    }

    private JsonObject deleteList(Req r) throws ApiError {
        Account a = auth(r);
        ShopList l = ownList(r, a);
        // The active list can't be deleted; shares of a deleted list go with it.
        if (l.id == lng(a.c, "activeshoppinglistid")) throw new ApiError(RestServer.REQUEST_ERROR, "The active list cannot be deleted");
        lists.remove(l.id);
        shares.values().removeIf(s -> lng(s, "shoppingListId") == l.id);
        r.message = "List deleted";
        return new JsonObject();
    }

    private JsonObject savedListItems(Req r) throws ApiError {
        Account a = auth(r);
        // Both the current and the saved list must be usable; the answer carries the saved list's
        // lines and version.
        list(r, a, "shoppinglistid");
        ShopList saved = list(r, a, "savedlistid");
        return listAnswer(saved, saved.items);
    }

    private JsonObject shareList(Req r) throws ApiError {
        Account a = auth(r);
        ShopList l = ownList(r, a);
        String email = r.need("email");
        // Sharing with one's own email is refused. An address already invited to this list only
        // gets a new lastSharedDate.
        if (email.equalsIgnoreCase(str(a.c, "email"))) throw new ApiError(RestServer.REQUEST_ERROR, "You cannot share a list with yourself");
        Account sharee = byEmail(email);
        for (JsonObject s : shares.values()) {
            if (lng(s, "shoppingListId") == l.id && str(s, "inviteeEmail").equalsIgnoreCase(email)) {
                s.addProperty("lastSharedDate", now());
                r.message = "List shared again with " + email;
                return new JsonObject();
            }
        }
        long shareId = id();
        // A sharee without a full account yet is stored as JSON null and filled in by sharedLists
        // once one exists; sharerName is whatever customername the sharer sent.
        shares.put(shareId, obj("shoppingListSharedId", shareId, "shoppingListId", l.id, "sharerCustomerId", a.id(),
                "sharerName", r.opt("customername"), "inviteeEmail", email,
                "shareeCustomerId", sharee == null ? null : sharee.id(),
                "shareeName", sharee == null ? null : (str(sharee.c, "firstname") + " " + str(sharee.c, "lastname")).trim(),
                "lastSharedDate", now()));
        r.message = "List shared with " + email;
        return new JsonObject();
    }

    private JsonObject sharedLists(Req r) throws ApiError {
        Account a = auth(r);
        ShopList l = list(r, a, "shoppinglistid");
        JsonArray out = new JsonArray();
        for (JsonObject s : shares.values()) {
            if (lng(s, "shoppingListId") != l.id) continue;
            // A pending share is filled in place once a full account has the invited email;
            // pending stays true until then.
            if (s.get("shareeCustomerId").isJsonNull()) {
                Account joined = byEmail(str(s, "inviteeEmail"));
                if (joined != null) {
                    s.addProperty("shareeCustomerId", joined.id());
                    s.addProperty("shareeName", (str(joined.c, "firstname") + " " + str(joined.c, "lastname")).trim());
                }
            }
            out.add(obj("inviteeEmail", str(s, "inviteeEmail"), "shareeCustomerId", s.get("shareeCustomerId"),
                    "shoppingListSharedId", lng(s, "shoppingListSharedId"), "shareeName", s.get("shareeName"),
                    "pending", s.get("shareeCustomerId").isJsonNull(), "lastSharedDate", str(s, "lastSharedDate")));
        }
        return obj("sharedList", out);
    }

    private JsonObject deleteShare(Req r) throws ApiError {
        Account a = auth(r);
        JsonObject s = shares.get(r.needLong("shoppinglistsharedid"));
        // Either the sharer or the sharee may delete; anyone else gets the not-found error.
        if (s == null || (lng(s, "sharerCustomerId") != a.id() && lng(s, "shareeCustomerId") != a.id())) {
            throw new ApiError(RestServer.REQUEST_ERROR, "Shared list not found");
        }
        shares.remove(lng(s, "shoppingListSharedId"));
        r.message = "Shared list removed";
        return new JsonObject();
    }

    private JsonObject recentPurchases(Req r) throws ApiError {
        Account a = auth(r);
        List<JsonObject> bases = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        // Products cleared from lists, newest first, then products of the customer's receipts in
        // seed order; each code once, codes with no product skipped.
        for (JsonObject p : a.purchases) {
            if (seen.add(str(p, "productCode")) && products.containsKey(str(p, "productCode"))) bases.add(products.get(str(p, "productCode")));
        }
        for (JsonObject t : transactions) {
            if (a.loyaltyNo().isEmpty() || !str(t, "ClubCardId").equals(a.loyaltyNo())) continue;
            for (JsonElement code : arr(t, "items")) {
                if (seen.add(code.getAsString()) && products.containsKey(code.getAsString())) bases.add(products.get(code.getAsString()));
            }
        }
        return obj("recentPurchaseList", productArray(bases, r, a, "shoppinglistid"));
    }

    private JsonObject listHistory(Req r) throws ApiError {
        Account a = auth(r);
        List<JsonObject> bases = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject h : a.history) {
            String code = str(h, "productCode");
            // Products ever added, newest first and each once; coupon and free-text lines have no
            // code and are skipped.
            if (!code.isEmpty() && seen.add(code) && products.containsKey(code)) bases.add(products.get(code));
        }
        return obj("shoppingListHistoryItems", productArray(bases, r, a, "shoppinglistid"));
    }

    // ---------------------------------------------------------------- watch list, recipes

    private JsonObject watchItems(Req r) throws ApiError {
        Account a = auth(r);
        List<JsonObject> bases = new ArrayList<>();
        for (JsonObject w : a.watch.values()) {
            // Product favourites only; recipe favourites have no productCode and are skipped.
            if (w.has("productCode") && products.containsKey(str(w, "productCode"))) bases.add(products.get(str(w, "productCode")));
        }
        return obj("productList", productArray(bases, r, a, "shoppinglistid"));
    }

    private JsonObject watchPut(Req r) throws ApiError {
        Account a = auth(r);
        String recipeId = r.opt("recipeid");
        // With recipeid the recipe becomes the favourite, otherwise the product from productcode;
        // an existing favourite is not added twice and the call still succeeds. A non-numeric
        // recipeid parses to -1 and is not found.
        if (!recipeId.isEmpty()) {
            JsonObject rec = recipes.get(parseLong(recipeId));
            if (rec == null) throw new ApiError(RestServer.REQUEST_ERROR, "Recipe not found");
            if (lng(recipeView(rec, a), "watchListItemId") == 0) a.watch.put(id(), obj("recipeId", lng(rec, "recipeId")));
            r.message = "Recipe added to favourites";
            return obj("recipe", recipeView(rec, a));
        }
        JsonObject base = product(r.need("productcode"));
        long storeId = browseStore(r, a);
        if (lng(productView(base, storeId, a, null), "watchListItemId") == 0) a.watch.put(id(), obj("productCode", str(base, "productCode")));
        r.message = "Added to favourites";
        return obj("product", productView(base, storeId, a, optList(r, a, "shoppinglistid")));
    }

    private JsonObject watchDelete(Req r) throws ApiError {
        Account a = auth(r);
        // Removes the favourite by its id, product or recipe alike.
        if (a.watch.remove(r.needLong("watchlistitemid")) == null) throw new ApiError(RestServer.REQUEST_ERROR, "Favourite not found");
        r.message = "Removed from favourites";
        return new JsonObject();
    }

    private JsonObject recipeView(JsonObject rec, Account a) {
        JsonObject v = rec.deepCopy();
        // watchListItemId is the favourite's id as text, JSON null when the recipe is not a
        // favourite; ingredientCount is the size of ingredients.
        String watchId = null;
        for (Map.Entry<Long, JsonObject> w : a.watch.entrySet()) {
            if (lng(w.getValue(), "recipeId") == lng(rec, "recipeId")) watchId = String.valueOf(w.getKey());
        }
        v.addProperty("watchListItemId", watchId);
        v.addProperty("ingredientCount", arr(rec, "ingredients").size());
        return v;
    }

    // ---------------------------------------------------------------- loyalty

    private void checkCardFree(String number, Account self, int code) throws ApiError {
        // The number must be a seed card and not be held by another account; self is skipped so a
        // customer can keep their own number. code picks the error code.
        if (!cards.containsKey(number)) throw new ApiError(code, "Invalid loyalty number");
        for (Account other : accounts.values()) {
            if (other != self && number.equals(other.loyaltyNo())) throw new ApiError(code, "This loyalty number is already in use");
        }
    }

    private JsonObject validateLoyalty(Req r) throws ApiError {
        // No credentials needed; a number already held by any account is refused.
        checkCardFree(r.need("loyaltyno"), null, RestServer.REQUEST_ERROR);
        r.message = "Valid loyalty number";
        return new JsonObject();
    }

    private JsonObject putLoyaltyNumber(Req r) throws ApiError {
        Account a = auth(r);
        String number = r.need("loyaltyno");
        // Re-saving the current number skips the check.
        if (!number.equals(a.loyaltyNo())) checkCardFree(number, a, RestServer.DATA_ERROR);
        a.c.addProperty("loyaltyno", number);
        JsonObject card = cards.get(number);
        r.message = "Loyalty number saved";
        return obj("loyalty", obj("cardNumber", str(card, "cardNumber"), "cardCode", str(card, "cardCode")));
    }

    private JsonObject card(Account a, Req r) throws ApiError {
        // The loyaltyno parameter must equal the account's number and name a seed card.
        String number = r.need("loyaltyno");
        if (!number.equals(a.loyaltyNo())) throw new ApiError(RestServer.REQUEST_ERROR, "Loyalty number does not belong to this customer");
        JsonObject card = cards.get(number);
        if (card == null) throw new ApiError(RestServer.REQUEST_ERROR, "Invalid loyalty number");
        return card;
    }

    private JsonObject clubs(Req r) throws ApiError {
        Account a = auth(r);
        JsonObject card = card(a, r);
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(seed, "loyaltyClubs")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            // Enrolled when enrollClubs chose the segment or the seed marks the club enrolled; a
            // club the seed marks enrolled stays so whatever enrollClubs sent.
            boolean enrolled = a.enrolledClubs.contains(c.get("segmentId").getAsInt()) || c.get("enrollmentStatus").getAsBoolean();
            c.addProperty("enrollmentStatus", enrolled);
            c.addProperty("canEnroll", c.get("canEnroll").getAsBoolean());
            if (str(c, "indicatorType").equalsIgnoreCase("points")) {
                long points = lng(card, "points");
                c.addProperty("gaugeValue", points);
                // Progress toward one conversion block, capped at 1: 250 points with a 1,000-point
                // block give 0.25.
                c.addProperty("gaugeProgress", Math.min(1.0, points / Math.max(1.0, dbl(seed.getAsJsonObject("convert"), "points"))));
                c.addProperty("counterVal", String.valueOf(points));
                // The PTS- and FUEL- account ids are the two forms accountActivity accepts.
                c.addProperty("maId", "PTS-" + str(card, "cardNumber"));
            }
            if (c.has("fuelRewards")) {
                // A counter club: the member's unexpired fuel rewards, summed, on the club's own account.
                double total = 0;
                // Removing fuelRewards keeps the reward list out of the answer; e.g. rewards of
                // 1.5 and 2.25 show as "3.75".
                for (JsonElement f : c.remove("fuelRewards").getAsJsonArray()) total += dbl(f.getAsJsonObject(), "earnValue");
                c.addProperty("counterVal", String.format(Locale.US, "%.2f", total));
                c.addProperty("maId", "FUEL-" + str(card, "cardNumber"));
            }
            out.add(c);
        }
        return obj("loyaltyClubList", out);
    }

    private JsonObject enrollClubs(Req r) throws ApiError {
        Account a = auth(r);
        card(a, r);
        a.enrolledClubs.clear();
        for (String pair : r.opt("clublist").split(";")) {
            String[] parts = pair.split(",");
            // clublist holds ;-separated pairs whose second part is the segment id, e.g.
            // "a,3;b,5;c" gives {3,5}; the set is replaced, not added to.
            if (parts.length == 2 && parseLong(parts[1]) >= 0) a.enrolledClubs.add((int) parseLong(parts[1]));
        }
        r.message = "Club enrollment saved";
        return new JsonObject();
    }

    private JsonObject rewardClubValue(Req r) throws ApiError {
        Account a = auth(r);
        // Empty object when nothing was chosen for this club and key, or the stored code is no
        // longer in the seed.
        String chosen = a.clubValues.get(r.need("rewardclubid") + "/" + r.need("key"));
        if (chosen != null) {
            for (JsonElement e : arr(seed, "rewardClubValues")) {
                JsonObject v = e.getAsJsonObject().getAsJsonObject("value");
                if (str(v, "VendLegCode").equals(chosen)) return obj("rewardClubValue", v.deepCopy());
            }
        }
        return new JsonObject();
    }

    private JsonObject setRewardClubValue(Req r) throws ApiError {
        Account a = auth(r);
        String value = r.need("value");
        boolean known = false;
        for (JsonElement e : arr(seed, "rewardClubValues")) {
            if (str(e.getAsJsonObject().getAsJsonObject("value"), "VendLegCode").equals(value)) known = true;
        }
        // Only a VendLegCode of the seed values can be saved.
        if (!known) throw new ApiError(RestServer.REQUEST_ERROR, "Unknown value");
        a.clubValues.put(r.need("rewardclubid") + "/" + r.need("key"), value);
        r.message = "Saved";
        return new JsonObject();
    }

    private JsonObject accountActivity(Req r) throws ApiError {
        Account a = auth(r);
        JsonObject card = card(a, r);
        JsonArray out = new JsonArray();
        // FUEL-<card number> lists the seed fuel rewards timed relative to now, e.g. earnedDaysAgo
        // 3 starts three days back; PTS-<card number> lists receipts of the card with positive
        // Points, each expiring 365 days after purchase; any other id is an error.
        if (r.need("accountid").equals("FUEL-" + str(card, "cardNumber"))) {
            long now = System.currentTimeMillis();
            for (JsonElement e : arr(seed, "loyaltyClubs")) {
                if (!e.getAsJsonObject().has("fuelRewards")) continue;
                for (JsonElement f : arr(e.getAsJsonObject(), "fuelRewards")) {
                    JsonObject reward = f.getAsJsonObject();
                    long start = now - lng(reward, "earnedDaysAgo") * DAY;
                    long end = now + lng(reward, "expiresInDays") * DAY;
                    // Numeric fields carry epoch milliseconds and the t-prefixed fields the same
                    // times as ISO text; a card number that is not a number gives clubCardId -1.
                    out.add(obj("posDateTime", start, "posId", 0, "tranId", 0, "clubCardId", parseLong(str(card, "cardNumber")),
                            "startDateTime", start, "xexpirationDate", end, "storeName", "", "earnValue", dbl(reward, "earnValue"),
                            "redeemValue", 0.0, "reasonDescription", "Fuel reward", "storeId", 0, "tStartDateTime", isoTs(start), "tExpirationDate", isoTs(end)));
                }
            }
            return obj("accountTransactionList", obj("accountTransaction", out));
        }
        if (!r.need("accountid").equals("PTS-" + str(card, "cardNumber"))) throw new ApiError(RestServer.REQUEST_ERROR, "Account not found");
        for (JsonObject t : transactions) {
            if (!str(t, "ClubCardId").equals(str(card, "cardNumber")) || dbl(t, "Points") <= 0) continue;
            long time = parseTs(str(t, "PosDateTime"));
            out.add(obj("posDateTime", time, "posId", lng(t, "PosId"), "tranId", lng(t, "TranId"), "clubCardId", parseLong(str(card, "cardNumber")),
                    "startDateTime", time, "xexpirationDate", time + 365 * DAY, "storeName", str(t, "StoreName"), "earnValue", dbl(t, "Points"),
                    "redeemValue", 0.0, "reasonDescription", "Purchase", "storeId", parseLong(str(t, "StoreId")),
                    "tStartDateTime", isoTs(time), "tExpirationDate", isoTs(time + 365 * DAY)));
        }
        return obj("accountTransactionList", obj("accountTransaction", out));
    }

    private JsonObject convertParameters(Req r) throws ApiError {
        auth(r);
        JsonObject c = seed.getAsJsonObject("convert");
        return obj("amount", dbl(c, "amount"), "points", lng(c, "points"), "sufficientPointsMessage", str(c, "sufficientPointsMessage"),
                "inSufficientPointsMessage", str(c, "inSufficientPointsMessage"), "redeemAlertHeading", str(c, "redeemAlertHeading"),
                "insufficientHeading", str(c, "insufficientHeading"), "pointsRedemptionDescription", str(c, "pointsRedemptionDescription"),
                "confirmationHeading", str(c, "confirmationHeading"));
    }

    /** Converts whole blocks of points into wallet money. */
    private JsonObject convertBalances(Req r) throws ApiError {
        // Only whole blocks convert and the rest stays: 2,350 points with a 1,000-point block
        // worth 5.00 convert 2,000 into 10.00 and leave 350. Below one block it fails with the
        // seed message, "#P" replaced by the block size. The credit expires 90 days later.
        Account a = auth(r);
        JsonObject card = card(a, r);
        JsonObject c = seed.getAsJsonObject("convert");
        long block = lng(c, "points");
        long balance = lng(card, "points");
        long blocks = balance / block;
        if (blocks == 0) throw new ApiError(RestServer.NOT_ENOUGH_POINTS, str(c, "inSufficientPointsMessage").replace("#P", String.valueOf(block)));
        double amount = blocks * dbl(c, "amount");
        card.addProperty("points", balance - blocks * block);
        long t = System.currentTimeMillis();
        a.wallet.add(0, obj("transactionStoreTS", ts(t), "walletTransactionTypeId", 1, "amount", amount, "info", "Points conversion",
                "transactionTS", ts(t), "expirationStoreTS", ts(t + 90 * DAY), "expirationTS", ts(t + 90 * DAY),
                "appTitle1", "", "appTitle2", "", "couponTitle", "", "couponDescription", "", "walletTransactionId", id()));
        r.message = String.format(Locale.US, "%d points converted to $%.2f", blocks * block, amount);
        return new JsonObject();
    }

    private JsonObject shoppingClubs(Req r) throws ApiError {
        Account a = auth(r);
        JsonObject card = card(a, r);
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(seed, "shoppingClubs")) {
            JsonObject club = dated(e.getAsJsonObject(), null, "nextExpirationTS");
            // collectBalance is the balance after the last event, totalEarned all units, and
            // rewardBalance earned / limit rounded down: 7 units with limit 3 give balance 1 and
            // reward 2.
            List<JsonObject> events = clubEvents(club, card);
            double balance = 0;
            double earned = 0;
            for (JsonObject ev : events) {
                balance = dbl(ev, "newBalance");
                earned += Math.max(0, dbl(ev, "amount"));
            }
            // The product codes are used by clubEvents and removed before sending.
            club.remove("productCodes");
            club.addProperty("collectBalance", balance);
            club.addProperty("totalEarned", earned);
            club.addProperty("rewardBalance", Math.floor(earned / Math.max(1, dbl(club, "collectLimit"))));
            // A wallet club's balance expires at its next expiry date.
            if (club.has("nextExpirationTS")) club.addProperty("nextExpirationAmount", balance);
            if (!events.isEmpty()) {
                club.addProperty("latestActivityTS", str(events.get(events.size() - 1), "eventTS"));
                club.addProperty("latestActivityAmount", dbl(events.get(events.size() - 1), "amount"));
            }
            out.add(club);
        }
        return obj("shoppingClubBalanceList", out);
    }

    /** A shopping club collects one unit per qualifying item bought; the balance restarts at the club's limit. */
    private List<JsonObject> clubEvents(JsonObject club, JsonObject card) {
        List<JsonObject> out = new ArrayList<>();
        double balance = 0;
        double limit = Math.max(1, dbl(club, "collectLimit"));
        for (JsonObject t : transactions) {
            if (!str(t, "ClubCardId").equals(str(card, "cardNumber"))) continue;
            int n = 0;
            // Each matching item of a receipt adds one unit, repeats included; receipts without
            // one make no event.
            for (JsonElement code : arr(t, "items")) if (arr(club, "productCodes").contains(code)) n++;
            if (n == 0) continue;
            // The balance wraps at the limit: with limit 3, balance 2 plus 2 units gives 1.
            balance = (balance + n) % limit;
            out.add(obj("eventTS", str(t, "PosDateTime"), "eventTypeCode", "PUR", "amount", (double) n, "newBalance", balance,
                    "info", str(t, "StoreName"), "eventTypeName", "Purchase", "inTheFuture", false));
        }
        return out;
    }

    private JsonObject shoppingClubDetails(Req r) throws ApiError {
        Account a = auth(r);
        long id = r.needLong("clubpromotionid");
        JsonObject card = cards.get(a.loyaltyNo());
        for (JsonElement e : arr(seed, "shoppingClubs")) {
            JsonObject club = e.getAsJsonObject();
            if (lng(club, "clubPromotionId") == id) {
                JsonArray out = new JsonArray();
                // Without a card the list is empty rather than an error; an unknown club id is an
                // error.
                if (card != null) for (JsonObject ev : clubEvents(club, card)) out.add(ev);
                return obj("shoppingClubDetails", out);
            }
        }
        throw new ApiError(RestServer.REQUEST_ERROR, "Shopping club not found");
    }

    private JsonObject transactionModel(JsonObject t) {
        JsonObject v = t.deepCopy();
        v.remove("items");
        v.remove("couponIds");
        v.remove("Points");
        // The three time fields are rewritten as ISO text; a missing or unparsable one becomes the
        // epoch in the server's time zone.
        for (String f : new String[] {"PosDateTime", "StartDateTime", "CreatedAt"}) v.addProperty(f, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date(parseTs(str(t, f)))));
        return v;
    }

    private JsonObject transactions(Req r) throws ApiError {
        Account a = auth(r);
        JsonObject card = card(a, r);
        JsonArray out = new JsonArray();
        for (JsonObject t : transactions) {
            // Receipts of the card in seed order, without items, coupon ids and points.
            if (str(t, "ClubCardId").equals(str(card, "cardNumber"))) out.add(transactionModel(t));
        }
        return obj("transactions", out);
    }

    private JsonObject transactionImage(Req r) throws ApiError {
        Account a = auth(r);
        JsonObject card = card(a, r);
        JsonObject asked;
        try {
            // The body must be a JSON object; its TranId selects the receipt, which must belong to
            // the caller's card.
            asked = JsonParser.parseString(r.bodyText()).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(RestServer.REQUEST_ERROR, "Invalid transaction body");
        }
        for (JsonObject t : transactions) {
            if (str(t, "ClubCardId").equals(str(card, "cardNumber")) && lng(t, "TranId") == lng(asked, "TranId")) {
                return obj("transactionImage", Receipt.jpegBase64(t, products));
            }
        }
        throw new ApiError(RestServer.REQUEST_ERROR, "Transaction not found");
    }

    // ---------------------------------------------------------------- wallet

    private double walletBalance(Account a) {
        double b = 0;
        for (JsonObject w : a.wallet) b += dbl(w, "amount");
        // Rounded to cents, e.g. entries 10, -2.499 and 0.001 sum to 7.502 and give 7.5.
        return Math.round(b * 100) / 100.0;
    }

    private JsonObject walletBalances(Req r) throws ApiError {
        Account a = auth(r);
        JsonObject card = card(a, r);
        double credits = 0;
        int rewardCount = 0;
        double redeemed = 0;
        int redeemedCount = 0;
        JsonArray details = new JsonArray();
        for (JsonObject w : a.wallet) {
            // Positive entries are credits; zero and negative ones count as redemptions.
            if (dbl(w, "amount") > 0) {
                credits += dbl(w, "amount");
                rewardCount++;
            } else {
                redeemed -= dbl(w, "amount");
                redeemedCount++;
            }
        }
        // Spending uses the oldest credits first; what remains of each credit is listed with its expiry.
        double spent = redeemed;
        for (int i = a.wallet.size() - 1; i >= 0; i--) {
            JsonObject w = a.wallet.get(i);
            if (dbl(w, "amount") <= 0) continue;
            // E.g. an older credit of 10, a newer one of 5 and redemptions of 12: the older is
            // used up and the newer leaves 3, listed with its own expiry.
            double left = dbl(w, "amount") - Math.min(spent, dbl(w, "amount"));
            spent -= Math.min(spent, dbl(w, "amount"));
            if (left > 0) details.add(obj("expirationts", isoTs(parseTs(str(w, "expirationTS"))), "value", left));
        }
        double clippedAmount = 0;
        double redeemedCouponAmount = 0;
        int redeemedCoupons = 0;
        for (Long id : a.clipped.keySet()) {
            clippedAmount += dbl(coupons.get(id), "savings");
            // Redeemed coupons add their savings and count to the redeemed totals.
            if (redeemed(a, id)) {
                redeemedCoupons++;
                redeemedCouponAmount += dbl(coupons.get(id), "savings");
            }
        }
        int receipts = 0;
        double receiptAmount = 0;
        // Every receipt of the card counts, with its TotalAmount.
        for (JsonObject t : transactions) {
            if (str(t, "ClubCardId").equals(str(card, "cardNumber"))) {
                receipts++;
                receiptAmount += dbl(t, "TotalAmount");
            }
        }
        JsonObject detailsModel = obj("balanceDetails", details, "walletBalance", walletBalance(a), "activatedCount", (double) a.clipped.size(),
                "activatedAmount", clippedAmount, "redeemedCount", (double) (redeemedCount + redeemedCoupons), "redeemedAmount", redeemed + redeemedCouponAmount,
                "rewardCount", (double) rewardCount, "rewardAmount", credits, "receiptCount", (double) receipts, "receiptAmount", receiptAmount);
        JsonArray balance = new JsonArray();
        for (JsonObject w : a.wallet) balance.add(w.deepCopy());
        return obj("walletDetails", detailsModel, "balance", balance, "barcodeExpiry", String.valueOf(lng(seed.getAsJsonObject("wallet"), "barcodeExpirySeconds")));
    }

    private JsonObject redeemBalance(Req r) throws ApiError {
        Account a = auth(r);
        card(a, r);
        double amount;
        try {
            // The absolute value is used, so "-5" redeems 5; text that is not a number is refused.
            amount = Math.abs(Double.parseDouble(r.need("amount")));
        } catch (NumberFormatException e) {
            throw new ApiError(RestServer.REQUEST_ERROR, "Invalid amount");
        }
        if (amount <= 0) throw new ApiError(RestServer.REQUEST_ERROR, "Invalid amount");
        // Refused above the balance rounded to cents, with 1e-9 of slack for floating point.
        if (amount > walletBalance(a) + 1e-9) throw new ApiError(RestServer.REQUEST_ERROR, "Insufficient wallet balance");
        long t = System.currentTimeMillis();
        long txId = id();
        a.wallet.add(0, obj("transactionStoreTS", ts(t), "walletTransactionTypeId", 2, "amount", -amount, "info", "Redeemed in store",
                "transactionTS", ts(t), "expirationStoreTS", "", "expirationTS", "", "appTitle1", "", "appTitle2", "",
                "couponTitle", "", "couponDescription", "", "walletTransactionId", txId));
        // "8110", then the transaction id in 10 digits and the cents in 8: id 5012 and 12.34 give
        // "8110000000501200001234".
        String gs1 = "8110" + String.format(Locale.US, "%010d%08d", txId, Math.round(amount * 100));
        r.message = String.format(Locale.US, "$%.2f ready to redeem", amount);
        return obj("walletTransaction", obj("walletId", a.id(), "walletTransactionId", txId, "resultingBalance", walletBalance(a), "gs1Code", gs1));
    }

    /** A "save to Google Pay" JWT carrying the customer's loyalty card, signed with HS256 by this server. */
    private JsonObject loyaltyObject(Req r) throws ApiError {
        Account a = auth(r);
        // Needs a loyalty card on the account.
        JsonObject card = cards.get(a.loyaltyNo());
        if (card == null) throw new ApiError(RestServer.REQUEST_ERROR, "No loyalty card on this account");
        JsonObject conf = seed.getAsJsonObject("wallet");
        JsonObject loyaltyObject = obj("id", str(conf, "issuerId") + "." + str(card, "cardNumber"), "classId", str(conf, "issuerId") + "." + str(conf, "classSuffix"),
                "state", "ACTIVE", "accountId", str(card, "cardNumber"), "accountName", (str(a.c, "firstname") + " " + str(a.c, "lastname")).trim(),
                "barcode", obj("type", "CODE_128", "value", str(card, "cardNumber")), "loyaltyPoints", obj("balance", obj("int", lng(card, "points"))));
        JsonArray objects = new JsonArray();
        objects.add(loyaltyObject);
        // iat is in seconds; the payload carries the one loyalty object.
        JsonObject claims = obj("iss", str(conf, "serviceAccount"), "aud", "google", "typ", "savetowallet",
                "iat", System.currentTimeMillis() / 1000, "payload", obj("loyaltyObjects", objects));
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // JWT form: base64url without padding of header and claims, joined by a dot.
        String unsigned = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(new Gson().toJson(claims).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(str(conf, "signingSecret").getBytes(java.nio.charset.StandardCharsets.UTF_8), "HmacSHA256"));
            // The signature is HMAC-SHA256 over that text with the seed's signingSecret as key, as
            // HS256 defines.
            String jwt = unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            return obj("jwt", jwt, "androidLoyaltyObject", jwt);
        } catch (java.security.GeneralSecurityException e) {
            throw new ApiError(RestServer.REQUEST_ERROR, "Could not sign the loyalty object");
        }
    }

    // ---------------------------------------------------------------- messages

    private JsonObject messageCount(Account a) {
        int unread = 0;
        // Counts messages whose read flag is false.
        for (JsonObject m : a.messages) if (!m.get("read").getAsBoolean()) unread++;
        return obj("unreadCount", unread);
    }

    private JsonObject message(Account a, long id) throws ApiError {
        // Lookup among the customer's own messages by messageId, with an error when absent.
        for (JsonObject m : a.messages) if (lng(m, "messageId") == id) return m;
        throw new ApiError(RestServer.REQUEST_ERROR, "Message not found");
    }

    private JsonObject messages(Req r) throws ApiError {
        Account a = auth(r);
        Long after = r.optLong("aftermessageid");
        JsonArray out = new JsonArray();
        int read = 0;
        for (JsonObject m : a.messages) if (m.get("read").getAsBoolean()) read++;
        for (JsonObject m : a.messages) {
            // aftermessageid > 0 leaves out messages with that id or a lower one.
            if (after != null && after > 0 && lng(m, "messageId") <= after) continue;
            JsonObject v = m.deepCopy();
            // The counts describe the whole mailbox, not the filtered list.
            v.addProperty("messagesCount", a.messages.size());
            v.addProperty("readCount", read);
            out.add(v);
        }
        return obj("messageList", out);
    }

    private JsonObject readMessage(Req r) throws ApiError {
        Account a = auth(r);
        JsonObject m = message(a, r.needLong("messageid"));
        // read must be sent; "true" in any case marks read, any other text unread.
        m.addProperty("read", Boolean.parseBoolean(r.need("read")));
        return obj("messageCount", messageCount(a));
    }

    private JsonObject messageTemplate(Req r) throws ApiError {
        auth(r);
        String id = String.valueOf(r.needLong("templateid"));
        JsonObject templates = seed.getAsJsonObject("messageTemplates");
        // The template id is used in its decimal form as a key of the seed's messageTemplates.
        if (!templates.has(id)) throw new ApiError(RestServer.REQUEST_ERROR, "Template not found");
        return obj("templateBody", str(templates, id));
    }

    private JsonObject deleteMessage(Req r) throws ApiError {
        Account a = auth(r);
        // The message must exist; the answer is the new unread count.
        a.messages.remove(message(a, r.needLong("messageid")));
        r.message = "Message deleted";
        return obj("messageCount", messageCount(a));
    }

    // ---------------------------------------------------------------- beacon host

    private JsonObject beaconStore(Req r) {
        long major = parseLong(r.opt("blemajor"));
        // blemajor is matched with the stores' beaconMajor; text that is not a number gives -1,
        // and the first store with the major wins.
        for (JsonObject s : stores.values()) if (lng(s, "beaconMajor") == major) return s;
        return null;
    }

    private JsonObject putBeaconData(Req r) throws ApiError {
        Account a = auth(r);
        // At least five ;-separated parts with the beacon major fifth, e.g. "a;b;c;d;7" records a
        // hit at the store whose beaconMajor is 7. An unknown major records nothing and still
        // succeeds.
        String[] parts = r.need("beacondata").split(";");
        if (parts.length < 5) throw new ApiError(RestServer.REQUEST_ERROR, "Invalid beaconData");
        long major = parseLong(parts[4]);
        for (JsonObject s : stores.values()) {
            if (lng(s, "beaconMajor") == major) {
                a.lastBeaconHit = System.currentTimeMillis();
                a.lastBeaconStore = lng(s, "storeid");
            }
        }
        return new JsonObject();
    }

    private JsonObject beaconWelcome(Req r) throws ApiError {
        Account a = auth(r);
        JsonObject s = beaconStore(r);
        if (s == null) throw new ApiError(RestServer.REQUEST_ERROR, "Unknown beacon");
        // A welcome also counts as a beacon hit for in-store mode.
        a.lastBeaconHit = System.currentTimeMillis();
        a.lastBeaconStore = lng(s, "storeid");
        String name = str(a.c, "firstname");
        // Uses the first name when set: "Welcome to <store>, <first name>!", else "Welcome to
        // <store>!".
        return obj("beaconWelcomeMessage", obj("welcomeMessage", "Welcome to " + str(s, "name") + (name.isEmpty() ? "!" : ", " + name + "!"),
                "detectedstoreId", lng(s, "storeid")));
    }

    private JsonObject beaconAds(Req r) throws ApiError {
        Account a = auth(r);
        JsonObject conf = seed.getAsJsonObject("beaconAds").deepCopy();
        // The seed's beacon ad settings plus the time of the last hit, 0 when there has been none.
        conf.addProperty("lastHitTimestamp", a.lastBeaconHit);
        return obj("beaconAds", conf);
    }

    // ---------------------------------------------------------------- dashboard

    private JsonObject dashboard(Req r) throws ApiError {
        Account a = auth(r);
        // The browse store must exist, or the call fails.
        JsonObject s = store(browseStore(r, a));
        JsonObject d = seed.getAsJsonObject("dashboard").deepCopy();
        JsonObject card = cards.get(a.loyaltyNo());
        // Fills the seed dashboard's cards by objectType, ignoring case: store info and map cards
        // get the browse store, the loyalty types get the card or an empty inner list without one,
        // and other cards pass as they are.
        for (JsonElement e : arr(d, "cardData")) {
            JsonObject c = e.getAsJsonObject();
            String type = str(c, "objectType");
            if (type.equalsIgnoreCase("storeInfo") || type.equalsIgnoreCase("StoreMap")) {
                JsonArray inner = new JsonArray();
                inner.add(obj("id", lng(s, "storeid"), "title", str(s, "name"), "description", str(s, "address") + ", " + str(s, "city"),
                        "workingHours", str(s, "storehours"), "storeFloorMap", str(s, "storeFloorMap"), "cardType", 0, "position", 0));
                c.add("innerCard", inner);
            } else if (type.equalsIgnoreCase("PointBalance") || type.equalsIgnoreCase("Loyalty") || type.equalsIgnoreCase("LoyalytRewards")) {
                JsonArray inner = new JsonArray();
                if (card != null) {
                    inner.add(obj("id", 1, "title", c.has("title") ? str(c, "title") : "", "loyaltyNo", str(card, "cardNumber"),
                            "loyaltyCardCode", str(card, "cardCode"), "loyaltyBarcodeNumber", str(card, "cardNumber"),
                            "balancePoints", (double) lng(card, "points"), "cardType", 0, "position", 0));
                }
                c.add("innerCard", inner);
            }
        }
        return obj("dashboard", d);
    }

    private static JsonObject feed(long id, String title, String description, String url, JsonObject data) {
        // One feed entry; data carries the full coupon or product view.
        return obj("id", id, "title", title, "description", description, "url", url, "cardType", 0, "storeHoursStats", null, "dataObject", data);
    }

    private JsonObject couponFeed(Req r) throws ApiError {
        Account a = auth(r);
        long storeId = browseStore(r, a);
        JsonArray out = new JsonArray();
        for (JsonObject c : coupons.values()) {
            // Current coupons of the browse store that are not yet clipped.
            if (forStore(c, storeId) && current(c, null, "expirationtimestamp") && !a.clipped.containsKey(lng(c, "couponid"))) {
                out.add(feed(lng(c, "couponid"), str(c, "title"), str(c, "description"), str(c, "mediaPath"), couponView(c, a, true)));
            }
        }
        return obj("couponList", out);
    }

    private JsonObject productFeed(Req r) throws ApiError {
        Account a = auth(r);
        long storeId = browseStore(r, a);
        ShopList l = lists.get(lng(a.c, "activeshoppinglistid"));
        JsonArray out = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject p : promotions) {
            String code = str(p, "productCode");
            // Non-fuel products whose promotion is the store's first current one for their code,
            // each once; the description is the product's priceLabel.
            if (activePromotion(code, storeId, false) == p && products.containsKey(code) && seen.add(code)) {
                JsonObject v = productView(products.get(code), storeId, a, l);
                out.add(feed(lng(v, "productId"), str(v, "name"), str(v, "priceLabel"), str(v, "mediaPath"), v));
            }
        }
        return obj("productList", out);
    }

    private JsonObject topProductFeed(Req r) throws ApiError {
        Account a = auth(r);
        long storeId = browseStore(r, a);
        ShopList l = lists.get(lng(a.c, "activeshoppinglistid"));
        // What the customer buys most: the items of the card's receipts and the products put on the list.
        Map<String, Integer> counts = new HashMap<>(a.addCounts);
        for (JsonObject t : transactions) {
            if (!a.loyaltyNo().isEmpty() && str(t, "ClubCardId").equals(a.loyaltyNo())) {
                for (JsonElement code : arr(t, "items")) if (products.containsKey(code.getAsString())) counts.merge(code.getAsString(), 1, Integer::sum);
            }
        }
        List<String> codes = new ArrayList<>(counts.keySet());
        // Most counted first; equal counts keep HashMap key order, which is unspecified; the first
        // ten are sent.
        codes.sort((x, y) -> Integer.compare(counts.get(y), counts.get(x)));
        JsonArray out = new JsonArray();
        for (String code : codes.subList(0, Math.min(10, codes.size()))) {
            JsonObject v = productView(products.get(code), storeId, a, l);
            out.add(feed(lng(v, "productId"), str(v, "name"), str(v, "priceLabel"), str(v, "mediaPath"), v));
        }
        return obj("topProductList", out);
    }
}
