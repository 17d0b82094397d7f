/*
 * Supplies LoanRemoteSource by taking a LoanPaymentService from its provider and passing it to
 * PaymentModule.provideRemoteRepository, which wraps it in a RemoteLoanDataSource. The static
 * methods let the component build the provider or call the module directly.
 */
package in.pelravex.lending.payment.di;

import app.inject.Preconditions;

import in.pelravex.lending.payment.api.LoanPaymentService;
import in.pelravex.lending.payment.data.LoanRemoteSource;

import javax.inject.Provider;

public final class RemoteRepositoryProvider implements Provider<LoanRemoteSource> {

  private final PaymentModule module;

  private final Provider<LoanPaymentService> apiServiceProvider;

  public RemoteRepositoryProvider(PaymentModule paymentModule,
      Provider<LoanPaymentService> apiServiceProvider2) {
    this.module = paymentModule;
    this.apiServiceProvider = apiServiceProvider2;
  }

  public static LoanRemoteSource provideRemoteRepository(PaymentModule instance,
      LoanPaymentService service) {
    LoanRemoteSource res = instance.provideRemoteRepository(service);
    // The module result is checked against null before being returned.
    Preconditions.checkNotNull(res, "Cannot return null from a non-@Nullable @Provides method");
    return res;
  }

  public static RemoteRepositoryProvider create(PaymentModule paymentModule,
      Provider<LoanPaymentService> apiServiceProvider2) {
    return new RemoteRepositoryProvider(paymentModule, apiServiceProvider2);
  }

  @Override
  public LoanRemoteSource get() {
    // A new data source per call; DaggerPaymentComponent wraps this provider in DoubleCheck so one
    // instance is reused.
    return provideRemoteRepository(module, apiServiceProvider.get());
  }
}
