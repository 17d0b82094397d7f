/*
 * Shows the user's spends grouped by month in a RecyclerView with sticky month headers, and lets
 * the user swipe, select and add spends. After the view exists, onActivityCreated asks
 * TransactionViewModel to fetch spends. Its LiveData feeds buildCategoryList, which interleaves
 * header rows carrying monthly debit and credit totals and passes the result to
 * SpendDateViewModel. That view model signals the adapter only once the data has arrived and the
 * 500 ms delay posted from onCreate has fired. The floating button switches between adding a spend
 * and opening the selected spends, depending on the adapter's selection callback.
 */
package `in`.pelravex.personalfinancemanager.core.ui.spend.date

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import `in`.pelravex.personalfinancemanager.core.data.categories.CategoryState
import `in`.pelravex.personalfinancemanager.core.data.spends.Spend
import `in`.pelravex.personalfinancemanager.core.data.spends.SpendsAdapter
import `in`.pelravex.personalfinancemanager.core.data.spends.TransactionViewModel
import `in`.pelravex.personalfinancemanager.core.init.appContext
import `in`.pelravex.personalfinancemanager.core.utils.SwipeActionCallback
import `in`.pelravex.personalfinancemanager.core.utils.safeNavigate
import `in`.pelravex.personalfinancemanager.core.utils.dateTimeToMonthYear
import com.valteto.mobile.hfc.R
import pfm.sdk.app.ui.selection.CounterAction
import ui.decoration.BottomSpacingDecoration
import ui.decoration.StickyHeaderDecoration

class SpendDateFragment : Fragment() {

    private lateinit var transactionViewModel: TransactionViewModel
    private lateinit var spendDateViewModel: SpendDateViewModel

