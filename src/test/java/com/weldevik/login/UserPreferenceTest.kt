package com.weldevik.login

import com.weldevik.Flow
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.AppHost
import com.weldevik.R
import com.weldevik.models.CustomerModel
import com.weldevik.modules.login.LoginActivity
import com.weldevik.modules.login.OnBoardingDepartmentFragment
import com.weldevik.modules.login.OnBoardingHouseHoldFragment
import com.weldevik.modules.login.OnBoardingUserPrefActivity
import com.weldevik.network.BaseApiResponse
import com.weldevik.tasks.CustomerTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Picking favourite departments after registering (OnBoardingUserPrefActivity). */
@RunWith(RobolectricTestRunner::class)
class UserPreferenceTest {

    @Test
    fun aPickedDepartmentIsSavedForTheCustomerAndTheStoreStepFollows() {
        Flow.registerMember(Flow.newEmail(), "secret1")
        val prefs = AppHost.open(Intent(RuntimeEnvironment.getApplication(), OnBoardingUserPrefActivity::class.java)).get() as FragmentActivity
        val departments = Flow.resumed<OnBoardingDepartmentFragment>(prefs).requireView()
        val chips = departments.findViewById<RecyclerView>(R.id.rv_onboarding_user_pref)
        assertTrue(AppHost.runUntil(10_000L) { chips.childCount > 1 })

        chips.getChildAt(1).findViewById<View>(R.id.ll_main_pref_chip).performClick() // the second department, Dairy
        departments.findViewById<View>(R.id.onboarding_next).performClick()
        val household = Flow.resumed<OnBoardingHouseHoldFragment>(prefs).requireView()
        household.findViewById<View>(R.id.onboarding_done).performClick()

        val next = Flow.started(prefs, LoginActivity::class.java, 10_000L)
        assertNotNull(next)
        assertTrue(next!!.hasExtra("customer"))
        var saved: CustomerModel? = null
        CustomerTask.fetchCustomerInfoTask(prefs).customerObserver.observe(prefs) { response ->
            saved = BaseApiResponse.getResponseObject(CustomerModel::class.java, response.data!!.getAsJsonObject("customer"))
        }
        assertTrue(AppHost.runUntil(10_000L) { saved != null })
        assertEquals(listOf(2L), saved!!.merchandiseCategoryIds?.map { it.toLong() })
    }
}
