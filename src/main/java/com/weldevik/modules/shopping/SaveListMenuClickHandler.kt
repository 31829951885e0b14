/*
 * Callback that takes an optional Throwable and ignores it. On the UI thread it warns the user
 * when the referenced product list is empty, and otherwise opens obj as a saved list.
 */
package com.weldevik.modules.shopping

import com.weldevik.R
import com.weldevik.models.SaveList
import com.weldevik.models.ShoppingItem
import com.weldevik.utils.NotifyUser
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class SaveListMenuClickHandler(
    private val list: BottomSheetShoppingList,
    private val products: Ref.ObjectRef<List<ShoppingItem>>,
    private val obj: Any?
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        list.requireActivity().runOnUiThread {
            if (products.element.isEmpty()) {
                NotifyUser.notifyError(
                    list.requireActivity(),
                    list.resources.getString(R.string.save_share_warning),
                    null,
                )
            } else {
                // Here obj must be a SaveList; any other value, including null, makes this cast
                // throw.
                list.openSavedList(obj as SaveList)
            }
        }
    }
}
