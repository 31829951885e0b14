/*
 * Collects the non-empty "Tag" values from each JSON array string into uniqueTags, then calls
 * getDatabaseCategory.
 */
package com.weldevik.modules.flyer

import com.google.gson.JsonArray
import com.google.gson.JsonParser

internal fun FragmentFlyerPage.applyProductTags(productTagsList: List<String>) {
  uniqueTags.clear()
  for (tags in productTagsList) {
    val json = JsonParser.parseString(tags)
    if (json is JsonArray) {
      for (obj in json) {
        // A missing Tag or a JSON null gives null, and that entry is skipped.
        val tag: String? = obj.asJsonObject.get("Tag")?.takeUnless { it.isJsonNull }?.asString
        if (!tag.isNullOrEmpty()) uniqueTags.add(tag)
      }
    }
  }
  getDatabaseCategory()
}
