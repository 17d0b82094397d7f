/*
 * Assigns the pager, refer button and dot container of a ReferalParentFragment from a root view
 * and clears them on unbind. A missing or mistyped view throws at bind time. No listeners are set
 * here; the fragment attaches its own in setListeners.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReferalParentFragment_ViewBinding implements Unbinder {
  private ReferalParentFragment target;

  public ReferalParentFragment_ViewBinding(ReferalParentFragment target, View source) {
    this.target = target;

    target.viewpagerReferal = Utils.findRequiredViewAsType(source, 2131364193, "field 'viewpagerReferal'", ViewPager2.class);
    target.btn_Refer = Utils.findRequiredViewAsType(source, 2131362190, "field 'btn_Refer'", Button.class);
    target.viewPagerCountDots = Utils.findRequiredViewAsType(source, 2131364186, "field 'viewPagerCountDots'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReferalParentFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerReferal = null;
    target.btn_Refer = null;
    target.viewPagerCountDots = null;
  }
}
