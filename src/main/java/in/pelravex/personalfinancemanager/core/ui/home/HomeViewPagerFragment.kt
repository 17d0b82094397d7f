/*
 * Drives the home screen: a six-page pager of monthly HomeFragment pages, a card summarising the
 * current budget, the account list and the latest spends. onCreate binds the view models, with
 * HomeViewPagerModel and GuideViewModel scoped to the activity and the rest to this fragment.
 * onActivityCreated then wires observers, lists and fetches for each new view, and LiveData
 * results flow back through the handle and update methods into the views. The accountsEmpty and
 * transactionsEmpty flags are shared by the two list handlers, and updateEmptyState reads both to
 * choose between the empty message and the budget card. A local broadcast moves the pager one page
 * at a time, and a chain of GuideView tips runs from the budget tip to the account tip to the
 * spend tip.
 */
package `in`.pelravex.personalfinancemanager.core.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics

import com.valteto.mobile.hfc.R
import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountEntity
import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountSummaryAdapter2
import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountViewModel
import `in`.pelravex.personalfinancemanager.core.data.budget.BudgetEntity
import `in`.pelravex.personalfinancemanager.core.data.budget.BudgetViewModel
import `in`.pelravex.personalfinancemanager.core.data.spends.SpendAdapter
import `in`.pelravex.personalfinancemanager.core.data.spends.SpendAndCategory
import `in`.pelravex.personalfinancemanager.core.data.spends.Spend
import `in`.pelravex.personalfinancemanager.core.data.spends.TransactionViewModel
import ui.decoration.DividerDecoration
import `in`.pelravex.personalfinancemanager.core.fetch.accounts.AccountFetchViewModel
import `in`.pelravex.personalfinancemanager.core.fetch.spends.TransactionFetchViewModel
import `in`.pelravex.personalfinancemanager.core.init.appContext
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import `in`.pelravex.personalfinancemanager.core.init.DailyWorkScheduler
import `in`.pelravex.personalfinancemanager.core.network.Resource
import `in`.pelravex.personalfinancemanager.core.network.Status2
import `in`.pelravex.personalfinancemanager.core.pref.FirstTimePref
import `in`.pelravex.personalfinancemanager.core.utils.HeightWrappingViewPager
import `in`.pelravex.personalfinancemanager.core.utils.formatCurrency
import `in`.pelravex.personalfinancemanager.core.utils.monthEndMillis
import `in`.pelravex.personalfinancemanager.core.utils.monthStartMillis
import `in`.pelravex.personalfinancemanager.core.utils.safeNavigate
import `in`.pelravex.personalfinancemanager.core.utils.noDecimal
import `in`.pelravex.personalfinancemanager.core.viewmodels.GuideViewModel

import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType

import java.util.Calendar

/**
 * Most helpers call requireView(), which throws when no view exists. The observers are bound to
 * viewLifecycleOwner, so they deliver only while the view is alive, and any new caller must keep
 * to the same window.
 */
class HomeViewPagerFragment : Fragment() {

    init {
        // Calling this in the constructor makes the framework call onCreateOptionsMenu and
        // onOptionsItemSelected for this fragment, which is how the sync action is reached.
        setHasOptionsMenu(true)
    }

    private val analytics by lazy {
        // The instance is created on first use, from the application context rather than the
        // fragment's context.
        FirebaseAnalytics.getInstance(appContext)
    }

    /**
     * Both adapters are fields and so outlive a view. setupLists attaches them to each new
     * RecyclerView, which keeps their last items across view recreation.
     */
    private val accountAdapter = AccountSummaryAdapter2()
    private val spendAdapter = SpendAdapter()

