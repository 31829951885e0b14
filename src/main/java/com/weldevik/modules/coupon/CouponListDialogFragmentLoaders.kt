/*
 * Extension functions on CouponListDialogFragment that turn loaded coupon data into tabs and pick
 * the startup path. Both tab functions first switch the loader off and then act only while
 * populateCouponTabs is true. populateCouponTags fills uniqueTags and hands off to
 * getDatabaseCategory. loadCouponCount reads the stored coupon count and then, on the main thread,
 * chooses between a version check and initViews.
 */
package com.weldevik.modules.coupon

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun CouponListDialogFragment.populateCategoryTabs(
    couponCatList: List<String>?,
    searchString: String
) {
    layoutBinding.setLoaderOn(false)
    if (populateCouponTabs) {
        // Clearing the flag before building means later calls skip populateTabs while it stays
        // false.
        populateCouponTabs = false
        // A null list becomes an empty one, so populateTabs still runs.
        populateTabs(couponCatList ?: ArrayList(), searchString)
    }
}

internal fun CouponListDialogFragment.populateCouponTags(
    couponTagList: List<String>,
    searchString: String
) {
    layoutBinding.setLoaderOn(false)
    if (populateCouponTabs) {
        // Emptied first so tags from an earlier call do not carry over; the flag is left set here.
        uniqueTags.clear()
        couponTagList.forEach {
            // Each entry is a JSON string; only arrays are read, and only elements that are
            // objects with a "Tag" field add a tag.
            val jsonElement = JsonParser.parseString(it)
            jsonElement?.let { elem ->
                if (elem is JsonArray) {
                    for (jsonEle in elem) {
                        if (!jsonEle.isJsonObject) continue
                        val obj = jsonEle.asJsonObject
                        val tag = obj["Tag"]?.takeIf { !it.isJsonNull }?.asString
                        if (!tag.isNullOrEmpty()) uniqueTags.add(tag)
                    }
                }
            }
        }
        getDatabaseCategory(searchString)
    }
}

internal suspend fun CouponListDialogFragment.loadCouponCount(couponCount: Ref.IntRef) {
    // The count is read on the caller's dispatcher; only the view work below moves to the main
    // thread.
    couponCount.element = couponDAO.fetchAllCouponCount()
    withContext(Dispatchers.Main) {
        // A count of 0 sets syncCallOption to true and a count of 5 sets it to false; the network
        // check is the same in both branches.
        if (couponCount.element <= 0) {
            syncCallOption = true
            if (networkOn()) {
                checkDataVersionAndLoadView(syncCallOption)
            } else {
                initViews()
            }
        } else {
            syncCallOption = false
            if (networkOn()) {
                checkDataVersionAndLoadView(syncCallOption)
            } else {
                initViews()
            }
        }
    }
}
