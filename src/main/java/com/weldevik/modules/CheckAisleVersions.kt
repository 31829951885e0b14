/*
 * When the network is on, asks the activity to check aisle data versions, passing true only when
 * the aisle count is zero or below.
 */
package com.weldevik.modules

import kotlin.jvm.internal.Ref

fun checkAisleVersions(activity: MainActivity, aisleCount: Ref.IntRef) {
    if (aisleCount.element > 0) {
        if (
            activity.networkOn()
        ) {
            activity.checkDataVersionForAisles(false)
        }
    } else {
        if (
            activity.networkOn()
        ) {
            activity.checkDataVersionForAisles(true)
        }

    }
}
