/*
 * Wires CustomerProfileFragment's annotated fields to views in the inflated layout and routes
 * clicks on the five field edit icons and the profile image button to the fragment's handlers.
 * Once the constructor has run, every field and listener is set; unbind clears both, and it can
 * succeed only once.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Serves as the Unbinder returned by ButterKnife.bind for this fragment.
 */
public class CustomerProfileFragment_ViewBinding implements Unbinder {
  private CustomerProfileFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the fragment's fields
   * are cleared.
   */
  private View viewProfileImageEdit;

  private View viewEmailEdit;

  private View viewBankEdit;

  private View viewPanEdit;

  private View viewAadhaarEdit;

  private View viewMobileEdit;

  /**
   * Each findRequiredView call throws if the id is missing from the layout or has the wrong type,
   * so binding either fully succeeds or fails at once.
   */
  public CustomerProfileFragment_ViewBinding(final CustomerProfileFragment target, View source) {
    this.target = target;

    View view;
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", LinearLayout.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", CircleImageView.class);
    target.edtProfileName = Utils.findRequiredViewAsType(source, R.id.edt_profile_name, "field 'edtProfileName'", TextView.class);
    target.edtProfileMobile = Utils.findRequiredViewAsType(source, R.id.edt_profile_mobile, "field 'edtProfileMobile'", TextView.class);
    target.edtProfileEmail = Utils.findRequiredViewAsType(source, R.id.edt_profile_email, "field 'edtProfileEmail'", TextView.class);
    target.edtProfileAadhaar = Utils.findRequiredViewAsType(source, R.id.edt_profile_aadhaar, "field 'edtProfileAadhaar'", TextView.class);
    target.edtProfilePan = Utils.findRequiredViewAsType(source, R.id.edt_profile_pan, "field 'edtProfilePan'", TextView.class);
    target.edtProfileBankName = Utils.findRequiredViewAsType(source, R.id.edt_profile_bank_name, "field 'edtProfileBankName'", TextView.class);
    target.edtProfileAccountNumber = Utils.findRequiredViewAsType(source, R.id.edt_profile_account_number, "field 'edtProfileAccountNumber'", TextView.class);
    target.edtProfileIfsc = Utils.findRequiredViewAsType(source, R.id.edt_profile_ifsc, "field 'edtProfileIfsc'", TextView.class);
    // Each edit icon is looked up once and used both as the fragment field and as the click target
    // for its handler.
    view = Utils.findRequiredView(source, R.id.email_edit, "field 'emailEdit' and method 'onEditEmail'");
    target.emailEdit = Utils.castView(view, R.id.email_edit, "field 'emailEdit'", ImageView.class);
    viewEmailEdit = view;
    // DebouncingOnClickListener drops clicks that come too quickly after one already handled, so a
    // double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_edit, "field 'bankEdit' and method 'onEditBank'");
    target.bankEdit = Utils.castView(view, R.id.bank_edit, "field 'bankEdit'", ImageView.class);
    viewBankEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.pan_edit, "field 'panEdit' and method 'onEditPan'");
    target.panEdit = Utils.castView(view, R.id.pan_edit, "field 'panEdit'", ImageView.class);
    viewPanEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditPan();
      }
    });
    view = Utils.findRequiredView(source, R.id.aadhaar_edit, "field 'aadhaarEdit' and method 'onEditAadhaar'");
    target.aadhaarEdit = Utils.castView(view, R.id.aadhaar_edit, "field 'aadhaarEdit'", ImageView.class);
    viewAadhaarEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditAadhaar();
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_edit, "field 'mobileEdit' and method 'onEditMobile'");
    target.mobileEdit = Utils.castView(view, R.id.mobile_edit, "field 'mobileEdit'", ImageView.class);
    viewMobileEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditMobile();
      }
    });
    // The image edit button has no field in the fragment, only the click route to
    // onProfileImageEdit.
    view = Utils.findRequiredView(source, R.id.profile_image_edit, "method 'onProfileImageEdit'");
    viewProfileImageEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfileImageEdit();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerProfileFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners stops the views and the fragment from referencing each
    // other after unbind.
    target.progressbar = null;
    target.userImage = null;
    target.edtProfileName = null;
    target.edtProfileMobile = null;
    target.edtProfileEmail = null;
    target.edtProfileAadhaar = null;
    target.edtProfilePan = null;
    target.edtProfileBankName = null;
    target.edtProfileAccountNumber = null;
    target.edtProfileIfsc = null;
    target.emailEdit = null;
    target.bankEdit = null;
    target.panEdit = null;
    target.aadhaarEdit = null;
    target.mobileEdit = null;

    viewEmailEdit.setOnClickListener(null);
    viewEmailEdit = null;
    viewBankEdit.setOnClickListener(null);
    viewBankEdit = null;
    viewPanEdit.setOnClickListener(null);
    viewPanEdit = null;
    viewAadhaarEdit.setOnClickListener(null);
    viewAadhaarEdit = null;
    viewMobileEdit.setOnClickListener(null);
    viewMobileEdit = null;
    viewProfileImageEdit.setOnClickListener(null);
    viewProfileImageEdit = null;
  }
}
