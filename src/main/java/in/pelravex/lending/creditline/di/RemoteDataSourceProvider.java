/*
 * Provider that takes the CreditLineService from serviceProvider on each get() and has
 * CreditLineModule wrap it in a RemoteDataSource, which the repository provider then consumes. It
 * keeps no cache of its own.
 */
package in.pelravex.lending.creditline.di;

import app.inject.Preconditions;

import in.pelravex.lending.creditline.data.RemoteDataSource;
import in.pelravex.lending.creditline.remote.CreditLineService;

import javax.inject.Provider;

public final class RemoteDataSourceProvider implements Provider<RemoteDataSource> {
    private final CreditLineModule module;
    private final Provider<CreditLineService> serviceProvider;

    public RemoteDataSourceProvider(CreditLineModule module, Provider<CreditLineService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public RemoteDataSource get() {
        // Because serviceProvider.get() is called here, the service and the Retrofit behind it are
        // resolved only when a data source is first requested.
        return provideRemoteDataSource(module, serviceProvider.get());
    }

    public static RemoteDataSource provideRemoteDataSource(CreditLineModule instance, CreditLineService service) {
        RemoteDataSource serv = instance.provideRemoteDataSource(service);
        Preconditions.checkNotNull(
                serv,
                "Cannot return null from a non-@Nullable @Provides method"
        );
        return serv;
    }

    public static RemoteDataSourceProvider create(CreditLineModule instance, Provider<CreditLineService> serviceProvider) {
        return new RemoteDataSourceProvider(instance, serviceProvider);
    }
}
