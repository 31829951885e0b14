/*
 * Reacts to the closing of a store dialog on the dashboard. When the dialog returns a View, it
 * opens the store operations screen in home store mode and tells that screen the dashboard is the
 * caller; any other return value does nothing.
 */
package com.weldevik.modules.dashboard

import android.os.Bundle
import android.view.View

import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.models.StoreModel
import com.weldevik.utils.GetFragmentById
import com.weldevik.variable.FragmentId
import com.weldevik.variable.StoreType

internal class StoreDialogDismissCallback(private val rowGenerator: DashboardRowGenerator) : DialogDismissCallback {
    override fun dismissed(returnData: Any?) {
        if (returnData is View) {
            val bundle = Bundle()
            bundle.putSerializable("tags", StoreType.HOME)
            bundle.putSerializable("id", FragmentId.DashboardFragment)
            rowGenerator.mainActivityInterface.setFragment(GetFragmentById.get(FragmentId.StoreOperationsFragment, bundle), FragmentId.StoreOperationsFragment.index.toString())
        }
    }

    /**
     * Adds no behaviour of its own; the call goes to the interface default.
     */
    override fun dismissedReturnToHome(storeModel: StoreModel?, storeType: StoreType?, updateLocationFlag: Boolean) {
        super.dismissedReturnToHome(storeModel, storeType, updateLocationFlag)
    }
}
