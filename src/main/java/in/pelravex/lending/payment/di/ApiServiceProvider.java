/*
 * Supplies LoanPaymentService by taking a Retrofit from its provider and passing it to
 * PaymentModule.provideApiService, checking the result against null.
 */
package in.pelravex.lending.payment.di;

import app.inject.Preconditions;

import in.pelravex.lending.payment.api.LoanPaymentService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceProvider implements Provider<LoanPaymentService> {

  private final PaymentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceProvider(PaymentModule paymentModule, Provider<Retrofit> retrofitProvider2) {
    this.module = paymentModule;
    this.retrofitProvider = retrofitProvider2;
  }

  /**
   * Static factory used by DaggerPaymentComponent; equivalent to the constructor.
   */
  public static ApiServiceProvider create(PaymentModule paymentModule, Provider<Retrofit> retrofitProvider2) {
    return new ApiServiceProvider(paymentModule, retrofitProvider2);
  }

  public static LoanPaymentService provideApiService(PaymentModule instance, Retrofit retrofit) {
    LoanPaymentService res = instance.provideApiService(retrofit);
    Preconditions.checkNotNull(res, "Cannot return null from a non-@Nullable @Provides method");
    return res;
  }

  @Override
  public LoanPaymentService get() {
    // Each call creates a new service through Retrofit; DaggerPaymentComponent wraps this provider
    // in DoubleCheck so one service is shared.
    return provideApiService(module, retrofitProvider.get());
  }
}
