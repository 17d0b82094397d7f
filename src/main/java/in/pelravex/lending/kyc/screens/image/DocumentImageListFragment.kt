/*
 * Runs the two-sided document screen of the KYC flow. It shows a front and a back slot, and taps
 * send the user to a file selector, the camera or a review screen. Chosen paths live in the
 * activity-scoped SharedDocumentViewModel: filePath holds the front and mediaType holds the back,
 * and they return through that model's LiveData observers. Submit builds one upload request per
 * side and chains the front before the back. It watches only the back request: success records the
 * document as uploaded and goes home, and failure re-enables Submit.
 */
package `in`.pelravex.lending.kyc.screens.image

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.JsonParser
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.getFileUploadStream
import `in`.pelravex.lending.core.utils.getMimeType
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.kyc.KycDrawables
import `in`.pelravex.lending.kyc.KycIds
import `in`.pelravex.lending.kyc.KycLayouts
import `in`.pelravex.lending.kyc.common.viewmodel.SharedDocumentViewModel
import `in`.pelravex.lending.kyc.screens.image.viewmodel.DocumentImageViewModel
import `in`.pelravex.lending.kyc.work.PelraVexImageUploaderWork
import java.io.File

class DocumentImageListFragment : PelraVexBaseFragment<DocumentImageViewModel>() {
    override fun getLayoutId() = KycLayouts.fragmentDocumentImageList
    override fun getViewModelClass() = DocumentImageViewModel::class.java

    /**
     * Side codes passed to the navigation actions and into the worker input as direction;
     * buildInputData uses the front path for 0 and the back path for any other value.
     */
    private val frontSide = 0
    private val backSide = 1

    /**
     * Scoped to the activity, so the selector, camera and review screens reached from here share
     * the same paths. It is lazy so the activity is looked up on first use rather than at
     * construction, before the fragment is attached.
     */
    private val sharedViewModel by lazy {
        requireActivity().run {
            ViewModelProvider(this).get(SharedDocumentViewModel::class.java)
        }
    }

    private val navArgs: DocumentImageListFragmentArgs by navArgs()

    /**
     * Runs only for documents that do not allow upload, and loads any stored front and back paths
     * as files. When a path is empty, Glide gets a null model and shows the placeholder.
     */
    private fun showImagePreviews() {
        if (!navArgs.docData.allowUpload) {
            val imgFront = requireView().findViewById<ImageView>(KycIds.imgFront)
            Glide.with(requireContext())
                .load(if (!sharedViewModel.filePath.isNullOrEmpty()) File(sharedViewModel.filePath!!) else null)
                .placeholder(KycDrawables.imagePlaceholder)
                .into(imgFront)

            val imgBack = requireView().findViewById<ImageView>(KycIds.imgBack)
            Glide.with(requireContext())
                .load(if (!sharedViewModel.mediaType.isNullOrEmpty()) File(sharedViewModel.mediaType!!) else null)
                .placeholder(KycDrawables.imagePlaceholder)
                .into(imgBack)
        }
    }

    override fun init() {
        showImagePreviews()

        val lblHeader = requireView().findViewById<TextView>(KycIds.lblHeader)
        lblHeader.text = "Upload " + navArgs.docData.documentName

        val btnNext = requireView().findViewById<MaterialButton>(KycIds.btnSubmit)
        // Submit starts enabled only when both sides already have paths; with only the front
        // chosen, it stays disabled until applyBackImage sets the back path.
        btnNext.isEnabled =
            !TextUtils.isEmpty(sharedViewModel.filePath) && !TextUtils.isEmpty(sharedViewModel.mediaType)
    }

    /**
     * Reassigned by createBackWorkRequest on each Submit tap, and observeBackWork reads its id, so
     * it must be built before that call.
     */
    private lateinit var backWorkRequest: OneTimeWorkRequest

    private lateinit var frontWorkRequest: OneTimeWorkRequest

