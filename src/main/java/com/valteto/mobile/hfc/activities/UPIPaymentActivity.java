package com.valteto.mobile.hfc.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;

/**
 * The UPI payment status screen with its UPI PIN pad (views bound by
 * UPIPaymentActivity_ViewBinding). Nothing in the app opens it.
 */
public class UPIPaymentActivity extends BaseActivity {
    @BindView(R.id.progressbar) LinearLayout progressbar;
    @BindView(R.id.textViewCustRef) TextView textViewCustRef;
    @BindView(R.id.labelPaymentStatus) TextView labelPaymentStatus;
    @BindView(R.id.textViewTxnAmt) TextView textViewTxnAmt;
    @BindView(R.id.txtResetMPin) TextView txtResetMPin;
    @BindView(R.id.btnGoToDashboardUPI) Button btnGoToDashboardUPI;
    @BindView(R.id.imageUPICancel) ImageView imageUPICancel;
    @BindView(R.id.layoutUPIPaymentStatus) RelativeLayout layoutUPIPaymentStatus;
    @BindView(R.id.layout_session) RelativeLayout layout_session;
    @BindView(R.id.txtIncorrectPin) TextView txtIncorrectPin;
    @BindView(R.id.txtForgotMpin) TextView txtForgotMpin;
    @BindView(R.id.txtDelete) TextView txtDelete;
    @BindView(R.id.layoutPassword) LinearLayout layoutPassword;
    @BindView(R.id.viewPasswordOne) View viewPasswordOne;
    @BindView(R.id.viewPasswordTwo) View viewPasswordTwo;
    @BindView(R.id.viewPasswordThree) View viewPasswordThree;
    @BindView(R.id.viewPasswordFour) View viewPasswordFour;
    @BindView(R.id.btnOne) Button btnOne;
    @BindView(R.id.btnTwo) Button btnTwo;
    @BindView(R.id.btnThree) Button btnThree;
    @BindView(R.id.btnFour) Button btnFour;
    @BindView(R.id.btnFive) Button btnFive;
    @BindView(R.id.btnSix) Button btnSix;
    @BindView(R.id.btnSeven) Button btnSeven;
    @BindView(R.id.btnEight) Button btnEight;
    @BindView(R.id.btnNine) Button btnNine;
    @BindView(R.id.btnZero) Button btnZero;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_upi_payment);
    }

    @Override
    protected void initContentViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public String getTitleText() {
        return null;
    }
}
