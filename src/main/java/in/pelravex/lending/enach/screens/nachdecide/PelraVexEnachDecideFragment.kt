/*
 * Decides how a borrower sets up EMI repayment. On init the progress bar is shown and, unless the
 * view model reports that e-NACH processing is under way, the auto-pay modes are observed to fill
 * the account number and show the manual-repay link and auto-pay button. Neo bank accounts take
 * bank and IFSC from that response and enable auto-pay. Other accounts get bank and branch from an
 * IFSC lookup. The autoPayEnabled flag set during loading decides what the auto-pay button does,
 * so its click behaviour depends on that load finishing first.
 */
package `in`.pelravex.lending.enach.screens.nachdecide

import android.view.View
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.setVisibilities
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.enach.LayoutIds
import `in`.pelravex.lending.enach.network.AutoPayModes
import `in`.pelravex.lending.enach.screens.nachdecide.viewmodel.PelraVexEnachDecideViewModel
import kotlinx.android.synthetic.main.fragment_enach_decide.*

internal class PelraVexEnachDecideFragment : PelraVexBaseFragment<PelraVexEnachDecideViewModel>() {
    override fun getLayoutId() = LayoutIds.fragment_enach_decide
    override fun getViewModelClass(): Class<PelraVexEnachDecideViewModel> =
        PelraVexEnachDecideViewModel::class.java

    // Set to true only when a successful modes response marks the account as a neo bank. Otherwise
    // it stays false and the auto-pay button navigates to the fourth direction instead of
    // requesting an OTP.
    private var autoPayEnabled = false

    private fun checkAccountStatus() {
        if (viewModel.isEnachProcessing()) {
            // While processing, no data is loaded and the screen moves on at once. The progress
            // bar set visible by init is left as it is.
            navigateTo(NachDecideDirections.factory.toFirstOption())
        } else {
            viewModel.getAutoPayModes().observe(viewLifecycleOwner) { response ->
                when (response) {
                    is DataResult.Success -> {
                        val finData = response.data
                        tvAccountNumber.text = finData.accountNumber
                        // These two checks only make views visible. A false flag leaves the view
                        // unchanged, and both flags can be true together.
                        if (finData.isPhysicalMandate) {
                            setVisibilities(View.VISIBLE, tvRepayManually)
                        }

                        if (finData.isEMandate) {
                            setVisibilities(View.VISIBLE, btnAutoEmiPayment)
                        }

                        // For neo bank accounts, the progress bar is hidden here. For other
                        // accounts it stays visible until the IFSC lookup returns.
                        if (finData.isNeoBank) {
                            progressBar.visibility = View.GONE
                            setVisibilities(View.VISIBLE, btnAutoEmiPayment)
                            autoPayEnabled = true
                            showAccountDetails(finData)
                        } else {
                            lookupIfsc(finData.ifsc)
                        }
                    }

                    is DataResult.Failure -> {
                        // A toast appears only for a non-null, non-empty error message. The
                        // progress bar is hidden in either case.
                        response.error.message?.run {
                            if (isNotEmpty()) {
                                this@PelraVexEnachDecideFragment.showToast(this)
                            }
                        }
                        progressBar.visibility = View.GONE
                    }
                    else -> {}
                }
            }
        }
    }

    // Fills bank name and IFSC from the modes response and hides the branch name, dot and title,
    // since this path has no branch value.
    private fun showAccountDetails(finData: AutoPayModes) {
        tvBankName.text = finData.bankName.toString()
        tvIfscName.text = finData.ifsc
        setVisibilities(View.GONE, tvBranchName)
        setVisibilities(View.GONE, tvBranchDot)
        setVisibilities(View.GONE, tvBranchTitle)
    }

    override fun init() {
        progressBar.visibility = View.VISIBLE
        checkAccountStatus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setListeners() {
        tvRepayManually.setOnClickListener {
            navigateTo(NachDecideDirections.factory.toSecondOption())
        }

        btnAutoEmiPayment.setOnClickListener {
            if (autoPayEnabled) {
                progressBar.visibility = View.VISIBLE
                // On success, hides the progress bar and navigates to the third direction. On
                // failure, shows the error as a toast when it has text.
                viewModel.getNeoOtp().observe(viewLifecycleOwner) { response ->
                    when (response) {
                        is DataResult.Success -> {
                            progressBar.visibility = View.GONE
                            navigateTo(NachDecideDirections.factory.toThirdOption())
                        }

                        is DataResult.Failure -> {
                            response.error.message?.run {
                                if (isNotEmpty()) {
                                    this@PelraVexEnachDecideFragment.showToast(this)
                                }
                            }
                            progressBar.visibility = View.GONE
                        }
                        else -> {}
                    }

                }
            } else {
                navigateTo(NachDecideDirections.factory.toFourthOption())
            }
        }
    }

    // Fills bank and branch from the lookup result. The IFSC shown is the argument passed in, not
    // a field of the response.
    private fun lookupIfsc(ifsc: String) {
        viewModel.checkIFSC(ifsc).observe(viewLifecycleOwner) { ifscResponse ->
            when (ifscResponse) {
                is DataResult.Success -> {
                    val bankObject = ifscResponse.data
                    progressBar.visibility = View.GONE
                    tvBankName.text = bankObject.bank.toString()
                    tvBranchName.text = bankObject.branch.toString()
                    tvIfscName.text = ifsc
                }

                is DataResult.Failure -> {
                    ifscResponse.error.message?.run {
                        if (isNotEmpty()) {
                            this@PelraVexEnachDecideFragment.showToast(this)
                        }
                    }
                    progressBar.visibility = View.GONE
                }
                else -> {}
            }
        }
    }
}
