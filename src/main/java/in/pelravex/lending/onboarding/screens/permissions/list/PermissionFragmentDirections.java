/*
 * Builds the NavDirections that the permission list screen uses to leave for five targets: next
 * step, retry, skip, finish and the detail of one permission. Four of these carry only an action
 * id. The detail action also puts the chosen permission name into its argument Bundle. Callers
 * reach every builder through the single static actions field.
 */
package in.pelravex.lending.onboarding.screens.permissions.list;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.pelravex.lending.onboarding.ViewIds;

import java.util.Objects;

public final class PermissionFragmentDirections {
    /**
     * Sole instance of Actions2, whose constructor is private; the builders are used as
     * PermissionFragmentDirections.actions.actionToNextStep() and so on.
     */
    public static final in.pelravex.lending.onboarding.screens.permissions.list.PermissionFragmentDirections.Actions2 actions = new Actions2();

    public static final class Actions2 {

        private Actions2() {
            super();
        }

        @org.jetbrains.annotations.NotNull()
        public final NavDirections actionToNextStep() {
            // ActionOnlyNavDirections carries just the action id, and its arguments Bundle is
            // empty.
            return new ActionOnlyNavDirections(ViewIds.permissionActionToNextStep);
        }

        @org.jetbrains.annotations.NotNull()
        public final NavDirections actionToPermissionDetail(@org.jetbrains.annotations.NotNull()
                                                                        java.lang.String permissionName) {
            // The only builder that takes a value; the name travels in the Bundle built by
            // getArguments.
            return new ActionPermissionToPermissionDetail(permissionName);
        }

        @org.jetbrains.annotations.NotNull()
        public final NavDirections actionToRetry() {
            return new ActionOnlyNavDirections(ViewIds.permissionActionToRetry);
        }

        @org.jetbrains.annotations.NotNull()
        public final NavDirections actionToSkip() {
            return new ActionOnlyNavDirections(ViewIds.permissionActionToSkip);
        }

        @org.jetbrains.annotations.NotNull()
        public final NavDirections actionToFinish() {
            return new ActionOnlyNavDirections(ViewIds.permissionActionToFinish);
        }
    }

    /**
     * Private, so callers see this only through the NavDirections interface returned by
     * actionToPermissionDetail.
     */
    private static final class ActionPermissionToPermissionDetail implements NavDirections {
        @org.jetbrains.annotations.NotNull()
        private final java.lang.String permissionName;

        public ActionPermissionToPermissionDetail(@org.jetbrains.annotations.NotNull()
                                                   java.lang.String permissionName) {
            super();
            this.permissionName = permissionName;
        }

        @org.jetbrains.annotations.NotNull()
        @java.lang.Override()
        public android.os.Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The receiving screen must read the same "permissionName" key; a rename on only one
            // side breaks that hand-off.
            bundle.putString("permissionName", permissionName);
            return bundle;
        }

        @java.lang.Override()
        public int getActionId() {
            return ViewIds.actionPermissionFragmentToPermissionDetailFragment;
        }

        @org.jetbrains.annotations.NotNull()
        @java.lang.Override()
        public java.lang.String toString() {
            return "ActionPermissionFragmentToPermissionDetailFragment(permissionName=" + permissionName + ")";
        }

        @java.lang.Override()
        public int hashCode() {
            // The hash depends only on permissionName, which matches equals, so two actions for
            // the same name hash alike.
            return permissionName != null ? permissionName.hashCode() : 0;
        }

        @java.lang.Override()
        public boolean equals(@org.jetbrains.annotations.Nullable()
                              java.lang.Object p0) {
            // Same identity, type and field check as the argument classes, applied to the single
            // field.
            if (this != p0) {
                if (p0 instanceof ActionPermissionToPermissionDetail) {
                    ActionPermissionToPermissionDetail other = (ActionPermissionToPermissionDetail) p0;
                    if (Objects.equals(permissionName, other.permissionName)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }
}
