/*
 * Gives the resolved owner's view model store; the Lazy resolves the owner once and reuses it
 * afterwards.
 */
package com.weldevik.modules.settings.profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromOwnerSecond(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
