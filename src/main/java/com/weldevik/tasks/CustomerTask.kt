package com.weldevik.tasks

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.weldevik.apicaller.CustomerRepository
import com.weldevik.apicaller.CustomerViewModel
import com.weldevik.network.WeldevikClients

/**
 * Customer requests shared by several screens.
 */
object CustomerTask {

    /** Sends the push token to customers/puttoken; the repository stores it once accepted. */
    fun putTokenTask(deviceToken: String) {
        CustomerRepository.putTokenCall(WeldevikClients.EMPTY_BODY, deviceToken)
    }

    /** Starts customers/getcustomerinfo; the result arrives on the returned model's customerObserver. */
    fun fetchCustomerInfoTask(activity: FragmentActivity?): CustomerViewModel {
        val customerViewModel = customerViewModel(activity!!)
        customerViewModel.getCustomerInfoVMProcess()
        return customerViewModel
    }

    /** Starts customers/registerguest; the result arrives on the returned model's observable. */
    fun registerGuest(activity: FragmentActivity): CustomerViewModel {
        val customerViewModel = customerViewModel(activity)
        customerViewModel.registerGuestVMProcess()
        return customerViewModel
    }

    private fun customerViewModel(activity: FragmentActivity): CustomerViewModel {
        return ViewModelProvider(activity, CustomerViewModel.Factory(activity.application))
            .get(CustomerViewModel::class.java)
    }
}
