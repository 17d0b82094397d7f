package com.valteto.mobile.hfc.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valteto.mobile.hfc.R;

import java.util.List;

/** The guest screen's grid: one icon and label per entry point. */
public class GridViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> items;
    private final TypedArray icons;

    public GridViewAdapter(Context context, List<String> items, TypedArray icons) {
        this.context = context;
        this.items = items;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        ((TextView) view.findViewById(R.id.gridText)).setText(items.get(position));
        ((ImageView) view.findViewById(R.id.gridIcon)).setImageResource(icons.getResourceId(position, 0));
        return view;
    }
}
