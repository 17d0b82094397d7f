/*
 * Lists DynamicKycDocument items in a RecyclerView and binds each row's title, hint, status icon,
 * rejection reason and clickability. Status-dependent parts go to the view holder, which reads the
 * stored status JSON; the adapter only passes the item and wires the click. Taps reach a
 * three-argument callback that receives the view, the item and whether its action is enabled. A
 * no-op callback is used until one is set.
 */
package in.pelravex.lending.kyc.screens.dynamic.b;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.pelravex.lending.core.database.entities.DynamicKycDocument;
import in.pelravex.lending.kyc.KycLayouts;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicDocumentAdapter extends RecyclerView.Adapter<DynamicDocumentViewHolder> {
    private List<DynamicKycDocument> items = CollectionsKt.emptyList();
    private Function3<? super View, ? super DynamicKycDocument, ? super Boolean, Unit> itemClickListener;

    @Override
    public DynamicDocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(KycLayouts.dynamicDocumentItem, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new DynamicDocumentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(DynamicDocumentViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Captured as final, so the click handler reports the item bound here rather than whatever
        // later sits at that position.
        final DynamicKycDocument item = this.items.get(position);
        holder.getContainer().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Function3 listener = getItemClickListener();
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // isActionEnabled is evaluated again at tap time, reading the stored status as it
                // is at that moment.
                listener.invoke(it, item, holder.isActionEnabled(item));
            }
        });
        holder.updateStatusIcon(item);
        holder.getDocumentLabel().setText(item.getDocumentTitle());
        holder.getDescriptionText().setText(item.getHint());
        holder.showRejectedReason(item);
        // Must follow setOnClickListener, which itself makes the view clickable. For an uploaded
        // item, this turns taps off again.
        holder.getContainer().setClickable(holder.isActionEnabled(item));
    }

    public final Function3<View,
            DynamicKycDocument,
            Boolean,
            Unit> getItemClickListener() {
        return (Function3)this.itemClickListener;
    }

    public final void setItemClickListener(Function3<? super View, ? super DynamicKycDocument, ? super Boolean, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.itemClickListener = listener;
    }

    public final void setItems(List<DynamicKycDocument> docItems) {
        Intrinsics.checkParameterIsNotNull(docItems, "docItems");
        // Replaces the list reference and rebinds every row.
        this.items = docItems;
        this.notifyDataSetChanged();
    }

    public DynamicDocumentAdapter() {
        this.itemClickListener = (Function3)NoOpDynamicItemClick.INSTANCE;
    }
}
