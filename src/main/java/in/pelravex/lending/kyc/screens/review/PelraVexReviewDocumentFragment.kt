/*
 * Shows a captured or selected document image and lets the user keep or discard it, with behaviour
 * chosen by the type nav argument. For types 2 and 3, keeping the image enqueues a WorkManager
 * upload and watches it; on success the code records status in LendingCorePref and moves on. For
 * other types, the source goes into an activity-scoped shared view model and the user returns to
 * the image list. Discarding clears that shared value, deletes the file and reopens the camera.
 * createUploadWorkRequest must run before observeUploadWork, since both use imageWorkRequest.
 */
package `in`.pelravex.lending.kyc.screens.review

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonParser
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.kyc.KycLayouts
import `in`.pelravex.lending.kyc.screens.review.viewmodel.ReviewViewModel
import `in`.pelravex.lending.kyc.common.viewmodel.SharedDocumentViewModel
import `in`.pelravex.lending.kyc.work.PelraVexImageUploaderWork
import kotlinx.android.synthetic.main.fragment_review_document.*
import java.io.File

class PelraVexReviewDocumentFragment : PelraVexBaseFragment<ReviewViewModel>() {

  private val TAG = PelraVexReviewDocumentFragment::class.java.simpleName
  private val args: ReviewDocumentFragmentArgs by navArgs()
  private val layoutId: Int = KycLayouts.fragment_review_document
  private val viewModelClassRef: Class<ReviewViewModel> = ReviewViewModel::class.java

  /**
   * Scoped to the activity rather than the fragment, so the image list screen reached next sees
   * the values set here.
   */
  private val reviewViewModel: SharedDocumentViewModel by lazy {
    ViewModelProvider(requireActivity()).get(SharedDocumentViewModel::class.java)
  }
  /**
   * Assigned on each keep tap for types 2 and 3; reading it before the first assignment throws.
   */
  private lateinit var imageWorkRequest: OneTimeWorkRequest

  override fun getLayoutId(): Int = layoutId

  override fun getViewModelClass(): Class<ReviewViewModel> = viewModelClassRef

  override fun setListeners() {
    btnChoose.setOnClickListener {
      // Types 2 and 3 are uploaded right away, the others go on to the next screen
      if (args.type == 2 || args.type == 3) {
        // Disabling the button blocks a second upload from a repeated tap. It is re-enabled in
        // onUploadComplete or when the upload fails.
        btnChoose.isEnabled = false
      }
      if (args.type == 2 || args.type == 3) {
        progressBar.visibility = View.VISIBLE
        createUploadWorkRequest()

        val workManager = WorkManager.getInstance(requireContext())

        // Each tap builds and enqueues a fresh request with a new id.
        workManager.beginWith(imageWorkRequest).enqueue()

        observeUploadWork()
      } else {
        // Type 0 stores the source as a file path and type 1 as a media type; any other type
        // navigates with nothing stored.
        if (args.type == 0) {
          reviewViewModel.setFilePath(args.source)
        } else if (args.type == 1) {
          reviewViewModel.setMediaType(args.source)
        }
        navigateTo(
          ReviewDocumentFragmentDirections.actionToDocumentImageList(args.docData, args.documentType)
        )
      }
    }

    discardButton.setOnClickListener {
      // Clearing the value keeps the image list from using the image that was just thrown away.
      if (args.type == 0) {
        reviewViewModel.setFilePath(null)
      } else if (args.type == 1) {
        reviewViewModel.setMediaType(null)
      }
      // File.delete reports most failures by returning false; the catch covers thrown cases such
      // as a SecurityException.
      try {
        File(args.source).delete()
      } catch (exp: Exception) {
        // A file that cannot be deleted is left in place
      }
      // Passes the type back so the camera reopens in the same mode.
      navigateTo(
        ReviewDocumentFragmentDirections.actionToCamera(args.type, args.docData, args.documentType)
      )
    }
  }

  /**
   * The CONNECTED constraint keeps the work queued until a network is available, so while offline
   * the progress bar stays visible.
   */
  private fun createUploadWorkRequest() {
    val imageUploadRequest = OneTimeWorkRequest
      .Builder(PelraVexImageUploaderWork::class.java)
      .setInputData(buildInputData())
      .setConstraints(
        Constraints
          .Builder()
          .setRequiredNetworkType(NetworkType.CONNECTED)
          .build()
      )
      .build()
    imageWorkRequest = imageUploadRequest
  }

  /**
   * These keys are what the worker receives: "type" holds the document type string, and the
   * numeric nav type goes under "direction".
   */
  private fun buildInputData(): Data {
    val builder = Data.Builder()
    builder.putString("path", args.source)
    builder.putString("documentId", args.docData.documentID)
    builder.putString("type", args.documentType)
    builder.putInt("direction", args.type)
    return builder.build()
  }

  /**
   * The observer is tied to viewLifecycleOwner, so these steps stop once the view is destroyed.
   * States other than SUCCEEDED and FAILED leave the progress bar and button unchanged.
   */
  private fun observeUploadWork() {
    val workManager = WorkManager.getInstance(requireContext())
    workManager
      .getWorkInfoByIdLiveData(imageWorkRequest.id)
      .observe(viewLifecycleOwner, Observer<WorkInfo> { workInfo ->
        if (workInfo?.state == WorkInfo.State.SUCCEEDED) {
          progressBar.visibility = View.GONE
          val outputData = workInfo.outputData
          outputData.getString(PelraVexImageUploaderWork.getMediaIdKey())
          onUploadComplete()
        } else if (workInfo?.state == WorkInfo.State.FAILED) {
          progressBar.visibility = View.GONE
          // Re-enabling the button after a failure lets the user try the upload again.
          btnChoose.isEnabled = true
        }
      })
  }

  private fun onUploadComplete() {
    val pref = LendingCorePref(requireContext())
    // Only a type 2 upload stores the selfie path and the liveness and photo flags; type 3 only
    // updates the document status.
    if (args.type == 2) {
      pref.setSelfieUri(args.source)
      pref.setLivenessVerified(true)
      pref.setPhotoStatus(true)
    }
    updateDynamicDocumentStatus()
    btnChoose.isEnabled = true
    // view is null-checked, so no navigation happens if the view is already gone.
    view?.navigateTo(ReviewDocumentFragmentDirections.actionWithoutArgs())
  }

  /**
   * Reads the stored JSON object, sets the documentType key to "UPLOADED" and writes it back. For
   * example, {"A":"PENDING"} with documentType "B" becomes {"A":"PENDING","B":"UPLOADED"}, and an
   * existing "B" would be overwritten. asJsonObject throws if the stored text is not a JSON
   * object.
   */
  private fun updateDynamicDocumentStatus() {

    val pref = LendingCorePref(requireContext())
    val docs = kotlin.run {
      JsonParser()
        .parse(pref.dynamicDocumentStatus)
        .asJsonObject
        .also {
          it.addProperty(args.documentType, "UPLOADED")
        }
    }
    pref.dynamicDocumentStatus = Gson().toJson(docs)
  }

  override fun init() {
    // Loads the image at args.source into imageView when the screen initialises.
    Glide
      .with(requireContext())
      .load(File(args.source))
      .into(imageView)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