    /**
     * All of these are assigned in onCreate. Touching any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var homeViewPagerModel: HomeViewPagerModel
    private lateinit var accountViewModel: AccountViewModel
    private lateinit var guideViewModel: GuideViewModel
    private lateinit var accountFetchViewModel: AccountFetchViewModel
    private lateinit var transactionViewModel: TransactionViewModel
    private lateinit var transactionFetchViewModel: TransactionFetchViewModel
    private lateinit var budgetViewModel: BudgetViewModel

    /**
     * Each flag is written only by its own list handler, and both start false. Until a list has
     * reported, it therefore never counts as empty, and the handler that reports last settles the
     * empty state.
     */
    private var transactionsEmpty = false
    private var accountsEmpty = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home_view_pager, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // This runs after onCreateView, so requireView() succeeds in every helper called below.
        super.onActivityCreated(savedInstanceState)
        // The screen event is logged once for each created view, not once per fragment.
        analytics.logEvent("pfm_screen_home_view_pager_fragment", null)
        // Registration is paired with unregisterRefreshReceiver in onDestroyView, so each view has
        // exactly one live registration.
        registerRefreshReceiver()

        // Observers, list setup and fetches run for every new view. Scheduling runs only on
        // first creation.
        observeViewModels()
        setupLists()
        fetchCurrentBudget()
        fetchLatestSpends()
        fetchAccountsWithLimit()
        onTutorialsReady()
        if (savedInstanceState == null) {
            DailyWorkScheduler.scheduleDailyFetch()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity scope lets progressMenuItem and the progress state survive recreation of this
        // fragment's view and be shared with other fragments of the activity.
        homeViewPagerModel =
            ViewModelProvider(requireActivity()).get(HomeViewPagerModel::class.java)
        guideViewModel = ViewModelProvider(requireActivity()).get(GuideViewModel::class.java)
        // These view models are scoped to this fragment, so their LiveData and fetch state are
        // kept while the fragment is retained.
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        accountFetchViewModel = ViewModelProvider(this).get(AccountFetchViewModel::class.java)
        transactionViewModel = ViewModelProvider(this).get(TransactionViewModel::class.java)
        transactionFetchViewModel = ViewModelProvider(this).get(TransactionFetchViewModel::class.java)
        budgetViewModel = ViewModelProvider(this).get(BudgetViewModel::class.java)
        // This runs once per fragment creation, not once per view, and works off the main thread.
        checkGuideShown()
    }

