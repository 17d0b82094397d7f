/*
 * Finds the drawer header's name text and profile image by id in the source view and puts them on
 * the holder. unbind() clears both fields and may only be called once.
 */
package com.valteto.mobile.hfc.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DrawerItemAdpt$HeaderViewHolder_ViewBinding implements Unbinder {
  private DrawerItemAdpt.HeaderViewHolder target;

  public DrawerItemAdpt$HeaderViewHolder_ViewBinding(DrawerItemAdpt.HeaderViewHolder target,
      View source) {
    this.target = target;

    // These ids must stay in step with the @BindView values on HeaderViewHolder.
    target.userNameText = Utils.findRequiredViewAsType(source, 2131364171, "field 'userNameText'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, 2131362646, "field 'profileImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    DrawerItemAdpt.HeaderViewHolder target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameText = null;
    target.profileImage = null;
  }
}
