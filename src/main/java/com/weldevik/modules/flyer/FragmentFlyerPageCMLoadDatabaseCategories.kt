/*
 * Rebuilds the shared uniqueCategory list from the non-blank, de-duplicated product categories. It
 * then puts the result of FlyerOperations.sortCategoryFlyer, which is also given uniqueTags, ahead
 * of them and builds the tabs.
 */
package com.weldevik.modules.flyer

internal fun FragmentFlyerPageCM.loadDatabaseCategories(productCategoryList: List<String>) {
  uniqueCategory.clear()
  layoutBinding.vpFlyerPageCategory.adapter = null
  
  //Extracting the Category
  val categoryList: List<String> = productCategoryList
    .filter { it.isNotEmpty() && it.isNotBlank() }
    .toCollection(ArrayList())
  
  uniqueCategory.addAll(categoryList.distinct())
  
  //Sorting Categories
  val sortedCategories = FlyerOperations.sortCategoryFlyer(uniqueCategory, uniqueTags)
  
  // An empty sort result keeps the plain de-duplicated order.
  if (sortedCategories.size > 0) {
    val categoryList = ArrayList<String>()
    categoryList.addAll(uniqueCategory)
    
    uniqueCategory.clear()
    uniqueCategory.addAll(sortedCategories)
    uniqueCategory.addAll(categoryList)
  }
  
  //Tab View Pager
  getFlyerTabs()
}
