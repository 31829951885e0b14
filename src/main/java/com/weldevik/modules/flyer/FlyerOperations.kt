package com.weldevik.modules.flyer

import com.weldevik.utils.CommonUtility

/**
 * This Helper will support to maintain the Flyer operations and utils assistance.
 *
 */

object FlyerOperations {
    /**
     * To filter the flyers based on flyer tags.
     */
    fun sortCategoryFlyer(uniqueCategory: ArrayList<String>, uniqueTags: ArrayList<String>): ArrayList<String> {
        // Result keeps the order of CommonUtility.tagBasedFilters, not of uniqueTags.
        val tempList = ArrayList<String>()
        // Matching is case-insensitive, but the tag's own spelling is the one added.
        outer@ for (lookItem in CommonUtility.tagBasedFilters) {
            // Filters that already exist as a category are skipped.
            for (s in uniqueCategory) {
                if (s.equals(lookItem, true)) {
                    continue@outer
                }
            }
            for (tag in uniqueTags) {
                if (tag.equals(lookItem, true)) {
                    tempList.add(tag)
                }
            }

        }
        // Tags that differ only in case both survive distinct(); only exact duplicates are
        // dropped.
        val set = tempList.distinct()
        tempList.clear()
        tempList.addAll(set)
        return tempList
    }

}
