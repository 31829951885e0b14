/*
 * Robolectric tests register a new member, skip the extended registration and drive the onboarding
 * preference screens: a department page, then a household page, then LoginActivity. preferences
 * returns the preference screen's activity. The tests tap department chips and count boxes, then
 * read back what the server holds through saved, which observes a customer fetch and waits for its
 * answer. One test recreates the screen between picks. Another turns off the extended-registration
 * flag in the config by reflection, and the After method drops the Configuration instance.
 */
package com.weldevik.login

import com.weldevik.Flow
import com.weldevik.Configuration
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.AppHost
import com.weldevik.R
import com.weldevik.models.ConfigModel
import com.weldevik.models.CustomerModel
import com.weldevik.modules.login.LoginActivity
import com.weldevik.modules.login.OnBoardingDepartmentFragment
import com.weldevik.modules.login.OnBoardingHouseHoldFragment
import com.weldevik.modules.login.OnBoardingUserPrefActivity
import com.weldevik.modules.login.StoreSelectorFragment
import com.weldevik.modules.login.profile.ExtendedRegistrationFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.tasks.CustomerTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Picking favourite departments and household members after registering (OnBoardingUserPrefActivity). */
@RunWith(RobolectricTestRunner::class)
class UserPreferenceTest {

    @Test
    fun aPickedDepartmentIsSavedForTheCustomerAndTheStoreStepFollows() {
        val prefs = preferences()
        val departments = Flow.resumed<OnBoardingDepartmentFragment>(prefs).requireView()
        val chips = departments.findViewById<RecyclerView>(R.id.rv_onboarding_user_pref)
        // At least two chips are needed, since the second one is clicked.
        assertTrue(AppHost.runUntil(10_000L) { chips.childCount > 1 })

        chips.getChildAt(1).findViewById<View>(R.id.ll_main_pref_chip).performClick() // the second department, Dairy
        departments.findViewById<View>(R.id.onboarding_next).performClick()
        val household = Flow.resumed<OnBoardingHouseHoldFragment>(prefs).requireView()
        household.findViewById<View>(R.id.onboarding_done).performClick()

        // Done on the household page starts LoginActivity; next is that intent, which must carry
        // the customer.
        val next = Flow.started(prefs, LoginActivity::class.java, 10_000L)
        assertNotNull(next)
        assertTrue(next!!.hasExtra("customer"))
        // Dairy is saved as category id 2; the ids are compared as Long whatever numeric type they
        // come back as.
        assertEquals(listOf(2L), saved(prefs).merchandiseCategoryIds?.map { it.toLong() })
    }

    @Test
    fun departmentsPickedBeforeTheScreenIsRecreatedAreKept() {
        val login = Flow.registerMember(Flow.newEmail(), "secret1")
        Flow.click(Flow.shown<ExtendedRegistrationFragment>(login.get()).requireView(), R.id.extended_profile_cancel_button)
        // handOver gives a holder for the preference activity; screen.get() is read again after
        // recreate because the activity instance changes.
        val screen = AppHost.handOver(login, Flow.started(login.get(), OnBoardingUserPrefActivity::class.java, 10_000L)!!)
        // pick looks up the fragment anew on each call, so after recreate it finds the chips of
        // the new fragment.
        fun pick(index: Int) {
            val chips = Flow.resumed<OnBoardingDepartmentFragment>(screen.get() as FragmentActivity).requireView().findViewById<RecyclerView>(R.id.rv_onboarding_user_pref)
            assertTrue(AppHost.runUntil(10_000L) { chips.childCount > index })
            chips.getChildAt(index).findViewById<View>(R.id.ll_main_pref_chip).performClick()
        }
        pick(1) // Dairy
        screen.recreate() // the phone is turned
        pick(0) // Produce
        Flow.click(Flow.resumed<OnBoardingDepartmentFragment>(screen.get() as FragmentActivity).requireView(), R.id.onboarding_next)
        Flow.click(Flow.resumed<OnBoardingHouseHoldFragment>(screen.get() as FragmentActivity).requireView(), R.id.onboarding_done)
        assertNotNull(Flow.started(screen.get(), LoginActivity::class.java, 10_000L))
        // Sorted so the check does not depend on stored order; id 2 present means the pick made
        // before recreate was kept.
        assertEquals(listOf(1L, 2L), saved(screen.get() as FragmentActivity).merchandiseCategoryIds?.map { it.toLong() }?.sorted())
    }

