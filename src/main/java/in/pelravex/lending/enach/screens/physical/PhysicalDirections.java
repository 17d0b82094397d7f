/*
 * Provides the two argument-free navigation actions from the physical verification screen to its
 * first and second steps. The shared static factory returns a new ActionOnlyNavDirections per
 * call, carrying only the matching ViewIds action id.
 */
package in.pelravex.lending.enach.screens.physical;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.pelravex.lending.enach.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PhysicalDirections {
    public static final PhysicalActionFactory factory = new PhysicalActionFactory(null);

    public static final class PhysicalActionFactory {
        private PhysicalActionFactory() {
        }

        public PhysicalActionFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections toPhysicalStepOne() {
            return new ActionOnlyNavDirections(ViewIds.actionPhysicalToStepOne);
        }

        public final NavDirections toPhysicalStepTwo() {
            return new ActionOnlyNavDirections(ViewIds.actionPhysicalToStepTwo);
        }

    }
}
