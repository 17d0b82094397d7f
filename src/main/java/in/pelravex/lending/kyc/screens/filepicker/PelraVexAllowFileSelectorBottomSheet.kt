/*
 * Shows a bottom sheet for the document named in the navigation args, offering either the camera
 * screen or a storage picker limited to images and PDFs. Picking follows a path from the storage
 * permission check to the system chooser and then to onActivityResult. For types 0 and 1, the
 * picked uri string is published on the activity-scoped SharedDocumentViewModel and the sheet
 * navigates back. For types 2 and 3, it builds a network-constrained upload work request, enqueues
 * it and observes it. On success it updates LendingCorePref and moves to the default camera
 * action.
 */
package `in`.pelravex.lending.kyc.screens.filepicker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonParser
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.utils.allPermissionGranted
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.kyc.KycIds
import `in`.pelravex.lending.kyc.KycLayouts
import `in`.pelravex.lending.kyc.ThemeOverlayIds
import `in`.pelravex.lending.kyc.common.viewmodel.SharedDocumentViewModel
import `in`.pelravex.lending.kyc.work.PelraVexImageUploaderWork

class PelraVexAllowFileSelectorBottomSheet : BottomSheetDialogFragment() {

    /**
     * Here type picks the handling of a result, docData gives the header name and document ID, and
     * documentType is the key written into the status JSON.
     */
    private val args by navArgs<FileSelectorBottomSheetArgs>()

    /**
     * This is assigned by enqueueImageUpload and then read to enqueue and observe the work, so
     * reading it before that assignment throws.
     */
    private lateinit var imageWorkRequest: OneTimeWorkRequest

