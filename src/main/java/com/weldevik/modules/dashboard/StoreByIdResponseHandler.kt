/*
 * Handles a store-by-id response by hiding the global loader first, whatever the outcome. On
 * success, a "store" object is parsed into a StoreModel, saved through StoreTask, announced with
 * the server message, and the dashboard is reloaded.
 */
package com.weldevik.modules.dashboard

import com.weldevik.models.StoreModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.BaseApiResponse
import com.weldevik.tasks.StoreTask
import com.weldevik.utils.NotifyUser

internal class StoreByIdResponseHandler (
    private val mainActivityInterface: MainActivityInterface,
    private val generator: DashboardRowGenerator
): Function1<BaseApiResponse?, Unit> {

    override fun invoke(response: BaseApiResponse?) {
        mainActivityInterface.toggleLoader(false, null)
        if(response == null) return

        // A successful response with null data falls to the error branch, while a successful one
        // without a "store" key does nothing.
        if(response.isSuccessful && response.data != null) {
            if(response.data.has("store")) {
                val store = BaseApiResponse.getResponseObject(
                    StoreModel::class.java,
                    response.data.getAsJsonObject("store")
                )

                if (store != null) {
                    StoreTask.saveStoreObject(store)
                }

                NotifyUser.notifySuccess(generator.activity, response.message, null)
                generator.loadDashboardView()
            }

        } else {
            NotifyUser.notifyError(generator.activity, response.message, null)
        }
    }

}
