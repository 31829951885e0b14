package com.weldevik.modules.dashboard

import com.weldevik.network.BaseApiResponse

internal class JwtResponseHandler : Function1<BaseApiResponse?, Unit> {

    /**
     * Keeps the previous JWT when the call fails or returns null.
     */
    override fun invoke(baseApiResponse: BaseApiResponse?) {
        if (baseApiResponse == null || baseApiResponse.isSuccessful == false) return

        val results = baseApiResponse.data
        val androidLoyaltyObject = results?.get("androidLoyaltyObject")?.asString

        // Stores null in jwt when the data or the "androidLoyaltyObject" key is absent.
        DashboardFragment.jwt = androidLoyaltyObject
    }

}
