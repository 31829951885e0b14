package com.weldevik

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.weldevik.modules.login.LoginData
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.database.AppDatabase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import restserver.RestServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The replacement REST server (stubs/restserver) on loopback, one for the whole test run: the app's
 * clients keep the base URL they were first built with, so every test talks to this one server.
 */
object TestServer {
    val server: RestServer by lazy {
        androidRetrofit()
        RestServer.start(0)
    }

    val baseUrl: String get() = server.baseUrl()

    /**
     * Retrofit picks its platform once, from the VM's name, when it is first used: on Android
     * ("Dalvik") it delivers call results on the main thread, where the app's callbacks set their
     * LiveData values. Under Robolectric the VM is the JVM, so the choice is made here, before the app's
     * first call, under Android's name.
     */
    private fun androidRetrofit() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform")
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }
}

/**
 * Hosts the app under Robolectric the way Android does: points the app's base URL at [TestServer],
 * launches the launcher activity of the manifest, runs the main looper in step with real time (so
 * the app's delays pass while the server answers on its own threads) and opens each activity the
 * app starts.
 */
object AppHost {
    private const val STEP_MS = 20L

    /** Points the app at the replacement server and launches the manifest's launcher activity. */
    fun launch(): ActivityController<Activity> {
        WeldevikClients.baseUrl = TestServer.baseUrl
        close()
        // A new install: the database singleton of an earlier test points at that test's deleted files.
        AppDatabase.destroyInstance()
        com.weldevik.connectbeacon.storage.AppDatabase.destroyInstance()
        // So is the process-wide login state (and the V4 list sheet's open flag), which a new process starts without.
        LoginData.loyaltyNumber = ""
        com.weldevik.modules.MainActivity.bottomShoppingListClicked = false
        val app = RuntimeEnvironment.getApplication()
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /**
     * Ends the screens opened so far and lets their work finish while this test's Android still stands: an answer
     * that arrived after the test would otherwise run (and lay out their text) inside the next test's set-up.
     */
    fun close() {
        // The screens of an earlier test go, as with the process they ran in: an answer they asked for
        // must not reach them in this one.
        for (screen in opened.filterNot { it.get().isDestroyed }) {
            runCatching { screen.pause() }; runCatching { screen.stop() }; runCatching { screen.destroy() }
        }
        opened.clear()
        // What they left queued on the main thread runs now, and what of it fails, fails with them.
        fun drain() {
            var drained = false
            var tries = 0
            while (!drained && tries++ < 20) {
                drained = runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)) }.isSuccess
            }
        }
        drain()
        // Their background work ends first: a query still running would open the database again on their files.
        // (OkHttp names a thread after the request it runs.)
        val busy = { Thread.getAllStackTraces().keys.any { it.state == Thread.State.RUNNABLE && (it.name.startsWith("DefaultDispatcher-worker") || it.name.startsWith("arch_disk_io") || it.name.startsWith("OkHttp http")) } }
        val until = System.currentTimeMillis() + 5_000L
        while (busy() && System.currentTimeMillis() < until) Thread.sleep(20L)
        // And what that work queued on the main thread.
        drain()
    }

    /**
     * Launches the app and follows it through every activity of its own that it opens by itself, until
     * a screen stays for [quietMs] milliseconds (or opens something outside the app); [show] sees each
     * screen as it stands when it hands over, or when it stays. Returns the screen that stayed.
     */
    fun start(quietMs: Long, show: (Activity) -> Unit = {}): ActivityController<Activity> {
        var screen = launch()
        while (true) {
            val next = nextStart(screen.get(), quietMs)
            show(screen.get())
            if (next == null) return screen
            if (!isOwn(next)) {
                println("The app opens a screen outside itself, not followed: $next")
                return screen
            }
            screen = handOver(screen, next)
        }
    }

    /** Creates, starts and resumes the activity the intent names. */
    fun open(intent: Intent): ActivityController<Activity> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { opened.add(it) }
    }

    private val opened = ArrayList<ActivityController<Activity>>()

    /**
     * Hands over from [current] to the activity it started, as Android does: the current one is
     * paused, the next one comes up, then the current one is stopped (and destroyed when it
     * finished itself).
     */
    fun handOver(current: ActivityController<Activity>, intent: Intent): ActivityController<Activity> {
        current.pause()
        val next = open(intent)
        if (current.get().isFinishing) current.stop().destroy() else current.stop()
        return next
    }

    /** Runs the main looper for [ms] milliseconds. */
    fun run(ms: Long) {
        runUntil(ms) { false }
    }

    /** Runs the main looper until [done] holds or [timeoutMs] milliseconds pass; returns [done]. */
    fun runUntil(timeoutMs: Long, done: () -> Boolean): Boolean {
        val end = SystemClock.uptimeMillis() + timeoutMs
        while (SystemClock.uptimeMillis() < end) {
            Thread.sleep(STEP_MS)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
            if (done()) return true
        }
        return done()
    }

    /** The next activity [activity] starts within [timeoutMs] milliseconds, or null. */
    fun nextStart(activity: Activity, timeoutMs: Long): Intent? {
        var next: Intent? = null
        runUntil(timeoutMs) {
            next = shadowOf(activity).nextStartedActivity
            next != null
        }
        return next
    }

    /** Whether the intent opens an activity of this app (and not, say, a system screen). */
    fun isOwn(intent: Intent): Boolean =
        intent.component?.packageName == RuntimeEnvironment.getApplication().packageName

    /** The texts of the visible views under [root]: TextView and Button text, EditText hint. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            val text = when (v) {
                is EditText -> v.hint
                is TextView -> v.text
                else -> null
            }
            if (!text.isNullOrBlank()) out.add(text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** What a screen shows: the activity, its visible fragments and the texts of its visible views. */
    fun describe(activity: Activity): String = buildString {
        appendLine("Screen: ${activity.javaClass.name}")
        if (activity is FragmentActivity) {
            val shown = activity.supportFragmentManager.fragments.filter { it.isVisible }
            if (shown.isNotEmpty()) appendLine("  fragments: " + shown.joinToString { it.javaClass.simpleName })
        }
        for (text in texts(activity.window.decorView)) appendLine("  \"" + text.replace("\n", "\\n") + "\"")
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
