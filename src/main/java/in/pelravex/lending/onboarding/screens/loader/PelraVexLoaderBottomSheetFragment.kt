/*
 * A bottom sheet that shows a progress bar while it watches a bureau report status, then routes
 * the user by the result. Control passes down a chain of observers: the state observer hands a
 * successful report to applyLoaderState, "completed" starts a user-details observer, and when that
 * user has no bureau scores it starts a module-info observer that navigates by the current module
 * name. "pending" and "failed" close the sheet straight away, with navigation or a toast. Every
 * observer is bound to viewLifecycleOwner, so the chain can only start once the view exists and
 * stops receiving values when the view is destroyed.
 */
package `in`.pelravex.lending.onboarding.screens.loader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.models.UserDetails
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.onboarding.AppDrawable
import `in`.pelravex.lending.onboarding.LayoutIds
import `in`.pelravex.lending.onboarding.StyleRes
import `in`.pelravex.lending.onboarding.ViewIds
import `in`.pelravex.lending.onboarding.network.ExperianReport
import `in`.pelravex.lending.onboarding.screens.waiting.viewmodel.PanVerifyViewModel

class PelraVexLoaderBottomSheetFragment: BottomSheetDialogFragment() {

    private val viewModel by viewModels<PanVerifyViewModel>()
    private val args: PelraVexLoaderBottomSheetFragmentArgs by navArgs()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = StyleRes.styleButton
        // A tap outside the sheet does not close it, so it stays open until one of the result
        // branches dismisses it.
        dialog?.setCanceledOnTouchOutside(false)
        val behaviour = BottomSheetBehavior.from(requireView().findViewById<ConstraintLayout>(ViewIds.container))
        // Forcing STATE_EXPANDED shows the whole sheet at once instead of a peek height.
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        requireView().findViewById<ProgressBar>(ViewIds.progressBar)
            .visibility = View.VISIBLE

        // The match is exact and case-sensitive, so "cibil", an empty type or any other value all
        // get the generic bureau logo.
        if (args.type == "CIBIL") {
            requireView().findViewById<ImageView>(ViewIds.bureauLogo)
                .setImageResource(AppDrawable.cibilLogo)
        } else {
            requireView().findViewById<ImageView>(ViewIds.bureauLogo)
                .setImageResource(AppDrawable.bureauLogo)
        }
        // Observation starts here rather than in onCreate because the observers use
        // viewLifecycleOwner and requireView, both of which need the view created.
        observeLoaderState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for STYLE_NO_FRAME to
        // apply.
        setStyle(STYLE_NO_FRAME, StyleRes.styleCaption)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.pelraVexLoaderBottomSheet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Status strings are matched exactly; any other value leaves the progress bar showing and the
     * sheet open until a later emission brings a known status.
     */
    private fun applyLoaderState(experianReport: ExperianReport) {
        when (experianReport.status) {
            "completed" -> {
                requireView().findViewById<ProgressBar>(ViewIds.progressBar)
                    .visibility = View.GONE
                // The fragment is passed as both loader and owner, so navigation and toasts go
                // through the same fragment.
                viewModel.getUserData().observe(viewLifecycleOwner, PelraVexLoaderUserDetailsObserver(
                    loader = this,
                    owner = this
                ))
            }
            "pending" -> {
                requireView().findViewById<ProgressBar>(ViewIds.progressBar)
                    .visibility = View.GONE
                // The sheet is dismissed before navigating, so the bureau verification screen is
                // not opened underneath a still-visible loader.
                dismiss()
                navigateTo(PelraVexLoaderBottomSheetFragmentDirections.toBureauVerification())
            }
            "failed" -> {
                requireView().findViewById<ProgressBar>(ViewIds.progressBar)
                    .visibility = View.GONE
                dismiss()
                showToast(experianReport.error)
            }
        }
    }

    private fun observeLoaderState() {
       viewModel.getBureauStatus(2).observe(viewLifecycleOwner,
           PelraVexLoaderStateObserver(
               owner = this,
               loader = this
           )
       )
    }

    class PelraVexLoaderStateObserver(
        private val owner: Fragment,
        private val loader: PelraVexLoaderBottomSheetFragment
    ): Observer<DataResult<ExperianReport>> {
        /**
         * A null value or any DataResult other than Success and Failure falls into the empty else
         * branch and is ignored.
         */
        override fun onChanged(report: DataResult<ExperianReport>?) {
            when (report) {
                is DataResult.Success -> {
                    loader.applyLoaderState(report.data)
                }
                is DataResult.Failure -> {
                    if (!report.error.message.isNullOrEmpty())
                        owner.showToast(report.error.message!!)
                   // On failure the back stack is popped and the sheet dismissed; a toast is shown
                   // only when the error message is non-empty.
                   loader.findNavController().popBackStack()
                    loader.dismiss()
                    loader.requireView().findViewById<ProgressBar>(ViewIds.progressBar)
                        .visibility = View.GONE
                }
                else -> {}
            }
        }
    }

    class PelraVexLoaderUserDetailsObserver(
            private val loader: PelraVexLoaderBottomSheetFragment,
            private val owner: Fragment
    ): Observer<DataResult<UserDetails>> {
        override fun onChanged(details: DataResult<UserDetails>?) {
            when (details) {
                is DataResult.Success -> {
                    // An empty score list sends the user on by their current module; any scores at
                    // all send them to the bureau scores screen.
                    if (details.data.bureauScores.isEmpty()) {
                        loader.viewModel.fetchModuleState().observe(loader.viewLifecycleOwner,
                            PelraVexLoaderModuleInfoObserver(
                                detailsObserver = this,
                                owner = loader
                            )
                        )
                    } else {
                        loader.navigateTo(PelraVexLoaderBottomSheetFragmentDirections.toBureauScores())
                    }
                }
                is DataResult.Failure -> {
                    // A failure with a null or empty message shows nothing, and the sheet stays as
                    // it is.
                    if (!details.error.message.isNullOrEmpty())
                        owner.showToast(details.error.message!!)
                }
                else -> {}
            }
        }

        /**
         * Navigation goes through detailsObserver.loader while toasts use owner; the user-details
         * observer passes the same fragment as both.
         */
        class PelraVexLoaderModuleInfoObserver(
            private val detailsObserver: PelraVexLoaderUserDetailsObserver,
            private val owner: Fragment
        ): Observer<DataResult<CurrentModuleInfo>> {
            override fun onChanged(module: DataResult<CurrentModuleInfo>?) {
                when (module) {
                    is DataResult.Success -> {
                        // ModuleNames.of turns the module name string from the response into the
                        // value that handleModuleNavigation routes on.
                        detailsObserver.loader.handleModuleNavigation(
                            ModuleNames.of(module.data.currentModule.moduleName)
                        )
                    }
                    is DataResult.Failure -> {
                        if (!module.error.message.isNullOrEmpty()) {
                            owner.showToast(module.error.message!!)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
