package `in`.pelravex.lending.gst.screens.gstlist

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.core.utils.startSafeActivity
import com.valteto.mobile.hfc.R
import `in`.pelravex.lending.gst.api.GstInData
import `in`.pelravex.lending.gst.screens.businessinfo.BusinessInfoNavigation
import `in`.pelravex.lending.gst.screens.gstlist.adapter.GstItemAdapter
import `in`.pelravex.lending.gst.screens.gstlist.viewmodel.GstListViewModel
import `in`.pelravex.lending.gst.screens.gstlist.viewmodel.PelraVexGstListViewModel

/**
 * The applicant's GSTINs: add one, connect each to the GST portal (login sheet, then the wait
 * sheet while the portal is read), and go on. With the business details due, the business form
 * opens instead.
 */
internal class PelraVexGstListFragment : PelraVexBaseFragment<PelraVexGstListViewModel>() {
    private val sheets: GstListViewModel by activityViewModels()
    private val adapter = GstItemAdapter()

    /** the GSTIN whose login sheet is open */
    private var connecting: String? = null

    override fun getLayoutId() = R.layout.gst_fragment_list

    override fun getViewModelClass() = PelraVexGstListViewModel::class.java

    private val progressBar get() = requireView().findViewById<ProgressBar>(R.id.progressBar)

    override fun init() {
        requireView().findViewById<RecyclerView>(R.id.rvGstList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PelraVexGstListFragment.adapter
        }
        progressBar.visibility = View.VISIBLE
        viewModel.fetchModuleState().observe(viewLifecycleOwner) { result ->
            if (result is DataResult.Success && result.data.moduleName() == ModuleNames.BUSINESS_INFO) {
                navigateTo(BusinessInfoNavigation.companion.getBusinessInfoAction())
            } else {
                loadList()
            }
        }
        sheets.dismissed.observe(viewLifecycleOwner) { dismissed ->
            if (dismissed) {
                sheets.dismissed.value = false
                onSheetClosed()
            }
        }
    }

    override fun setListeners() {
        adapter.setOnItemClick { item ->
            connecting = item.gstin
            navigateTo(GstListFragmentDirections.actions.openUsernameSheetFor(item.gstin))
        }
        requireView().findViewById<View>(R.id.btnAddGst).setOnClickListener { addGst() }
        requireView().findViewById<View>(R.id.btnNext).setOnClickListener { next() }
        requireView().findViewById<View>(R.id.txtSkip).setOnClickListener {
            navigateTo(GstListFragmentDirections.actions.openUsernameSheet())
        }
    }

    private fun loadList(then: (List<GstInData>) -> Unit = {}) {
        progressBar.visibility = View.VISIBLE
        viewModel.getGstList().observe(viewLifecycleOwner) { result ->
            progressBar.visibility = View.GONE
            when (result) {
                is DataResult.Success -> {
                    adapter.setItems(result.data.gstins)
                    then(result.data.gstins)
                }
                is DataResult.Failure -> result.error.message?.let { showToast(it) }
                is DataResult.Progress -> Unit
            }
        }
    }

    /** after the login sheet the portal is read: the wait sheet shows until it is done */
    private fun onSheetClosed() {
        val gstin = connecting
        connecting = null
        loadList { list ->
            if (gstin != null && list.any { it.gstin == gstin && it.status == "in_progress" }) {
                navigateTo(GstListFragmentDirections.actions.openWaitScreen(gstin))
            }
        }
    }

    private fun addGst() {
        val field = requireView().findViewById<EditText>(R.id.edtGstin)
        val gstin = field.text.toString().trim().uppercase()
        if (!viewModel.isValidGst(gstin)) {
            field.error = getString(R.string.gst_gstin_invalid)
            return
        }
        viewModel.addNewGst(gstin).observe(viewLifecycleOwner) { result ->
            when (result) {
                is DataResult.Success -> {
                    field.text.clear()
                    loadList()
                }
                is DataResult.Failure -> result.error.message?.let { showToast(it) }
                is DataResult.Progress -> Unit
            }
        }
    }

    private fun next() {
        progressBar.visibility = View.VISIBLE
        viewModel.nextGst().observe(viewLifecycleOwner) { result ->
            when (result) {
                is DataResult.Success -> viewModel.fetchModuleState().observe(viewLifecycleOwner) { module ->
                    progressBar.visibility = View.GONE
                    if (module is DataResult.Success) {
                        when (val name = module.data.moduleName()) {
                            ModuleNames.BANKCONNECT ->
                                startSafeActivity(Actions.openBankConnectIntent(requireContext()), "GST")
                            else -> handleModuleNavigation(name)
                        }
                    }
                }
                is DataResult.Failure -> {
                    progressBar.visibility = View.GONE
                    result.error.message?.let { showToast(it) }
                }
                is DataResult.Progress -> Unit
            }
        }
    }

    private fun CurrentModuleInfo.moduleName() = ModuleNames.of(currentModule.moduleName)
}
