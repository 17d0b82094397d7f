/*
 * Connects the listview_subcategory field of ContentSubCategoryFragment to the ExpandableListView
 * in the inflated layout, and sets it back to null on unbind.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

public class ContentSubCategoryFragment_ViewBinding implements Unbinder {
    private ContentSubCategoryFragment target;

    @UiThread
    public ContentSubCategoryFragment_ViewBinding(ContentSubCategoryFragment target, View source) {
        this.target = target;

        // Fails if the layout lacks this id or the view is not an ExpandableListView.
        target.listview_subcategory = Utils.findRequiredViewAsType(source, R.id.listview_subcategory, "field 'listview_subcategory'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentSubCategoryFragment target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview_subcategory = null;
    }
}
