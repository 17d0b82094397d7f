/*
 * Shows DynamicKycDocData items in a RecyclerView, one row per item showing its document name, and
 * reports row taps to a replaceable callback. setItems swaps in the whole list and redraws every
 * row. Until setItemClickListener is called, taps go to a do-nothing listener.
 */
package in.pelravex.lending.kyc.screens.document.c;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.pelravex.lending.core.database.entities.DynamicKycDocData;
import in.pelravex.lending.kyc.KycLayouts;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentAdapter extends RecyclerView.Adapter<DocumentViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before setItems is called.
     */
    private List<DynamicKycDocData> items = CollectionsKt.emptyList();
    /**
     * Never null: the constructor sets a no-op, and the setter rejects null.
     */
    private Function2<? super View, ? super DynamicKycDocData, Unit> itemClickListener;

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(KycLayouts.documentItem, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new DocumentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holderPelraVex, int position) {
        Intrinsics.checkParameterIsNotNull(holderPelraVex, "holderPelraVex");
        holderPelraVex.getActionText().setText(this.items.get(position).getDocumentName());
        // The listener is looked up when the row is clicked, so a newly set listener takes effect
        // without rebinding.
        holderPelraVex.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Function2 listener = getItemClickListener();
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                listener.invoke(it, items.get(position));
            }
        });
    }

    public final Function2<View,
            DynamicKycDocData,
            Unit> getItemClickListener() {
        return (Function2)this.itemClickListener;
    }

    public final void setItemClickListener(Function2<? super View, ? super DynamicKycDocData, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.itemClickListener = listener;
    }

    public final void setItems(List<DynamicKycDocData> docItems) {
        Intrinsics.checkParameterIsNotNull(docItems, "docItems");
        // Keeps a reference to the caller's list, then notifyDataSetChanged rebinds all rows
        // because no finer-grained change is reported.
        this.items = docItems;
        this.notifyDataSetChanged();
    }

    public DocumentAdapter() {
        this.itemClickListener = (Function2)NoOpItemClick.INSTANCE;
    }
}
