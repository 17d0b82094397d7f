/*
 * Shows the static referral prizes screen: it inflates and binds its layout, injects dependencies,
 * and records a screen view when the view is created. setListeners is an empty override, so the
 * screen has no interaction of its own.
 */
package com.valteto.mobile.hfc.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;

public class ReferralPrizesFragment extends BaseFragment {

    public ReferralPrizesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * Inflate the layout for this fragment
         */
        final View view = inflater.inflate(R.layout.fragment_prizes_referral, container, false);
        ButterKnife.bind(this, view);

        ((HFCApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The screen view is tracked every time the view is recreated, not once per fragment
        // instance.
        trackScreen();
        setListeners();
    }


    @Override
    protected void setListeners() {

    }

    /**
     * Sends the referral-info screen name to the analytics tracker.
     */
    protected void trackScreen() {
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.screen_referral_info));
    }
}
