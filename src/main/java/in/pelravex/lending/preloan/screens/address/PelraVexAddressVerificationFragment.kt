package `in`.pelravex.lending.preloan.screens.address

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.preloan.LayoutResources
import `in`.pelravex.lending.preloan.ViewIds
import `in`.pelravex.lending.preloan.network.DropDownItem
import `in`.pelravex.lending.preloan.network.KycAddressVerificationRequest
import `in`.pelravex.lending.preloan.screens.address.adapter.SpinnerAdapter
import `in`.pelravex.lending.preloan.screens.address.viewmodel.PelraVexAddressVerificationViewModel

/**
 * A new current (address type 0) or business (1) address: two lines, the pincode (which fills in
 * city and state), city and state typed in or, with showDropdown, picked from the master lists,
 * and owned or rented. Saved, it moves on to the journey's next module.
 */
internal class PelraVexAddressVerificationFragment : PelraVexBaseFragment<PelraVexAddressVerificationViewModel>() {
    private val args: PelraVexAddressVerificationFragmentArgs by navArgs()

    private var pendingCity: String? = null

    override fun getLayoutId(): Int = LayoutResources.addressVerification

    override fun getViewModelClass(): Class<PelraVexAddressVerificationViewModel> =
        PelraVexAddressVerificationViewModel::class.java

    private fun <T : View> view(id: Int): T = requireView().findViewById(id)

    override fun init() {
        val dropdown = args.showDropdown
        setVisible(!dropdown, ViewIds.edtCity, ViewIds.edtState)
        setVisible(dropdown, ViewIds.spnState, ViewIds.lblCity, ViewIds.cityGroup)
        if (dropdown) loadItems("state", null, ViewIds.spnState, null)
    }

    override fun setListeners() {
        view<EditText>(ViewIds.edtPinCode).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (editable?.length == 6) lookUpPinCode(editable.toString())
            }
        })
        view<Spinner>(ViewIds.spnState).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, pos: Int, id: Long) {
                val state = parent?.getItemAtPosition(pos) as DropDownItem
                loadItems("city", state.value, ViewIds.spnCity, pendingCity.also { pendingCity = null })
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        view<MaterialButton>(ViewIds.btnSubmit).setOnClickListener { submitAddress() }
    }

    private fun setVisible(visible: Boolean, vararg ids: Int) {
        ids.forEach { view<View>(it).visibility = if (visible) View.VISIBLE else View.GONE }
    }

    private fun loadItems(key: String, parent: String?, spinnerId: Int, select: String?) {
        viewModel.getDropDownItems(key, parent).observe(viewLifecycleOwner) { result ->
            if (result is DataResult.Success) {
                val adapter = SpinnerAdapter(requireContext(), result.data)
                view<Spinner>(spinnerId).adapter = adapter
                select?.let { name -> adapter.indexOfName(name).takeIf { it >= 0 }?.let { view<Spinner>(spinnerId).setSelection(it) } }
            } else if (result is DataResult.Failure) {
                result.error.message?.let { showToast(it) }
            }
        }
    }

    private fun lookUpPinCode(pinCode: String) {
        viewModel.fetchPinCodeDetails(pinCode).observe(viewLifecycleOwner) { result ->
            if (result is DataResult.Success) {
                if (args.showDropdown) {
                    val states = view<Spinner>(ViewIds.spnState).adapter as? SpinnerAdapter
                    states?.indexOfName(result.data.state.orEmpty())?.takeIf { it >= 0 }?.let {
                        if (view<Spinner>(ViewIds.spnState).selectedItemPosition != it) pendingCity = result.data.city
                        view<Spinner>(ViewIds.spnState).setSelection(it)
                        loadItems("city", result.data.state, ViewIds.spnCity, result.data.city)
                    }
                } else {
                    view<EditText>(ViewIds.edtCity).setText(result.data.city)
                    view<EditText>(ViewIds.edtState).setText(result.data.state)
                }
            } else if (result is DataResult.Failure) {
                result.error.message?.let { showToast(it) }
            }
        }
    }

    private fun text(id: Int) = view<EditText>(id).text.toString().trim()

    private fun selected(id: Int) = (view<Spinner>(id).selectedItem as? DropDownItem)?.value.orEmpty()

    private fun submitAddress() {
        val city = if (args.showDropdown) selected(ViewIds.spnCity) else text(ViewIds.edtCity)
        val state = if (args.showDropdown) selected(ViewIds.spnState) else text(ViewIds.edtState)
        val residenceType = when {
            view<Chip>(ViewIds.rtOwned).isChecked -> 1
            view<Chip>(ViewIds.rtRented).isChecked -> 2
            else -> 0
        }
        when {
            text(ViewIds.edtAddress1).length < 6 -> view<EditText>(ViewIds.edtAddress1).error = "Address cannot be less that 6 characters"
            text(ViewIds.edtAddress2).isEmpty() -> view<EditText>(ViewIds.edtAddress2).error = "Please enter a valid address"
            text(ViewIds.edtPinCode).length != 6 -> view<EditText>(ViewIds.edtPinCode).error = "Please enter a valid Pincode"
            city.isEmpty() || state.isEmpty() -> showToast("Please enter a valid City and State")
            residenceType == 0 -> showToast("Select Ownership")
            else -> {
                val address = KycAddressVerificationRequest(
                    text(ViewIds.edtAddress1), text(ViewIds.edtAddress2), city, state,
                    text(ViewIds.edtPinCode), args.showDropdown, residenceType, viewModel.activeLoanId
                )
                view<ProgressBar>(ViewIds.progressBar).visibility = View.VISIBLE
                observeSubmit(
                    if (args.addressType == 1) viewModel.submitBusinessAddress(address)
                    else viewModel.submitAddress(address)
                )
            }
        }
    }

    private fun observeSubmit(result: LiveData<DataResult<Message>>) {
        result.observe(viewLifecycleOwner) {
            if (it is DataResult.Success) {
                viewModel.fetchModuleData().observe(viewLifecycleOwner) { module ->
                    view<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
                    when (module) {
                        is DataResult.Success -> handleModuleNavigation(ModuleNames.of(module.data.currentModule.moduleName))
                        is DataResult.Failure -> module.error.message?.let { message -> showToast(message) }
                        else -> {}
                    }
                }
            } else if (it is DataResult.Failure) {
                view<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
                it.error.message?.let { message -> showToast(message) }
            }
        }
    }
}
