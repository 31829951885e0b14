/*
 * Gives the dashboard screen LiveData for the dashboard and its feeds by forwarding to
 * DashboardRepository. The two requests land in separate properties, so loading feeds leaves the
 * dashboard LiveData in place. Each property must be set by its method before it is read.
 */
package com.weldevik.apicaller

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldevik.network.BaseApiResponse
import com.google.gson.internal.Primitives

class DashboardViewModel private constructor(application: Application) : AndroidViewModel(application) {

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Always builds a DashboardViewModel; the cast throws ClassCastException if modelClass
         * cannot hold one.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return Primitives.wrap(modelClass).cast(DashboardViewModel(application)) as T
        }
    }

    var observable: LiveData<BaseApiResponse>? = null
    fun getDashboardDataVMProcess(
        companyName: String, homeStoreId: String, browseStoreId: String, dashboardversion: String?,
    ) {
        observable =
            DashboardRepository.getDashboard(companyName, homeStoreId, browseStoreId, dashboardversion)
    }

    lateinit var feedDataObserver: LiveData<BaseApiResponse>
    fun getDashboardFeedsDataVMProcess(url: String, browseStoreId: Long) {
        feedDataObserver = DashboardRepository.getDashboardFeeds(url, browseStoreId)
    }
}
