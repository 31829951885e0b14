/*
 * Picks the ViewModelProvider.Factory for a view model lookup. It uses the store owner's default
 * factory when the owner offers one, and otherwise the fragment's own default factory.
 */
package com.weldevik.modules.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DashboardFragmentViewModelsFactoryProducer15(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy here resolves the owner when first needed. The fragment fallback covers
        // owners that do not implement HasDefaultViewModelProviderFactory.
        val storeOwner = ownerDelegate.value
        return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
