/*
 * Adapts a one-argument Kotlin function into a lifecycle Observer that forwards each value to it.
 * Equality and hashing follow the wrapped function, so two adapters around the same function
 * compare equal.
 */
package com.weldevik.modules.flyer

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FlyerDetailsDialogFragmentObserver(private val function: Function1<Any, Unit>) : Observer<Any>, FunctionAdapter {
    
    override fun onChanged(value: Any) = function.invoke(value)


    override fun getFunctionDelegate(): Function<*> = function


    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }


    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }


}
