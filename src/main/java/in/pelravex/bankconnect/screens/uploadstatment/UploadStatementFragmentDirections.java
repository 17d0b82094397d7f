/*
 * Builds the NavDirections that leave the upload-statement screen for the complete-statement
 * screen. toCompleteStatement returns an argument-free action built on the
 * uploadBankStatementAction id. toCompleteStatementWithEntity wraps an entity id in a private
 * action with its own action id, and that action puts the id in the bundle under "entityId".
 */
package in.pelravex.bankconnect.screens.uploadstatment;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.pelravex.bankconnect.ResourceIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UploadStatementFragmentDirections {
    public static final UploadStatementDirectionsCompanion Companion = new UploadStatementDirectionsCompanion(null);

    private static final class ToCompleteStatementAction implements NavDirections {
        private final String entityId;

        /**
         * entityId may be null; it is then stored as null in the bundle and hashes to 0.
         */
        public ToCompleteStatementAction(String entityId) {
            this.entityId = entityId;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            // A fresh bundle is built on every call, so a caller that edits the returned bundle
            // leaves the action unchanged.
            Bundle bundle = new Bundle();
            bundle.putString("entityId", this.entityId);
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return ResourceIds.actionUploadBankStatementFragmentToCompleteStatementFragment;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            // Equal when it is the same object or another ToCompleteStatementAction with an equal
            // entityId, where null equals null.
            if (this != obj) {
                return (obj instanceof ToCompleteStatementAction) && Intrinsics.areEqual(this.entityId, ((ToCompleteStatementAction) obj).entityId);
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            String str = this.entityId;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override // java.lang.Object
        public String toString() {
            return "ActionUploadBankStatementFragmentToCompleteStatementFragment(entityId=" + this.entityId + ")";
        }
    }

    public static final class UploadStatementDirectionsCompanion {
        private UploadStatementDirectionsCompanion() {
        }

        public /* synthetic */ UploadStatementDirectionsCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections toCompleteStatement() {
            return new ActionOnlyNavDirections(ResourceIds.uploadBankStatementAction);
        }

        public final NavDirections toCompleteStatementWithEntity(String str) {
            return new ToCompleteStatementAction(str);
        }
    }
}
