/*
 * Lets the user pick a budget amount with a slider or by typing it, checks that it is in range and
 * saves it. Once the activity is created, the fragment gets both view models, wires the listeners
 * and starts a coroutine that sizes the slider from the repository's maximum and average figures.
 * Slider moves are copied into the text field, so on submit the amount is read only from that
 * field. An amount in range is logged and passed to BudgetViewModel, and the screen then navigates
 * up. An amount out of range is only logged and shown in a snackbar.
 */
package `in`.pelravex.personalfinancemanager.core.ui.budget.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.valteto.mobile.hfc.R
import `in`.pelravex.personalfinancemanager.core.data.budget.BudgetViewModel
import `in`.pelravex.personalfinancemanager.core.init.appContext
import kotlinx.android.synthetic.main.fragment_create_budget.*
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class CreateBudgetFragment : Fragment() {

    /**
     * MIN_BUDGET and MAX_BUDGET are inclusive bounds checked on submit, while
     * CreateBudgetRepository reads AVG_BUDGET and FACTOR for its fallbacks and scaling.
     */
    companion object {
        const val MIN_BUDGET = 1000
        const val MAX_BUDGET = 999999
        const val AVG_BUDGET = 30000
        const val FACTOR = 1.3
        /**
         * The same key carries both the saved amount and the rejected amount, so both events
         * report it under one name.
         */
        private const val BUDGET_FIELD = "analytics_extra_budget_amount"
    }

    private lateinit var createBudgetViewModel: CreateBudgetViewModel
    private lateinit var budgetViewModel: BudgetViewModel
    private var budgetType: Int = 0

    private val analytics by lazy {
        FirebaseAnalytics.getInstance(appContext)
    }

    private fun setAmountText(str: String) {
        budgetAmountTextEditText.setText(str)
    }

    private fun submitBudget() {
        // Empty or non-numeric text becomes -1, which is below MIN_BUDGET, so it is reported as
        // out of range and no exception is thrown.
        val budgetAmount = budgetAmountTextEditText.text.toString().toLongOrNull() ?: -1L
        if (MIN_BUDGET > budgetAmount || MAX_BUDGET < budgetAmount) {
            showMinBreach(budgetAmount)
        } else {
            analytics.logEvent("pfm_event_save_budget_amount", Bundle().apply { putLong(BUDGET_FIELD, budgetAmount) })
            saveBudgetAmount(budgetAmount)
        }
    }

    private fun setListeners() {
        saveBudgetSpend.setOnClickListener {
            submitBudget()
        }
        budgetSeekBar.addOnChangeListener { _, value, _ ->
            logSeekBarEvent(value)
            // Writing the whole-number value into the field sends a slider pick through the same
            // parsing and range check as typed input.
            setAmountText(value.toInt().toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_create_budget, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both view models must be set before setListeners and setProgress, because the click
        // handler and the launched coroutine use them.
        createBudgetViewModel =
            ViewModelProvider(this).get(CreateBudgetViewModel::class.java)
        budgetViewModel = ViewModelProvider(this).get(BudgetViewModel::class.java)
        analytics.logEvent("pfm_screen_create_budget_fragment", null)
        setListeners()
        setProgress()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun navigateBack() = view?.let {
        Navigation.findNavController(it)?.navigateUp()
    }

    private fun saveBudgetAmount(budgetAmount: Long) {
        budgetViewModel.saveCurrentBudget(
            budgetAmount,
            budgetType
        )
        navigateBack()
    }

    private fun setProgress() {
        // The coroutine is tied to the view lifecycle, so it is cancelled if the view is destroyed
        // before the repository calls return.
        viewLifecycleOwner.lifecycleScope.launch {
            val maxBudget = getMaxBudget()
            // The upper end is never below 10000, so a small or zero maximum still gives a usable
            // range.
            budgetSeekBar.valueTo =
                if (maxBudget > 10000) maxBudget
                else 10000f
            var avgBudget = fetchAvgProgress()
            // The cap keeps the value inside the slider's range, which is why valueTo is set
            // first.
            if (avgBudget > budgetSeekBar.valueTo) {
                avgBudget = budgetSeekBar.valueTo
            }
            // This gives ten steps across the range, e.g. a valueTo of 120000 gives steps of
            // 12000. The slider takes only values on a step, so the average goes to the nearest.
            budgetSeekBar.stepSize = budgetSeekBar.valueTo / 10
            budgetSeekBar.value = (avgBudget / budgetSeekBar.stepSize).roundToInt() * budgetSeekBar.stepSize
        }
    }

    private fun showMinBreach(amount: Long) {
        analytics.logEvent("pfm_event_create_budget_min_breach",
            Bundle().apply {
                putLong(BUDGET_FIELD, amount)
            })
        view?.let { view ->
            Snackbar.make(view, R.string.budget_amount_out_of_range, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun logSeekBarEvent(seekValue: Float) {
        analytics.logEvent("pfm_event_create_budget_seek_bar",
            Bundle().apply {
                putFloat("analytics_extra_seek_bar_value", seekValue)
            })
    }

    private suspend fun fetchAvgProgress() = createBudgetViewModel.getAvgProgress()

    private suspend fun getMaxBudget(): Float {
        val maxBudget = createBudgetViewModel.getMaxBudget()
        // Truncates the max budget to a round figure, dropping about half of its digits
        var multiplier = "1"
        // The loop runs length/2 + 1 times, so 123456 (six digits) adds four zeros and gives a
        // multiplier of 10000.
        for (i in 0..maxBudget.toString().length / 2) {
            multiplier += "0"
        }
        // Integer division drops the low digits: 123456 / 10000 = 12, and 12 times 10000 gives
        // 120000.
        return maxBudget / multiplier.toInt() * multiplier.toFloat()
    }

}
