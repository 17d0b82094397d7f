/*
 * Holds the single chip view of one month row, found once by id when the holder is created, so
 * binding needs no further lookups.
 */
package in.pelravex.bankconnect.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import in.pelravex.bankconnect.R;

import kotlin.jvm.internal.Intrinsics;

public final class MonthChipViewHolder extends RecyclerView.ViewHolder {

    private final Chip monthChip;

    public MonthChipViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        View view = itemView.findViewById(R.id.monthChip);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.monthChip");
        // The view with that id must be a Chip, or this cast throws ClassCastException.
        this.monthChip = (Chip) view;
    }

    public final Chip getMonthChip() {
        return this.monthChip;
    }
}
