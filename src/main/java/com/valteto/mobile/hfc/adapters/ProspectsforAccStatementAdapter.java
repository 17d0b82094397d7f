package com.valteto.mobile.hfc.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valteto.webservice.hideProspects.Mainprospectaccountdetail;

import java.util.List;

/** The loan accounts of the statement screen in a spinner: "prospect - business". */
public class ProspectsforAccStatementAdapter extends ArrayAdapter<Mainprospectaccountdetail> {
    private final int textViewId;

    public ProspectsforAccStatementAdapter(Context context, int layout, int textViewId, List<Mainprospectaccountdetail> prospects) {
        super(context, layout, textViewId, prospects);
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
        Mainprospectaccountdetail prospect = getItem(position);
        ((TextView) view.findViewById(textViewId)).setText(prospect.getProspect() + " - " + prospect.getBusiness());
        return view;
    }
}
