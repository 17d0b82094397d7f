/*
 * Shows the borrower's credit line on the payment screen and routes them onward from it. init
 * leaves only the progress bar visible. setListeners then reacts to the view model's credit line
 * details in one of three ways: it goes straight to the repayment info step, shows an
 * insufficient-limit panel, or draws the credit card and starts observing the transaction list.
 * Transactions are split into dues that can be cleared together and the rest, which go to the
 * adapter, and every navigation goes through PaymentDirections. Views are looked up through
 * requireView on each use, so these methods need the fragment to have a view.
 */
package `in`.pelravex.lending.creditline.screens.payment

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.getDateStringFromDate
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.setVisibilities
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.core.utils.toAmountString
import `in`.pelravex.lending.creditline.DrawableIds
import `in`.pelravex.lending.creditline.LayoutIds
import `in`.pelravex.lending.creditline.StringIds
import `in`.pelravex.lending.creditline.ViewIds
import `in`.pelravex.lending.creditline.remote.CreditLineDetailResponse
import `in`.pelravex.lending.creditline.remote.CreditLineTransactionResponse
import `in`.pelravex.lending.creditline.remote.PaidTransactionList
import `in`.pelravex.lending.creditline.remote.Transaction
import `in`.pelravex.lending.creditline.screens.payment.adapter.TransactionAdapter
import `in`.pelravex.lending.creditline.screens.payment.viewmodel.PelraVexCreditLinePaymentViewModel

class PelraVexCreditLinePaymentFragment : PelraVexBaseFragment<PelraVexCreditLinePaymentViewModel>() {
    override fun getLayoutId(): Int = LayoutIds.fragment_pelravex_credit_line_payment
    override fun getViewModelClass() = PelraVexCreditLinePaymentViewModel::class.java
    /**
     * One adapter instance lives with the fragment and is re-fed on each showTransactions call.
     */
    private val transactionAdapter = TransactionAdapter()

    /**
     * Starts with only the progress bar visible; the result handlers below decide which container
     * to reveal.
     */
    override fun init() {
        requireView().findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.VISIBLE
        setVisibilities(
            View.GONE, requireView().findViewById(ViewIds.cardCreditContainer),
            requireView().findViewById(ViewIds.transactionContainer),
            requireView().findViewById(ViewIds.insufficientContainer)
        )
    }

