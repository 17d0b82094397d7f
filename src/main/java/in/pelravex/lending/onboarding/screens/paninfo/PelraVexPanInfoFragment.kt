/*
 * Collects a borrower's PAN, gender, date of birth and, when needed, full name, but only after
 * location permission is granted and a location provider is running. init disables Next and checks
 * permission. Once updates start, startLocationUpdates loads saved user info into the fields
 * through PanDetailsObserver and enables Next. submitForm validates the fields and sends them
 * through the view model. NameCheckObserver then either reveals the full-name field, which sets
 * fullNameRequired for later submits, or navigates on with the returned bureau value. Every
 * location fix is written to viewModel.location, and updates are removed in onDestroyView.
 */
package `in`.pelravex.lending.onboarding.screens.paninfo

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar

import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.allPermissionGranted
import `in`.pelravex.lending.core.utils.getDateStringFromDate
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.onboarding.R
import `in`.pelravex.lending.onboarding.network.PersonalInfoResponse
import `in`.pelravex.lending.onboarding.network.SubmitPanInfoResponse
import `in`.pelravex.lending.onboarding.screens.paninfo.viewmodel.PanInfoViewModel

import java.util.Calendar

class PelraVexPanInfoFragment : PelraVexBaseFragment<PanInfoViewModel>() {
    /**
     * Null if the system service cast yields null; every use goes through a safe call, so location
     * work is skipped quietly in that case.
     */
    private var locationManager: LocationManager? = null
    /**
     * Starts false and is set to true only by NameCheckObserver after a name mismatch. Nothing
     * resets it, so for the rest of this fragment's life submitForm requires edtFullName and
     * submitPanDetails sends the typed name.
     */
    private var fullNameRequired = false
    /**
     * Set from the user-info response and sent as the name while fullNameRequired is false; it
     * stays null if that response never succeeded.
     */
    private var fetchedName: String? = null


    override fun getLayoutId(): Int = R.layout.fragment_pan_info
    override fun getViewModelClass(): Class<PanInfoViewModel> = PanInfoViewModel::class.java

    override fun init() {
        // Next stays disabled until startLocationUpdates gets past its provider check, so the form
        // cannot be sent before location updates and the prefill request have begun.
        requireView().findViewById<MaterialButton>(R.id.btnNext).isEnabled = false
        locationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        checkLocationPermission()
    }

    override fun setListeners() {
        requireView().findViewById<MaterialButton>(R.id.btnNext)
            .setOnClickListener { submitForm() }

        // At exactly two characters the day is validated, and validateDay moves focus to month if
        // it is in range. Past two characters focus jumps to month straight away. For example,
        // typing "05" runs validateDay("05"), which accepts 5 and focuses month.
        requireView().findViewById<TextView>(R.id.edtDate).let {
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    if (editable != null && editable.length == 2) {
                        validateDay(editable.toString())
                    } else {
                        if (editable!!.length > 2)
                            requireView().findViewById<AppCompatEditText>(R.id.edtMonth)
                                .requestFocus()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            }
            )
        }

