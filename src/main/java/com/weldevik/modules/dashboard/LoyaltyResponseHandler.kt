package com.weldevik.modules.dashboard

import com.weldevik.network.BaseApiResponse

/**
 * Stores the loyalty token from a successful response; null and unsuccessful responses are ignored
 * and change nothing.
 */
internal object LoyaltyResponseHandler : (BaseApiResponse?) -> Unit {
    override fun invoke(response: BaseApiResponse?) {
        if (response != null && response.isSuccessful) {
            // Stores null in jwt when the data or the field is absent.
            val loyaltyObject: String? = response.data?.get("androidLoyaltyObject")?.asString
            DashboardFragment.jwt = loyaltyObject
        }
    }
}
