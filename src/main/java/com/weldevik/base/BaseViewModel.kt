/*
 * Base view model that is its own coroutine scope. Coroutines launched in it run on
 * Dispatchers.Default under one SupervisorJob, so a failing child does not cancel its siblings,
 * and all of them are cancelled when the view model is cleared.
 */
package com.weldevik.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class BaseViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {

    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    override fun onCleared() {
        super.onCleared()

        // The getter builds a new context on each read, but always around the same job, so this
        // cancels every coroutine launched here.
        coroutineContext.cancel()
    }
}
