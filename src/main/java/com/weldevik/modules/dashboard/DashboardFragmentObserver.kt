/*
 * Adapts a plain Kotlin function to a LiveData Observer, calling it with each changed value.
 */
package com.weldevik.modules.dashboard

import androidx.lifecycle.Observer

private class DashboardFragmentObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) = function(value)
}
