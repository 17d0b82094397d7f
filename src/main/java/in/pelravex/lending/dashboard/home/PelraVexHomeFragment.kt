/*
 * Drives the loan dashboard home screen. On init it shows the progress bar, hides every section
 * and requests the hook offer. A successful offer leads to a user-details fetch and a
 * current-module fetch, while a failed one goes straight to the current-module fetch. The current
 * module picks, through the moduleStatus LiveData, which of the rejected, eligibility, stepper and
 * header sections are visible, fills the stepper, updates KYC, bank, eNACH or disbursal state in
 * the view model, and starts the loan-list fetch. When the offer stage is POST_OFFER and loans
 * exist, the approved loan is fetched and shown in the header as either a credit line or a total
 * loan.
 */
package `in`.pelravex.lending.dashboard.home

import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.database.entities.ApprovedLoan
import `in`.pelravex.lending.core.database.entities.loan.Loan
import `in`.pelravex.lending.core.models.CurrentModule
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.models.Stepper
import `in`.pelravex.lending.core.models.UserDetails
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.setVisibilities
import `in`.pelravex.lending.core.utils.showToast
import com.valteto.mobile.hfc.R
import `in`.pelravex.lending.dashboard.home.viewmodel.PelraVexHomeViewModel
import `in`.pelravex.lending.dashboard.network.BottomSheetLoanDetailsResponse

internal class PelraVexHomeFragment : PelraVexBaseFragment<PelraVexHomeViewModel>() {
    /**
     * Status codes pushed into moduleStatus. Only LOAN_REJECTED, LOAN_ELIGIBILITY, PRE_OFFER,
     * POST_OFFER and -1 have branches in the observer, so LOAN_LIST_EMPTY (0) falls into the else
     * branch and leaves the current visibilities unchanged.
     */
    companion object {
        const val LOAN_LIST_EMPTY = 0
        const val PRE_OFFER = 1
        const val POST_OFFER = 2
        const val LOAN_ELIGIBILITY = 4
        const val LOAN_REJECTED = 6
    }

    override fun getViewModelClass(): Class<PelraVexHomeViewModel> = PelraVexHomeViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_dashboard_home

    /**
     * Set by LoanListObserver: true when the loan fetch returned an empty list, false when it
     * returned at least one loan.
     */
    private var loanListEmpty = false
    /**
     * Loan amount from the hook offer, stored by setAmount. It is copied onto the extra first
     * stepper row in PRE_OFFER. If the offer request fails, the value stays 0.0 or keeps its last
     * value.
     */
    private var amount = 0.0

    // Which dashboard section is shown; -1 hides all of them
    private val moduleStatus = MutableLiveData(-1)

