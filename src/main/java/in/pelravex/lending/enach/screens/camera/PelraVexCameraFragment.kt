package `in`.pelravex.lending.enach.screens.camera

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import `in`.pelravex.lending.core.utils.navigateTo
import com.valteto.mobile.hfc.R
import java.io.File

/**
 * Stand-in for the camera screen of the signed mandate form (the device camera is not part of this
 * project): "Take photo" writes a picture of a signed sheet to a file and hands its path to the
 * review screen, as the camera would.
 */
internal class PelraVexCameraFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.enach_fragment_camera, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<MaterialButton>(R.id.btnCapture).setOnClickListener {
            navigateTo(CameraFragmentDirections.actionToReview(takePhoto().path))
        }
    }

    private fun takePhoto(): File {
        val photo = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(photo)
        canvas.drawColor(Color.WHITE)
        val ink = Paint().apply { color = Color.DKGRAY; strokeWidth = 4f; textSize = 28f }
        canvas.drawText(getString(R.string.enach_physical_title), 40f, 80f, ink)
        canvas.drawLine(60f, 700f, 300f, 660f, ink)
        val file = File(requireContext().cacheDir, "mandate_form_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }
}
