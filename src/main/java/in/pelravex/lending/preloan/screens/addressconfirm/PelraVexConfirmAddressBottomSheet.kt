package `in`.pelravex.lending.preloan.screens.addressconfirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.preloan.LayoutResources
import `in`.pelravex.lending.preloan.ViewIds
import `in`.pelravex.lending.preloan.network.KycAddressVerificationRequest
import `in`.pelravex.lending.preloan.screens.addressconfirm.viewmodel.PelraVexConfirmAddressViewModel

/**
 * Confirms an address picked from the list (arguments "address" and "addressType": 0 current,
 * 1 business) for the active loan, then moves on to the journey's next module.
 */
internal class PelraVexConfirmAddressBottomSheet : BottomSheetDialogFragment() {

    private val viewModel by lazy { ViewModelProvider(this).get(PelraVexConfirmAddressViewModel::class.java) }

    private val address: KycAddressVerificationRequest
        get() = requireArguments().getParcelable("address")!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutResources.confirmAddressSheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val address = address
        view.findViewById<TextView>(ViewIds.lblAddress).text =
            listOf(address.line1, address.line2, address.city, address.state, address.pincode).joinToString(" ")
        view.findViewById<MaterialButton>(ViewIds.btnSubmit).setOnClickListener {
            view.findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.VISIBLE
            address.loanApplicationId = viewModel.activeLoanId
            observeSubmit(
                if (requireArguments().getInt("addressType") == 1) viewModel.submitBusinessAddress(address)
                else viewModel.submitAddress(address)
            )
        }
    }

    private fun observeSubmit(result: LiveData<DataResult<Message>>) {
        result.observe(viewLifecycleOwner) {
            if (it is DataResult.Success) {
                viewModel.fetchModuleData().observe(viewLifecycleOwner) { module ->
                    when (module) {
                        is DataResult.Success -> handleModuleNavigation(ModuleNames.of(module.data.currentModule.moduleName))
                        is DataResult.Failure -> {
                            requireView().findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
                            module.error.message?.let { message -> showToast(message) }
                        }
                        else -> {}
                    }
                }
            } else if (it is DataResult.Failure) {
                requireView().findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
                it.error.message?.let { message -> showToast(message) }
            }
        }
    }
}
