/*
 * Turns a list of search-result products into titled groups, by category or by aisle, after
 * narrowing it to products whose tags match the filters selected in SearchQuery. filterResult is
 * the entry point: it applies filteredProductList and then hands the result to one of the two
 * sorters. Both sorters look up every product in the active shopping list through
 * ShoppingOperations and write the item id, quantity and watch list id onto the ProductModel
 * objects themselves, so callers see their input products changed. getUniqueTags gathers distinct
 * tag names and also stores them in SearchQuery as the filter list. Several methods keep an API 24
 * (N) stream path beside a plain-loop path for older devices.
 */
package com.weldevik.modules.search

import android.content.Context
import android.os.Build
import com.weldevik.models.ProductGroupModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.shopping.ShoppingOperations
import java.util.Arrays
import java.util.stream.Collectors

object SearchResultHandler {
    /**
     * Only sortType 1 selects category grouping; any other value, such as 0 or 2, falls through to
     * aisle grouping.
     */
    fun filterResult(
        sortType: Int,
        activeShoppingListId: Long,
        productList: ArrayList<ProductModel>,
        context: Context
    ): ArrayList<ProductGroupModel> {

          val searchResultList = filteredProductList(productList)
          return if (sortType == 1) {
              categoryBasedSort(searchResultList,activeShoppingListId,context)
          } else {
              aisleBasedSort(activeShoppingListId, searchResultList, context)
          }
      }

