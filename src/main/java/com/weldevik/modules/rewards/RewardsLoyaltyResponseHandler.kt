/*
 * Copies the loyalty token from any successful response into RewardsFragment's shared jwt field,
 * without checking the status code.
 */
package com.weldevik.modules.rewards

import com.weldevik.network.BaseApiResponse

internal object RewardsLoyaltyResponseHandler : (BaseApiResponse?) -> Unit {
    override fun invoke(it: BaseApiResponse?) {
        if(it != null && it.isSuccessful == true)
            RewardsFragment.jwt = it.data?.get("androidLoyaltyObject")?.asString
    }
}
