// Stand-in for com.google.android.gms.maps.MapsInitializer. The stand-in map draws itself, so
// initialising only records the renderer asked for and reports it to the callback, on the main
// thread.
package com.google.android.gms.maps

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

object MapsInitializer {

    enum class Renderer { LEGACY, LATEST }

    @Volatile
    private var renderer: Renderer? = null

    @JvmStatic
    fun initialize(context: Context) {
        initialize(context, null, null)
    }

    @JvmStatic
    @Synchronized
    fun initialize(context: Context, preferredRenderer: Renderer?, callback: OnMapsSdkInitializedCallback?) {
        val chosen = renderer ?: (preferredRenderer ?: Renderer.LATEST).also {
            renderer = it
            Log.i("MapsInitializer", "Map renderer: $it")
        }
        if (callback != null) Handler(Looper.getMainLooper()).post { callback.onMapsSdkInitialized(chosen) }
    }
}
