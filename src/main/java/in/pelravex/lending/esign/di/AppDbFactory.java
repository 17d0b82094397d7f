/*
 * Dependency-injection provider that obtains an AppDb by calling the module's provideAppDb with a
 * Context fetched from the context provider on every get(). It caches nothing itself; any
 * single-instance behaviour comes from whatever wraps it.
 */
package in.pelravex.lending.esign.di;

import android.content.Context;

import app.inject.Preconditions;

import in.pelravex.lending.core.database.AppDb;

import javax.inject.Provider;

public final class AppDbFactory implements Provider {
  private final EsignModule module;

  private final Provider<Context> contextProvider;

  public AppDbFactory(EsignModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppDb proxyProvideAppDb(EsignModule instance, Context context) {
    // A null from the module becomes an immediate failure with this message instead of a null
    // injected downstream.
    return Preconditions.checkNotNull(instance.provideAppDb(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppDbFactory create(EsignModule module,
                                    Provider<Context> contextProvider) {
    return new AppDbFactory(module, contextProvider);
  }

  @Override
  public AppDb get() {
    return proxyProvideAppDb(module, contextProvider.get());
  }
}
