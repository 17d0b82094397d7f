/*
 * Supplies a KycLocalSource by reading the AppDb from its provider and asking KycModule to wrap
 * it, rejecting a null result.
 */
package in.pelravex.lending.kyc.di;

import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.kyc.repository.KycLocalSource;

import javax.inject.Provider;

public final class LocalSourceProvider implements Provider<KycLocalSource> {
    private final KycModule module;
    private final Provider<AppDb> appDbProvider;

    public LocalSourceProvider(KycModule kycModule, Provider<AppDb> provider) {
        this.module = kycModule;
        this.appDbProvider = provider;
    }

    public static KycLocalSource provideLocalSource(KycModule kycModule, AppDb appDb) {
        return (KycLocalSource) Preconditions.checkNotNull(kycModule.provideLocalSource(appDb), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LocalSourceProvider create(KycModule kycModule, Provider<AppDb> provider) {
        return new LocalSourceProvider(kycModule, provider);
    }

    @Override
    public KycLocalSource get() {
        // Reads the database and builds a new local source on every call; in KycComponentImpl both
        // this provider and the database provider are cached, so the database is opened only once.
        return provideLocalSource(this.module, (AppDb) this.appDbProvider.get());
    }
}
