/*
 * Gives the home screen one navigation action, reached through the shared static companion, that
 * moves to the bank connect screen without arguments.
 */
package in.pelravex.bankconnectmodule.screens.home;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.pelravex.bankconnectmodule.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeDirections {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NavDirections toBankConnectScreen() {
            // ActionOnlyNavDirections carries only the action id, so its argument bundle is empty.
            return new ActionOnlyNavDirections(R.id.bankConnectScreen);
        }
    }
}
