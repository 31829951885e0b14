package com.weldevik.coupons

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.AppHost
import com.weldevik.TestServer
import com.weldevik.apicaller.CustomerRepository
import com.weldevik.apicaller.StoresRepository
import com.weldevik.models.CustomerModel
import com.weldevik.models.StoreModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.loyalty.LoyaltyDialogFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.StoreTask
import com.weldevik.variable.FragmentId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import java.util.UUID

/**
 * The shopper of the coupon, rewards and receipt tests, made through the app's own code against the
 * replacement server: a member registered as the profile screen registers one (with one of the server's
 * loyalty cards, or none), with a home store set as the store selector sets it. The member is deleted
 * again by [leave], so the card it holds is free for the next test.
 */
object Shopper {
    /** The server's loyalty cards (stubs/restserver/seed.json): points 2250 with three receipts, 300 with one, 0. */
    const val RICH_CARD = "44000000011"
    const val POOR_CARD = "44000000022"
    const val EMPTY_CARD = "44000000033"

    private var email: String? = null

    /**
     * Registers a member (with [card] as loyalty number, or none), keeps it as the profile screen does
     * (CreateProfileFragment.parseResponse) and starts the app from that stored customer; returns the
     * main screen.
     */
    fun member(card: String?): ActivityController<Activity> {
        WeldevikClients.baseUrl = TestServer.baseUrl
        val address = "coupons-" + UUID.randomUUID() + "@example.com"
        val registered = answer(CustomerRepository.registerCustomer(address, "Cora", "Pons", "F", "72701", card ?: "",
            "secret12", "", "1 Main St", "", "Springdale", "", "1", "0", "0"))
        assertTrue("registration: ${registered.message}", registered.isSuccessful)
        email = address
        val customer = BaseApiResponse.getResponseObject(CustomerModel::class.java, registered.data!!.getAsJsonObject("customer"))!!
        customer.isGuestUser = false
        AppPreferences.save(customer)
        AppPreferences.save("customerId", customer.customerId)
        // The first store of the server as home store, as the store selector sets it.
        val chosen = answer(StoresRepository.setHomeStore(101L, 101L))
        StoreTask.setStoreDetails(BaseApiResponse.getResponseObject(StoreModel::class.java, chosen.data!!.getAsJsonObject("store"))!!,
            AppPreferences.getCustomer(), RuntimeEnvironment.getApplication())
        allowLocation()
        val main = AppHost.start(quietMs = 5_000L)
        assertEquals(MainActivity::class.java, main.get().javaClass)
        return main
    }

    /** The shopper allows the location use the app asks for as it starts. */
    private fun allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** Deletes the member made by [member] on the server (as the profile screen's delete does). */
    fun leave() {
        // The app keeps one loyalty number dialog for good (LoyaltyDialogFragment.getInstance): close it for the next test.
        runCatching { LoyaltyDialogFragment.getInstance().takeIf { it.isAdded }?.dismissNow() }
        val address = email ?: return
        email = null
        answer(CustomerRepository.deleteAccount(address))
    }

    /** Opens a screen of the app the way its menu does and returns it once it shows. */
    inline fun <reified T : Fragment> open(main: MainActivity, id: FragmentId): T {
        main.setFragment(id)
        return shown(main)
    }

    /** The screen of type [T] that the main screen shows, once it shows. */
    inline fun <reified T : Fragment> shown(main: MainActivity): T {
        var shown: T? = null
        AppHost.runUntil(10_000L) {
            shown = main.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isVisible }
            shown != null
        }
        assertNotNull("${T::class.java.simpleName} does not show", shown)
        return shown!!
    }

    /** The first fragment of type [T] anywhere in the main screen (its dialogs and their children too). */
    inline fun <reified T : Fragment> find(main: MainActivity): T? =
        all(main.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull()

    /** [fragments] and all their children, depth first. */
    fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /** The rows of [list], each scrolled into view in turn, with their texts. */
    fun rows(list: RecyclerView): List<Pair<View, List<String>>> =
        (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { position ->
            list.scrollToPosition(position)
            AppHost.runUntil(2_000L) { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)?.itemView?.let { it to AppHost.texts(it) }
        }

    /** The texts under [root], with those of every row of its lists (each row scrolled into view in turn). */
    fun allTexts(root: View): List<String> {
        val lists = ArrayList<RecyclerView>()
        fun walk(v: View) {
            if (v is RecyclerView) lists.add(v) else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return AppHost.texts(root) + lists.flatMap { list -> rows(list).flatMap { allTexts(it.first) } }
    }

    /** The next screen [activity] starts for a result that [wanted] accepts (others, as permission requests, are passed by). */
    fun startedForResult(activity: Activity, wanted: (Intent) -> Boolean): ShadowActivity.IntentForResult? {
        var found: ShadowActivity.IntentForResult? = null
        AppHost.runUntil(20_000L) {
            found = generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { wanted(it.intent) }
            found != null
        }
        return found
    }

    /** Runs the main looper until the request's answer arrives. */
    fun <T : Any> answer(live: LiveData<out T?>): T {
        AppHost.runUntil(20_000L) { live.value != null }
        assertNotNull("no answer", live.value)
        return live.value!!
    }
}