    override fun onDestroyView() {
        // This mirrors the registration in onActivityCreated, so a recreated view registers again
        // without leaving a receiver behind.
        unregisterRefreshReceiver()
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.home_view_pager_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the sync item is handled. The super result is returned even for it, so the call
        // still reports whatever the base class returns.
        if (item.itemId == R.id.actionSync) {
            analytics.logEvent("pfm_event_force_sync_transactions", null)
            forceSyncTransactions(item)
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onTutorialsReady() {
    }

    private fun observeViewModels() {
        // Click listeners are set again on every new view because the old buttons go away with the
        // old view.
        requireView().findViewById<MaterialButton>(R.id.createSpendButton1).setOnClickListener {
            openManualSpend()
        }

        requireView().findViewById<AppCompatImageButton>(R.id.accountViewAllButton).setOnClickListener {
            openAccountList()
        }

        requireView().findViewById<AppCompatImageButton>(R.id.latestTransactionViewAllButton).setOnClickListener {
            openSpendDate()
        }

        // Every emission starts the tip chain unless FirstTimePref already reports it as shown.
        // markSpendDetailsTipSeen sets that flag at the end of the chain, so later emissions do
        // nothing.
        guideViewModel.getShowNextTutorialScreenLiveData().observe(viewLifecycleOwner, Observer {
            if (!FirstTimePref().isFirstTimeShown()) {
                showBudgetTipIfVisible()
            }
        })

        // This stream carries a BudgetEntity, and updateBudget sets the progress bar maximum from
        // it.
        budgetViewModel.budgetAmountLiveData.observe(viewLifecycleOwner, Observer {
            updateBudget(it)
        })

        // The month's total is forwarded to the budget view model as the difference value.
        homeViewPagerModel.totalLiveData.observe(viewLifecycleOwner, Observer {
            updateBudgetDifference(it)
        })

        // A Long here is read as the remaining budget: -1 has its own case, positive means money
        // left, and zero or negative means exceeded.
        budgetViewModel.budgetLiveData.observe(viewLifecycleOwner, Observer {
            handleBudgetDifference(it)
        })

        transactionViewModel.spendsLimitLiveData.observe(viewLifecycleOwner, Observer {
            handleSpendsList(it)
        })

        accountViewModel.accountLimitListLiveData.observe(viewLifecycleOwner, Observer {
            handleAccountList(it)
        })

        // Only an ERROR result reaches the user, as a snackbar. SUCCESS just logs the size while
        // DEBUG is on.
        accountFetchViewModel.getAccountListLiveData().observe(viewLifecycleOwner, Observer {
            if (DEBUG) Log.d(TAG, "Observed account fetch live data")
            handleAccountsResult(it)
        })

        // The value decides whether the stored sync menu item shows a spinner.
        homeViewPagerModel.showProgressLiveData.observe(viewLifecycleOwner, Observer {
            if (DEBUG) Log.d(TAG, "Show progress $it")
            showProgress(it)
        })

        // Both SUCCESS and ERROR reset the progress, which clears the sync spinner that
        // forceSyncTransactions started.
        transactionFetchViewModel.getSpendsLiveData().observe(viewLifecycleOwner, Observer {
            handleSpendsResult(it)
        })

        requireView().findViewById<MaterialCardView>(R.id.budgetCardView).setOnClickListener {
            checkBudgetGroupVisibility()
        }

        // Both budget buttons lead to the same create-budget destination.
        requireView().findViewById<MaterialButton>(R.id.summaryCreateBudgetButton).setOnClickListener {
            openCreateBudget()
        }

        requireView().findViewById<MaterialButton>(R.id.setBudgetButton).setOnClickListener {
            openCreateBudget()
        }
    }

    private fun setupLists() {
        // The pager goes first, so its adapter exists before setPagerItem(5) selects the last
        // page.
        setupPager()
        setupAccountList()
        setupLatestTransactions()
    }

    private fun handleAccountList(accountEntities: List<AccountEntity>?) {
        updateAccountsVisibility(accountEntities)
    }

    private fun handleSpendsList(spendAndCategories: List<SpendAndCategory>?) {
        // A null list and an empty list are treated the same: the pager is hidden and the screen
        // is marked as having no transactions.
        if (spendAndCategories == null || spendAndCategories.isEmpty()) {
            requireView().findViewById<HeightWrappingViewPager>(R.id.pager).setViewVisible(false)
            transactionsEmpty = true
            updateEmptyState()
        } else {
            // The flag is set before updateEmptyState so that the call sees the new value.
            transactionsEmpty = false
            updateEmptyState()
            requireView().findViewById<HeightWrappingViewPager>(R.id.pager).setViewVisible(true)
            requireView().findViewById<Group>(R.id.latestTransactionGroup).setViewVisible(true)
            // The adapter receives the list only in the non-empty case, so after an empty result
            // it keeps its previous items while the views around it change.
            spendAdapter.setItems(spendAndCategories)
        }
    }

    /**
     * Progress is set to the spent amount, max minus remaining. With a max of 10000 and 2500
     * remaining, progress is 7500 and the percent text reads 75. A value of 0 takes the exceeded
     * branch and shows 0 over budget.
     */
    private fun handleBudgetDifference(budget: Long?) {
        if (budget != null) {
            if (DEBUG) Log.d(TAG, "Budget: $budget")
            // For the -1 value only an analytics event is logged and the views keep their old
            // figures, but the percent text and the daily allowance below still run, with -1
            // giving a daily allowance of 0.
            if (budget == -1L) {
                analytics.logEvent("pfm_event_budget_diff_not_found", null)
            } else if (budget > 0) {
                requireView().findViewById<TextView>(R.id.lblAmount).setText(R.string.budget_remaining_text)
                requireView().findViewById<TextView>(R.id.txtAmount).text =
                    formatCurrency(budget).noDecimal()
                requireView().findViewById<ProgressBar>(R.id.budgetProgress).progress =
                    requireView().findViewById<ProgressBar>(R.id.budgetProgress).max - budget.toInt()
                requireView().findViewById<TextView>(R.id.txtBudgetAmount).text =
                    formatCurrency(
                        requireView().findViewById<ProgressBar>(R.id.budgetProgress).max
                    ).noDecimal()
            } else {
                requireView().findViewById<TextView>(R.id.lblAmount).setText(R.string.budget_exceeded_text)
                requireView().findViewById<TextView>(R.id.txtAmount).text =
                    formatCurrency(-budget).noDecimal()
                requireView().findViewById<ProgressBar>(R.id.budgetProgress).progress =
                    requireView().findViewById<ProgressBar>(R.id.budgetProgress).max
                requireView().findViewById<TextView>(R.id.txtBudgetAmount).text =
                    formatCurrency(
                        requireView().findViewById<ProgressBar>(R.id.budgetProgress).max
                    ).noDecimal()
            }
            // Both calls read the bar just set above, so they must follow the branch updates.
            updateBudgetProgressText()
            updateSpendRemaining(budget)
        }
    }

    private fun handleAccountsResult(resource: Resource<List<AccountEntity>>?) {
        // A null resource has a null status and falls through to the empty else branch.
        when (resource?.status) {
            Status2.SUCCESS -> {
                logAccountListSize(resource?.data)
            }
            Status2.ERROR -> {
                Snackbar.make(
                    requireView().findViewById<NestedScrollView>(R.id.fragmentScrollView),
                    R.string.fetch_failed_text,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            Status2.LOADING -> {
                if (DEBUG) Log.d(TAG, "Loading...")
            }
            else -> {
            }
        }
    }

    private fun handleSpendsResult(resource: Resource<List<Spend>>) {
        when (resource.status) {
            Status2.SUCCESS -> {
                homeViewPagerModel.resetProgress()
            }
            Status2.ERROR -> {
                homeViewPagerModel.resetProgress()
                Snackbar.make(
                    requireView().findViewById<NestedScrollView>(R.id.fragmentScrollView),
                    R.string.fetch_failed_text,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            Status2.LOADING -> {
                if (DEBUG) Log.d(TAG, "Loading...")
            }
            else -> {
            }
        }
    }

    private fun setupAccountList() {
        val accountListRecyclerView = requireView().findViewById<RecyclerView>(R.id.accountListRecyclerView)
        // Nested scrolling is off so the list moves with the enclosing NestedScrollView instead of
        // scrolling on its own.
        accountListRecyclerView.setNestedScrollingEnabled(false)
        accountListRecyclerView.adapter = accountAdapter
    }

    private fun setupLatestTransactions() {
        val latestTransactionRecyclerView = requireView().findViewById<RecyclerView>(R.id.latestTransactionRecyclerView)
        latestTransactionRecyclerView.setNestedScrollingEnabled(false)
        latestTransactionRecyclerView.addItemDecoration(DividerDecoration())
        latestTransactionRecyclerView.adapter = spendAdapter
    }

    private fun fetchAccountsWithLimit() {
        // With Int.MAX_VALUE as the limit, the account list is in effect uncapped.
        accountViewModel.fetchAccountsWithLimit(Int.MAX_VALUE)
    }

    private fun fetchCurrentBudget() {
        budgetViewModel.fetchCurrentBudget(0)
    }

    private fun updateBudget(budget: BudgetEntity?) {
        if (budget != null) {
            // The amount is stored in the view model before the bar is sized, so other observers
            // of the budget amount see it.
            budgetViewModel.setBudgetAmount(budget.amount)
            requireView().findViewById<ProgressBar>(R.id.budgetProgress).max =
                budget.amount?.toInt() ?: 0
            // the month's total may have come first: the difference is taken again with this budget
            homeViewPagerModel.totalLiveData.value?.let { updateBudgetDifference(it) }
            showBudgetNewGroup()
        }
    }

    private fun forceSyncTransactions(item: MenuItem) {
        // Pager pages run from the oldest month to the current one, so invert the index into a month offset
        val position = 6 - requireView().findViewById<HeightWrappingViewPager>(R.id.pager).currentItem - 1
        // On the last page, currentItem 5, the offset is 0. On the first page it is 5. The item is
        // kept in the activity-scoped model so that showProgress can swap its action view.
        homeViewPagerModel.progressMenuItem = item
        homeViewPagerModel.showProgress()
        val startTime = monthStartMillis(position)
        val endTime = monthEndMillis(position)
        // The fetch window is the month picked by the offset. The tag passed is this class's
        // simple name, the same tag fetchAccounts uses.
        transactionFetchViewModel.fetchSpends(
            startTime,
            endTime,
            0,
            HomeViewPagerFragment::class.java.simpleName
        )
        // Accounts are fetched alongside spends, but only the spends result resets the progress
        // spinner.
        fetchAccounts()
    }

    private fun logAccountListSize(data: List<AccountEntity>?) {
        if (DEBUG) Log.d(TAG, "Account List Size ${data?.size}")
    }

    private fun updateAccountsVisibility(accounts: List<AccountEntity>?) {
        // isNullOrEmpty covers both the null and the empty list in one check.
        if (accounts.isNullOrEmpty()) {
            accountsEmpty = true
            updateEmptyState()
        } else {
            accountsEmpty = false
            updateEmptyState()
            val accountGroup = requireView().findViewById<Group>(R.id.accountGroup)
            accountGroup.setViewVisible(true)
            accountAdapter.setAccountEntities(accounts)
        }
    }

    /**
     * Both empty and transactions-only empty show the same title and description and hide the
     * budget card, but they log different events. When accounts alone are empty, the else branch
     * runs.
     */
    private fun updateEmptyState() {
        if (accountsEmpty && transactionsEmpty) {
            val title = getString(R.string.no_data_found_text)
            val description = getString(R.string.no_data_found_description_text)
            showNoSpendsMessage(title, description)
            hideBudgetCard()
            analytics.logEvent("pfm_event_no_data_found", null)
        } else if (transactionsEmpty) {
            val title = getString(R.string.no_data_found_text)
            val description = getString(R.string.no_data_found_description_text)
            showNoSpendsMessage(title, description)
            hideBudgetCard()
            analytics.logEvent("pfm_event_no_transactions_found", null)
        } else {
            // The message views are hidden first and then the budget card and its label are shown.
            // The names of the two calls go by what their bodies do.
            hideNoSpendsViews()
            showNoSpendsViews()
        }
    }

    private fun showNoSpendsMessage(title: String, description: String) {
        requireView().findViewById<ImageView>(R.id.addSpendImageView1).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.noSpendsTextView1).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.noSpendsDescTextView1).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.createSpendButton1).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.noSpendsTextView1).text = title
        requireView().findViewById<TextView>(R.id.noSpendsDescTextView1).text = description
    }

    private fun hideNoSpendsViews() {
        requireView().findViewById<ImageView>(R.id.addSpendImageView1).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.noSpendsTextView1).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.noSpendsDescTextView1).visibility = View.GONE
        requireView().findViewById<Button>(R.id.createSpendButton1).visibility = View.GONE
    }

