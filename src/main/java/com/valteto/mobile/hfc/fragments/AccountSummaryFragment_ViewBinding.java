/*
 * Connects the views of AccountSummaryFragment's inflated layout to its bound fields, and releases
 * them later. The constructor looks up each view by id and assigns it, and unbind sets the same
 * fields back to null. unbind works once per binding.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

public class AccountSummaryFragment_ViewBinding implements Unbinder {
    private AccountSummaryFragment target;

    /**
     * Each lookup throws when its id is missing or the view has the wrong type, naming the field
     * in the message.
     */
    public AccountSummaryFragment_ViewBinding(AccountSummaryFragment target, View source) {
        this.target = target;

        target.progressbar = Utils.findRequiredViewAsType(source, R.id.dashboard_progress_bar, "field 'progressbar'", LinearLayout.class);
        target.summaryRecyclerView = Utils.findRequiredViewAsType(source, R.id.summaryRecyclerView, "field 'summaryRecyclerView'", RecyclerView.class);
        target.mFooterLayout = Utils.findRequiredViewAsType(source, R.id.layout_footer, "field 'mFooterLayout'", RelativeLayout.class);
        target.mTotalOutstanding = Utils.findRequiredViewAsType(source, R.id.tv_outstanding, "field 'mTotalOutstanding'", TextView.class);
        target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTotalAmount'", TextView.class);
        target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.empty_text_view, "field 'txtEmpty'", TextView.class);
        target.footerLine = Utils.findRequiredView(source, R.id.line, "field 'footerLine'");
    }

    @Override
    public void unbind() {
        AccountSummaryFragment target = this.target;
        // A second unbind throws, because the target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its view hierarchy without keeping those
        // views alive.
        target.progressbar = null;
        target.summaryRecyclerView = null;
        target.mFooterLayout = null;
        target.mTotalOutstanding = null;
        target.mTotalAmount = null;
        target.txtEmpty = null;
        target.footerLine = null;
    }
}
