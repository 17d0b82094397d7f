/*
 * Drives the bank-connect waiting screen: it sends the completion call, then watches the status
 * poll until a final status or an error arrives. Both callbacks given to observeNetworkCalls call
 * startPolling, so polling begins whether the completion request succeeds or fails. ResultObserver
 * switches the progress bar and icon for each emitted status and does the navigation. It looks up
 * views through requireView, which is why it is observed with viewLifecycleOwner.
 */
package `in`.pelravex.bankconnectmodule.screens.waiting

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import `in`.pelravex.bankconnectmodule.BankConnectIds
import `in`.pelravex.bankconnectmodule.LayoutIds
import `in`.pelravex.bankconnectmodule.api.BankConnectStatusResponse
import `in`.pelravex.bankconnectmodule.screens.waiting.viewmodel.PelraVexBankConnectPollViewModel
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.observeNetworkCalls
import `in`.pelravex.lending.core.utils.showToast

class PelraVexBankConnectPollFragment :
    PelraVexBaseFragment<PelraVexBankConnectPollViewModel>() {
    override fun getLayoutId(): Int = LayoutIds.pollLayout
    override fun getViewModelClass(): Class<PelraVexBankConnectPollViewModel> =
        PelraVexBankConnectPollViewModel::class.java

    // Shows the polling state and moves on to the result screen once the report is done
    class ResultObserver<T>(
        private val fragment: Fragment,
        private val pollFragment: PelraVexBankConnectPollFragment,
        owner: PelraVexBankConnectPollFragment
    ) : Observer<DataResult<T?>> {


        /**
         * Statuses other than completed, failed and processing, and DataResult states other than
         * Success and Failure, leave the screen unchanged.
         */
        override fun onChanged(result: DataResult<T?>) {
            when (result) {

                is DataResult.Success -> {

                    // The cast matches what startPolling feeds this observer:
                    // getBankConnectStatus, whose successes carry a BankConnectStatusResponse.
                    val report = result.data as BankConnectStatusResponse

                    // A completed report navigates with true, passing failureReason, or an empty
                    // string when it is null.
                    if (report.status == "completed") {
                        pollFragment.navigateTo(
                            PollDirections.companion.actionToFeedback(
                                true,
                                report.failureReason.orEmpty()
                            )
                        )
                    } else if (report.status == "failed") {
                        // The icon replaces the progress bar before navigating with false and the
                        // server's failure reason.
                        pollFragment.requireView()
                            .findViewById<ProgressBar>(BankConnectIds.progressBar).visibility =
                            View.GONE
                        pollFragment.requireView()
                            .findViewById<ImageView>(BankConnectIds.ivIcon).visibility = View.VISIBLE
                        pollFragment.navigateTo(
                            PollDirections.companion.actionToFeedback(
                                false,
                                report.failureReason.orEmpty()
                            )
                        )

                    } else if (report.status == "processing") {
                        // The waiting look is restored because the ViewModel keeps polling until
                        // the status stops being processing.
                        pollFragment.requireView()
                            .findViewById<ProgressBar>(BankConnectIds.progressBar).visibility =
                            View.VISIBLE
                        pollFragment.requireView()
                            .findViewById<ImageView>(BankConnectIds.ivIcon).visibility = View.GONE
                    }

                }

                is DataResult.Failure -> {
                    // A timeout from the ViewModel also lands here, so the toast shows TimeOut. An
                    // error with no message skips the toast but still navigates with false and an
                    // empty reason.
                    val errorMessage = result.error.message
                    if (!errorMessage.isNullOrEmpty()) {
                        fragment.showToast(errorMessage)
                    }
                    val exception = result.error
                    pollFragment.requireView()
                        .findViewById<ProgressBar>(BankConnectIds.progressBar).visibility =
                        View.GONE
                    pollFragment.requireView()
                        .findViewById<ImageView>(BankConnectIds.ivIcon).visibility = View.VISIBLE
                    pollFragment.navigateTo(
                        PollDirections.companion.actionToFeedback(
                            false,
                            ""
                        )
                    )
                }

                else -> {}

            }

        }
    }


    override fun init() {
        requireView().findViewById<ProgressBar>(BankConnectIds.progressBar).visibility =
            View.VISIBLE
        requireView().findViewById<ImageView>(BankConnectIds.ivIcon).visibility = View.GONE
        // The statements are marked as shared first; polling starts once the server has that.
        observeNetworkCalls(getViewModel().markBankConnectCompleted(), { startPolling() }, { startPolling() })
    }

    private fun startPolling() {
        // The fragment is passed in both as the toast host and as the view and navigation host.
        getViewModel().getBankConnectStatus().observe(viewLifecycleOwner, ResultObserver(this, this, this))

    }

    override fun setListeners() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
