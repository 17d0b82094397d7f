/*
 * Bottom sheet that lets the user confirm an email address and submit a send-email request
 * carrying that address and the active loan id. Its view model is created lazily and scoped to the
 * sheet's own ViewModelStore through FragmentOwnerProducer and ViewModelStoreProducer. Once the
 * view and activity are ready, observeEmail shows a spinner and prefills the email field through
 * EmailObserver. The send button gets a SendClickListener, whose SendResultObserver dismisses the
 * sheet on success. Views are looked up through an id-to-View map that onDestroyView empties.
 */
package in.pelravex.lending.enach.screens.emailconfirm;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import in.pelravex.lending.enach.LayoutIds;
import in.pelravex.lending.enach.NachStyleIds;
import in.pelravex.lending.enach.ViewIds;
import in.pelravex.lending.enach.screens.emailconfirm.viewmodel.EmailConfirmViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * This fragment acts as the view and it is responsible for drawing and
 * functionality.
 **/
public final class PelraVexEmailConfirmBottomSheet extends BottomSheetDialogFragment {

    /**
     * Built in the constructor; the view model is only created on the first getValue, which needs
     * the fragment to be attached so its ViewModelStore can be read.
     */
    private final Lazy viewModelHolder;

    /**
     * Static accessor that lets SendClickListener reach the private getViewModel.
     */
    public static final EmailConfirmViewModel viewModelOf(PelraVexEmailConfirmBottomSheet sheet) {
        return sheet.getViewModel();
    }

    private EmailConfirmViewModel getViewModel() {
        return (EmailConfirmViewModel) this.viewModelHolder.getValue();
    }

    private void observeEmail() {
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(ViewIds.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        getViewModel().getUserPersonalInfo().observe(getViewLifecycleOwner(),
                new EmailObserver<>(this,
                        this, this));
    }

    private void setupSendButton() {
        ((MaterialButton) _$_findCachedViewById(ViewIds.btnSend)).setOnClickListener(new SendClickListener(this));
    }

    /**
     * Runs after onCreateView, so the views that observeEmail and setupSendButton look up already
     * exist; the window animation style is set only when both the dialog and its window are
     * present.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
            if (attributes != null) {
                attributes.windowAnimations = NachStyleIds.buttonTheme;
            }
        }

        observeEmail();
        setupSendButton();

    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle runs here, before the dialog is created, so the frameless style and theme apply
        // to it.
        setStyle(DialogFragment.STYLE_NO_FRAME, NachStyleIds.dialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(LayoutIds.fragmentEmailConfirm, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    private HashMap _$_findViewCache;

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached null counts as a miss, so missing ids are searched again on each call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // Before onCreateView or after the view is destroyed, null is returned and nothing is
        // cached.
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    public PelraVexEmailConfirmBottomSheet() {
        FragmentOwnerProducer producer = new FragmentOwnerProducer(this);
        ViewModelStoreProducer storeProducer = new ViewModelStoreProducer(producer);
            // Passing null as the factory producer makes the lazy use the fragment's default view
            // model factory.
            this.viewModelHolder = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EmailConfirmViewModel.class), storeProducer, null);
    }


}
