/*
 * Finds the write and call icons by id in the inflated layout and assigns them to a
 * ContactUsFragment, failing if either is missing or is not an ImageView. unbind nulls both fields
 * and the target, and throws if called a second time.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

public class ContactUsFragment_ViewBinding
  implements Unbinder
{
  private ContactUsFragment target;
  
  public ContactUsFragment_ViewBinding(ContactUsFragment target, View source)
  {
    this.target = target;
    target.imgWriteToUs = Utils.findRequiredViewAsType(source, R.id.img_write_us, "field 'imgWriteToUs'", ImageView.class);
    target.imgCallUs = Utils.findRequiredViewAsType(source, R.id.img_call_us, "field 'imgCallUs'", ImageView.class);
  }
  
  @Override
  public void unbind()
  {
    ContactUsFragment target = this.target;
    if (target != null)
    {
      this.target = null;
      target.imgWriteToUs = null;
      target.imgCallUs = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
