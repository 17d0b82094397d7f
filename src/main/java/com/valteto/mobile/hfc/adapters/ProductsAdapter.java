/*
 * Shows loan products in a spinner by their getLoanproduct() name. It uses the same row layout and
 * label id as LoanTypeAdapter. Rows are reused through a ViewHolder kept in the tag. Drop-down
 * rows get padding, a resource colour and a bold first entry, and the closed view uses white text.
 */
package com.valteto.mobile.hfc.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valteto.webservice.fetchLoanProducts.Fetchloanproductdetail;

import java.util.List;

public class ProductsAdapter extends ArrayAdapter<Fetchloanproductdetail> {

  Context context;
  public ProductsAdapter(Context context, int resourceId, int textViewResourceId, List<Fetchloanproductdetail> list) {
    super(context, resourceId, textViewResourceId, list);
    this.context = context;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    final ViewHolder holder;
    if (convertView == null) {
      convertView = View.inflate(context, 2131558715, null);
      holder = new ViewHolder();
      holder.nameText = (TextView) convertView.findViewById(2131362967);
      holder.nameText.setPadding(15, 0, 0, 0);
      // Styling is done only when the row is created. Reused rows go through the else branch and
      // keep it.
      holder.nameText.setTextColor(this.getContext().getResources().getColor(2131100064));
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    Fetchloanproductdetail item = getItem(position);

    // The bold first entry and the rebuilt normal typeface for other positions keep a reused row
    // from staying bold.
    if(position == 0){
      holder.nameText.setTypeface(holder.nameText.getTypeface(), Typeface.BOLD);
    } else {
      holder.nameText.setTypeface(Typeface.create(holder.nameText.getTypeface(), Typeface.NORMAL));
    }

    // getItem reads from the list handed to ArrayAdapter's constructor.
    holder.nameText.setText(item.getLoanproduct());

    return convertView;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    final ViewHolder holder;
    if (convertView == null) {
      convertView = View.inflate(context, 2131558715, null);
      holder = new ViewHolder();
      holder.nameText = (TextView) convertView.findViewById(2131362967);
      holder.nameText.setTextColor(Color.WHITE);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    Fetchloanproductdetail item = getItem(position);
    // The closed spinner shows the same product name as the drop-down.
    holder.nameText.setText(item.getLoanproduct());

    return convertView;
  }

  public static class ViewHolder {
    TextView nameText;

  }
}
