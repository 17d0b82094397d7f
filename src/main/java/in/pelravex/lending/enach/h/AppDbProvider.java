/*
 * Supplies the Room database to the injection graph. Each get() takes a Context from the wrapped
 * provider and passes it to NachModule.provideAppDb. The static helper turns a null result into a
 * NullPointerException.
 */
package in.pelravex.lending.enach.h;

import android.content.Context;

import in.pelravex.lending.core.database.AppDb;

public final class AppDbProvider implements javax.inject.Provider<AppDb> {
  private final NachModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public AppDbProvider(NachModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDb get() {
    // Nothing is cached here, so each call builds a new database. One instance is shared only
    // because NachComponentImpl wraps this provider in DoubleCheck.
    return provideAppDb(module, contextProvider.get());
  }

  public static AppDb provideAppDb(NachModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideAppDb(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppDbProvider create(NachModule module, javax.inject.Provider<Context> contextProvider) {
    return new AppDbProvider(module, contextProvider);
  }
}
