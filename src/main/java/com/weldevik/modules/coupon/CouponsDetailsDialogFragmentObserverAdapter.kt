/*
 * Wraps a one-argument Kotlin function as a LiveData Observer, passing each value delivered to
 * onChanged straight to that function.
 */
package com.weldevik.modules.coupon

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/** this class is coupon details dialog fragment observer adapter class**/
internal class CouponsDetailsDialogFragmentObserverAdapter (private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    /**
     * Two adapters are equal when they wrap the same function, and hashCode below uses that same
     * delegate so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }
}
