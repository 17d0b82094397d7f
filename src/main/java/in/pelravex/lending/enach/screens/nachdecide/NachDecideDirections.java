/*
 * Provides argument-free navigation actions for the NACH decision screen. Each of the four factory
 * methods returns a new ActionOnlyNavDirections holding one ViewIds action id, so navigation
 * depends only on that id and carries an empty argument bundle. Callers reach the methods through
 * the shared static factory instance.
 */
package in.pelravex.lending.enach.screens.nachdecide;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.pelravex.lending.enach.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NachDecideDirections {
    public static final NachDecideActionFactory factory = new NachDecideActionFactory(null);

    public static final class NachDecideActionFactory {
        private NachDecideActionFactory() {
        }

        public NachDecideActionFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections toFirstOption() {
            return new ActionOnlyNavDirections(ViewIds.actionNachDecideToFirstOption);
        }

        public final NavDirections toSecondOption() {
            return new ActionOnlyNavDirections(ViewIds.actionNachDecideToSecondOption);
        }

        public final NavDirections toThirdOption() {
            return new ActionOnlyNavDirections(ViewIds.actionNachDecideToThirdOption);
        }

        public final NavDirections toFourthOption() {
            return new ActionOnlyNavDirections(ViewIds.actionNachDecideToFourthOption);
        }

    }
}
