/*
 * Shows a placeholder screen that acts on its "SCREEN" argument as soon as its view exists and
 * then sends HomeActivity back to menu entry 3. "FAQ" starts InformationActivity, "BRANCH" shows a
 * notification toast, and any other value does neither before the menu navigation.
 */
package com.valteto.mobile.hfc.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.HomeActivity;
import com.valteto.mobile.hfc.activities.InformationActivity;
import com.valteto.mobile.hfc.app.HFCApplication;

public class EmptyFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_empty, container, false);
        ButterKnife.bind(this, view);
        ((HFCApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showScreen();
    }

    /**
     * Needs arguments that hold a non-null "SCREEN" string, because getArguments and equals are
     * called on the results without checks. navigateToMenu runs on every path, right after the
     * activity start or the toast.
     */
    protected void showScreen() {
        ((HomeActivity) getActivity()).setToolbarTitle(4);
        setListeners();

        String showScreen = getArguments().getString("SCREEN");

        if (showScreen.equals("FAQ")) {
            Intent intent = new Intent(getActivity(), InformationActivity.class);
            startActivity(intent);

        } else if (showScreen.equals("BRANCH")) {
            Toast.makeText(getActivity(), getString(R.string.admin_notification), Toast.LENGTH_LONG).show();

        }
        ((HomeActivity) getActivity()).navigateToMenu(3, null);

    }

    @Override
    protected void setListeners() {

    }
}