    // keep only products with a positive storePromotionId
    fun getSpecialProduct(productList: MutableList<ProductModel>): List<ProductModel> {
        // On N and above, removeIf edits the caller's list in place, so non-promotional products
        // are removed from it; below N a new list is built and the input is left as it was.
        var productModelSpecialList: MutableList<ProductModel> = productList
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            productModelSpecialList.removeIf { p -> p.storePromotionId <= 0 }
        } else {
            productModelSpecialList = ArrayList()
            for (productModel in productList) {
                if (productModel.storePromotionId > 0) {
                    productModelSpecialList.add(productModel)
                }
            }
        }
        return productModelSpecialList
    }

    /**
     * The two branches read tags differently: the N path splits the string form of getTagListOf on
     * commas, while the older path takes tagName1 from each tag. Both return names in HashSet
     * order, not input order, and the list is stored in SearchQuery even when it is empty.
     */
    fun getUniqueTags(productList: ArrayList<ProductModel>): MutableList<String> {
        var tags = mutableListOf<String>()
        val assumedTags = arrayListOf<String>()
        val clearTags = mutableListOf<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // This yields one element per product, each holding that product's whole tag list.
            val tagsAll = productList.stream().map { it.getTagListOf(it) }.collect(Collectors.toList())
            tagsAll.stream().distinct().collect(Collectors.toList())
                .forEach {tagItem ->
                    assumedTags.addAll(Arrays.toString(arrayOf(tagItem)).replace("[", "").replace("]", "").trim { it <= ' ' }.split(","))
                }
            // Trims the leading space that each piece after a comma keeps from the split.
            tags = assumedTags.stream()
                .map { eachTag -> return@map eachTag.trim { it <= ' ' } }
                .collect(Collectors.toList())
            if (tags.isNotEmpty()) {
                // Passing through a HashSet drops duplicates but gives no defined order.
                tags = ArrayList(HashSet(tags))
                // A product whose tags render as empty brackets leaves an empty piece, which is
                // removed here.
                tags.removeAll(setOf(""))
            }
        } else {
            for (product in productList) {
                // Products with null or empty tags are skipped.
                if (!product.tags.isNullOrEmpty()) {
                    for (tag in product.tags!!) {
                        clearTags.add(tag.tagName1)
                    }
                }
            }
            if (clearTags.size > 0) {
                tags = ArrayList(HashSet(clearTags))
                tags.removeAll(setOf(""))
            }
        }
        SearchQuery.setFilterList(tags)
        return tags
    }

    /**
     * Groups products by categorySortKey in ascending key order, each group titled by a
     * merchandise category name. Any exception is printed and whatever groups were built before it
     * are returned.
     */
    fun categoryBasedSort(
        productList: ArrayList<ProductModel>,
        activeShoppingListId: Long,
        context: Context
    ): ArrayList<ProductGroupModel> {
        val productGroupList: ArrayList<ProductGroupModel> = ArrayList()
        try {
            if (productList.size > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // distinctByKey passes only the first product seen for each key, leaving one
                    // representative per category, whose merchandiseCategoryName becomes the group
                    // title.
                    val distinctCategory = productList.stream().filter(
                        distinctByKey {
                            it.categorySortKey
                        }).sorted { o1, o2 -> o1.categorySortKey.compareTo(o2.categorySortKey) }.collect(Collectors.toList())

                    val groupByCategory = productList.stream().collect(Collectors.groupingBy { it.categorySortKey })
                    for (products in distinctCategory) {
                        val categoryName = products.merchandiseCategoryName
                        val itemList = groupByCategory[products.categorySortKey] as ArrayList<ProductModel>
                        val productGroupModel = ProductGroupModel(
                            categoryName, itemList
                        )
                        for (productItem in productGroupModel.searchResultList) {
                            val shoppingItem = ShoppingOperations.shoppingListProductLookUp(context,productItem,activeShoppingListId)
                            if(shoppingItem != null) {
                                // A positive target id wins over the item's own id: target 42
                                // gives 42, while target 0 falls back to shoppingListItemId.
                                if(shoppingItem.targetShoppingListItemId > 0L){
                                    productItem.shoppingListItemId = shoppingItem.targetShoppingListItemId
                                } else{
                                    productItem.shoppingListItemId = shoppingItem.shoppingListItemId
                                }
                                productItem.quantity = shoppingItem.quantity
                                productItem.watchListItemId = shoppingItem.watchListItemId
                            }
                        }
                        // Groups with a null or blank title are dropped, though their products
                        // have already been updated from the shopping list.
                        if (!productGroupModel.merchandiseCategoryName.isNullOrBlank()) productGroupList.add(productGroupModel)
                    }
                } else {
                    // The pre-N path behaves differently: empty keys are skipped, keys match
                    // case-insensitively, and the lookup runs once per product for every category,
                    // so 3 categories and 10 products make 30 lookups.
                    val mCategoryListAll = java.util.ArrayList<String>()
                    for (products in productList) {
                        mCategoryListAll.add(products.categorySortKey)
                    }
                    val mCategoryListFiltered =
                        ArrayList(HashSet(mCategoryListAll))
                    // Natural String order, so "B" sorts before "a".
                    mCategoryListFiltered.sort()
                    var categoryKeys = ArrayList(mCategoryListFiltered)
                    mCategoryListFiltered.clear()
                    for (category in categoryKeys) {
                        if (category.length > 0) {
                            mCategoryListFiltered.add(category)
                        }
                    }
                    categoryKeys = mCategoryListFiltered

                    for (category in categoryKeys) {
                        val itemList = java.util.ArrayList<ProductModel>()
                        var mCustomTitle = ""
                        for (products in productList) {
                            val shoppingItem = ShoppingOperations.shoppingListProductLookUp(context,products,activeShoppingListId)
                            if(shoppingItem != null) {
                                if(shoppingItem.targetShoppingListItemId > 0L){
                                    products.shoppingListItemId = shoppingItem.targetShoppingListItemId
                                } else{
                                    products.shoppingListItemId = shoppingItem.shoppingListItemId
                                }
                                products.quantity = shoppingItem.quantity
                                products.watchListItemId = shoppingItem.watchListItemId
                            }
                            // With a case-insensitive match, keys such as "Dairy" and "dairy" stay
                            // separate entries in the set, yet each group collects the products of
                            // both.
                            if (products.categorySortKey.equals(category, true)) {
                                // Each match overwrites the title, so the group carries the last
                                // matching product's name, and that name alone decides whether the
                                // group is kept.
                                mCustomTitle = products.merchandiseCategoryName ?: ""
                                if (!mCustomTitle.isBlank()) {
                                    itemList.add(products)
                                }
                            }
                        }
                        if (!mCustomTitle.isBlank()) productGroupList.add(
                            ProductGroupModel(
                                mCustomTitle, itemList
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return productGroupList
    }

    /**
     * Works like the pre-N category path, but on aisleSortKey with aisle as the title; empty keys
     * are not skipped here, only groups whose title ends up blank are.
     */
    fun aisleBasedSort(
        activeShoppingListId: Long,
        productList: List<ProductModel>,
        context: Context
    ): ArrayList<ProductGroupModel> {
          val productGroupList: ArrayList<ProductGroupModel> = ArrayList()
          try {
              if (productList.isNotEmpty()) {
                  val tempAisleList = arrayListOf<String>()
                  for (products in productList) {
                      tempAisleList.add(products.aisleSortKey)
                  }
                  val aisleListFiltered =
                      ArrayList(HashSet(tempAisleList))
                  // Natural String order sets the order of the aisle groups.
                  aisleListFiltered.sort()
                  for (category in aisleListFiltered) {
                      val itemList = java.util.ArrayList<ProductModel>()
                      var mCustomTitle = ""
                      for (products in productList) {
                          val shoppingItem = ShoppingOperations.shoppingListProductLookUp(context,products,activeShoppingListId)
                          if(shoppingItem != null) {
                              if(shoppingItem.targetShoppingListItemId > 0L){
                                  products.shoppingListItemId = shoppingItem.targetShoppingListItemId
                              } else{
                                  products.shoppingListItemId = shoppingItem.shoppingListItemId
                              }
                              products.quantity = shoppingItem.quantity
                              products.watchListItemId = shoppingItem.watchListItemId
                          }
                          if (products.aisleSortKey.equals(category, true)) {
                              // The last matching product's aisle names the group, as in the
                              // category path.
                              mCustomTitle = products.aisle ?: ""
                              if (!mCustomTitle.isBlank()) {
                                  itemList.add(products)
                              }
                          }
                      }
                      if (!mCustomTitle.isBlank()) productGroupList.add(
                          ProductGroupModel(
                              mCustomTitle, itemList
                          )
                      )
                  }
              }
          } catch (e: Exception) {
              e.printStackTrace()
          }
          return productGroupList
      }

    /**
     * Returns a new list of products with a positive productId, in input order; an empty input
     * gives a new empty list.
     */
    fun filterProductWithId(products: ArrayList<ProductModel>): ArrayList<ProductModel> {
        if(products.size <= 0){
            return arrayListOf()
        }
        val filteredProducts = ArrayList<ProductModel>()
        for(i in products){
            if(i.productId > 0){
                filteredProducts.add(i)
            }
        }
        return filteredProducts
    }


    /**
     * With no selected filters the same list instance is returned. Otherwise a product is kept if
     * it has tags and any selected filter occurs as a substring of its tag text, so a filter "nut"
     * also matches "coconut". Each productCode appears once, at its first position.
     */
    private fun filteredProductList(searchResultList: ArrayList<ProductModel>): ArrayList<ProductModel> {
        var filteredProductList: ArrayList<ProductModel> = searchResultList
        if(SearchQuery.getSelectedFilters() != null && !SearchQuery.getSelectedFilters().isNullOrEmpty()) {
            val productItems: ArrayList<ProductModel> = ArrayList()
            // keep only products that have tags
            for (productItem in filteredProductList) {
                if (!productItem.tags.isNullOrEmpty()) {
                    productItems.add(productItem)
                }
            }

            val finalSelectedProducts: ArrayList<ProductModel> = ArrayList()
            for (item in productItems) {
                for (selectedFilters in SearchQuery.getSelectedFilters()!!) {
                    // arrayOf(...).contentToString() wraps the tags' string form in one more pair
                    // of brackets, and every bracket is then removed before the substring test.
                    if ((arrayOf(item.tags).contentToString().replace("[", "")
                            .replace("]", "").trim()).contains(selectedFilters)
                    ) {
                        var isAdded = false
                        // A linear scan of the results, so the cost grows with the number of
                        // matches already found.
                        for (isAvailable in finalSelectedProducts)
                            if (isAvailable.productCode == item.productCode) {
                                isAdded = true
                                break
                            }
                        if (!isAdded) {
                            finalSelectedProducts.add(item)
                        }
                    }
                }
            }
            filteredProductList = finalSelectedProducts
        }
        return filteredProductList
    }

    /**
     * Each call creates its own map, so a returned predicate remembers keys only for the stream it
     * filters: it answers true the first time a key is seen and false afterwards.
     */
    private fun <T> distinctByKey(keyExtractor: java.util.function.Function<in T, Any?>): java.util.function.Predicate<T> {
        val map: java.util.concurrent.ConcurrentHashMap<Any?, Boolean> =
            java.util.concurrent.ConcurrentHashMap()
        return java.util.function.Predicate { t ->
            val key: Any? = keyExtractor.apply(t)
            return@Predicate map.putIfAbsent(key, java.lang.Boolean.TRUE) == null
        }
    }
}
