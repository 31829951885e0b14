/*
 * Replaces stored categories with the given list only when fetchAll is true; otherwise nothing is
 * cleared or written.
 */
package com.weldevik.apicaller

import com.weldevik.models.CategoryModel
import com.weldevik.storage.database.CategoryDAO

internal suspend fun saveCategories(fetchAll: Boolean, categoryDAO: CategoryDAO, storeCategoryList: ArrayList<CategoryModel>) {

    if (fetchAll) {
        categoryDAO.clearCategories()

        if (storeCategoryList.size > 0) {
            categoryDAO.insertCategories(storeCategoryList)
        }

    }
}
