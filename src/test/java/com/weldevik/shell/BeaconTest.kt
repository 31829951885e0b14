package com.weldevik.shell

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import com.weldevik.AppHost
import com.weldevik.Configuration
import com.weldevik.Flow
import com.weldevik.connectbeacon.beacon.ScanService
import com.weldevik.connectbeacon.storage.AppDatabase as BeaconDatabase
import com.weldevik.modules.MainActivity
import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.modules.headsup.BeaconHeadsUpDialogFragment
import com.weldevik.storage.preferences.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.util.UUID
import kotlin.concurrent.thread

/**
 * Beacons (config beaconBackgroundModeEnable on): a beacon of another store, handed by Bluetooth to
 * the app's scan callback, brings its welcome (beacon/getbeaconwelcomedata) and that store's dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class BeaconTest {

    private var scan: ServiceController<ScanService>? = null

    @After
    fun leave() {
        scan?.destroy()
        setBeacons(false)
        Flow.leave()
    }

    @Test
    fun aStoresBeaconWelcomesTheMemberToThatStore() {
        val app = RuntimeEnvironment.getApplication()
        setBeacons(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        // The scan service, as Android creates it for the app's start and bind.
        val scan = Robolectric.buildService(ScanService::class.java).create().also { this.scan = it }
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ScanService::class.java), scan.get().onBind(Intent()))

        Flow.member()
        assertEquals(101L, AppPreferences.getCustomer()!!.browseStoreId)
        // The first visit keeps the app version's answer: the beacon scan reads its proximity UUID when the member comes back.
        AppHost.runUntil(10_000L) { AppPreferences.version.proximityUUID != null }
        // The member comes back to the app in Riverside Grocery (beacon major 1102).
        val main = Flow.restart()
        val started = generateSequence { shadowOf(app).nextStartedService }.lastOrNull { it.component?.className == ScanService::class.java.name }
        assertNotNull("the scan service was not started", started)
        scan.withIntent(started).startCommand(0, 1)
        assertTrue("no scan", AppHost.runUntil(5_000L) { shadowOf(adapter).leScanCallbacks.isNotEmpty() })
        val uuid = UUID.fromString(AppPreferences.version.proximityUUID!!)
        // A beacon that advertises no name.
        shadowOf(adapter).leScanCallbacks.first().onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -60, iBeacon(uuid, 1102, 7))

        assertTrue("the welcome did not reach the server", AppHost.runUntil(15_000L) { ServerState.account("lastBeaconStore") == 102L })
        val welcome = Flow.resumed<BeaconHeadsUpDialogFragment>(main)
        assertTrue(Flow.allTexts(welcome.requireDialog().window!!.decorView).toString(),
            Flow.allTexts(welcome.requireDialog().window!!.decorView).any { it.contains("Welcome to Riverside Grocery, Ann!") })
        // The dashboard is reloaded for the store the beacon found.
        assertTrue(AppHost.runUntil(15_000L) { AppPreferences.getCustomer()!!.browseStoreId == 102L })
        val dashboard = Flow.resumed<DashboardFragment>(main)
        Flow.textsOnceShowing(dashboard, listOf("Riverside Grocery")).let { assertTrue(it.toString(), "Riverside Grocery" in it) }
        // Another beacon there, seen twice: its second reading goes to its own row, and the first beacon's row stays.
        val beacons = BeaconDatabase.getDatabase(app).beaconDAO()
        fun stored(minor: Int): String? { var data: String? = null; thread { data = beacons.searchBeacon(1102, minor)?.beaconData }.join(); return data }
        for (rssi in listOf(-70, -65)) {
            shadowOf(adapter).leScanCallbacks.first().onLeScan(adapter.getRemoteDevice("00:11:22:33:44:66"), rssi, iBeacon(uuid, 1102, 8))
            assertTrue(AppHost.runUntil(5_000L) { stored(8)?.contains("$rssi") == true })
        }
        assertNotNull("the first beacon's reading was overwritten", stored(7))
    }

    private fun setBeacons(on: Boolean) {
        val config = Configuration.getInstance()!!.config!!
        config.javaClass.getDeclaredField("isBeaconBackgroundModeEnable").apply { isAccessible = true }.setBoolean(config, on)
    }

    /** An iBeacon advertisement: the proximity UUID at 9, major at 25, minor at 27, the power at 29. */
    private fun iBeacon(uuid: UUID, major: Int, minor: Int): ByteArray {
        val record = ByteArray(62)
        byteArrayOf(0x02, 0x01, 0x06, 0x1A, 0xFF.toByte(), 0x4C, 0x00, 0x02, 0x15).copyInto(record)
        for (i in 0 until 8) {
            record[9 + i] = (uuid.mostSignificantBits shr (56 - 8 * i)).toByte()
            record[17 + i] = (uuid.leastSignificantBits shr (56 - 8 * i)).toByte()
        }
        record[25] = (major shr 8).toByte(); record[26] = major.toByte()
        record[27] = (minor shr 8).toByte(); record[28] = minor.toByte()
        record[29] = (-59).toByte()
        return record
    }
}
