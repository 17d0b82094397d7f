package `in`.pelravex.lending.gst.screens.username.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.gst.datamanager.GstRepository
import `in`.pelravex.lending.gst.di.GstComponentHolder
import `in`.pelravex.lending.gst.api.ConnectGstinRequest

import java.util.regex.Pattern

import javax.inject.Inject

class PelraVexGstBottomSheetViewModel : ViewModel() {

    @Inject
    lateinit var repo: GstRepository

    @Inject
    lateinit var prefs: LendingCorePref

    /**
     * Both flags start false, so the getters report invalid until the matching validate call has
     * run.
     */
    private var usernameValid = false
    private var passwordValid = false

    init {
        GstComponentHolder.getComponent().injectUsername(this)
    }

    fun connectGstin(gstin: String, username: String, password: String): LiveData<DataResult<Message>> = liveData {
        val request = ConnectGstinRequest(gstin, username, password)
        emit(repo.connectGst(request))
    }

    // 8 to 15 characters from the allowed set, with at least one digit, one lower-case and one
    // upper-case letter
    fun validatePassword(password: String) {
        val pattern = Pattern.compile(
            "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*^[a-zA-Z0-9@!#%^\$&`*\\-_+]*\$).{8,15}"
        )
        // matches() needs the whole string, so the 8 to 15 bound is enforced. "Abcd1234" passes,
        // "abcd1234" fails for lacking an upper-case letter and "Abcdefgh" for lacking a digit.
        passwordValid = pattern.matcher(password).matches()
    }

    fun isPasswordValid() = passwordValid

    // 8 to 15 letters, digits, underscores, hyphens or dots
    fun validateUsername(username: String) {
        val pattern = Pattern.compile(
            "^([a-zA-Z0-9_\\-.]){8,15}\$",
            Pattern.CASE_INSENSITIVE
        )
        // For example "user.name_1" passes with 11 characters, and "user" fails as too short.
        usernameValid = pattern.matcher(username).matches()
    }

    fun isUsernameValid() = usernameValid

}
