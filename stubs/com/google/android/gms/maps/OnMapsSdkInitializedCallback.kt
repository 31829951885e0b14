// Stand-in for com.google.android.gms.maps.OnMapsSdkInitializedCallback.
package com.google.android.gms.maps

/**
 * Gets the renderer that initialize settled on.
 */
fun interface OnMapsSdkInitializedCallback {
    fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer)
}
