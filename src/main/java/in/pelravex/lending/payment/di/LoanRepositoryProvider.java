/*
 * Supplies PelraVexCashFreeRepository by pulling preferences, the remote loan source and the local
 * EMI store from their providers and handing them to PaymentModule.provideLoanRepository. The
 * static create builds the provider, while the static provideLoanRepository lets callers invoke
 * the module with objects already in hand.
 */
package in.pelravex.lending.payment.di;

import app.inject.Preconditions;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.payment.data.EmiRepository;
import in.pelravex.lending.payment.data.PelraVexCashFreeRepository;
import in.pelravex.lending.payment.data.LoanRemoteSource;

import javax.inject.Provider;

public final class LoanRepositoryProvider implements Provider<PelraVexCashFreeRepository> {

  private final PaymentModule module;

  private final Provider<LendingCorePref> prefsProvider;

  private final Provider<LoanRemoteSource> remoteProvider;

  private final Provider<EmiRepository> localProvider;

  public LoanRepositoryProvider(PaymentModule paymentModule,
      Provider<LendingCorePref> prefsProvider2, Provider<LoanRemoteSource> remoteProvider2,
      Provider<EmiRepository> localProvider2) {
    this.module = paymentModule;
    this.prefsProvider = prefsProvider2;
    this.remoteProvider = remoteProvider2;
    this.localProvider = localProvider2;
  }

  public static PelraVexCashFreeRepository provideLoanRepository(
      PaymentModule instance,
      LendingCorePref pref,
      LoanRemoteSource remote,
      EmiRepository local) {
    PelraVexCashFreeRepository res = instance.provideLoanRepository(pref, remote, local);
    // The module result is checked against null before being returned.
    Preconditions.checkNotNull(res, "Cannot return null from a "
        + "non-@Nullable @Provides method");
    return res;
  }

  public static LoanRepositoryProvider create(
      PaymentModule paymentModule,
      Provider<LendingCorePref> prefsProvider2,
      Provider<LoanRemoteSource> remoteProvider2,
      Provider<EmiRepository> localProvider2) {
    return new LoanRepositoryProvider(paymentModule, prefsProvider2, remoteProvider2, localProvider2);
  }

  @Override
  public PelraVexCashFreeRepository get() {
    // Every call gets all three dependencies, in the order prefs, remote, local, and builds a new
    // repository; sharing happens only when this provider is wrapped, as DaggerPaymentComponent
    // does with DoubleCheck.
    return provideLoanRepository(module, prefsProvider.get(), remoteProvider.get(), localProvider.get());
  }
}