    private fun showNoSpendsViews() {
        requireView().findViewById<MaterialCardView>(R.id.budgetCardView).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.lblBudget).visibility = View.VISIBLE
    }

    private fun hideBudgetCard() {
        requireView().findViewById<MaterialCardView>(R.id.budgetCardView).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.lblBudget).visibility = View.GONE
    }

    @Suppress("DEPRECATION")
    private fun showProgress(show: Boolean) {
        // The menu item is set only after the sync action has been tapped. Before that, progress
        // changes have no visible effect.
        val progressMenuItem = homeViewPagerModel.progressMenuItem
        if (progressMenuItem != null) {
            if (show) {
                // The spinner is built on the application context, while its tint colour is read
                // through the fragment's context.
                val progress = ProgressBar(
                    appContext,
                    null,
                    android.R.attr.progressBarStyle
                )
                DrawableCompat.setTint(
                    progress.indeterminateDrawable,
                    ContextCompat.getColor(requireContext(), R.color.menu_progress_color)
                )
                // The padding is in pixels and keeps the spinner smaller than the action bar slot.
                progress.setPadding(20, 20, 20, 20)
                progressMenuItem.actionView = progress
            } else {
                // Clearing the action view restores the menu item's normal icon.
                progressMenuItem.actionView = null
            }
        }
    }

    private fun updateBudgetDifference(budget: Long) {
        budgetViewModel.setBudgetDifferenceLiveData(budget)
    }

    private fun fetchLatestSpends() {
        // Only the five most recent spends are requested for the summary list.
        transactionViewModel.fetchSpendsWithLimit(5)
    }

    private fun fetchAccounts() {
        accountFetchViewModel.fetchAccounts(HomeViewPagerFragment::class.java.simpleName)
    }

    /**
     * A null position, which comes from a missing view, is ignored. ViewPager clamps any index
     * outside zero to five, so stepping past either end stays on the edge page, and the move is
     * animated.
     */
    private fun setPagerItem(position: Int?) {
        if (position != null) {
            requireView().findViewById<HeightWrappingViewPager>(R.id.pager)
                .setCurrentItem(position, true)
        }
    }

    // Fetches accounts from the server when no default account number is cached yet
    private fun checkGuideShown() {
        // The lookup runs on the disk IO executor. A null cacheDao yields a null number, which
        // also triggers the fetch.
        AppServices.utils.getDiskIO().execute {
            val num =
                AppServices.cacheDao?.getDefaultAccountNumber()
            if (num.isNullOrBlank()) {
                fetchAccounts()
            }
        }
    }

    /**
     * The current day counts as a remaining day. In a 30-day month on day 21 the divisor is 10, so
     * 2500 left gives 250 per day. The divisor is at least 1, so it never divides by zero.
     */
    private fun updateSpendRemaining(budget: Long) {
        val now = Calendar.getInstance()
        now.timeInMillis = System.currentTimeMillis()
        val currentDay = now.get(Calendar.DAY_OF_MONTH)
        val daysInThisMonth = now.getActualMaximum(Calendar.DAY_OF_MONTH)
        val divideBy = daysInThisMonth - currentDay + 1
        // A negative remaining budget, meaning exceeded, shows 0 per day instead of a negative
        // allowance.
        val perDay = if (budget >= 0) {
            (budget / divideBy)
        } else {
            0L
        }
        val spendRemaining = formatCurrency(perDay).noDecimal()
        requireView().findViewById<MaterialTextView>(R.id.spendRemainingText).text = getString(R.string.spend_remaining_text, spendRemaining)
        requireView().findViewById<MaterialTextView>(R.id.spendDayText).text = getString(R.string.spend_day_text, currentDay, daysInThisMonth)
    }

    /**
     * This maps true to VISIBLE and false to GONE, so a hidden view takes no layout space.
     */
    private fun View.setViewVisible(visibility: Boolean) {
        if (visibility) {
            this.visibility = View.VISIBLE
        } else {
            this.visibility = View.GONE
        }
    }

    private fun checkBudgetGroupVisibility() {
        requireView().findViewById<Group>(R.id.groupBudgetShow).visibility
    }

    private fun openManualSpend() {
        // Using view?.let means a click handled after the view is gone does nothing.
        view?.let { view ->
            Navigation.findNavController(view)?.let {
                val navDirections = HomeViewPagerFragmentDirections.actionHomeViewPagerFragmentToManualSpendFragment()
                // Navigation goes through the project's safeNavigate extension rather than calling
                // navigate directly.
                it.safeNavigate(navDirections)
            }
        }
    }

    private fun openSpendDate() {
        view?.let { view ->
            Navigation.findNavController(view)?.let {
                val navDirections = HomeViewPagerFragmentDirections.actionHomeViewPagerFragmentToSpendDateFragment()
                it.safeNavigate(navDirections)
            }
        }
    }

    private fun openCreateBudget() {
        view?.let { view ->
            Navigation.findNavController(view)?.let {
                val navDirections = HomeViewPagerFragmentDirections.actionHomeViewPagerFragmentToCreateBudgetFragment()
                it.safeNavigate(navDirections)
            }
        }
    }

    private fun openAccountList() {
        view?.let { view ->
            Navigation.findNavController(view)?.let {
                val navDirections = HomeViewPagerFragmentDirections.actionHomeViewPagerFragmentToAccountListFragment()
                it.safeNavigate(navDirections)
            }
        }
    }

    private fun updateBudgetProgressText() {
        // Integer percent, truncated: 7499 of 10000 gives 74. A bar with a max of zero reads as 0.
        // ProgressBar clamps progress to its max, so the value stays between 0 and 100.
        val value =
            if (requireView().findViewById<ProgressBar>(R.id.budgetProgress).max == 0) 0
            else requireView().findViewById<ProgressBar>(R.id.budgetProgress).progress * 100 / requireView().findViewById<ProgressBar>(
                R.id.budgetProgress
            ).max
        requireView().findViewById<TextView>(R.id.budgetProgressText).text = getString(R.string.budget_progress_percent_text, value)
        // The thresholds are 100 for full, 91 to 99 for high, 51 to 90 for medium and everything
        // else for low. For example, 75 picks the warning colour and the medium status text.
        if (value == 100) {
            context?.let { context ->
                setBudgetProgressColor(ContextCompat.getColor(context, R.color.budget_full_color))
            }
            requireView().findViewById<MaterialTextView>(R.id.spendStatusText).setText(R.string.budget_status_full_text)
        } else if (value > 90) {
            context?.let { context ->
                setBudgetProgressColor(ContextCompat.getColor(context, R.color.budget_warning_color))
            }
            requireView().findViewById<MaterialTextView>(R.id.spendStatusText).setText(R.string.budget_status_high_text)
        } else if (value > 50) {
            context?.let { context ->
                setBudgetProgressColor(ContextCompat.getColor(context, R.color.budget_warning_color))
            }
            requireView().findViewById<MaterialTextView>(R.id.spendStatusText).setText(R.string.budget_status_medium_text)
        } else {
            context?.let { context ->
                setBudgetProgressColor(ContextCompat.getColor(context, R.color.budget_normal_color))
            }
            requireView().findViewById<MaterialTextView>(R.id.spendStatusText).setText(R.string.budget_status_low_text)
        }
    }

    private fun setBudgetProgressColor(color: Int) {
        // On API 21 and later the bar is tinted through progressTintList. Older versions tint only
        // the progress layer of a LayerDrawable, and any other drawable is left as it is.
        if (Build.VERSION.SDK_INT >= 21) {
            requireView().findViewById<ProgressBar>(R.id.budgetProgress).progressTintList =
                ColorStateList.valueOf(color)
        } else {
            val progressDrawable = requireView().findViewById<ProgressBar>(R.id.budgetProgress).progressDrawable
            if (progressDrawable is LayerDrawable) {
                val layers = progressDrawable.findDrawableByLayerId(android.R.id.progress)
                if (layers != null) {
                    // SRC_ATOP draws the colour over the layer's own pixels, so the shape of the
                    // layer is kept.
                    layers.colorFilter = PorterDuffColorFilter(
                        color,
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
        }
    }

    private fun showBudgetTip(context: Context) {
        // A missing card, which happens when the view is gone, ends the chain without marking the
        // tips as seen.
        val budgetCardView = view?.findViewById<MaterialCardView>(R.id.budgetCardView)
        if (budgetCardView != null) {
            val promptBuilder = GuideView.Builder(context)
            promptBuilder.setTitle("Budget Summary")
            promptBuilder.setContentText("Create, update and track your budget.")
            promptBuilder.setTargetView(budgetCardView)
            promptBuilder.setDismissType(DismissType.outside)
            // Dismissing this tip moves the chain on to the account tip.
            promptBuilder.setGuideListener {
                showAccountTip()
            }
            promptBuilder.build().show()
        }
    }

    private fun markSpendDetailsTipSeen() {
        // Setting this makes the tutorial observer skip the tip chain from now on.
        FirstTimePref().setFirstTimeShown(true)
    }

    private fun showAccountTip() {
        activity?.let { activity ->
            val accountList = view?.findViewById<RecyclerView>(R.id.accountListRecyclerView)
            // The tip points at the first attached child. If the list has none, the chain skips
            // ahead to the spend tip, so it still reaches the point where the tips are marked as
            // seen.
            val firstAccount = accountList?.layoutManager?.getChildAt(0)
            if (firstAccount != null) {
                // Asking the parent to focus the child lets it scroll that row into view before
                // the highlight is drawn.
                firstAccount.parent.requestChildFocus(firstAccount, firstAccount)
                GuideView.Builder(activity)
                    .setTitle("Account Spends")
                    .setContentText("Click to see all the spends made through the account.")
                    .setTargetView(firstAccount)
                    .setDismissType(DismissType.outside)
                    .setGuideListener {
                        showSpendDetailsTip()
                    }
                    .build()
                    .show()
            } else {
                showSpendDetailsTip()
            }
        }
    }

    private fun showSpendDetailsTip() {
        activity?.let { activity ->
            val latestList = view?.findViewById<RecyclerView>(R.id.latestTransactionRecyclerView)
            // With no attached row, the tips are marked as seen directly, so the chain finishes
            // either way.
            val firstTransaction = latestList?.layoutManager?.getChildAt(0)
            if (firstTransaction != null) {
                firstTransaction.parent.requestChildFocus(firstTransaction, firstTransaction)
                GuideView.Builder(activity)
                    .setTitle("Spend Details")
                    .setContentText("Tap on individual spend to see the details.")
                    .setTargetView(firstTransaction)
                    .setDismissType(DismissType.outside)
                    .setGuideListener {
                        markSpendDetailsTipSeen()
                    }
                    .build()
                    .show()
            } else {
                markSpendDetailsTipSeen()
            }
        }
    }

    private fun showBudgetTipIfVisible() {
        val budgetCardView = requireView().findViewById<MaterialCardView>(R.id.budgetCardView)
        // The budget card is hidden when no transactions are found, so in that case the chain does
        // not start and the tips stay unmarked.
        val show = budgetCardView.visibility == View.VISIBLE
        if (show) {
            activity?.let { activity ->
                showBudgetTip(activity)
            }
        }
    }

    private fun showBudgetNewGroup() {
        // This swaps the create-budget group for the budget summary group once a budget exists.
        requireView().findViewById<Group>(R.id.groupBudgetNew).visibility = View.GONE
        requireView().findViewById<Group>(R.id.groupBudgetShow).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.summaryCreateBudgetButton).visibility = View.VISIBLE
    }

    private inner class HomeViewPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        /**
         * Page indexes are reversed into month offsets: position 0 gets offset 5 and position 5
         * gets offset 0, matching the inversion in forceSyncTransactions.
         */
        override fun getItem(position: Int): Fragment {
            return HomeFragment.newInstance(6 - position - 1)
        }

        override fun getCount(): Int {
            // The count of 6 must agree with the 6 used in getItem, in forceSyncTransactions and
            // with the page index 5 that setupPager selects.
            return 6
        }
    }

    private fun setupPager() {
        // The adapter uses childFragmentManager, so the page fragments belong to this fragment.
        requireView().findViewById<HeightWrappingViewPager>(R.id.pager).adapter =
            HomeViewPagerAdapter(childFragmentManager)
        // Page 5 is the last page, offset 0, and is selected on every new view.
        setPagerItem(5)
    }

    private fun registerRefreshReceiver() {
        context?.let { context ->
            LocalBroadcastManager.getInstance(context)
                .registerReceiver(
                    refreshReceiver, IntentFilter(
                        "intent-action-home-view-pager-item-position"
                    )
                )
        }
    }

    /**
     * This is a property initialised when the fragment is constructed, so it already exists when
     * onActivityCreated registers it even though it is declared later.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            handleReceiverExtras(intent?.extras)
        }
    }

    private fun unregisterRefreshReceiver() {
        context?.let { context ->
            LocalBroadcastManager.getInstance(context).unregisterReceiver(refreshReceiver)
        }
    }

    private fun handleReceiverExtras(extras: Bundle?) {
        // Increment is checked first, so an intent that sets both flags only moves forward.
        // Missing extras or a missing flag count as false and leave the page unchanged.
        if (extras?.getBoolean("bundle-extra-home-view-pager-increment") ?: false) {
            setPagerItem(view?.findViewById<HeightWrappingViewPager>(R.id.pager)?.currentItem?.plus(1))
        } else if (extras?.getBoolean("bundle-extra-home-view-pager-decrement") ?: false) {
            setPagerItem(view?.findViewById<HeightWrappingViewPager>(R.id.pager)?.currentItem?.minus(1))
        }
    }

    companion object {
        private val TAG = HomeViewPagerFragment::class.java.simpleName
        /**
         * Because DEBUG is a constant false, every guarded Log.d call is skipped.
         */
        private const val DEBUG = false
    }
}
