/*
 * Supplies the UPI WebServiceInterface as a javax.inject Provider: get forwards to a static method
 * that asks the held AppModule's createUpiAdjustmentService for the object.
 */
package com.valteto.mobile.hfc.draggermodules;

import com.valteto.webservice.zSupportingFiles.WebServiceInterface;

import app.inject.Preconditions;

import javax.inject.Provider;

public final class AppModule_UpiWebServiceInterfaceFactory implements Provider<WebServiceInterface> {
  private final AppModule module;

  public AppModule_UpiWebServiceInterfaceFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so each call builds through createUpiAdjustmentService again;
   * DaggerNBFCAppComponent wraps this factory in DoubleCheck.provider to get a single shared
   * instance.
   */
  @Override
  public WebServiceInterface get() {
    return proxyUpiWebServiceInterface(module);
  }

  public static AppModule_UpiWebServiceInterfaceFactory create(AppModule module) {
    return new AppModule_UpiWebServiceInterfaceFactory(module);
  }

  /**
   * Static, so no factory instance is needed; the result passes through
   * Preconditions.checkNotNull, whose message says this provider method must not return null.
   */
  public static WebServiceInterface proxyUpiWebServiceInterface(AppModule instance) {
    return Preconditions.checkNotNull(instance.createUpiAdjustmentService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
