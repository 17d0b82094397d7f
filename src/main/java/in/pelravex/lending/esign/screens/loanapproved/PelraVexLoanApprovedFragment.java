/*
 * Shows the closing screen of the e-sign journey once the loan is approved. After the activity
 * exists, the fragment creates the preference store, marks the loan approved and the journey
 * complete, asks the view model for the loan offer, and chooses between a credit-line layout and a
 * loan layout with bank details. Two LiveData observers then fill the loan or credit card and the
 * bank card as data arrives. The finish button returns result code 100 to the host activity and
 * closes it. View lookups go through a per-fragment cache that is emptied when the view is
 * destroyed.
 */
package in.pelravex.lending.esign.screens.loanapproved;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.database.entities.ApprovedLoan;
import in.pelravex.lending.core.database.entities.BankAccountView;
import in.pelravex.lending.core.models.PelraVexJourneyResult;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.esign.LayoutIds;
import in.pelravex.lending.esign.StringIds;
import in.pelravex.lending.esign.ViewIds;
import in.pelravex.lending.esign.screens.loanapproved.a.PelraVexLoanApprovedViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class PelraVexLoanApprovedFragment extends Fragment {

    /**
     * The view model is created on first use through a ViewModelProvider scoped to this fragment,
     * so every getViewModel call returns the same instance and it survives configuration changes.
     */
    private final Lazy viewModel = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<PelraVexLoanApprovedViewModel>() {
        @Override
        public final PelraVexLoanApprovedViewModel invoke() {
            return new ViewModelProvider(PelraVexLoanApprovedFragment.this).get(PelraVexLoanApprovedViewModel.class);
        }
    });

    /**
     * Maps each view id to the View found under getView(). The map is created lazily on the first
     * lookup and emptied in onDestroyView, so views from a destroyed layout are not handed out
     * again.
     */
    private HashMap _$_findViewCache;

    /**
     * Assigned in onActivityCreated. updateStatusUi and bindCreditDetails throw an
     * uninitialized-property exception if it is still null.
     */
    private LendingCorePref pref;


    /**
     * Keeps the map and only empties it; a null map means no lookup has happened yet.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    // Caches view lookups by id until the view is destroyed.
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A miss, including a cached null, falls through to findViewById. When the fragment has no
        // view yet, the method returns null and caches nothing.
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // requireContext throws if the fragment is not attached. pref must be assigned before
        // updateStatusUi and observeViewModel run, because updateStatusUi reads it at once and
        // bindCreditDetails reads it whenever the loan observer fires.
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        this.pref = new LendingCorePref(context);
        this.updateStatusUi();
        this.observeViewModel();
    }

    /**
     * Fills the credit card and the loan details card from one approved loan, and runs each time
     * the loan LiveData delivers a Success. Each field re-fetches its card through the view cache
     * and then searches inside that card.
     */
    private final void bindCreditDetails(ApprovedLoan loan) {
        View card = this._$_findCachedViewById(ViewIds.llCreditDetailsCard);
        Intrinsics.checkNotNullExpressionValue(card, "llCreditDetailsCard");
        TextView textView = (TextView) card.findViewById(ViewIds.txtCreditAmount);
        Intrinsics.checkNotNullExpressionValue(textView, "llCreditDetailsCard.txtCreditAmount");
        textView.setText(loan.getAmountString());
        card = this._$_findCachedViewById(ViewIds.llCreditDetailsCard);
        Intrinsics.checkNotNullExpressionValue(card, "llCreditDetailsCard");
        textView = (TextView) card.findViewById(ViewIds.txtPrincipalInfo);
        Intrinsics.checkNotNullExpressionValue(textView, "llCreditDetailsCard.txtPrincipalInfo");
        // Both cards put the lender name into their txtPrincipalInfo view.
        textView.setText(loan.getLenderName());
        card = this._$_findCachedViewById(ViewIds.llLoanDetailsCard);
        Intrinsics.checkNotNullExpressionValue(card, "llLoanDetailsCard");
        textView = (TextView) card.findViewById(ViewIds.txtLoanId);
        Intrinsics.checkNotNullExpressionValue(textView, "llLoanDetailsCard.txtLoanId");
        // The credit card is written before pref is checked. With pref null, that card is already
        // filled when the throw happens, and the loan card stays untouched.
        LendingCorePref corePref = this.pref;
        if (corePref != null) {
            // The loan number shown comes from the stored active application number, not from the
            // ApprovedLoan.
            textView.setText(corePref.getActiveLoanApplicationNumber());
            card = this._$_findCachedViewById(ViewIds.llLoanDetailsCard);
            Intrinsics.checkNotNullExpressionValue(card, "llLoanDetailsCard");
            textView = (TextView) card.findViewById(ViewIds.txtPrincipalTop);
            Intrinsics.checkNotNullExpressionValue(textView, "llLoanDetailsCard.txtPrincipalTop");
            textView.setText(loan.getAmountString());
            card = this._$_findCachedViewById(ViewIds.llLoanDetailsCard);
            Intrinsics.checkNotNullExpressionValue(card, "llLoanDetailsCard");
            textView = (TextView) card.findViewById(ViewIds.txtPrincipalInfo);
            Intrinsics.checkNotNullExpressionValue(textView, "llLoanDetailsCard.txtPrincipalInfo");
            textView.setText(loan.getLenderName());
            card = this._$_findCachedViewById(ViewIds.llLoanDetailsCard);
            Intrinsics.checkNotNullExpressionValue(card, "llLoanDetailsCard");
            textView = (TextView) card.findViewById(ViewIds.txtInterest);
            Intrinsics.checkNotNullExpressionValue(textView, "llLoanDetailsCard.txtInterest");
            // Interest and tenure strings are parsed as HTML, so any markup in them renders as
            // styled text; every other field is set as plain text.
            textView.setText(Html.fromHtml(loan.getInterestString()));
            card = this._$_findCachedViewById(ViewIds.llLoanDetailsCard);
            Intrinsics.checkNotNullExpressionValue(card, "llLoanDetailsCard");
            textView = (TextView) card.findViewById(ViewIds.txtTenure);
            Intrinsics.checkNotNullExpressionValue(textView, "llLoanDetailsCard.txtTenure");
            textView.setText(Html.fromHtml(loan.getTenureString()));
            card = this._$_findCachedViewById(ViewIds.llLoanDetailsCard);
            Intrinsics.checkNotNullExpressionValue(card, "llLoanDetailsCard");
            textView = (TextView) card.findViewById(ViewIds.txtPrincipal);
            Intrinsics.checkNotNullExpressionValue(textView, "llLoanDetailsCard.txtPrincipal");
            textView.setText(loan.getAmountString());
            card = this._$_findCachedViewById(ViewIds.llLoanDetailsCard);
            Intrinsics.checkNotNullExpressionValue(card, "llLoanDetailsCard");
            textView = (TextView) card.findViewById(ViewIds.processingFeeTextView);
            Intrinsics.checkNotNullExpressionValue(textView, "llLoanDetailsCard.processingFeeTextView");
            textView.setText(loan.getProcessFeeString());
            card = this._$_findCachedViewById(ViewIds.llLoanDetailsCard);
            Intrinsics.checkNotNullExpressionValue(card, "llLoanDetailsCard");
            textView = (TextView) card.findViewById(ViewIds.advanceEMITextView);
            Intrinsics.checkNotNullExpressionValue(textView, "llLoanDetailsCard.advanceEMITextView");
            textView.setText(loan.getAdvanceEMIAmountString());
            // 0 is View.VISIBLE and 8 is View.GONE. The advance-EMI rows show only when the amount
            // is strictly positive, so 0 or below hides them; both branches look up the same group
            // and differ only in visibility.
            int visibility = 0;
            Group advanceEmiGroup;
            if (loan.getAdvanceEMIAmount() > (float) 0) {
                card = this._$_findCachedViewById(ViewIds.llLoanDetailsCard);
                Intrinsics.checkNotNullExpressionValue(card, "llLoanDetailsCard");
                advanceEmiGroup = (Group) card.findViewById(ViewIds.advanceEMIGroup);
                Intrinsics.checkNotNullExpressionValue(advanceEmiGroup, "llLoanDetailsCard.advanceEMIGroup");
            } else {
                card = this._$_findCachedViewById(ViewIds.llLoanDetailsCard);
                Intrinsics.checkNotNullExpressionValue(card, "llLoanDetailsCard");
                advanceEmiGroup = (Group) card.findViewById(ViewIds.advanceEMIGroup);
                Intrinsics.checkNotNullExpressionValue(advanceEmiGroup, "llLoanDetailsCard.advanceEMIGroup");
                visibility = 8;
            }

            advanceEmiGroup.setVisibility(visibility);
            card = this._$_findCachedViewById(ViewIds.llLoanDetailsCard);
            Intrinsics.checkNotNullExpressionValue(card, "llLoanDetailsCard");
            textView = (TextView) card.findViewById(ViewIds.txtGst);
            Intrinsics.checkNotNullExpressionValue(textView, "llLoanDetailsCard.txtGst");
            textView.setText(loan.getGstString());
            card = this._$_findCachedViewById(ViewIds.llLoanDetailsCard);
            Intrinsics.checkNotNullExpressionValue(card, "llLoanDetailsCard");
            textView = (TextView) card.findViewById(ViewIds.txtTotal);
            Intrinsics.checkNotNullExpressionValue(textView, "llLoanDetailsCard.txtTotal");
            textView.setText(loan.getTotalString());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
    }

    /**
     * Copies the account number, status message, bank name, IFSC code and status colour from the
     * account's user bank details into the bank card. It is called only with a non-null
     * BankAccountView, from the selected-bank observer.
     */
    private final void bindBankDetails(BankAccountView bankAccount) {
        View card = this._$_findCachedViewById(ViewIds.llBankCard);
        Intrinsics.checkNotNullExpressionValue(card, "llBankCard");
        TextView textView = (TextView) card.findViewById(ViewIds.txtAccountNumber);
        Intrinsics.checkNotNullExpressionValue(textView, "llBankCard.txtAccountNumber");
        textView.setText(bankAccount.getUserBankDetails().getAccountNumber());
        card = this._$_findCachedViewById(ViewIds.llBankCard);
        Intrinsics.checkNotNullExpressionValue(card, "llBankCard");
        textView = (TextView) card.findViewById(ViewIds.txtStatus);
        Intrinsics.checkNotNullExpressionValue(textView, "llBankCard.txtStatus");
        textView.setText(bankAccount.getUserBankDetails().getStatusMessage());
        card = this._$_findCachedViewById(ViewIds.llBankCard);
        Intrinsics.checkNotNullExpressionValue(card, "llBankCard");
        textView = (TextView) card.findViewById(ViewIds.txtBankName);
        Intrinsics.checkNotNullExpressionValue(textView, "llBankCard.txtBankName");
        textView.setText(bankAccount.getUserBankDetails().getBankName());
        card = this._$_findCachedViewById(ViewIds.llBankCard);
        Intrinsics.checkNotNullExpressionValue(card, "llBankCard");
        textView = (TextView) card.findViewById(ViewIds.txtIifc);
        Intrinsics.checkNotNullExpressionValue(textView, "llBankCard.txtIifc");
        textView.setText(bankAccount.getUserBankDetails().getIfscCode());
        card = this._$_findCachedViewById(ViewIds.llBankCard);
        Intrinsics.checkNotNullExpressionValue(card, "llBankCard");
        ((TextView) card.findViewById(ViewIds.txtStatus)).setTextColor(bankAccount.getUserBankDetails().getStatusColor());
    }

    private final PelraVexLoanApprovedViewModel getViewModel() {
        return (PelraVexLoanApprovedViewModel) this.viewModel.getValue();
    }

    private final void updateStatusUi() {
        // The loan fetch starts before pref is checked. LiveData hands its latest value to an
        // observer registered later, so the result still reaches bindCreditDetails after
        // observeViewModel runs.
        this.getViewModel().fetchAvailableLoanList();
        LendingCorePref corePref = this.pref;
        if (corePref != null) {
            // The approved flag and the journey completion are recorded as soon as the screen is
            // set up, before the user presses finish.
            corePref.setLoanApproved(true);
            this.getViewModel().markJourneyCompleted();
            String description;
            TextView label;
            // The credit-line branch sets fixed header and section texts, hides the bank label,
            // bank card and loan card, and shows the credit card. The loan branch requests the
            // selected bank, keeps the layout's own header text and does the reverse.
            if (this.getViewModel().isCreditLine()) {
                label = (TextView) this._$_findCachedViewById(ViewIds.lblHeader);
                Intrinsics.checkNotNullExpressionValue(label, "lblHeader");
                label.setText("Application Process Complete");
                label = (TextView) this._$_findCachedViewById(ViewIds.lblDesc);
                Intrinsics.checkNotNullExpressionValue(label, "lblDesc");
                description = this.getResources().getString(StringIds.creditLineApprovedDescription);
                label.setText(description);
                label = (TextView) this._$_findCachedViewById(ViewIds.lblLoanDetails);
                Intrinsics.checkNotNullExpressionValue(label, "lblLoanDetails");
                label.setText("Your credit line offer");
                View[] views = new View[]{(TextView) this._$_findCachedViewById(ViewIds.lblBankAccount), this._$_findCachedViewById(ViewIds.llBankCard), this._$_findCachedViewById(ViewIds.llLoanDetailsCard)};
                // setVisibilities takes the visibility first; 8 is View.GONE and 0 is
                // View.VISIBLE.
                ExtentionUtilsKt.setVisibilities(8, views);

                views = new View[]{this._$_findCachedViewById(ViewIds.llCreditDetailsCard)};
                ExtentionUtilsKt.setVisibilities(0, views);
            } else {
                // The bank arrives through getSelectedBankLiveData, whose observer calls
                // bindBankDetails.
                this.getViewModel().getSelectedBank();
                TextView descriptionLabel = (TextView) this._$_findCachedViewById(ViewIds.lblDesc);
                Intrinsics.checkNotNullExpressionValue(descriptionLabel, "lblDesc");
                description = this.getResources().getString(StringIds.loanApprovedDescription);
                descriptionLabel.setText(description);
                View[] views = new View[]{(TextView) this._$_findCachedViewById(ViewIds.lblBankAccount), this._$_findCachedViewById(ViewIds.llBankCard), this._$_findCachedViewById(ViewIds.llLoanDetailsCard)};
                ExtentionUtilsKt.setVisibilities(0, views);

                views = new View[]{this._$_findCachedViewById(ViewIds.llCreditDetailsCard)};
                ExtentionUtilsKt.setVisibilities(8, views);
            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
    }

    /**
     * The result is set before finish() so the caller receives code 100 with the "pelravex_result"
     * extra. A detached fragment has no activity, so it does neither.
     */
    private final void finishWithResult() {
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.setResult(100, (new Intent()).putExtra("pelravex_result",
                    new PelraVexJourneyResult("MW200", "ESIGN", "Journey complete")));
        }

        Activity currentActivity = this.getActivity();
        if (currentActivity != null) {
            currentActivity.finish();
        }

    }

    private final void observeViewModel() {
        // Both observers are bound to the view lifecycle owner, so they stop at onDestroyView, and
        // a recreated view registers fresh ones without doubling the callbacks.
        this.getViewModel().getSelectedBankLiveData().observe(this.getViewLifecycleOwner(), (Observer) (new Observer<BankAccountView>() {
            @Override
            public final void onChanged(BankAccountView it) {
                // A null bank is skipped, and the bank card stays as laid out.
                if (it != null) {
                    PelraVexLoanApprovedFragment.this.bindBankDetails(it);
                }

            }
        }));
        this.getViewModel().getLoanListLiveData().observe(this.getViewLifecycleOwner(), (Observer) (new Observer<DataResult<? extends ApprovedLoan>>() {
            @Override
            public final void onChanged(DataResult result) {
                // Only a Success is bound; any other DataResult state leaves the cards unchanged.
                if (result instanceof DataResult.Success) {
                    PelraVexLoanApprovedFragment.this.bindCreditDetails((ApprovedLoan) ((DataResult.Success) result).getData());
                }

            }
        }));
        ((MaterialButton) this._$_findCachedViewById(ViewIds.btnFinish)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PelraVexLoanApprovedFragment.this.finishWithResult();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without attaching it to the container, because the fragment
        // manager adds the returned view itself.
        return inflater.inflate(LayoutIds.firstLayout, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops references to the old views, so a view created
        // later is looked up afresh.
        this._$_clearFindViewByIdCache();
    }
}
