package com.weldevik.modules.settings.store

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each change to the wrapped function.
 * Two adapters are equal when they wrap the same function.
 */
@Suppress("NAME_SHADOWING")
internal class StoreOperationsObserverAdapter<T>(private val function: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter {
    /**
     * Exposing the wrapped function lets equals() match another adapter built around the same
     * lambda, so observer removal finds it.
     */
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Compares against any Observer that is also a FunctionAdapter, not only this class, so
     * equality follows the function rather than the wrapper type.
     */
    override fun equals(other: Any?) =
        other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.functionDelegate

    override fun hashCode() = getFunctionDelegate().hashCode()
}
