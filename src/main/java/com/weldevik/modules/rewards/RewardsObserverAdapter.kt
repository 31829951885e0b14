/*
 * Wraps a function as a LiveData Observer whose equality and hash come from the wrapped function,
 * so two wrappers around one function count as the same observer.
 */
package com.weldevik.modules.rewards

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class RewardsObserverAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    /**
     * Matches any FunctionAdapter observer with an equal delegate, not only this class.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
