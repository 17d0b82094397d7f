/*
 * Shows terms and conditions text in a dialog with no title bar and a close icon. onCreateDialog
 * removes the title, and onCreateView inflates and binds the layout and makes the text scroll.
 * onResume stretches the window to full width and content height. onViewCreated wires the close
 * icon to dismiss the dialog kept from onCreateDialog. It uses the platform
 * android.app.DialogFragment, not the AndroidX one.
 */
package com.valteto.mobile.hfc.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;

public class ReferealTandCDialogFragment extends DialogFragment
{
    @BindView(R.id.btn_cross)
    ImageView btn_cross;
    @BindView(R.id.txtTandCDescription)
    TextView txtTandCDescription;
    private Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        dialog = super.onCreateDialog(savedInstanceState);
        // The window feature must be requested before the dialog's content is set, which happens
        // after this method returns; requesting it later throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.fragment_terms_conditions_details, container,false);
        ButterKnife.bind(this,view);
        // ScrollingMovementMethod lets the TextView scroll its own text on drag, so long terms can
        // be read without a surrounding ScrollView.
        txtTandCDescription.setMovementMethod(new ScrollingMovementMethod());
        // Tapping outside the dialog closes it, in addition to the close icon.
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    @Override
    public void onResume()
    {
        // The window exists by resume time, so setting its attributes here overrides the default
        // dialog size with full width and a height that fits the content.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        btn_cross.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // dismiss the dialog
                dialog.dismiss();
            }
        });
    }
}
