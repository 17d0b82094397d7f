/*
 * Provider that builds the remote API wrapper through the module around a service pulled from its
 * own provider, rejecting a null result.
 */
package in.pelravex.lending.preloan.k;

import app.inject.Preconditions;

import in.pelravex.lending.preloan.j.PreLoanRemoteApi;
import in.pelravex.lending.preloan.network.PreLoanApi;

import javax.inject.Provider;

public final class RemoteApiFactory implements Provider<PreLoanRemoteApi> {
    private final Provider<PreLoanApi> serviceProvider;
    private final PreLoanModule module;

    public RemoteApiFactory(PreLoanModule module, Provider<PreLoanApi> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    public static PreLoanRemoteApi provideRemoteApi(PreLoanModule module, PreLoanApi service) {
        PreLoanRemoteApi api = module.provideRemoteApi(service);
        // Keeps a null remote API from reaching the repository.
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    public static RemoteApiFactory create(PreLoanModule module, Provider<PreLoanApi> service) {
        return new RemoteApiFactory(module, service);
    }

    @Override
    public PreLoanRemoteApi get() {
        // Each call fetches the service and builds a new wrapper; the component's DoubleCheck
        // keeps a single instance.
        return provideRemoteApi(this.module, this.serviceProvider.get());
    }
}
