/*
 * Shows a grid of permission rationales, requests runtime permissions and, once the mandatory set
 * is granted, moves the user on to the onboarding step named by the navigation argument
 * nextModule. The grant button leads into checkPermissions, and init skips straight to continuing
 * when the mandatory set is already granted. checkPermissions requests the full set under code
 * 7318, and onRequestPermissionsResult then continues, explains or opens the app's system settings
 * page. Continuing either navigates at once, for PERSONAL_INFO, or first calls signUp, and the
 * observed sign-up state then triggers navigateNext.
 */
package `in`.pelravex.lending.onboarding.screens.permissions.list

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import `in`.pelravex.lending.core.constants.ConstantKt
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.models.PermissionRationale
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.allPermissionGranted
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.core.utils.startSafeActivity
import `in`.pelravex.lending.onboarding.AppDrawable
import `in`.pelravex.lending.onboarding.LayoutIds
import `in`.pelravex.lending.onboarding.OnboardingStrings
import `in`.pelravex.lending.onboarding.ViewIds
import `in`.pelravex.lending.onboarding.permissions.ui.adapter.PermissionRationaleAdapter
import `in`.pelravex.lending.onboarding.ui.main.viewmodel.OnboardingViewModel
import `in`.pelravex.lending.onboarding.ui.main.viewmodel.StatusResult
import `in`.pelravex.lending.onboarding.signup.ui.viewmodel.SignUpViewModel

class PelraVexPermissionFragment : PelraVexBaseFragment<OnboardingViewModel>() {

    private val layoutId = LayoutIds.fragment_pelravex_permission

    /**
     * This view model is scoped to this fragment through viewModels(), so its sign-up state
     * survives configuration changes but not removal of the fragment.
     */
    private val signUpViewModel by viewModels<SignUpViewModel>()

    private val viewModelClass = OnboardingViewModel::class.java

    /**
     * Supplies nextModule, which picks the path in continueOnboarding and navigateNext, and
     * deviceMatchFeature, whose email, name and phone are passed to signUp.
     */
    private val navArgs by navArgs<PelraVexPermissionFragmentArgs>()

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getViewModelClass(): Class<OnboardingViewModel> {
        return viewModelClass
    }

    override fun init() {
        val permissionListView: RecyclerView = requireView().findViewById(ViewIds.permissionRecyclerView)
        // Two columns, so the five cards from buildPermissionRationales fill rows of two, two and
        // one.
        permissionListView.layoutManager =
            GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false)
        setupPermissionList()
        setupPrivacyPolicyLink()

        val gdTAndroidCertText: TextView = requireView().findViewById(ViewIds.privacyPolicyTextView)
        // LinkMovementMethod, set in setupPrivacyPolicyLink just above, acts only on link spans
        // present in the text loaded here.
        gdTAndroidCertText.setText(OnboardingStrings.text_privacy_policy)

