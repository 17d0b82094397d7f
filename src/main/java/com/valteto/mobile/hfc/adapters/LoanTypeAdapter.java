/*
 * Supplies spinner rows for a list of strings, with separate looks for the closed spinner and its
 * drop-down. Both paths inflate the same layout, cache the label in a ViewHolder kept in the
 * view's tag, and set the text from getItem.
 */
package com.valteto.mobile.hfc.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class LoanTypeAdapter extends ArrayAdapter<String> {

  Context context;
  public LoanTypeAdapter(Context context, int resourceId, int textViewResourceId, List<String> list) {
    super(context, resourceId, textViewResourceId, list);
    this.context = context;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    final ViewHolder holder;
    if (convertView == null) {
      convertView = View.inflate(context, 2131558715, null);
      holder = new ViewHolder();
      holder.label = (TextView) convertView.findViewById(2131362967);
      // Padding and colour are applied only when the row is created. Reused drop-down rows keep
      // the styling they were created with.
      holder.label.setPadding(15, 0, 0, 0);
      holder.label.setTextColor(this.getContext().getResources().getColor(2131100064));
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    // Only the first entry is bold. The else branch rebuilds a normal typeface so that a reused
    // row that showed position 0 loses its bold.
    if(position == 0){
      holder.label.setTypeface(holder.label.getTypeface(), Typeface.BOLD);
    } else {
      holder.label.setTypeface(Typeface.create(holder.label.getTypeface(), Typeface.NORMAL));
    }

    holder.label.setText(getItem(position));

    return convertView;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    final ViewHolder holder;
    if (convertView == null) {
      convertView = View.inflate(context, 2131558715, null);
      holder = new ViewHolder();
      holder.label = (TextView) convertView.findViewById(2131362967);
      // The closed spinner shows white text, unlike the drop-down rows.
      holder.label.setTextColor(Color.WHITE);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    holder.label.setText(getItem(position));
    
    return convertView;
  }

  public static class ViewHolder {
    TextView label;

  }
}
