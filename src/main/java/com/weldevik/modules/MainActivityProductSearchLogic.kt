package com.weldevik.modules

import android.text.Editable
import com.weldevik.utils.ConfigurationOperations

/**
 * Toolbar search suggestions: the local matches and the server's top products for the typed text,
 * shown on the toolbar of the active menu style.
 */
object MainActivityProductSearchLogic {

    suspend fun searchSuggestionsToolbar(activity: MainActivity, query: Editable) {
        if (ConfigurationOperations.whiteLabelConfig(activity).isEnableV4Menu) {
            showSearchSuggestionsVFour(activity, query)
        } else {
            showSearchSuggestions(activity, query)
        }
    }
}
