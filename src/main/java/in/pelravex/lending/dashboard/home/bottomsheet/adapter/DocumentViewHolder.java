/*
 * Holds the title and value text views of one document row, found once when the holder is built,
 * so each bind can write to them without searching the row again.
 */
package in.pelravex.lending.dashboard.home.bottomsheet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.pelravex.lending.dashboard.DashboardIds;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentViewHolder extends RecyclerView.ViewHolder {

    private final TextView titleView;
    private final TextView valueView;

    public DocumentViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        // The inflated row must contain both ids; the Kotlin check throws at construction if
        // either lookup returns null.
        TextView lblTitle = itemView.findViewById(DashboardIds.lblTitle);
        Intrinsics.checkExpressionValueIsNotNull(lblTitle, "itemView.lblTitle");
        this.titleView = lblTitle;
        TextView txtValue = itemView.findViewById(DashboardIds.txtValue);
        Intrinsics.checkExpressionValueIsNotNull(txtValue, "itemView.txtValue");
        this.valueView = txtValue;
    }

    public final TextView getValueView() {
        return valueView;
    }

    public final TextView getTitleView() {
        return titleView;
    }
}
