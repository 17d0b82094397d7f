package `in`.pelravex.lending.kyc.screens.camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.kyc.KycIds
import `in`.pelravex.lending.kyc.KycLayouts
import java.io.File

/**
 * Takes the photo of a document side or the selfie (arguments type, docData, documentType): the
 * device's camera app writes it into a file of the app (shared through the KYC file provider),
 * and the photo goes on to the review screen.
 */
class CameraFragment : Fragment() {
    private val args: CameraFragmentArgs by navArgs()

    /** where the camera app writes the photo being taken */
    private var photoPath: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(KycLayouts.camera, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        photoPath = savedInstanceState?.getString(PHOTO_PATH) ?: photoPath
        view.findViewById<TextView>(KycIds.lblHeader).text = args.docData.captureTitle
        view.findViewById<TextView>(KycIds.lblDescription).text = args.docData.captureDescription
        view.findViewById<MaterialButton>(KycIds.btnCapture).setOnClickListener { takePhoto() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(PHOTO_PATH, photoPath)
    }

    private fun takePhoto() {
        val directory = File(requireContext().filesDir, "camera").apply { mkdirs() }
        val photo = File(directory, "${args.documentType}_${args.type}_${System.currentTimeMillis()}.jpg")
        photoPath = photo.path
        val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + PROVIDER_SUFFIX, photo)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivityForResult(intent, CAPTURE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val photo = photoPath?.let { File(it) }
        if (requestCode == CAPTURE_REQUEST && resultCode == Activity.RESULT_OK && photo != null && photo.length() > 0) {
            navigateTo(
                CameraFragmentDirections.actionToReviewDocumentFragment(args.type, args.docData, photo.path, args.documentType)
            )
        }
    }

    companion object {
        /** the authority of the KYC file provider: the app's package and this suffix */
        const val PROVIDER_SUFFIX = ".pelravex.kyc"
        private const val CAPTURE_REQUEST = 4301
        private const val PHOTO_PATH = "photo-path"
    }
}