        // Skips the screen's prompt when every mandatory permission is already granted.
        // ConstantKt.getALL_PERMISSIONS() may still include ones that were not granted.
        if (ConstantKt.getMANDATORY_PERMISSIONS().allPermissionGranted(requireContext())) {
            continueOnboarding()
        }
    }

    private fun setupPermissionList() {
        // context is null once the fragment is detached, and then no adapter is set and the list
        // stays empty.
        context?.let {
            val permissionRationales: ArrayList<PermissionRationale> =
                buildPermissionRationales(it)

            val permissionList = permissionRationales
            val permissionAdapter =
                PermissionRationaleAdapter(permissionList)
            val permissionListView: RecyclerView =
                requireView().findViewById(ViewIds.permissionRecyclerView)
            permissionListView.adapter = permissionAdapter
        }
    }

    override fun setListeners() {
        val retryButton: MaterialButton = requireView().findViewById(ViewIds.grantPermissionsButton)
        val privacyPolicy: ImageView = requireView().findViewById(ViewIds.linkImageView)
        val gdTProviderText: TextView = requireView().findViewById(ViewIds.privacyPolicyTextView)

        // Observation is tied to the view's lifecycle, and null states are ignored; each other
        // state hides the progress bar and navigates on success.
        signUpViewModel.state.observe(viewLifecycleOwner) {
            it?.let {
                handleUserInfoResult(statusResult = it)
            }
        }

        // Both links hand a URL from a string resource to whichever app handles ACTION_VIEW for
        // it.
        privacyPolicy.setOnClickListener {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(resources.getString(OnboardingStrings.link_image_url))
            }.run {
                startActivity(this)
            }
        }

        gdTProviderText.setOnClickListener {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(resources.getString(OnboardingStrings.privacy_policy_url))
            }.run {
                startActivity(this)
            }
        }

        // Re-runs the full check, so a tap after every mandatory permission is granted continues
        // onboarding instead of asking again.
        retryButton.setOnClickListener {
            checkPermissions()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for code 3245 leads back into checkPermissions, whatever resultCode is, so
        // the grant state is read fresh from the system.
        if (requestCode == 3245) {
            checkPermissions()
        }
    }

    /**
     * Builds five cards in a fixed order: SMS, location, phone state, apps and contacts. Each card
     * takes its drawable, title and description from resources, so match cards by those resources.
     */
    private fun buildPermissionRationales(context: Context): ArrayList<PermissionRationale> {
        val permissionRationaleList = ArrayList<PermissionRationale>()

        val ruIcon = ContextCompat.getDrawable(context, AppDrawable.ic_sms_permission)
        val ruHeading = getString(OnboardingStrings.text_title_sms_permission)
        val ruSubHeading = getString(OnboardingStrings.text_permission_sms_description)
        val ruPermission = PermissionRationale(
            image = ruIcon,
            name = ruHeading,
            description = ruSubHeading
        )
        permissionRationaleList.add(ruPermission)

        val smsIcon = ContextCompat.getDrawable(context, AppDrawable.ic_location_permission)
        val smsHeading = getString(OnboardingStrings.text_title_location_permission)
        val smsSubHeading = getString(OnboardingStrings.text_permission_location_description)
        val smsPermission = PermissionRationale(
            image = smsIcon,
            name = smsHeading,
            description = smsSubHeading
        )
        permissionRationaleList.add(smsPermission)

        val locationIcon = ContextCompat.getDrawable(context, AppDrawable.ic_phone_state_permission)
        val locationHeading = getString(OnboardingStrings.text_title_phone_state_permission)
        val locationSubHeading = getString(OnboardingStrings.text_permission_phone_state_description)
        val locationPermission = PermissionRationale(
            image = locationIcon,
            name = locationHeading,
            description = locationSubHeading
        )
        permissionRationaleList.add(locationPermission)

        val cameraIcon = ContextCompat.getDrawable(context, AppDrawable.ic_apps_permission)
        val cameraHeading = getString(OnboardingStrings.text_title_apps_permission)
        val cameraSubHeading = getString(OnboardingStrings.text_permission_apps_description)
        val cameraPermission = PermissionRationale(
            image = cameraIcon,
            name = cameraHeading,
            description = cameraSubHeading
        )
        permissionRationaleList.add(cameraPermission)

        val storageIcon = ContextCompat.getDrawable(context, AppDrawable.ic_contacts_permission)
        val storageHeading = getString(OnboardingStrings.text_title_contacts_permission)
        val storageSubHeading = getString(OnboardingStrings.text_permission_contacts_description)
        val storagePermission = PermissionRationale(
            image = storageIcon,
            name = storageHeading,
            description = storageSubHeading
        )
        permissionRationaleList.add(storagePermission)

        return permissionRationaleList
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for the code used in checkPermissions are handled. The grant state is read
        // again from the system instead of from grantResults.
        if (requestCode == 7318) {
            if (ConstantKt.getMANDATORY_PERMISSIONS().allPermissionGranted(requireContext())) {
                continueOnboarding()
            } else if (ConstantKt.getMANDATORY_PERMISSIONS().any { shouldShowRequestPermissionRationale(it) }) {
                Snackbar.make(
                    requireView(),
                    "Please grant permissions to proceed", Snackbar.LENGTH_LONG
                ).show()
            } else {
                showToast("Please provide SMS & Location permission to proceed")
                openAppSettings()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun navigateNext() {
        // A nextModule that is not exactly the name of a ModuleNames constant gives EMPTY.
        val navigateAction = when (ModuleNames.of(navArgs.nextModule)) {
            ModuleNames.PERSONAL_INFO -> {
                PermissionFragmentDirections.actions.actionToNextStep()
            }
            ModuleNames.PAN_INFO -> PermissionFragmentDirections.actions.actionToSkip()
            // These modules leave onboarding: the dashboard activity is started, and the return
            // skips navigateTo because there is no navigation action to run.
            ModuleNames.BUSINESS_ADDRESS,
            ModuleNames.CURRENT_ADDRESS,
            ModuleNames.ENACH,
            ModuleNames.ESIGN,
            ModuleNames.KYC,
            ModuleNames.LOAN_OFFER,
            ModuleNames.PENNYDROP,
            ModuleNames.PRELOAN -> {
                startSafeActivity(
                    Actions.openDashboardIntent(requireContext()),
                    "Launcher"
                )
                return
            }
            ModuleNames.COMPLETE -> PermissionFragmentDirections.actions.actionToFinish()
            ModuleNames.WAIT -> {
                PermissionFragmentDirections.actions.actionToRetry()
            }
            else -> {
                handleModuleNavigation(
                    ModuleNames.of(
                        navArgs.nextModule
                    )
                )
                return
            }
        }
        navigateTo(navigateAction)
    }

    private fun setupPrivacyPolicyLink() {
        val privacyText: TextView = requireView().findViewById(ViewIds.privacyPolicyTextView)
        privacyText.isClickable = true
        privacyText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun continueOnboarding() {
        // Every module other than PERSONAL_INFO, EMPTY included, goes through signUp first.
        // Navigation then happens only when the observed state reports success.
        if (ModuleNames.of(navArgs.nextModule) != ModuleNames.PERSONAL_INFO) {
            signUpViewModel.signUp(
                navArgs.deviceMatchFeature.email,
                navArgs.deviceMatchFeature.name,
                navArgs.deviceMatchFeature.phone
            )
        } else {
            navigateNext()
        }
    }

    private fun checkPermissions() {
        // Only the mandatory set gates progress, even though ConstantKt.getALL_PERMISSIONS() is requested below.
        if (ConstantKt.getMANDATORY_PERMISSIONS().allPermissionGranted(requireContext())) {
            continueOnboarding()
            return
        }

        // Both branches request the same full set under code 7318 and differ only in whether a
        // snackbar or a toast explains why.
        if (ConstantKt.getALL_PERMISSIONS().any { shouldShowRequestPermissionRationale(it) }) {
            Snackbar.make(
                requireView(),
                "Please grant permissions to proceed", Snackbar.LENGTH_LONG
            ).show()
            requestPermissions(ConstantKt.getALL_PERMISSIONS(), 7318)
        } else {
            showToast("Please provide SMS & Location permission to proceed")
            requestPermissions(ConstantKt.getALL_PERMISSIONS(), 7318)
        }
    }

    private fun openAppSettings() {
        // The package URI opens this app's own details page in system settings, where permissions
        // denied for good can be switched on by hand.
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        intent.apply {
            // The settings page opens in its own task and is not kept in the back stack once the
            // user leaves it.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }
        ContextCompat.startActivity(requireContext(), intent, null)
    }

    private fun handleUserInfoResult(statusResult: StatusResult) {
        val pb: ProgressBar = requireView().findViewById(ViewIds.progressBar)
        pb.visibility = View.GONE
        // A failure with any other error only hides the progress bar. The user stays on this
        // screen, and tapping the button again runs signUp again through checkPermissions.
        if (statusResult.success) {
            navigateNext()
        } else if (statusResult.error?.toInt() == 7671) {
            // 7671 is reported when there is no internet connection
            showSnackbar("Please check your internet connection.")
        }
    }

    private fun showSnackbar(message: String) {
        // view is null after onDestroyView, and then the message is dropped, where requireView
        // would throw.
        view?.let {
            Snackbar.make(
                it,
                message, Snackbar.LENGTH_LONG
            ).show()
        }
    }
}
