/*
 * Handles the reply to a welcome request. On success it parses the store from the data, saves it
 * with the stored customer and forwards the observed result to the activity. It then restarts data
 * sync and gives the beacon handler its customer info. In every case the loader is hidden, but
 * only while the app is not in the background.
 */
package com.weldevik.modules

import com.weldevik.R
import com.weldevik.models.StoreModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.service.PushExtenderService
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.StoreTask
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ServiceAction

/**
 * Implements a function type, so an instance can be passed straight in as a callback taking a
 * nullable response.
 */
internal class WelcomeResponseCallback(private val activity: MainActivity) :
    (BaseApiResponse?) -> Unit {

    override fun invoke(response: BaseApiResponse?) {

        response?.let {
            if (response.isSuccessful && response.data != null) {

                // If parsing yields null, store setup is skipped, but the sync restart and the
                // later steps still run.
                val store = BaseApiResponse.getResponseObject(
                    StoreModel::class.java,
                    response.data.getAsJsonObject("store")
                )

                store?.let {

                    //set the store and update the view with the result
                    StoreTask.resultSetStore(
                        store,
                        AppPreferences.getCustomer(activity),
                        activity
                    ).observable?.observe(activity, {

                        // Null values emitted by the observable are ignored.
                        it?.let {
                            activity.storeResultUpdated(it)
                        }

                    })

                }

                //restart the data sync
                activity.dataSyncAction(ServiceAction.RESTART)

                //only update the UI while the app is in the foreground
                if (!PushExtenderService.appInBackground(activity.applicationContext)) {
                    NotifyUser.notifySuccess(activity, response.message, null)
                    activity.toggleLoader(false, "")
                    if (activity.onClickListener != null)
                        // Replays a click on the toolbar menu icon through the activity's
                        // listener, when one is set.
                        activity.onClickListener!!.onClick(activity.findViewById(R.id.iv_main_toolbar_menu1))
                }
                if (activity.beaconHandler != null)
                    // The beacon handler receives the proximity UUID from the saved version and
                    // the store currently being browsed.
                    activity.beaconHandler!!.setCustomerInfo(
                        AppPreferences.getVersion().proximityUUID,
                        activity.browseStoreId.toString()
                    )
            } else {
                if (!PushExtenderService.appInBackground(activity.applicationContext))
                    activity.toggleLoader(false, "")
            }


        } ?: run {
            // A null response is handled like a failed one.
            if (!PushExtenderService.appInBackground(activity.applicationContext))
                activity.toggleLoader(false, "")
        }

    }

}
