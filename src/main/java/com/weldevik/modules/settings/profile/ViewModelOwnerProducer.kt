/*
 * Adapts a lambda to this function type, calling it anew on each invoke without caching.
 */
package com.weldevik.modules.settings.profile

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
