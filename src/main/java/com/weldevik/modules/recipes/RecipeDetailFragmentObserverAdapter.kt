/*
 * Turns a function into a LiveData Observer that passes each changed value straight to it.
 */
package com.weldevik.modules.recipes

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class RecipeDetailFragmentObserverAdapter(
        private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Any Observer adapter wrapping an equal function counts as equal, so two wrappers of one
     * lambda match.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
