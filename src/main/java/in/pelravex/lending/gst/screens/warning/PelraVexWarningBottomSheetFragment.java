/*
 * Shows a bottom sheet whose skip button asks WarningViewModel to skip the GST module and then
 * routes the user onward. A tap observes the LiveData from skipGstModule. On success, that
 * observer observes fetchModuleState, which opens the bank-connect screen or the dashboard on
 * success and shows a toast on failure. The view model is created lazily in this fragment's own
 * ViewModelStore. Views are found through a per-fragment id cache that onDestroyView empties. All
 * observers are bound to the view lifecycle.
 */
package in.pelravex.lending.gst.screens.warning;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.core.models.ModuleNames;
import in.pelravex.lending.core.utils.Actions;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.gst.GstLayoutIds2;
import in.pelravex.lending.gst.GstStyleIds;
import in.pelravex.lending.gst.GstViewIds;
import in.pelravex.lending.gst.screens.warning.viewmodel.WarningViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class PelraVexWarningBottomSheetFragment extends BottomSheetDialogFragment {
   /**
    * Holds the WarningViewModel; nothing is created until getValue is first called, and later
    * calls return the same instance.
    */
   private final Lazy viewModelDelegate;
   /**
    * Maps a view id to the View found under the root; it stays null until findCachedView first
    * runs.
    */
   private HashMap viewCache;

   public PelraVexWarningBottomSheetFragment() {
      FragmentProvider ownerProducer = new FragmentProvider((Fragment)this);
      // FragmentProvider hands back this fragment, so ViewModelStoreProvider returns the
      // fragment's own store rather than the activity's; the null factory producer leaves creation
      // to the fragment's default factory.
      this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy((Fragment)this, Reflection.getOrCreateKotlinClass(WarningViewModel.class), new ViewModelStoreProvider(ownerProducer), null);
   }

   private final WarningViewModel getViewModel() {
      Lazy delegate = this.viewModelDelegate;
      return (WarningViewModel)delegate.getValue();
   }

   public static final WarningViewModel viewModelOf(PelraVexWarningBottomSheetFragment fragment) {
      return fragment.getViewModel();
   }

   /**
    * Must run while the view exists, because getViewLifecycleOwner throws when there is none; each
    * call adds one more observer to the given LiveData.
    */
   private final void observeModuleInfo(LiveData<DataResult<CurrentModuleInfo>> liveData) {
      liveData.observe(this.getViewLifecycleOwner(), new Observer<DataResult<CurrentModuleInfo>>() {
         @Override
         public final void onChanged(DataResult<CurrentModuleInfo> dataResult) {
            if (dataResult instanceof DataResult.Success) {
               // The Success payload and its current module are read without null checks.
               String moduleName = ((CurrentModuleInfo)((DataResult.Success)dataResult).getData()).getCurrentModule().getModuleName();
               Intent intent;
               Actions actions;
               Fragment fragment;
               Context context;
               // A module name that is null or matches no ModuleNames constant exactly falls back
               // to the dashboard.
               ModuleNames module = findModule(moduleName);
               if (module == null) {
                  fragment = PelraVexWarningBottomSheetFragment.this;
                  actions = Actions.INSTANCE;
                  context = fragment.requireContext();
                  intent = actions.openDashboardIntent(context);
               } else switch (module) {
                  case BANKCONNECT:
                     fragment = PelraVexWarningBottomSheetFragment.this;
                     actions = Actions.INSTANCE;
                     context = fragment.requireContext();
                     intent = actions.openBankConnectIntent(context);
                     break;
                  default:
                     fragment = PelraVexWarningBottomSheetFragment.this;
                     actions = Actions.INSTANCE;
                     context = fragment.requireContext();
                     intent = actions.openDashboardIntent(context);
                     break;
               }

               ExtentionUtilsKt.startSafeActivity(fragment, intent, "GST");
            } else if (dataResult instanceof DataResult.Failure) {
               String message = ((DataResult.Failure)dataResult).getError().getMessage();
               // A Failure whose message is null is dropped with no toast.
               if (message != null) {
                  ExtentionUtilsKt.showToast((Fragment)PelraVexWarningBottomSheetFragment.this, message);
               }
            }

         }
      });
   }

   /**
    * Compares each constant's name() case-sensitively, so "BANKCONNECT" matches while
    * "BankConnect" or null returns null; unlike ModuleNames.valueOf, this never throws.
    */
   private static ModuleNames findModule(String name) {
      for (ModuleNames value : ModuleNames.values()) {
         if (value.name().equals(name)) {
            return value;
         }
      }
      return null;
   }

   public static final void observeModuleInfoOf(PelraVexWarningBottomSheetFragment fragment, LiveData liveData) {
      fragment.observeModuleInfo(liveData);
   }

   private final void observeMessage(LiveData<DataResult<Message>> liveData) {
      liveData.observe(this.getViewLifecycleOwner(), new Observer<DataResult<Message>>() {
         @Override
         public final void onChanged(DataResult<Message> dataResult) {
            // Only a Success moves on to the module-state fetch, and its Message payload is not
            // read; any other result leaves the sheet as it is.
            if (dataResult instanceof DataResult.Success) {
               PelraVexWarningBottomSheetFragment fragment = PelraVexWarningBottomSheetFragment.this;
               PelraVexWarningBottomSheetFragment.observeModuleInfoOf(fragment, PelraVexWarningBottomSheetFragment.viewModelOf(fragment).fetchModuleState());
            } else {
               boolean isFailure = dataResult instanceof DataResult.Failure;
            }

         }
      });
   }

   public static final void observeMessageOf(PelraVexWarningBottomSheetFragment fragment, LiveData liveData) {
      fragment.observeMessage(liveData);
   }

   private final void setupClickListener() {
      // Relies on the view already existing, which holds because this runs from onActivityCreated,
      // after onCreateView.
      MaterialButton button = (MaterialButton)this.findCachedView(GstViewIds.skipButton);
      button.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            PelraVexWarningBottomSheetFragment fragment = PelraVexWarningBottomSheetFragment.this;
            // Every tap starts a new skipGstModule request and attaches a fresh observer to the
            // LiveData it returns.
            PelraVexWarningBottomSheetFragment.observeMessageOf(fragment, PelraVexWarningBottomSheetFragment.viewModelOf(fragment).skipGstModule());
         }
      });
   }

   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
               attributes.windowAnimations = GstStyleIds.bottomSheetAnimation;
            }
         }
      }

      this.setupClickListener();
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // setStyle has to be called before the dialog is created, which is why it sits in onCreate.
      this.setStyle(2, GstStyleIds.bottomSheetTheme);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(GstLayoutIds2.warningBottomSheet, container, false);
   }

   public void onDestroyView() {
      super.onDestroyView();
      // Emptying the cache drops Views from the destroyed hierarchy, so a recreated view is looked
      // up afresh.
      this.clearViewCache();
   }

   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * Returns the cached View for an id, or finds it under getView and caches it. With no view yet,
    * it returns null without caching. An id that isn't found is stored as null and searched again
    * on the next call.
    */
   public View findCachedView(int i) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(i);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(i);
         this.viewCache.put(i, view);
      }

      return view;
   }
}
