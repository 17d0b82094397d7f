/*
 * Carries the analysing screen's one optional navigation argument, shouldPoll, which defaults to
 * false. The no-argument constructor and the Builder's fromBundle both fall back to false. So a
 * Bundle without the "shouldPoll" key gives a non-polling screen rather than an error.
 */
package in.pelravex.lending.kyc.screens.analysing;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnalysingFragmentArgs implements NavArgs {
    public static final Builder factory = new Builder((DefaultConstructorMarker) null);
    private final boolean shouldPoll;

    public AnalysingFragmentArgs() {
        // Passes mask 1, so bit 0 is set and the false default wins over the first argument.
        this(false, 1, (DefaultConstructorMarker) null);
    }

    public AnalysingFragmentArgs(boolean shouldPoll) {
        this.shouldPoll = shouldPoll;
    }

    // Bit 0 of mask set means shouldPoll takes its default value.
    public AnalysingFragmentArgs(boolean shouldPoll, int mask, DefaultConstructorMarker marker) {
        // Example: a mask of 1 with shouldPoll true still yields false, while a mask of 0 keeps
        // true.
        this((mask & 1) != 0 ? false : shouldPoll);
    }

    public static final AnalysingFragmentArgs fromBundle(Bundle bundle) {
        return factory.fromBundle(bundle);
    }

    public final boolean getShouldPoll() {
        return this.shouldPoll;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AnalysingFragmentArgs) && this.shouldPoll == ((AnalysingFragmentArgs) obj).shouldPoll;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false, which matches equals, since equals compares only
        // shouldPoll.
        boolean poll = this.shouldPoll;
        int result = 0;
        if (poll) {
            return 1;
        }
        return result;
    }

    @Override
    public String toString() {
        return "PelraVexAnalysingDocumentFragmentArgs(shouldPoll=" + this.shouldPoll + ")";
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder(DefaultConstructorMarker marker) {
            this();
        }

        public final AnalysingFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(AnalysingFragmentArgs.class.getClassLoader());
            return new AnalysingFragmentArgs(bundle.containsKey("shouldPoll") ? bundle.getBoolean("shouldPoll") : false);
        }
    }
}
