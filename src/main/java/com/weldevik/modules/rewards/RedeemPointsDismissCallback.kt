/*
 * Refreshes the rewards clubs once a dialog closes, if it reports a change and the network is up.
 */
package com.weldevik.modules.rewards

import com.weldevik.callbacks.DialogDismissCallback

class RedeemPointsDismissCallback internal constructor(
        private val rewardsFragment: RewardsFragment
) : DialogDismissCallback {
    override fun dismissed(returnData: Any?) {
        // returnData must be a non-null Boolean, or the cast throws.
        if(returnData as Boolean)
            if (rewardsFragment.networkOn())  rewardsFragment.fetchClubsAPICall()
    }
}
