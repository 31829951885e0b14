/*
 * Yields the view model store of a lazily resolved owner, which is created on the first invoke and
 * reused afterwards.
 */
package com.weldevik.modules.settings.profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
