/*
 * Adapts a one-argument Kotlin function into a LiveData Observer, passing each changed value
 * straight to it. Equality and hashing go through the wrapped function, so two adapters around one
 * function count as the same observer.
 */
package com.weldevik.modules.recipes

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t : Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Accepts any Observer that is also a FunctionAdapter, not just this class, and compares
        // their delegates.
        return if (other is Observer<*> && other is FunctionAdapter) {
            (functionDelegate == other.functionDelegate)
        } else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
