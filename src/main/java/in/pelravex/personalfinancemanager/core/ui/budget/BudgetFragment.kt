/*
 * Shows a budget summary whose amounts, progress and labels come from navigation arguments, then
 * fills a per-week breakdown for the current month. onCreate gets the view model and the
 * transition. onActivityCreated binds the summary views, the create button, the week list and the
 * month spinner, then hands the week calculation to the disk IO executor. There loadWeeks builds
 * week-of-year tags and a per-week budget. queryWeekSpends asks the view model for each week's
 * amount, and bindWeekSpend passes the limit, the current week and the amounts to the shared
 * WeekBudgetAdapter.
 */
package `in`.pelravex.personalfinancemanager.core.ui.budget

import android.content.res.ColorStateList
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Space
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.valteto.mobile.hfc.R
import `in`.pelravex.personalfinancemanager.core.data.budget.BudgetViewModel
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import `in`.pelravex.personalfinancemanager.core.init.appContext
import `in`.pelravex.personalfinancemanager.core.utils.formatCurrency
import `in`.pelravex.personalfinancemanager.core.utils.monthName
import `in`.pelravex.personalfinancemanager.core.utils.safeNavigate
import `in`.pelravex.personalfinancemanager.core.utils.noDecimal
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar

class BudgetFragment : Fragment() {

