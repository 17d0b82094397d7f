/*
 * Supplies AppDb by resolving a Context from its provider and letting DashboardModule.provideAppDb
 * build the Room database, rejecting a null result.
 */
package in.pelravex.lending.dashboard.di;

import android.content.Context;

import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;

import javax.inject.Provider;

public final class ProvideAppDbFactory implements Provider<AppDb> {
  private final DashboardModule module;

  private final Provider<Context> contextProvider;

  public ProvideAppDbFactory(DashboardModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override 
  public AppDb get() {
    // Not cached: every get builds another database object, which is why the component wraps this
    // factory in DoubleCheck.
    return provideAppDb(module, contextProvider.get());
  }

  public static AppDb provideAppDb(DashboardModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAppDb(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideAppDbFactory create(DashboardModule module, Provider<Context> contextProvider) {
    return new ProvideAppDbFactory(module, contextProvider);
  }
}
