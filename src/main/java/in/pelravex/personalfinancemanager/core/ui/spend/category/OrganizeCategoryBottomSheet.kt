/*
 * Shows a bottom sheet listing categories from the local database and reassigns the spends whose
 * ids arrive as navigation arguments to the chosen category. Choices and long presses arrive as
 * local broadcasts. The receiver is registered in onCreateView and unregistered in onDestroyView.
 * A choice calls the transaction view model, whose response LiveData this sheet observes. On
 * success the sheet broadcasts that a category was updated and dismisses itself; on error it shows
 * a snackbar. The report button opens the incorrect-data screen for the first spend and is hidden
 * when more than one spend is given.
 */
package `in`.pelravex.personalfinancemanager.core.ui.spend.category

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import `in`.pelravex.personalfinancemanager.core.data.categories.CategoryViewModel
import `in`.pelravex.personalfinancemanager.core.data.spends.TransactionViewModel
import `in`.pelravex.personalfinancemanager.core.init.appContext
import `in`.pelravex.personalfinancemanager.core.network.Resource
import `in`.pelravex.personalfinancemanager.core.network.Status2 as Status
import `in`.pelravex.personalfinancemanager.core.utils.safeNavigate
import com.valteto.mobile.hfc.R
import app.network.api.CategoryEntity
import net.sydalor.BaseResponse2 as BaseResponse

class OrganizeCategoryBottomSheet : BottomSheetDialogFragment() {

    private lateinit var viewModel: CategoryViewModel
    private lateinit var transactionViewModel: TransactionViewModel
    private val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(appContext) }
    private val args: OrganizeCategoryBottomSheetArgs by navArgs()
    private val adapter = CategoryAdapter()
    /**
     * Actions are compared as strings. A null intent or action becomes the text "null", which
     * matches neither branch.
     */
    private val categoryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action.toString()) {
                "action-selected-long-press-category-name" -> {
                    // A long press only shows the category name in a snackbar and changes no data.
                    showSnackbar(intent?.extras?.getString("bundle-extra-category-name"))
                }
                "action-selected-category-changed" -> {
                    val categoryName = intent?.extras?.getString("bundle-extra-category-name")
                    updateCategorySpend(categoryName)
                }
            }
        }
    }

    /**
     * Navigates with the first spend id only, so at least one id must have been passed.
     */
    private fun openCategoryPicker() {
        findNavController().safeNavigate(
            OrganizeCategoryBottomSheetDirections.actionToIncorrectData(args.spendIds[0], null)
        )
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.categoryRecyclerView).apply {
            isNestedScrollingEnabled = false
            adapter = this@OrganizeCategoryBottomSheet.adapter
        }
    }

    private fun showSnackbar(message: String?) {
        if (!message.isNullOrEmpty()) {
            // Anchored to the dialog window's decor view, so the snackbar shows over the sheet
            // rather than behind it in the host activity. Null or empty messages are skipped.
            dialog?.window?.decorView?.let {
                Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * One filter covers both actions that categoryReceiver handles. Nothing is registered if the
     * fragment has no context.
     */
    private fun registerCategoryReceiver() {
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(
                categoryReceiver,
                IntentFilter("action-selected-category-changed").apply {
                    addAction("action-selected-long-press-category-name")
                }
            )
        }
    }

    private fun unregisterCategoryReceiver() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(categoryReceiver)
        }
    }

    private fun updateCategoryList(list: List<CategoryEntity>?) {
        // A null list leaves the categories the adapter already shows untouched.
        list?.let { adapter.setCategories(it) }
    }

    private fun setListeners() {
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed, the same
        // point where the receiver is unregistered.
        transactionViewModel.transactionCategoryResponseLiveData.observe(
            viewLifecycleOwner,
            Observer { handleCategoryResponse(it) }
        )
        viewModel.categoryDbListLiveData.observe(
            viewLifecycleOwner,
            Observer { updateCategoryList(it) }
        )
        requireView().findViewById<MaterialButton>(R.id.reportButton).setOnClickListener {
            openCategoryPicker()
        }
    }

    private fun updateCategorySpend(category: String?) {
        // Ignores the choice when there are no spends or the name is null or empty. Otherwise
        // every spend id is updated in one call.
        if (args.spendIds.isNotEmpty() && !category.isNullOrEmpty()) {
            transactionViewModel.updateCategorySpend(args.spendIds.toList(), category)
        }
    }

    private fun handleCategoryResponse(resource: Resource<out BaseResponse>?) {
        // A null resource or any status other than SUCCESS and ERROR does nothing.
        when (resource?.status) {
            Status.SUCCESS -> {
                context?.let {
                    // Broadcasts before dismissing so that listeners can refresh. With no context,
                    // the sheet neither broadcasts nor dismisses.
                    LocalBroadcastManager.getInstance(it).sendBroadcast(
                        Intent("action-category-updated")
                    )
                    dismiss()
                }
            }
            Status.ERROR -> showSnackbar(getString(R.string.category_update_error))
            else -> {}
        }
    }

    private fun hideReportButtonIfMultiple() {
        // With several spends there is no single spend to report, since openCategoryPicker passes
        // only the first id.
        if (args.spendIds.size > 1) {
            requireView().findViewById<MaterialButton>(R.id.reportButton).visibility = View.GONE
        }
    }

    private fun fetchCategories() {
        viewModel.fetchCategoriesFromDb()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetAnimation
        // Both view models are scoped to this sheet, so they are cleared when the sheet is
        // destroyed.
        viewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)
        transactionViewModel = ViewModelProvider(this).get(TransactionViewModel::class.java)
        analytics.logEvent(
            "pfm_screen_category_bottom_sheet",
            Bundle().apply { putStringArray("analytics_extra_spend_id", args.spendIds) }
        )
        // These steps use requireView and viewLifecycleOwner, which are available here because
        // onCreateView has already returned a view.
        setListeners()
        setupRecyclerView()
        fetchCategories()
        hideReportButtonIfMultiple()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registering here and unregistering in onDestroyView limits broadcast handling to the
        // lifetime of the view.
        registerCategoryReceiver()
        return inflater.inflate(R.layout.bottom_sheet_organize_category, container, false)
    }

    override fun onDestroyView() {
        unregisterCategoryReceiver()
        super.onDestroyView()
    }

}
