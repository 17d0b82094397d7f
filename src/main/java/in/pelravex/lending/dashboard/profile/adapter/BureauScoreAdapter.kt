/*
 * Binds bureau scores to RecyclerView rows, one row per score. Each row shows the risk profile,
 * score, bureau icon and date, with a dash where the profile or score is missing. Rows come only
 * from setScores.
 */
package `in`.pelravex.lending.dashboard.profile.adapter

import `in`.pelravex.lending.dashboard.profile.a.BureauScoreViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.pelravex.lending.core.models.BureauScore
import `in`.pelravex.lending.core.utils.getDateStringFromDate
import `in`.pelravex.lending.dashboard.DashboardDrawableIds
import `in`.pelravex.lending.dashboard.DashboardLayouts
import java.util.Locale

class BureauScoreAdapter : RecyclerView.Adapter<BureauScoreViewHolder>() {

    /**
     * Starts empty, so no rows show until setScores runs.
     */
    private var scores: List<BureauScore> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BureauScoreViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself; the parent is
        // passed only for layout params.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(DashboardLayouts.bureauScoreItem, parent, false)
        return BureauScoreViewHolder(itemView)
    }

    override fun getItemCount() = scores.size

    override fun onBindViewHolder(holder: BureauScoreViewHolder, position: Int) {
        val item = scores[position]
        holder.experianScoreLabel.text = if (item.riskProfile.isEmpty()) {
            "-"
        } else {
            item.riskProfile
        }
        // Negative scores count as missing and show a dash; 0 still displays.
        holder.experianScoreText.text = if (item.score >= 0) {
            item.score.toString()
        } else {
            "-"
        }
        val drawable =
            if (item.name.toLowerCase(Locale.ROOT) == "cibil") {
                DashboardDrawableIds.cibilIcon
            } else {
                DashboardDrawableIds.experianIcon
            }
        holder.experianIcon.setImageResource(drawable)
        holder.setRiskProfile(item.riskProfile)
        holder.bureauDateLabel.text =
            "As of ${item.date.getDateStringFromDate("dd MMM yyyy")}"
    }

    fun setScores(docItems: List<BureauScore>) {
        scores = docItems
        // Rebinds every row, because the old and new lists are not compared.
        notifyDataSetChanged()
    }
}
