/*
 * Adapts a function to a LiveData Observer, passing every emitted value straight to it, with
 * equals and hashCode tied to the wrapped function.
 */
package com.weldevik.modules.favourites

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MyFaveObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Matches any Observer that also implements FunctionAdapter with an equal delegate, not
        // only this class.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
