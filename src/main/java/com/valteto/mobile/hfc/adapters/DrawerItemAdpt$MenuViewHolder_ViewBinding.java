/*
 * Finds the icon and label of a plain drawer menu row in the source view and assigns them to the
 * holder. unbind() nulls both fields after clearing its own reference, so a repeat call throws.
 */
package com.valteto.mobile.hfc.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DrawerItemAdpt$MenuViewHolder_ViewBinding implements Unbinder {
  private DrawerItemAdpt.MenuViewHolder target;

  public DrawerItemAdpt$MenuViewHolder_ViewBinding(DrawerItemAdpt.MenuViewHolder target,
      View source) {
    this.target = target;

    // These ids match the @BindView values declared on MenuViewHolder.
    target.menuIcon = Utils.findRequiredViewAsType(source, 2131362448, "field 'menuIcon'", ImageView.class);
    target.menuText = Utils.findRequiredViewAsType(source, 2131362449, "field 'menuText'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawerItemAdpt.MenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuIcon = null;
    target.menuText = null;
  }
}
