/*
 * Looks up the five views of a drawer group row by id inside the given source view and stores them
 * on the holder's fields. unbind() sets those fields back to null. The constructor has to run
 * first, and a second unbind() throws because the first one clears the stored holder reference.
 */
package com.valteto.mobile.hfc.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DrawerItemAdpt$GroupViewHolder_ViewBinding implements Unbinder {
  private DrawerItemAdpt.GroupViewHolder target;

  public DrawerItemAdpt$GroupViewHolder_ViewBinding(DrawerItemAdpt.GroupViewHolder target,
      View source) {
    this.target = target;

    // The ids here are the same numbers as the @BindView annotations on GroupViewHolder. Each
    // lookup throws, naming the field, if the id is absent or the view has another type.
    target.rootContainer = Utils.findRequiredViewAsType(source, 2131362442, "field 'rootContainer'", ViewGroup.class);
    target.groupIcon = Utils.findRequiredViewAsType(source, 2131362444, "field 'groupIcon'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, 2131362443, "field 'headerText'", TextView.class);
    target.arrowView = Utils.findRequiredViewAsType(source, 2131362441, "field 'arrowView'", ImageView.class);
    target.itemsContainer = Utils.findRequiredViewAsType(source, 2131362445, "field 'itemsContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    DrawerItemAdpt.GroupViewHolder target = this.target;
    // The holder reference is cleared before the fields, so it works as a one-shot flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootContainer = null;
    target.groupIcon = null;
    target.headerText = null;
    target.arrowView = null;
    target.itemsContainer = null;
  }
}
