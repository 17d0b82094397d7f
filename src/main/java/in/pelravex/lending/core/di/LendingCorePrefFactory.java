/*
 * Produces the LendingCorePref store from StorageModule. The Context is pulled from the injected
 * context provider when get() runs, not when the factory is constructed. The component passes its
 * memoized context provider, so the store is built from the same Context that AppModule holds.
 */
package in.pelravex.lending.core.di;

import android.content.Context;

import app.inject.Preconditions;
import javax.inject.Provider;

import in.pelravex.lending.core.prefs.LendingCorePref;

public final class LendingCorePrefFactory implements Provider<LendingCorePref> {
    private final StorageModule storageModule;
    private final Provider<Context> contextProvider;

    public LendingCorePrefFactory(StorageModule storageModule, Provider<Context> contextProvider) {
        this.storageModule = storageModule;
        this.contextProvider = contextProvider;
    }

    public static LendingCorePrefFactory create(StorageModule storageModule, Provider<Context> contextProvider) {
        return new LendingCorePrefFactory(storageModule, contextProvider);
    }


    public static LendingCorePref providesLendingCorePrefChecked(StorageModule module, Context context) {
        LendingCorePref pref = module.providesLendingSharedPreferences(context);
        Preconditions.checkNotNull(pref, "Cannot return null from a non-@Nullable @Provides method");
        return pref;
    }

    @Override
    public LendingCorePref get() {
        // Resolving contextProvider inside get() keeps creation lazy until the preference store is
        // first needed.
        return providesLendingCorePrefChecked(this.storageModule, this.contextProvider.get());
    }
}
