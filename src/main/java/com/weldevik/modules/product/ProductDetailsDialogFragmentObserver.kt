/*
 * Wraps a lambda as a LiveData Observer whose equality and hash come from the wrapped function, so
 * equal lambdas give equal observers.
 */
package com.weldevik.modules.product

import androidx.lifecycle.Observer

class ProductDetailsDialogFragmentObserver(private val function: (t: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean =
        other is ProductDetailsDialogFragmentObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
