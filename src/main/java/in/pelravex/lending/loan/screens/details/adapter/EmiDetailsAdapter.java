/*
 * Shows a list of EMI entries in a RecyclerView. setEmiDetails stores the list and triggers a full
 * redraw, and getItemCount reports its size. Each row is inflated from LoanLayouts.layoutFooter
 * and filled with the entry's formatted amount and a numbered installment label. Rows are wrapped
 * in EmiViewHolder, which exposes the two text views written here.
 */
package in.pelravex.lending.loan.screens.details.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.pelravex.lending.core.database.entities.EmiDetailsEntity;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.loan.LoanLayouts;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EmiDetailsAdapter extends RecyclerView.Adapter<EmiViewHolder> {
    /**
     * Starts empty, so no rows show until setEmiDetails is called.
     */
    private List<EmiDetailsEntity> emiDetails = CollectionsKt.emptyList();

    public EmiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The same row layout is inflated whatever viewType is passed.
        View view = LayoutInflater.from(parent.getContext()).inflate(LoanLayouts.layoutFooter, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new EmiViewHolder(view);
    }

    public int getItemCount() {
        return this.emiDetails.size();
    }

    public void onBindViewHolder(EmiViewHolder holderPelraVex, int position) {
        Intrinsics.checkNotNullParameter(holderPelraVex, "holderPelraVex");
        holderPelraVex.getAmountText().setText(ExtentionUtilsKt.toAmountString(this.emiDetails.get(position).getAmount()));
        // The label is 1-based: position 0 shows "Installment 1" and position 4 shows "Installment
        // 5".
        holderPelraVex.getDateText().setText("Installment " + (position + 1));
    }

    public final void setEmiDetails(List<EmiDetailsEntity> docItems) {
        Intrinsics.checkNotNullParameter(docItems, "docItems");
        // Stores the reference passed in, and every row is redrawn rather than only the changed
        // ones.
        this.emiDetails = docItems;
        notifyDataSetChanged();
    }
}
