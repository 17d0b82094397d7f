/*
 * Shows the captured mandate image and, on submit, uploads it in the background with WorkManager
 * before registering the uploaded media id against the active loan. The submit click builds a
 * network-constrained one-time request and enqueues it. It then watches that request's state. When
 * the upload succeeds, the media id from the worker's output goes to the view model's
 * submitMandate. A successful submit navigates to physical verification, and a failed one
 * navigates to the review-error screen. The progress bar is shown at submit and hidden once the
 * upload fails or the submit returns.
 */
package `in`.pelravex.lending.enach.screens.review

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton

import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.enach.LayoutIds
import `in`.pelravex.lending.enach.ViewIds
import `in`.pelravex.lending.enach.network.SubmitMandateFormRequest
import `in`.pelravex.lending.enach.screens.review.viewmodel.ReviewViewModel
import `in`.pelravex.lending.enach.work.PelraVexImageUploaderWork

import java.io.File

internal class PelraVexEnachReviewFragment : PelraVexBaseFragment<ReviewViewModel>() {

    override fun getLayoutId(): Int = LayoutIds.reviewFragment

    override fun getViewModelClass(): Class<ReviewViewModel> = ReviewViewModel::class.java

    private val args: ReviewFragmentArgs by navArgs()

    /**
     * Set by buildWorkRequest on each submit click. It must be assigned before enqueue or
     * enqueueWork reads its id.
     */
    private lateinit var imageWorkRequest: OneTimeWorkRequest

    /**
     * The worker receives the image file path from the navigation argument under "path", and the
     * fixed type "enach" under "type".
     */
    private fun buildInputData(): Data {
        return Data.Builder()
            .putString("path", args.source)
            .putString("type", "enach")
            .build()
    }

    private fun buildWorkRequest() {
        // The CONNECTED constraint holds the upload until the device has a network connection.
        imageWorkRequest = OneTimeWorkRequest.Builder(PelraVexImageUploaderWork::class.java)
            .setInputData(buildInputData())
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            ).build()
    }

    /**
     * This does not enqueue anything. It only observes the request's state, and the observer is
     * tied to the view lifecycle, so it stops when the view is destroyed. States other than
     * SUCCEEDED and FAILED (such as ENQUEUED or RUNNING) leave the progress bar visible.
     */
    private fun enqueueWork() {
        WorkManager.getInstance(requireContext()).getWorkInfoByIdLiveData(imageWorkRequest.id)
            .observe(viewLifecycleOwner, Observer { workInfo ->
                if (workInfo != null && workInfo.state == WorkInfo.State.SUCCEEDED) {
                    // The media id is read from the worker output under the key the worker class
                    // exposes.
                    val mediaId = workInfo.outputData.getString(PelraVexImageUploaderWork.getMediaIdKey())
                    viewModel.submitMandate(
                        SubmitMandateFormRequest(
                            mediaId.toString(),
                            viewModel.pref.activeLoanId.toString()
                        )
                    ).observe(viewLifecycleOwner, Observer { result ->
                        when (result) {
                            is DataResult.Success -> {
                                val data = result.data
                                requireView().findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
                                navigateTo(
                                    ReviewFragmentDirections.actionToPhysicalVerification()
                                )
                            }
                            is DataResult.Failure -> {
                                // A toast appears only when the error message is non-empty.
                                // Navigation to the error screen happens either way.
                                val data = result.error.message
                                if (data.isNullOrEmpty()) {
                                } else {
                                    showToast(data)
                                }
                                val error = result.error
                                requireView().findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
                                navigateTo(
                                    ReviewFragmentDirections.actionWithReviewError(
                                        error.message.toString()
                                    )
                                )
                            }
                            else -> {}
                        }
                    })
                } else if (workInfo != null && workInfo.state == WorkInfo.State.FAILED) {
                    // After a failed upload, only the progress bar is hidden. The user stays here,
                    // and a new tap builds a fresh request.
                    requireView().findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun init() {
        // Loads the same file path that is handed to the upload worker.
        Glide.with(requireContext()).load(File(args.source))
            .into(requireView().findViewById<ImageView>(ViewIds.imageView))
    }

    override fun setListeners() {
        requireView().findViewById<MaterialButton>(ViewIds.submitButton).setOnClickListener {
            requireView().findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.VISIBLE
            // The order matters. The request must be built before it is enqueued, and enqueueWork
            // observes the new request's id.
            buildWorkRequest()
            // The returned Operation result is not awaited, so observation begins right after
            // enqueueing.
            WorkManager.getInstance(requireContext()).enqueue(imageWorkRequest).result
            enqueueWork()
        }
        requireView().findViewById<MaterialButton>(ViewIds.backButton).setOnClickListener {
            findNavController().navigateUp()
        }
    }

}
