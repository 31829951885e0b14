package com.weldevik.login

import com.weldevik.Flow
import android.view.View
import android.widget.TextView
import com.weldevik.AppHost
import com.weldevik.R
import com.weldevik.models.CustomerModel
import com.weldevik.modules.settings.profile.ProfileFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.tasks.CustomerTask
import com.weldevik.variable.FragmentId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Editing the member's profile: the form shows the stored customer and saves changes to the server. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Test
    fun editingTheProfileSavesNameAndAddressOnTheServer() {
        val main = Flow.member()
        main.setFragment(FragmentId.ProfileFragment)
        val view = Flow.resumed<ProfileFragment>(main).requireView()
        val firstName = view.findViewById<TextView>(R.id.profile_first_name)
        assertTrue(AppHost.runUntil(5_000L) { firstName.text.toString() == "Ann" })

        firstName.text = "Annie"
        view.findViewById<TextView>(R.id.profile_address).text = "1 Main St"
        view.findViewById<TextView>(R.id.profile_city).text = "Springfield"
        view.findViewById<TextView>(R.id.profile_state).text = "Illinois" // as picking it from the state menu does
        view.findViewById<View>(R.id.profile_button_update).performClick()
        assertTrue(AppHost.runUntil(10_000L) { Flow.showing(main, "Profile updated successfully") })

        // What the server now holds for the customer.
        var saved: CustomerModel? = null
        CustomerTask.fetchCustomerInfoTask(main).customerObserver.observe(main) { response ->
            saved = BaseApiResponse.getResponseObject(CustomerModel::class.java, response.data!!.getAsJsonObject("customer"))
        }
        assertTrue(AppHost.runUntil(10_000L) { saved != null })
        assertEquals("Annie", saved!!.firstName)
        assertEquals("1 Main St", saved!!.address1)
        assertEquals("Springfield", saved!!.city)
        assertEquals("14", saved!!.stateId)
        assertEquals("Illinois", saved!!.stateName)
    }
}