    override fun setListeners() {
        viewModel.creditLineDetails.observe(viewLifecycleOwner, object :
            Observer<DataResult<CreditLineDetailResponse>> {
            override fun onChanged(response: DataResult<CreditLineDetailResponse>?) {
                when (response) {
                    is DataResult.Success -> {
                        val creditLine = response.data
                        // A pending payment amount on an active line skips the card view. For
                        // example, an amount of 5000 against an availableLimit of 3000 shows the
                        // insufficient panel, while against 8000 it navigates to repayment info.
                        // The return then skips showCreditLine. An active line with an amount of 0
                        // or less, and any non-active line, falls through to showCreditLine.
                        if (creditLine.status == "ACTIVE") {
                            if (viewModel.creditLineAmount > 0) {
                                if (creditLine.availableLimit < viewModel.creditLineAmount) {
                                    showInsufficientCredit(creditLine)
                                } else {
                                    navigateToInfo()
                                }
                                return
                            }
                        } else {
                            // A non-active line still shows the card, with its inactive reason
                            // written into it.
                            requireView().findViewById<View>(ViewIds.cardCreditContainer).findViewById<TextView>(
                                ViewIds.lblInactiveReason
                            ).apply {
                                text = creditLine.inactiveReason
                                visibility = View.VISIBLE
                            }
                        }
                        showCreditLine(creditLine)
                    }
                    is DataResult.Failure -> {
                        // Null or empty error messages are dropped without a toast.
                        response.error.message?.let { errorMessage ->
                            if (errorMessage.isNotEmpty()) {
                                this@PelraVexCreditLinePaymentFragment.showToast(errorMessage)
                            }
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    private fun navigateToInfo() {
        navigateTo(PaymentDirections.toRepayInfo())
    }

    /**
     * Swaps the insufficient panel for the credit card, binds the limits, then subscribes to the
     * transaction results. It is reached both from the details observer and from the insufficient
     * panel's button.
     */
    private fun showCreditLine(creditLineResponse: CreditLineDetailResponse) {
        setVisibilities(
            View.GONE, requireView().findViewById(ViewIds.progressBar),
            requireView().findViewById(ViewIds.insufficientContainer)
        )
        setVisibilities(View.VISIBLE, requireView().findViewById(ViewIds.cardCreditContainer))
        bindCreditLimit(creditLineResponse)

        viewModel.creditLineTransactions.observe(viewLifecycleOwner,
            object :
                Observer<DataResult<CreditLineTransactionResponse>> {
                override fun onChanged(t: DataResult<CreditLineTransactionResponse>?) {
                    when (t) {
                        is DataResult.Success -> {
                            val response = t.data
                            // An empty list leaves the transaction container as it was, which
                            // after init is hidden.
                            if (response.transactions.isNotEmpty()) {
                                requireView().findViewById<View>(ViewIds.transactionContainer).visibility =
                                    View.VISIBLE
                                showTransactions(response.transactions)
                            }
                        }
                        is DataResult.Failure -> {
                            t.error.message?.let { errorMessage ->
                                if (errorMessage.isNotEmpty()) {
                                    this@PelraVexCreditLinePaymentFragment.showToast(errorMessage)
                                }
                            }
                            // Failure hides the whole transaction section, including any dues
                            // panel drawn earlier.
                            requireView().findViewById<View>(ViewIds.transactionContainer).visibility = View.GONE
                        }
                        else -> {}
                    }
                }
            })
    }

    private fun showTransactions(transactions: List<Transaction>) {
        // Confirmed and overdue transactions make up the dues to clear
        val confirmedTransaction = ArrayList<Transaction>()
        transactions.forEach { transaction ->
            if (transaction.txnStatus == "CONFIRMED" || transaction.txnStatus == "OVERDUE") {
                confirmedTransaction.add(transaction)
            }
        }
        requireView().findViewById<View>(ViewIds.transactionContainer)
            .findViewById<View>(ViewIds.llClearDues).apply {
                if (confirmedTransaction.isNotEmpty()) {
                    visibility = View.VISIBLE
                    // Each due adds only the totalPayable of its first EMI, so every confirmed or
                    // overdue transaction needs at least one EMI. For example, first EMIs of
                    // 1200.0 and 350.5 give a total due of 1550.5.
                    var totalDueAmt = 0.0
                    confirmedTransaction.forEach { transaction ->
                        totalDueAmt += transaction.emis[0].totalPayable
                    }
                    findViewById<TextView>(ViewIds.txtTotalDue).text = totalDueAmt.toAmountString()

                    // The clear-dues button forwards only the confirmed and overdue transactions.
                    // It goes through the fragment's current view and does nothing if that view is
                    // already gone.
                    requireView().findViewById<View>(ViewIds.transactionContainer)
                        .findViewById<MaterialButton>(ViewIds.btnAction).setOnClickListener {
                            this@PelraVexCreditLinePaymentFragment.view?.let { fragmentView ->
                                fragmentView.navigateTo(
                                    PaymentDirections.toPayTransaction(
                                        PaidTransactionList(confirmedTransaction)
                                    )
                                )
                            }
                        }
                } else {
                    visibility = View.GONE
                }
            }

        // This filter is the exact complement of the dues filter, so each transaction lands in
        // exactly one of the two lists, and only this list reaches the adapter.
        val trueTransaction = ArrayList<Transaction>()
        transactions.forEach { transaction ->
            if (!(transaction.txnStatus == "CONFIRMED" || transaction.txnStatus == "OVERDUE")) {
                trueTransaction.add(transaction)
            }
        }

        transactionAdapter.setTransactions(trueTransaction)
        // Tapping any listed item navigates with the full unfiltered transactions list, dues
        // included.
        transactionAdapter.setOnItemClickListener {
            navigateTo(
                PaymentDirections.toPayTransaction(PaidTransactionList(transactions))
            )
        }
        requireView().findViewById<View>(ViewIds.transactionContainer)
            .findViewById<RecyclerView>(ViewIds.rvTransactions).apply {
                // A new LinearLayoutManager is set on each call, replacing the previous one.
                layoutManager = LinearLayoutManager(requireContext())
                adapter = transactionAdapter
            }
    }

    /**
     * Used when the pending amount exceeds the available limit. It hides the progress, card and
     * transaction sections, then fills in the amount to pay and the lender. Its button falls back
     * to the regular credit line view.
     */
    private fun showInsufficientCredit(creditLine: CreditLineDetailResponse) {
        setVisibilities(
            View.GONE, requireView().findViewById(ViewIds.progressBar),
            requireView().findViewById(ViewIds.cardCreditContainer),
            requireView().findViewById(ViewIds.transactionContainer)
        )
        setVisibilities(View.VISIBLE, requireView().findViewById(ViewIds.insufficientContainer))
        requireView().findViewById<View>(ViewIds.insufficientContainer).run {
            // The pay_amount string is formatted with the view model's pending amount, not with
            // the available limit.
            findViewById<TextView>(ViewIds.txtPayAmount).text =
                this@PelraVexCreditLinePaymentFragment.resources.getString(
                    StringIds.pay_amount,
                    viewModel.creditLineAmount.toAmountString()
                )
            findViewById<TextView>(ViewIds.lblPromotion).text =
                "From ${creditLine.lenderName}"
            // showCreditLine hides this panel again and reveals the card, so the button switches
            // the screen to the card view.
            findViewById<MaterialButton>(ViewIds.btnAction).setOnClickListener { showCreditLine(creditLine) }
        }
    }

    /**
     * Every figure comes from maxLimit and availableLimit. The used figure truncates both to Int
     * before subtracting, so 50000.9 and 12000.5 give 38000.
     */
    private fun bindCreditLimit(creditLine: CreditLineDetailResponse) {
        requireView().findViewById<View>(ViewIds.cardCreditContainer).apply {
            findViewById<TextView>(ViewIds.txtAvailableLimit).text = creditLine.availableLimit.toAmountString()
            findViewById<TextView>(ViewIds.lblCreditUser).text =
                (creditLine.maxLimit.toInt() - creditLine.availableLimit.toInt()).toAmountString()
            // This is the percentage of the limit used, kept as a Double. A maxLimit of 50000 with
            // an availableLimit of 20000 gives 60.0, and with 10000 it gives 80.0. A maxLimit of 0
            // yields NaN or infinity, and an availableLimit above maxLimit yields a negative
            // value. Both fall outside the range below and get the high drawable.
            val utilised = ((creditLine.maxLimit - creditLine.availableLimit) / creditLine.maxLimit) * 100
            findViewById<ProgressBar>(ViewIds.creditProgress).run {
                // Up to 70% of the limit used keeps the low-usage drawable
                progressDrawable = if (utilised in 0.0..70.0) {
                    this@PelraVexCreditLinePaymentFragment.resources.getDrawable(DrawableIds.credit_progress_low)
                } else {
                    this@PelraVexCreditLinePaymentFragment.resources.getDrawable(DrawableIds.credit_progress_high)
                }
                // The bar's max and progress use the same truncated Ints as the used label, so the
                // bar matches the text.
                max = creditLine.maxLimit.toInt()
                progress = creditLine.maxLimit.toInt() - creditLine.availableLimit.toInt()
            }
            findViewById<TextView>(ViewIds.lblUpperLimit).text =
                "/ ${creditLine.maxLimit.toAmountString()} used"
            // The validity is rendered with a two-digit day, short month name and four-digit year
            // pattern.
            findViewById<TextView>(ViewIds.lblDisclaimer)
                .text = "*total credit balance valid till ${creditLine.validity.getDateStringFromDate("dd MMM yyyy")}"
        }
    }
}
