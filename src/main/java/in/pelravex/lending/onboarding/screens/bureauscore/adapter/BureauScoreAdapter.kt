/*
 * Shows a list of BureauScore records in a RecyclerView, one inflated itemBureauScore row per
 * record. setItems swaps in a new list and rebinds every row. Binding shows "-" for an empty risk
 * profile or a negative score, and picks a specific logo when the bureau name is "cibil" in any
 * letter case.
 */
package `in`.pelravex.lending.onboarding.screens.bureauscore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import `in`.pelravex.lending.core.models.BureauScore
import `in`.pelravex.lending.core.utils.getDateStringFromDate
import `in`.pelravex.lending.onboarding.AppDrawable
import `in`.pelravex.lending.onboarding.LayoutIds

import java.util.Locale

class BureauScoreAdapter : RecyclerView.Adapter<BureauScoreViewHolder>() {

    private var items: List<BureauScore> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BureauScoreViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(LayoutIds.itemBureauScore, parent, false)
        return BureauScoreViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BureauScoreViewHolder, position: Int) {
        val bureauScore = items[position]
        holder.lblExperianScore.text =
            if (bureauScore.riskProfile.isEmpty()) "-" else bureauScore.riskProfile
        // A score of 0 still prints "0"; only values below zero, such as -1, show "-".
        holder.txtExperianScore.text = if (bureauScore.score >= 0) "${bureauScore.score}" else "-"

        // Locale.ROOT keeps the match independent of the device language; in Turkish, for example,
        // lowercasing "I" gives a dotless i.
        when (bureauScore.name.lowercase(Locale.ROOT)) {
            "cibil" -> holder.bureauIcon.setImageResource(AppDrawable.cibilLogo)
            else -> holder.bureauIcon.setImageResource(AppDrawable.defaultBureauLogo)
        }

        // Receives the raw profile even when it is empty, although the label above shows "-" in
        // that case.
        holder.setRiskProfile(bureauScore.riskProfile)
        holder.lblBureauDate.text =
            "As of ${bureauScore.date.getDateStringFromDate("dd MMM yyyy")}"
    }

    /**
     * notifyDataSetChanged rebinds all visible rows, because no per-item diff is computed.
     */
    fun setItems(docItems: List<BureauScore>) {
        items = docItems
        notifyDataSetChanged()
    }
}
