/*
 * Lists online payments, showing an icon, a business name and colour, the amount in rupees and the
 * transaction date. onBindViewHolder picks the branding by comparing the trimmed business code
 * against string resources. Row clicks go to the RecyclerClickListener set by
 * setRecyclerClickListener, together with the holder's adapter position.
 */
package com.valteto.mobile.hfc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.webservice.paymentHistory.Onlinepaymentdetail;

import java.util.List;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.DataObjectHolder> {

  private List<Onlinepaymentdetail> payments;
  private Context context;

  private RecyclerClickListener clickListener;

  public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    ImageView icon;
    TextView businessText, amountText, dateText;

    public DataObjectHolder(View itemView) {
      super(itemView);

      icon = (ImageView) this.itemView.findViewById(2131362684);
      businessText = (TextView) this.itemView.findViewById(2131363992);
      amountText = (TextView) this.itemView.findViewById(2131363908);
      dateText = (TextView) this.itemView.findViewById(2131364067);

      // The holder listens to its own row, so clicks are wired once per holder rather than on
      // every bind.
      this.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // getAdapterPosition gives the row's current position at click time, not the one captured
      // when it was bound.
      clickListener.onRecyclerClick(getAdapterPosition(), v);
    }
  }

  public PaymentHistoryAdapter(Context context, List<Onlinepaymentdetail> payments){
    this.payments = payments;
    this.context = context;

  }

  @Override
  public int getItemCount() {
    return payments.size();
  }

  @Override
  public void onBindViewHolder(DataObjectHolder holder, int position) {
    holder.itemView.setTag(position);
    Onlinepaymentdetail payment = payments.get(position);
    // The business code is trimmed, then compared with string resources. An unmatched code gets
    // the layout's own icon, label and colour back.
    if(payment.getBusiness().trim().equals(context.getString(2131952128))){
      holder.icon.setImageResource(2131230980);
      holder.businessText.setText("Gold Loan");
      holder.businessText.setTextColor(context.getResources().getColor(2131099888));
    }else if(payment.getBusiness().trim().equals(context.getString(2131952139))){
      holder.icon.setImageResource(2131230986);
      holder.businessText.setText("Home Loan");
      holder.businessText.setTextColor(context.getResources().getColor(2131100028));
    }else if(payment.getBusiness().trim().equals(context.getString(2131952898))){
      holder.icon.setImageResource(2131231480);
      holder.businessText.setText("Commercial Vehicle");
      holder.businessText.setTextColor(context.getResources().getColor(2131100071));
    }else if(payment.getBusiness().trim().equals(context.getString(2131952663))){
      holder.icon.setImageResource(2131231463);
      holder.businessText.setText("SME Loan");
      holder.businessText.setTextColor(context.getResources().getColor(2131100015));

    }else if(payment.getBusiness().trim().equals(context.getString(2131952479))){

      holder.icon.setImageResource(2131231100);
      holder.businessText.setText("Personal Loan");
      holder.businessText.setTextColor(context.getResources().getColor(2131100014));

    }else{
      // These resets matter because a reused holder could still carry another business's icon or
      // text.
      holder.icon.setImageResource(R.drawable.ic_payment_row);
      holder.businessText.setText(R.string.pay_history_loan);
      // Copies the amount text's colours, which replaces any branded colour left from an earlier
      // bind.
      holder.businessText.setTextColor(holder.amountText.getTextColors());
    }

    // The amount arrives as a string and is parsed to a double before formatting. For example,
    // "1500.50" becomes 1500.5.
    holder.amountText.setText(Utils.formatRupees(Double.parseDouble(payment.getAmount()) ));
    // The transaction date is passed to Utils.formatDate with the "dd/MM/yyyy" pattern.
    holder.dateText.setText(Utils.formatDate(payment.getTransactiondate(), "dd/MM/yyyy"));

  }

  @Override
  public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View v = LayoutInflater.from(parent.getContext())
      .inflate(2131558718, parent, false);

    DataObjectHolder dataObjectHolder = new DataObjectHolder(v);

    return dataObjectHolder;
  }

  public void setRecyclerClickListener(RecyclerClickListener clickListener) {
    this.clickListener = clickListener;

  }


  public void setPayments(List<Onlinepaymentdetail> payments) {
    this.payments = payments;
  }

  public interface RecyclerClickListener {
    void onRecyclerClick(int pos, View v);
  }
}
