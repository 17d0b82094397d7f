/*
 * Shows a title-less dialog with three choices wired in onActivityCreated. Two choices dismiss the
 * dialog and call the hosting HomeActivity's handleLoginStatus with true or false; the second also
 * resets a stored counter. The third only dismisses. Each resume stretches the dialog to full
 * width.
 */
package com.valteto.mobile.hfc.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.HomeActivity;

import app.prefs.store.SharedPrefsManager;

public class LogoutOptionsFragment extends DialogFragment implements View.OnClickListener {

    private Dialog logoutDialog;
    private HomeActivity homeActivity;

    public LogoutOptionsFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View v = getView();
        // getView is not null here because onCreateView returned the inflated layout; listeners
        // are attached after that view exists.
        v.findViewById(R.id.yt_logout_yt).setOnClickListener(this);
        v.findViewById(R.id.yt_logout_msl).setOnClickListener(this);
        v.findViewById(R.id.yt_logout_cancel).setOnClickListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof HomeActivity) {
            homeActivity = (HomeActivity) activity;
        }
    }

    @Override
    public void onClick(View v) {
        if (homeActivity == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.yt_logout_yt:
                // The dialog is dismissed before the host is called, so the host's handling runs
                // with the dialog already closing.
                dismiss();
                homeActivity.handleLoginStatus(true);
                break;
            case R.id.yt_logout_msl:
                dismiss();
                homeActivity.handleLoginStatus(false);
                // Resets "account_statement_view_count" in the "App Preferences" store to 0 only
                // for this choice.
                SharedPrefsManager.Companion.findPreferences("App Preferences").putLong("account_statement_view_count", 0L);
                break;
            case R.id.yt_logout_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        logoutDialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the dialog's content is set, which is why it is done
        // here rather than after the view is created.
        logoutDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return logoutDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Lets a tap outside the dialog cancel it without any of the three handlers running.
        getDialog().setCanceledOnTouchOutside(true);
        return inflater.inflate(R.layout.fragment_logout_option, container, false);
    }

    @Override
    public void onResume() {
        //Set Size for Dialog Fragment
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Reapplied on every resume, so the dialog fills the screen width and fits its height to
        // the content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }

    public interface LogoutOption {
    }

}
