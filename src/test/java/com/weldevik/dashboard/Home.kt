package com.weldevik.dashboard

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.AppHost
import com.weldevik.R
import com.weldevik.modules.MainActivity
import com.weldevik.modules.login.LoginActivity
import com.weldevik.modules.login.StoreSelectorFragment
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.WeldevikSearchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A fresh guest, made through the app's first run, on the app's main screen. */
object Home {
    /**
     * Starts the app, goes on as a guest from the onboarding screen, chooses the store "Maple Street
     * Market" (id 101) in the store selector and opens the main screen that follows, with [payload]
     * as its push payload ("pay_load") if given.
     */
    fun asGuest(payload: String? = null): MainActivity {
        val onboarding = AppHost.start(quietMs = 5_000L)
        onboarding.get().findViewById<View>(R.id.on_board_app_link_text).performClick()
        assertTrue("no guest stored", AppHost.runUntil(20_000L) { AppPreferences.getCustomer()?.isGuestUser == true })
        // The store selector, as the splash opens it for a stored customer without a store.
        val login = AppHost.handOver(onboarding, Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("customer", ""))
        val selector = shown<StoreSelectorFragment>(login.get() as FragmentActivity, 20_000L)!!
        val search = selector.requireView().findViewById<WeldevikSearchView>(R.id.local_search_view_input).searchBox
        search.setText("Springfield")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = selector.requireView().findViewById<RecyclerView>(R.id.recycle_view_vertical_include)
        var row: View? = null
        AppHost.runUntil(15_000L) {
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { AppHost.texts(it).any { text -> text.startsWith("Maple Street") } }
            row != null
        }
        row!!.findViewById<View>(R.id.store_list_item_set_button).performClick()
        var next: Intent? = null
        AppHost.runUntil(15_000L) {
            next = shadowOf(login.get()).nextStartedActivity
            next?.component?.className == MainActivity::class.java.name
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        if (payload != null) next!!.putExtra("pay_load", payload)
        return AppHost.handOver(login, next!!).get() as MainActivity
    }

    /** The visible fragment of type [T] in [activity], once it shows within [ms]. */
    inline fun <reified T : Fragment> shown(activity: FragmentActivity, ms: Long = 15_000L): T? {
        var found: T? = null
        AppHost.runUntil(ms) {
            found = activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isVisible }
            found != null
        }
        return found
    }

    /** Runs the looper until the texts under [fragment]'s view hold all of [expected]; returns the texts. */
    fun textsOnceShowing(fragment: Fragment, expected: List<String>, ms: Long = 20_000L): List<String> {
        var shown = emptyList<String>()
        AppHost.runUntil(ms) {
            shown = fragment.view?.let { AppHost.texts(it) }.orEmpty()
            shown.containsAll(expected)
        }
        return shown
    }
}
