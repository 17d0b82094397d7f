package com.valteto.mobile.hfc.fragments;

import android.os.Build;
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
import com.valteto.webservice.aboutUs.AboutUsRequestParser;
import com.valteto.webservice.aboutUs.AboutUsResponseParser;
import com.valteto.webservice.aboutUs.AboutUsResponseSvc;

/** The "about us" entry of the home screen's drawer (menu 15): the lender's text from aboutUs. */
public class AboutUsFragment extends BaseFragment implements AboutUsResponseSvc {
    private TextView content;
    private View progressbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_page, container, false);
        ((TextView) view.findViewById(R.id.page_title)).setText(R.string.about_us);
        content = view.findViewById(R.id.page_content);
        progressbar = view.findViewById(R.id.progressbar);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (hostActivity != null) hostActivity.setToolbarTitle(4);
        initData();
    }

    @Override
    protected void initData() {
        if (!DeviceFunctions.isNetworkAvailable(getActivity())) {
            showMessage(R.string.no_internet_connection);
            return;
        }
        progressbar.setVisibility(View.VISIBLE);
        ServiceCall.getInstance().aboutUs(this, new AboutUsRequestParser("WARPAU01",
                DeviceFunctions.getVersionName(getActivity()), Build.VERSION.RELEASE));
    }

    @Override
    public void aboutUsSuccess(AboutUsResponseParser.Body body) {
        if (!isAdded()) return;
        progressbar.setVisibility(View.GONE);
        content.setText(Html.fromHtml(Utils.isBlank(body.getBodystrings()) ? "" : body.getBodystrings(), Html.FROM_HTML_MODE_LEGACY));
    }

    @Override
    public void aboutUsFailure(String msg) {
        apiFailed(msg);
    }

    @Override
    public void apiFailed(String message) {
        if (!isAdded()) return;
        progressbar.setVisibility(View.GONE);
        showError(message);
    }
}
