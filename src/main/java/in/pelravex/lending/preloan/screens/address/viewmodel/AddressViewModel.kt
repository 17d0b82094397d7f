package `in`.pelravex.lending.preloan.screens.address.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the address screens of one activity: true switches the address list to the business
 * address.
 */
class AddressViewModel : ViewModel() {
    val businessToggle = MutableLiveData<Boolean>()
}
