/*
 * Wraps an owner-producing function so that each invocation calls it again and returns the
 * resulting ViewModelStoreOwner.
 */
package com.weldevik.modules.dashboard

import androidx.lifecycle.ViewModelStoreOwner

class DashboardFragmentViewModelsOwnerProducer12(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
