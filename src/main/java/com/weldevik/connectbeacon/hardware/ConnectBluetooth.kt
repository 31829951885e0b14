package com.weldevik.connectbeacon.hardware

import android.bluetooth.BluetoothManager
import android.content.Context

/**
 * Tells whether the device's Bluetooth can be used for beacon scanning.
 */
class ConnectBluetooth(private val context: Context) {

    /**
     * True when the device has a Bluetooth adapter and it is switched on.
     */
    fun checkStatus(): Boolean {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        val adapter = manager?.adapter ?: return false
        return adapter.isEnabled
    }
}
