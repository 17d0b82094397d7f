/*
 * Binds each view of the branch locator map fragment by its ID into the matching field when
 * constructed, and clears those fields again in unbind. Each lookup is a required one, so a view
 * that is absent or of the wrong type fails the binding.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

public class BranchLocatorMapFragment_ViewBinding implements Unbinder {
  private BranchLocatorMapFragment target;

  public BranchLocatorMapFragment_ViewBinding(BranchLocatorMapFragment target, View source) {
    this.target = target;

    // The string names the field so that a failed lookup reports which binding broke.
    target.autoCompleteSearchAnything = Utils.findRequiredViewAsType(source, R.id.autocomplete_search_anything, "field 'autoCompleteSearchAnything'", AutoCompleteTextView.class);
    target.icon_google_map = Utils.findRequiredViewAsType(source, R.id.icon_google_map, "field 'icon_google_map'", ImageView.class);
    target.icon_call = Utils.findRequiredViewAsType(source, R.id.icon_call, "field 'icon_call'", ImageView.class);
    target.textViewGoldFilter = Utils.findRequiredViewAsType(source, R.id.textViewGoldFilter, "field 'textViewGoldFilter'", TextView.class);
    target.textViewSMEFilter = Utils.findRequiredViewAsType(source, R.id.textViewSMEFilter, "field 'textViewSMEFilter'", TextView.class);
    target.textViewHFCFilter = Utils.findRequiredViewAsType(source, R.id.textViewHFCFilter, "field 'textViewHFCFilter'", TextView.class);
    target.textViewCVFilter = Utils.findRequiredViewAsType(source, R.id.textViewCVFilter, "field 'textViewCVFilter'", TextView.class);
    target.floatingLayout = Utils.findRequiredViewAsType(source, R.id.ll_enquire_now, "field 'floatingLayout'", LinearLayout.class);
    target.btnClearMap = Utils.findRequiredViewAsType(source, R.id.clear_map, "field 'btnClearMap'", TextView.class);
  }

  @Override
  public void unbind() {
    BranchLocatorMapFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoCompleteSearchAnything = null;
    target.icon_google_map = null;
    target.icon_call = null;
    target.textViewGoldFilter = null;
    target.textViewSMEFilter = null;
    target.textViewHFCFilter = null;
    target.textViewCVFilter = null;
    target.floatingLayout = null;
    target.btnClearMap = null;
  }
}
