/*
 * Wraps a lambda as a LiveData Observer whose equality and hash come from the wrapped function, so
 * two adapters around the same lambda compare equal.
 */
package com.weldevik.modules.coupon

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private typealias ObserverFunction = (Any?) -> Unit

private class ObserverFunctionAdapter(
    private val function: ObserverFunction
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Equal only to another Observer that also implements FunctionAdapter and has an equal
     * delegate function.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other !is Observer<*> -> false
            other !is FunctionAdapter -> false
            else -> functionDelegate == other.functionDelegate
        }
    }

    /**
     * Hashes the delegate so that it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
