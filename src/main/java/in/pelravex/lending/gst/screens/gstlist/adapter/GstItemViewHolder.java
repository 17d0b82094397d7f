/*
 * Holds one GST list row and restyles it from the item's status. The constructor finds the four
 * child views once and throws if any is missing from the layout. The adapter then sets the text
 * views through the getters and calls bindStatus on every bind.
 */
package in.pelravex.lending.gst.screens.gstlist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.gst.GstDimenIds;
import in.pelravex.lending.gst.GstViewIds;
import in.pelravex.lending.gst.api.GstInData;

import kotlin.jvm.internal.Intrinsics;

public final class GstItemViewHolder extends RecyclerView.ViewHolder {
    private final ImageView checkIcon;
    private final MaterialButton connectButton;
    private final TextView failureReasonView;
    private final TextView gstNumberView;

    public GstItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // checkNotNullExpressionValue fails fast with the view name if the row layout lacks this
        // id.
        View textView = itemView.findViewById(GstViewIds.txtGstNumber);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.txtGstNumber");
        this.gstNumberView = (TextView) textView;
        View view = itemView.findViewById(GstViewIds.txtFailureReason);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.txtFailureReason");
        this.failureReasonView = (TextView) view;
        View button = itemView.findViewById(GstViewIds.btnConnect);
        Intrinsics.checkNotNullExpressionValue(button, "itemView.btnConnect");
        this.connectButton = (MaterialButton) button;
        View imageView = itemView.findViewById(GstViewIds.ivCheckIcon);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.ivCheckIcon");
        this.checkIcon = (ImageView) imageView;
    }

    public final MaterialButton getConnectButton() {
        return this.connectButton;
    }

    /**
     * Picks one of three looks: "completed" uses the normal tint, shows the check icon and hides
     * the button and reason; "failed" uses the failed tint, shows the reason and button and hides
     * the icon; any other status uses the normal tint, shows only the button and hides the other
     * two. Each path sets all three views, so a recycled holder keeps no visibility from its
     * previous item. The code passes 0 (View.VISIBLE's value) for views to show and 8 (View.GONE's
     * value) for views to hide.
     */
    public final void bindStatus(GstInData gstInData) {
        Intrinsics.checkNotNullParameter(gstInData, "gstInData");
        String status = gstInData.getStatus();
        // Each hash case is confirmed with equals, because different strings can share a hash; a
        // collision falls through to break and takes the default look.
        switch (status.hashCode()) {
            case -1402931637:
                if (status.equals("completed")) {
                    View view = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view, "itemView");
                    View view2 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                    view.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(view2.getContext(), GstDimenIds.itemBackgroundTint));
                    ExtentionUtilsKt.setVisibilities(0, this.checkIcon);
                    ExtentionUtilsKt.setVisibilities(8, this.connectButton, this.failureReasonView);
                    return;
                }
                break;
            case -1281977283:
                if (status.equals("failed")) {
                    View view = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view, "itemView");
                    View view2 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                    view.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(view2.getContext(), GstDimenIds.itemFailedBackgroundTint));
                    ExtentionUtilsKt.setVisibilities(0, this.failureReasonView, this.connectButton);
                    ExtentionUtilsKt.setVisibilities(8, this.checkIcon);
                    return;
                }
                break;
        }
        // Reached by any status that is neither "completed" nor "failed", for example "pending".
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        View view2 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        view.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(view2.getContext(), GstDimenIds.itemBackgroundTint));
        ExtentionUtilsKt.setVisibilities(0, this.connectButton);
        ExtentionUtilsKt.setVisibilities(8, this.failureReasonView, this.checkIcon);
    }

    public final TextView getFailureReasonView() {
        return this.failureReasonView;
    }

    public final TextView getGstNumberView() {
        return this.gstNumberView;
    }
}
