/*
 * RecyclerView adapter that shows a list of KYC address records, one row per item, with a numbered
 * header and the address joined into a single line. setDocItems replaces the whole list and
 * triggers a full rebind. onCreateViewHolder inflates the row layout. onBindViewHolder fills the
 * row and wires its click to the replaceable onItemClick callback, passing the clicked view and
 * its position.
 */
package in.pelravex.lending.preloan.screens.addresslist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.pelravex.lending.preloan.LayoutResources;
import in.pelravex.lending.preloan.network.KycAddressVerificationRequest;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AddressAdapter extends RecyclerView.Adapter<AddressViewHolder> {

    /**
     * Defaults to a handler that ignores clicks, so rows accept taps but do nothing until a caller
     * sets a real callback.
     */
    private Function2<? super View, ? super Integer, Unit> onItemClick = NoOpViewClickHandler.instance;

    public final Function2<View, Integer, Unit> getOnItemClick() {
        return (Function2<View, Integer, Unit>) onItemClick;
    }

    public final void setOnItemClick(Function2<? super View, ? super Integer, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(onItemClick, "<set-?>");
        this.onItemClick = onItemClick;
    }

    /**
     * Starts empty, so getItemCount returns 0 before any data is set.
     */
    private List<KycAddressVerificationRequest> docItems = CollectionsKt.emptyList();

    @Override
    public int getItemCount() {
        return docItems.size();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(LayoutResources.addressListItem, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder addressViewHolder, int position) {
        Intrinsics.checkNotNullParameter(addressViewHolder, "holder");
        TextView header = addressViewHolder.getHeader();
        // The header is 1-based: position 0 shows "Address 1".
        header.setText("Address " + (position + 1));
        KycAddressVerificationRequest item = docItems.get(position);
        TextView address = addressViewHolder.getAddress();
        // Parts are joined with single spaces, and string concatenation renders a null part as the
        // text "null".
        address.setText(item.getLine1() + " " + item.getLine2() + " " + item.getCity() + " " + item.getState() + " " + item.getPincode());
        addressViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Function2<View, Integer, Unit> onItemClick = AddressAdapter.this.getOnItemClick();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Passes the position captured at bind time, not the holder's current adapter
                // position.
                onItemClick.invoke(it, position);
            }
        });
    }

    public final void setDocItems(List<KycAddressVerificationRequest> docItems) {
        Intrinsics.checkNotNullParameter(docItems, "docItems");
        this.docItems = docItems;
        // Rebinds every row, since no finer change events are sent.
        notifyDataSetChanged();
    }
}
