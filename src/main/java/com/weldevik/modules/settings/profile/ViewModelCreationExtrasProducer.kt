/*
 * Supplies creation extras for a lazily created view model, preferring an explicit producer and
 * otherwise falling back to the owner.
 */
package com.weldevik.modules.settings.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // With no producer, the owner is resolved. An owner with a default factory gives its
        // default extras; any other owner gives CreationExtras.Empty.
        return extrasProducer?.invoke() ?: if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
            (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
