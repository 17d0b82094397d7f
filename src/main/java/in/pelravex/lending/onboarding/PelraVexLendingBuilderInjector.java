package in.pelravex.lending.onboarding;

import in.pelravex.lending.core.database.AppDb;

// Field injection helper for the lending builder.
public final class PelraVexLendingBuilderInjector {
    /**
     * Writes the builder's appDb field directly, so it must stay package-visible.
     */
    public static void setAppDb(PelraVexLending.Builder instance, AppDb appDb) {
        instance.appDb = appDb;
    }
}
