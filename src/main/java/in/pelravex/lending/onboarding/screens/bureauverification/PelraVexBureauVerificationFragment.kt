/*
 * Builds and submits a bureau verification question form. When the screen starts, it loads the
 * bureau status. A successful load stores the questions on the view model and adds one generated
 * view per question to the llLayout container. Pressing submit runs DynamicValidator over that
 * container. Only a passing check submits the stored questions; success then navigates to the
 * loader, and failure shows the error text as a toast.
 */
package `in`.pelravex.lending.onboarding.screens.bureauverification

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.onboarding.R
import `in`.pelravex.lending.onboarding.network.ExperianReport
import `in`.pelravex.lending.onboarding.screens.bureauverification.viewmodel.BureauVerificationViewModel
import `in`.pelravex.lending.onboarding.screens.bureauverification.validator.DynamicValidator

internal class PelraVexBureauVerificationFragment :
    PelraVexBaseFragment<BureauVerificationViewModel>() {

    private val args: PelraVexBureauVerificationFragmentArgs by navArgs()

    override fun getLayoutId(): Int = R.layout.fragment_bureau_verification

    override fun getViewModelClass(): Class<BureauVerificationViewModel> =
        BureauVerificationViewModel::class.java

    override fun init() {
        // Observing with viewLifecycleOwner ties the load result to the view's lifetime, because
        // the observer adds views into the layout through requireView.
        viewModel.getBureauStatus().observe(
            viewLifecycleOwner, ResultObserver<ExperianReport>(this, this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setListeners() {
        // A new validator is built on every click, so it checks whatever question views the
        // container holds at that moment.
        requireView().findViewById<MaterialButton>(R.id.btnSubmit).setOnClickListener {
            val layout = requireView().findViewById<LinearLayout>(R.id.llLayout)
            val validator = DynamicValidator(layout)
            validator.setOnValidationCheck {
                if (it) {
                    // Submits the list that ResultObserver stored; the view model builds the
                    // request payload from each question's type, selectedID and options.
                    viewModel.submitVerification(viewModel.questions)
                        .observe(viewLifecycleOwner) { result ->
                            when (result) {
                                is DataResult.Success -> {
                                    // The type argument this screen received is passed unchanged
                                    // to the loader destination.
                                    navigateTo(
                                        PelraVexBureauVerificationDirections.actionToLoader(
                                            args.type
                                        )
                                    )
                                }
                                is DataResult.Failure -> {
                                    // A null or empty error message produces no toast, so such
                                    // failures show nothing.
                                    if (result.error.message?.isNotEmpty() == true)
                                        showToast(result.error.message!!)
                                }
                                else -> {}
                            }
                        }
                } else {
                    showToast("Please fix the validations")
                }
            }
            validator.toValidate()
        }
    }

    /**
     * Handles bureau status results. The host supplies the view model and the view, and the
     * fragment is used only to show the toast.
     */
    class ResultObserver<T>(
        private val fragment: Fragment, private val host: PelraVexBureauVerificationFragment
    ) : Observer<DataResult<out T>> {

        override fun onChanged(value: DataResult<out T>) {
            when (value) {
                is DataResult.Success -> {
                    // The success data is cast to ExperianReport whatever T is, and its questions
                    // replace the view model's list.
                    with(value.data as ExperianReport) {
                        host.viewModel.questions = questions
                        // One view per question is added to the form container
                        for (question in host.viewModel.questions) {
                            host.requireView().findViewById<LinearLayout>(R.id.llLayout)
                                .addView(
                                    ViewComponentFactory(host.requireContext(), question)
                                        .createView()
                                )
                        }
                    }
                }

                is DataResult.Failure -> {
                    if (value.error.message?.isNotEmpty() == true)
                        fragment.showToast(value.error.message!!)
                }
                else -> {}
            }
        }
    }
}
