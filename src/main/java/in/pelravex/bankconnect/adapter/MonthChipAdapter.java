/*
 * Shows a list of months as chips whose checked state mirrors each MonthChipData, in reverse order
 * of the list. The size is read once in the constructor, so both the item count and the index math
 * rely on the list keeping that size afterwards.
 */
package in.pelravex.bankconnect.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.pelravex.bankconnect.R;
import in.pelravex.bankconnect.model.MonthChipData;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MonthChipAdapter extends RecyclerView.Adapter<MonthChipViewHolder> {
    private final ArrayList<MonthChipData> monthList;
    private final int length;

    public MonthChipAdapter(ArrayList<MonthChipData> monthList) {
        Intrinsics.checkNotNullParameter(monthList, "monthList");
        this.monthList = monthList;
        this.length = monthList.size();
    }

    // Items are shown in reverse list order
    @Override
    public void onBindViewHolder(MonthChipViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Position p shows element length - p - 1. With three months, position 0 shows the last
        // element and position 2 shows the first.
        holder.getMonthChip().setText(monthList.get(length - position - 1).getName());

        // The chip must be checkable to take the checked state, then is locked again
        if (!holder.getMonthChip().isCheckable()) {
            holder.getMonthChip().setCheckable(true);
        }
        holder.getMonthChip().setChecked(monthList.get(length - position - 1).getChecked());
        // Recycled holders come back locked, so the unlock check above is needed on every bind.
        // Locking again stops taps from toggling the chip, so its state comes only from the data.
        holder.getMonthChip().setCheckable(false);
    }

    @Override
    public MonthChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.layout_bankconnect_month_chip, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new MonthChipViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return length;
    }

    public final ArrayList<MonthChipData> getMonthList() {
        return monthList;
    }
}
