/*
 * Phone verification screen built on PelraVexBaseFragment, which it tells its layout and
 * PhoneVerifyViewModel class through getLayoutId and getViewModelClass. setListeners wires a
 * button to a do-nothing listener and a label to a confirm dialog that cannot be cancelled.
 * Confirming shows the progress bar, asks the view model's dontRecognizePhone for a LiveData
 * result and observes it. A Success opens the dashboard and finishes the host activity, and both
 * Success and Failure hide the progress bar. Views are found through an id cache that
 * onDestroyView empties.
 */
package in.pelravex.lending.onboarding.screens.phoneverify;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.core.ui.PelraVexBaseFragment;
import in.pelravex.lending.core.utils.Actions;
import in.pelravex.lending.onboarding.LayoutIds;
import in.pelravex.lending.onboarding.ViewIds;
import in.pelravex.lending.onboarding.screens.phoneverify.viewmodel.PhoneVerifyViewModel;

import java.util.HashMap;

public final class PelraVexPhoneVerifyFragment
        extends PelraVexBaseFragment<PhoneVerifyViewModel> {
    private final int layoutRes;
    private final Class<PhoneVerifyViewModel> viewModelType;
    /**
     * Maps view ids, boxed as Integer keys, to found views; it is created on first lookup and
     * emptied when the view is destroyed, so views from an old hierarchy are not handed out.
     */
    private HashMap viewCache;

    public PelraVexPhoneVerifyFragment() {
        layoutRes = LayoutIds.phoneVerifyFragment;
        viewModelType = PhoneVerifyViewModel.class;
    }

    private final void showConfirmDialog() {
        // Inflated with a null parent because the dialog, not a view group, hosts this layout.
        View dialogView = this.getLayoutInflater().inflate(LayoutIds.confirmDialog, (ViewGroup) null);
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so
        // only the two buttons below close it.
        AlertDialog dialog = (new MaterialAlertDialogBuilder(this.requireContext())).setView(dialogView).setCancelable(false).create();
        dialog.show();
        MaterialButton sureCtaButton = dialogView.findViewById(ViewIds.sureCtaButton);
        sureCtaButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ProgressBar progressBar = (ProgressBar) PelraVexPhoneVerifyFragment.this._$_findCachedViewById(ViewIds.progressBar);
                progressBar.setVisibility(View.VISIBLE);
                // The progress bar is shown before the request starts, and observeResult hides it
                // again once a Success or Failure arrives.
                LiveData result = getViewModel().dontRecognizePhone();
                PelraVexPhoneVerifyFragment.this.observeResult(result);
                dialog.dismiss();
            }
        }));
        MaterialButton cancelCtaButton = dialogView.findViewById(ViewIds.cancelCtaButton);
        // Cancel only closes the dialog; no request is made.
        cancelCtaButton.setOnClickListener(new DismissClickListener(dialog));
    }

    private final void observeResult(LiveData<DataResult<Message>> result) {
        // Bound to the view lifecycle owner, so the observer stops receiving updates once this
        // fragment's view is destroyed.
        result.observe(this.getViewLifecycleOwner(), new Observer<DataResult<Message>>() {
            @Override
            public final void onChanged(DataResult<Message> material) {
                // A Success does not return: after starting the dashboard it falls through to the
                // progress-bar code below, so Success and Failure both hide the bar.
                if (material instanceof DataResult.Success) {
                    Context context = PelraVexPhoneVerifyFragment.this.getContext();
                    // getContext and getActivity return null once the fragment is detached, and
                    // each step is then skipped on its own.
                    if (context != null) {
                        Fragment fragment = (Fragment) PelraVexPhoneVerifyFragment.this;
                        fragment.startActivity(Actions.INSTANCE.openDashboardIntent(context));
                    }

                    Activity activity = PelraVexPhoneVerifyFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else if (!(material instanceof DataResult.Failure)) {
                    return;
                }

                ProgressBar progressBar = (ProgressBar) PelraVexPhoneVerifyFragment.this._$_findCachedViewById(ViewIds.progressBar);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Returns null while the fragment has no view; a lookup that finds nothing stores null, so
        // the next call searches again.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }

    @Override
    public Class<PhoneVerifyViewModel> getViewModelClass() {
        return this.viewModelType;
    }

    @Override
    public void init() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the base call, so the next view created for this fragment starts with an
        // empty cache.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void setListeners() {
        View phoneNoHere = this._$_findCachedViewById(ViewIds.phoneNoHere);
        ((MaterialButton)phoneNoHere).setOnClickListener(DefaultClickListener.instance);
        // Tapping this label is the only way to reach the confirm dialog.
        TextView unableToVerifyNumberLabel = (TextView) this._$_findCachedViewById(ViewIds.unableToVerifyNumberLabel);
        unableToVerifyNumberLabel.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                showConfirmDialog();
            }
        }));
    }
}
