package com.valteto.mobile.hfc.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The financial years of the interest certificate screen; a tap on a row goes to [listener] with
 * the row's position (as text) in the view's tag.
 */
public class YearListAdpt extends ArrayAdapter<String> {
    private final View.OnClickListener listener;

    public YearListAdpt(Context context, int layout, List<String> years, View.OnClickListener listener) {
        super(context, layout, android.R.id.text1, years);
        this.listener = listener;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.setTag(String.valueOf(position));
        view.setOnClickListener(listener);
        return view;
    }
}
