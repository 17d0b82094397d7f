package in.pelravex.bankpennydrop.screens.banklist.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.pelravex.bankpennydrop.ViewIds;

/**
 * Defines the holder for recycler view which is used in {@link BankListAdapter2}.
 */
public final class BankViewHolder extends RecyclerView.ViewHolder {
    private final TextView actionText;

    /**
     * Instantiates the corresponding data holder view.
     * @param itemView Item view for holder
     */
    public BankViewHolder(View itemView) {
        super(itemView);
        // Looked up once per holder so binding does not search the view tree again. If the layout
        // lacks this id, actionText is null and setText fails later; a non-TextView fails this
        // cast.
        View findViewById = itemView.findViewById(ViewIds.txtAction);
        this.actionText = (TextView) findViewById;
    }

    /**
     * Getter for TextView of BankViewHolder.
     *
     * @return TextView of BankViewHolder.
     */
    public final TextView getActionText() {
        return actionText;
    }
}
