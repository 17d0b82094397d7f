/*
 * Shows an icon, title and description for one permission and offers a back button that navigates
 * up. The permission name comes from navigation arguments, which are read lazily through
 * NavArgsLazy and the ArgumentsProvider. resolveRationale matches the name against localized title
 * strings to build a PermissionRationale, and onActivityCreated binds it to views found through
 * findCachedView. The view cache fills on demand and is emptied in onDestroyView, so views from a
 * destroyed layout are not reused after the fragment's view is recreated.
 */
package in.pelravex.lending.onboarding.screens.permissions.details;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.button.MaterialButton;

import androidx.core.content.ContextCompat;
import androidx.transition.TransitionInflater;

import in.pelravex.lending.core.models.PermissionRationale;
import in.pelravex.lending.onboarding.AppDrawable;
import in.pelravex.lending.onboarding.LayoutIds;
import in.pelravex.lending.onboarding.OnboardingStrings;
import in.pelravex.lending.onboarding.ViewIds;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PermissionDetailFragment extends Fragment {
    /**
     * Arguments are parsed on the first getValue and then reused. NavArgsLazy calls
     * PermissionDetailFragmentArgs.fromBundle on the Bundle the provider returns, so a missing or
     * null permissionName throws the first time getArgs runs.
     */
    private final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(PermissionDetailFragmentArgs.class), new PermissionDetailFragment$ArgumentsProvider(this));

    private final PermissionDetailFragmentArgs getArgs() {
        return (PermissionDetailFragmentArgs) this.args.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared-element move transition is set only on API 21 and above; older devices show
        // the screen without it.
        if (Build.VERSION.SDK_INT >= 21) {
            Object sharedElementTransition = TransitionInflater.from(this.getContext()).inflateTransition(android.R.transition.move);
            setSharedElementEnterTransition(sharedElementTransition);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A name that matches no known title makes resolveRationale throw IllegalArgumentException
        // here, before any view is bound.
        PermissionRationale permissionRationale = this.resolveRationale();
        if (permissionRationale != null) {
            // findCachedView needs the view returned by onCreateView, which exists by the time
            // onActivityCreated runs in the fragment lifecycle.
            AppCompatImageView iconView = (AppCompatImageView) findCachedView(ViewIds.permissionIcon);
            iconView.setImageDrawable(permissionRationale.getImage());
            TextView textView = (TextView) findCachedView(ViewIds.permissionTitle);
            // checkNotNullExpressionValue throws NullPointerException, naming the view, if the id
            // is not found in the inflated layout.
            Intrinsics.checkNotNullExpressionValue(textView, "permissionTitle");
            textView.setText(permissionRationale.getName());
            textView = (TextView) findCachedView(ViewIds.permissionDesc);
            Intrinsics.checkNotNullExpressionValue(textView, "permissionDesc");
            textView.setText(permissionRationale.getDescription());
        }

        // The back button listener is attached after binding and again on each onActivityCreated
        // call, replacing any earlier listener.
        this.setupBackNavigation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(LayoutIds.fragmentPermissionDetail, container, false);
    }

    // Picks the icon, title and description for the permission named in the arguments.
    private final PermissionRationale resolveRationale() {
        // The argument is compared with getString results, so it must be the title text exactly as
        // the string resources give it in the current locale. For example, passing the SMS title
        // string yields the SMS icon, title and description.
        String permissionName = this.getArgs().getPermissionName();
        PermissionRationale rationale;
        // Each branch uses the same title resource for matching and for display, so the title
        // shown equals the argument received.
        if (Intrinsics.areEqual(permissionName, getString(OnboardingStrings.textTitleSmsPermission))) {
            Context context = this.getContext();
            rationale = new PermissionRationale(context != null ? ContextCompat.getDrawable(context, AppDrawable.iconSms) : null, this.getString(OnboardingStrings.textTitleSmsPermission), this.getString(OnboardingStrings.textDescriptionSmsPermission));
        } else if (Intrinsics.areEqual(permissionName, getString(OnboardingStrings.textTitleAppsPermission))) {
            Context context = this.getContext();
            rationale = new PermissionRationale(context != null ? ContextCompat.getDrawable(context, AppDrawable.iconApps) : null, this.getString(OnboardingStrings.textTitleAppsPermission), this.getString(OnboardingStrings.textDescriptionAppsPermission));
        } else if (Intrinsics.areEqual(permissionName, getString(OnboardingStrings.textTitleLocationPermission))) {
            Context context = this.getContext();
            rationale = new PermissionRationale(context != null ? ContextCompat.getDrawable(context, AppDrawable.iconLocation) : null, this.getString(OnboardingStrings.textTitleLocationPermission), this.getString(OnboardingStrings.textDescriptionLocationPermission));
        } else if (Intrinsics.areEqual(permissionName, getString(OnboardingStrings.textTitlePhoneStatePermission))) {
            Context context = this.getContext();
            rationale = new PermissionRationale(context != null ? ContextCompat.getDrawable(context, AppDrawable.iconPhoneState) : null, this.getString(OnboardingStrings.textTitlePhoneStatePermission), this.getString(OnboardingStrings.textDescriptionPhoneStatePermission));
        } else if (Intrinsics.areEqual(permissionName, getString(OnboardingStrings.textTitleAccountsPermission))) {
            Context context = this.getContext();
            rationale = new PermissionRationale(context != null ? ContextCompat.getDrawable(context, AppDrawable.iconAccounts) : null, this.getString(OnboardingStrings.textTitleAccountsPermission), this.getString(OnboardingStrings.textDescriptionAccountsPermission));
        } else if (Intrinsics.areEqual(permissionName, getString(OnboardingStrings.textTitleCameraPermission))) {
            Context context = this.getContext();
            rationale = new PermissionRationale(context != null ? ContextCompat.getDrawable(context, AppDrawable.iconCamera) : null, this.getString(OnboardingStrings.textTitleCameraPermission), this.getString(OnboardingStrings.textDescriptionCameraPermission));
        } else if (Intrinsics.areEqual(permissionName, getString(OnboardingStrings.textTitleStoragePermission))) {
            Context context = this.getContext();
            rationale = new PermissionRationale(context != null ? ContextCompat.getDrawable(context, AppDrawable.iconStorage) : null, this.getString(OnboardingStrings.textTitleStoragePermission), this.getString(OnboardingStrings.textDescriptionStoragePermission));
        } else if (Intrinsics.areEqual(permissionName, getString(OnboardingStrings.textTitleContactsPermission))) {
            Context context = this.getContext();
            rationale = new PermissionRationale(context != null ? ContextCompat.getDrawable(context, AppDrawable.iconAccounts) : null, this.getString(OnboardingStrings.textTitleContactsPermission), this.getString(OnboardingStrings.textDescriptionContactsPermission));
        } else {
            // Background location is the last case checked, and a name that reaches here without
            // matching it throws. Every valid name must therefore be one of the nine titles tested
            // in this chain.
            if (!Intrinsics.areEqual(permissionName, getString(OnboardingStrings.textTitleBackgroundLocationPermission))) {
                throw new IllegalArgumentException("Description doesn't exists for the provided permission");
            }

            Context context = this.getContext();
            rationale = new PermissionRationale(context != null ? ContextCompat.getDrawable(context, AppDrawable.iconBackgroundLocation) : null, this.getString(OnboardingStrings.textTitleBackgroundLocationPermission), this.getString(OnboardingStrings.textDescriptionBackgroundLocationPermission));
        }

        return rationale;
    }

    private final void setupBackNavigation() {
        ((MaterialButton) findCachedView(ViewIds.backButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // getView is read at click time, so a click after the view is gone does nothing;
                // otherwise navigateUp moves up from this destination.
                View rootView = PermissionDetailFragment.this.getView();
                if (rootView != null) {
                    NavController controller = Navigation.findNavController(rootView);
                    if (controller != null) {
                        controller.navigateUp();
                    }
                }
            }

        });
    }

    private HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public View findCachedView(int id) {
        // The map is created on the first lookup and keyed by the view id, boxed to Integer.
        if (this.viewCache == null) this.viewCache = new HashMap();

        View view = (View) this.viewCache.get(id);

        // A null from findViewById is also stored, but get then returns null again, so a missing
        // id is looked up afresh on every call.
        if (view == null) {
            View root = this.getView();
            // Before onCreateView, or after the view is destroyed, there is no root, so the lookup
            // returns null without caching anything.
            if (root == null) return null;
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public void clearViewCache() {
        if (this.viewCache != null) this.viewCache.clear();
    }
}
