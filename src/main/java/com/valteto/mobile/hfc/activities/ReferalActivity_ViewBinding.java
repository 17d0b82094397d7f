/*
 * Links the referral screen's progress bar field to its view in the inflated layout and clears it
 * again on unbind, following the ButterKnife Unbinder contract.
 */
package com.valteto.mobile.hfc.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

public class ReferalActivity_ViewBinding implements Unbinder {
    private ReferalActivity target;

    public ReferalActivity_ViewBinding(ReferalActivity target, View source) {
        this.target = target;

        // Throws if the layout has no LinearLayout with the progressbar id, so a layout mismatch
        // shows up at bind time.
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ReferalActivity target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressbar = null;
    }
}
