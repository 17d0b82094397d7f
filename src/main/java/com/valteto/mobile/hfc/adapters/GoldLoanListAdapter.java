/*
 * Shows one card per gold loan prospect, giving its prospect number, current dues and a
 * currency-prefixed amount. The value of getEligibleForTopupRenewal decides the amount label and
 * whether an action button appears. A button tap passes the row position back through
 * OnApplyClickListener. setProspects swaps the list and redraws every row.
 */
package com.valteto.mobile.hfc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.webservice.goldLoan.Prospectdetails;

import java.util.ArrayList;

public class  GoldLoanListAdapter extends RecyclerView.Adapter<GoldLoanListAdapter.ProspectViewHolder> {

    private ArrayList<Prospectdetails> prospects;
    private Context context;


    private OnApplyClickListener applyClickListener;

    public GoldLoanListAdapter(Context context, ArrayList<Prospectdetails> prospects, OnApplyClickListener listener) {
        this.prospects = prospects;
        this.context = context;
        applyClickListener = listener;
    }

    public int getItemCount() {
        return prospects.size();
    }

    public void setProspects(ArrayList<Prospectdetails> prospects) {
        this.prospects = prospects;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ProspectViewHolder holder, int position) {
        Prospectdetails item = prospects.get(position);
        // The position is stored on the button because the click listener reads it back from the
        // tag rather than capturing it.
        holder.actionButton.setTag(position);
        holder.prospectNoText.setText(item.getProspectNo());
        holder.currentDuesText.setText((item.getCurrentDues()));

        // Visibility is reset to VISIBLE on every bind, since the last branch may have hidden this
        // button on an earlier bind.
        holder.actionButton.setVisibility(View.VISIBLE);
        String amount = "";
        // Matching ignores case, so "renewal" or "TopUp" also pick their branches. Any other value
        // still shows the amount, labelled "Eligible Amount", but hides the button.
        if(item.getEligibleForTopupRenewal().equalsIgnoreCase("RENEWAL")){
            amount = Utils.formatNumber(item.getMaxTopupAmount(), "##,##,##,###");
            // The amount text is a string resource prefix followed by the number that
            // Utils.formatNumber returns for that pattern.
            holder.amountText.setText(context.getResources().getString(2131952604) + amount);
            holder.amountLabel.setText("Renewal Amount");
            holder.actionButton.setText("Renew Loan");
        }else if(item.getEligibleForTopupRenewal().equalsIgnoreCase("TOPUP")){
            amount = Utils.formatNumber(item.getMaxTopupAmount(), "##,##,##,###");
            holder.amountText.setText(context.getResources().getString(2131952604) + amount);
            holder.amountLabel.setText("Eligible Amount");
            holder.actionButton.setText("Apply Top Up");
        }else{
            amount = Utils.formatNumber(item.getMaxTopupAmount(), "##,##,##,###");
            holder.amountText.setText(context.getResources().getString(2131952604) + amount);
            holder.amountLabel.setText("Eligible Amount");
            holder.actionButton.setVisibility(View.GONE);
        }

        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(applyClickListener != null)
                    applyClickListener.onApplyClick(Integer.parseInt(view.getTag().toString()));
            }
        });
    }

    public ProspectViewHolder onCreateViewHolder(ViewGroup parent,
                                                 int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(2131558812, parent, false);

        ProspectViewHolder dataObjectHolder = new ProspectViewHolder(v);
        return dataObjectHolder;
    }

    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The five views are found once per holder by id and reused for every bind.
     */
    class ProspectViewHolder extends RecyclerView.ViewHolder{
        TextView currentDuesText, prospectNoText, amountText, actionButton, amountLabel;
        ProspectViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            actionButton = (TextView) itemLayoutView.findViewById(2131362862);
            prospectNoText = (TextView) itemLayoutView.findViewById(2131364174);
            amountLabel = (TextView) itemLayoutView.findViewById(2131362917);
            amountText = (TextView) itemLayoutView.findViewById(2131364173);
            currentDuesText = (TextView) itemLayoutView.findViewById(2131364172);
        }
    }

    public interface OnApplyClickListener {
        void onApplyClick(int pos);
    }


}
