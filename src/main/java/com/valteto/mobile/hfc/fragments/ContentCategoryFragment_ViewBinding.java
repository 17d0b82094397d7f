/*
 * Connects the layout_content_category_list field of ContentCategoryFragment to the view with the
 * matching id in the inflated layout, and clears it again on unbind.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

public class ContentCategoryFragment_ViewBinding implements Unbinder {
    private ContentCategoryFragment target;

    @UiThread
    public ContentCategoryFragment_ViewBinding(ContentCategoryFragment target, View source) {
        this.target = target;

        // Fails if the layout lacks this id or the view is not a LinearLayout.
        target.layout_content_category_list = Utils.findRequiredViewAsType(source, R.id.layout_content_category_list, "field 'layout_content_category_list'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentCategoryFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_content_category_list = null;
    }
}
