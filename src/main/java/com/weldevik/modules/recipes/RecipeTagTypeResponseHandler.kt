/*
 * Reads recipe tag types from an API response and stores them in the shared RecipeTagTypeListData
 * instance. A null or unsuccessful response, any status other than STATUS_OK, a JSON-null list or
 * an empty parsed list all leave the stored list as it was.
 */
package com.weldevik.modules.recipes

import com.weldevik.models.RecipeTagTypeModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.variable.ConstantsValues
import com.google.gson.JsonNull

internal object RecipeTagTypeResponseHandler : (BaseApiResponse?) -> Unit {

    override fun invoke(apiResponse : BaseApiResponse?) {
        if (apiResponse != null && apiResponse.isSuccessful) {
            when (apiResponse.statusCode) {
                ConstantsValues.STATUS_OK -> {
                    // By this point data must be non-null, because !! throws if it is missing.
                    if (apiResponse.data!!["recipeTagTypeList"] !is JsonNull) {
                        val recipeTagTypes = BaseApiResponse.getResponseArray(
                            apiResponse.data!!.getAsJsonArray("recipeTagTypeList").toString(),
                            RecipeTagTypeModel::class.java
                        )

                        if (recipeTagTypes.size > 0) {
                            RecipeTagTypeListData.instance.recipeTagTypeListData = recipeTagTypes
                        }
                    }
                }
            }
        }
    }

}
