/*
 * Fills the flyer page's bottom-sheet carousel with product cards and a lowercased count line.
 * showFlyerPageProducts shows a non-empty list at once and restores lastItemSelected. With an
 * empty list and the network on, it shows a loader and asks ProductRepository for the weekly ad
 * products of the browse store, flyer and list. On each result it shows the no-data message if the
 * result is empty, hides the loader and calls loadFlyerProducts(flyer). showFlyerProducts is a
 * lighter path that sets only the adapter and the count.
 */
package com.weldevik.modules.flyer

import android.view.View
import com.weldevik.apicaller.ProductRepository
import com.weldevik.logger.Logger
import com.weldevik.models.FlyerModel
import com.weldevik.models.FlyerProductModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.product.ProductCardListAdapter
import com.weldevik.ui.scalablerecyclerview.transform.ScaleTransformer
import com.weldevik.variable.ProductSource
import java.util.Locale

internal fun FragmentFlyerPage.showFlyerPageProducts(products: List<FlyerProductModel>, flyer: FlyerModel) {
  if (products.isNotEmpty()) {
    val productDetails: List<FlyerProductModel> = products
    layoutBinding.flyerPageBottomSheetLayoutInclude.globalBasicErrorLayoutInclude
      .globalBasicErrorContent.setVisibility(View.GONE)
    layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setVisibility(View.VISIBLE)
    // The adapter is stored in the fragment's field as well as being set on the carousel, which
    // replaces any earlier adapter.
    this.productCardListAdapter = ProductCardListAdapter(productDetails, localActivityContext, listItemClickedListener, ProductSource.ADFLYER)
    layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setSlideOnFling(true)
    layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setAdapter(productCardListAdapter)
    layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.scrollToPosition(1)
    // Items take 300 ms to slide into place, and the ScaleTransformer scales them down no further
    // than 0.8.
    layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setItemTransitionTimeMillis(300)
    layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setItemTransformer(
      ScaleTransformer.Builder().setMinScale(0.8f).build()
    )
    layoutBinding.flyerPageBottomSheetLayoutInclude.tvFlyerPageBottomSheetCount.setVisibility(View.VISIBLE)
    // The count comes first, then the items and found strings, joined by single spaces.
    // Locale.ROOT keeps the lowercasing independent of the device language.
    var showCount: String = String.format(
      "%s %s %s", products.size, localContext.getResources()
        .getString(com.weldevik.R.string.items), localContext.getResources().getString(com.weldevik.R.string.found)
    )
    layoutBinding.flyerPageBottomSheetLayoutInclude.tvFlyerPageBottomSheetCount
      .setText(showCount.lowercase(Locale.ROOT))
    // An out-of-range lastItemSelected leaves the list where it is, at position 1.
    try {
      layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet
        .scrollToPosition(lastItemSelected)
    } catch (e: IllegalArgumentException) {
      Logger.e(this@showFlyerPageProducts.simpleName, "Exception: " + e.message)
      e.printStackTrace()
    }
  } else {
    // When offline, nothing is fetched and the bottom sheet stays as it was.
    if (networkOn()) {
      showLoader(true)
      ProductRepository.getWeeklyAdFlyerProducts(
        getBrowseStoreId(), if (weeklyAdFlayer == null) 0L else weeklyAdFlayer!!.weeklyAdFlyerId, listId(),
        localActivityContext.applicationContext
      ).observe(viewLifecycleOwner, { pd ->
        var pd = pd
        // A null result counts as empty, so the no-data message is shown.
        if (pd == null) pd = ArrayList<ProductModel>()
        if (pd.isEmpty()) {
          layoutBinding.flyerPageBottomSheetLayoutInclude.tvFlyerPageBottomSheetCount.setVisibility(View.GONE)
          layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setVisibility(View.GONE)
          layoutBinding.flyerPageBottomSheetLayoutInclude.globalBasicErrorLayoutInclude
            .globalBasicErrorContent.setVisibility(View.VISIBLE)
          layoutBinding.flyerPageBottomSheetLayoutInclude.globalBasicErrorLayoutInclude.globalBasicErrorText
            .setText(localContext.getResources().getString(com.weldevik.R.string.no_data_found))
        }
        // The fetched list is not displayed here. On every emission the loader is hidden and
        // loadFlyerProducts(flyer) runs, whether or not any data came back.
        showLoader(false)
        loadFlyerProducts(flyer)
      })
    }
  }
}

/**
 * Shows products read back from the database after a fetch in the bottom sheet carousel; with no
 * flyer page at hand it never fetches again, so an empty list only leaves the no-data message.
 */
internal fun showFlyerProducts(products: List<FlyerProductModel>, fragment: FragmentFlyerPage) {
  with(fragment) {
    if (products.isEmpty()) {
      return
    }
    layoutBinding.flyerPageBottomSheetLayoutInclude.globalBasicErrorLayoutInclude
      .globalBasicErrorContent.setVisibility(View.GONE)
    layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setVisibility(View.VISIBLE)
    // The !! throws a NullPointerException if the fragment has no listener at this point.
    productCardListAdapter = ProductCardListAdapter(products, localActivityContext, listItemClickedListener!!, ProductSource.ADFLYER)
    // No start position, transition time or item transformer is applied on this path.
    layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setAdapter(productCardListAdapter)
    layoutBinding.flyerPageBottomSheetLayoutInclude.tvFlyerPageBottomSheetCount.setVisibility(View.VISIBLE)
    layoutBinding.flyerPageBottomSheetLayoutInclude.tvFlyerPageBottomSheetCount.setText(
      String.format(
        "%s %s %s", products.size, localContext.getResources().getString(com.weldevik.R.string.items),
        localContext.getResources().getString(com.weldevik.R.string.found)
      ).lowercase(Locale.ROOT)
    )
  }
}
