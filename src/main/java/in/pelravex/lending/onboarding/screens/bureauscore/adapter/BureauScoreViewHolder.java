/*
 * Holds the views of one bureau score row and marks a risk band on them. The constructor finds
 * every view once by id, and the getters hand the icon and text views to the caller for filling.
 * setRiskProfile colours five band icons, giving the primary colour to the chosen band and the
 * accent colour to the rest, and sets the chart image that matches the band.
 */
package in.pelravex.lending.onboarding.screens.bureauscore.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.pelravex.lending.onboarding.ViewIds;
import in.pelravex.lending.onboarding.AppDrawable;
import in.pelravex.lending.onboarding.ColorRes;

public final class BureauScoreViewHolder extends RecyclerView.ViewHolder {
    private final ImageView bureauIcon;
    private final TextView lblBureauDate;
    private final TextView lblExperianScore;
    /**
     * ivExcellent through ivVeryPoor are the five band icons that setRiskProfile tints;
     * ivScoreChart is the chart whose image it swaps.
     */
    private final ImageView ivExcellent;
    private final ImageView ivGood;
    private final ImageView ivFair;
    private final ImageView ivPoor;
    private final ImageView ivVeryPoor;
    private final ImageView ivScoreChart;
    private final TextView txtExperianScore;

    public BureauScoreViewHolder(View view) {
        super(view);
        // Each view is looked up once per holder, so binding does no findViewById work. The layout
        // must contain these ids, or the field stays null and later use throws.
        ImageView imageView = (ImageView) view.findViewById(ViewIds.experianIcon);
        this.bureauIcon = imageView;
        ImageView imageView2 = (ImageView) view.findViewById(ViewIds.ivExcellent);
        this.ivExcellent = imageView2;
        ImageView imageView3 = (ImageView) view.findViewById(ViewIds.ivGood);
        this.ivGood = imageView3;
        ImageView imageView4 = (ImageView) view.findViewById(ViewIds.ivFair);
        this.ivFair = imageView4;
        ImageView imageView5 = (ImageView) view.findViewById(ViewIds.ivPoor);
        this.ivPoor = imageView5;
        ImageView imageView6 = (ImageView) view.findViewById(ViewIds.ivVeryPoor);
        this.ivVeryPoor = imageView6;
        ImageView imageView7 = (ImageView) view.findViewById(ViewIds.ivScoreChart);
        this.ivScoreChart = imageView7;
        TextView textView = (TextView) view.findViewById(ViewIds.lblExperianScore);
        this.lblExperianScore = textView;
        TextView textView2 = (TextView) view.findViewById(ViewIds.lblBureauDate);
        this.lblBureauDate = textView2;
        TextView textView3 = (TextView) view.findViewById(ViewIds.txtExperianScore);
        this.txtExperianScore = textView3;
    }

    /**
     * Gives each icon passed in the accent colour. mutate() gives that icon's drawable its own
     * state, so the tint does not carry over to other views showing the same drawable resource.
     * wrap lets DrawableCompat tint it on older platform versions.
     */
    private final void tintIcons(ImageView... imageViewArr) {
        for (ImageView imageView : imageViewArr) {
            Drawable drawable = DrawableCompat.wrap(imageView.getDrawable().mutate());
            View view = this.itemView;
            Context context = view.getContext();
            DrawableCompat.setTint(drawable, ContextCompat.getColor(context, ColorRes.accentColor));
        }
    }

    /**
     * Exposed so the caller can set the row's icon, date and score text; setRiskProfile handles
     * the band views itself.
     */
    public final ImageView getBureauIcon() {
        return this.bureauIcon;
    }

    public final TextView getLblBureauDate() {
        return this.lblBureauDate;
    }

    public final TextView getLblExperianScore() {
        return this.lblExperianScore;
    }

    public final TextView getTxtExperianScore() {
        return this.txtExperianScore;
    }

    // Highlights the icon of the given risk profile, tints the others and shows the matching chart.
    public final void setRiskProfile(String str) {
        ImageView imageView;
        int i;
        // Labels must match exactly and by case, so "Good" falls to the default branch; a null
        // label throws NullPointerException from the switch.
        switch (str) {
            case "VERY POOR":
                // In each named case the chosen icon gets the primary colour and the other four
                // get the accent colour. All five are repainted on every call, so a recycled
                // holder keeps no highlight from an earlier row.
                Drawable drawable = DrawableCompat.wrap(this.ivVeryPoor.getDrawable());
                View view = this.itemView;
                Context context = view.getContext();
                DrawableCompat.setTint(drawable, ContextCompat.getColor(context, ColorRes.primaryColor));
                tintIcons(this.ivExcellent, this.ivGood, this.ivFair, this.ivPoor);
                imageView = this.ivScoreChart;
                i = AppDrawable.scoreChartVeryPoor;
                break;
            case "POOR":
                // For example, "POOR" paints ivPoor with the primary colour, gives ivExcellent,
                // ivGood, ivFair and ivVeryPoor the accent colour, and sets scoreChartPoor.
                Drawable drawable2 = DrawableCompat.wrap(this.ivPoor.getDrawable());
                View view2 = this.itemView;
                Context context2 = view2.getContext();
                DrawableCompat.setTint(drawable2, ContextCompat.getColor(context2, ColorRes.primaryColor));
                tintIcons(this.ivExcellent, this.ivGood, this.ivFair, this.ivVeryPoor);
                imageView = this.ivScoreChart;
                i = AppDrawable.scoreChartPoor;
                break;
            case "GOOD":
                Drawable drawable3 = DrawableCompat.wrap(this.ivGood.getDrawable());
                View view3 = this.itemView;
                Context context3 = view3.getContext();
                DrawableCompat.setTint(drawable3, ContextCompat.getColor(context3, ColorRes.primaryColor));
                tintIcons(this.ivExcellent, this.ivFair, this.ivPoor, this.ivVeryPoor);
                imageView = this.ivScoreChart;
                i = AppDrawable.scoreChartGood;
                break;
            case "FAIR":
                Drawable drawable4 = DrawableCompat.wrap(this.ivFair.getDrawable());
                View view4 = this.itemView;
                Context context4 = view4.getContext();
                DrawableCompat.setTint(drawable4, ContextCompat.getColor(context4, ColorRes.primaryColor));
                tintIcons(this.ivExcellent, this.ivGood, this.ivPoor, this.ivVeryPoor);
                imageView = this.ivScoreChart;
                i = AppDrawable.scoreChartFair;
                break;
            case "EXCELLENT":
                Drawable drawable5 = DrawableCompat.wrap(this.ivExcellent.getDrawable());
                View view5 = this.itemView;
                Context context5 = view5.getContext();
                DrawableCompat.setTint(drawable5, ContextCompat.getColor(context5, ColorRes.primaryColor));
                tintIcons(this.ivGood, this.ivFair, this.ivPoor, this.ivVeryPoor);
                imageView = this.ivScoreChart;
                i = AppDrawable.scoreChartExcellent;
                break;
            // An unknown label shows the very-poor chart and gives every icon the accent colour.
            default:
                tintIcons(this.ivExcellent, this.ivGood, this.ivFair, this.ivPoor, this.ivVeryPoor);
                imageView = this.ivScoreChart;
                // This shares the very-poor chart with the "VERY POOR" case, so only the icon
                // colours tell the two apart.
                i = AppDrawable.scoreChartVeryPoor;
                break;
        }
        // Every branch assigns both imageView and i, so each call ends by setting a chart.
        imageView.setImageResource(i);
    }
}
