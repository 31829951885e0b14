package com.weldevik.modules.product

// Collects the non-empty aisle names of the loaded aisles.
fun DialogFragmentFreeTextProduct.loadAisleList() {
    // Replaces any earlier list, so repeated calls start fresh instead of appending duplicates.
    aisleList = ArrayList()
    for (aisle in aisles) {
        if (!aisle.aisle.isNullOrEmpty()) {
            // The check above means the empty fallback is never used; it only satisfies the
            // non-null type.
            aisleList.add(aisle.aisle ?: "")
        }
    }
}
