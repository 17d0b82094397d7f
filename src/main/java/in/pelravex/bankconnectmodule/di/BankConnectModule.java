/*
 * Supplies the three bank-connect objects to the factories: the Retrofit service interface through
 * retrofit.create, a BankConnectApiImpl around that service, and a BankConnectRepository around
 * that API. Each call makes a new object; sharing comes only from the component's DoubleCheck
 * wrappers.
 */
package in.pelravex.bankconnectmodule.di;

import in.pelravex.bankconnectmodule.api.BankConnectApiService;
import in.pelravex.bankconnectmodule.data.BankConnectApi;
import in.pelravex.bankconnectmodule.data.BankConnectApiImpl;
import in.pelravex.bankconnectmodule.data.BankConnectRepository;

import retrofit2.Retrofit;

// starting of BankConnectModule
public final class BankConnectModule {
    public final BankConnectApi provideBankConnectApi(BankConnectApiService service) {
        return new BankConnectApiImpl(service);
    }

    public final BankConnectRepository provideBankConnectRepository(BankConnectApi remote) {
        return new BankConnectRepository(remote);
    }

    public final BankConnectApiService provideApiService(Retrofit retrofit) {
        Object service = retrofit.create(BankConnectApiService.class);
        return (BankConnectApiService) service;
    }

}
// Ending of BankConnectModule
