/*
 * Shows query categories in a spinner by their category name. It uses the same spinner_item layout
 * for the closed view and for each drop-down row. Both methods reuse a passed-in view through a
 * ViewHolder kept as its tag and read the entry from the list given to the ArrayAdapter
 * constructor.
 */
package com.valteto.mobile.hfc.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valteto.mobile.hfc.R;
import com.valteto.webservice.getQueryCategories.GetQueryCategoriesResponseParser;

import java.util.List;

public class CategoriesAdapter extends ArrayAdapter<GetQueryCategoriesResponseParser.Body> {

    Context context;
    public static class ViewHolder {
        TextView labelView;
    }

    public CategoriesAdapter(Context context, int resource, int textViewResourceId, List<GetQueryCategoriesResponseParser.Body> categories) {
        super(context, resource, textViewResourceId, categories);
        this.context = context;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            // Inflates spinner_item directly with no parent, so the layout ids passed to the
            // constructor play no part in building this row.
            view = View.inflate(context, R.layout.spinner_item, null);
            holder = new ViewHolder();
            holder.labelView = (TextView) view.findViewById(R.id.text);
            // The 15-pixel left padding is applied only when a drop-down row is first inflated.
            // Reused drop-down rows keep it, and the closed view built by getView never gets it.
            holder.labelView.setPadding(15, 0, 0,0);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // getItem reads the entry from the list handed to ArrayAdapter in the constructor.
        GetQueryCategoriesResponseParser.Body category = (GetQueryCategoriesResponseParser.Body) getItem(position);
        holder.labelView.setText(category.getCategoryName());

        return view;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.spinner_item, null);
            holder = new ViewHolder();
            holder.labelView = (TextView) view.findViewById(R.id.text);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Same lookup as the drop-down path, with no padding applied.
        GetQueryCategoriesResponseParser.Body item = getItem(position);
        holder.labelView.setText(item.getCategoryName());

        return view;
    }
}
