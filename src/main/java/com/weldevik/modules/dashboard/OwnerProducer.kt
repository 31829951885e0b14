/*
 * Wraps a ViewModelStoreOwner supplier and calls it every time, so nothing is cached here.
 */
package com.weldevik.modules.dashboard

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
