/*
 * Holds the two text views of one EMI row. They are found once by id when the holder is built, so
 * binding doesn't repeat the lookup, and the adapter writes the amount and installment label
 * through the getters.
 */
package in.pelravex.lending.loan.screens.details.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.pelravex.lending.loan.LoanIds;

import kotlin.jvm.internal.Intrinsics;

public final class EmiViewHolder extends RecyclerView.ViewHolder {
    private final TextView amountText;
    private final TextView dateText;

    public EmiViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // If either id is missing from the inflated row, the check below throws and the holder is
        // never created.
        TextView dateView = (TextView) itemView.findViewById(LoanIds.dateTextView);
        Intrinsics.checkNotNullExpressionValue(dateView, "itemView.dateTextView");
        this.dateText = dateView;
        TextView amountView = (TextView) itemView.findViewById(LoanIds.amountTextView);
        Intrinsics.checkNotNullExpressionValue(amountView, "itemView.amountTextView");
        this.amountText = amountView;
    }

    public final TextView getAmountText() {
        return this.amountText;
    }

    public final TextView getDateText() {
        return this.dateText;
    }
}