    @Test
    fun householdMembersPickedByAgeGroupAreSavedForTheCustomer() {
        val prefs = preferences()
        val departments = Flow.resumed<OnBoardingDepartmentFragment>(prefs).requireView()
        // The wait lets the department page load before Next, though no department is picked in
        // this test.
        AppHost.runUntil(10_000L) { departments.findViewById<RecyclerView>(R.id.rv_onboarding_user_pref).childCount > 1 }
        departments.findViewById<View>(R.id.onboarding_next).performClick()
        val household = Flow.resumed<OnBoardingHouseHoldFragment>(prefs).requireView()
        // The page covers the departments page it is added over.
        assertTrue(household.background is ColorDrawable && (household.background as ColorDrawable).alpha == 255)
        val groups = household.findViewById<RecyclerView>(R.id.rv_onboarding_house_hold_group)
        var teens: Pair<View, List<String>>? = null
        AppHost.runUntil(10_000L) {
            teens = Flow.rows(groups).firstOrNull { (_, texts) -> "Teens (13-17)" in texts }
            teens != null
        }
        assertTrue("no age groups: ${AppHost.describe(prefs)}", teens != null)
        // The row's texts are its label followed by the count boxes 1 to 4+.
        assertEquals(listOf("Teens (13-17)", "1", "2", "3", "4+"), teens!!.second)

        // box finds the count view whose text is "2" among the row's descendants.
        box(teens!!.first, "2").performClick()
        household.findViewById<View>(R.id.onboarding_done).performClick()

        assertNotNull(Flow.started(prefs, LoginActivity::class.java, 10_000L))
        // The saved counts print as a single key-value pair, so only the tapped group has a count.
        assertEquals("{\"2\":\"2\"}", saved(prefs).householdAgeGroupCounts.toString())
    }

    @Test
    fun withoutTheExtendedRegistrationANewMemberGoesOnToThePreferencesAlone() {
        // Reflection writes the flag straight into the loaded config object; the After method
        // drops the Configuration instance afterwards.
        ConfigModel::class.java.getDeclaredField("isHaveExtendedRegistration").apply { isAccessible = true }.setBoolean(Configuration.getInstance()!!.getConfig()!!, false)
        val login = Flow.registerMember(Flow.newEmail(), "secret1")
        assertNotNull(Flow.started(login.get(), OnBoardingUserPrefActivity::class.java, 10_000L))
        // The store step follows the preferences (see above), not under them in the registration's own screen.
        AppHost.run(1_000L)
        // find returns null when that fragment is not in the activity, which is the expected
        // outcome here.
        assertNull(AppHost.describe(login.get()), Flow.find<StoreSelectorFragment>(login.get() as FragmentActivity))
    }

    /** The count box showing [count] in an age group's row. */
    private fun box(row: View, count: String): View {
        // walk visits every descendant depth first and collects each tv_member_count view; first
        // throws NoSuchElementException when no box shows count.
        val boxes = ArrayList<TextView>()
        fun walk(v: View) {
            if (v.id == R.id.tv_member_count) boxes.add(v as TextView)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(row)
        return boxes.first { it.text.toString() == count }
    }

    /** Registers a new member and skips the extended registration, as a user does, to the preferences screen. */
    private fun preferences(): FragmentActivity {
        val login = Flow.registerMember(Flow.newEmail(), "secret1")
        Flow.click(Flow.shown<ExtendedRegistrationFragment>(login.get()).requireView(), R.id.extended_profile_cancel_button)
        val next = Flow.started(login.get(), OnBoardingUserPrefActivity::class.java, 10_000L)
        assertNotNull(next)
        // get() is cast to FragmentActivity because the helpers that follow need fragments and a
        // lifecycle owner.
        return AppHost.handOver(login, next!!).get() as FragmentActivity
    }

    /** What the server holds for the signed-in customer. */
    private fun saved(activity: FragmentActivity): CustomerModel {
        var saved: CustomerModel? = null
        // The activity is the lifecycle owner, so the observer is active; response.data!! fails
        // the test if the fetch answers without data.
        CustomerTask.fetchCustomerInfoTask(activity).customerObserver.observe(activity) { response ->
            saved = BaseApiResponse.getResponseObject(CustomerModel::class.java, response.data!!.getAsJsonObject("customer"))
        }
        // The wait ends once the observer has parsed the customer.
        assertTrue(AppHost.runUntil(10_000L) { saved != null })
        return saved!!
    }

    @After
    fun leave() {
        Flow.leave()
        Configuration.ourInstance = null
    }
}
