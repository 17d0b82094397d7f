/*
 * Provider for the remote loan data source. get() takes the LoanApi service from its provider and
 * passes it to LoanModule.provideRemoteDataSource, failing if the module returns null. It creates
 * a new data source on each call, so the component wraps this factory in DoubleCheck to keep a
 * single instance.
 */
package in.pelravex.lending.loan.h;

import app.inject.Preconditions;

import in.pelravex.lending.loan.g.LoanRemoteDataSource;
import in.pelravex.lending.loan.api.LoanApi;

import javax.inject.Provider;

public final class RemoteDataSourceFactory implements Provider<LoanRemoteDataSource> {

    private final LoanModule module;

    /**
     * In the component this is the DoubleCheck-wrapped API provider, so every remote source made
     * here shares one LoanApi proxy.
     */
    private final Provider<LoanApi> loanApiServiceProvider;

    public RemoteDataSourceFactory(LoanModule loanModuleParam,
                                   Provider<LoanApi> loanApiServiceProviderParam) {
        this.module = loanModuleParam;
        this.loanApiServiceProvider = loanApiServiceProviderParam;
    }

    public static LoanRemoteDataSource proxyProvideRemoteDataSource(LoanModule instance,
                                                              LoanApi loanApiService) {
        // Fails with the given message if the module returns null; this is static so it can be
        // called without a factory instance.
        return Preconditions.checkNotNull(instance.provideRemoteDataSource(loanApiService), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RemoteDataSourceFactory create(LoanModule loanModuleParam,
                                                 Provider<LoanApi> loanApiServiceProviderParam) {
        return new RemoteDataSourceFactory(loanModuleParam, loanApiServiceProviderParam);
    }

    @Override
    public LoanRemoteDataSource get() {
        // The API service, and through it Retrofit, is resolved only here, on the first get().
        return proxyProvideRemoteDataSource(this.module, this.loanApiServiceProvider.get());
    }
}
