package `in`.pelravex.lending.payment.screens.repay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.database.entities.RepayDetails
import `in`.pelravex.lending.payment.R
import `in`.pelravex.lending.payment.screens.repay.viewmodel.RepayViewModel

/**
 * One page of the EMI pager: the loan's EMIs still to pay (each payable one with a Pay button) or
 * those paid, from the repay overview's view model.
 */
class RepayEmiListFragment : Fragment() {

    private val paid: Boolean get() = requireArguments().getBoolean(ARG_PAID)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_repay_emi_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(requireParentFragment()).get(RepayViewModel::class.java)
        viewModel.emiDetails.observe(viewLifecycleOwner) { result ->
            if (result is DataResult.Success) showEmis(viewModel, if (paid) result.data.paidEmi else result.data.currentEmi)
        }
    }

    private fun showEmis(viewModel: RepayViewModel, emis: List<RepayDetails>) {
        val list = requireView().findViewById<LinearLayout>(R.id.llEmiList)
        list.removeAllViews()
        requireView().findViewById<View>(R.id.txtNoEmi).visibility = if (emis.isEmpty()) View.VISIBLE else View.GONE
        emis.forEach { emi ->
            val row = layoutInflater.inflate(R.layout.item_repay_emi, list, false)
            row.findViewById<TextView>(R.id.txtEmiTenure).text = emi.tenureText
            row.findViewById<TextView>(R.id.txtEmiDue).text = "${emi.dateString} ${emi.monthString}"
            row.findViewById<TextView>(R.id.txtEmiAmount).text = if (paid) emi.paidAmountString else emi.totalAmount
            row.findViewById<TextView>(R.id.txtEmiStatus).apply {
                text = emi.paymentText
                setTextColor(ContextCompat.getColor(requireContext(), emi.statusTextColor))
            }
            row.findViewById<View>(R.id.btnPayEmi).apply {
                visibility = if (emi.allowPayment) View.VISIBLE else View.GONE
                setOnClickListener {
                    viewModel.savePaymentID(emi.loanPaymentID)
                    viewModel.setLoading(true)
                }
            }
            list.addView(row)
        }
    }

    companion object {
        private const val ARG_PAID = "paid"

        fun newInstance(paid: Boolean) = RepayEmiListFragment().apply { arguments = bundleOf(ARG_PAID to paid) }
    }
}
