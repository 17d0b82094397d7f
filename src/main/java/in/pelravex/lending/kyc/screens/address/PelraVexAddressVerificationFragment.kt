/*
 * Collects a borrower's address for KYC: it loads any saved address, fills the form, validates it
 * and submits it with an ownership code. init shows a progress bar and starts the address fetch.
 * observeAddress then fills the fields, reads dropdownMode from the response and, in that mode,
 * calls showStateSpinner to load states and possibly cities. Validation, building the request and
 * PinCodeWatcher each branch on dropdownMode, so city and state come either from edit texts or
 * from spinner items. Choosing a state, by hand or from a pin code lookup, reloads cities through
 * fetchCities, using the selectedCity field as the city to preselect.
 */
package `in`.pelravex.lending.kyc.screens.address

import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.setVisibilities
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.kyc.KycIds
import `in`.pelravex.lending.kyc.KycLayouts
import `in`.pelravex.lending.kyc.i.DropDownItem
import `in`.pelravex.lending.kyc.i.PelraVexPinCodeDetails
import `in`.pelravex.lending.kyc.i.KycAddressVerificationRequest2
import `in`.pelravex.lending.kyc.screens.address.a.SpinnerAdapter
import `in`.pelravex.lending.kyc.screens.address.b.AddressVerificationViewModel
import java.util.Locale

