package com.weldevik.modules.flyer

import com.google.gson.JsonArray
import com.google.gson.JsonParser

/**
 * Each entry is parsed as JSON; entries that are not arrays are skipped without error.
 */
internal fun FragmentFlyerPageCM.loadDatabaseTags(productTagsList: List<String>) {
  uniqueTags.clear()
  //Extracting Tags from Product JsonArray
  val tagList = ArrayList<String>()
  
  for (productTag in productTagsList) {
    val jsonArray = JsonParser.parseString(productTag)
    
    if (jsonArray is JsonArray) {
      
      //Extracting JsonArray to Tag
      for (tag in jsonArray) {
        // Every array element must be an object; one without a "Tag" field, or with a null one,
        // is skipped.
        val tagString: String? = tag.asJsonObject.get("Tag")?.takeUnless { it.isJsonNull }?.asString
        
        //Check if Tag is IsNullOrEmpty
        if (!tagString.isNullOrEmpty()) {
          //Adding tag to Tag List
          tagList.add(tagString)
        }
      }
    }
  }
  
  // Duplicate tags are dropped in first-seen order before categories load, since category sorting
  // reads uniqueTags.
  uniqueTags.addAll(tagList.distinct())
  
  //Loading Database Categories
  getDatabaseCategory()
}
