/*
 * Shows one row per weekly spend amount. A row's status depends on how its position compares with
 * the current week index and how its amount compares with the weekly limit. The owner sets the
 * limit and the current week first, then calls setItems, which swaps the list and redraws every
 * row. onBindViewHolder fills the row text, and bindWeekStatus then picks the remark, colours and
 * progress.
 */
package `in`.pelravex.personalfinancemanager.core.ui.budget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valteto.mobile.hfc.R
import `in`.pelravex.personalfinancemanager.core.utils.formatCurrency
import `in`.pelravex.personalfinancemanager.core.utils.noDecimal

class WeekBudgetAdapter : RecyclerView.Adapter<WeekBudgetViewHolder>() {
    private var items: List<Double> = listOf()
    /**
     * Compared against row positions. A value of -1 makes every row count as upcoming.
     */
    private var currentWeek: Int = 0
    /**
     * Shared by all rows: it is both the suggested spend text and the progress view's maximum.
     */
    private var budgetLimit = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekBudgetViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.week_budget_item, parent, false)
        return WeekBudgetViewHolder(view)
    }

    override fun onBindViewHolder(holder: WeekBudgetViewHolder, position: Int) {
        val context = holder.itemView.context
        val weekSpend = items[position]
        bindWeekRow(context, holder, weekSpend, position)
    }

    private fun bindWeekRow(
        context: Context,
        holder: WeekBudgetViewHolder,
        weekSpend: Double,
        position: Int
    ) {
        holder.apply {
            // Week numbers start at 1, so position 0 reads as week 1.
            numberText.text = context.getString(R.string.week_number, position + 1)
            totalSpendText.text = formatCurrency(weekSpend).noDecimal()
            totalSuggestedSpendText.text = context.getString(
                R.string.week_suggested_spend, formatCurrency(budgetLimit).noDecimal()
            )
        }
        bindWeekStatus(context, holder, weekSpend, position)
    }

    private fun bindWeekStatus(
        context: Context,
        holder: WeekBudgetViewHolder,
        weekSpend: Double,
        position: Int
    ) {
        holder.apply {
            // Branches are checked in order: future rows first, then the current row, then past
            // rows by amount. For the current week an amount equal to the limit counts as
            // exceeded, but for a past week it counts as within. Example: limit 2000, currentWeek
            // 2, position 1 and spend 2300.0 reach the exceeded branch and show the 300 overage.
            when {
                currentWeek < position -> {
                    // Upcoming weeks clear both texts, since a recycled holder may still show text
                    // from another row.
                    remarkText.text = ""
                    holder.spendText.text = ""
                    applyMutedColors(context, holder)
                    bindProgressView(
                        holder,
                        ContextCompat.getColor(context, R.color.week_upcoming),
                        weekSpend.toInt()
                    )
                }

                currentWeek == position -> {
                    remarkText.text = if (weekSpend >= budgetLimit) {
                        context.getString(R.string.week_remark_current_exceeded)
                    } else {
                        context.getString(R.string.week_remark_current_within)
                    }
                    holder.spendText.text = context.getString(R.string.week_in_progress)
                    applyMixedColors(context, holder)
                    bindProgressView(
                        holder,
                        ContextCompat.getColor(context, R.color.budget_warning),
                        weekSpend.toInt()
                    )
                }

                weekSpend <= budgetLimit -> {
                    remarkText.text = context.getString(R.string.week_remark_within)
                    // Shows how much of the limit is left. Limit 2000 and spend 1250.0 leave 750.
                    holder.spendText.text = formatCurrency(budgetLimit - weekSpend).noDecimal()
                    applyMutedColors(context, holder)
                    bindProgressView(
                        holder,
                        ContextCompat.getColor(context, R.color.budget_safe),
                        weekSpend.toInt()
                    )
                }

                weekSpend > budgetLimit -> {
                    remarkText.text = context.getString(R.string.week_remark_exceeded)
                    holder.spendText.text = formatCurrency(weekSpend - budgetLimit).noDecimal()
                    applyAccentColors(context, holder)
                    bindProgressView(
                        holder,
                        ContextCompat.getColor(context, R.color.budget_over),
                        weekSpend.toInt()
                    )
                }

                else -> {
                    // Reached only when weekSpend compares as neither <= nor > the limit, which
                    // for a Double happens when it is NaN.
                    throw RuntimeException("Not a valid card to show week budget")
                }
            }
        }
    }

    /**
     * weekSpend arrives already truncated by toInt, so 1999.9 is drawn as 1999 against a maximum
     * of budgetLimit. The colour and the maximum are set before the score and the animation start.
     */
    private fun bindProgressView(
        holder: WeekBudgetViewHolder,
        cardPaintColor: Int,
        weekSpend: Int
    ) {
        holder.spendProgressView.apply {
            setPaintColor(cardPaintColor)
            setMaxCreditScore(budgetLimit)
            score = weekSpend
            animateScore()
        }
    }

    private fun applyMutedColors(
        context: Context,
        holder: WeekBudgetViewHolder
    ) {
        holder.spendText.setTextColor(ContextCompat.getColor(context, R.color.budget_safe))
        holder.totalSpendText.setTextColor(ContextCompat.getColor(context, R.color.budget_safe))
        holder.totalSuggestedSpendText.setTextColor(ContextCompat.getColor(context, R.color.budget_safe))
    }

    private fun applyMixedColors(
        context: Context,
        holder: WeekBudgetViewHolder
    ) {
        holder.spendText.setTextColor(ContextCompat.getColor(context, R.color.week_current_text))
        holder.totalSpendText.setTextColor(ContextCompat.getColor(context, R.color.budget_safe))
        holder.totalSuggestedSpendText.setTextColor(ContextCompat.getColor(context, R.color.budget_safe))
    }

    private fun applyAccentColors(
        context: Context,
        holder: WeekBudgetViewHolder
    ) {
        holder.spendText.setTextColor(ContextCompat.getColor(context, R.color.budget_over))
        holder.totalSpendText.setTextColor(ContextCompat.getColor(context, R.color.budget_over))
        holder.totalSuggestedSpendText.setTextColor(ContextCompat.getColor(context, R.color.budget_over))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setCurrentWeek(currentWeek: Int) {
        this.currentWeek = currentWeek
    }

    fun setBudgetLimit(budgetLimit: Int) {
        this.budgetLimit = budgetLimit
    }

    /**
     * Keeps the given list as is and redraws every row. setCurrentWeek and setBudgetLimit only
     * take effect on screen when they are called before this.
     */
    fun setItems(items: List<Double>) {
        this.items = items
        notifyDataSetChanged()
    }
}
