package com.weldevik.modules.dashboard

import android.os.Bundle
import android.view.View
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.utils.GetFragmentById
import com.weldevik.variable.FragmentId
import com.weldevik.variable.StoreType

/**
 * Callback for the store map dialog.
 * When dismissed with a view, goes to [StoreOperationsFragment]
 *
 * @property generator [DashboardRowGenerator]
 */
class StoreMapDialogCallback(private val generator: DashboardRowGenerator) : DialogDismissCallback {
    /**
     * To trigger when dialog is dismissed
     *
     * @param returnData Any? A view when the store operations should be opened
     */
    override fun dismissed(returnData: Any?) {
        if ((returnData != null) && (returnData is View)) {
            val bundle = Bundle()
            bundle.putSerializable("tags", StoreType.HOME)
            bundle.putSerializable("id", FragmentId.DashboardFragment)
            generator.mainActivityInterface.setFragment(
                GetFragmentById.get(
                    FragmentId.StoreOperationsFragment,
                    bundle
                ), FragmentId.StoreOperationsFragment.index.toString()
            )
        }
    }
}
