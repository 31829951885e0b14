package com.weldevik

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android does and shows each screen it reaches: the replacement REST server on
 * loopback, the launcher activity, then every activity the app opens by itself, without a click.
 * For each screen it prints the activity and the texts of its visible views and writes a PNG of it
 * under <build dir>/start/. Not a test of a job (surefire's default includes leave it out); run it with
 *     mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val shots = File(System.getProperty("build.dir") ?: "target", "start")
        println("REST server: " + TestServer.baseUrl)
        var n = 0
        AppHost.start(quietMs = 5_000L) { activity ->
            n++
            val file = File(shots, "$n-${activity.javaClass.simpleName}.png")
            AppHost.screenshot(activity, file)
            print(AppHost.describe(activity))
            println("  screenshot: $file")
        }
    }
}
