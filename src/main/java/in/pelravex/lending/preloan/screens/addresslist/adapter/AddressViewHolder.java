/*
 * Holds the header and address text views of one address row, looking them up once by id when the
 * holder is created so each bind can reuse them.
 */
package in.pelravex.lending.preloan.screens.addresslist.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.pelravex.lending.preloan.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class AddressViewHolder extends RecyclerView.ViewHolder {

    private final TextView address;

    private final TextView header;

    /**
     * Throws if the inflated row lacks either view id, because a not-null check runs on each
     * lookup result.
     */
    public AddressViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        TextView header = view.findViewById(ViewIds.lblHeader);
        Intrinsics.checkNotNullExpressionValue(header, "itemView.lblHeader");
        this.header = header;
        TextView address = view.findViewById(ViewIds.lblAddress);
        Intrinsics.checkNotNullExpressionValue(address, "itemView.lblAddress");
        this.address = address;
    }

    public final TextView getAddress() {
        return this.address;
    }

    public final TextView getHeader() {
        return this.header;
    }
}
