/*
 * Binds the payment activity's web view, button and progress container from the layout, and nulls
 * those fields on unbind.
 */
package com.valteto.mobile.hfc.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

public class BilldeskPaymentActivity_ViewBinding implements Unbinder {
  private BilldeskPaymentActivity target;

  /**
   * Each lookup throws if the view is missing or has another type, naming the field in the
   * message.
   */
  public BilldeskPaymentActivity_ViewBinding(BilldeskPaymentActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", Button.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BilldeskPaymentActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.fab = null;
    target.progressbar = null;
  }
}
