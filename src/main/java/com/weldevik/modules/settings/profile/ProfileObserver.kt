/*
 * Adapts a plain function into a LiveData Observer and passes each changed value straight to it.
 */
package com.weldevik.modules.settings.profile

import androidx.lifecycle.Observer

internal class ProfileObserver<T>(
        private val function:(T) -> Unit
) : Observer<T> {
        override fun onChanged(value: T) = function.invoke(value)
}
