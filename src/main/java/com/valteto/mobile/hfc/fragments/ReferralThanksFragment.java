/*
 * Shows a full-screen thank-you dialog after a referral lead is saved. It builds a white,
 * untitled, match-parent dialog and inflates its content layout into it. Once the view exists, it
 * updates the host ReferalActivity's toolbar and menu, logs the step-4 screen and wires the
 * refer-another button. That button dismisses the dialog and has the activity restart, so the host
 * must be a ReferalActivity.
 */
package com.valteto.mobile.hfc.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.ReferalActivity;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;

public class ReferralThanksFragment extends DialogFragment {
    @BindView(2131362214)
    Button btn_referAnother;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A full-screen, no-title theme with the normal style makes the dialog cover the whole
        // screen instead of floating.
        int style = DialogFragment.STYLE_NORMAL, theme = android.R.style.Theme_Black_NoTitleBar_Fullscreen;
        setStyle(style, theme);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The empty RelativeLayout is only a placeholder content view; DialogFragment later sets
        // the view returned by onCreateView as the dialog's content.
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_thanks_referral, container, false);
        ButterKnife.bind(this, view);

        ((HFCApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);
        return view;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // The dialog window exists by onStart, so match-parent width and height are applied again
        // here; getDialog is null when the fragment is not shown as a dialog.
        Dialog dialog = getDialog();
        if (dialog != null){
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupDialog();
    }

    /**
     * Casts the activity to ReferalActivity for its toolbar and menu item; calling this under
     * another activity throws ClassCastException.
     */
    protected void setupDialog() {
        ((ReferalActivity)getActivity()).toolbar.setTitle("Refer A Friend");
        ((ReferalActivity)getActivity()).showMenuItem();
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.screen_referral_step4));
        setListeners();
    }

    protected void setListeners()
    {
        btn_referAnother.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog first, then asks the host activity to restart with extras
                // so a new referral can begin.
                ReferralThanksFragment.this.dismiss();
                ((ReferalActivity)getActivity()).restartWithExtras();
            }
        });


    }

}