    private val analytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(appContext)
    }

    private val spendAdapter = SpendsAdapter()

    private val categoryList = ArrayList<CategoryState>()

    /**
     * Registered in onCreateView and unregistered in onDestroyView. A null intent turns into the
     * string "null" through toString(), which matches no branch. On a category update it drops the
     * selection and puts the button back into its collapsed add mode.
     */
    private val categoryUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action.toString()) {
                "action-category-updated" -> {
                    spendAdapter.clearSelection()
                    updateAddButton(true)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        registerReceiver()
        return inflater.inflate(R.layout.fragment_spend_date, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both view models are scoped to this fragment. The view already exists here, so
        // requireView() in the setup calls below cannot fail.
        transactionViewModel = ViewModelProvider(this).get(TransactionViewModel::class.java)
        spendDateViewModel = ViewModelProvider(this).get(SpendDateViewModel::class.java)
        analytics.logEvent("pfm_screen_spend_date_fragment", null)
        setListeners()
        setupRecyclerView()
        loadSpendsWithCategory()
        updateAddButton(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This delay is posted before spendDateViewModel is assigned in onActivityCreated, which
        // is why the callback checks isInitialized before using it.
        scheduleTransitionFinish()
    }

    override fun onDestroyView() {
        // selectionMode lives on SpendsAdapter itself, not on this instance, so it must be reset
        // here. spendAdapter is a fragment field that outlives the view, so it is detached from
        // the RecyclerView before the view goes away.
        SpendsAdapter.selectionMode = false
        view?.findViewById<RecyclerView>(R.id.spendDateRecyclerView)?.adapter = null
        unregisterReceiver()
        super.onDestroyView()
    }

    private fun setListeners() {
        // The emitted Boolean is ignored, and the list is read from the view model's
        // spendCategoryList instead.
        spendDateViewModel.updateAdapterLiveData.observe(viewLifecycleOwner, Observer {
            submitSpendList(spendDateViewModel.spendCategoryList)
        })
        transactionViewModel.spendsWithCategoryLiveData.observe(viewLifecycleOwner, Observer {
            updateSpendList(it)
        })
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.addSpendFab).setOnClickListener {
            handleFabClick()
        }
    }

    /**
     * An extended button means items are selected, because updateAddButton extends it only when
     * the selection callback reports isSelected.
     */
    private fun handleFabClick() {
        val fab = requireView().findViewById<ExtendedFloatingActionButton>(R.id.addSpendFab)
        if (fab.isExtended) {
            navigateToSelectedSpends()
        } else {
            navigateToManualSpend()
        }
    }

    private fun navigateToManualSpend() {
        view?.findNavController()?.safeNavigate(SpendDateFragmentDirections.actionSpendDateFragmentToManualSpendFragment())
    }

    /**
     * A null or empty list leaves the previous header list and the adapter content unchanged. This
     * also guarantees that buildCategoryList gets at least one item.
     */
    private fun updateSpendList(list: List<CategoryState>?) {
        list?.let {
            if (it.isNotEmpty()) {
                buildCategoryList(it)
            }
        }
    }

    private fun loadSpendsWithCategory() {
        transactionViewModel.fetchSpendsWithCategory()
    }

    private fun submitSpendList(list: List<CategoryState>?) {
        list?.let {
            spendAdapter.setItems(it)
        }
    }

    /**
     * Example: A(month1, debit 100), B(month1, credit 50), C(month2, debit 30, not considered) gives
     * [H(debit 100, credit 50), A, B, H(debit 0, credit 0), C].
     */
    private fun buildCategoryList(list: List<CategoryState>) {

        // The same categoryList instance is cleared and refilled on each call, then handed to the
        // view model.
        categoryList.clear()

        val firstHeader = CategoryState()
        val firstHeaderItem = Spend()
        firstHeaderItem.itemType = "header"
        firstHeaderItem.merchant = list[0].spend?.time?.dateTimeToMonthYear()
        firstHeader.spend = firstHeaderItem
        categoryList.add(0, firstHeader)

        var totalDebit = 0.0
        var totalCredit = 0.0
        // This is size - 2 so the loop can compare item i with item i + 1. For a one-item list it
        // is -1 and the loop never runs. The final item is always handled after the loop.
        val lastHeaderIndex = list.size - 2
        var headerIndex = 0

        // Each month gets a header row carrying the totals of that month's considered spends
        for (i in 0..lastHeaderIndex) {
            categoryList.add(list[i])

            if (list[i].spend?.consider == true) {
                if (list[i].spend?.type == "debit") {
                    totalDebit += list[i].spend?.amount ?: 0.0
                } else if (list[i].spend?.type == "credit") {
                    totalCredit += list[i].spend?.amount ?: 0.0
                }
            }

            // A new header starts wherever the month changes. Items must therefore be ordered by
            // month, or the same month would get several headers.
            if (list[i].spend?.month != list[i + 1].spend?.month) {

                // The debit total is stored in the header's spend.amount, and the credit total
                // goes through updateAmount on the CategoryState.
                categoryList[headerIndex].spend?.amount = totalDebit
                categoryList[headerIndex].updateAmount(totalCredit)

                val header = CategoryState()
                val headerItem = Spend()
                headerItem.itemType = "header"
                // The new header starts with the totals of the month just closed. These are always
                // overwritten at the next month boundary or after the loop.
                headerItem.amount = totalDebit
                header.updateAmount(totalCredit)
                headerItem.merchant = list[i + 1].spend?.time?.dateTimeToMonthYear()
                header.spend = headerItem

                categoryList.add(header)
                headerIndex = categoryList.lastIndex
                totalDebit = 0.0
                totalCredit = 0.0
            }
        }

        // This is the final spend item, not a header. Its amount is added to the open header's
        // totals only if it is considered.
        val lastHeader = list.last()
        categoryList.add(lastHeader)
        // These totals leave out the final item. The branches below add its amount when it is
        // considered: for example, debit 100 plus a considered final debit of 30 gives a header
        // amount of 130.
        categoryList[headerIndex].spend?.amount = totalDebit
        categoryList[headerIndex].updateAmount(totalCredit)
        if (lastHeader.spend?.consider == true) {
            if (lastHeader.spend?.type == "debit") {
                categoryList[headerIndex].spend?.let {
                    it.amount = totalDebit + (lastHeader.spend?.amount ?: 0.0)
                }
                categoryList[headerIndex].updateAmount(totalCredit)
            } else if (lastHeader.spend?.type == "credit") {
                categoryList[headerIndex].spend?.amount = totalDebit
                categoryList[headerIndex].updateAmount(totalCredit + (lastHeader.spend?.amount ?: 0.0))
            }
        } else {
            categoryList[headerIndex].spend?.amount = totalDebit
            categoryList[headerIndex].updateAmount(totalCredit)
        }

        // The view model forwards the list to the adapter only after the transition delay has also
        // finished.
        spendDateViewModel.updateSpendCategoryList(categoryList)
    }

    private fun setupRecyclerView() {

        val spendList = requireView().findViewById<RecyclerView>(R.id.spendDateRecyclerView)
        spendList.isNestedScrollingEnabled = true

        // The swipe handling and the selection callback are attached before the adapter is set on
        // the list.
        setupSwipeActions()
        setupHeaderDecoration()

        spendList.adapter = spendAdapter
        spendList.addItemDecoration(StickyHeaderDecoration(spendAdapter))
    }

    private fun setupHeaderDecoration() {

        // An 80dp bottom spacing is added while items are selected and removed once the selection
        // ends.
        val bottomSpace = resources.getDimensionPixelSize(R.dimen.dp80)
        val bottomSpacingDecoration = BottomSpacingDecoration(bottomSpace)
        var selectedItemsCount = 0

        spendAdapter.onSelectionChanged = { isSelected, counterAction ->
            when (counterAction) {
                CounterAction.INCREMENT -> selectedItemsCount++
                CounterAction.DECREMENT -> selectedItemsCount--
                CounterAction.RESET -> selectedItemsCount = 0
            }
            updateAddButton(!isSelected)
            if (isSelected) {
                // Removing the decoration before adding it keeps it from stacking when the
                // callback fires repeatedly while items are selected.
                requireView().findViewById<RecyclerView>(R.id.spendDateRecyclerView).removeItemDecoration(bottomSpacingDecoration)
                requireView().findViewById<RecyclerView>(R.id.spendDateRecyclerView).addItemDecoration(bottomSpacingDecoration)
            } else {
                selectedItemsCount = 0
                requireView().findViewById<RecyclerView>(R.id.spendDateRecyclerView).removeItemDecoration(bottomSpacingDecoration)
            }
        }
    }

    private fun setupSwipeActions() {
        val swipeHandler = object : SwipeActionCallback(requireContext()) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                super.onSwiped(viewHolder, direction)
                // A START swipe toggles whether the spend is considered, and an END swipe opens
                // categorisation for that single spend. The notifyItemChanged call below rebinds
                // the row so the swiped view is redrawn in place.
                val spend = spendAdapter.getItemAt(viewHolder.adapterPosition)
                if (direction == ItemTouchHelper.START) {
                    toggleSpendConsider(spend)
                } else if (direction == ItemTouchHelper.END) {
                    navigateToCategory(spend)
                }
                spendAdapter.notifyItemChanged(viewHolder.adapterPosition)
            }
        }
        ItemTouchHelper(swipeHandler).attachToRecyclerView(requireView().findViewById(R.id.spendDateRecyclerView))
    }

    /**
     * True shrinks the button to its add icon, which handleFabClick treats as the manual-add
     * action. False extends it with the arrow icon, which leads to the selected spends.
     */
    private fun updateAddButton(isCollapsed: Boolean) {
        val spendButton = requireView().findViewById<ExtendedFloatingActionButton>(R.id.addSpendFab)
        if (isCollapsed) {
            spendButton.shrink()
            spendButton.icon = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_add) }
            spendButton.contentDescription = getString(R.string.add_spend_description)
        } else {
            spendButton.extend()
            spendButton.icon = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_arrow_extended) }
            spendButton.contentDescription = getString(R.string.add_spend_label)
        }
    }

    private fun navigateToSelectedSpends() {
        // Passes every selected id from the adapter, and calls navigate directly rather than
        // safeNavigate.
        view?.findNavController()?.navigate(SpendDateFragmentDirections.actionToOrganizeCategory(spendAdapter.selectedIds.toTypedArray()))
    }

    private fun toggleSpendConsider(categoryState: CategoryState?) {
        val spend = categoryState?.spend
        spend?.let {
            // A null consider counts as false, so the first swipe on such a spend stores consider
            // = true.
            val removed = it.consider ?: false
            transactionViewModel.updateSpendIsConsider(it.id, !removed)
        }
    }

    private fun navigateToCategory(categoryState: CategoryState?) {
        val spend = categoryState?.spend
        spend?.let {
            view?.findNavController()?.safeNavigate(
                SpendDateFragmentDirections.actionToOrganizeCategory(arrayOf(it.id))
            )
        }
    }

    private fun scheduleTransitionFinish() {
        // The no-argument Handler is bound to the looper of the calling thread, which for onCreate
        // is the main thread.
        Handler().postDelayed({
            if (::spendDateViewModel.isInitialized) {
                spendDateViewModel.updateTransitionFinished()
            }
        }, 500)
    }

    private fun registerReceiver() {
        context?.let { ctx ->
            LocalBroadcastManager.getInstance(ctx).registerReceiver(categoryUpdateReceiver, IntentFilter("action-category-updated"))
        }
    }

    private fun unregisterReceiver() {
        context?.let { ctx -> LocalBroadcastManager.getInstance(ctx).unregisterReceiver(categoryUpdateReceiver) }
    }

}
