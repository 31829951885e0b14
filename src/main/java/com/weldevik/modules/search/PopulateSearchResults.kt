package com.weldevik.modules.search

/**
 * Once the quick suggestions are shown, the products matching the typed text are searched, and
 * their result fills the result tabs.
 */
internal fun populateSearchResults(fragment: SearchResultMainFragment) {
	fragment.getAllProductByText(fragment.queryString)
}
