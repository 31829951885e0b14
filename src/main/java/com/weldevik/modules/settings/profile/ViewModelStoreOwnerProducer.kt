/*
 * Wraps an owner producer and calls it again on each invoke, without caching the result.
 */
package com.weldevik.modules.settings.profile

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
