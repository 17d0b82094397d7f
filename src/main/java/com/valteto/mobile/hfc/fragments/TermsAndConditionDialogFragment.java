/*
 * Shows the terms and conditions as HTML in a WebView inside a framework DialogFragment titled
 * "Terms and Conditions". The HTML comes from a string setting in IIFLPreferences, and opening the
 * screen is reported both to the analytics tracker and through CleverTapUtils.
 */
package com.valteto.mobile.hfc.fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.app.IIFLPreferences;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.CleverTapUtils;

public class TermsAndConditionDialogFragment extends DialogFragment {

    /**
     * Assigned from IIFLPreferences.getInstance in onViewCreated, just before the HTML is read
     * from it.
     */
    IIFLPreferences preferences;
    @BindView(R.id.webview)
    WebView webview;

    public TermsAndConditionDialogFragment() {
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
        final View view = inflater.inflate(2131558700, container, false);
        ButterKnife.bind(this, view);

        ((HFCApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog is non-null only when the fragment is shown as a dialog, so embedding it as a
        // plain fragment would fail here.
        getDialog().setTitle("Terms and Conditions");
        AnalyticsTracker.getInstance().trackScreen(getString(2131952718));
        CleverTapUtils.Companion.pushScreenVisited(getActivity(), CleverTapUtils.EventValues.TERMS_AND_CONDITIONS);

       preferences =  IIFLPreferences.getInstance();


        // A null base URL and null history URL load the stored string directly as UTF-8 HTML, so
        // no separate page is fetched.
        webview.loadDataWithBaseURL(null, preferences.getStringSetting1(), "text/html", "utf-8", null);


    }


}
