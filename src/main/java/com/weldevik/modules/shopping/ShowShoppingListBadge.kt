/*
 * Refreshes the shopping list badge count right away when online, or 100 ms later on the main
 * looper when offline.
 */
package com.weldevik.modules.shopping

import android.os.Handler
import android.os.Looper
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.CheckInternet

suspend fun showShoppingListBadge(mainActivityInterface: MainActivityInterface) {
    if (CheckInternet.check()) {
        mainActivityInterface.updateCountOnShoppingListBadge(true)
    } else {
        // The delayed call posts to the main looper, so it always runs on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed({
            mainActivityInterface.updateCountOnShoppingListBadge(true)
        }, 100)
    }
}
