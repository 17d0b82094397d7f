/*
 * Holds the views of one row in a permission list and opens that permission's detail screen with a
 * shared-element transition. The constructor looks up the image, title and description views and
 * installs a click listener. On click, each of the three views gets a transition name from string
 * resources, and the same names pair them in the navigation extras. Navigation passes the row's
 * permission string as the argument. setPermission must run before any click, because
 * getPermission throws when it is unset.
 */
package permission.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;
import androidx.recyclerview.widget.RecyclerView;

import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.onboarding.OnboardingStrings;
import in.pelravex.lending.onboarding.ViewIds;
import in.pelravex.lending.onboarding.screens.permissions.list.PermissionFragmentDirections;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Null until setPermission runs; reading it through getPermission before then throws.
     */
    public String permission;
    private final AppCompatImageView permissionImageView;
    private final TextView permissionTitle;
    private final TextView permissionDesc;

    public PermissionViewHolder(final View itemView) {
        super(itemView);

        // The listener is created before the view fields are assigned, but it only runs on a
        // click, after the constructor has finished.
        itemView.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                AppCompatImageView imageView = getPermissionImageView();
                String imageTransitionName = itemView.getContext().getString(OnboardingStrings.permissionImageTransition);
                // Each view gets the same name string it is paired with in the extras below;
                // otherwise the view would not be matched as a shared element.
                ViewCompat.setTransitionName(imageView, imageTransitionName);
                TextView titleView = getPermissionTitle();
                String titleTransitionName = itemView.getContext().getString(OnboardingStrings.permissionTitleTransition);
                ViewCompat.setTransitionName(titleView, titleTransitionName);
                TextView descView = getPermissionDesc();
                String descTransitionName = itemView.getContext().getString(OnboardingStrings.permissionDescTransition);
                ViewCompat.setTransitionName(descView, descTransitionName);

                // Shared elements for the transition to the permission detail screen
                FragmentNavigator.Extras navExtras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(new Pair[]{TuplesKt.to(getPermissionImageView(), itemView.getContext().getString(OnboardingStrings.permissionImageTransition)), TuplesKt.to(getPermissionTitle(), itemView.getContext().getString(OnboardingStrings.permissionTitleTransition)), TuplesKt.to(getPermissionDesc(), itemView.getContext().getString(OnboardingStrings.permissionDescTransition))});
                // getPermission() throws here if the row was never bound with a permission.
                ExtentionUtilsKt.navigateTo(itemView, PermissionFragmentDirections.actions.actionToPermissionDetail(getPermission()), navExtras);
            }
        }));

        AppCompatImageView imageView = (AppCompatImageView)itemView.findViewById(ViewIds.permissionImageView);
        // Fails with an exception naming the view when the row layout lacks this id, rather than
        // leaving a null field.
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.permissionImageView");
        permissionImageView = imageView;
        TextView titleView = (TextView)itemView.findViewById(ViewIds.permissionTitle);
        Intrinsics.checkNotNullExpressionValue(titleView, "itemView.permissionTitle");
        permissionTitle = titleView;
        TextView descView = (TextView)itemView.findViewById(ViewIds.permissionDesc);
        Intrinsics.checkNotNullExpressionValue(descView, "itemView.permissionDesc");
        permissionDesc = descView;
    }

    public final String getPermission() {
        String permission = this.permission;
        if (permission == null) {
            // This call always throws, so the throw null after it is never reached; it only ends
            // the branch.
            Intrinsics.throwUninitializedPropertyAccessException("permission");
            throw null;
        }

        return permission;
    }

    public final void setPermission(String permission) {
        // Rejects a null argument, so once set the field stays non-null.
        Intrinsics.checkNotNullParameter(permission, "<set-?>");
        this.permission = permission;
    }

    public final TextView getPermissionDesc() {
        return this.permissionDesc;
    }

    public final AppCompatImageView getPermissionImageView() {
        return this.permissionImageView;
    }

    public final TextView getPermissionTitle() {
        return this.permissionTitle;
    }
}
