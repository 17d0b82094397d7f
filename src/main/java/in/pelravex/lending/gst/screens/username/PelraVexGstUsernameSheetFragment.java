/*
 * Bottom sheet that collects a GST portal username and password for the gstin passed in the
 * navigation arguments. onActivityCreated resets the panels, then binds the label and listeners.
 * Text watchers feed each edit into the sheet's own view model for validation. The connect button
 * either submits or marks the first invalid field, and submit observes the connectGstin result
 * through ResultObserver. Every dismissal sets dismissed on the activity-scoped GstListViewModel,
 * and views are fetched through an id cache that onDestroyView empties.
 */
package in.pelravex.lending.gst.screens.username;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import in.pelravex.lending.gst.GstLayoutIds2;
import in.pelravex.lending.gst.GstStyleIds;
import in.pelravex.lending.gst.GstViewIds;
import in.pelravex.lending.gst.screens.gstlist.viewmodel.GstListViewModel;
import in.pelravex.lending.gst.screens.username.viewmodel.PelraVexGstBottomSheetViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PelraVexGstUsernameSheetFragment extends BottomSheetDialogFragment {

    /**
     * Maps a view id to the view found for it; it is created on first lookup and emptied when the
     * view hierarchy is destroyed.
     */
    private HashMap viewCache;

    /**
     * Arguments are parsed on the first getArgs call, and ArgumentsProvider throws if the fragment
     * has none.
     */
    private final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(PelraVexGstUsernameSheetFragmentArgs.class), new ArgumentsProvider(this));

    /**
     * Scoped to this fragment's own ViewModelStore, so its validation state lasts as long as the
     * sheet and is not shared.
     */
    private final Lazy usernameViewModel;

    /**
     * Lazy because requireActivity throws before the fragment is attached; the value is built only
     * on first use, which happens in onDismiss.
     */
    private final Lazy sharedViewModel;

    public PelraVexGstUsernameSheetFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // No factory producer is passed, so the fragment's default factory builds the view model.
        usernameViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PelraVexGstBottomSheetViewModel.class),
                new ViewModelStoreProvider(fragmentProvider), null);
        // The shared view model is scoped to the hosting activity.
        final class SharedViewModelFactory extends Lambda<GstListViewModel> implements Function0<GstListViewModel> {
            SharedViewModelFactory() {
                super(0);
            }

            @Override
            public final GstListViewModel invoke() {
                return new ViewModelProvider(PelraVexGstUsernameSheetFragment.this.requireActivity()).get(GstListViewModel.class);
            }
        }
        sharedViewModel = LazyKt.lazy(new SharedViewModelFactory());
    }

    // Static accessors used by the view listeners.
    public static final void submitFromListener(PelraVexGstUsernameSheetFragment fragment) {
        fragment.submit();
    }

    public static final PelraVexGstBottomSheetViewModel viewModelOf(PelraVexGstUsernameSheetFragment fragment) {
        return fragment.getUsernameViewModel();
    }

    private final GstListViewModel getSharedViewModel() {
        return (GstListViewModel) sharedViewModel.getValue();
    }

    private final PelraVexGstBottomSheetViewModel getUsernameViewModel() {
        return (PelraVexGstBottomSheetViewModel) usernameViewModel.getValue();
    }

    /**
     * For example, gstin "ABC" makes the label read "Connect ABC".
     */
    private final void bindLabel() {
        // Non-null here because this runs from onActivityCreated, after onCreateView has created
        // the view.
        View clUsername100 = findCachedView(GstViewIds.clUsername);
        Intrinsics.checkNotNullExpressionValue(clUsername100, "clUsername");
        TextView textView = clUsername100.findViewById(GstViewIds.lblInfo);
        Intrinsics.checkNotNullExpressionValue(textView, "clUsername.lblInfo");
        textView.setText("Connect " + getArgs().getGstin());
    }

    private final void bindListeners() {
        View clUsername100 = findCachedView(GstViewIds.clUsername);
        Intrinsics.checkNotNullExpressionValue(clUsername100, "clUsername");
        AppCompatEditText textView = clUsername100.findViewById(GstViewIds.edtUserName);
        Intrinsics.checkNotNullExpressionValue(textView, "clUsername.edtUserName");
        // Validation runs after every edit, so isUsernameValid reflects the latest text when the
        // button is tapped.
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                viewModelOf(PelraVexGstUsernameSheetFragment.this).validateUsername(String.valueOf(s));
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        View clUsername200 = findCachedView(GstViewIds.clUsername);
        Intrinsics.checkNotNullExpressionValue(clUsername200, "clUsername");
        AppCompatEditText textView2 = clUsername200.findViewById(GstViewIds.edtPassword);
        Intrinsics.checkNotNullExpressionValue(textView2, "clUsername.edtPassword");
        textView2.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                viewModelOf(PelraVexGstUsernameSheetFragment.this).validatePassword(String.valueOf(s));
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        View clUsername300 = findCachedView(GstViewIds.clUsername);
        Intrinsics.checkNotNullExpressionValue(clUsername300, "clUsername");
        ((MaterialButton) clUsername300.findViewById(GstViewIds.btnConnect)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Submits only when both fields are valid; otherwise only the first invalid field
                // gets an error, so if both are invalid the password error appears only after the
                // username is fixed.
                if (viewModelOf(PelraVexGstUsernameSheetFragment.this).isUsernameValid() && viewModelOf(PelraVexGstUsernameSheetFragment.this).isPasswordValid()) {
                    submitFromListener(PelraVexGstUsernameSheetFragment.this);
                } else if (!viewModelOf(PelraVexGstUsernameSheetFragment.this).isUsernameValid()) {
                    View clUsername101 = PelraVexGstUsernameSheetFragment.this.findCachedView(GstViewIds.clUsername);
                    Intrinsics.checkNotNullExpressionValue(clUsername101, "clUsername");
                    AppCompatEditText textView3 = clUsername101.findViewById(GstViewIds.edtUserName);
                    Intrinsics.checkNotNullExpressionValue(textView3, "clUsername.edtUserName");
                    textView3.setError("Please enter a valid GSTIN username");
                } else {
                    View clUsername102 = PelraVexGstUsernameSheetFragment.this.findCachedView(GstViewIds.clUsername);
                    Intrinsics.checkNotNullExpressionValue(clUsername102, "clUsername");
                    AppCompatEditText textView4 = clUsername102.findViewById(GstViewIds.edtPassword);
                    Intrinsics.checkNotNullExpressionValue(textView4, "clUsername.edtPassword");
                    textView4.setError("Please enter a valid GSTIN password");
                }
            }
        });
        View clUsername400 = findCachedView(GstViewIds.clUsername);
        Intrinsics.checkNotNullExpressionValue(clUsername400, "clUsername");
        ((TextView) clUsername400.findViewById(GstViewIds.txtForgotPassword)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Swaps panels: the username panel is set to 8 (View.GONE's value) and the
                // forgot-password panel to 0 (View.VISIBLE's value).
                View clUsername500 = PelraVexGstUsernameSheetFragment.this.findCachedView(GstViewIds.clUsername);
                Intrinsics.checkNotNullExpressionValue(clUsername500, "clUsername");
                clUsername500.setVisibility(8);
                View clForgotPassword = PelraVexGstUsernameSheetFragment.this.findCachedView(GstViewIds.clForgotPassword);
                Intrinsics.checkNotNullExpressionValue(clForgotPassword, "clForgotPassword");
                clForgotPassword.setVisibility(0);
            }
        });
    }

    private final PelraVexGstUsernameSheetFragmentArgs getArgs() {
        return (PelraVexGstUsernameSheetFragmentArgs) args.getValue();
    }

    /**
     * Clears both field errors first, so an error left from an earlier failed tap does not stay
     * visible after a valid submit. It then sends the gstin from the arguments together with the
     * current username and password text.
     */
    private final void submit() {
        View clUsername100 = findCachedView(GstViewIds.clUsername);
        Intrinsics.checkNotNullExpressionValue(clUsername100, "clUsername");
        EditText userNameField = (AppCompatEditText) clUsername100.findViewById(GstViewIds.edtUserName);
        Intrinsics.checkNotNullExpressionValue(userNameField, "clUsername.edtUserName");
        userNameField.setError(null);
        View clUsername102 = findCachedView(GstViewIds.clUsername);
        Intrinsics.checkNotNullExpressionValue(clUsername102, "clUsername");
        EditText passwordField = (AppCompatEditText) clUsername102.findViewById(GstViewIds.edtPassword);
        Intrinsics.checkNotNullExpressionValue(passwordField, "clUsername.edtPassword");
        passwordField.setError(null);
        PelraVexGstBottomSheetViewModel viewModel = getUsernameViewModel();
        String gstin = getArgs().getGstin();
        View clUsername202 = findCachedView(GstViewIds.clUsername);
        Intrinsics.checkNotNullExpressionValue(clUsername202, "clUsername");
        AppCompatEditText usernameEditText = (AppCompatEditText) clUsername202.findViewById(GstViewIds.edtUserName);
        Intrinsics.checkNotNullExpressionValue(usernameEditText, "clUsername.edtUserName");
        String gstinUsername = String.valueOf(usernameEditText.getText());
        View clUsername203 = findCachedView(GstViewIds.clUsername);
        Intrinsics.checkNotNullExpressionValue(clUsername203, "clUsername");
        AppCompatEditText passwordEditText = (AppCompatEditText) clUsername203.findViewById(GstViewIds.edtPassword);
        Intrinsics.checkNotNullExpressionValue(passwordEditText, "clUsername.edtPassword");
        // Observing with the view's lifecycle owner ends delivery when the view is destroyed, so
        // ResultObserver never works on a torn-down sheet.
        viewModel.connectGstin(gstin, gstinUsername, String.valueOf(passwordEditText.getText())).observe(getViewLifecycleOwner(), new ResultObserver(this, PelraVexGstUsernameSheetFragment.this, PelraVexGstUsernameSheetFragment.this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        WindowManager.LayoutParams layoutParams;
        Window window;
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // The animation is set only when the dialog, its window and the window attributes all
        // exist; otherwise this step is skipped.
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null && ((layoutParams = window.getAttributes()) != null)) {
                layoutParams.windowAnimations = GstStyleIds.bottomSheetAnimation;
            }
        }
        // Each time this runs, the sheet returns to the username panel, even if the
        // forgot-password panel was showing before the view was recreated.
        View clUsername100 = findCachedView(GstViewIds.clUsername);
        Intrinsics.checkNotNullExpressionValue(clUsername100, "clUsername");
        clUsername100.setVisibility(0);
        View clForgotPassword100 = findCachedView(GstViewIds.clForgotPassword);
        Intrinsics.checkNotNullExpressionValue(clForgotPassword100, "clForgotPassword");
        clForgotPassword100.setVisibility(8);
        bindLabel();
        bindListeners();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 2 is DialogFragment.STYLE_NO_FRAME, so the theme supplies the whole look of the
        // sheet.
        setStyle(2, GstStyleIds.bottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the dialog fragment places the view itself.
        return inflater.inflate(GstLayoutIds2.gstUsernameSheet, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after the view is destroyed, so later lookups search the new hierarchy instead
        // of returning views from the old one.
        clearViewCache();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Runs on every dismissal, including the dismiss that ResultObserver calls after a
        // successful connect, so observers of dismissed cannot tell the two apart.
        getSharedViewModel().getDismissed().setValue(true);
    }

    /**
     * On a cache miss it searches getView and stores the result under the boxed id. If there is no
     * view it returns null and caches nothing. A null search result is stored, but because get
     * returns null for it, the next call searches again.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            } else {
                view = view2.findViewById(id);
                viewCache.put(id, view);
            }
        }
        return view;
    }

    public void clearViewCache() {
        HashMap viewCache100 = viewCache;
        // Does nothing if no lookup has happened yet, since the map is only created on first use.
        if (viewCache100 != null) {
            viewCache100.clear();
        }
    }
}
