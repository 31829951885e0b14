/*
 * Holds one loading flag that is shared app-wide through instance; callers set it, then read it
 * back.
 */
package com.weldevik.base

class LoaderStatus {
    private var loading: Boolean = false

    fun setLoaderStatus(loading: Boolean) {
        this.loading = loading
    }

    fun getLoaderStatus(): Boolean {
        return loading
    }

    companion object {

        /**
         * Created once, so instance always returns this same object.
         */
        private val loaderStatus = LoaderStatus()

        val instance: LoaderStatus
            get() = loaderStatus
    }
}
