/*
 * Drives the repayment screen in a fixed order. init shows progress and requests the loan list.
 * When that list succeeds, RepayListObserver hides progress, asks for repay details, subscribes to
 * EMI info and attaches the pager. EmiInfoObserver then fills the summary card. Separately,
 * emiDetails switches between the empty state and the pager, and the loading flag triggers
 * navigation to bank connect.
 */
package `in`.pelravex.lending.payment.screens.repay

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.database.entities.loan.Loan
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.setVisibilities
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.core.utils.toAmountString
import `in`.pelravex.lending.payment.R
import `in`.pelravex.lending.payment.api.EmiAmountDetail
import `in`.pelravex.lending.payment.screens.repay.viewmodel.RepayViewModel
import kotlinx.android.synthetic.main.fragment_repay.*

class RepayFragment : PelraVexBaseFragment<RepayViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_repay
    }

    override fun getViewModelClass(): Class<RepayViewModel> {
        return RepayViewModel::class.java
    }

    override fun init() {
        // Only a successful loan result hides this spinner, so it stays visible after a failure.
        progressBar.visibility = View.VISIBLE
        // The fragment is passed twice: once as a plain Fragment for toasts, and once as
        // RepayFragment for its views and view model.
        viewModel.fetchLoansAvailable().observe(viewLifecycleOwner, RepayListObserver(this, this))
    }

    private fun subscribeToEmiInfo() {
        viewModel.fetchEmiDetails().observe(viewLifecycleOwner, EmiInfoObserver(this, this))
    }

    override fun setListeners() {
        // Progress results leave both views as they are, so only Success and Failure change what
        // is shown.
        viewModel.emiDetails.observe(viewLifecycleOwner, Observer {
            if (it is DataResult.Success) {
                emptyState.visibility = View.GONE
                emiPager.visibility = View.VISIBLE
            } else if (it is DataResult.Failure) {
                emptyState.visibility = View.VISIBLE
                emiPager.visibility = View.GONE
            }
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer { result ->
            if (result) {
                // Navigation needs both a true loading flag and a non-empty payment id. Resetting
                // the flag afterwards means a new true value is needed before navigating again.
                if (viewModel.getPaymentID().isNullOrEmpty().not()) {
                    view?.navigateTo(BankConnectDestinations.destination())
                    viewModel.setLoading(false)
                }
            }
        })
    }

    private fun setupPager() {
        // childFragmentManager is used because the pages are nested inside this fragment.
        emiPager.adapter = RepayPagerAdapter(childFragmentManager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // T is not checked: the observer casts the data to EmiAmountDetail, and any other type throws
    // ClassCastException.
    internal class EmiInfoObserver<T>(private val fragment: Fragment, private val repayFragment: RepayFragment) : Observer<DataResult<T>> {

        override fun onChanged(t: DataResult<T>?) {
            if (t is DataResult.Success) {
                (t.data as EmiAmountDetail).apply {
                    with(repayFragment.lvEmiInfo) {
                        findViewById<TextView>(R.id.txtEmiPaid).text = emiInfo
                        findViewById<TextView>(R.id.txtLenderName).text = lenderName
                        findViewById<TextView>(R.id.txtLoanAmount).text = amount.toAmountString()
                        // The loan number comes from the view model, not from the EMI result.
                        findViewById<TextView>(R.id.txtLoanId).text = "Loan ID: ${repayFragment.viewModel.getActiveLoanApplicationNumber()}"
                        // A null or empty due date hides both the label and the value. Any other
                        // value shows them and sets the text.
                        if (nextEmiDue.isNullOrEmpty()) {
                            setVisibilities(
                                View.GONE,
                                findViewById<TextView>(R.id.txtNextEmi),
                                findViewById<TextView>(R.id.lblNextEmi)
                            )
                        } else {
                            setVisibilities(
                                View.VISIBLE,
                                findViewById<TextView>(R.id.txtNextEmi),
                                findViewById<TextView>(R.id.lblNextEmi)
                            )
                            findViewById<TextView>(R.id.txtNextEmi).text = nextEmiDue
                        }
                    }

                }
            } else if (t is DataResult.Failure) {
                // A null or empty error message shows no toast.
                t.error.message?.let { errorMessage ->
                    if (errorMessage.isNotEmpty()) {
                        fragment.showToast(errorMessage)
                    }
                }
            }
        }
    }

    internal class RepayListObserver<T>(private val fragment: Fragment, private val repayFragment: RepayFragment) : Observer<DataResult<T>> {

        override fun onChanged(t: DataResult<T>?) {
            if (t is DataResult.Success) {
                (t.data as List<Loan>).apply {
                    repayFragment.progressBar.visibility = View.GONE
                    repayFragment.viewModel.fetchRepayDetails()
                    repayFragment.subscribeToEmiInfo()
                    repayFragment.setupPager()
                }
            } else if (t is DataResult.Failure) {
                t.error.message?.let { errorMessage ->
                    if (errorMessage.isNotEmpty()) {
                        fragment.showToast(errorMessage)
                    }
                }
            }
        }
    }
}
