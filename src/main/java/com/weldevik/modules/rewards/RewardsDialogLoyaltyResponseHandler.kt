/*
 * Saves the loyalty token from a successful API response into the jwt field shared by
 * RewardsDialogFragment.
 */
package com.weldevik.modules.rewards

import com.weldevik.network.BaseApiResponse
import com.weldevik.variable.ConstantsValues

internal object RewardsDialogLoyaltyResponseHandler : (BaseApiResponse?) -> Unit {
    override fun invoke(it: BaseApiResponse?) {
        // Failed or non-OK responses keep the old jwt; a success without the key sets it to null.
        if (it != null && it.isSuccessful == true && it.statusCode == ConstantsValues.STATUS_OK)
            RewardsDialogFragment.jwt = it.data?.get("androidLoyaltyObject")?.asString
    }
}
