package `in`.pelravex.bankconnectmodule.screens.home

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import `in`.pelravex.bankconnectmodule.BankConnectIds
import `in`.pelravex.bankconnectmodule.LayoutIds
import `in`.pelravex.bankconnectmodule.screens.home.viewmodel.PelraVexBankConnectViewModel
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.getDateStringFromDate
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.observeNetworkCalls

/**
 * Start screen of the bank connect step: asks for the bank statements of the period the server
 * gives, then goes on to the screen that waits for them to be analysed.
 */
class PelraVexBankConnectFragment : PelraVexBaseFragment<PelraVexBankConnectViewModel>() {

    override fun getLayoutId(): Int = LayoutIds.homeLayout

    override fun getViewModelClass(): Class<PelraVexBankConnectViewModel> =
        PelraVexBankConnectViewModel::class.java

    override fun init() {
        requireView().findViewById<View>(BankConnectIds.btnAction).visibility = View.GONE
        observeNetworkCalls(getViewModel().fetchBankConnectRange(), { range ->
            requireView().findViewById<ProgressBar>(BankConnectIds.progressBar).visibility = View.GONE
            requireView().findViewById<TextView>(BankConnectIds.txtMessage).text =
                "Share your bank statements from ${range.fromDate.getDateStringFromDate("dd MMM yyyy")}" +
                    " to ${range.toDate.getDateStringFromDate("dd MMM yyyy")}"
            requireView().findViewById<View>(BankConnectIds.btnAction).visibility = View.VISIBLE
        }, {
            requireView().findViewById<ProgressBar>(BankConnectIds.progressBar).visibility = View.GONE
        })
    }

    override fun setListeners() {
        requireView().findViewById<View>(BankConnectIds.btnAction).setOnClickListener {
            navigateTo(HomeDirections.companion.toBankConnectScreen())
        }
    }
}
