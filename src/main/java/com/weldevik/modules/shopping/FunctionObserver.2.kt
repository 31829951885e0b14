package com.weldevik.modules.shopping

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any) -> Unit) : Observer<Any>, FunctionAdapter {
    /**
     * Equality and hash follow the wrapped function, so two wrappers of one lambda count as the
     * same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
    override fun onChanged(value: Any) {
        function(value)
    }
}
