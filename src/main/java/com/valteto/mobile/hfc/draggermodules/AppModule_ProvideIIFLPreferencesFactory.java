/*
 * Supplies IIFLPreferences from AppModule.providePreferences on every get, with no caching,
 * through a static method that passes the result to Preconditions.checkNotNull.
 */
package com.valteto.mobile.hfc.draggermodules;

import com.valteto.mobile.hfc.app.IIFLPreferences;

import app.inject.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideIIFLPreferencesFactory implements Provider<IIFLPreferences> {
  private AppModule module;

  public AppModule_ProvideIIFLPreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IIFLPreferences get() {
    return proxyProvideIIFLPreferences(module);
  }

  /**
   * Static, so any AppModule can be queried without building the factory; the checkNotNull message
   * states that this provider method may not return null.
   */
  public static IIFLPreferences proxyProvideIIFLPreferences(AppModule instance) {
    return Preconditions.checkNotNull(instance.providePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
