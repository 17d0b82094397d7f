/*
 * Finds the title TextView and content WebView by id and assigns them to a ContentCardFragment,
 * failing if either view is missing or has the wrong type. unbind nulls both fields and the
 * target, and throws if called a second time.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

public class ContentCardFragment_ViewBinding
  implements Unbinder
{
  private ContentCardFragment target;
  
  public ContentCardFragment_ViewBinding(ContentCardFragment target, View source)
  {
    this.target = target;
    target.msgTitle = Utils.findRequiredViewAsType(source, R.id.msg_title, "field 'msgTitle'", TextView.class);
    target.msgContent = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'msgContent'", WebView.class);
  }
  
  @Override
  public void unbind()
  {
    // A null target means the bindings were already cleared, which leads to the exception below.
    ContentCardFragment target = this.target;
    if (target != null)
    {
      this.target = null;
      target.msgTitle = null;
      target.msgContent = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
