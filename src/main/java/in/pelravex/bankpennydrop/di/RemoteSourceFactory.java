/*
 * Provides the remote bank data source. get takes the Retrofit service from its provider and has
 * the module wrap it, while the static proxy does the same for a service already built.
 */
package in.pelravex.bankpennydrop.di;

import app.inject.Preconditions;

import in.pelravex.bankpennydrop.api.BankPennyDropService;
import in.pelravex.bankpennydrop.data.RemoteDataSource;

import javax.inject.Provider;

public final class RemoteSourceFactory implements Provider {
    private final Provider<BankPennyDropService> apiServiceProvider;
    private final BankPennyDropModule module;

    public RemoteSourceFactory(BankPennyDropModule bankPennyDropModule, Provider<BankPennyDropService> provider) {
        this.module = bankPennyDropModule;
        this.apiServiceProvider = provider;
    }


    /**
     * Usable without a provider, and the module's result goes through the same non-null check as
     * in get.
     */
    public static RemoteDataSource proxyProvideRemoteDataSource(BankPennyDropModule bankPennyDropModule, BankPennyDropService bankPennyDropService) {
        RemoteDataSource provideRemoteDataSource = bankPennyDropModule.provideRemoteDataSource(bankPennyDropService);
        Preconditions.checkNotNull(provideRemoteDataSource, "Cannot return null from a non-@Nullable @Provides method");
        return provideRemoteDataSource;
    }

    public static RemoteSourceFactory create(BankPennyDropModule bankPennyDropModule, Provider<BankPennyDropService> provider) {
        return new RemoteSourceFactory(bankPennyDropModule, provider);
    }

    @Override
    public RemoteDataSource get() {
        // Each direct call builds a new RemoteDataSourceImpl; only the DoubleCheck wrapper in the
        // component makes it a single shared instance.
        return proxyProvideRemoteDataSource(module, this.apiServiceProvider.get());
    }
}
