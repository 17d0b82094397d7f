/*
 * Binds the three @BindView fields of PaymentHistoryFragment to views in its inflated layout when
 * ButterKnife.bind runs, and clears them in unbind. findRequiredViewAsType throws if an id is
 * missing or its view has a different type, so a layout change that drops one of these views fails
 * at bind time.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

public class PaymentHistoryFragment_ViewBinding implements Unbinder {
  private PaymentHistoryFragment target;

  @UiThread
  public PaymentHistoryFragment_ViewBinding(PaymentHistoryFragment target, View source) {
    this.target = target;

    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", LinearLayout.class);
    target.paymentHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.paymenthistoryRecyclerView, "field 'paymentHistoryRecyclerView'", RecyclerView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentHistoryFragment target = this.target;
    // unbind may run only once per binding. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeat call fails at the check above instead
    // of nulling fields again.
    this.target = null;

    target.progressbar = null;
    target.paymentHistoryRecyclerView = null;
    target.txtEmpty = null;
  }
}
