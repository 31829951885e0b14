// Stand-in for com.google.android.gms.tasks.Task (play-services-tasks, not on Maven Central): a
// result that arrives later. Listeners run on the main thread once the task is complete.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

class Task<T> internal constructor() {

    private val listeners = ArrayList<OnCompleteListener<T>>()
    private var complete = false

    @get:Synchronized
    var result: T? = null
        private set

    @get:Synchronized
    var exception: Exception? = null
        private set

    /** True once the task has completed with a result and no exception. */
    val isSuccessful: Boolean
        @Synchronized get() = complete && exception == null

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        val runNow = synchronized(this) {
            if (!complete) listeners.add(listener)
            complete
        }
        if (runNow) post(listener)
        return this
    }

    internal fun setResult(value: T) = finish(value, null)

    internal fun setException(error: Exception) = finish(null, error)

    private fun finish(value: T?, error: Exception?) {
        val pending = synchronized(this) {
            check(!complete) { "Task is already complete" }
            result = value
            exception = error
            complete = true
            ArrayList(listeners).also { listeners.clear() }
        }
        pending.forEach { post(it) }
    }

    private fun post(listener: OnCompleteListener<T>) {
        Handler(Looper.getMainLooper()).post { listener.onComplete(this) }
    }
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
