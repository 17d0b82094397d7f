/*
 * Supplies the EmiRepository by taking an AppDb from its provider and passing it to
 * PaymentModule.provideLocalRepository, which wraps it in a LocalEmiDataSource.
 */
package in.pelravex.lending.payment.di;

import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.payment.data.EmiRepository;

import javax.inject.Provider;

public final class LocalRepositoryProvider implements Provider<EmiRepository> {

  private final PaymentModule module;

  private final Provider<AppDb> appDbProvider;

  public LocalRepositoryProvider(PaymentModule paymentModule, Provider<AppDb> appDbProvider2) {
    this.module = paymentModule;
    this.appDbProvider = appDbProvider2;
  }

  public static EmiRepository provideLocalRepository(PaymentModule instance, AppDb appDb) {
    EmiRepository res = instance.provideLocalRepository(appDb);
    Preconditions.checkNotNull(res, "Cannot return null from a non-@Nullable @Provides method");
    return res;
  }

  public static LocalRepositoryProvider create(PaymentModule paymentModule,
      Provider<AppDb> appDbProvider2) {
    return new LocalRepositoryProvider(paymentModule, appDbProvider2);
  }

  @Override
  public EmiRepository get() {
    // Each call builds a new data source over whatever AppDb the provider yields; with the
    // memoized AppDb provider in DaggerPaymentComponent, all such sources share one database.
    return provideLocalRepository(module, appDbProvider.get());
  }
}
