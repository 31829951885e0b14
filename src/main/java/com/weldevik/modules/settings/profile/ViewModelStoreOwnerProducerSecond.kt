/*
 * Forwards each invoke to the wrapped owner producer and keeps none of its results.
 */
package com.weldevik.modules.settings.profile

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducerSecond(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
