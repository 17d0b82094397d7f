/*
 * Provider for BankConnectRepository, the last link of the component's chain. Each get takes the
 * BankConnectApi from bankConnectApiProvider and builds a repository through
 * BankConnectModule.provideBankConnectRepository. Calling get on this factory directly makes a new
 * repository every time. The single repository the ViewModels share comes from the DoubleCheck
 * wrapper placed around it.
 */
package in.pelravex.bankconnectmodule.di;

import in.pelravex.bankconnectmodule.data.BankConnectApi;
import in.pelravex.bankconnectmodule.data.BankConnectRepository;

import app.inject.Preconditions;

import javax.inject.Provider;

// start of BankConnectRepositoryFactory
public final class BankConnectRepositoryFactory implements Provider<BankConnectRepository> {
    private final BankConnectModule module;
    private final Provider<BankConnectApi> bankConnectApiProvider;

    @Override
    public BankConnectRepository get() {
        return proxyProvideBankConnectRepository(this.module, this.bankConnectApiProvider.get());
    }

    public static BankConnectRepositoryFactory create(BankConnectModule module, Provider<BankConnectApi> bankConnectApiProvider) {
        return new BankConnectRepositoryFactory(module, bankConnectApiProvider);
    }

    /**
     * Static, so the provision step can run with just a module and an API; the repository is
     * passed to Preconditions.checkNotNull before it is returned.
     */
    public static BankConnectRepository proxyProvideBankConnectRepository(BankConnectModule module, BankConnectApi remote) {
        BankConnectRepository repository = module.provideBankConnectRepository(remote);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    public BankConnectRepositoryFactory(BankConnectModule module, Provider<BankConnectApi> bankConnectApiProvider) {
        super();
        this.module = module;
        this.bankConnectApiProvider = bankConnectApiProvider;
    }
}
// end of BankConnectRepositoryFactory
