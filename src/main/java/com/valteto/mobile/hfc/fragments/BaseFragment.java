package com.valteto.mobile.hfc.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valteto.mobile.hfc.activities.HomeActivity;
import com.valteto.mobile.hfc.app.IIFLPreferences;
import com.valteto.mobile.hfc.caching.DBDAOImpl;

/**
 * Base of the app's screens inside HomeActivity (and its other hosts): the preferences and the
 * local database, messages, the end of a session and child dialogs.
 */
public abstract class BaseFragment extends Fragment {
    protected IIFLPreferences preferences;
    protected DBDAOImpl dbDao;
    /** The home screen hosting this screen; null under another host. */
    protected HomeActivity hostActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = context instanceof HomeActivity ? (HomeActivity) context : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = IIFLPreferences.getInstance();
        dbDao = DBDAOImpl.getInstance();
    }

    /** Wires the screen's views; called by each screen once its views are bound. */
    protected void setListeners() {
    }

    /** Loads the screen's data; called by each screen once its views are bound. */
    protected void initData() {
    }

    public Activity getBaseActivity() {
        return getActivity();
    }

    /** The server ended the session: ask for the mPIN again (HomeActivity's re-login). */
    protected void handleSessionExpired() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).handleLoginStatus(true);
        }
    }

    public void showMessage(String message) {
        if (getActivity() != null) Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    public void showMessage(int messageRes) {
        if (getActivity() != null) showMessage(getString(messageRes));
    }

    public void showError(String message) {
        showMessage(message);
    }

    public void showError(int messageRes) {
        showMessage(messageRes);
    }

    /** Shows a child dialog and tells [listener] when it is shown and dismissed. */
    protected void showDialogFragment(DialogListenerFragment dialog, String tag, DialogListenerFragment.DialogListener listener) {
        dialog.setDialogListener(listener);
        dialog.show(getChildFragmentManager(), tag);
    }
}
