/*
 * Sets up a carousel of banner ads in a ViewPager inside a web view card and reports an impression
 * for each banner shown. setBannerAd sizes the card container and hides the default billboard and
 * the tab layout. It then either attaches a BannerAdAdapter over the list or, when the list is
 * empty, hides the content area. bannerAdPosition is shared object state: each call resets it to
 * 0, and the page-change listener then updates it to the page currently selected.
 */
package com.weldevik.modules

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.WebViewCardLayoutBinding
import com.weldevik.models.CarouselItemModel

object LoadBannerAdView {
    private const val DEVICE_TYPE = "ANDROID"
    internal val simpleName = LoadBannerAdView::class.java.simpleName
    internal var bannerAdPosition = 0
    fun setBannerAd(
        carouselItemList: ArrayList<CarouselItemModel>,
        bannerBinding: WebViewCardLayoutBinding,
        localActivityContext: Activity,
        mainActivityInterface: MainActivityInterface
    ) {
        bannerAdPosition = 0;

        // Converts 110 dp to pixels, rounding to the nearest value. At density 2.0, 110 * 2.0 +
        // 0.5 = 220.5, which truncates to 220 px.
        val billBoardHeightPx = (110 * localActivityContext.resources.displayMetrics.density + 0.5f).toInt()
        val layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, billBoardHeightPx)
        // setMargins takes pixels, so these margins are not scaled by density.
        layoutParams.setMargins(16, 8, 16, 16)
        bannerBinding.billboardMainContainer.minimumHeight = billBoardHeightPx
        bannerBinding.billboardMainContainer.layoutParams = layoutParams

        bannerBinding.defaultBillboard.visibility = View.GONE
        bannerBinding.webViewCardTabLayout.visibility = View.GONE

        if (carouselItemList.size > 0) {
            bannerBinding.webViewCardContentLayout.visibility = View.VISIBLE
            bannerBinding.webViewCardViewPager.visibility = View.VISIBLE
            // The Activity passed in must be an AppCompatActivity, or this cast throws
            // ClassCastException.
            val bannerAdAdapter = BannerAdAdapter(localActivityContext as AppCompatActivity,mainActivityInterface,carouselItemList)
            bannerBinding.webViewCardViewPager.adapter = bannerAdAdapter
            bannerBinding.webViewCardViewPager.setCurrentItem(bannerAdPosition, true)
            // The listener below is added only after setCurrentItem, so it cannot report the first
            // page; that page's impression is logged directly here.
            WeldevikFragment.setDataForBannerAnalytics(localActivityContext,carouselItemList[bannerAdPosition].carouselItemID.toString(),carouselItemList[bannerAdPosition].name,"carousel_banner_impression",DEVICE_TYPE, simpleName)

            // Each call adds another listener to the same ViewPager. Listeners from earlier calls
            // ignore page changes once their adapter has been replaced.
            bannerBinding.webViewCardViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    if (bannerBinding.webViewCardViewPager.adapter !== bannerAdAdapter) return
                    // Keeps the shared position in step with the page the user is viewing.
                    bannerAdPosition = position
                    WeldevikFragment.setDataForBannerAnalytics(localActivityContext,carouselItemList[position].carouselItemID.toString(),carouselItemList[position].name,"carousel_banner_impression",DEVICE_TYPE, simpleName)
                }
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}
            })
        }else {
            bannerBinding.webViewCardContentLayout.visibility = View.GONE
        }
    }
}
