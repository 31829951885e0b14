/*
 * Wraps a Kotlin function as a LiveData Observer, forwards each value to it, and bases equality
 * and hash on that function.
 */
package com.weldevik.modules.favourites

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FavouritesObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter with an equal delegate counts as equal,
        // whatever its class.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
