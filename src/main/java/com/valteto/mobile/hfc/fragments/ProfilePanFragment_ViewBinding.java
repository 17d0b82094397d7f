/*
 * Binds a ProfilePanFragment's views from a root view, wires two debounced click handlers, and
 * undoes all of it on unbind. The constructor looks up each required view by resource id and
 * throws if one is missing or of the wrong class. It keeps the submit and cancel views so their
 * listeners can be removed later. Clicks are routed to the fragment's onSubmit and onCancel.
 * unbind works once; a second call throws because the target reference has already been cleared.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class ProfilePanFragment_ViewBinding implements Unbinder {
  private ProfilePanFragment target;

  private View submitButtonView;

  /**
   * The cancel view has no field on the fragment, so this is the only reference to it and the only
   * way unbind can detach its listener.
   */
  private View cancelView;

  public ProfilePanFragment_ViewBinding(final ProfilePanFragment target, View source) {
    this.target = target;

    target.progressbar = Utils.findRequiredViewAsType(source, 2131363340, "field 'progressbar'", LinearLayout.class);
    target.hintPanEdit = Utils.findRequiredViewAsType(source, 2131363327, "field 'hintPanEdit'", TextInputLayout.class);
    target.panEdit = Utils.findRequiredViewAsType(source, 2131363326, "field 'panEdit'", EditText.class);
    target.hintNameOnPan = Utils.findRequiredViewAsType(source, 2131363323, "field 'hintNameOnPan'", TextInputLayout.class);
    target.nameOnPanEdit = Utils.findRequiredViewAsType(source, 2131363322, "field 'nameOnPanEdit'", EditText.class);
    View view;
    // A single lookup serves both the field and the click handler, and the description names both
    // so a failure message points at either use.
    view = Utils.findRequiredView(source, 2131362181, "field 'submitButton' and method 'onSubmit'");
    target.submitButton = Utils.castView(view, 2131362181, "field 'submitButton'", Button.class);
    submitButtonView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap calls onSubmit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, 2131362125, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ProfilePanFragment target = this.target;
    // Clearing this.target first is what makes a repeated unbind fail fast instead of running the
    // cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.hintPanEdit = null;
    target.panEdit = null;
    target.hintNameOnPan = null;
    target.nameOnPanEdit = null;
    target.submitButton = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from holding
    // a reference to it after unbind.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
