package com.weldevik.modules

/**
 * After the local data has been cleared for a restarted sync, the shopping list and its badge are
 * loaded again from the server.
 */
internal fun refreshAfterSync(mainActivity: MainActivity) {
    mainActivity.refreshShoppingList()
}