        // Same pattern as the day field: two characters run validateMonth, and more than two move
        // focus to the year field.
        requireView().findViewById<TextView>(R.id.edtMonth).let {
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    if (editable != null && editable.length == 2) {
                        validateMonth(editable.toString())
                    } else {
                        if (editable!!.length > 2)
                            requireView().findViewById<AppCompatEditText>(R.id.edtYear)
                                .requestFocus()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            }
            )
        }

        // The year is checked only once it reaches four characters, and focus stays put since it
        // is the last date field.
        requireView().findViewById<TextView>(R.id.edtYear).let {
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    if (editable != null && editable.length == 4) {
                        validateYear(editable.toString())
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            }
            )
        }
    }

    companion object {
        /**
         * Each request code is matched only by its own callback: permissionRequestCode in
         * onRequestPermissionsResult and settingsRequestCode in onActivityResult.
         */
        private const val permissionRequestCode = 102
        private const val settingsRequestCode = 2002
        private val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * Every check runs before the results are combined, so the PAN error, the gender toast and the
     * DOB toast can all appear from one tap.
     */
    private fun submitForm() {
        var isFormValid = false
        var isPanValid = false
        var isFullNameValid = true  // by default the param is not present

        val panEditText = requireView().findViewById<AppCompatEditText>(R.id.edtPan)

        // Whether a PAN is valid is decided by viewModel.isValidPan; this method only shows or
        // clears the field error.
        if (!panEditText.text.isNullOrEmpty() && viewModel.isValidPan(panEditText.text.toString())) {
            panEditText.error = null
            isPanValid = true
        } else {
            panEditText.error = "Please enter a valid PAN"
        }
        val selectedGender = getSelectedGender()
        val dateOfBirth: String = getDateOfBirth()

        if (fullNameRequired) {
            requireView().findViewById<AppCompatEditText>(R.id.edtFullName).let {
                if (it.text.isNullOrEmpty()) {
                    isFullNameValid = false
                    it.error = "Please enter a name"
                } else {
                    isFullNameValid = true
                    it.error = null
                }
            }
        }

        // For example, a valid PAN, the Male chip (1), DOB "1990-07-05" and no name requirement
        // give true, which shows the progress bar and submits. A gender of -1 or an empty DOB
        // blocks submission.
        isFormValid = isPanValid && selectedGender != -1 && dateOfBirth.isNotEmpty() && isFullNameValid
        if (isFormValid) {
            with(requireView().findViewById<ProgressBar>(R.id.progressBar)) {
                visibility = View.VISIBLE
            }
            submitPanDetails(dateOfBirth, selectedGender)
        }
    }

    /**
     * Each call observes a new LiveData with a fresh NameCheckObserver, which hides the progress
     * bar again. The name is the typed full name once a mismatch has been seen; otherwise it is
     * fetchedName, which may be null.
     */
    private fun submitPanDetails(dateOfBirth: String, selectedGender: Int) {
        viewModel.submitUserPanInfo(
            pan = requireView().findViewById<AppCompatEditText>(R.id.edtPan).text.toString(),
            dob = dateOfBirth,
            gender = selectedGender,
            name = if(fullNameRequired)requireView().findViewById<AppCompatEditText>(R.id.edtFullName).text.toString()
            else fetchedName

        ).observe(viewLifecycleOwner, NameCheckObserver(this, this))

    }

    /**
     * Errors are set by validateDay, validateMonth and validateYear from the text watchers. Day
     * and month only need to be non-empty here, while the year must have exactly four characters.
     * A toast is shown on every failure, so callers add no message of their own.
     */
    private fun getDateOfBirth(): String {
        // Fields are joined as typed in year-month-day order. For example, year "1990", month "07"
        // and day "05" give "1990-07-05". An empty string means at least one field is empty,
        // incomplete or carries an error.
        if (requireView().findViewById<AppCompatEditText>(R.id.edtDate).error.isNullOrEmpty() &&
        requireView().findViewById<AppCompatEditText>(R.id.edtMonth).error.isNullOrEmpty() &&
        requireView().findViewById<AppCompatEditText>(R.id.edtYear).error.isNullOrEmpty() &&
        !requireView().findViewById<AppCompatEditText>(R.id.edtDate).text.isNullOrEmpty() &&
        !requireView().findViewById<AppCompatEditText>(R.id.edtMonth).text.isNullOrEmpty() &&
        requireView().findViewById<AppCompatEditText>(R.id.edtYear).text?.length == 4
        ) {
            return "${requireView().findViewById<AppCompatEditText>(R.id.edtYear).text.toString()}" +
                    "-${requireView().findViewById<AppCompatEditText>(R.id.edtMonth).text.toString()}" +
                    "-${requireView().findViewById<AppCompatEditText>(R.id.edtDate).text.toString()}"
        }
        showToast("Please enter a valid DOB")
        return ""
    }

    /**
     * Codes are female 0, male 1, other 2, and -1 when no chip is checked. populateFields uses the
     * same codes to check chips. If several chips are checked, the first in this order wins.
     */
    private fun getSelectedGender(): Int {
        var selectedGender = 0
        when {
            requireView().findViewById<Chip>(R.id.rtFemale).isChecked -> {
                selectedGender = 0
            }
            requireView().findViewById<Chip>(R.id.rtMale).isChecked -> {
                selectedGender = 1
            }
            requireView().findViewById<Chip>(R.id.rtOther).isChecked -> {
                selectedGender = 2
            }
            else -> {
                selectedGender = -1
                showToast("Select Gender")
            }
        }
        return selectedGender
    }


    /**
     * Callers are checkLocationPermission and onRequestPermissionsResult after
     * allPermissionGranted succeeds, and onActivityResult after the location settings screen
     * closes.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // With enabledOnly set to true, getBestProvider returns only an enabled provider, so null
        // means none is on and the settings dialog is shown instead.
        val bestProvider = locationManager?.getBestProvider(Criteria(), true)
        if (bestProvider == null || locationManager?.isProviderEnabled(bestProvider) == false) {
            showLocationSettingsDialog()
            return
        }
        with(requireView().findViewById<ProgressBar>(R.id.progressBar)) {
            visibility = View.VISIBLE
        }
        // Zero minimum time and distance forward every fix to the view model. The network
        // provider, where the device has one, is asked as well.
        locationManager?.requestLocationUpdates(
            bestProvider, 0, 0f, locationListener
        )
        // The network provider is added when it is not already the best one and the device lists
        // it. Both feed the same listener, so whichever fix arrives last wins in
        // viewModel.location.
        if (bestProvider != LocationManager.NETWORK_PROVIDER && locationManager?.allProviders?.contains(LocationManager.NETWORK_PROVIDER) == true)
            locationManager?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0f, locationListener)
        // This runs on every pass that gets past the provider check, for example again after
        // returning from location settings, so the user-info request and prefill can repeat.
        observePanDetails()
        requireView().findViewById<MaterialButton>(R.id.btnNext).isEnabled = true
    }

    private fun observePanDetails() {
        viewModel.getUserInfo().observe(viewLifecycleOwner, PanDetailsObserver(this, this))

    }

    override fun onDestroyView() {
        // A single removeUpdates covers both providers, since both were registered with the same
        // listener. It runs before super so no fix reaches the view model after the view is gone.
        locationManager?.removeUpdates(locationListener)
        super.onDestroyView()
    }

    /**
     * Only the latest fix is kept; there is no accuracy filtering and no handling of provider
     * status.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            viewModel.location = location
        }
    }

    /**
     * Whether or not a rationale is shown, the permission request is always made. A Snackbar is
     * used when the system advises a rationale, and a toast otherwise.
     */
    private fun checkLocationPermission() {
        if (locationPermissions.allPermissionGranted(requireContext())) {
            startLocationUpdates()
        } else {
            // Only fine location, index 0, is consulted for the rationale decision.
            if (shouldShowRequestPermissionRationale(locationPermissions[0])) {
                Snackbar.make(
                    requireView(),
                    "Please provide Location permission to proceed",
                    Snackbar.LENGTH_LONG
                ).show()
            } else {
                showToast("Please provide Location permission to proceed")
            }
            requestPermissions(locationPermissions, permissionRequestCode)
        }
    }


    /**
     * When the request is denied and no rationale is advised, which happens after "don't ask
     * again", the only path left is the app's settings page, so a toast is shown and that page is
     * opened.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            permissionRequestCode -> {
                if (locationPermissions.allPermissionGranted(requireContext())) {
                    startLocationUpdates()
                } else if (shouldShowRequestPermissionRationale(locationPermissions[0])) {
                    Snackbar.make(
                        requireView(),
                        "Please provide Location permission to proceed",
                        Snackbar.LENGTH_LONG
                    ).show()
                } else {
                    showToast("Please provide Location permission to proceed")
                    openAppSettings()
                }
            }
        }
    }

    private fun openAppSettings() {
        // The "package" scheme with this app's package name targets this app's own details screen
        // in system settings.
        val packageUri: Uri = Uri.fromParts("package", requireActivity().packageName, null)
        // The flags start the settings screen as a new task and keep it out of history, so it does
        // not stay on the back stack.
        val appDetailsIntent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }
        ContextCompat.startActivity(requireContext(), appDetailsIntent, null)
    }

    /**
     * "Allow" opens system location settings, and onActivityResult retries once the user returns.
     * "Cancel" leaves this screen with a back press, since the form cannot proceed without a
     * provider.
     */
    private fun showLocationSettingsDialog() {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle("Allow Access to location")
            setMessage("Please enable GPS and provide us access to location permission for verification purposes")
            setIcon(R.drawable.ic_location)
            setPositiveButton("Allow") { _, _ ->
                startActivityForResult(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), settingsRequestCode
                )
            }
            setNegativeButton("Cancel") { dialog, _ ->
                dialog.cancel()
                requireActivity().onBackPressed()
            }
        }.show()
    }

    /**
     * The result code is ignored. Returning from location settings always retries
     * startLocationUpdates, and if no provider is enabled yet, the dialog simply appears again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            settingsRequestCode -> {
                startLocationUpdates()
            }
        }
    }

    /*-----------------------Validations---------------------------------------------*/
    private fun validateDay(day: String) {
        // The range is 1 to 31 whatever the month. "00" or "32" sets an error, and getDateOfBirth
        // then rejects the date until the field is corrected.
        val date = day.toInt()
        requireView().findViewById<EditText>(R.id.edtDate).apply {
            if (1 > date || 31 < date) {
                error = "Not a valid date"
            } else {
                error = null
                requireView().findViewById<AppCompatEditText>(R.id.edtMonth).requestFocus()
            }
        }
    }

    private fun validateMonth(month: String) {
        // Accepts 1 to 12; "13" sets an error and keeps focus on the month field.
        val monthInt = month.toInt()
        requireView().findViewById<EditText>(R.id.edtMonth).apply {
            if (1 > monthInt || 12 < monthInt) {
                error = "Not a valid month"
            } else {
                error = null
                requireView().findViewById<AppCompatEditText>(R.id.edtYear).requestFocus()
            }
        }
    }

    private fun validateYear(year: String) {
        // For a current calendar year Y, years Y-100 through Y-19 inclusive pass. Anything outside
        // sets an error, which getDateOfBirth checks.
        val maxYear = Calendar.getInstance().get(Calendar.YEAR) - 19
        val minYear = Calendar.getInstance().get(Calendar.YEAR) - 100
        val yearInt = year.toInt()

        requireView().findViewById<AppCompatEditText>(R.id.edtYear).apply {
            if (minYear > yearInt || maxYear < yearInt) {
                error = "Please enter a valid date of birth"
            } else {
                error = null
            }
        }
    }

    /**
     * Called on successful user-info load. Setting the date fields' text fires their text
     * watchers, so the prefilled day, month and year are validated and focus moves along just as
     * if they were typed.
     */
    private fun populateFields(userInfo: PersonalInfoResponse) {
        with(requireView().findViewById<ProgressBar>(R.id.progressBar)) {
            visibility = View.GONE
        }

        requireView().findViewById<AppCompatEditText>(R.id.edtPan).setText(userInfo.pan)

        // -1 means no gender is stored, and the chips are left as the user set them; otherwise
        // exactly the matching chip is checked.
        if (userInfo.gender != -1) {
            requireView().findViewById<Chip>(R.id.rtFemale).isChecked = userInfo.gender == 0
            requireView().findViewById<Chip>(R.id.rtMale).isChecked = userInfo.gender == 1
            requireView().findViewById<Chip>(R.id.rtOther).isChecked = userInfo.gender == 2
        }
        // The day, month and year are each extracted from the single dob string with
        // getDateStringFromDate, using the patterns "dd", "MM" and "yyyy".
        if (userInfo.dob.isNotEmpty()) {
            requireView().findViewById<AppCompatEditText>(R.id.edtDate)
                .setText(userInfo.dob.getDateStringFromDate("dd"))

            requireView().findViewById<AppCompatEditText>(R.id.edtMonth)
                .setText(userInfo.dob.getDateStringFromDate("MM"))

            requireView().findViewById<AppCompatEditText>(R.id.edtYear)
                .setText(userInfo.dob.getDateStringFromDate("yyyy"))
        }
    }

    /**
     * Handles the user-info result. Success stores the name in fetchedName before filling the
     * fields, so a later submit without a mismatch sends it. States other than Success and Failure
     * are ignored.
     */
    private class PanDetailsObserver<T>(
        private val fragment: Fragment,
        private val panFragment: PelraVexPanInfoFragment
    ) : Observer<DataResult<T>> {
        override fun onChanged(t: DataResult<T>) {
            when (t) {
                is DataResult.Success<*> -> {
                    val response = t.data as PersonalInfoResponse
                    panFragment.fetchedName = response.name
                    panFragment.populateFields(response)
                }

                is DataResult.Failure -> {
                    // The message toast is shown only when the error carries non-empty text, but
                    // the progress bar is hidden in every failure.
                    if(t.error.message.isNullOrEmpty().not())
                        fragment.showToast(t.error.message!!)
                    with(panFragment.requireView().findViewById<ProgressBar>(R.id.progressBar)) {
                        visibility = View.GONE
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Handles the submit result. On a name mismatch it sets fullNameRequired, clears the full-name
     * field and makes its label and input visible, so the next submit must include a typed name.
     * Otherwise it navigates to the loader bottom sheet with response.bureau.
     */
    private class NameCheckObserver<T>(
        private val fragment: Fragment,
        private val panFragment: PelraVexPanInfoFragment
    ) : Observer<DataResult<T>> {
        override fun onChanged(t: DataResult<T>) {
            when (t) {
                is DataResult.Success<*> -> {
                    val response = t.data as SubmitPanInfoResponse
                    with(panFragment.requireView().findViewById<ProgressBar>(R.id.progressBar)) {
                        visibility = View.GONE
                    }
                    if (response.nameMismatch) {
                        panFragment.fullNameRequired = true
                        panFragment.showToast("PAN name is not matching with the name provided. Please enter full name as per PAN card")
                        // Clearing the field means any earlier text must be re-entered. With
                        // fullNameRequired now true, an empty field fails validation on the next
                        // submit.
                        panFragment.requireView().findViewById<AppCompatEditText>(R.id.edtFullName).text?.clear()

                        panFragment.requireView().findViewById<TextView>(R.id.lblFullName).visibility =
                            View.VISIBLE
                        panFragment.requireView().findViewById<EditText>(R.id.edtFullName).visibility =
                            View.VISIBLE

                    } else {
                        panFragment.navigateTo(PanInfoFragmentDirections.toLoaderBottomSheet(
                            response.bureau
                        ))
                    }
                }

                is DataResult.Failure -> {
                    // Same failure handling as PanDetailsObserver: a toast only for a non-empty
                    // message, and the progress bar hidden either way so the user can try again.
                    if(t.error.message.isNullOrEmpty().not())
                        fragment.showToast(t.error.message!!)
                    with(panFragment.requireView().findViewById<ProgressBar>(R.id.progressBar)) {
                        visibility = View.GONE
                    }
                }
                else -> {}
            }
        }
    }
}