internal class PelraVexAddressVerificationFragment :
    PelraVexBaseFragment<AddressVerificationViewModel>() {
    /**
     * Stays false until a successful address response sets it from showDropdown. It also stays
     * false after a failed load, which leaves the form in free-text mode.
     */
    private var dropdownMode = false
    /**
     * Holds the city to preselect whenever the state spinner's listener reloads the city list. It
     * is set from the saved address and from a pin code lookup.
     */
    private var selectedCity: String? = null
    /**
     * Assigned only after the state list arrives. PinCodeWatcher checks isInitialized before using
     * it, because a six-digit pin can be typed before the states load.
     */
    private lateinit var stateSpinnerAdapter: SpinnerAdapter
    private val layoutResId: Int = KycLayouts.addressVerification

    private val viewModelType: Class<AddressVerificationViewModel> =
        AddressVerificationViewModel::class.java

    /**
     * The city request at the end starts at once, not after the states arrive, so both lists can
     * load at the same time.
     */
    private fun showStateSpinner(city: String?, state: String?) {

        setVisibilities(
            View.GONE,
            requireView().findViewById<AppCompatEditText>(KycIds.edtCity),
            requireView().findViewById<AppCompatEditText>(KycIds.edtState)
        )
        setVisibilities(
            View.VISIBLE,
            requireView().findViewById<AppCompatSpinner>(KycIds.spnCity),
            requireView().findViewById<AppCompatSpinner>(KycIds.spnState)
        )

        viewModel.getDropDownItems("state").observe(
            viewLifecycleOwner,
            object : Observer<DataResult<List<DropDownItem>>?> {
                override fun onChanged(spinnerOptionsDataResult: DataResult<List<DropDownItem>>?) {
                    if (spinnerOptionsDataResult is DataResult.Success<*>) {
                        // The cast requires the view model to deliver an ArrayList, because the
                        // placeholder is inserted into that same list.
                        val spinnerOptions: ArrayList<DropDownItem> =
                            spinnerOptionsDataResult.data as ArrayList<DropDownItem>
                        // The placeholder takes position 0, so position 0 means "no state chosen".
                        // Validation rejects positions <= 0, and PinCodeWatcher resets to 0 on a
                        // failed lookup.
                        spinnerOptions.add(
                            0,
                            DropDownItem("blank", "Select a state..")
                        )
                        stateSpinnerAdapter =
                            SpinnerAdapter(requireContext(), spinnerOptions)
                        val spinner: AppCompatSpinner = requireView().findViewById<AppCompatSpinner>(KycIds.spnState)

                        spinner.adapter = stateSpinnerAdapter
                        if (!state.isNullOrEmpty()) {

                            // Matches case-insensitively on value and takes the last match. For
                            // example, a saved "karnataka" selects an item valued "Karnataka",
                            // with indices shifted by one for the placeholder. If nothing matches,
                            // findLast gives null and indexOf returns -1.
                            spinner.setSelection(
                                spinnerOptions.indexOf(spinnerOptions.findLast { it.value
                                    .lowercase(Locale.getDefault()) == state
                                    .lowercase(Locale.getDefault())
                                })
                            )
                        }
                    } else if (spinnerOptionsDataResult is DataResult.Failure<*>) {
                        showToast(spinnerOptionsDataResult.error.message.toString()
                        )
                    }
                }
            }
        )
        // Without a saved state, no city list is requested here; it waits for a state selection to
        // reach the spinner listener.
        if (!state.isNullOrEmpty()) {

            fetchCities(city, state)
        }
    }

    /**
     * Checks fields in order and returns at the first failure, so only one error shows at a time.
     * Both address lines are checked in both modes.
     */
    private fun validateAddressFields(): Boolean {
        val edtAddress1: AppCompatEditText = requireView().findViewById(KycIds.edtAddress1)
        if (edtAddress1.getText().isNullOrEmpty()) {
            edtAddress1.setError("Please enter a valid address")
            return false
        } else if (edtAddress1.getText()!!.length < 6) {
            edtAddress1.setError("Address cannot be less that 6 characters")
            return false
        }
        val edtAddress2: AppCompatEditText = requireView().findViewById(KycIds.edtAddress2)
        if (edtAddress2.getText().isNullOrEmpty()) {
            edtAddress2.setError("Please enter a valid address")
            return false
        }

        // In dropdown mode validation ends here, so the city and state edit-text checks below only
        // run in free-text mode. The pincode is checked in both modes.
        if (dropdownMode) {
            val edtPinCode: AppCompatEditText = requireView().findViewById(KycIds.edtPinCode)
            // Only the length is checked: "56001" fails, and any 6 characters pass, digits or not.
            if (edtPinCode.getText().isNullOrEmpty() || edtPinCode.getText()?.length != 6) {
                edtPinCode.setError("Please enter a valid Pincode")
                return false
            }
            val spnState: Spinner = requireView().findViewById(KycIds.spnState)
            val pos = spnState.getSelectedItemPosition()
            val selectedState = spnState.getSelectedItem() as DropDownItem?

            val spnCity: Spinner = requireView().findViewById(KycIds.spnCity)
            // This local shadows the selectedCity field; the field is not changed here.
            val selectedCity = spnCity.getSelectedItem() as DropDownItem?
            val cityPosition: Int = spnCity.getSelectedItemPosition()

            // A position <= 0 covers both the placeholder at 0 and a spinner with no selection
            // (-1). The state is checked before the city, so the city error only shows once a real
            // state is chosen.
            if (pos <= 0) {
                requireView().findViewById<TextView>(KycIds.txtStateError).visibility = View.VISIBLE
                return false
            } else if (cityPosition <= 0) {
                requireView().findViewById<TextView>(KycIds.txtStateError).visibility = View.GONE
                requireView().findViewById<TextView>(KycIds.txtCityError).visibility = View.VISIBLE
                return false
            } else {
                requireView().findViewById<TextView>(KycIds.txtStateError).visibility = View.GONE
                requireView().findViewById<TextView>(KycIds.txtCityError).visibility = View.GONE
                return true
            }
        }

        val edtCity: AppCompatEditText = requireView().findViewById(KycIds.edtCity)
        if (edtCity.getText().isNullOrEmpty()) {
            if (dropdownMode == true) {
                return true
            }
            edtCity.setError("Please enter a valid City")
            return false
        }
        val edtState: AppCompatEditText = requireView().findViewById(KycIds.edtState)
        if (edtState.getText().isNullOrEmpty()) {
            if (dropdownMode == true) {
                return true
            }
            edtState.setError("Please enter a valid state")
            return false
        }
        val edtPinCode: AppCompatEditText = requireView().findViewById(KycIds.edtPinCode)
        if (edtPinCode.getText().isNullOrEmpty() || edtPinCode.getText()?.length != 6) {
            edtPinCode.setError("Please enter a valid Pincode")
            return false
        }

        return true
    }

    /**
     * Expects validateAddressFields to have passed. In dropdown mode the non-null casts of the
     * selected items rely on the spinners having real selections.
     */
    private fun buildAddressRequest(ownership: Int): KycAddressVerificationRequest2 {
        var city: String
        var state: String
        if (dropdownMode) {
            val spnCity: AppCompatSpinner = requireView().findViewById(KycIds.spnCity)
            // In dropdown mode, the city and state sent are the selected items' value fields, not
            // their display text.
            val selectedCityDropDown: DropDownItem = spnCity.getSelectedItem() as DropDownItem
            city = selectedCityDropDown.value
            val spnState: AppCompatSpinner = requireView().findViewById(KycIds.spnState)
            val selectedStateDropDown = spnState.getSelectedItem() as DropDownItem
            state = selectedStateDropDown.value
        } else {
            val edtCity: AppCompatEditText = requireView().findViewById(KycIds.edtCity)
            city = edtCity.getText().toString()
            val edtState: AppCompatEditText = requireView().findViewById(KycIds.edtState)
            state = edtState.getText().toString()
        }

        val edtAddress1: AppCompatEditText = requireView().findViewById(KycIds.edtAddress1)
        val address1 = edtAddress1.getText().toString()
        val edtAddress2: AppCompatEditText = requireView().findViewById(KycIds.edtAddress2)
        val address2 = edtAddress2.getText().toString()
        val edtPinCode: AppCompatEditText = requireView().findViewById(KycIds.edtPinCode)
        val pincode = edtPinCode.getText().toString()
        // The sixth argument is always false here; ownership is the 1 or 2 chosen in
        // submitAddress.
        val dataClass = KycAddressVerificationRequest2(address1, address2, city, state, pincode, false, ownership)
        return dataClass
    }

    /**
     * Called only after observeAddress has written the saved pincode. That setText therefore does
     * not start a lookup that would overwrite the saved city and state.
     */
    private fun addPinCodeWatcher() {
        val edtPinCode: AppCompatEditText = requireView().findViewById(KycIds.edtPinCode)
        edtPinCode.addTextChangedListener(PinCodeWatcher(this))
    }

    /**
     * A success hides the progress bar and, if data is present, fills the form. A failure only
     * hides the progress bar and attaches the watcher, leaving empty fields in free-text mode.
     */
    private fun observeAddress(addressResponse: LiveData<DataResult<KycAddressVerificationRequest2>>) {
        addressResponse.observe(
            viewLifecycleOwner,
            object : Observer<DataResult<KycAddressVerificationRequest2?>?> {
                override fun onChanged(responseDataResult: DataResult<KycAddressVerificationRequest2?>?) {
                    if (responseDataResult is DataResult.Success<*>) {
                        val progressBar: ProgressBar = requireView().findViewById(KycIds.progressBar)
                        progressBar.setVisibility(View.GONE)
                        (responseDataResult.data as KycAddressVerificationRequest2?)?.let {
                            val edtAddress1: AppCompatEditText = requireView().findViewById(KycIds.edtAddress1)
                            edtAddress1.setText(it.line1)
                            val edtAddress2: AppCompatEditText = requireView().findViewById(KycIds.edtAddress2)
                            edtAddress2.setText(it.line2)
                            val edtPinCode: AppCompatEditText = requireView().findViewById(KycIds.edtPinCode)
                            edtPinCode.setText(it.pincode)
                            // The response decides the input mode; everything after this line
                            // branches on it.
                            dropdownMode = it.showDropdown
                            if (dropdownMode) {
                                // Stored before the state list loads, so the state selection made
                                // in showStateSpinner can preselect this city when the listener
                                // reloads cities.
                                selectedCity = it.city
                                showStateSpinner(it.city, it.state)
                            } else {
                                val edtCity: AppCompatEditText = requireView().findViewById(KycIds.edtCity)
                                edtCity.setText(it.city)
                                val edtState: AppCompatEditText = requireView().findViewById(KycIds.edtState)
                                edtState.setText(it.state)
                            }
                        }
                        // Attached on success whether or not the data was null.
                        addPinCodeWatcher()
                    } else if (responseDataResult is DataResult.Failure<*>) {
                        addPinCodeWatcher()
                        val progressBar: ProgressBar = requireView().findViewById(KycIds.progressBar)
                        progressBar.setVisibility(View.GONE)
                    }
                }
            }
        )
    }

    /**
     * Loads cities for a state and replaces the city spinner's adapter. On failure, the city label
     * and group are set to GONE.
     */
    private fun fetchCities(city: String?, state: String?) {
        viewModel.getDropDownItems("city", state).observe(
            viewLifecycleOwner,
            object : Observer<DataResult<List<DropDownItem>>?> {
                override fun onChanged(spinnerOptionsDataResult: DataResult<List<DropDownItem>>?) {
                    if (spinnerOptionsDataResult is DataResult.Success<*>) {
                        setVisibilities(
                            View.VISIBLE,
                            requireView().findViewById<TextView>(KycIds.lblCity),
                            requireView().findViewById<LinearLayout>(KycIds.cityGroup)
                        )
                        val spinnerOptions: ArrayList<DropDownItem> =
                            spinnerOptionsDataResult.data as ArrayList<DropDownItem>
                        // A placeholder at position 0, for the same reason as in the state list;
                        // validation reads cityPosition <= 0 as "no city".
                        spinnerOptions.add(
                            0,
                            DropDownItem("blank", "Select a city..")
                        )

                        val spinner: AppCompatSpinner = requireView().findViewById<AppCompatSpinner>(KycIds.spnCity)

                        // A fresh adapter replaces any earlier list, so the selection falls back
                        // to the placeholder unless the city argument matches an item.
                        spinner.adapter = SpinnerAdapter(requireContext(), spinnerOptions)
                        if (!city.isNullOrEmpty()) {

                            spinner.setSelection(
                                spinnerOptions.indexOf(
                                    spinnerOptions.findLast {
                                        it.value.lowercase(Locale.getDefault()) == city
                                            .lowercase(Locale.getDefault())
                                    }
                                )
                            )
                        }
                    } else if (spinnerOptionsDataResult is DataResult.Failure<*>) {
                        setVisibilities(
                            View.GONE,
                            requireView().findViewById<TextView>(KycIds.lblCity),
                            requireView().findViewById<LinearLayout>(KycIds.cityGroup)
                        )
                    }
                }
            }
        )
    }

    override fun getLayoutId(): Int = layoutResId
    override fun getViewModelClass(): Class<AddressVerificationViewModel> = viewModelType

    /**
     * Validation runs before the ownership check, so a missing ownership is only reported once the
     * address fields pass.
     */
    private fun submitAddress() {
        if (!validateAddressFields()) return

        val rtOwned: Chip = requireView().findViewById(KycIds.rtOwned)
        val rtRented: Chip = requireView().findViewById(KycIds.rtRented)

        // 1 = owned, 2 = rented
        val ownership = when {
            rtOwned.isChecked -> 1
            rtRented.isChecked -> 2
            else -> {
                showToast("Select Ownership")
                return
            }
        }

        val addressRequest = buildAddressRequest(ownership)
        val addressResponse = viewModel.submitAddress(addressRequest)

        observeSubmitResult(addressResponse)
    }

    /**
     * On success the address status flag is stored before leaving the screen. On failure a toast
     * shows, and only when the error carries a message.
     */
    private fun observeSubmitResult(responseLiveData: LiveData<DataResult<Message>>) {
        responseLiveData.observe(viewLifecycleOwner, object : Observer<DataResult<Message?>?> {
            override fun onChanged(responseDataResult: DataResult<Message?>?) {
                if (responseDataResult is DataResult.Success<*>) {
                    viewModel.pref.setCurrentAddressStatus(true)
                    requireActivity().onBackPressed()
                } else if (responseDataResult is DataResult.Failure<*>) {
                    responseDataResult.error.message?.let { showToast(it)
                    }
                }
            }
        })
    }

    /**
     * A nested class holding the fragment explicitly; it reaches the fragment's private fields,
     * which Kotlin allows for nested classes.
     */
    class PinCodeWatcher(private val fragment: PelraVexAddressVerificationFragment) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            // A lookup starts only when the text length is exactly 6. Typing the 6th digit
            // triggers it; typing the 5th, or deleting back to 5, does not.
            if (editable?.length == 6) {
                fragment.viewModel.fetchPinCodeDetails(editable.toString())
                    .observe(fragment.viewLifecycleOwner, object : Observer<DataResult<PelraVexPinCodeDetails>?> {
                        override fun onChanged(pinCodeDetailsDataResult: DataResult<PelraVexPinCodeDetails>?) {
                            if (pinCodeDetailsDataResult is DataResult.Success<*>) {
                                val pinCodeDetails = pinCodeDetailsDataResult.data as PelraVexPinCodeDetails

                                // Free-text mode writes the looked-up city and state into the edit
                                // texts. Dropdown mode selects the state spinner item instead.
                                if (!fragment.dropdownMode) {
                                    fragment.requireView().findViewById<AppCompatEditText>(KycIds.edtCity)
                                        .setText(pinCodeDetails.city)
                                    fragment.requireView().findViewById<AppCompatEditText>(KycIds.edtState)
                                        .setText(pinCodeDetails.state)
                                } else if (pinCodeDetails.state.isNotEmpty() && fragment::stateSpinnerAdapter.isInitialized) {
                                    // Set before changing the state selection, so the spinner
                                    // listener reloads cities with this city preselected.
                                    fragment.selectedCity = pinCodeDetails.city
                                    fragment.requireView().findViewById<AppCompatSpinner>(KycIds.spnState)
                                        .setSelection(fragment.stateSpinnerAdapter.findIndexByName(pinCodeDetails.state))
                                } else {
                                    // An empty state, or a state list not yet loaded, puts the
                                    // spinner back on its placeholder.
                                    fragment.requireView().findViewById<AppCompatSpinner>(KycIds.spnState).setSelection(0)
                                }
                            } else if (pinCodeDetailsDataResult is DataResult.Failure<*>) {
                                // Blank messages are skipped, so no empty toast appears.
                                pinCodeDetailsDataResult.error.message?.takeIf { it.isNotEmpty() }?.let {
                                    fragment.showToast(it)
                                }

                                pinCodeDetailsDataResult.error

                                // A failed lookup clears the state choice only in dropdown mode.
                                // Typed city and state text is left as it was.
                                if (fragment.dropdownMode) {
                                    fragment.requireView().findViewById<AppCompatSpinner>(KycIds.spnState).setSelection(0)
                                }
                            }
                        }
                    })
            }
        }
    }
    /**
     * Turns on the options menu so the home item reaches onOptionsItemSelected. The progress bar
     * stays visible until observeAddress receives a result.
     */
    override fun init() {
        setHasOptionsMenu(true)
        val progressBar: ProgressBar = requireView().findViewById(KycIds.progressBar)
        progressBar.visibility = View.VISIBLE
        val addressResponse = viewModel.fetchAddressDetails()
        observeAddress(addressResponse)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The toolbar's home item behaves like the back button.
            android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Wires the submit button and the state spinner. Programmatic setSelection calls elsewhere in
     * this fragment also reach this listener.
     */
    override fun setListeners() {

        requireView().findViewById<MaterialButton>(KycIds.btnSubmit).setOnClickListener {
            submitAddress()
        }
        requireView().findViewById<AppCompatSpinner>(KycIds.spnState).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    arg0: AdapterView<*>?,
                    arg1: View?,
                    pos: Int,
                    id: Long,
                ) {
                    // Cast to non-null: an item must be selected when this callback fires.
                    val selectedState = requireView().findViewById<AppCompatSpinner>(KycIds.spnState).getSelectedItem() as DropDownItem
                    if (pos > 0) {
                        requireView().findViewById<TextView>(KycIds.txtStateError).visibility = View.GONE
                    }
                    // Runs for every position, placeholder included, so a city list is requested
                    // for whichever item's value is selected, with selectedCity as the city to
                    // preselect.
                    fetchCities(selectedCity, selectedState.value)
                }

                override fun onNothingSelected(arg0: AdapterView<*>?) {
                    // Do Nothing
                }
            }
    }
}
