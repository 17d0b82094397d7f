/*
 * Shows one approved loan offer and lets the user attach it to their application. When the
 * activity is created, it asks the view model for offers and observes the loan result. A success
 * stores the loan and fills the text views and EMI list; a failure shows a toast. Tapping attach
 * sends the stored loan's ID, and on success fetches the current module and navigates to the
 * module the server names. All view lookups go through an ID-keyed cache that onDestroyView
 * clears.
 */
package in.pelravex.lending.loan.screens.details;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.database.entities.ApprovedLoan;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.core.models.ModuleNames;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.loan.LoadingViewModel;
import in.pelravex.lending.loan.LoanIds;
import in.pelravex.lending.loan.LoanLayouts;
import in.pelravex.lending.loan.LoanThemes;
import in.pelravex.lending.loan.screens.details.adapter.EmiDetailsAdapter;
import in.pelravex.lending.loan.screens.details.viewmodel.PelraVexAvailableLoanViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PelraVexLoanDetailsFragment extends Fragment {
    private static final String TAG = PelraVexLoanDetailsFragment.class.getSimpleName();
    private static final boolean debug = false;
    /**
     * Set only by a successful loan result. The attach request is sent only once this is non-null.
     */
    private ApprovedLoan approvedLoan;
    /**
     * Created once per fragment instance and handed to the list each time setupEmiList runs.
     */
    private final EmiDetailsAdapter emiAdapter = new EmiDetailsAdapter();
    /**
     * Maps view IDs to found views. It is created lazily on the first lookup.
     */
    private HashMap _$_findViewCache;
    /**
     * Lazy holder, so the ViewModelProvider lookup runs on the first getViewModel call rather than
     * during construction.
     */
    private final Lazy viewModel$delegate;

    /**
     * The header comes from the view model's loan type label, not from the fetched loan, so it can
     * be set before any result arrives.
     */
    private final void setupHeader() {
        TextView textView = (TextView) _$_findCachedViewById(LoanIds.lblHeader);
        // Throws at once if the view is missing or the fragment has no view, instead of failing
        // later with a bare NullPointerException.
        Intrinsics.checkNotNullExpressionValue(textView, "lblHeader");
        textView.setText(getViewModel().getLoanTypeLabel());
    }

    /**
     * Nested scrolling is turned off so the list moves with the surrounding scroll rather than
     * scrolling on its own.
     */
    private final void setupEmiList() {
        RecyclerView rvEmiList = (RecyclerView) _$_findCachedViewById(LoanIds.rvEmiList);
        Intrinsics.checkNotNullExpressionValue(rvEmiList, "rvEmiList");
        rvEmiList.setNestedScrollingEnabled(false);
        RecyclerView rvEmiList2 = (RecyclerView) _$_findCachedViewById(LoanIds.rvEmiList);
        Intrinsics.checkNotNullExpressionValue(rvEmiList2, "rvEmiList");
        rvEmiList2.setAdapter(this.emiAdapter);
    }

    /**
     * Wires three things: the show-more toggle, the loan result observer and the attach button.
     * Observers are tied to the view lifecycle owner, so they detach when the view is destroyed.
     */
    private final void setupListeners() {
        ((TextView) _$_findCachedViewById(LoanIds.lblShowMore)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecyclerView rvEmiList = (RecyclerView) _$_findCachedViewById(LoanIds.rvEmiList);
                Intrinsics.checkNotNullExpressionValue(rvEmiList, "rvEmiList");
                // 0 is View.VISIBLE and 8 is View.GONE. The label always names what the next tap
                // will do, so collapsing a visible list switches the label to "show more".
                if (rvEmiList.getVisibility() == 0) {
                    TextView lblShowMore = (TextView) _$_findCachedViewById(LoanIds.lblShowMore);
                    Intrinsics.checkNotNullExpressionValue(lblShowMore, "lblShowMore");
                    lblShowMore.setText(getResources().getString(LoanThemes.labelShowMore));
                    RecyclerView rvEmiList2 = (RecyclerView) _$_findCachedViewById(LoanIds.rvEmiList);
                    Intrinsics.checkNotNullExpressionValue(rvEmiList2, "rvEmiList");
                    rvEmiList2.setVisibility(8);
                } else {
                    TextView lblShowMore = (TextView) _$_findCachedViewById(LoanIds.lblShowMore);
                    Intrinsics.checkNotNullExpressionValue(lblShowMore, "lblShowMore");
                    lblShowMore.setText(getResources().getString(LoanThemes.labelShowLess));
                    RecyclerView rvEmiList2 = (RecyclerView) _$_findCachedViewById(LoanIds.rvEmiList);
                    Intrinsics.checkNotNullExpressionValue(rvEmiList2, "rvEmiList");
                    rvEmiList2.setVisibility(0);
                }
            }
        });
        // A new observer first receives the LiveData's current value, if it has one, and then each
        // later change.
        getViewModel().getLoanResult().observe(getViewLifecycleOwner(), new Observer<DataResult<ApprovedLoan>>() {
            @Override
            public final void onChanged(DataResult<ApprovedLoan> result) {
                handleLoanResult(result);
            }
        });
        ((MaterialButton) _$_findCachedViewById(LoanIds.attachButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The bar stays visible until a Success or Failure arrives. Intermediate results
                // leave it showing.
                ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(LoanIds.progressBar);
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                progressBar.setVisibility(0);
                ApprovedLoan loan = approvedLoan;
                if (loan != null) {
                    // Each tap calls attachOfferToLoan and observes the LiveData it returns, so
                    // repeated taps issue repeated requests, each with its own observer.
                    getViewModel().attachOfferToLoan(loan.getId())
                            .observe(getViewLifecycleOwner(), new Observer<DataResult<Message>>() {
                        @Override
                        public final void onChanged(DataResult<Message> result) {
                            if (result instanceof DataResult.Success) {
                                ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(LoanIds.progressBar);
                                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                                progressBar.setVisibility(8);
                                // The next module is requested only after the offer is attached.
                                // Navigation happens once that second result arrives in
                                // handleModuleResult.
                                handleModuleResult(getViewModel().fetchModuleState());
                            } else if (result instanceof DataResult.Failure) {
                                ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(LoanIds.progressBar);
                                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                                progressBar.setVisibility(8);
                                // A failure with a null message only hides the bar and shows
                                // nothing.
                                String message = ((DataResult.Failure) result).getError().getMessage();
                                if (message != null) {
                                    ExtentionUtilsKt.showToast(PelraVexLoanDetailsFragment.this, message);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Success maps the server's module name through ModuleNames.of and hands it to
     * handleModuleNavigation. Failure only shows a toast, leaving the user on this screen.
     */
    private final void handleModuleResult(LiveData<DataResult<CurrentModuleInfo>> liveData) {
        liveData.observe(getViewLifecycleOwner(), new Observer<DataResult<CurrentModuleInfo>>() {
            @Override
            public final void onChanged(DataResult<CurrentModuleInfo> result) {
                if (result instanceof DataResult.Success) {
                    CurrentModuleInfo moduleInfo = (CurrentModuleInfo) ((DataResult.Success) result).getData();
                    ExtentionUtilsKt.handleModuleNavigation(PelraVexLoanDetailsFragment.this,
                            ModuleNames.of(moduleInfo.getCurrentModule().getModuleName()));
                } else if (result instanceof DataResult.Failure) {
                    String message = ((DataResult.Failure) result).getError().getMessage();
                    if (message != null) {
                        ExtentionUtilsKt.showToast(PelraVexLoanDetailsFragment.this, message);
                    }
                }
            }
        });
    }

    /**
     * Success stores the loan, binds it, and passes its amount to the view model. It then either
     * loads the EMI rows or hides the EMI container. Failure toasts any message it carries.
     */
    private final void handleLoanResult(DataResult<ApprovedLoan> result) {
        if (result instanceof DataResult.Success) {
            DataResult.Success success = (DataResult.Success) result;
            // Stored before binding so that a later attach tap sends this loan's ID.
            this.approvedLoan = (ApprovedLoan) success.getData();
            bindLoanDetails((ApprovedLoan) success.getData());
            getViewModel().setActiveLoanAmount(((ApprovedLoan) success.getData()).getAmount());
            // The offer page is long: the host may now offer its scroll-down button.
            new ViewModelProvider(requireActivity()).get(LoadingViewModel.class).requestShow();
            // An empty EMI list hides the whole container rather than showing an empty list.
            if (!((ApprovedLoan) success.getData()).getEmiDetailsEntity().isEmpty()) {
                this.emiAdapter.setEmiDetails(((ApprovedLoan) success.getData()).getEmiDetailsEntity());
            } else {
                ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(LoanIds.emiContainer);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "emiContainer");
                constraintLayout.setVisibility(8);
            }
        } else if (result instanceof DataResult.Failure) {
            String message = ((DataResult.Failure) result).getError().getMessage();
            if (message != null) {
                ExtentionUtilsKt.showToast(this, message);
            }
        } else {
            // Progress results are recognised but change nothing on screen.
            boolean z = result instanceof DataResult.Progress;
        }
    }

    /**
     * The principal amount is written to two views, the top line and the details. Interest and
     * tenure are parsed as HTML, so markup in those strings renders as styling.
     */
    private final void bindLoanDetails(ApprovedLoan approvedLoan2) {
        boolean z = false;
        TextView textView = (TextView) _$_findCachedViewById(LoanIds.txtPrincipalTop);
        Intrinsics.checkNotNullExpressionValue(textView, "txtPrincipalTop");
        textView.setText(approvedLoan2.getAmountString());
        TextView textView2 = (TextView) _$_findCachedViewById(LoanIds.txtPrincipalInfo);
        Intrinsics.checkNotNullExpressionValue(textView2, "txtPrincipalInfo");
        textView2.setText(approvedLoan2.getLenderName());
        TextView textView3 = (TextView) _$_findCachedViewById(LoanIds.txtInterest);
        Intrinsics.checkNotNullExpressionValue(textView3, "txtInterest");
        textView3.setText(Html.fromHtml(approvedLoan2.getInterestString()));
        TextView textView4 = (TextView) _$_findCachedViewById(LoanIds.txtTenure);
        Intrinsics.checkNotNullExpressionValue(textView4, "txtTenure");
        textView4.setText(Html.fromHtml(approvedLoan2.getTenureString()));
        TextView textView5 = (TextView) _$_findCachedViewById(LoanIds.txtPrincipal);
        Intrinsics.checkNotNullExpressionValue(textView5, "txtPrincipal");
        textView5.setText(approvedLoan2.getAmountString());
        TextView textView6 = (TextView) _$_findCachedViewById(LoanIds.processingFeeTextView);
        Intrinsics.checkNotNullExpressionValue(textView6, "processingFeeTextView");
        textView6.setText(approvedLoan2.getProcessFeeString());
        TextView textView7 = (TextView) _$_findCachedViewById(LoanIds.advanceEMITextView);
        Intrinsics.checkNotNullExpressionValue(textView7, "advanceEMITextView");
        textView7.setText(approvedLoan2.getAdvanceEMIAmountString());
        // The advance EMI rows appear only for an amount above zero: 0.0 hides the group and
        // 1500.0 shows it.
        if (approvedLoan2.getAdvanceEMIAmount() > ((float) 0)) {
            z = true;
        }
        Group group = (Group) _$_findCachedViewById(LoanIds.advanceEMIGroup);
        Intrinsics.checkNotNullExpressionValue(group, "advanceEMIGroup");
        group.setVisibility(z ? 0 : 8);
        TextView textView8 = (TextView) _$_findCachedViewById(LoanIds.txtGst);
        Intrinsics.checkNotNullExpressionValue(textView8, "txtGst");
        textView8.setText(approvedLoan2.getGstString());
        TextView textView9 = (TextView) _$_findCachedViewById(LoanIds.txtTotal);
        Intrinsics.checkNotNullExpressionValue(textView9, "txtTotal");
        textView9.setText(approvedLoan2.getTotalString());
        TextView textView10 = (TextView) _$_findCachedViewById(LoanIds.txtEmiTotal);
        Intrinsics.checkNotNullExpressionValue(textView10, "txtEmiTotal");
        textView10.setText(approvedLoan2.getTotalEmiString());
    }

    /**
     * The first call runs the initializer set up in the constructor; later calls return the same
     * instance.
     */
    private final PelraVexAvailableLoanViewModel getViewModel() {
        return (PelraVexAvailableLoanViewModel) this.viewModel$delegate.getValue();
    }

    private final void loadLoanDetails() {
        getViewModel().fetchAvailableLoanList();
    }

    /**
     * The fetch is requested before the observers attach. Because a new LiveData observer receives
     * the current value, a result that lands early is still delivered.
     */
    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        loadLoanDetails();
        setupHeader();
        setupListeners();
        setupEmiList();
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(LoanLayouts.layoutDetail, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the old layout's views, so a recreated view is searched afresh
        // instead of being served stale views.
        _$_clearFindViewByIdCache();
    }

    /**
     * Only builds the lazy view model delegate; nothing touches the fragment's state yet.
     */
    public PelraVexLoanDetailsFragment() {
        final class ViewModelInitializer extends Lambda<PelraVexAvailableLoanViewModel>
                implements Function0<PelraVexAvailableLoanViewModel> {
            ViewModelInitializer() {
                super(0);
            }

            @Override
            public final PelraVexAvailableLoanViewModel invoke() {
                // Scoped to this fragment. LoadingViewModel, by contrast, is taken from the
                // activity so that the host shares that instance.
                return new ViewModelProvider(PelraVexLoanDetailsFragment.this).get(PelraVexAvailableLoanViewModel.class);
            }
        }
        this.viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
    }

    /**
     * Returns the cached view if there is one. Otherwise it searches the current root view and
     * caches the result, returning null when there is no root view. A missing ID is cached as
     * null, but a null from the map counts as a miss, so the next call searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
