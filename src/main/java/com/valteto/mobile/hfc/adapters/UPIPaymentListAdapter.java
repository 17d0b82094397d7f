package com.valteto.mobile.hfc.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valteto.mobile.hfc.models.UPIPaymentModel;

import java.util.List;

/** The stored UPI payments: amount and date, status. */
public class UPIPaymentListAdapter extends ArrayAdapter<UPIPaymentModel> {
    public UPIPaymentListAdapter(Activity activity, List<UPIPaymentModel> payments) {
        super(activity, android.R.layout.simple_list_item_2, android.R.id.text1, payments);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        UPIPaymentModel payment = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(payment.getTxnAmount() + "  " + payment.getTxnDate());
        ((TextView) view.findViewById(android.R.id.text2)).setText(payment.getTxnStatus() + " " + payment.getTxnStatusDescription());
        return view;
    }
}
