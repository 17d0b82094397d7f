/*
 * Shows the result screen after a bank connect attempt and picks its layout from the success flag
 * in its navigation arguments. On success it hides the action button, the failure group and the
 * progress animation, then loads module info at once; ModuleInfoObserver turns the result into
 * navigation or a toast. On failure it shows the button and the failure group with the error text
 * it was given, and a tap opens bank connect again. Views are found through an id-keyed cache that
 * lasts only as long as the fragment's view.
 */
package in.pelravex.bankconnectmodule.screens.feedback;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import in.pelravex.bankconnectmodule.BankConnectIds;
import in.pelravex.bankconnectmodule.LayoutIds;
import in.pelravex.bankconnectmodule.screens.feedback.viewmodel.PelraVexBankConnectFeedbackViewModel;
import in.pelravex.lending.core.ui.PelraVexBaseFragment;
import in.pelravex.lending.core.utils.Actions;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PelraVexBankConnectFeedbackFragment extends PelraVexBaseFragment<PelraVexBankConnectFeedbackViewModel> {
    /**
     * Arguments are parsed from the fragment's Bundle only on first access, so a missing Bundle or
     * a missing error argument fails at the first getNavArgs call, not when the fragment is built.
     */
    private final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(PelraVexBankConnectFeedbackFragmentArgs.class), new ArgumentsProvider(this));
    private final int layoutRes = LayoutIds.feedbackLayout;
    /**
     * Maps view ids to found views; it is created on the first lookup and cleared when the view is
     * destroyed.
     */
    private HashMap viewCache;
    private final Class<PelraVexBankConnectFeedbackViewModel> viewModelType = PelraVexBankConnectFeedbackViewModel.class;

    private final PelraVexBankConnectFeedbackFragmentArgs getNavArgs() {
        return (PelraVexBankConnectFeedbackFragmentArgs) this.navArgs.getValue();
    }

    /**
     * The observation is bound to the view's lifecycle owner rather than the fragment's, so it
     * ends with the view. Each call registers one more ModuleInfoObserver on what fetchModuleData
     * returns.
     */
    private final void observeModuleData() {
        ((PelraVexBankConnectFeedbackViewModel) getViewModel()).fetchModuleData()
                .observe(this.getViewLifecycleOwner(), new ModuleInfoObserver<>(this, this));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A miss, including a null stored earlier, falls through to a fresh findViewById on the
        // current root view.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // Before the view exists, or after it is gone, there is nothing to search, so null is
            // returned and nothing is cached.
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
    public Class<PelraVexBankConnectFeedbackViewModel> getViewModelClass() {
        return this.viewModelType;
    }

    @Override
    public void init() {
        // setVisibility takes View constants here: 8 is GONE and 0 is VISIBLE.
        if (this.getNavArgs().getSuccess()) {
            MaterialButton actionButton = (MaterialButton) this._$_findCachedViewById(BankConnectIds.btnAction);
            Intrinsics.checkExpressionValueIsNotNull(actionButton, "btnAction");
            actionButton.setVisibility(8);
            Group failGroup = (Group)_$_findCachedViewById(BankConnectIds.failBankGroup);
            Intrinsics.checkExpressionValueIsNotNull(failGroup, "failBankGroup");
            failGroup.setVisibility(8);
            LottieAnimationView progressView = (LottieAnimationView) _$_findCachedViewById(BankConnectIds.ivProgress);
            Intrinsics.checkExpressionValueIsNotNull(progressView, "ivProgress");
            progressView.setVisibility(8);
            // Module info is requested at once, so a successful screen moves on without user
            // input.
            this.observeModuleData();
        } else {
            MaterialButton actionButton = (MaterialButton) this._$_findCachedViewById(BankConnectIds.btnAction);
            Intrinsics.checkExpressionValueIsNotNull(actionButton, "btnAction");
            actionButton.setVisibility(0);
            Group failGroup = (Group) _$_findCachedViewById(BankConnectIds.failBankGroup);
            Intrinsics.checkExpressionValueIsNotNull(failGroup, "failBankGroup");
            failGroup.setVisibility(0);
            LottieAnimationView progressView = (LottieAnimationView) _$_findCachedViewById(BankConnectIds.ivProgress);
            Intrinsics.checkExpressionValueIsNotNull(progressView, "ivProgress");
            progressView.setVisibility(8);
            TextView messageView = (TextView) _$_findCachedViewById(BankConnectIds.txtMessage);
            Intrinsics.checkExpressionValueIsNotNull(messageView, "txtMessage");
            messageView.setText(this.getNavArgs().getError());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops views from the old hierarchy, so a recreated view never gets
        // stale cached references.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void setListeners() {
        ((MaterialButton) this._$_findCachedViewById(BankConnectIds.btnAction)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The flag is read again when the button is tapped: on success a tap retries
                // loading module info, and otherwise it opens bank connect again.
                if (PelraVexBankConnectFeedbackFragment.this.getNavArgs().getSuccess()) {
                    observeModuleData();
                } else {
                    Fragment fragment = PelraVexBankConnectFeedbackFragment.this;
                    Actions actions = Actions.INSTANCE;
                    Context context = fragment.requireContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                    ExtentionUtilsKt.startSafeActivity(fragment, actions.openBankConnectIntent(context), "Feedback");
                }

            }
        });
    }
}
