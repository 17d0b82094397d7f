package `in`.pelravex.lending.creditline.screens.tenure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import `in`.pelravex.lending.core.utils.observeNetworkCalls
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.core.utils.toAmountString
import `in`.pelravex.lending.creditline.R
import `in`.pelravex.lending.creditline.ViewIds
import `in`.pelravex.lending.creditline.remote.CreditLineOption
import `in`.pelravex.lending.creditline.screens.tenure.viewmodel.PelraVexCreditLineTenureViewModel

/**
 * Payment options: how the amount asked for is paid back from the credit line. The option picked
 * goes on to the withdraw OTP sheet.
 */
class PelraVexCreditLineTenureFragment : Fragment() {

    private val viewModel: PelraVexCreditLineTenureViewModel by lazy {
        ViewModelProvider(this).get(PelraVexCreditLineTenureViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_credit_line_tenure, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.txtWithdrawAmount).text = viewModel.getCreditLineAmount2().toAmountString()
        observeNetworkCalls(viewModel.paymentOptions, { response ->
            view.findViewById<View>(ViewIds.progressBar).visibility = View.GONE
            showOptions(view, response.options.orEmpty())
        }, { view.findViewById<View>(ViewIds.progressBar).visibility = View.GONE })
        view.findViewById<View>(ViewIds.btnAction).setOnClickListener {
            val templateID = viewModel.selectedTenure
            if (templateID == null) {
                showToast("Select a payment option")
            } else {
                NavHostFragment.findNavController(this).navigate(
                    ViewIds.actionToOtpVerification,
                    bundleOf("templateID" to templateID, "mobile" to viewModel.pref.lendingMobileNumber.orEmpty())
                )
            }
        }
    }

    private fun showOptions(view: View, options: List<CreditLineOption>) {
        val group = view.findViewById<RadioGroup>(R.id.rgPaymentOptions)
        group.removeAllViews()
        options.forEach { option ->
            group.addView(RadioButton(requireContext()).apply {
                id = View.generateViewId()
                text = "${option.optionText}: ${option.totalPayable.toAmountString()} (charges ${option.totalCharges.toAmountString()})"
                setOnCheckedChangeListener { _, checked ->
                    if (checked) {
                        viewModel.selectedTenure = option.templateId
                        view.findViewById<TextView>(R.id.txtAgreement).text =
                            listOfNotNull(option.lateChargeText, option.agreementText).joinToString("\n")
                    }
                }
            })
        }
    }
}
