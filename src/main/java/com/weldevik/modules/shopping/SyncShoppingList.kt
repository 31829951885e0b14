/*
 * Hides the loader and reruns tabClick, at once when offline, or on each sync observer emission
 * when online.
 */
package com.weldevik.modules.shopping

internal fun FragmentShoppingList.syncShoppingListOrReset() {
        if (networkOn()) {
            shoppingViewModel.syncShoppingListObserver.observe(viewLifecycleOwner) {
                shoppingBinding.setLoaderOn(false)
                tabClick()
            }
        } else {
            shoppingBinding.setLoaderOn(false)
            tabClick()
        }
    }
