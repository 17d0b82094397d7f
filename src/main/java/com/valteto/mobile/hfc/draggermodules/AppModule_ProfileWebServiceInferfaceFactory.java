/*
 * Supplies the profile WebServiceInterface as a javax.inject Provider: get forwards to a static
 * method that asks the held AppModule's createProfileService for the object.
 */
package com.valteto.mobile.hfc.draggermodules;

import com.valteto.webservice.zSupportingFiles.WebServiceInterface;

import app.inject.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProfileWebServiceInferfaceFactory implements Provider<WebServiceInterface> {
  private final AppModule module;

  public AppModule_ProfileWebServiceInferfaceFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Does no caching itself, so each call reaches createProfileService again unless the caller
   * wraps this factory, as DaggerNBFCAppComponent does with DoubleCheck.provider.
   */
  @Override
  public WebServiceInterface get() {
    return proxyProfileWebServiceInterface(module);
  }

  public static AppModule_ProfileWebServiceInferfaceFactory create(AppModule module) {
    return new AppModule_ProfileWebServiceInferfaceFactory(module);
  }

  /**
   * Static, so it needs no factory instance; the result goes through Preconditions.checkNotNull,
   * whose message says this provider method must not return null.
   */
  public static WebServiceInterface proxyProfileWebServiceInterface(AppModule instance) {
    return Preconditions.checkNotNull(instance.createProfileService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
