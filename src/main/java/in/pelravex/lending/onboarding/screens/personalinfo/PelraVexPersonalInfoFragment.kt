package `in`.pelravex.lending.onboarding.screens.personalinfo

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.onboarding.R
import `in`.pelravex.lending.onboarding.network.PersonalInfoResponse
import `in`.pelravex.lending.onboarding.screens.personalinfo.viewmodel.PersonalInfoViewModel

/**
 * Personal info: the applicant's name and e-mail (prefilled from the server), sent with the
 * app's SMS hash; the server then sends the bureau consent OTP to the applicant's mobile, which
 * the OTP sheet asks for. When the server has moved on past bureau consent, the journey goes on
 * to the module that is due.
 */
internal class PelraVexPersonalInfoFragment : PelraVexBaseFragment<PersonalInfoViewModel>() {

    private var userInfo: PersonalInfoResponse? = null

    override fun getLayoutId(): Int = R.layout.onboarding_personal_info

    override fun getViewModelClass(): Class<PersonalInfoViewModel> = PersonalInfoViewModel::class.java

    override fun init() {
        progress(true)
        viewModel.getUserInfo().observe(viewLifecycleOwner) {
            progress(false)
            when (it) {
                is DataResult.Success -> {
                    userInfo = it.data
                    requireView().findViewById<EditText>(R.id.edtName).setText(it.data.name)
                    requireView().findViewById<EditText>(R.id.edtEmail).setText(it.data.email)
                    requireView().findViewById<TextView>(R.id.txtMobile).text = it.data.mobile
                    requireView().findViewById<TextView>(R.id.txtConsent).text = it.data.bureauConsentText
                }
                is DataResult.Failure -> showToast(it.error.message.toString())
                else -> {}
            }
        }
    }

    override fun setListeners() {
        requireView().findViewById<View>(R.id.btnSubmit).setOnClickListener { submit() }
    }

    private fun submit() {
        val nameField = requireView().findViewById<EditText>(R.id.edtName)
        val emailField = requireView().findViewById<EditText>(R.id.edtEmail)
        val name = nameField.text.toString().trim()
        val email = emailField.text.toString().trim()
        nameField.error = if (name.isEmpty()) "Please enter your name" else null
        emailField.error = if (!viewModel.isValidEmail(email)) "Please enter a valid e-mail" else null
        if (nameField.error != null || emailField.error != null) return
        viewModel.pendingEmail = email
        progress(true)
        viewModel.submitUserInfo(name, email).observe(viewLifecycleOwner) {
            when (it) {
                is DataResult.Success -> goOn()
                is DataResult.Failure -> {
                    progress(false)
                    showToast(it.error.message.toString())
                }
                else -> {}
            }
        }
    }

    private fun goOn() {
        viewModel.fetchModuleState().observe(viewLifecycleOwner) {
            progress(false)
            when (it) {
                is DataResult.Success -> when (val module = ModuleNames.of(it.data.currentModule.moduleName)) {
                    ModuleNames.BUREAU_CONSENT -> navigateTo(
                        PersonalInfoFragmentDirections.actions.actionToPhoneOtp(
                            userInfo?.mobile.orEmpty(), userInfo?.bureauConsentText.orEmpty()
                        )
                    )
                    ModuleNames.PAN_INFO -> navigateTo(PersonalInfoFragmentDirections.actions.actionToNextStep())
                    else -> handleModuleNavigation(module)
                }
                is DataResult.Failure -> showToast(it.error.message.toString())
                else -> {}
            }
        }
    }

    private fun progress(show: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = if (show) View.VISIBLE else View.GONE
    }
}
