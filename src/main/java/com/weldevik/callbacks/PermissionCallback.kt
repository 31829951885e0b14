package com.weldevik.callbacks

/**
 * Called once the requested runtime permissions were granted, with the request's code.
 */
interface PermissionCallback {
    fun onPermissionsGranted(requestCode: Int)
}
