package `in`.pelravex.lending.enach.screens.physical

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.showToast
import com.valteto.mobile.hfc.R
import `in`.pelravex.lending.enach.screens.physical.adapter.TimelineAdapter
import `in`.pelravex.lending.enach.screens.physical.viewmodel.PhysicalVerificationViewModel

/**
 * The physical mandate in three steps: get the form (e-mail or download), print and sign it, and
 * upload a photo of it. A review error from an earlier upload shows under the upload step.
 */
internal class PelraVexPhysicalVerificationFragment : PelraVexBaseFragment<PhysicalVerificationViewModel>() {
    private val args: PelraVexPhysicalVerificationFragmentArgs by navArgs()

    override fun getLayoutId() = R.layout.enach_fragment_physical

    override fun getViewModelClass() = PhysicalVerificationViewModel::class.java

    override fun init() {
        val adapter = TimelineAdapter(args.reviewError)
        adapter.setSteps(viewModel.getSteps())
        adapter.setOnItemAction { _, action -> onStepAction(action) }
        requireView().findViewById<RecyclerView>(R.id.rvSteps).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
    }

    override fun setListeners() {}

    private fun onStepAction(action: String) {
        when (action) {
            "email" -> navigateTo(PhysicalDirections.factory.toPhysicalStepOne())
            "download" -> downloadForm()
            "uploadSignedForm" -> navigateTo(PhysicalDirections.factory.toPhysicalStepTwo())
        }
    }

    /** the form opens in the browser, which downloads it */
    private fun downloadForm() {
        val progressBar = requireView().findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        viewModel.downloadRepaymentForm().observe(viewLifecycleOwner) { result ->
            progressBar.visibility = View.GONE
            when (result) {
                is DataResult.Success -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(result.data.formUrl)))
                is DataResult.Failure -> result.error.message?.let { showToast(it) }
                is DataResult.Progress -> Unit
            }
        }
    }
}
