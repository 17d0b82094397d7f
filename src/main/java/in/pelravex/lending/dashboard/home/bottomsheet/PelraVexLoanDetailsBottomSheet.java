/*
 * Shows loan details in a bottom sheet. Once the view exists, onActivityCreated sets the window
 * animation, shows the progress bar, attaches a DocumentAdapter and observes the view model's loan
 * details on the view lifecycle. A Success result hides the progress bar, fills the loan and
 * payable amounts and gives the middle rows to the adapter; a Failure hides the progress bar and
 * shows a toast when the error has a message. Views are found through an id-keyed cache, which
 * onDestroyView clears so a recreated view is searched afresh.
 */
package in.pelravex.lending.dashboard.home.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.dashboard.DashboardIds;
import in.pelravex.lending.dashboard.DashboardLayouts;
import in.pelravex.lending.dashboard.DashboardStyleIds;
import in.pelravex.lending.dashboard.home.bottomsheet.adapter.DocumentAdapter;
import in.pelravex.lending.dashboard.home.bottomsheet.viewmodel.PelraVexLoanDetailsViewModel;
import in.pelravex.lending.dashboard.network.BottomSheetLoanDetailsResponse;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Bottom sheet that shows the loan amount, the payable amount and document rows from
 * PelraVexLoanDetailsViewModel.
 */
public final class PelraVexLoanDetailsBottomSheet extends BottomSheetDialogFragment {
   /**
    * Created on the first cached lookup; maps view ids to views of the current fragment view.
    */
   private HashMap _$_findViewCache;
   /**
    * One adapter per fragment instance, reattached to the list on every call to setupRecyclerView.
    */
   private final DocumentAdapter adapter = new DocumentAdapter();
   /**
    * Built on the first getViewModel call and scoped to this fragment through
    * ViewModelProvider(this).
    */
   private final Lazy viewModel$delegate = LazyKt.lazy((Function0)(new Function0<PelraVexLoanDetailsViewModel>() {
      @Override
      public final PelraVexLoanDetailsViewModel invoke() {
         return (PelraVexLoanDetailsViewModel)(new ViewModelProvider(PelraVexLoanDetailsBottomSheet.this)).get(PelraVexLoanDetailsViewModel.class);
      }
   }));

   private final PelraVexLoanDetailsViewModel getViewModel() {
      Lazy delegate = this.viewModel$delegate;
      return (PelraVexLoanDetailsViewModel)delegate.getValue();
   }

   private final void setupRecyclerView() {
      ProgressBar progressBar = (ProgressBar)this._$_findCachedViewById(DashboardIds.progressBar);
      // The progress bar stays visible until the first Success or Failure result.
      progressBar.setVisibility(View.VISIBLE);
      RecyclerView rvMiddlePair = (RecyclerView)this._$_findCachedViewById(DashboardIds.rvMiddlePair);
      rvMiddlePair.setAdapter(this.adapter);
      rvMiddlePair = (RecyclerView)this._$_findCachedViewById(DashboardIds.rvMiddlePair);
      rvMiddlePair.setNestedScrollingEnabled(false);
   }

   private final void observeLoanDetails() {
      LiveData loandetailData = this.getViewModel().getLoanDetailsData();
      // Observing on the view lifecycle detaches the observer when the view is destroyed; this
      // requires the view to exist already.
      LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
      Observer<DataResult<BottomSheetLoanDetailsResponse>> observer = new Observer<DataResult<BottomSheetLoanDetailsResponse>>()
      {
         @Override
         public final void onChanged(DataResult<BottomSheetLoanDetailsResponse> it)
         {
            // Results that are neither Success nor Failure change nothing, leaving the progress
            // bar visible.
            if (it instanceof DataResult.Success)
            {
               ProgressBar progressBar = (ProgressBar)_$_findCachedViewById(DashboardIds.progressBar);
               progressBar.setVisibility(View.GONE);
               TextView txtLoanAmount = (TextView)_$_findCachedViewById(DashboardIds.txtLoanAmount);
               txtLoanAmount.setText(ExtentionUtilsKt.toAmountString(((BottomSheetLoanDetailsResponse)((DataResult.Success)it).getData()).getLoanAmount()));
               TextView txtTotalAmount = (TextView)_$_findCachedViewById(DashboardIds.txtTotalAmount);
               txtTotalAmount.setText(ExtentionUtilsKt.toAmountString(((BottomSheetLoanDetailsResponse)((DataResult.Success)it).getData()).getPayableAmount()));
               DocumentAdapter documentAdapter = adapter;
               List middleRows = ((BottomSheetLoanDetailsResponse)((DataResult.Success)it).getData()).getMiddleRows();
               // The adapter receives the whole middle rows list from each Success.
               documentAdapter.setItems(middleRows);
            }
            else if (it instanceof DataResult.Failure)
            {
               ProgressBar progressBar = (ProgressBar)_$_findCachedViewById(DashboardIds.progressBar);
               progressBar.setVisibility(View.GONE);
               String errorMessage = ((DataResult.Failure)it).getError().getMessage();
               // A Failure with a null message only hides the progress bar.
               if (errorMessage != null)
               {
               ExtentionUtilsKt.showToast(PelraVexLoanDetailsBottomSheet.this, errorMessage);
               }
            }
         }
      };
      // LiveData delivers its latest value once the owner is active, so data loaded earlier shows
      // right away.
      loandetailData.observe(lifecycleOwner, observer);
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // The dialog, its window and its attributes may each be null; the animation is set only when
      // all three exist.
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
               attributes.windowAnimations = DashboardStyleIds.bottomSheetAnimation;
            }
         }
      }

      // The adapter is attached before observing so the first result has a list to fill.
      this.setupRecyclerView();
      this.observeLoanDetails();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The theme is applied in onCreate so it is in place before the dialog is built.
      this.setStyle(2, DashboardStyleIds.bottomSheetDialogTheme);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(DashboardLayouts.bottomSheetLoanDetails, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing the cache stops views of a destroyed layout being returned after the view is
      // recreated.
      this._$_clearFindViewByIdCache();
   }

   public void _$_clearFindViewByIdCache() {
      if (this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   /**
    * Returns null when the fragment has no view. For example, the first lookup of progressBar
    * searches the root and stores it, and the next lookup returns the stored view; a null result
    * is stored too, but is searched again next time because get also yields null.
    */
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cached = (View)this._$_findViewCache.get(id);
      if (cached == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         cached = root.findViewById(id);
         this._$_findViewCache.put(id, cached);
      }

      return cached;
   }
}
