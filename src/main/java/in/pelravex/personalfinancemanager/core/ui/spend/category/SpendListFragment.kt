/*
 * Shows the paged spends of one category for one month position in a RecyclerView. newInstance
 * stores the arguments, and onCreate reads them. onActivityCreated gets the view model and logs an
 * analytics event, then sets up the list decoration, the adapter, the paged-list observer and the
 * fetch, in that order. The shared-element enter transition is postponed until the inflated view's
 * first pre-draw.
 */
package `in`.pelravex.personalfinancemanager.core.ui.spend.category

import android.os.Build
import android.os.Bundle
import android.transition.ChangeBounds
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import `in`.pelravex.personalfinancemanager.core.data.spends.SpendListAdapter
import `in`.pelravex.personalfinancemanager.core.data.spends.TransactionViewModel
import `in`.pelravex.personalfinancemanager.core.init.appContext
import `in`.pelravex.personalfinancemanager.core.utils.monthEndString
import `in`.pelravex.personalfinancemanager.core.utils.monthStartString
import com.valteto.mobile.hfc.R
import ui.decoration.BottomSpacingDecoration
import ui.decoration.DividerDecoration

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them.
 */
private const val BUNDLE_EXTRA_MONTH_POSITION_FROM_LAST = "bundle-extra-month-position-from-last"
private const val BUNDLE_EXTRA_CATEGORY_NAME = "bundle-extra-category-name"

class SpendListFragment : Fragment() {

    private lateinit var spendViewModel: TransactionViewModel
    /**
     * Stays 0 when the argument is missing, since Bundle.getInt returns 0 for absent keys.
     */
    private var monthPositionFromLast = 0
    private var categoryName: String? = null
    private val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(appContext) }
    private val spendAdapter: SpendListAdapter by lazy { SpendListAdapter() }

    private fun loadSpends() {
        fetchSpendsPage()
    }

    /**
     * The start and end strings for the same month position bound the query. categoryName must be
     * set by now, or the !! throws.
     */
    private fun fetchSpendsPage() {
        spendViewModel.fetchSpendsWithPaging(monthStartString(monthPositionFromLast),
            monthEndString(monthPositionFromLast), categoryName!!
        )
    }

    private fun setListeners() {
        // Each new paged list replaces the list in the adapter.
        spendViewModel.spendsCategoryPagedLiveData.observe(viewLifecycleOwner, Observer {
            spendAdapter.submitList(it) })
    }

    private fun setupView() {
        setupRecyclerView()
        setListeners()
        loadSpends()
    }
    private fun setupRecyclerView() {
        // The "Other" category gets bottom spacing sized from a dimension resource instead of
        // dividers.
        if (categoryName == "Other") {
            val spacing = resources.getDimensionPixelSize(R.dimen.spend_list_bottom_spacing)
            requireView().findViewById<RecyclerView>(R.id.spendsRecyclerView).addItemDecoration(BottomSpacingDecoration(spacing))
        } else {
            requireView().findViewById<RecyclerView>(R.id.spendsRecyclerView).addItemDecoration(DividerDecoration())
        }
        requireView().findViewById<RecyclerView>(R.id.spendsRecyclerView).adapter = spendAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The returned SpendListViewModel is not kept; this call only creates the instance scoped
        // to this fragment.
        ViewModelProvider(this).get(SpendListViewModel::class.java)
        spendViewModel = ViewModelProvider(this).get(TransactionViewModel::class.java)
        analytics.logEvent("pfm_screen_spend_list_fragment", Bundle().apply {
            putInt("analytics_extra_position_from_last",
                monthPositionFromLast
            )
            putString("analytics_extra_category_name", categoryName)
        })
        // Runs after the view exists, because setupRecyclerView calls requireView.
        setupView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            monthPositionFromLast = it.getInt(BUNDLE_EXTRA_MONTH_POSITION_FROM_LAST)
            categoryName = it.getString(
                BUNDLE_EXTRA_CATEGORY_NAME)
        }
        // Framework shared-element transitions only apply from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sharedElementEnterTransition = ChangeBounds()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Holds the enter transition until the view is about to draw, then starts it from the
        // pre-draw listener.
        postponeEnterTransition()
        val view = inflater.inflate(R.layout.fragment_spend_list, container, false)
        view.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    startPostponedEnterTransition()
                    // Returning true lets the frame draw as usual.
                    return true
                }
            })
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * Values go into the arguments bundle, so onCreate can read them again when the fragment
         * is recreated.
         */
        fun newInstance(monthPositionFromLast: Int, categoryName: String): Fragment =
            SpendListFragment().apply {
                arguments = Bundle().apply {
                    putInt(BUNDLE_EXTRA_MONTH_POSITION_FROM_LAST,
                        monthPositionFromLast
                    )
                    putString(BUNDLE_EXTRA_CATEGORY_NAME,
                        categoryName
                    )
                }
            }
    }
}
