/*
 * Connects six view fields of ContentSwipableFragment to views in its inflated layout: the
 * progress bar, the vertical pager, the seek bar, the reload button and the two layouts that the
 * fragment switches between. The constructor looks up each view by id and checks its type. unbind
 * sets every field back to null so the fragment no longer holds them.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.widgets.VerticalViewPager;

public class ContentSwipableFragment_ViewBinding implements Unbinder {
    private ContentSwipableFragment target;

    @UiThread
    public ContentSwipableFragment_ViewBinding(ContentSwipableFragment target, View source) {
        this.target = target;

        // Each lookup fails if the layout lacks the id or the view has a different type; the
        // checked types are LinearLayout, VerticalViewPager, SeekBar, TextView and RelativeLayout.
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", LinearLayout.class);
        target.newsPager = Utils.findRequiredViewAsType(source, R.id.news_pager, "field 'newsPager'", VerticalViewPager.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.btnReloadContent = Utils.findRequiredViewAsType(source, R.id.btn_reload_content, "field 'btnReloadContent'", TextView.class);
        target.layoutReloadContent = Utils.findRequiredViewAsType(source, R.id.layout_reload_content, "field 'layoutReloadContent'", RelativeLayout.class);
        target.layoutDisplayContent = Utils.findRequiredViewAsType(source, R.id.layout_display_content, "field 'layoutDisplayContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentSwipableFragment target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All six fields are cleared, so a later callback must not use them;
        // ContentSwipableFragment checks isAdded before touching views in its failure callbacks.
        target.progressbar = null;
        target.newsPager = null;
        target.seekbar = null;
        target.btnReloadContent = null;
        target.layoutReloadContent = null;
        target.layoutDisplayContent = null;
    }
}
