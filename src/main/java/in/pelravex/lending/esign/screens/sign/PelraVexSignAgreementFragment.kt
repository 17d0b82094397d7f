package `in`.pelravex.lending.esign.screens.sign

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.esign.LayoutIds
import com.valteto.mobile.hfc.R
import `in`.pelravex.lending.esign.SignViewModel
import `in`.pelravex.lending.esign.screens.sign.viewmodel.PelraVexSignAgreementViewModel
import java.io.File
import kotlinx.coroutines.launch

/**
 * The loan agreement: downloaded to a file and shown page by page (or opened in a PDF viewer).
 * Once the applicant agrees, signing goes on to the OTP. A journey already completed goes straight
 * to the approved loan.
 */
internal class PelraVexSignAgreementFragment : Fragment() {
    private val viewModel: PelraVexSignAgreementViewModel by viewModels()
    private val hostViewModel: SignViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.secondLayout, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (viewModel.isLoanJourneyCompleted()) {
            navigateTo(SignNavDirections.signNavDirections())
            return
        }
        val view = requireView()
        val agree = view.findViewById<CheckBox>(R.id.cbAgree)
        val sign = view.findViewById<Button>(R.id.btnSign)
        val open = view.findViewById<Button>(R.id.btnViewAgreement)
        agree.setOnClickListener { sign.isEnabled = agree.isChecked && viewModel.getFilePath() != null }
        sign.setOnClickListener { navigateTo(SignNavDirections.verifyNavDirections()) }
        open.setOnClickListener { openAgreement() }
        viewModel.fetchLoanAgreement().observe(viewLifecycleOwner) { stream ->
            if (stream == null) {
                view.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                showToast(getString(R.string.esign_agreement_failed))
                return@observe
            }
            viewLifecycleOwner.lifecycleScope.launch {
                val file = File(File(requireContext().filesDir, "agreements").apply { mkdirs() }, "loan_agreement.pdf")
                if (viewModel.saveFile(file.path, stream)) {
                    viewModel.setFilePath(file.path)
                    open.isEnabled = true
                    sign.isEnabled = agree.isChecked
                    showPages(file, view.findViewById(R.id.llAgreementPages))
                }
                view.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }
        }
    }

    /** the agreement's pages, drawn one under the other; where no renderer is at hand, none show */
    private fun showPages(file: File, pages: LinearLayout) {
        val width = resources.displayMetrics.widthPixels
        try {
            PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
                for (index in 0 until renderer.pageCount) {
                    renderer.openPage(index).use { page ->
                        val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        pages.addView(ImageView(requireContext()).apply {
                            adjustViewBounds = true
                            setImageBitmap(bitmap)
                        })
                    }
                }
            }
            hostViewModel.requestShow()
        } catch (e: Exception) {
        } catch (e: LinkageError) {
        }
    }

    private fun openAgreement() {
        val path = viewModel.getFilePath() ?: return
        val uri = FileProvider.getUriForFile(requireContext(), FILE_AUTHORITY, File(path))
        startActivity(
            Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }

    companion object {
        /** the app's file provider (declared in the manifest) */
        private const val FILE_AUTHORITY = "com.valteto.mobile.hfc.enach.provider"
    }
}
