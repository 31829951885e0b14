/*
 * Fills uniqueCategory from the non-blank names, puts FlyerOperations' order (based on uniqueTags)
 * in front, then rebuilds the tabs.
 */
package com.weldevik.modules.flyer

internal fun FragmentFlyerPage.applyProductCategories(productCategoryList: List<String>) {
  uniqueCategory.clear()
  layoutBinding.vpFlyerPageCategory.adapter = null
  for (category in productCategoryList) {
    if (category.isNotEmpty() && category.isNotBlank()) uniqueCategory.add(category)
  }
  val sortedCategory: ArrayList<String> = FlyerOperations.sortCategoryFlyer(uniqueCategory, uniqueTags)
  if (sortedCategory.size > 0) {
    // The old entries are copied first because uniqueCategory is cleared before they are appended
    // after the sorted ones.
    val unsortedCategory = ArrayList<String>()
    unsortedCategory.addAll(uniqueCategory)
    uniqueCategory.clear()
    uniqueCategory.addAll(sortedCategory)
    uniqueCategory.addAll(unsortedCategory)
  }
  getFlyerTabs()
}
