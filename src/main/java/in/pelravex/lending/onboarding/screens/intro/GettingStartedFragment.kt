/*
 * Drives the getting-started screen that decides where onboarding resumes. On init it clears local
 * data, shows the progress bar and fetches the current module; CurrentModuleObserver stores the
 * loan type and module, then user details are fetched and DeviceMatchObserver records the
 * device-match feature. Without the needed permission the user is sent to the permission screen.
 * Otherwise PERSONAL_INFO navigates directly, and any other module first calls signUp, whose
 * StatusResult, observed in setListeners, triggers navigateToModule. A failed module fetch ends
 * the activity with a callback result.
 */
package `in`.pelravex.lending.onboarding.screens.intro

import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.DeviceMatchFeature
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.core.utils.isPermissionGranted
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.setCallbackResult
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.core.utils.startSafeActivity
import `in`.pelravex.lending.onboarding.LayoutIds
import `in`.pelravex.lending.onboarding.ViewIds
import `in`.pelravex.lending.onboarding.network.PersonalInfoResponse
import `in`.pelravex.lending.onboarding.screens.intro.GettingStartedDirections.Factory
import `in`.pelravex.lending.onboarding.screens.intro.viewmodel.GettingStartedViewModel
import `in`.pelravex.lending.onboarding.ui.main.viewmodel.StatusResult
import `in`.pelravex.lending.onboarding.signup.ui.viewmodel.SignUpViewModel

internal class GettingStartedFragment : PelraVexBaseFragment<GettingStartedViewModel>() {
    /**
     * Created lazily with the fragment as owner, so the same SignUpViewModel serves both the
     * signUp call and the state observed in setListeners.
     */
    private val viewModelLazy: SignUpViewModel by lazy { ViewModelProvider(this).get(
        SignUpViewModel::class.java) }

    override fun getViewModelClass(): Class<GettingStartedViewModel> {
        return GettingStartedViewModel::class.java
    }

    override fun init() {
        viewModel.checkAndClearLocalData()
        requireView().findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.VISIBLE
        observeCurrentModule()
    }

    private fun observeCurrentModule() {
        viewModel.fetchModuleState().observe(viewLifecycleOwner, CurrentModuleObserver(this,this))
    }

    override fun getLayoutId(): Int {
        return LayoutIds.gettingStarted
    }

    override fun setListeners() {
        // Only a non-null StatusResult is acted on; it arrives after the signUp call made in
        // handleDeviceMatchSuccess.
        getCommonWaitViewModel().state.observe(viewLifecycleOwner, Observer<StatusResult> {
            state ->
            state?.let {
                onModuleStateResult(it)
            }
        })
    }

    private fun onModuleStateResult(result: StatusResult) {
        if (result.success) {
            navigateToModule()
        } else {
            // Only this one error code shows a snackbar; any other failure leaves the screen as it
            // is, with no navigation.
            if (result.error?.toInt() == 7671) {
                showSnackbar("Please check your internet connection.")
            }
        }
    }

    private fun navigateToModule() {
        // Onboarding screens are reached through nav actions, while the eight listed later modules
        // open the dashboard activity instead.
        when (viewModel.moduleNames) {
            ModuleNames.PERSONAL_INFO -> {
                navigateTo(Factory.toPersonalInfoScreen())
            }

            ModuleNames.PAN_INFO -> {
                navigateTo(Factory.toPanInfoScreen())
            }

            ModuleNames.WAIT -> {
                navigateTo(Factory.toWaitScreen())
            }

            ModuleNames.PRELOAN,
            ModuleNames.CURRENT_ADDRESS,
            ModuleNames.BUSINESS_ADDRESS,
            ModuleNames.KYC,
            ModuleNames.PENNYDROP,
            ModuleNames.ENACH,
            ModuleNames.ESIGN,
            ModuleNames.LOAN_OFFER -> {
                startSafeActivity(Actions.openDashboardIntent(requireContext()), "Launcher")
            }

            else -> {
                handleModuleNavigation(viewModel.moduleNames)
            }
        }
    }