    /**
     * Registers the moduleStatus observer, bound to viewLifecycleOwner, and the button click
     * handlers. Each status branch sets every section it touches, so a switch between statuses
     * leaves no stale section visible. For example, going from PRE_OFFER to POST_OFFER also shows
     * clLoanHeader, while the stepper and banner stay visible.
     */
    override fun setListeners() {

        moduleStatus.observe(viewLifecycleOwner) {
            requireView().run {
                when(it) {
                    // The rejected card replaces everything else, including the banner texts
                    // filled by observeUserDetails.
                    LOAN_REJECTED -> {
                        findViewById<View>(R.id.clRejectedLoan).visibility = View.VISIBLE
                        setVisibilities(
                            View.GONE,
                            findViewById(R.id.clEligibilityLoan),
                            findViewById(R.id.clLoanStepper),
                            findViewById(R.id.clLoanHeader),
                            findViewById(R.id.lblBanner),
                            findViewById(R.id.lblBannerDesc)
                        )
                    }
                    LOAN_ELIGIBILITY -> {
                        findViewById<View>(R.id.clEligibilityLoan).visibility = View.VISIBLE
                        setVisibilities(
                            View.GONE,
                            findViewById(R.id.clRejectedLoan),
                            findViewById(R.id.clLoanStepper),
                            findViewById(R.id.clLoanHeader),
                            findViewById(R.id.lblBanner),
                            findViewById(R.id.lblBannerDesc)
                        )
                    }
                    // PRE_OFFER shows the stepper and banner but keeps the loan header hidden. The
                    // header appears only for POST_OFFER, which is also the only stage in which
                    // LoanListObserver fetches the approved loan that fills it.
                    PRE_OFFER -> {
                        setVisibilities(View.VISIBLE, findViewById(R.id.clLoanStepper), findViewById(R.id.lblBanner),
                            findViewById(R.id.lblBannerDesc)
                        )
                        setVisibilities(
                            View.GONE, findViewById(
                                R.id.clRejectedLoan),
                            findViewById(R.id.clEligibilityLoan),
                            findViewById(R.id.clLoanHeader)
                        )
                    }
                    POST_OFFER -> {
                        setVisibilities(
                            View.VISIBLE, findViewById(R.id.clLoanStepper), findViewById(R.id.clLoanHeader), findViewById(R.id.lblBanner),
                            findViewById(R.id.lblBannerDesc)
                        )
                        setVisibilities(
                            View.GONE,
                            findViewById(R.id.clRejectedLoan), findViewById(R.id.clEligibilityLoan)
                        )
                    }
                    -1 -> {
                        // The initial state set by init, so no section flashes with empty content
                        // before data arrives.
                        setVisibilities(
                            View.GONE,
                            findViewById(R.id.clRejectedLoan),
                            findViewById(R.id.clEligibilityLoan),
                            findViewById(R.id.clLoanHeader),
                            findViewById(R.id.clLoanStepper),
                            findViewById(R.id.lblBanner),
                            findViewById(R.id.lblBannerDesc)
                        )
                    }
                    else -> {}
                }

            }
        }

        // lblViewLoanDetails is looked up inside totalContainer inside clLoanHeader. Its click
        // uses view?. so a click that arrives after the view is gone does nothing.
        with(requireView()) {
            with(findViewById<View>(R.id.clLoanHeader)) {
                with(findViewById<View>(R.id.totalContainer)) {
                    findViewById<TextView>(R.id.lblViewLoanDetails).setOnClickListener {
                        view?.navigateTo(HomeNavActions.factory.navToStepThree())
                    }
                }
            }

            with(findViewById<View>(R.id.clLoanStepper)) {
                findViewById<MaterialButton>(R.id.btnApply).setOnClickListener {
                    // moduleName is written by observeCurrentModule. FRESH starts the journey at
                    // step one, and every other module name is passed to handleModuleNavigation.
                    if (viewModel.moduleName == ModuleNames.FRESH) {
                        this@PelraVexHomeFragment.navigateTo(HomeNavActions.factory.navToStepOne())
                    } else {
                        handleModuleNavigation(viewModel.moduleName)
                    }
                }
            }
        }
    }

    /**
     * Order matters: the progress bar is shown and all sections are hidden before the offer
     * request starts. The hide/show of lblViewLoanDetails depends only on isCreditLine and not on
     * any fetched data.
     */
    override fun init() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        moduleStatus.setValue(-1)

        observeLoans()

