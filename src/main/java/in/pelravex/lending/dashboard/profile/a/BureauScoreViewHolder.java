/*
 * Holds the views of one bureau score row and paints its five-level risk scale. The constructor
 * looks up every view once by id and fails at once if any is missing. Callers fill the date, label
 * and score text through the getters. setRiskProfile gives one level's icon the selected tint and
 * passes the others to tintIcons for the unselected tint. It then swaps the chart image to match,
 * so each call sets the tint of all five icons and the chart.
 */
package in.pelravex.lending.dashboard.profile.a;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.pelravex.lending.dashboard.ColorIds;
import in.pelravex.lending.dashboard.DashboardDrawableIds;
import in.pelravex.lending.dashboard.DashboardIds;

import kotlin.jvm.internal.Intrinsics;

public final class BureauScoreViewHolder extends RecyclerView.ViewHolder {
    private final TextView bureauDateLabel;
    /**
     * The five level icons and the chart are private and change only through setRiskProfile and
     * tintIcons.
     */
    private final ImageView excellentIcon;
    private final ImageView experianIcon;
    private final TextView experianScoreLabel;
    private final TextView experianScoreText;
    private final ImageView fairIcon;
    private final ImageView goodIcon;
    private final ImageView poorIcon;
    private final ImageView scoreChart;
    private final ImageView veryPoorIcon;

