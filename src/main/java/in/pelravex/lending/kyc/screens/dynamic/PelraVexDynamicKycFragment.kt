/*
 * Builds a KYC screen from a server-sent document list and sends each document to its own capture
 * or upload screen. The details LiveData from the view model feeds observeDocuments. That fills
 * the header, the address-proof row, the selfie status and an adapter holding the remaining
 * documents. It also stores the chosen photo entry and address-proof document on the view model,
 * which the row click handlers read later. Per-type statuses are kept as JSON in LendingCorePref
 * and drive the status icons and the Continue button. Continue submits the documents, then either
 * starts processing and opens the analysing screen or shows the dashboard.
 */
package `in`.pelravex.lending.kyc.screens.dynamic

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.database.entities.DynamicKycData
import `in`.pelravex.lending.core.database.entities.DynamicKycDocument
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.core.utils.startSafeActivity
import `in`.pelravex.lending.kyc.KycDrawableIds
import `in`.pelravex.lending.kyc.KycIds
import `in`.pelravex.lending.kyc.KycLayouts
import `in`.pelravex.lending.kyc.screens.dynamic.b.DynamicDocumentAdapter
import `in`.pelravex.lending.kyc.screens.dynamic.viewmodel.DynamicKycViewModel
import java.io.File

internal class PelraVexDynamicKycFragment :
    PelraVexBaseFragment<DynamicKycViewModel>() {

    /**
     * Kept as a field so the click listener set in setListeners and the items set in
     * observeDocuments act on the same instance that setupDocumentList attaches to the
     * RecyclerView.
     */
    private val documentAdapter = DynamicDocumentAdapter()
    override fun getLayoutId(): Int = KycLayouts.dynamicKyc
    override fun getViewModelClass(): Class<DynamicKycViewModel> = DynamicKycViewModel::class.java

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun init() {
        setupSelfie()
    }

    override fun setListeners() {
        setupDocumentClicks()
        requireView().findViewById<View>(KycIds.clSelfie).setOnClickListener {
            openPhotoDocument()
        }
        requireView().findViewById<TextView>(KycIds.btnManualUploadReview).setOnClickListener {
            navigateTo(DynamicKycFragmentDirections.actionToFirstStep())
        }
        requireView().findViewById<View>(KycIds.llAddressProof).setOnClickListener {
            openSelectedDocument()
        }
        requireView().findViewById<MaterialButton>(KycIds.btnContinue).setOnClickListener {
            // The spinner is shown and the button disabled before submitting so repeated taps
            // cannot start another submission while one runs; observeSubmit restores both on
            // Success or Failure.
            requireView().findViewById<ProgressBar>(KycIds.progressBar).visibility = View.VISIBLE
            requireView().findViewById<MaterialButton>(KycIds.btnContinue).isEnabled = false
            // Each tap observes the new LiveData returned by submitKycDocuments.
            observeSubmit(viewModel.submitKycDocuments())
        }
    }

    /**
     * ANDs a check over every value, so the result is true only if each status equals "UPLOADED";
     * an empty object gives true. For example, {"Photo":"UPLOADED","PAN":"REJECTED"} gives false.
     */
    private fun allUploaded(result: JsonObject): Boolean {
        var status = true
        for (key in result.keySet()) {
            status = status.and(
                result.get(key).asString == "UPLOADED"
            )
        }
        return status
    }

    private fun setupSelfie() {
        // When the view model reports processing, the screen goes straight to the selfie
        // destination and loads no documents, images or statuses.
        if (viewModel.isUserKycProcessing) {
            navigateTo(DynamicKycFragmentDirections.actionToSelfie())
        } else {
            setupDocumentList()
            // The adapter is attached first so the first Success result fills a list that is
            // already on screen.
            observeDocuments(viewModel.getDynamicKycDetails())
            val lendingCorePref = LendingCorePref(requireContext())
            // The selfie path comes from prefs; with no path, Glide has nothing to load and the
            // placeholder stays.
            val selfieUri = lendingCorePref.selfieUri?.let { File(it) }
            Glide.with(requireContext())
                .load(selfieUri)
                .placeholder(KycDrawableIds.selfiePlaceholder)
                .into(
                    requireView().findViewById<View>(KycIds.clSelfie)
                        .findViewById<ImageView>(KycIds.ivSelfie)
                )
            // This pending icon only covers the time before statuses arrive; updateSelfieStatus
            // later sets the icon from the stored status.
            if (lendingCorePref.selfieUri == null) {
                requireView().findViewById<ConstraintLayout>(KycIds.clSelfieContainer)
                    .findViewById<ImageView>(KycIds.ivSelfieStatus)
                    .setImageResource(
                        KycDrawableIds.pending
                    )
            }
        }
    }

    private fun setupDocumentList() {
        requireView().findViewById<RecyclerView>(KycIds.rvDocumentAction).adapter = documentAdapter
    }

    private fun setManualReviewVisible(isVisible: Boolean) {
        requireView().findViewById<TextView>(KycIds.btnManualUploadReview).visibility =
            if (isVisible) View.VISIBLE
            else View.GONE
    }

    private fun setupDocumentClicks() {
        // Taps are handled only for documents flagged as not uploaded. The order of the when
        // branches matters: more than one entry opens the document list. An empty list is checked
        // before documentData[0] is read, so indexing cannot fail. For a single entry, bothSides
        // wins over allowUpload, so one entry with both flags true opens the image list, not the
        // file selector.
        documentAdapter.itemClickListener = { _, documentDetails, isNonUploaded ->
            if (isNonUploaded) {
                when {
                    documentDetails.documentData.size > 1 -> {
                        navigateTo(
                            DynamicKycFragmentDirections.actionToDocumentList(documentDetails)
                        )
                    }
                    documentDetails.documentData.isEmpty() -> Unit
                    documentDetails.documentData[0].bothSides -> {
                        navigateTo(
                            DynamicKycFragmentDirections.actionToDocumentImageList(
                                    documentDetails.documentData[0],
                                    documentDetails.documentType
                                )
                        )
                    }
                    documentDetails.documentData[0].allowUpload -> {
                        navigateTo(
                            DynamicKycFragmentDirections.actionToAllowFileSelector(
                                    3,
                                    documentDetails.documentData[0],
                                    documentDetails.documentType
                                )
                        )
                    }
                    else -> {
                        // Single documents that allow neither both sides nor upload go to the
                        // camera with 3; openPhotoDocument uses the same destination with 2.
                        navigateTo(
                            DynamicKycFragmentDirections.actionToCameraFragment(
                                    3,
                                    documentDetails.documentData[0],
                                    documentDetails.documentType
                                )
                        )
                    }
                }
            }
        }
    }

    /**
     * Failure only toasts a non-null message, and Progress is ignored. On Success, statuses are
     * applied first, so the Continue button and status icons are set before the rows and list are
     * filled.
     */
    private fun observeDocuments(liveData: LiveData<DataResult<DynamicKycData>>) {
        liveData.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is DataResult.Failure -> {
                    result.error.message?.let { showToast(it) }
                }
                is DataResult.Success -> {
                    updateDocumentStatus(result.data)
                    // No "Address_Proof" document gives null here; showAddressProof then clears
                    // the row texts and hides its error.
                    val address = result.data.documents.find { documentDetail ->
                        documentDetail.documentType == "Address_Proof"
                    }
                    showAddressProof(address)
                    showHeader(result.data)
                    selectPhotoData(result)
                    selectAddressProof(result)
                    // The manual-review link is shown or hidden only by the server's
                    // showManualReview flag.
                    setManualReviewVisible(result.data.showManualReview)
                    // Photo and address proof have their own rows; the list shows the rest
                    documentAdapter.setItems(result.data.documents.filterTo(mutableListOf()) {
                        !(it.documentType == "Photo" ||
                                it.documentType == "Address_Proof")
                    })
                }
                is DataResult.Progress -> {}
            }
        })
    }

    private fun selectPhotoData(
        result: DataResult.Success<DynamicKycData>
    ) {
        // Stays null when no "Photo" document exists, which makes the selfie row do nothing; so
        // does an existing one with empty documentData.
        viewModel.kycDocData = result.data.documents.find {
            it.documentType == "Photo"
        }?.documentData?.firstOrNull()
    }

    private fun selectAddressProof(
        result: DataResult.Success<DynamicKycData>
    ) {
        // Left null when no address proof exists, so openSelectedDocument does nothing on tap.
        viewModel.kycDocument = result.data.documents.find {
            it.documentType == "Address_Proof"
        }
    }

    private fun updateDocumentStatus(dynamicKycData: DynamicKycData) {
        // Maps documentType to status; if two documents share a type, the later addProperty
        // replaces the earlier value.
        val statuses = JsonObject()
        dynamicKycData.documents.forEach { document ->
            statuses.addProperty(document.documentType, document.status)
        }
        val lendingCorePref = LendingCorePref(requireContext())
        // Statuses are stored once per document type and read back from prefs afterwards
        if (lendingCorePref.dynamicDocumentStatus.isNullOrEmpty()) {
            lendingCorePref.dynamicDocumentStatus = Gson().toJson(statuses)
        }
        // A missing "Photo" or "Address_Proof" status is passed on as empty and shows as
        // pending.
        val result = JsonParser().parse(lendingCorePref.dynamicDocumentStatus).asJsonObject
        // Continue is enabled only when every stored status, including Photo and Address_Proof, is
        // "UPLOADED".
        requireView().findViewById<MaterialButton>(KycIds.btnContinue).isEnabled =
            allUploaded(result)
        val selfie = result.get("Photo")?.asString ?: ""
        updateSelfieStatus(selfie)
        val addressProof = result.get("Address_Proof")?.asString ?: ""
        updateAddressProofStatus(addressProof)
    }

    private fun updateSelfieStatus(selfie: String) {
        // Any value other than "REJECTED" or "UPLOADED", including the empty string, shows the
        // pending icon.
        when (selfie) {
            "REJECTED" -> {
                requireView().findViewById<ConstraintLayout>(KycIds.clSelfieContainer)
                    .findViewById<ImageView>(KycIds.ivSelfieStatus).setImageResource(
                        KycDrawableIds.rejected
                    )
            }
            "UPLOADED" -> {
                requireView().findViewById<ConstraintLayout>(KycIds.clSelfieContainer)
                    .findViewById<ImageView>(KycIds.ivSelfieStatus).setImageResource(
                        KycDrawableIds.uploaded
                    )
            }
            else -> {
                requireView().findViewById<ConstraintLayout>(KycIds.clSelfieContainer)
                    .findViewById<ImageView>(KycIds.ivSelfieStatus).setImageResource(
                        KycDrawableIds.pending
                    )
            }
        }
    }

    private fun openSelectedDocument() {
        // A null kycDocument makes the tap a no-op. With entries, the whole document goes to the
        // address-proof screen; with an empty documentData, the screen moves to the next step
        // instead.
        viewModel.kycDocument?.let { document ->
            when {
                document.documentData.isNotEmpty() -> {
                    navigateTo(
                        DynamicKycFragmentDirections.actionToAddressProof(document)
                    )
                }
                else -> {
                    navigateTo(
                        DynamicKycFragmentDirections.actionToNextStep()
                    )
                }
            }
        }
    }

    private fun openPhotoDocument() {
        // Opens the camera only when selectPhotoData found a Photo entry, passing the literal type
        // "Photo".
        viewModel.kycDocData?.let { document ->
            navigateTo(
                DynamicKycFragmentDirections.actionToCameraFragment(
                        2,
                        document,
                        "Photo"
                    )
            )
        }
    }

    private fun showAddressProof(document: DynamicKycDocument?) {
        // A null document sets both texts to null, which empties them.
        requireView()
            .findViewById<View>(KycIds.llAddressProof)
            .findViewById<TextView>(KycIds.lblDocument).text = document?.documentTitle
        requireView()
            .findViewById<View>(KycIds.llAddressProof)
            .findViewById<TextView>(KycIds.txtDescPan).text = document?.hint
        // The error line is shown only for a non-empty rejectedReason; null or "" hides it.
        when {
            document?.rejectedReason.isNullOrEmpty() -> {
                requireView().findViewById<TextView>(KycIds.txtAddressError).visibility = View.GONE
            }
            else -> {
                requireView().findViewById<TextView>(KycIds.txtAddressError).visibility = View.VISIBLE
                requireView().findViewById<TextView>(KycIds.txtAddressError).text =
                    document?.rejectedReason
            }
        }
    }

    private fun updateAddressProofStatus(addressProof: String) {
        // Clickability is reset first because the "UPLOADED" branch turns it off; without the
        // reset, a row marked uploaded once would stay untappable after its status later changes
        // to rejected or pending.
        requireView().findViewById<View>(KycIds.llAddressProof).isClickable = true
        when (addressProof) {
            "REJECTED" -> {
                requireView().findViewById<View>(KycIds.llAddressProof)
                    .findViewById<ImageView>(KycIds.ivAddressProofStatus).setImageResource(
                        KycDrawableIds.rejected
                    )
            }
            "UPLOADED" -> {
                requireView().findViewById<View>(KycIds.llAddressProof)
                    .findViewById<ImageView>(KycIds.ivAddressProofStatus).setImageResource(
                        KycDrawableIds.uploaded
                    )
                requireView().findViewById<View>(KycIds.llAddressProof).isClickable = false
            }
            else -> {
                requireView().findViewById<View>(KycIds.llAddressProof)
                    .findViewById<ImageView>(KycIds.ivAddressProofStatus).setImageResource(
                        KycDrawableIds.pending
                    )
            }
        }
    }

    private fun showHeader(dynamicKycData: DynamicKycData) {
        requireView().findViewById<TextView>(KycIds.lblHeader).text = dynamicKycData.title
        requireView().findViewById<TextView>(KycIds.lblDesc).text = dynamicKycData.description
    }

    private fun observeSubmit(submitKyc: LiveData<DataResult<Message>>) {
        // Both outcomes re-enable Continue and hide the spinner; Progress changes nothing, so the
        // spinner stays while the request runs.
        submitKyc.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is DataResult.Failure -> {
                    // On failure the button is restored in case the screen stays, then the
                    // dashboard is opened after any error toast.
                    requireView().findViewById<MaterialButton>(KycIds.btnContinue).isEnabled = true
                    requireView().findViewById<ProgressBar>(KycIds.progressBar).visibility = View.GONE
                    result.error.message?.let { showToast(it) }
                    startSafeActivity(
                        Actions.openDashboardIntent(requireContext()),
                        "KYC"
                    )
                }
                is DataResult.Success -> {
                    // On success the view model is told to start KYC processing before the app
                    // moves to the analysing screen.
                    requireView().findViewById<MaterialButton>(KycIds.btnContinue).isEnabled = true
                    requireView().findViewById<ProgressBar>(KycIds.progressBar).visibility = View.GONE
                    viewModel.startKycProcessing()
                    navigateTo(
                        DynamicKycFragmentDirections.actionToAnalysingDocument(true)
                    )
                }
                is DataResult.Progress -> {}
            }
        })
    }
}
