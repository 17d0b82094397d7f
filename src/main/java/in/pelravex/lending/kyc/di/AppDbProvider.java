/*
 * Supplies the AppDb by taking a Context from its provider and asking KycModule to build the Room
 * database, rejecting a null result.
 */
package in.pelravex.lending.kyc.di;

import android.content.Context;

import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;

import javax.inject.Provider;

public final class AppDbProvider implements Provider<AppDb> {
    private final KycModule module;
    private final Provider<Context> contextProvider;

    public AppDbProvider(KycModule kycModule, Provider<Context> provider) {
        this.module = kycModule;
        this.contextProvider = provider;
    }

    public static AppDb provideAppDb(KycModule kycModule, Context context) {
        return (AppDb) Preconditions.checkNotNull(kycModule.provideAppDb(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppDbProvider create(KycModule kycModule, Provider<Context> provider) {
        return new AppDbProvider(kycModule, provider);
    }

    @Override
    public AppDb get() {
        // Each call builds a fresh database object; the component wraps this provider in
        // DoubleCheck so the database is opened once and then shared.
        return provideAppDb(this.module, (Context) this.contextProvider.get());
    }
}
