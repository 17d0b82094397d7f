/*
 * Holds one document row's view and caches its action TextView, found once by id when the holder
 * is created, so binding does not search the layout again.
 */
package in.pelravex.lending.kyc.screens.document.c;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.pelravex.lending.kyc.KycIds;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentViewHolder extends RecyclerView.ViewHolder {
    private final TextView actionText;

    public final TextView getActionText() {
        return this.actionText;
    }

    public DocumentViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        // A layout without this id fails the null check here.
        View view = itemView.findViewById(KycIds.txtAction);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView.txtAction");
        this.actionText = (TextView)view;
    }
}
