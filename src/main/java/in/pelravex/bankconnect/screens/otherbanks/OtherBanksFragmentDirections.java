/*
 * Builds navigation directions from the other banks screen to the complete statement screen.
 * Callers use the static toCompleteStatement, which goes through the Companion singleton to create
 * an action object. That object supplies the navigation action id and a Bundle that holds the
 * entity id under the key "entityId". Equality and hashing are based on the entity id alone, so
 * two actions for the same entity compare and hash alike.
 */
package in.pelravex.bankconnect.screens.otherbanks;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import in.pelravex.bankconnect.ResourceIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OtherBanksFragmentDirections {
    public static final Companion Companion = new Companion(null);

    // Navigation action to the complete statement screen, carrying the entity id.
    private static final class ToCompleteStatementAction implements NavDirections {
        private final String entityId;

        public ToCompleteStatementAction(String entityId) {
            this.entityId = entityId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // A null entity id is stored as a null string under the same key.
            bundle.putString("entityId", entityId);
            return bundle;
        }

        @Override
        public int getActionId() {
            return ResourceIds.actionOtherBanksFragmentToCompleteStatementFragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ToCompleteStatementAction) {
                    ToCompleteStatementAction other = (ToCompleteStatementAction) o;
                    // This comparison handles nulls, so two actions with null ids are equal.
                    if (Intrinsics.areEqual(entityId, other.entityId)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String entityId = this.entityId;
            // A null id hashes to 0, which stays consistent with equals treating two null ids as
            // equal.
            return entityId != null ? entityId.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "ActionOtherBanksFragmentToCompleteStatementFragment(entityId=" + entityId + ")";
        }
    }

    public static NavDirections toCompleteStatement(String entityId) {
        return Companion.toCompleteStatement(entityId);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * The marker argument is ignored; it only lets the static field be built through a public
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections toCompleteStatement(String entityId) {
            return new ToCompleteStatementAction(entityId);
        }
    }
}
