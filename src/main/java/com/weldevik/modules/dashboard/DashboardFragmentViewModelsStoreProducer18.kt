/*
 * Returns the ViewModelStore of the owner held in the Lazy, which resolves that owner when its
 * value is first read.
 */
package com.weldevik.modules.dashboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DashboardFragmentViewModelsStoreProducer18(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