    override fun setListeners() {
        // Loaded once and shared by both observers as the preview for PDF picks.
        val defaultPdfIcon = resources.getDrawable(KycDrawables.icPdf)

        //region live data observers
        sharedViewModel.filePathLiveData.observe(viewLifecycleOwner, Observer {
            // Null values are skipped; a non-null value becomes the new front path and refreshes
            // its preview.
            if (it != null) {
                applyFrontImage(it, defaultPdfIcon)
            }
        })

        // Same as the front observer, but the value becomes the back path.
        sharedViewModel.mediaTypeLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                applyBackImage(it, defaultPdfIcon)
            }
        })
        //endregion

        //region click listeners
        requireView().findViewById<ConstraintLayout>(KycIds.layoutFront).setOnClickListener {
            // An empty front slot opens the file selector when upload is allowed and the camera
            // otherwise.
            if (TextUtils.isEmpty(sharedViewModel.filePath)) {
                if (navArgs.docData.allowUpload) {
                    this@DocumentImageListFragment.navigateTo(
                        DocumentImageListFragmentDirections.actionDocumentImageListFragmentToPelraVexAllowFileSelectorBottomSheet(
                            frontSide,
                            navArgs.docData,
                            navArgs.documentType
                        )
                    )
                } else {
                    this@DocumentImageListFragment.navigateTo(
                        DocumentImageListFragmentDirections.actionDocumentImageListFragmentToCameraFragment(
                            frontSide,
                            navArgs.docData,
                            navArgs.documentType
                        )
                    )
                }
            } else {
                // When upload is allowed, a filled slot is not reviewed and the tap does nothing;
                // camera-only documents open review with the stored path.
                if (navArgs.docData.allowUpload) return@setOnClickListener

                this@DocumentImageListFragment.navigateTo(
                    DocumentImageListFragmentDirections.actionDocumentImageListFragmentToReviewDocumentFragment(
                        frontSide,
                        navArgs.docData,
                        sharedViewModel.filePath!!,
                        navArgs.documentType
                    )
                )
            }
        }

        // Mirrors the front slot, using mediaType as the back path and backSide as the side code.
        requireView().findViewById<ConstraintLayout>(KycIds.layoutBack).setOnClickListener {
            if (TextUtils.isEmpty(sharedViewModel.mediaType)) {
                if (navArgs.docData.allowUpload) {
                    this@DocumentImageListFragment.navigateTo(
                        DocumentImageListFragmentDirections.actionDocumentImageListFragmentToPelraVexAllowFileSelectorBottomSheet(
                            backSide,
                            navArgs.docData,
                            navArgs.documentType
                        )
                    )
                } else {
                    this@DocumentImageListFragment.navigateTo(
                        DocumentImageListFragmentDirections.actionDocumentImageListFragmentToCameraFragment(
                            backSide,
                            navArgs.docData,
                            navArgs.documentType
                        )
                    )
                }
            } else {
                if (navArgs.docData.allowUpload) return@setOnClickListener

                this@DocumentImageListFragment.navigateTo(
                    DocumentImageListFragmentDirections.actionDocumentImageListFragmentToReviewDocumentFragment(
                        backSide,
                        navArgs.docData,
                        sharedViewModel.mediaType!!,
                        navArgs.documentType
                    )
                )
            }
        }

        requireView().findViewById<MaterialButton>(KycIds.btnSubmit).setOnClickListener {
            val btnNext = requireView().findViewById<MaterialButton>(KycIds.btnSubmit)
            // Disabled before enqueuing so repeated taps cannot start a second pair of uploads;
            // the failure branch in observeBackWork turns it back on.
            btnNext.isEnabled = false

            val progressBar = requireView().findViewById<ProgressBar>(KycIds.progressBar)
            progressBar.visibility = View.VISIBLE

            // Both requests are rebuilt from the current paths on every tap. The non-null
            // assertions in buildInputData depend on Submit being enabled only when both paths are
            // set.
            createFrontWorkRequest()
            createBackWorkRequest()

            // The back upload starts only after the front succeeds. If the front fails,
            // WorkManager also marks the dependent back request FAILED, so watching only the back
            // request covers both outcomes.
            WorkManager.getInstance(requireContext())
                .beginWith(frontWorkRequest)
                .then(backWorkRequest)
                .enqueue()

            observeBackWork()
        }
        //endregion
    }

    /**
     * Observed with viewLifecycleOwner, so updates stop when the view is destroyed; states other
     * than SUCCEEDED and FAILED leave the spinner showing.
     */
    private fun observeBackWork() {
        WorkManager.getInstance(requireContext())
            .getWorkInfoByIdLiveData(backWorkRequest.id)
            .observe(viewLifecycleOwner, Observer {
                if (it != null && it.state == WorkInfo.State.SUCCEEDED) {
                    markDocumentUploaded()

                    // Both paths are cleared so screens sharing this activity-scoped model no
                    // longer see this document's files.
                    sharedViewModel.filePath = null
                    sharedViewModel.mediaType = null

                    // Only this exact type string also updates the view model's address-proof
                    // flag.
                    if (navArgs.documentType == "Address_Proof") {
                        viewModel.markAddressProofDone()
                    }

                    this@DocumentImageListFragment.navigateTo(DocumentImageListFragmentDirections.actionDocumentImageListFragmentToHome())
                } else if (it != null && it.state == WorkInfo.State.FAILED) {
                    val progressBar = requireView().findViewById<ProgressBar>(KycIds.progressBar)
                    progressBar.visibility = View.GONE
                    requireView().findViewById<MaterialButton>(KycIds.btnSubmit).isEnabled = true
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //region helpers
    private fun markDocumentUploaded() {
        // Reads the stored status JSON, sets this document type's key to UPLOADED, and writes it
        // back. For example, {"ID":"PENDING"} with type Address_Proof becomes
        // {"ID":"PENDING","Address_Proof":"UPLOADED"}. An existing key is overwritten, and a
        // stored string that is not a JSON object makes asJsonObject throw.
        val pref = LendingCorePref(requireContext())
        val oldStatus = JsonParser()
            .parse(pref.dynamicDocumentStatus)
            .asJsonObject

        oldStatus.addProperty(navArgs.documentType, "UPLOADED")
        pref.dynamicDocumentStatus = Gson().toJson(oldStatus)
    }

    /**
     * Packs the four keys the uploader worker reads: path, documentId, type and direction. The
     * path comes from filePath for the front and mediaType for the back, and !! throws if that
     * path is null.
     */
    private fun buildInputData(direction: Int): Data {
        val builder = Data.Builder()

        val path = if (direction == frontSide) sharedViewModel.filePath!! else sharedViewModel.mediaType!!

        builder.putString("path", path)
            .putString("documentId", navArgs.docData.documentID)
            .putString("type", navArgs.documentType)
            .putInt("direction", direction)

        return builder.build()
    }

    private fun createBackWorkRequest() {
        // The CONNECTED network constraint makes WorkManager hold the request until a network is
        // available.
        backWorkRequest = OneTimeWorkRequest.Builder(PelraVexImageUploaderWork::class.java)
            .setInputData(buildInputData(backSide))
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
    }

    private fun createFrontWorkRequest() {
        // Input Data is captured here, so later changes to filePath do not alter an upload that is
        // already queued.
        frontWorkRequest = OneTimeWorkRequest.Builder(PelraVexImageUploaderWork::class.java)
            .setInputData(buildInputData(frontSide))
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
    }

    private fun applyFrontImage(path: String, defaultPdfIcon: Drawable?) {
        // The path is stored before the preview is built, so the enable check below sees it.
        sharedViewModel.filePath = path

        val isPdf: Boolean = requireContext().getMimeType(Uri.parse(path)) == "pdf"
        val stream = requireContext().getFileUploadStream(path, isPdf, navArgs.documentType)
        // use closes the stream after decoding. A null stream, or data BitmapFactory cannot
        // decode, leaves bitmap null, so Glide shows the placeholder.
        val bitmap = stream?.use { BitmapFactory.decodeStream(it) }

        val requestManager =
            if (isPdf) Glide.with(requireContext()).load(defaultPdfIcon) else Glide.with(
                requireContext()
            ).load(bitmap)
        requestManager.placeholder(KycDrawables.imagePlaceholder)
            .into(requireView().findViewById<ImageView>(KycIds.imgFront))

        val btnNext = requireView().findViewById<MaterialButton>(KycIds.btnSubmit)
        // Rechecked after every pick, so Submit turns on when the second side arrives, whichever
        // side is picked last.
        btnNext.isEnabled = !TextUtils.isEmpty(sharedViewModel.filePath) && !TextUtils.isEmpty(
            sharedViewModel.mediaType
        )
    }

    /**
     * Mirrors applyFrontImage for the back slot: it stores the path in mediaType and previews it
     * in imgBack.
     */
    private fun applyBackImage(path: String, defaultPdfIcon: Drawable?) {
        sharedViewModel.mediaType = path

        val isPdf: Boolean = requireContext().getMimeType(Uri.parse(path)) == "pdf"
        val stream = requireContext().getFileUploadStream(path, isPdf, navArgs.documentType)
        val bitmap = stream?.use { BitmapFactory.decodeStream(it) }

        val requestManager =
            if (isPdf) Glide.with(requireContext()).load(defaultPdfIcon) else Glide.with(
                requireContext()
            ).load(bitmap)
        requestManager.placeholder(KycDrawables.imagePlaceholder)
            .into(requireView().findViewById<ImageView>(KycIds.imgBack))

        val btnNext = requireView().findViewById<MaterialButton>(KycIds.btnSubmit)
        btnNext.isEnabled = !TextUtils.isEmpty(sharedViewModel.filePath) && !TextUtils.isEmpty(
            sharedViewModel.mediaType
        )
    }
    //endregion
}
