package com.valteto.mobile.hfc.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.webservice.termsAndCondition.Body;
import com.valteto.webservice.termsAndCondition.TermsAndConditionsRequestParser;
import com.valteto.webservice.termsAndCondition.TermsAndConditionsResponseSvc;

/** The "terms and conditions" entry of the home screen's drawer (menu 16): the text from termsAndConditions. */
public class TermsAndConditionFragment extends BaseFragment implements TermsAndConditionsResponseSvc {
    private TextView content;
    private View progressbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_page, container, false);
        ((TextView) view.findViewById(R.id.page_title)).setText(R.string.terms_conditions_text);
        content = view.findViewById(R.id.page_content);
        progressbar = view.findViewById(R.id.progressbar);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (hostActivity != null) hostActivity.setToolbarTitle(5);
        initData();
    }

    @Override
    protected void initData() {
        if (!DeviceFunctions.isNetworkAvailable(getActivity())) {
            showMessage(R.string.no_internet_connection);
            return;
        }
        progressbar.setVisibility(View.VISIBLE);
        ServiceCall.getInstance().termsAndConditions(this, new TermsAndConditionsRequestParser(preferences.getUcid(),
                DeviceFunctions.getDeviceId(getActivity()), DeviceFunctions.getVersionName(getActivity())));
    }

    @Override
    public void termsAndConditionsSuccess(Body body) {
        if (!isAdded()) return;
        progressbar.setVisibility(View.GONE);
        String text = Utils.isBlank(body.getBodystrings()) ? "" : body.getBodystrings();
        content.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
    }

    @Override
    public void termsAndConditionsFailure(String message) {
        apiFailed(message);
    }

    @Override
    public void apiFailed(String message) {
        if (!isAdded()) return;
        progressbar.setVisibility(View.GONE);
        showError(message);
    }
}
