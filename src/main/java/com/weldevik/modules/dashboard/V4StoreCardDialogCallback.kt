/*
 * Reacts to the V4 store card dialog closing. When the dialog reports an updated, non-null store,
 * it shows the please-wait loader and asks the generator to load that store's info. A plain
 * dismissal does nothing.
 */
package com.weldevik.modules.dashboard

import com.weldevik.R
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.models.StoreModel
import com.weldevik.variable.StoreType

class V4StoreCardDialogCallback(private val generator: DashboardRowGenerator) : DialogDismissCallback {
    override fun dismissedReturnToHome(store : StoreModel?, storeType: StoreType, isUpdated: Boolean) {
        if (isUpdated && store != null) {
            generator.mainActivityInterface.toggleLoader(true,generator.activity.resources.getString(R.string.please_wait))
            generator.loadStoreInfo(store)
        }
    }

    override fun dismissed(returnData: Any?) {

    }

}
