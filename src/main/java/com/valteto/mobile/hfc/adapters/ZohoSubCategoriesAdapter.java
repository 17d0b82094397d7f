/*
 * Supplies string rows for a spinner-style list. Both the closed view and the drop-down rows
 * inflate view_sub_cat and put the item text in its label. A recycled row is reused by reading the
 * holder stored in its tag.
 */
package com.valteto.mobile.hfc.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valteto.mobile.hfc.R;

public class ZohoSubCategoriesAdapter extends ArrayAdapter<String> {

    Context context;

    public static class ViewHolder {
        TextView label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (convertView == null) {

            view = View.inflate(context, R.layout.view_sub_cat, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.label = view.findViewById(R.id.label);
            // setPadding takes pixels, so drop-down labels get a 15 px left inset that the closed
            // view does not add.
            viewHolder.label.setPadding(15, 0, 0, 0);
            view.setTag(viewHolder);
        } else {
            view = convertView;
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.label.setText(getItem(position));
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (convertView == null) {
            view = View.inflate(context, R.layout.view_sub_cat, null);
            // Closed-view rows are tagged with SubCategoriesAdapter's holder, while drop-down rows
            // carry this class's ViewHolder; the cast on reuse expects the holder type the row was
            // created with.
            SubCategoriesAdapter.ViewHolder viewHolder = new SubCategoriesAdapter.ViewHolder();
            viewHolder.label = view.findViewById(R.id.label);
            view.setTag(viewHolder);
        } else {
            view = convertView;
        }
        SubCategoriesAdapter.ViewHolder holder = (SubCategoriesAdapter.ViewHolder) view.getTag();
        holder.label.setText(getItem(position));
        return view;
    }
    protected ZohoSubCategoriesAdapter(Context context) {
        // Resource 0 gives ArrayAdapter no row layout, since both view methods inflate their own;
        // the item list starts empty.
        super(context, 0);
        this.context = context;
    }
}
