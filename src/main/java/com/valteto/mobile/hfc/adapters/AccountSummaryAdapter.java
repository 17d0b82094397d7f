/*
 * Shows one card per account. The heading, icon and colours are chosen by the account's trimmed
 * product code, and the card shows either amounts or an unavailable message depending on the
 * account's availability flag. getBalanceForCode fetches a stored time per product from the
 * preferences, and onBindViewHolder compares that time plus 30 days with now to label the action
 * button. Taps on the card and its two action views go through the inner holder to the listener
 * with the adapter position, while the details text calls onDetailsClick. setRecyclerClickListener
 * must be called before any tap, since both click paths call the listener directly.
 */
package com.valteto.mobile.hfc.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.app.IIFLPreferences;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.webservice.accountSummary.Accountdetail;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AccountSummaryAdapter extends RecyclerView.Adapter<AccountSummaryAdapter.DataObjectHolder> {

    private List<Accountdetail> accountDetails;
    private Context context;
    private RecyclerClickListener clickListener;
    /**
     * Source of the per-product stored times read by getBalanceForCode.
     */
    private IIFLPreferences preferences;

    public AccountSummaryAdapter(Context context, List<Accountdetail> accountDetails, IIFLPreferences preferences){
        this.accountDetails = accountDetails;
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * Maps a product code to a millisecond time stored in preferences. The caller passes the
     * trimmed code. Any code not listed gives 0.
     */
    private long getBalanceForCode(String code) {
        // Each branch reads the code string from resources on every call. The checks run in order
        // and the first match wins.
        if ( code.equals(context.getString(R.string.code_personal_loan)) ) {
            return preferences.getLongSetting5();
        } else if ( code.equals(context.getString(R.string.code_two_wheeler))) {
            return preferences.getLongSetting7();
        } else if ( code.equals(context.getString(R.string.code_loan_against_property))) {
            return preferences.getLongSetting2();
        } else if ( code.equals(context.getString(R.string.code_home_loan))) {
            return preferences.getLongSetting1();
        } else if ( code.equals(context.getString(R.string.code_loan_against_shares))) {
            return preferences.getLongSetting6();
        } else if ( code.equals(context.getString(R.string.code_business_loan))) {
            return preferences.getLongSetting10();
        }else if ( code.equals(context.getString(R.string.code_business_loan_mc))) {
            return preferences.getLongSetting4();
        }else if ( code.equals(context.getString(R.string.code_car_loan))) {
            return preferences.getLongSetting11();
        }

        return 0L;
    }

    @Override
    public int getItemCount() {
        return accountDetails.size();
    }

    @Override
    public void onBindViewHolder(AccountSummaryAdapter.DataObjectHolder holder, int position) {
        // The code is trimmed before every comparison, so a code with surrounding spaces still
        // matches; getCode must not return null for any entry.
        Accountdetail details = accountDetails.get(position);

        // Loan-against-property cards show a fixed heading from resources; every other code shows
        // the business name sent with the entry.
        if(details.getCode().trim().equals(context.getString(R.string.code_loan_against_property))){
            holder.nameText.setText(context.getString(R.string.loan_against_property_heading_text));
        } else {
            holder.nameText.setText(details.getBusiness());
        }

        // The availability flag becomes the tag of the card and both action views, so a click
        // handler given the view can spot an unavailable account without the list.
        holder.itemView.setTag(details.isUnAvailable());
        holder.actionText.setTag(details.isUnAvailable());
        holder.secondActionText.setTag(details.isUnAvailable());

        // Eight codes each set the icon, divider colour and heading colour. A code matching none
        // of them leaves those three views as they were.
        if(details.getCode().trim().equals(context.getString(R.string.code_personal_loan))) {
            holder.iconView.setImageResource(R.drawable.personal_loan);
            holder.divider.setBackgroundColor(context.getResources().getColor(R.color.personal_loan));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.personal_loan));
        } else if(details.getCode().trim().equals(context.getString(R.string.code_two_wheeler))) {
            holder.iconView.setImageResource(R.drawable.two_wheeler);
            holder.divider.setBackgroundColor(context.getResources().getColor(R.color.two_wheeler));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.two_wheeler));
        } else if(details.getCode().trim().equals(context.getString(R.string.code_loan_against_property))) {
            holder.iconView.setImageResource(R.drawable.loan_against_property);
            holder.divider.setBackgroundColor(context.getResources().getColor(R.color.loan_against_property));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.loan_against_property));
        } else if(details.getCode().trim().equals(context.getString(R.string.code_home_loan))) {
            holder.iconView.setImageResource(R.drawable.home_loan);
            holder.divider.setBackgroundColor(context.getResources().getColor(R.color.home_loan));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.home_loan));
        } else if(details.getCode().trim().equals(context.getString(R.string.code_loan_against_shares))) {
            holder.iconView.setImageResource(R.drawable.loan_against_share);
            holder.divider.setBackgroundColor(context.getResources().getColor(R.color.loan_against_share));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.loan_against_share));
        } else if(details.getCode().trim().equals(context.getString(R.string.code_business_loan))) {
            holder.iconView.setImageResource(R.drawable.business_loan);
            holder.divider.setBackgroundColor(context.getResources().getColor(R.color.business_loan));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.business_loan));
        }else if(details.getCode().trim().equals(context.getString(R.string.code_business_loan_mc))) {
            holder.iconView.setImageResource(R.drawable.mc_business_loan);
            holder.divider.setBackgroundColor(context.getResources().getColor(R.color.mc_business_loan));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.mc_business_loan));
        }else if(details.getCode().trim().equals(context.getString(R.string.code_car_loan))) {
            holder.iconView.setImageResource(R.drawable.car_loan);
            holder.divider.setBackgroundColor(context.getResources().getColor(R.color.car_loan));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.car_loan));
        }
        // Available accounts show the amount block and hide the message; unavailable ones do the
        // reverse and also hide details and the overdue strip. Every visibility is set in both
        // branches so a recycled card is fully reset.
        if(!details.isUnAvailable()){
            holder.unavailableText.setVisibility(View.GONE);
            holder.unavailableLayout.setVisibility(View.VISIBLE);

            // Only the exact string "1" shows the overdue strip; any other value, such as "0",
            // hides it.
            if(details.getoverDueStatus().equals("1")){
                holder.overdueLayout.setVisibility(View.VISIBLE);
            } else {
                holder.overdueLayout.setVisibility(View.GONE);
            }

            // Both amounts pass through the shared number helper with the same grouping pattern,
            // then get the currency string from resources in front.
            String outstanding_amount = Utils.formatNumber(details.getTotalOutstanding(), "##,##,##,###");
            String total_amount = Utils.formatNumber(details.getTotalAmount(), "##,##,##,###");
            holder.outstandingText.setText(context.getResources().getString(R.string.Rs) + outstanding_amount);
            holder.totalAmountText.setText(context.getResources().getString(R.string.Rs) + total_amount);
            // The details link appears only on personal-loan cards; its click handler is attached
            // further down on every card.
            if(details.getCode().trim().equals(context.getString(R.string.code_personal_loan))){
                holder.detailsText.setVisibility(View.VISIBLE);
            } else {
                holder.detailsText.setVisibility(View.GONE);
            }
        } else {
            holder.unavailableText.setVisibility(View.VISIBLE);
            holder.unavailableLayout.setVisibility(View.GONE);
            holder.unavailableText.setText(R.string.account_unavailable_message);
            holder.detailsText.setVisibility(View.GONE);
            holder.overdueLayout.setVisibility(View.GONE);
        }

        // The action window ends at the stored time plus 30 days. For example, a stored
        // 1,000,000,000,000 ms plus 2,592,000,000 ms (30 days) gives 1,002,592,000,000. Before
        // that moment the button reads "Applied" in the enabled colours; after it, it shows the
        // top-up title in the layout's colours. Both branches set text and colours, as a recycled
        // card keeps the last ones, and both leave it clickable.
        Calendar calendar = Calendar.getInstance();
        // Uses the same trimmed code that getBalanceForCode compares against. For an unlisted code
        // the lookup gives 0, so the window closed 30 days after the epoch and the top-up title
        // shows.
        calendar.setTimeInMillis(getBalanceForCode(details.getCode().trim()));
        calendar.add(Calendar.DATE, 30);

        Date date = new Date(calendar.getTimeInMillis());

        // The comparison is strict: at exactly the end moment the top-up title shows.
        if ( System.currentTimeMillis() < date.getTime() ) {
            holder.actionText.setText(context.getString(R.string.home_applied));
            holder.actionText.setClickable(true);
            holder.actionText.setBackgroundColor(context.getResources().getColor(R.color.action_nxt_btn_enabled));
            holder.actionText.setTextColor(context.getResources().getColor(R.color.action_nxt_btn_text_enabled));
        } else {
            holder.actionText.setText(context.getString(R.string.action_top_up_title));
            holder.actionText.setClickable(true);
            holder.actionText.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.actionText.setTextColor(Color.WHITE);
        }

        // This runs after the label branch, so loan-against-property cards get a label but have
        // the button hidden; cards with any other code show it.
        if(details.getCode().trim().equals(context.getString(R.string.code_loan_against_property))) {
            holder.actionText.setVisibility(View.GONE);
        } else {
            holder.actionText.setVisibility(View.VISIBLE);
        }

        // Each bind attaches a new listener, replacing the one on a recycled card. It calls
        // onDetailsClick with no position, so the listener cannot tell which card was tapped from
        // this call alone.
        holder.detailsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onDetailsClick();
            }
        });
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_summary_row_item, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);

        return dataObjectHolder;
    }

    public void setRecyclerClickListener(RecyclerClickListener listener){
        this.clickListener = listener;
    }

    /**
     * onItemClick serves the card and both action views, which the receiver tells apart by v;
     * onDetailsClick serves only the details link.
     */
    public interface RecyclerClickListener{
        void onItemClick(int position, View v);
        void onDetailsClick();
    }

    /**
     * A non-static inner class, so each holder reaches the enclosing adapter's clickListener
     * directly without a back reference.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iconView;
        TextView nameText;
        TextView outstandingText;
        TextView totalAmountText;
        TextView actionText;
        TextView secondActionText;
        View divider;
        RelativeLayout unavailableLayout;
        RelativeLayout overdueLayout;
        TextView unavailableText;
        TextView detailsText;

        public DataObjectHolder(View itemView) {
            super(itemView);
            iconView = (ImageView)itemView.findViewById(R.id.accountIcon);
            nameText = (TextView)itemView.findViewById(R.id.txtLoanType);
            outstandingText = (TextView)itemView.findViewById(R.id.accountAmount);
            totalAmountText = (TextView)itemView.findViewById(R.id.accountLoanAmount);
            actionText = (TextView)itemView.findViewById(R.id.topup);
            secondActionText = (TextView)itemView.findViewById(R.id.loan);
            divider = (View)itemView.findViewById(R.id.accountLine);
            unavailableLayout = (RelativeLayout)itemView.findViewById(R.id.accountInfo);
            overdueLayout = (RelativeLayout)itemView.findViewById(R.id.accountOverdue);
            unavailableText = (TextView)itemView.findViewById(R.id.unavailableText);
            detailsText = (TextView)itemView.findViewById(R.id.accountDetailsText);

            // Three views share this holder as their listener; the view handed to onItemClick
            // shows which one was tapped.
            itemView.setOnClickListener(this);
            actionText.setOnClickListener(this);
            secondActionText.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so it follows any moves since binding. It is
            // NO_POSITION when the holder is not bound to a current item.
            clickListener.onItemClick(getAdapterPosition(), v);
        }
    }
}
