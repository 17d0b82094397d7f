/*
 * Supplies the AppDb by taking a Context from its provider and passing it to
 * PaymentModule.provideAppDb, checking the result against null.
 */
package in.pelravex.lending.payment.di;

import android.content.Context;

import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;

import javax.inject.Provider;

public final class AppDbProvider implements Provider<AppDb> {

  private final PaymentModule module;

  private final Provider<Context> contextProvider;

  public AppDbProvider(PaymentModule paymentModule, Provider<Context> contextProvider2) {
    this.module = paymentModule;
    this.contextProvider = contextProvider2;
  }

  public static AppDb provideAppDb(PaymentModule instance, Context context) {
    AppDb res = instance.provideAppDb(context);
    Preconditions.checkNotNull(res, "Cannot return null from a non-@Nullable @Provides method");
    return res;
  }

  public static AppDbProvider create(PaymentModule paymentModule, Provider<Context> contextProvider2) {
    return new AppDbProvider(paymentModule, contextProvider2);
  }

  @Override
  public AppDb get() {
    // Each call builds a new Room database object for the given context; DaggerPaymentComponent
    // memoizes this provider so one instance is used.
    return provideAppDb(module, contextProvider.get());
  }
}