    public BureauScoreViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        // Each lookup is checked right away, so a row layout lacking one of these ids fails here
        // in the constructor rather than later when a row is bound.
        ImageView imageView = (ImageView) itemView.findViewById(DashboardIds.experianIcon);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.experianIcon");
        this.experianIcon = imageView;
        ImageView imageView2 = (ImageView) itemView.findViewById(DashboardIds.ivExcellent);
        Intrinsics.checkExpressionValueIsNotNull(imageView2, "itemView.ivExcellent");
        this.excellentIcon = imageView2;
        ImageView imageView3 = (ImageView) itemView.findViewById(DashboardIds.ivGood);
        Intrinsics.checkExpressionValueIsNotNull(imageView3, "itemView.ivGood");
        this.goodIcon = imageView3;
        ImageView imageView4 = (ImageView) itemView.findViewById(DashboardIds.ivFair);
        Intrinsics.checkExpressionValueIsNotNull(imageView4, "itemView.ivFair");
        this.fairIcon = imageView4;
        ImageView imageView5 = (ImageView) itemView.findViewById(DashboardIds.ivPoor);
        Intrinsics.checkExpressionValueIsNotNull(imageView5, "itemView.ivPoor");
        this.poorIcon = imageView5;
        ImageView imageView6 = (ImageView) itemView.findViewById(DashboardIds.ivVeryPoor);
        Intrinsics.checkExpressionValueIsNotNull(imageView6, "itemView.ivVeryPoor");
        this.veryPoorIcon = imageView6;
        ImageView imageView7 = (ImageView) itemView.findViewById(DashboardIds.ivScoreChart);
        Intrinsics.checkExpressionValueIsNotNull(imageView7, "itemView.ivScoreChart");
        this.scoreChart = imageView7;
        TextView textView = (TextView) itemView.findViewById(DashboardIds.lblExperianScore);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.lblExperianScore");
        this.experianScoreLabel = textView;
        TextView textView2 = (TextView) itemView.findViewById(DashboardIds.lblBureauDate);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.lblBureauDate");
        this.bureauDateLabel = textView2;
        TextView textView3 = (TextView) itemView.findViewById(DashboardIds.txtExperianScore);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "itemView.txtExperianScore");
        this.experianScoreText = textView3;
    }

    /**
     * Gives every icon passed in the unselected color. Any number of icons can be passed; the
     * default case passes all five.
     */
    private final void tintIcons(ImageView... views) {
        for (ImageView imageView : views) {
            // mutate gives this view its own drawable state, so the tint does not spread through
            // the constant state shared by drawables loaded from the same resource. wrap returns a
            // drawable that accepts setTint on every supported API level.
            Drawable drawable = DrawableCompat.wrap(imageView.getDrawable().mutate());
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            // The color is resolved from the item view's context on each pass of the loop.
            DrawableCompat.setTint(drawable, ContextCompat.getColor(itemView.getContext(), ColorIds.scoreUnselected));
        }
    }

    public final TextView getBureauDateLabel() {
        return this.bureauDateLabel;
    }

    public final ImageView getExperianIcon() {
        return this.experianIcon;
    }

    public final TextView getExperianScoreLabel() {
        return this.experianScoreLabel;
    }

    public final TextView getExperianScoreText() {
        return this.experianScoreText;
    }

    // Highlights the icon of the given risk level, dims the others and shows the matching chart
    public final void setRiskProfile(String riskProfile) {
        // A null profile throws here, before the switch is reached.
        Intrinsics.checkParameterIsNotNull(riskProfile, "riskProfile");
        // Matching is exact and case-sensitive against the upper-case labels, and "VERY POOR"
        // contains a space. So "Good" or "very poor" falls through to the default branch.
        switch (riskProfile) {
            // Every branch sets a tint on all five icons and replaces the chart, so a reused
            // holder never keeps the previous row's highlight. For example, "GOOD" highlights
            // goodIcon and dims excellent, fair, poor and very poor.
            case "VERY POOR": {
                Drawable drawable = DrawableCompat.wrap(this.veryPoorIcon.getDrawable());
                View itemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                DrawableCompat.setTint(drawable, ContextCompat.getColor(itemView.getContext(), ColorIds.scoreSelected));
                tintIcons(this.excellentIcon, this.goodIcon, this.fairIcon, this.poorIcon);
                this.scoreChart.setImageResource(DashboardDrawableIds.scoreChartVeryPoor);
                return;
            }
            case "EXCELLENT": {
                Drawable drawable2 = DrawableCompat.wrap(this.excellentIcon.getDrawable());
                View itemView2 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
                DrawableCompat.setTint(drawable2, ContextCompat.getColor(itemView2.getContext(), ColorIds.scoreSelected));
                tintIcons(this.goodIcon, this.fairIcon, this.poorIcon, this.veryPoorIcon);
                this.scoreChart.setImageResource(DashboardDrawableIds.scoreChartExcellent);
                return;
            }
            case "GOOD": {
                Drawable drawable3 = DrawableCompat.wrap(this.goodIcon.getDrawable());
                View itemView3 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView3, "itemView");
                DrawableCompat.setTint(drawable3, ContextCompat.getColor(itemView3.getContext(), ColorIds.scoreSelected));
                tintIcons(this.excellentIcon, this.fairIcon, this.poorIcon, this.veryPoorIcon);
                this.scoreChart.setImageResource(DashboardDrawableIds.scoreChartGood);
                return;
            }
            case "FAIR": {
                Drawable drawable4 = DrawableCompat.wrap(this.fairIcon.getDrawable());
                View itemView4 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView4, "itemView");
                DrawableCompat.setTint(drawable4, ContextCompat.getColor(itemView4.getContext(), ColorIds.scoreSelected));
                tintIcons(this.excellentIcon, this.goodIcon, this.poorIcon, this.veryPoorIcon);
                this.scoreChart.setImageResource(DashboardDrawableIds.scoreChartFair);
                return;
            }
            case "POOR": {
                Drawable drawable5 = DrawableCompat.wrap(this.poorIcon.getDrawable());
                View itemView5 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView5, "itemView");
                DrawableCompat.setTint(drawable5, ContextCompat.getColor(itemView5.getContext(), ColorIds.scoreSelected));
                tintIcons(this.excellentIcon, this.goodIcon, this.fairIcon, this.veryPoorIcon);
                this.scoreChart.setImageResource(DashboardDrawableIds.scoreChartPoor);
                return;
            }
            // Unknown values show the very-poor chart and give every icon the unselected tint.
            default:
                tintIcons(this.excellentIcon, this.goodIcon, this.fairIcon, this.poorIcon, this.veryPoorIcon);
                this.scoreChart.setImageResource(DashboardDrawableIds.scoreChartVeryPoor);
                return;
        }
    }
}
