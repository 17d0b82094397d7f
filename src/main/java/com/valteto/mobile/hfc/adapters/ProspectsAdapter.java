/*
 * Fills a spinner with loan prospects, each shown as "prospect - business" with an icon chosen
 * from the trimmed product code. The closed view and the drop-down both go through getRowView, so
 * they look the same. Rows are read from the prospects field, which holds the list also given to
 * ArrayAdapter.
 */
package com.valteto.mobile.hfc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valteto.webservice.getProspects.Prospectstdetail;

import java.util.List;

public class ProspectsAdapter extends ArrayAdapter<Prospectstdetail> {

  private LayoutInflater inflater;
  private Context context;


  /**
   * getRowView indexes this list directly rather than calling getItem.
   */
  List<Prospectstdetail> prospects;

  public ProspectsAdapter(Context context, int resource, int textViewResourceId,
                          List<Prospectstdetail> prospects) {

    super(context,resource,textViewResourceId,prospects);
    this.context = context;
    this.prospects = prospects;
    inflater = LayoutInflater.from(context);

  }

  private View getRowView(int position, View convertView, ViewGroup parent){

    // A new row is inflated on every call and convertView is ignored. As a result, nothing from an
    // earlier prospect carries over.
    View view = inflater.inflate(2131558814,parent,false);

    Prospectstdetail prospect = prospects.get(position);
      TextView nameText = (TextView) view.findViewById(2131362967);
      // For example, prospect "P-12" with business "Gold" is shown as "P-12 - Gold".
      nameText.setText(prospect.getProspect()+" - "+prospect.getBusiness());

      ImageView icon = (ImageView) view.findViewById(2131362683);
      // The code is trimmed before it is compared with each string resource in turn. A code that
      // matches none keeps the icon set in the freshly inflated layout.
      String loanproduct = prospect.getCode().trim();
    if(loanproduct.equals(context.getString(2131952128))){
      icon.setImageResource(2131230980);
    }else if(loanproduct.equals(context.getString(2131952139))){
      icon.setImageResource(2131230986);
    }else if(loanproduct.equals(context.getString(2131952898))){
      icon.setImageResource(2131231480);
    }else if(loanproduct.equals(context.getString(2131952663))){
      icon.setImageResource(2131231463);
    }else if(loanproduct.equals(context.getString(2131952136))){
      icon.setImageResource(2131230985);
    }else if(loanproduct.equals(context.getString(2131952354))){
      icon.setImageResource(2131231245);
    }else if(loanproduct.equals(context.getString(2131951905))){
      icon.setImageResource(2131231452);
    }else if(loanproduct.equals(context.getString(2131952479))){
      icon.setImageResource(2131231100);
    }
    return view;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {

    // Drop-down and closed rows share one builder, so a change there affects both.
    return getRowView(position, convertView, parent);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    return getRowView(position,convertView,parent);
  }
}
