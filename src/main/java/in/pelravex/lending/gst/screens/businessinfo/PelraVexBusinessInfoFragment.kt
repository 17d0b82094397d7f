package `in`.pelravex.lending.gst.screens.businessinfo

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.core.utils.startSafeActivity
import com.valteto.mobile.hfc.R
import `in`.pelravex.lending.gst.api.UpdateBusinessInfoRequest
import `in`.pelravex.lending.gst.screens.businessinfo.viewmodel.BusinessInfoViewModel

/**
 * The business details: its PAN (checked with the server as it is typed), name, constitution,
 * date of incorporation and last year's sales. Saved, the journey goes on: to the GSTINs, bank
 * connect or the module that is due.
 */
internal class PelraVexBusinessInfoFragment : PelraVexBaseFragment<BusinessInfoViewModel>() {
    override fun getLayoutId() = R.layout.gst_fragment_business_info

    override fun getViewModelClass() = BusinessInfoViewModel::class.java

    private fun field(id: Int) = requireView().findViewById<EditText>(id)

    private val progressBar get() = requireView().findViewById<ProgressBar>(R.id.progressBar)
    private val constitutionSpinner get() = requireView().findViewById<Spinner>(R.id.spConstitution)

    override fun init() {
        progressBar.visibility = View.VISIBLE
        viewModel.getBusinessInfo().observe(viewLifecycleOwner) { result ->
            progressBar.visibility = View.GONE
            when (result) {
                is DataResult.Success -> with(result.data) {
                    val types = constitutionList.orEmpty()
                    constitutionSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, types)
                    constitutionSpinner.setSelection(maxOf(0, types.indexOf(constitution)))
                    field(R.id.edtFirmName).setText(firmName.orEmpty())
                    field(R.id.edtDateOfIncorporation).setText(dateOfIncorporation.orEmpty())
                    field(R.id.edtLastYearSales).setText(last12MonthsSale.orEmpty())
                    field(R.id.edtBusinessPan).setText(businessPan.orEmpty())
                }
                is DataResult.Failure -> result.error.message?.let { showToast(it) }
                is DataResult.Progress -> Unit
            }
        }
    }

    override fun setListeners() {
        field(R.id.edtBusinessPan).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = verifyPan(s.toString().trim().uppercase())
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        requireView().findViewById<View>(R.id.btnSubmit).setOnClickListener { submit() }
    }

    /** a PAN of the right form is checked with the server, which gives the name it is held in */
    private fun verifyPan(pan: String) {
        val name = requireView().findViewById<TextView>(R.id.txtPanName)
        if (!viewModel.isValidPan(pan)) {
            viewModel.pan = ""
            name.text = ""
            return
        }
        viewModel.verifyBusinessPan(pan).observe(viewLifecycleOwner) { result ->
            when (result) {
                is DataResult.Success -> {
                    viewModel.pan = pan
                    name.text = result.data.name
                }
                is DataResult.Failure -> result.error.message?.let { showToast(it) }
                is DataResult.Progress -> Unit
            }
        }
    }

    private fun submit() {
        val pan = field(R.id.edtBusinessPan).text.toString().trim().uppercase()
        if (pan.isEmpty() || pan != viewModel.pan) {
            field(R.id.edtBusinessPan).error = getString(R.string.gst_business_pan_invalid)
            return
        }
        val firm = field(R.id.edtFirmName).text.toString().trim()
        val date = field(R.id.edtDateOfIncorporation).text.toString().trim()
        val sales = field(R.id.edtLastYearSales).text.toString().trim()
        val type = constitutionSpinner.selectedItem?.toString()
        if (firm.isEmpty() || date.isEmpty() || sales.isEmpty() || type == null) {
            showToast(getString(R.string.gst_business_incomplete))
            return
        }
        progressBar.visibility = View.VISIBLE
        viewModel.submitBusinessInfo(UpdateBusinessInfoRequest(type, pan, date, firm, sales)).observe(viewLifecycleOwner) { result ->
            when (result) {
                is DataResult.Success -> viewModel.fetchModuleState().observe(viewLifecycleOwner) { module ->
                    progressBar.visibility = View.GONE
                    if (module is DataResult.Success) {
                        when (val name = ModuleNames.of(module.data.currentModule.moduleName)) {
                            ModuleNames.GST -> findNavController().navigate(R.id.actionBusinessInfoToGstList)
                            ModuleNames.BANKCONNECT ->
                                startSafeActivity(Actions.openBankConnectIntent(requireContext()), "GST")
                            else -> handleModuleNavigation(name)
                        }
                    } else if (module is DataResult.Failure) {
                        module.error.message?.let { showToast(it) }
                    }
                }
                is DataResult.Failure -> {
                    progressBar.visibility = View.GONE
                    result.error.message?.let { showToast(it) }
                }
                is DataResult.Progress -> Unit
            }
        }
    }
}
