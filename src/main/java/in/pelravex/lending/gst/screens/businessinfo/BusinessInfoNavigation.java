package in.pelravex.lending.gst.screens.businessinfo;

import androidx.navigation.n_2;

import in.pelravex.lending.gst.ActionIds;

import kotlin.d0.d.g_2;

public final class BusinessInfoNavigation {

    public static final NavActions companion = new NavActions((g_2) null);

    public static final class NavActions {

        private NavActions() {
        }

        /**
         * The argument is ignored, and companion passes null.
         */
        public NavActions(final g_2 marker) {
            this();
        }

        /**
         * Builds a new object on every call, using ActionIds.businessInfoAction.
         */
        public final n_2 getBusinessInfoAction() {
            return new androidx.navigation.a(ActionIds.businessInfoAction);
        }
    }
}
