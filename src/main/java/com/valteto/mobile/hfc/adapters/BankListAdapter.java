/*
 * Lists bank accounts as selectable cards, each showing the bank, branch, account number and IFSC,
 * and highlights the card at selectedPosition with a selected background and logo. Tapping a card
 * stores its position and applies the highlight at once. The tap then rebinds every row with
 * notifyDataSetChanged, which clears the old choice, and reports the position and entry to the
 * listener. selectedPosition is static, so every instance shares it and it survives the adapter
 * that set it.
 */
package com.valteto.mobile.hfc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.app.IIFLPreferences;
import com.valteto.webservice.loanBankList.ApplicantBankDetails;

import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.DataObjectHolder> {
    /**
     * -1 matches no position, so no card is highlighted until a tap or until a caller assigns a
     * position.
     */
    public static int selectedPosition = -1;
    private List<ApplicantBankDetails> bankList;
    private RecyclerClickListener clickListener;

    private Context context;

    public BankListAdapter(Context context, List<ApplicantBankDetails> bankList, IIFLPreferences preferences) {
        this.bankList = bankList;
        this.context = context;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        ImageView logoView;
        TextView bankNameText, branchNameText, accountNoText, ifscText;
        ConstraintLayout itemContainer;

        public DataObjectHolder(View itemView) {
            super(itemView);
            logoView = (ImageView) itemView.findViewById(R.id.bankImage);
            bankNameText = (TextView) itemView.findViewById(R.id.bankNameTv);
            branchNameText = (TextView) itemView.findViewById(R.id.branchNameTv);
            accountNoText = (TextView) itemView.findViewById(R.id.accountNoTv);
            ifscText = (TextView) itemView.findViewById(R.id.ifscTv);
            itemContainer = (ConstraintLayout) itemView.findViewById(R.id.itemContainer);
        }
    }

    @Override
    public int getItemCount() {
        return bankList.size();
    }


    @Override
    public void onBindViewHolder(BankListAdapter.DataObjectHolder holder, final int position) {
        final ApplicantBankDetails bankDetails = bankList.get(position);
        // Both branches set the background and logo, since a recycled card keeps whatever the last
        // bind set.
        if (selectedPosition == position) {
            holder.itemContainer.setBackground(context.getDrawable(R.drawable.background_selected_bank));
            holder.logoView.setImageResource(R.drawable.bank_list_selected);
        } else {
            holder.itemContainer.setBackground(context.getDrawable(R.drawable.background_bank));
            holder.logoView.setImageResource(R.drawable.bank_list);
        }

        holder.bankNameText.setText(bankDetails.getBankName());
        holder.accountNoText.setText(bankDetails.getAccountNo());
        holder.ifscText.setText(bankDetails.getIFSC());
        holder.branchNameText.setText(bankDetails.getBranchName());

        // position and bankDetails are captured as they were at this bind; rebinding the card
        // replaces this listener with a new one.
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // Highlights the tapped card directly before the full rebind below.
                holder.itemContainer.setBackground(context.getDrawable(R.drawable.background_selected_bank));
                holder.logoView.setImageResource(R.drawable.bank_list_selected);
                // Rebinds all rows, so the card selected before returns to the plain background
                // and logo.
                notifyDataSetChanged();
                // Called after the rebind is requested; the listener must already be set through
                // setRecyclerClickListener or this call fails.
                clickListener.onBankSelected(position, bankDetails);
            }
        });
    }


    @Override
    public BankListAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bank_row_item, parent, false);
        BankListAdapter.DataObjectHolder dataObjectHolder = new BankListAdapter.DataObjectHolder(view);
        return dataObjectHolder;
    }

    public void setRecyclerClickListener(RecyclerClickListener listener) {
        this.clickListener = listener;
    }

    public interface RecyclerClickListener {
        void onBankSelected(int position, ApplicantBankDetails bankDetails);
    }
}
