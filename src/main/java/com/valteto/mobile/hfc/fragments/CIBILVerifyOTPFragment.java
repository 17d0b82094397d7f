/*
 * Inflates the OTP verification layout, binds its views, injects dependencies, and then registers
 * the resend text and the verify button with this fragment's onClick.
 */
package com.valteto.mobile.hfc.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.app.HFCApplication;

public class CIBILVerifyOTPFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.progressbar)
    LinearLayout progressbar;

    @BindView(R.id.edtAadharNo)
    EditText edtAadharNo;

    @BindView(R.id.tvResendOtp)
    TextView tvResendOtp;
    @BindView(R.id.btnVerifyOTP)
    Button btnVerifyOTP;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cibil_verify_otp, container, false);
        ButterKnife.bind(this, view);
        ((HFCApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setListeners();
    }


    protected void initViews() {

    }

    @Override
    protected void setListeners() {
        // Both controls go to the same onClick, which tells them apart by view ID.
        tvResendOtp.setOnClickListener(this);
        btnVerifyOTP.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
