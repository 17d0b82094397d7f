/*
 * Provider that opens the app database through the module, using a Context pulled from its own
 * provider each time get runs, and rejecting a null database.
 */
package in.pelravex.lending.preloan.k;

import android.content.Context;

import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;

import javax.inject.Provider;

public final class AppDbFactory implements Provider<AppDb> {
    private final Provider<Context> contextProvider;
    private final PreLoanModule module;

    public AppDbFactory(PreLoanModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppDb provideAppDb(PreLoanModule preLoanModule, Context context) {
        AppDb db = preLoanModule.provideAppDb(context);
        // Stops a null database from reaching the local data source.
        Preconditions.checkNotNull(db, "Cannot return null from a non-@Nullable @Provides method");
        return db;
    }

    public static AppDbFactory create(PreLoanModule module, Provider<Context> contextProvider) {
        return new AppDbFactory(module, contextProvider);
    }

    @Override
    public AppDb get() {
        // No caching here; the component's DoubleCheck wrapper makes sure only one database is
        // built per component.
        return provideAppDb(this.module, this.contextProvider.get());
    }
}