    /**
     * Only read by setupMonthSpinner, and nothing here changes it from 0.
     */
    private var monthIndex = 0
    private val analytics by lazy { FirebaseAnalytics.getInstance(appContext) }
    private val args: BudgetFragmentArgs by navArgs()
    /**
     * Created with the fragment, so the same adapter instance is attached by setupWeekRecycler and
     * later fed by bindWeekSpend.
     */
    private val weekAdapter = WeekBudgetAdapter()
    private lateinit var budgetViewModel: BudgetViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_budget, container, false)
    }

    /**
     * Every setup step before the executor call uses requireView, so it relies on onCreateView
     * having returned the inflated layout. Only the week calculation runs off the main thread.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        analytics.logEvent("pfm_screen_budget_fragment", null)
        initBudgetViews()
        setupCreateButton()
        setupWeekRecycler()
        setupMonthSpinner()
        AppServices.utils.getDiskIO().execute {
            loadWeeks()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model lives as long as the fragment rather than its
        // activity; the move transition is only set on Lollipop and newer.
        budgetViewModel = ViewModelProvider(this).get(BudgetViewModel::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) setupSharedElementTransition()
    }

    /**
     * Runs on the disk IO thread. It reads today's WEEK_OF_YEAR before moving the calendar to the
     * 1st, then steps one week at a time, so tag n is the week-of-year of the 1st plus n weeks.
     * currentTag is the index whose tag matches today, or stays -1 when none does. Example: 5
     * weeks and maxProgress 10001 give budgetPerWeek 2000, because integer division drops the
     * remainder.
     */
    private fun loadWeeks() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // The number of calendar weeks the current month touches, used both as the number of tags
        // and as the divisor for the weekly budget.
        val countWeeks = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH)
        val currentWeek = calendar[Calendar.WEEK_OF_YEAR]
        calendar[Calendar.DAY_OF_MONTH] = 1
        val weekTags: ArrayList<String> = ArrayList()
        var currentTag = -1
        for (index in 0 until countWeeks) {
            weekTags.add(calendar[Calendar.WEEK_OF_YEAR].toString())
            if (currentWeek == calendar[Calendar.WEEK_OF_YEAR]) {
                currentTag = index
            }
            calendar.add(Calendar.WEEK_OF_YEAR, 1)
        }
        val budgetPerWeek = args.maxProgress / countWeeks
        queryWeekSpends(weekTags, budgetPerWeek, currentTag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupSharedElementTransition() {
        val transition = TransitionInflater.from(context)
            .inflateTransition(android.R.transition.move)
        sharedElementEnterTransition = transition
    }

    /**
     * Tapping the button, which showBudgetSummary makes visible, navigates to the create budget
     * destination.
     */
    private fun setupCreateButton() {
        val btnCreateBudget: MaterialButton = requireView().findViewById(R.id.createBudgetButton)
        btnCreateBudget.setOnClickListener {
            navigateToCreateBudget()
        }
    }

    private fun navigateToCreateBudget() {
        // Returns without navigating when the fragment has no view, instead of throwing as
        // requireView would.
        Navigation.findNavController(view ?: return).safeNavigate(
            BudgetFragmentDirections.navigateToBudgetAction()
        )
    }

    private fun setupWeekRecycler() {
        requireView().findViewById<RecyclerView>(R.id.weekBudgetRecyclerView).apply {
            isNestedScrollingEnabled = false
            adapter = weekAdapter
        }
    }

    /**
     * Hides the new-budget group and shows the summary group together with the create button and
     * its spacer.
     */
    private fun showBudgetSummary() {
        requireView().findViewById<Group>(R.id.groupBudgetNew).visibility = View.GONE
        requireView().findViewById<Group>(R.id.groupBudgetShow).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.createBudgetButton).visibility = View.VISIBLE
        requireView().findViewById<Space>(R.id.createBudgetSpace).visibility = View.VISIBLE
    }

    /**
     * bindBudgetAmounts must run before updateProgressText, which reads the progress and max that
     * it writes into the bar.
     */
    private fun initBudgetViews() {
        showBudgetSummary()
        bindBudgetAmounts()
        updateProgressText()
    }

    /**
     * Copies each navigation argument into its view as given. The title switches to the exceeded
     * text once cProgress reaches 100, the same threshold updateProgressColorAndText uses for used
     * up.
     */
    private fun bindBudgetAmounts() {
        requireView().findViewById<TextView>(R.id.txtAmount).text = args.amountLeft
        requireView().findViewById<TextView>(R.id.txtBudgetAmount).text = args.totalBudget
        requireView().findViewById<ProgressBar>(R.id.budgetProgress).max = args.maxProgress
        requireView().findViewById<ProgressBar>(R.id.budgetProgress).progress = args.cProgress
        requireView().findViewById<MaterialTextView>(R.id.spendRemainingText).text = args.safeSpend
        requireView().findViewById<MaterialTextView>(R.id.spendDayText).text = args.spendDay
        requireView().findViewById<TextView>(R.id.remainingTitleText)
            .setText(if (args.cProgress < 100) R.string.budget_remaining_title else R.string.budget_exceeded_title)

        updateProgressColorAndText()
    }

    private fun updateProgressColorAndText() {
        // Checked in order, so the first match wins: 100 or more means used up, above 90 almost
        // exhausted, above 50 half used, and anything else is good.
        if (args.cProgress >= 100) {
            // Colour is only applied while the fragment has a context, but the status text below
            // is set either way.
            this.context?.let {
                setProgressColor(ContextCompat.getColor(it, R.color.budget_over))
            }
            requireView()
                .findViewById<MaterialTextView>(R.id.spendStatusText).setText(R.string.budget_status_used_up)
        } else if (args.cProgress > 90) {
            this.context?.let {
                setProgressColor(ContextCompat.getColor(it, R.color.budget_warning))
            }
            requireView()
                .findViewById<MaterialTextView>(R.id.spendStatusText).setText(R.string.budget_status_almost_exhausted)
        } else if (args.cProgress > 50) {
            this.context?.let {
                setProgressColor(ContextCompat.getColor(it, R.color.budget_warning))
            }
            requireView()
                .findViewById<MaterialTextView>(R.id.spendStatusText).setText(R.string.budget_status_half_used)
        } else {
            this.context?.let {
                setProgressColor(ContextCompat.getColor(it, R.color.budget_safe))
            }
            requireView()
                .findViewById<MaterialTextView>(R.id.spendStatusText).setText(R.string.budget_status_good)
        }
    }

    /**
     * On Lollipop and newer the bar is tinted directly. Older versions look for the
     * android.R.id.progress layer inside a LayerDrawable and colour it with a SRC_ATOP filter. If
     * the drawable is not a LayerDrawable or has no such layer, the colour stays unchanged.
     */
    private fun setProgressColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireView()
                .findViewById<ProgressBar>(R.id.budgetProgress).progressTintList = ColorStateList.valueOf(color)
        } else {
            val drawable =
                (requireView().findViewById<ProgressBar>(R.id.budgetProgress).progressDrawable as? LayerDrawable)?.findDrawableByLayerId(
                    android.R.id.progress
                )
            if (drawable != null) {
                val filter: ColorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                drawable.colorFilter = filter
            }
        }
    }

    /**
     * Integer arithmetic truncates. Progress 45 with max 60 gives 4500 / 60 = 75, and progress 2
     * with max 3 gives 66.
     */
    private fun updateProgressText() {
        val progressPercentInt = requireView()
            .findViewById<ProgressBar>(R.id.budgetProgress).progress.times(100)
            .div(requireView().findViewById<ProgressBar>(R.id.budgetProgress).max)

        requireView().apply {
            findViewById<TextView>(R.id.budgetProgressText).text =
                getString(R.string.budget_progress_percent, progressPercentInt)
        }
    }

    /**
     * getWeekAmount suspends inside the fragment's lifecycle scope, and the view can be destroyed
     * before it returns. The null check stops bindWeekSpend from calling requireView on a view
     * that is gone.
     */
    private fun queryWeekSpends(weekTags: List<String>, budgetPerWeek: Int, currentTag: Int) {
        lifecycleScope.launch {
            val amounts = budgetViewModel.getWeekAmount(weekTags)
            if (view == null) return@launch
            bindWeekSpend(amounts, budgetPerWeek, currentTag)
        }
    }

    /**
     * Sets the limit and the current week before setItems, because setItems triggers the rebind
     * that reads them. The summary shows budgetPerWeek minus the current week's amount: 2000 minus
     * 750.0 gives 1250, and the result goes negative once the week is over budget. amounts is
     * indexed by currentTag, so it must follow the order of weekTags.
     */
    private fun bindWeekSpend(amounts: List<Double>, budgetPerWeek: Int, currentTag: Int) {
        weekAdapter.apply {
            setBudgetLimit(budgetPerWeek)
            setCurrentWeek(currentTag)
            setItems(amounts)
        }
        requireView().findViewById<TextView>(R.id.weekSpendTextView).text =
            getString(
                R.string.week_spend_remaining,
                formatCurrency(budgetPerWeek - amounts[currentTag]).noDecimal(),
                formatCurrency(budgetPerWeek).noDecimal()
            )
    }

    /**
     * The spinner gets a single entry built from monthIndex and is made visible. No selection
     * handling is attached here.
     */
    private fun setupMonthSpinner() {
        val monthList = mutableListOf(monthName(monthIndex))
        val aa = ArrayAdapter(requireContext(), R.layout.item_month_spinner, monthList)
        requireView().findViewById<Spinner>(R.id.monthSpinner).adapter = aa
        requireView().findViewById<Spinner>(R.id.monthSpinner).visibility = View.VISIBLE
    }
}
