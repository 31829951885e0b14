package com.weldevik.callbacks

import com.weldevik.models.StoreModel
import com.weldevik.variable.StoreType

interface DialogDismissCallback {
    fun dismissed(returnData: Any?)
    /**
     * Default is empty so implementers that only need dismissed can skip it.
     */
    fun dismissedReturnToHome(store: StoreModel?, storeType: StoreType, isUpdated: Boolean) {}
}
