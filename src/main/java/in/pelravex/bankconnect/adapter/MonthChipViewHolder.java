package in.pelravex.bankconnect.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import in.pelravex.bankconnect.R;

import kotlin.d0.d.l_2;

/**
 * Holds the one chip of a month row, looked up once per view.
 */
public final class MonthChipViewHolder extends RecyclerView.c0 {

    private final Chip monthChip;

    public MonthChipViewHolder(View itemView) {
        super(itemView);
        l_2.e(itemView, "itemView");
        View view = itemView.findViewById(R.id.monthChip);
        l_2.d(view, "itemView.monthChip");
        // The layout must contain a Chip with id monthChip, or this cast throws.
        this.monthChip = (Chip) view;
    }

    public final Chip getMonthChip() {
        return this.monthChip;
    }
}
