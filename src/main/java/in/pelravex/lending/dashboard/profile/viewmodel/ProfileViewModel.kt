/*
 * Serves user details as LiveData from the dashboard repository.
 */
package `in`.pelravex.lending.dashboard.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.UserDetails
import `in`.pelravex.lending.dashboard.di.DashboardComponentProvider
import `in`.pelravex.lending.dashboard.i.PelraVexDashboardRepository
import javax.inject.Inject

class ProfileViewModel : ViewModel() {

    @Inject
    lateinit var repo: PelraVexDashboardRepository

    init {
        // Injection runs in init, so repo is set before any getUserData call.
        DashboardComponentProvider.getComponent().injectProfile(this)
    }

    /**
     * Each call returns new LiveData whose fetch starts once it is observed and emits one result.
     */
    fun getUserData(): LiveData<DataResult<UserDetails>> = liveData {
        emit(repo.getUserDetails())
    }
}