    /**
     * It is scoped to the hosting activity, so the screen that opened this sheet can still read
     * the picked uri after navigateUp.
     */
    private val sharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SharedDocumentViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, ThemeOverlayIds.themeOverlayLight)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(KycLayouts.fileSelectorBottomSheet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Code 101 is the one passed by requestStoragePermission, and results for other codes are
        // ignored.
        if (requestCode == 101) {
            val context = requireContext()
            // Grant state is checked again through the helper rather than read from grantResults.
            if (storagePermissions.allPermissionGranted(context)) {
                openFilePicker()
            } else if (shouldShowRequestPermissionRationale(storagePermissions.first())) {
                // A rationale flag of true means the user denied the request but it may be shown
                // again, so only a snackbar is shown here.
                Snackbar
                    .make(
                        requireView(),
                        "Read Files & Media permission not granted",
                        Snackbar.LENGTH_LONG
                    )
                    .show()
            } else {
                // With no rationale to show, the user is sent to system settings by a toast and
                // the picker stays closed.
                Toast
                    .makeText(
                        context,
                        "Please provide Files & Media permission from settings to proceed",
                        Toast.LENGTH_LONG
                    )
                    .show()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = ThemeOverlayIds.themeOverlayDark
        // For example, a documentName of "Address proof" produces the header "Upload Address
        // proof".
        requireView().findViewById<TextView>(KycIds.lblHeader).text = "Upload ${args.docData.documentName}"
        bindClickListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 123 matches openFilePicker, so a cancelled pick or any other request leaves the
        // sheet open.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            val result = data?.data
            // Types 2 and 3 are uploaded in the background; the others hand the picked uri back.
            if (args.type != 2 && args.type != 3) {
                // Any non-upload type other than 0 or 1 publishes nothing but still navigates
                // back.
                if (args.type == 0) {
                    sharedViewModel.filePathLiveData.value = result?.toString()
                } else if (args.type == 1) {
                    sharedViewModel.mediaTypeLiveData.value = result?.toString()
                }
                findNavController().navigateUp()
                dismiss()
            } else {
                val uri = data?.data.toString()
                // The order is needed because enqueueImageUpload assigns imageWorkRequest, and
                // both the enqueue and observeUpload read it by id.
                enqueueImageUpload(uri)
                WorkManager.getInstance(requireContext()).beginWith(imageWorkRequest).enqueue()
                // Only the uri's path part is passed on, and type 2 later stores it as selfieUri.
                observeUpload(result?.path)
            }
        }
    }

    private fun observeUpload(path: String?) {
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        // ENQUEUED and RUNNING states leave the progress bar as it is, and a FAILED state only
        // hides it, with no message.
        WorkManager.getInstance(requireContext())
            .getWorkInfoByIdLiveData(imageWorkRequest.id)
            .observe(viewLifecycleOwner, Observer { workInfo ->
                if (workInfo != null && workInfo.state == WorkInfo.State.SUCCEEDED) {
                    requireView().findViewById<ProgressBar>(KycIds.progressBar).visibility =
                        View.GONE
                    val imageId = workInfo.outputData.getString(PelraVexImageUploaderWork.getMediaIdKey())
                    onUploadSucceeded(path)
                } else if (workInfo != null && workInfo.state == WorkInfo.State.FAILED) {
                    requireView().findViewById<ProgressBar>(KycIds.progressBar).visibility =
                        View.GONE
                }
            })
    }

    /**
     * This is reached only after the work has SUCCEEDED.
     */
    private fun onUploadSucceeded(path: String?) {
        val context = requireContext()
        val pref = LendingCorePref(context)
        // Type 2 marks the selfie, liveness and photo as done in preferences, while type 3 updates
        // the per-document status map instead.
        if (args.type == 2) {
            pref.selfieUri = path
            pref.livenessVerified = true
            pref.photoStatus = true
        } else if (args.type == 3){
            markDocumentUploaded()
        }
        // The sheet dismisses itself before moving to the argument-free camera action.
        dismiss()
        navigateTo(PelraVexAllowFileSelectorDirections.defaultToCamera())
    }

    private fun enqueueImageUpload(path: String) {
        val data = createInputData(path)
        // The upload waits until a connected network is available before it runs.
        val constraints = Constraints.Builder().apply {
            setRequiredNetworkType(NetworkType.CONNECTED)
        }.build()
        imageWorkRequest = OneTimeWorkRequest.Builder(PelraVexImageUploaderWork::class.java)
            .setInputData(data)
            .setConstraints(constraints)
            .build()
    }

    /**
     * This parses dynamicDocumentStatus, sets the documentType key to "UPLOADED" and writes the
     * result back. For example, {"A":"PENDING"} with documentType "A" becomes {"A":"UPLOADED"}.
     * The stored string must parse to a JSON object, or asJsonObject throws.
     */
    private fun markDocumentUploaded() {
        val context = requireContext()
        val pref = LendingCorePref(context)
        val element = JsonParser().parse(pref.dynamicDocumentStatus)
        val json = element.asJsonObject
        json.addProperty(args.documentType, "UPLOADED")
        pref.dynamicDocumentStatus = Gson().toJson(json)
    }

    /**
     * The direction entry carries args.type, so the work can see which of types 2 or 3 started it.
     */
    private fun createInputData(path: String): Data {
        return Data.Builder().apply {
            putString("path", path)
            putString("documentId", args.docData.documentID)
            putString("type", args.documentType)
            putInt("direction", args.type)
        }.build()
    }

    private fun bindClickListeners() {
        // The upload icon goes through the permission check first, while the camera icon dismisses
        // the sheet and forwards all three args to the camera screen.
        requireView().findViewById<ImageView>(KycIds.ivUploadFile).setOnClickListener {
            requestStoragePermission()
        }
        requireView().findViewById<ImageView>(KycIds.ivCamera).setOnClickListener {
            dismiss()
            val directions = PelraVexAllowFileSelectorDirections.toCamera(args.type, args.docData, args.documentType)
            navigateTo(directions)
        }
    }

    private fun requestStoragePermission() {
        val context = requireContext()
        when {
            storagePermissions.allPermissionGranted(context) -> {
                openFilePicker()
            }
            else -> {
                requestPermissions(storagePermissions, 101)
            }
        }
    }

    private fun openFilePicker() {
        Intent().apply {
            // A wildcard type together with EXTRA_MIME_TYPES narrows the chooser to images and
            // PDFs.
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
            action = Intent.ACTION_GET_CONTENT
            startActivityForResult(
                Intent.createChooser(this, "Select a PDF document"),
                123
            )
        }
    }

    companion object {
        /**
         * This holds only one permission, so first() in onRequestPermissionsResult refers to it.
         */
        private val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}
