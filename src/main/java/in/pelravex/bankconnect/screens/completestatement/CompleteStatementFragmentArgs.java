/*
 * Carries one navigation argument, an entity id string, for the complete-statement screen. The
 * static fromBundle hands off to the Companion, which is the only place that reads the Bundle.
 * Equality, hashing and the text form all rest on entityId alone, so two instances with the same
 * id, including both null, are equal.
 */
package in.pelravex.bankconnect.screens.completestatement;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CompleteStatementFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final String entityId;

    public CompleteStatementFragmentArgs(String str) {
        this.entityId = str;
    }

    public static final CompleteStatementFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final String getEntityId() {
        return this.entityId;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is checked first; after that, the id comparison treats two null ids as equal.
        if (this != obj) {
            return (obj instanceof CompleteStatementFragmentArgs) && Intrinsics.areEqual(this.entityId, ((CompleteStatementFragmentArgs) obj).entityId);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.entityId;
        if (str != null) {
            return str.hashCode();
        }
        // A null id hashes to 0, which matches equals treating two null ids as equal.
        return 0;
    }

    @Override
    public String toString() {
        return "CompleteStatementFragmentArgs(entityId=" + this.entityId + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final CompleteStatementFragmentArgs fromBundle(Bundle bundle) {
            // The class loader is set before the Bundle is read so that any custom types in it can
            // be unparcelled.
            bundle.setClassLoader(CompleteStatementFragmentArgs.class.getClassLoader());
            // Only a missing key is rejected; a key present with a null value produces an instance
            // whose id is null.
            if (bundle.containsKey("entityId")) {
                return new CompleteStatementFragmentArgs(bundle.getString("entityId"));
            }
            throw new IllegalArgumentException("Required argument \"entityId\" is missing and does not have an android:defaultValue");
        }
    }
}
