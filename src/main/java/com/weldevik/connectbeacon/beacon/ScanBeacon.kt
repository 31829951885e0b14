/*
 * Scans for Bluetooth LE beacons, keeps only those whose UUID matches the customer's, and for each
 * match drives three server flows: a welcome request, an ad media request and a beacon log upload.
 * startScan stores the caller's callbacks and starts the scan once. Each scan result runs
 * leScanCallback, which records the beacon in the local database on an IO coroutine and uses
 * stored timestamps to decide whether the welcome and media requests are due. The request tasks
 * get this object as their callback, so responses first update the stored rows here and are then
 * passed on to the callbacks given to startScan. Scan state, adapter, GPS tracker, detected list
 * and nearest beacon live in the companion object and so are shared by every instance; stopScan
 * ends the scan and picks the nearest beacon from that list.
 */
package com.weldevik.connectbeacon.beacon

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import com.weldevik.connectbeacon.BaseApiResponse
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.connectbeacon.CustomerData
import com.weldevik.connectbeacon.component.Constants
import com.weldevik.connectbeacon.component.Logger
import com.weldevik.connectbeacon.hardware.ConnectBluetooth
import com.weldevik.connectbeacon.hardware.GPSTracker
import com.weldevik.connectbeacon.model.BeaconMediaLog
import com.weldevik.connectbeacon.model.WeldevikBeaconModel
import com.weldevik.connectbeacon.storage.AppDatabase
import com.weldevik.connectbeacon.storage.BeaconDBOperations
import com.weldevik.connectbeacon.task.LogBeaconTask
import com.weldevik.connectbeacon.task.MediaBeaconTask
import com.weldevik.connectbeacon.task.WelcomeBeaconTask
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.Comparator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanBeacon(context: Context?) : Constants, BeaconCallbacks {

    private var counterFlag: Int = 0

    // Create a coroutine parentJob and scope
    private val parentJob = Job()
    /**
     * Uses the IO dispatcher plus parentJob; database work started from scan results and from
     * response callbacks runs in this scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob) // Context of the coroutine scope

    /**
     * The !! makes construction throw when context is null, so every later use of the context can
     * assume it is present.
     */
    private val connectBluetooth: ConnectBluetooth = ConnectBluetooth(context!!)

    var beaconCallback: BeaconCallbacks = this

    /**
     * Kept for the response callbacks, which open the database without being handed a context.
     */
    private var userContext: Context = context!!

    /**
     * Must run before any scan result is handled, because the log upload in leScanCallback reads
     * gpsTracker with !!. enable is set only when an adapter exists, so a device without one
     * leaves scanning off and a later startScan tries again.
     */
    private fun scanning(context: Context) {
        gpsTracker = GPSTracker(context)
        bluetoothAdapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        if (bluetoothAdapter != null) {
            bluetoothAdapter!!.startLeScan(leScanCallback)
            enable = true
        }
    }

    /**
     * The callbacks are replaced on every call, even while a scan is running. Scanning starts only
     * when ConnectBluetooth reports ready and no scan is active, and each start makes a fresh
     * list, so stopScan ranks only beacons from the latest session.
     */
    fun startScan(_context: Context, beaconCallbacks: BeaconCallbacks?) {
        ScanBeacon.callbacks = beaconCallbacks
        if (connectBluetooth.checkStatus()) {
            if (!enable) {
                Logger.d(TAG, "Beacon Scanning Started!!!")
                weldevikBeaconArrayList = ArrayList()
                scanning(_context)
            }
        }
    }

    /**
     * Does nothing unless a scan is running; after stopping, the beacons gathered during the scan
     * are ranked.
     */
    fun stopScan(context: Context) {
        if (enable) {
            Logger.d(TAG, "Beacon Scanning Stopped!!!")
            bluetoothAdapter!!.stopLeScan(leScanCallback)
            enable = false
            monitorCallbacks(context)
        }
    }

    /**
     * This method checks whether the device should show media or not
     *
     * @return boolean true/false
     */
    fun runMedia(beaconAds: BeaconMediaLog?): Boolean {
        // A null record means the beacon has no stored media entry, so a first-seen beacon always
        // passes.
        if (beaconAds == null) return true

        // The interval is in minutes, taken from the delay and otherwise the duration. Example:
        // delay null, duration 10, last hit 4 minutes ago gives a last hit later than now minus 10
        // minutes, so false; 12 minutes ago gives true.
        val impressionInterval = beaconAds.impressionDelay ?: beaconAds.impressionDuration!!   // Minutes multiple

        val diff = System.currentTimeMillis() - 60 * 1000L * impressionInterval

        // A missing timestamp counts as 0, which is always earlier than diff, so the result is
        // true.
        return if ((beaconAds.mediaLastHitTimestamp?.toLong() ?: 0) > diff) {
            false
        } else true
    }

    /**
     * This method checks whether the device should show media or not
     *
     * @param lastHit timestamp of Previous AD Request
     * @return boolean true/false
     */
    fun mediaHit(lastHit: Long) : Boolean {
        // A fixed three-minute gap that ignores the stored impression settings; the media request
        // needs both this and runMedia to pass.
        val weightage = 3   // Minutes multiple

        // 3 * 60 * 1000 = 180000 ms; a lastHit of 0 always passes.
        val diff = System.currentTimeMillis() - weightage * 60 * 1000

        return lastHit < diff
    }

    /**
     * This method checks whether the device should show the welcome screen or not
     *
     * @param lastHit timestamp of Previous Welcome Request
     * @return boolean true/false
     */
    fun runWelcome(lastHit: Long) : Boolean {

        // 120 * 60 * 1000 = 7,200,000 ms, so a given major gets a welcome at most once every two
        // hours, counted from its last stored hit.
        val diff = System.currentTimeMillis() - 120 * 60 * 1000

        return lastHit < diff
    }

    /**
     * Runs for every scan result. The synchronous part only builds the model and filters it; all
     * database and network work is launched on coroutineScope.
     */
    private val leScanCallback: BluetoothAdapter.LeScanCallback = BluetoothAdapter.LeScanCallback { device, rssi, scanRecord ->

        try {
            val weldevikBeacon = WeldevikBeaconModel(device!!, rssi, scanRecord!!)

            // Beacon detection
            if (isRegionBeacon(weldevikBeacon)) {
                val details = """
                     Weldevik Beacon Detected:
                     ${Gson().toJson(weldevikBeacon)}
                     """.trimIndent()
                Logger.d(TAG, details)

                // The list is null until startScan creates it, and the ?. then skips the add.
                weldevikBeaconArrayList?.add(weldevikBeacon)

                val major = weldevikBeacon.major
                val minor = weldevikBeacon.minor

                coroutineScope.launch(Dispatchers.IO) {

                    val db = AppDatabase.getDatabase(context = context!!).beaconDAO()
                    // The returned row id is used at the end to read the row back for the log
                    // upload; 0 means nothing is logged.
                    val entry_id = BeaconDBOperations.insertBeacon(context, weldevikBeacon)

                    // **************************************************************************************************************** //
                    // ******************************************* Check for the Welcome Screen ************************************* //
                    // **************************************************************************************************************** //

                    // 2. Read the last welcome hit from DB and compare
                    val previousBeacon = db.getLastWelcomeHit(bleMajor = weldevikBeacon.major)

                    // This read happens before the insert below, so the comparison uses the
                    // earlier visit rather than the row about to be written; no earlier row gives
                    // 0, which always passes runWelcome.
                    val lastHit = previousBeacon?.welcomeLastHitTimestamp?.toLong() ?: 0

                    // 1. First insert into data base for storing welcome beacons
                    val welcomeEntryId = BeaconDBOperations.insertWelcomeBeacon(context, weldevikBeacon)

                    // Both a due time and a real new row id are required before the welcome
                    // request is sent.
                    if (runWelcome(lastHit = lastHit) && welcomeEntryId > 0) {

                        val beacon = db.searchWelcomeById(id = welcomeEntryId)
                        // Both values are read back from the row just inserted and must be
                        // non-null, or the !! throws inside the coroutine.
                        db.updateWelcomeBeacon(beacon?.welcomeLastHitTimestamp!!, "", beacon.browseStoreId!!, welcomeEntryId)

                        weldevikBeacon.entry_id = welcomeEntryId

                        // The request is started on the main thread, and passing beaconCallback
                        // routes its response to beaconWelcomeCallback below.
                        withContext(Dispatchers.Main) {
                            WelcomeBeaconTask.getWelcomeBeacon(
                                major = major,
                                minor = minor,
                                beaconCallbacks = beaconCallback
                            )
                        }
                    }

                    // **************************************************************************************************************** //
                    // **************************************** Check for the AD Media Screens ************************************** //
                    // **************************************************************************************************************** //

                    val previousBeaconMedia = db.getLastMediaHit(weldevikBeacon.major, weldevikBeacon.minor)

                    val lastHitMedia = previousBeaconMedia?.mediaLastHitTimestamp?.toLong() ?: 0

                    // When an ad was shown before, the stored ad media is reused with its
                    // timestamp replaced by the last hit; for a first-seen beacon null makes
                    // runMedia pass.
                    val beaconMedia = if (lastHitMedia > 0) {
                        // If AD was shown before
                        (BeaconDBOperations.getBeaconAdMedia(context, weldevikBeacon))
                            ?.also { beaconMedia ->
                                beaconMedia.mediaLastHitTimestamp = lastHitMedia.toString()
                            }
                    } else null   // If new Beacon

                    // 3. Third log beacon to DB
                    val mediaEntryId = BeaconDBOperations.insertMediaBeacon(context, weldevikBeacon, beaconMedia)

                    // Get AD MEDIA for the beacon

                    if (runMedia(beaconMedia) && mediaHit(lastHitMedia)) {

                        weldevikBeacon.entry_id = mediaEntryId

                        // Example: a new beacon has beaconMedia null and lastHitMedia 0, both
                        // checks pass, and the request is sent with a null media log.
                        withContext(Dispatchers.Main) {
                            MediaBeaconTask.getAdMediaForBeacon(
                                beaconMediaLog = beaconMedia,
                                beaconCallbacks = beaconCallback
                            )
                        }

                    }

                    // **************************************************************************************************************** //
                    // ***************************************** CHECK AND LOG THE DETECTED BEACON ********************************** //
                    // **************************************************************************************************************** //

                    if (entry_id != 0L) {
                        // This scope has no parent job, so cancelling parentJob does not cancel
                        // the upload.
                        CoroutineScope(Dispatchers.IO).launch {
                            val beacon = db.getBeaconById(id = entry_id)
                            beacon?.let {
                                val parsedBeacon = BeaconDBOperations.beaconParser(it)

                                // Semicolon-separated fields: store id, latitude, longitude, epoch
                                // seconds, major, minor, strength, battery level.
                                val data = CustomerData.getInstance().browseStoreId +
                                        ";" + gpsTracker!!.latitude +
                                        ";" + gpsTracker!!.longitude +
                                        ";" + (System.currentTimeMillis() / 1000) +
                                        ";" + beacon.bleMajor +
                                        ";" + beacon.bleMinor +
                                        ";" + parsedBeacon?.strength +
                                        ";" + parsedBeacon?.batterLevel

                                withContext(Dispatchers.Main) {
                                    LogBeaconTask.putBeacon(data, beaconCallback)
                                }

                            }

                        }

                    }
                }
            }
        } catch (e: Exception) {
            // Covers only the synchronous part; exceptions inside the launched coroutines are not
            // caught here.
            e.printStackTrace()
        }
    }

    /**
     * This is used to check if the detected bluetooth devices are associated with weldevik or not
     *
     * @param weldevikBeacon Object containing beacon details
     * @return Boolean - true/false
     */
    private fun isRegionBeacon(weldevikBeacon: WeldevikBeaconModel): Boolean {
        // Colons become hyphens on both sides and case is ignored, so "AB:CD" matches "ab-cd"; an
        // empty customer UUID never matches.
        val uuid = CustomerData.getInstance().uuid!!.replace(Regex(":"), "-")
        return uuid.isNotEmpty() && uuid.equals(weldevikBeacon.u_id!!.replace(Regex(":"), "-"), ignoreCase = true)
    }

    /**
     * This method updates the previously nearest beacon with the nearest beacon of the list
     *
     * @param context context
     */
    private fun monitorCallbacks(context: Context) {

        // Sorted in ascending distance, so index 0 is the nearest beacon; an empty list gives
        // null.
        weldevikBeaconArrayList!!.sortWith(BeaconProximityComparator())
        val nearestBeacon: WeldevikBeaconModel? = if (weldevikBeaconArrayList!!.size > 0) weldevikBeaconArrayList!![0] else null

        // Across the branches the stored value ends up as the current nearest beacon, or stays
        // null when none was seen.
        if (_previousNearestBeacon == null && nearestBeacon != null) {
            _previousNearestBeacon = nearestBeacon
        } else if (_previousNearestBeacon != null && _previousNearestBeacon == nearestBeacon) {
            _previousNearestBeacon = nearestBeacon
        } else if (_previousNearestBeacon != null && nearestBeacon != null && _previousNearestBeacon != nearestBeacon) {
            _previousNearestBeacon = nearestBeacon
        } else if (_previousNearestBeacon != null && nearestBeacon == null) {
            _previousNearestBeacon = null
        }

    }

    override fun beaconLogCallback(weldevikResponse: BaseApiResponse?, success: Boolean) {
        // Passes the response on to the callbacks from startScan; before startScan they are null
        // and the response is dropped.
        callbacks?.beaconLogCallback(weldevikResponse, success)
    }

    override fun beaconWelcomeCallback(jsonObject: JsonObject, welcomeMessage: String, entry_id: String) {

        Logger.e(TAG, "beaconWelcomeCallback: $entry_id\n$jsonObject")

        try {
            // Once response received update the stored welcome beacon entry
            val id = if (entry_id.isNotEmpty() && entry_id.isNotBlank()) entry_id.toLong() else 0L
            if (id > 0) {
                coroutineScope.launch(Dispatchers.IO) {
                    val db = AppDatabase.getDatabase(context = userContext).beaconDAO()

                    val beacon = db.searchWelcomeById(id)
                    db.updateWelcomeBeacon(beacon?.welcomeLastHitTimestamp!!, "", beacon.browseStoreId!!, id)
                }
            }
        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        } finally {

            // In finally, so the caller is notified even when the id could not be parsed.
            callbacks?.beaconWelcomeCallback(jsonObject, welcomeMessage, entry_id)
        }
    }

    override fun beaconMediaCallback(response: BaseApiResponse, beaconMedia: BeaconMediaLog, entry_id: String) {

        Logger.e(TAG, """
             beaconMediaCallback: $entry_id
             ${response.data}
             """.trimIndent())

        try {
            val id = if (entry_id.isNotEmpty() && entry_id.isNotBlank()) entry_id.toLong() else 0L
            if (id > 0) {
                coroutineScope.launch(Dispatchers.IO) {
                    val db = AppDatabase.getDatabase(context = userContext).beaconDAO()

                    // The row is picked by beaconMedia.id; the parsed entry_id only decides
                    // whether the update runs, and each !! field must be non-null.
                    db.updateMediaBeacon(
                        browseStoreId = beaconMedia.browseStoreId!!,
                        response = response.toString(),
                        mediaLastHitTimeStamp = beaconMedia.mediaLastHitTimestamp!!,
                        impDelay = beaconMedia.impressionDelay!!,
                        impDuration = beaconMedia.impressionDuration!!,
                        id = beaconMedia.id!!
                    )
                }
            }

        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        } finally {

            callbacks?.beaconMediaCallback(response, beaconMedia, entry_id)
        }
    }

    /**
     * Orders beacons by ascending distance for monitorCallbacks.
     */
    private class BeaconProximityComparator : Comparator<WeldevikBeaconModel> {
        override fun compare(b1: WeldevikBeaconModel, b2: WeldevikBeaconModel): Int {
            // Compared as doubles, so the order stays consistent when the list is sorted.
            return b1.distance.compareTo(b2.distance)
        }
    }

    companion object {
        private val TAG = ScanBeacon::class.java.simpleName
        /**
         * Shared by all instances, so a second ScanBeacon sees a scan started by the first and
         * will not start another.
         */
        private var enable = false
        private var bluetoothAdapter: BluetoothAdapter? = null
        /**
         * Set in scanning and read when building the beacon log line.
         */
        internal var gpsTracker: GPSTracker? = null
        /**
         * Set by startScan; every response callback is forwarded here.
         */
        private var callbacks: BeaconCallbacks? = null

        // For maintaining the latest beacon encountered
        private var _previousNearestBeacon: WeldevikBeaconModel? = null

        // For maintaining the list of beacons continuously fetched
        private var weldevikBeaconArrayList: ArrayList<WeldevikBeaconModel>? = null

    }

}
