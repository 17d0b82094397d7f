/*
 * Provides the penny drop Retrofit service. get pulls a Retrofit from its provider and asks the
 * module to create the service, while the static proxy does the same for a Retrofit already in
 * hand, with the result passed through a non-null check.
 */
package in.pelravex.bankpennydrop.di;

import app.inject.Preconditions;

import in.pelravex.bankpennydrop.api.BankPennyDropService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Provider {
    private final BankPennyDropModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(BankPennyDropModule bankPennyDropModule, Provider<Retrofit> provider) {
        this.module = bankPennyDropModule;
        this.retrofitProvider = provider;
    }


    public static ApiServiceFactory create(BankPennyDropModule bankPennyDropModule, Provider<Retrofit> provider) {
        return new ApiServiceFactory(bankPennyDropModule, provider);
    }

    public static BankPennyDropService proxyProvideApiService(BankPennyDropModule bankPennyDropModule, Retrofit retrofit) {
        BankPennyDropService provideApiService = bankPennyDropModule.provideApiService(retrofit);
        Preconditions.checkNotNull(provideApiService, "Cannot return null from a non-@Nullable @Provides method");
        return provideApiService;
    }

    @Override
    public BankPennyDropService get() {
        // Each call fetches a Retrofit and creates a new service; DaggerBankPennyDropComponent
        // wraps this factory in DoubleCheck, so that happens once per component.
        return proxyProvideApiService(module, retrofitProvider.get());
    }
}
