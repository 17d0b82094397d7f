/*
 * Binds a list of monthly entries to RecyclerView rows. Each row shows the month and the debit and
 * credit amounts, with a currency string in front and alternating white and light grey
 * backgrounds. onCreateViewHolder inflates a row and links its holder back to the adapter. Each
 * holder then forwards taps to the adapter's click listener with the tapped position.
 * setMonthDetails swaps the list but sends no change notification, so the caller must notify the
 * RecyclerView afterwards.
 */
package com.valteto.mobile.hfc.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.webservice.accountStatement.Monthdetail;

import java.util.List;

public class AccountStatementAdapter extends RecyclerView.Adapter {

    /**
     * Backs every row: getItemCount and onBindViewHolder read it directly, so it must not be null
     * once the adapter is attached.
     */
    private List<Monthdetail> monthDetails;
    /**
     * Each adapter instance has its own listener, set through setRecyclerClickListener. It must be
     * set before any row is tapped.
     */
    private RecyclerClickListener clickListener;

    private Context context;

    public static class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView monthText;
        TextView debitText;
        TextView creditText;
        LinearLayout rowLayout;
        /**
         * Back reference set in onCreateViewHolder right after the holder is built; onClick
         * reaches the listener through it.
         */
        AccountStatementAdapter adapter;

        public DataObjectHolder(View itemView) {
            super(itemView);
            monthText = (TextView) itemView.findViewById(R.id.accountSubValue1);
            debitText = (TextView) itemView.findViewById(R.id.accountSubValue4);
            creditText = (TextView) itemView.findViewById(R.id.accountSubValue5);
            rowLayout = (LinearLayout)itemView.findViewById(R.id.linearLayoutWrap);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at tap time, so it reflects moves made since the row was
            // bound rather than the position it was bound at.
            adapter.clickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    public AccountStatementAdapter(Context context, List<Monthdetail> monthDetails) {
        this.monthDetails = monthDetails;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return monthDetails.size();
    }

    public void setRecyclerClickListener(RecyclerClickListener listener) {
        this.clickListener = listener;
    }

    public void setMonthDetails(List<Monthdetail> monthDetails) {
        this.monthDetails = monthDetails;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Stores the row's position as the item view's tag, so code holding only the view can tell
        // which entry it shows.
        holder.itemView.setTag(position);
        Monthdetail details = monthDetails.get(position);
        ((DataObjectHolder)holder).monthText.setText(details.getMonth());
        String debit = Utils.formatNumber(details.getDebit(), "##,##,##,###");
        ((DataObjectHolder)holder).debitText.setText(context.getString(R.string.Rs) + debit);
        String credit = Utils.formatNumber(details.getCredit(), "##,##,##,###");
        ((DataObjectHolder)holder).creditText.setText(context.getString(R.string.Rs) + credit);

        // Even positions get white and odd ones #EEEEEE: position 0 is white, 1 grey, 2 white.
        // Both branches set a colour because a recycled row keeps its last background.
        if(position % 2 == 0){
            ((DataObjectHolder)holder).rowLayout.setBackgroundColor(Color.WHITE);
        }else {
            ((DataObjectHolder)holder).rowLayout.setBackgroundColor(Color.parseColor("#EEEEEE"));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.account_statement_row_item, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        // Must happen before the holder can be tapped, because onClick dereferences this field.
        dataObjectHolder.adapter = this;
        return dataObjectHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so all rows share one layout and one pool of
        // recycled holders.
        return 2;
    }

    public interface RecyclerClickListener{
        void onItemClick(int position, View v);
    }
}
