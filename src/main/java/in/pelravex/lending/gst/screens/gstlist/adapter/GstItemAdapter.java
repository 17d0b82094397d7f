/*
 * Shows a list of GstInData rows in a RecyclerView. setItems swaps the whole list and redraws
 * every row. Each bound row puts its GSTIN and failure reason into text views, hands status
 * styling to GstItemViewHolder.bindStatus, and wires its connect button to the onItemClick
 * callback, which does nothing until a caller replaces it.
 */
package in.pelravex.lending.gst.screens.gstlist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.pelravex.lending.gst.GstLayoutIds2;
import in.pelravex.lending.gst.api.GstInData;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GstItemAdapter extends RecyclerView.Adapter<GstItemViewHolder> {

    /**
     * Starts as the shared no-op, so a tap before setOnItemClick is ignored rather than failing.
     */
    private Function1<? super GstInData, Unit> onItemClick = NoOpItemClick.INSTANCE;

    /**
     * An empty list means getItemCount returns 0 until setItems runs.
     */
    private List<GstInData> items = CollectionsKt.emptyList();

    @Override
    public GstItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row view itself; attaching here
        // would add it twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(GstLayoutIds2.gstListItem, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new GstItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final Function1<GstInData, Unit> getOnItemClick() {
        // An unchecked cast that narrows the stored wildcard type back to the getter's declared
        // type.
        return (Function1<GstInData, Unit>) onItemClick;
    }

    @Override
    public void onBindViewHolder(final GstItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final GstInData item = items.get(position);

        holder.getGstNumberView().setText(item.getGstin());
        holder.bindStatus(item);
        holder.getFailureReasonView().setText(item.getConnectFailReason());
        // The listener holds the item bound at this position, and each rebind of the holder
        // replaces it, so a recycled row reports its current item.
        holder.getConnectButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The callback is read when the tap happens, not when the row is bound, so one set
                // after binding still takes effect.
                GstItemAdapter.this.getOnItemClick().invoke(item);
            }
        });
    }

    public final void setItems(List<GstInData> docItems) {
        Intrinsics.checkNotNullParameter(docItems, "docItems");
        // Keeps the caller's list reference as it is, so later changes to that list show only
        // after another notify.
        items = docItems;
        // Rebinds every visible row, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public final void setOnItemClick(Function1<? super GstInData, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(onItemClick, "<set-?>");
        this.onItemClick = onItemClick;
    }
}
