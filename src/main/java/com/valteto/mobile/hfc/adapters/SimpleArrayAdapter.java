package com.valteto.mobile.hfc.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** A spinner of plain texts, with the platform's drop-down rows. */
public class SimpleArrayAdapter extends ArrayAdapter<String> {
    public SimpleArrayAdapter(Context context, int layout, List<String> values) {
        super(context, layout, values);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