    private fun loadDeviceMatch() {
        observeDeviceMatch()
    }

    private fun observeDeviceMatch() {
        viewModel.getUserDetails().observe(viewLifecycleOwner, DeviceMatchObserver(this, this))
    }

    private fun handleModuleInfo(info: CurrentModuleInfo) {
        viewModel.setLoanType(info.loanType)
        // A module name that matches no ModuleNames constant is taken as EMPTY, which
        // navigateToModule hands to the generic module navigation.
        viewModel.moduleNames = ModuleNames.of(info.currentModule.moduleName)
        loadDeviceMatch()
    }

    private fun handleDeviceMatchSuccess(data: PersonalInfoResponse) {
        // The progress bar is hidden only on this success path, so after a user-details failure it
        // stays visible.
        requireView().findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
        if (!isPermissionGranted(activity)) {
            navigateWithFeature()
        } else {
            // The sign-up uses the email, name and mobile from the same response that filled
            // deviceMatchFeature.
            if (viewModel.moduleNames == ModuleNames.PERSONAL_INFO) navigateToModule() else getCommonWaitViewModel().signUp(
                data.email,
                data.name,
                data.mobile
            )
        }
    }

    private fun navigateWithFeature() {
        // In the shown flow, DeviceMatchObserver sets the feature just before this runs; the
        // module's string value is passed as nextModule.
        viewModel.deviceMatchFeature?.let {
            navigateTo(Factory.toPermissionScreen(viewModel.moduleNames.value, it))
        } ?: showSnackbar("Device Feature Not Updated")
    }

    private fun showSnackbar(message: String) {
        // LENGTH_INDEFINITE keeps the message on screen until it is dismissed or replaced.
        Snackbar.make(requireView(), message, Snackbar.LENGTH_INDEFINITE).show()
    }

    private fun handleFailure(e: Throwable) {
        val activity = requireActivity()
        // The code and tag are passed with the throwable's message, which may be null, before the
        // activity is closed.
        activity.setCallbackResult("MW400", "Launcher", e.message)
        activity.finish()
    }

    private fun getCommonWaitViewModel(): SignUpViewModel {
        return viewModelLazy
    }

    /**
     * The type parameter is not checked: data is cast to PersonalInfoResponse, so this observer
     * must only watch a source of that type.
     */
    class DeviceMatchObserver<T>(
        val fragment: Fragment,
        val host: GettingStartedFragment
    ) :
        Observer<DataResult<T>> {
        override fun onChanged(it: DataResult<T>?) {
            when (it) {

                is DataResult.Success -> {
                    val data = (it.data as PersonalInfoResponse)
                    host.viewModel.deviceMatchFeature = DeviceMatchFeature(
                        data.email,
                        data.name,
                        data.mobile
                    )
                    host.handleDeviceMatchSuccess((it.data as PersonalInfoResponse))
                }

                is DataResult.Failure -> {

                    // A failure shows a toast only when it has a message, and no navigation or
                    // retry follows.
                    if (it.error.message
                            .isNullOrEmpty()
                            .not()
                    ) it.error.message?.let { it1 ->
                        fragment.showToast(it1)
                    }
                }
                else -> {}
            }
        }
    }

    class CurrentModuleObserver<T>(val fragment: Fragment, val host: GettingStartedFragment) : Observer<DataResult<T>> {
        override fun onChanged(it: DataResult<T>) {
            when (it) {
                is DataResult.Success -> {
                    // The cast assumes the observed source yields CurrentModuleInfo.
                    host.handleModuleInfo(it.data as CurrentModuleInfo)
                }

                is DataResult.Failure -> {
                    if (it.error.message.isNullOrEmpty().not()) it.error.message?.let { errMsg ->
                        fragment.showToast(errMsg)
                    }
                    // handleFailure runs on every failure, with or without a message, so any toast
                    // appears as the activity finishes.
                    host.handleFailure(it.error)
                }
                else -> {}
            }
        }
    }

}
