package com.weldevik.modules.shopping

import com.weldevik.R
import com.weldevik.models.SaveList
import com.weldevik.models.ShoppingItem
import com.weldevik.utils.NotifyUser
import kotlin.jvm.internal.Ref

/**
 * Runs when loading the products ends and decides whether the saved list can be opened, based
 * on the products loaded.
 */
internal class ActiveProductsErrorHandler(
    private val fragment: FragmentShoppingList,
    private val products: Ref.ObjectRef<List<ShoppingItem>?>,
    private val obj: Any
) : (Throwable?) -> Unit {
        override fun invoke(it: Throwable?) {
            fragment.requireActivity().runOnUiThread {
                // Assumes the loader has already filled the reference; an empty result warns
                // instead of opening the list.
                if (products.element!!.isEmpty()) {
                    NotifyUser.notifyError(
                        fragment.requireActivity(),
                        fragment.resources.getString(R.string.save_share_warning), null
                    )
                } else {
                    // Only a SaveList is accepted here; any other object type throws a cast
                    // exception.
                    fragment.openSavedList(obj as SaveList)
                }
            }
        }
    }
