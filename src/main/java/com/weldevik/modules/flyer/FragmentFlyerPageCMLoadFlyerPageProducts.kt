/*
 * Fills the flyer page's bottom sheet product carousel. When productsFlyerList already holds
 * items, it is shown at once. Otherwise, with a network, the flyer's products are fetched, an
 * empty result shows the no-data message, and control passes to loadFlyerProducts. Both shown
 * paths build a new ProductCardListAdapter over productsFlyerList and set the item count label.
 */
package com.weldevik.modules.flyer

import android.view.View
import com.weldevik.R
import com.weldevik.logger.Logger
import com.weldevik.models.FlyerModel
import com.weldevik.models.FlyerProductModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.product.ProductCardListAdapter
import com.weldevik.apicaller.ProductRepository
import com.weldevik.ui.scalablerecyclerview.transform.ScaleTransformer
import com.weldevik.variable.ProductSource

internal fun FragmentFlyerPageCM.loadFlyerPageProducts(flyer: FlyerModel) {
  // A non-empty list means products are already held, so no fetch is made and the carousel is
  // rebuilt from them.
  if (productsFlyerList.isNotEmpty()) {
    layoutBinding.flyerPageBottomSheetLayoutInclude.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
      View.GONE
    layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.visibility = View.VISIBLE
    productCardListAdapter = ProductCardListAdapter(
      productsFlyerList,
      localActivityContext,
      listItemClickedListener,
      ProductSource.ADFLYER
    )
    layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setSlideOnFling(true)
    layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.adapter =
      productCardListAdapter
    // Starts on the second card; the restore below may then move it to lastItemSelected.
    layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.scrollToPosition(1)
    layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setItemTransitionTimeMillis(
      300
    )
    layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setItemTransformer(
      ScaleTransformer.Builder()
        .setMinScale(0.8f).build()
    )
    layoutBinding.flyerPageBottomSheetLayoutInclude.tvFlyerPageBottomSheetCount.visibility =
      View.VISIBLE
    // For 12 products this is "12", then the two resource strings, joined by spaces, and the whole
    // text is lowercased.
    layoutBinding.flyerPageBottomSheetLayoutInclude.tvFlyerPageBottomSheetCount.text =
      String.format(
        "%s %s %s",
        productsFlyerList.size,
        localContext.resources.getString(R.string.items),
        localContext.resources.getString(R.string.found)
      ).lowercase()
    //Move to Previous View
    try {
      // Restores the last viewed card; an out-of-range one leaves the earlier position in place.
      layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.scrollToPosition(
        lastItemSelected
      )
    } catch (e: IllegalArgumentException) {
      Logger.e(simpleName, "Exception: " + e.message)
      e.printStackTrace()
    }
  } else {
    // Without a network nothing is fetched, no loader opens, and the bottom sheet keeps whatever
    // it showed.
    if (networkOn()) {
      loaderDialogOpen()
      // A missing weeklyAdFlayer sends flyer id 0L.
      ProductRepository.getWeeklyAdFlyerProducts(
        getBrowseStoreId(),
        weeklyAdFlayer?.weeklyAdFlyerId ?: 0L,
        listId(),
        localActivityContext.applicationContext
      ).observe(viewLifecycleOwner, { products ->
        val itemList: ArrayList<ProductModel> = products ?: arrayListOf()
        
        // A null or empty result hides the count and carousel and shows the no-data text; a
        // non-empty one leaves the views unchanged here.
        if (itemList.isEmpty()) {
          //Showing Error Item is NULL or Empty
          layoutBinding.flyerPageBottomSheetLayoutInclude.tvFlyerPageBottomSheetCount.visibility =
            View.GONE
          layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.visibility =
            View.GONE
          layoutBinding.flyerPageBottomSheetLayoutInclude.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
            View.VISIBLE
          layoutBinding.flyerPageBottomSheetLayoutInclude.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
            localContext.resources.getString(R.string.no_data_found)
        }
        
        // The loader is closed and loadFlyerProducts is called on every emission of the observed
        // result, empty or not.
        loaderDialogClose()
        loadFlyerProducts(flyer)
      })
    }
  }
}

/**
 * Takes the products read back from the database after a fetch and shows them in the bottom sheet
 * carousel; an empty list leaves the no-data message the fetch already showed.
 */
internal fun FragmentFlyerPageCM.updateFlyerProductListOnMain(products: List<FlyerProductModel>) {
  // The list is replaced by a copy before the empty check, so an empty result still clears earlier
  // products from productsFlyerList.
  productsFlyerList = ArrayList(products)
  if (productsFlyerList.isEmpty()) {
    return
  }
  layoutBinding.flyerPageBottomSheetLayoutInclude.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
    View.GONE
  layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.visibility = View.VISIBLE
  // The listener is asserted non-null here, so a null listItemClickedListener throws at this
  // point, unlike in loadFlyerPageProducts.
  productCardListAdapter = ProductCardListAdapter(
    productsFlyerList,
    localActivityContext,
    listItemClickedListener!!,
    ProductSource.ADFLYER
  )
  layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.adapter = productCardListAdapter
  layoutBinding.flyerPageBottomSheetLayoutInclude.tvFlyerPageBottomSheetCount.visibility = View.VISIBLE
  layoutBinding.flyerPageBottomSheetLayoutInclude.tvFlyerPageBottomSheetCount.text =
    String.format(
      "%s %s %s",
      productsFlyerList.size,
      localContext.resources.getString(R.string.items),
      localContext.resources.getString(R.string.found)
    ).lowercase()
}
