/*
 * Connects HomeActivity's three ButterKnife-bound fields to views in the given layout, and later
 * clears them. The constructor looks up each required view by id and checks its type, failing with
 * the quoted field name if one is missing. unbind nulls the same fields and then forgets the
 * target, so a second call throws IllegalStateException.
 */
package com.valteto.mobile.hfc.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_lay, "field 'mDrawerLayout'", DrawerLayout.class);
    target.drawerOptions = Utils.findRequiredViewAsType(source, R.id.drawer_options, "field 'drawerOptions'", RecyclerView.class);
    target.versionNumber = Utils.findRequiredViewAsType(source, R.id.version_number, "field 'versionNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.drawerOptions = null;
    target.versionNumber = null;
  }
}
