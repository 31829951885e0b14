/*
 * Keeps the LiveData returned by AppResourceRepository for the UI to observe. Each method starts a
 * request and replaces one lateinit field with a fresh LiveData, so observers must attach after
 * the call; reading a field before its method has run throws UninitializedPropertyAccessException.
 */
package com.weldevik.apicaller

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldevik.network.BaseApiResponse
import com.google.gson.internal.Primitives

class AppResourceViewModel private constructor(application: Application) : AndroidViewModel(application) {

    lateinit var observable: LiveData<BaseApiResponse>
    lateinit var appVersionObserver: LiveData<BaseApiResponse>
    lateinit var checkReviewObserver: LiveData<BaseApiResponse>
    private lateinit var putReviewObserver: LiveData<BaseApiResponse>

    fun appAgreementConditionVmProcess() {
        observable = AppResourceRepository.appAgreementCondition()
    }

    fun fetchAppVersionVmProcess(advertisingIdentifier: String, bleCapable: Boolean, deviceToken: String, activeShoppingListId: Long) {
        appVersionObserver = AppResourceRepository.fetchAppVersionCall(bleCapable, deviceToken, advertisingIdentifier, activeShoppingListId)
    }

    fun getPromptForReview() {
        checkReviewObserver = AppResourceRepository.getPromptForReview()
    }

    fun putReviewFlag(reviewFlagId: Int) {
        putReviewObserver = AppResourceRepository.putReviewFlag(reviewFlagId)
    }


    /**
     * This replaces observable, which appAgreementConditionVmProcess also assigns, so observers of
     * the earlier LiveData miss it; " 42" also falls back, since toLongOrNull does not trim.
     */
    fun fetchStoreDataVersionVmProcess(browseStoreId: String) {
        // A non-numeric store id falls back to 0
        observable = AppResourceRepository.fetchStoreDataVersionCall(browseStoreId.toLongOrNull() ?: 0L)
    }

    /**
     * The private constructor makes this factory the only builder; create ignores modelClass
     * except for Class.cast, which throws ClassCastException when that class cannot hold an
     * AppResourceViewModel.
     */
    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T =

                Primitives.wrap(modelClass).cast(AppResourceViewModel(application)) as T
    }
}
