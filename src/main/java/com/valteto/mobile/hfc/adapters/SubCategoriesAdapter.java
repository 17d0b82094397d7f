package com.valteto.mobile.hfc.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valteto.webservice.getQueryCategories.GetQueryCategoriesResponseParser;

import java.util.List;

/** The request sub-categories in a spinner: each row shows the sub-category's name. */
public class SubCategoriesAdapter extends ArrayAdapter<GetQueryCategoriesResponseParser.Body1> {
    private final int textViewId;

    public SubCategoriesAdapter(Context context, int layout, int textViewId, List<GetQueryCategoriesResponseParser.Body1> subCategories) {
        super(context, layout, textViewId, subCategories);
        this.textViewId = textViewId;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    private View label(View view, int position) {
        ((TextView) view.findViewById(textViewId)).setText(getItem(position).getSubcategoryName());
        return view;
    }

    /** A row's views, kept in the row's tag. */
    public static class ViewHolder {
        public TextView label;
    }
}