        with(requireView().findViewById<View>(R.id.clLoanHeader)) {
            if (viewModel.isCreditLine()) {
                findViewById<TextView>(R.id.lblViewLoanDetails).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.lblViewLoanDetails).visibility = View.VISIBLE
            }
        }
    }

    private fun observeLoans() {
        // The fragment is passed twice: once as a plain Fragment for toasts and once as the typed
        // fragment whose private members the observer calls.
        viewModel.getLoanHookOffer().observe(viewLifecycleOwner, ResultObserver(this, this))
    }

    /**
     * Handles the hook-offer result. Success data is cast to BottomSheetLoanDetailsResponse
     * whatever T is, so any other payload type throws ClassCastException.
     */
    private class ResultObserver<T : Any>(
        private val hostFragment: Fragment,
        private val fragment: PelraVexHomeFragment
    ) : Observer<DataResult<T>> {
        override fun onChanged(result: DataResult<T>?) {
            when (result) {
                is DataResult.Success -> {
                    (result.data as BottomSheetLoanDetailsResponse).also {

                        fragment.handleDashboardData(it)
                    }
                }

                is DataResult.Failure -> {
                    val error = result.error

                    // A toast appears only for a non-null, non-empty message. The progress bar is
                    // then hidden and the current module is still loaded, so the dashboard renders
                    // without the offer. hookMessage and amount keep their previous values in that
                    // case.
                    if (result.error.message.isNullOrEmpty().not()) hostFragment.showToast(result.error.message!!
                    )

                    fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

                    fragment.observeCurrentModule(fragment.viewModel.getModuleInfo())
                }

                else -> {}
            }
        }
    }

    /**
     * hookTitle is stored before setAmount triggers observeCurrentModule, because the PRE_OFFER
     * stepper row built there reads viewModel.hookMessage.
     */
    private fun handleDashboardData(response: BottomSheetLoanDetailsResponse) {
        viewModel.hookMessage = response.hookTitle
        observeUserDetails(viewModel.getUserData())
        setAmount(response.loanAmount)
    }

    /**
     * The amount must be stored before the module request, since observeCurrentModule reads this
     * field when it builds the PRE_OFFER row.
     */
    private fun setAmount(amount: Double) {
     this.amount = amount

        observeCurrentModule(viewModel.getModuleInfo())
    }

    /**
     * On success, the name goes to viewModel.acceptLabel and fills the banner through the
     * R.string.hint format, and the description comes from getLoanTypeMessage. On failure, a toast
     * shows only when the message is non-null.
     */
    private fun observeUserDetails(data: LiveData<DataResult<UserDetails>>) {
        data.observe(viewLifecycleOwner) {
            when (it) {
                is DataResult.Success -> {
                    viewModel.acceptLabel(it.data.name)

                    requireView().findViewById<TextView>(R.id.lblBanner).text = getString(R.string.hint, it.data.name)

                    requireView().findViewById<TextView>(R.id.lblBannerDesc).text = viewModel.getLoanTypeMessage()
                }

                is DataResult.Failure -> {
                    it.error.message?.let { it1 ->
                        this.showToast(it1
                        )
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Adds a new observer to the LiveData it is given on each call. On success it hides the
     * progress bar, stores moduleName and offerStage, starts the loan-list fetch, sets
     * moduleStatus, fills either the rejected card or the stepper, and finally applies
     * module-specific state. On failure it only hides the progress bar.
     */
    private fun observeCurrentModule(data: LiveData<DataResult<CurrentModuleInfo>>) {
        data.observe(viewLifecycleOwner) {
            when (it) {
                is DataResult.Success -> {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

                    val currentModule = it.data.currentModule

                    // A moduleName that matches no ModuleNames constant (case included) is taken
                    // as EMPTY.
                    viewModel.moduleName = ModuleNames.of(currentModule.moduleName)
                    viewModel.offerStage = it.data.moduleType

                    // Runs for every successful module result, including REJECTED. offerStage is
                    // already set at this point, so LoanListObserver sees the current stage.
                    observeLoanList(viewModel.fetchAvailableLoans())

                    if (viewModel.moduleName == ModuleNames.REJECTED) {
                        moduleStatus.setValue(LOAN_REJECTED)
                        requireView().findViewById<View>(R.id.clRejectedLoan).findViewById<TextView>(R.id.lblRejectedTitle)
                            .text = currentModule.title
                        requireView().findViewById<View>(R.id.clRejectedLoan).findViewById<TextView>(R.id.lblRejectedDesc)
                            .text = currentModule.description
                    } else {
                        requireView().findViewById<View>(R.id.clLoanStepper).findViewById<Button>(R.id.btnApply).text = currentModule.actionText
                        // The cast to ArrayList lets a row be inserted at index 0. A stepper list
                        // of any other List type throws here.
                        val stepperList = it.data.stepper as ArrayList<Stepper>
                         // Stages are compared as exact strings. Any other moduleType sets no
                         // status, so sections keep their previous visibility, but the stepper
                         // adapter is still replaced.
                         if (it.data.moduleType == "PRE_OFFER") {
                            moduleStatus.setValue(PRE_OFFER)
                            // Adds a completed row at the top with the hook title and offer
                            // amount. For example, a server stepper of 3 rows with an offer amount
                            // of 50000.0 becomes 4 rows, and the first row carries 50000.0.
                            val stepper = Stepper("", StepperState.COMPLETED.value, viewModel.hookMessage)
                            stepper.amount = amount
                            stepperList.add(0, stepper)
                        } else if (it.data.moduleType == "POST_OFFER") {
                            moduleStatus.setValue(POST_OFFER)
                        }

                        showStepper(stepperList)
                    }

                    // Runs after the visibility status is set, for both rejected and non-rejected
                    // modules.
                    handleModuleState(currentModule)
                }

                is DataResult.Failure -> {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                }

                else -> {}
            }
        }
    }

    /**
     * Parses the module name again and compares state against the exact strings "FAILED" and
     * "WAIT". Any other state, or a module name not listed here, changes nothing.
     */
    private fun handleModuleState(module: CurrentModule) {
        when (ModuleNames.of(module.moduleName)) {
            ModuleNames.KYC -> {
                if (module.state == "FAILED") {
                    // The reset runs each time the clear-KYC LiveData emits, not just once: KYC
                    // processing is turned off and a re-upload is requested.
                    viewModel.clearKycData().observe(viewLifecycleOwner) {
                        viewModel.setKycProcessing(false)
                        viewModel.requestKycReupload()
                    }
                } else if (module.state == "WAIT") {
                    viewModel.setAwaitState(module.title, module.description)
                    viewModel.setKycProcessing(true)
                }
            }

            // Bank processing and bank-failed are always set as opposite values: FAILED gives
            // false/true, and WAIT gives true/false.
            ModuleNames.PENNYDROP -> {
                if (module.state == "FAILED") {
                    viewModel.setBankProcessing(false)
                    viewModel.setBankFailed(true)
                } else if (module.state == "WAIT") {
                    viewModel.setBankProcessing(true)
                    viewModel.setBankFailed(false)
                }
            }

            ModuleNames.ENACH -> {
                if (module.state == "FAILED") {
                    viewModel.setEnachProcessing(false)
                } else if (module.state == "WAIT") {
                    viewModel.setEnachProcessing(true)
                }
            }

            // DISBURSAL marks the journey completed whatever the module state is.
            ModuleNames.DISBURSAL -> {
                viewModel.markLoanJourneyCompleted()
            }

            else -> {}
        }
    }

    private fun observeLoanList(data: LiveData<DataResult<List<Loan>>>) {
        data.observe(viewLifecycleOwner, LoanListObserver(this))
    }

    /**
     * Handles the loan list fetched in observeCurrentModule and, for POST_OFFER, chains the
     * approved-loan request.
     */
    private class LoanListObserver(private val fragment: PelraVexHomeFragment) :
        Observer<DataResult<List<Loan>>> {
        override fun onChanged(result: DataResult<List<Loan>>?) {
            when (result) {
                is DataResult.Success -> {
                    fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    // An empty list sets LOAN_LIST_EMPTY and returns before viewModel.loans is
                    // updated, so the last published loan stays in place and no approved loan is
                    // fetched.
                    if (result.data.isEmpty()) {
                        fragment.loanListEmpty = true
                        fragment.moduleStatus.setValue(LOAN_LIST_EMPTY)
                        return
                    }
                    fragment.loanListEmpty = false
                    (fragment.viewModel.loans as MutableLiveData<Loan>).setValue(result.data[0])
                    val moduleTypeMessage = "Module type ->>> ${fragment.viewModel.offerStage}"

                    // The approved loan is requested only in the POST_OFFER stage. The matching
                    // POST_OFFER status has already made the loan header visible.
                    if (fragment.viewModel.offerStage == "POST_OFFER") {
                        fragment.viewModel.fetchAvailableLoanList()
                            .observe(fragment.viewLifecycleOwner, ApprovedLoanObserver(fragment, this))
                    }
                }

                is DataResult.Failure -> {
                    result.error.message?.let { it1 -> fragment.showToast(it1) }
                }

                else -> {}
            }
        }

        /**
         * Reaches the fragment through the enclosing LoanListObserver. Success data is cast to
         * ApprovedLoan whatever T is. On failure, a toast shows only for a non-empty message.
         */
        private class ApprovedLoanObserver<T : Any>(
            private val hostFragment: Fragment,
            private val loanListObserver: LoanListObserver
        ) : Observer<DataResult<T>> {
            override fun onChanged(result: DataResult<T>?) {
                when (result) {
                    is DataResult.Success -> {
                        (result.data as ApprovedLoan).also {
                            loanListObserver.fragment.handleApprovedLoan(it)
                        }
                    }

                    is DataResult.Failure -> {
                        val error = result.error

                        if (result.error.message.isNullOrEmpty().not()) hostFragment.showToast(result.error.message!!
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Chooses the header layout by isCreditLine, the same flag that decides in init whether
     * lblViewLoanDetails is shown. The active loan amount is passed to the view model in both
     * cases.
     */
    private fun handleApprovedLoan(loan: ApprovedLoan) {
        if (viewModel.isCreditLine()) {
            showCreditLoan(loan)
        } else {
            showTotalLoan(loan)
        }

        viewModel.setActiveLoanAmount(loan.amount)
    }

    /**
     * Credit-line layout: groupCredit is shown, totalContainer is hidden, and the amount and
     * lender name are written into creditContainer.
     */
    private fun showCreditLoan(loan: ApprovedLoan) = with(requireView().findViewById<View>(R.id.clLoanHeader)) {
        findViewById<Group>(R.id.groupCredit).visibility = View.VISIBLE
        findViewById<View>(R.id.totalContainer).visibility = View.GONE
        with(findViewById<View>(R.id.creditContainer)) {
            findViewById<TextView>(R.id.txtCreditAmount).text = loan.amountString
            findViewById<TextView>(R.id.txtLenderName).text = loan.lenderName
        }
    }

    /**
     * Total-loan layout: groupCredit is hidden and totalContainer is shown. Interest and tenure
     * strings are rendered as HTML, while amount and lender name are set as plain text.
     */
    private fun showTotalLoan(loan: ApprovedLoan) = with(requireView().findViewById<View>(R.id.clLoanHeader)) {
        findViewById<Group>(R.id.groupCredit).visibility = View.GONE
        with(findViewById<View>(R.id.totalContainer)) {
            visibility = View.VISIBLE
            findViewById<TextView>(R.id.txtPrincipalTop).text = loan.amountString
            findViewById<TextView>(R.id.txtPrincipalInfo).text = loan.lenderName
            findViewById<TextView>(R.id.txtInterest).text = Html.fromHtml(loan.interestString)
            findViewById<TextView>(R.id.txtTenure).text = Html.fromHtml(loan.tenureString)
        }

    }

    /**
     * Each call builds a new adapter that replaces the previous one. A click on any row goes to
     * step two. Nested scrolling is turned off so the timeline scrolls with its parent instead of
     * on its own.
     */
    private fun showStepper(list: ArrayList<Stepper>) {
        val stepperAdapter = StepperAdapter(list)
        stepperAdapter.setOnItemClickListener {
            view?.navigateTo(HomeNavActions.factory.navToStepTwo())
        }

        requireView().findViewById<View>(R.id.clLoanStepper).findViewById<RecyclerView>(R.id.rvTimeline).adapter = stepperAdapter
        requireView().findViewById<View>(R.id.clLoanStepper).findViewById<RecyclerView>(R.id.rvTimeline).isNestedScrollingEnabled = false

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
