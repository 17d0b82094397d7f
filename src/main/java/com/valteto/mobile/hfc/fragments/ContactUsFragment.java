/*
 * Offers two contact actions, a call icon and a write icon, both handled by one click handler
 * keyed on view id. onCreateView binds the views. onViewCreated then sets the toolbar title for
 * whichever host activity is in use, fetches the telephony service, hides both icons for logged-in
 * users and attaches the click listener. The call action opens the dialer only when
 * DeviceFunctions reports the SIM as ready; otherwise it shows a message.
 */
package com.valteto.mobile.hfc.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.ContactUsActivity;
import com.valteto.mobile.hfc.activities.HomeActivity;
import com.valteto.mobile.hfc.activities.WriteUsActivity;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.utils.DeviceFunctions;

public class ContactUsFragment
  extends BaseFragment
  implements View.OnClickListener
{
  @BindView(2131362681)
  ImageView imgCallUs;
  @BindView(2131362686)
  ImageView imgWriteToUs;
  TelephonyManager telephonyManager;
  
  public ContactUsFragment() {}
  
  private void hideContactViews()
  {
    // Only logged-in users lose the icons; 8 is View.GONE, so the icons also take no layout space.
    if (this.preferences.isLoggedIn())
    {
      this.imgWriteToUs.setVisibility(8);
      this.imgCallUs.setVisibility(8);
    }
  }
  
  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    // Same id as in the imgCallUs binding.
    case 2131362681: 
      if (DeviceFunctions.isSimReady(this.telephonyManager))
      {
        // ACTION_DIAL only fills the dialer with the number from resources; the user still has to
        // place the call.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse(getString(R.string.rm_cell_text)));
        startActivity(intent);
      }
      else
      {
        showMessage(R.string.message_simready);
      }
      break;
    // Same id as in the imgWriteToUs binding; this is the last case, so it needs no break.
    case 2131362686: 
      startActivity(new Intent(getActivity(), WriteUsActivity.class));
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_contactus, container, false);
    ButterKnife.bind(this, view);
    ((HFCApplication)getActivity().getApplicationContext()).getAppComponent().inject(this);
    return view;
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    setupToolbarAndServices();
    setListeners();
  }
  
  @Override
  protected void setListeners()
  {
    this.imgCallUs.setOnClickListener(this);
    this.imgWriteToUs.setOnClickListener(this);
  }
  
  protected void setupToolbarAndServices()
  {
    // A logged-in user must be hosted by HomeActivity and anyone else by ContactUsActivity, or the
    // cast fails.
    if (this.preferences.isLoggedIn()) {
      ((HomeActivity)getActivity()).setToolbarTitle(16);
    } else {
      ((ContactUsActivity)getActivity()).toolbar.setTitle("Contact Us");
    }
    // "phone" is the telephony service name; the manager must be set here before any click reaches
    // the dial branch.
    this.telephonyManager = ((TelephonyManager)getActivity().getSystemService("phone"));
    hideContactViews();
  }
}
