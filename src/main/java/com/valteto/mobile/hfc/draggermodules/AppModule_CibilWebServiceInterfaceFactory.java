/*
 * Supplies the credit-score WebServiceInterface by calling createCibilService on the AppModule
 * kept from construction. That client carries only the silent logging interceptor.
 */
package com.valteto.mobile.hfc.draggermodules;

import com.valteto.webservice.zSupportingFiles.WebServiceInterface;

import app.inject.Preconditions;

import javax.inject.Provider;

public final class AppModule_CibilWebServiceInterfaceFactory
    implements Provider<WebServiceInterface> {
  private final AppModule module;

  public AppModule_CibilWebServiceInterfaceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WebServiceInterface get() {
    // Each get builds a new client and proxy, and the result passes through
    // Preconditions.checkNotNull before returning.
    return provideCibilWebServiceInterface(module);
  }

  public static WebServiceInterface provideCibilWebServiceInterface(AppModule instance) {
    return Preconditions.checkNotNull(instance.createCibilService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_CibilWebServiceInterfaceFactory create(AppModule module) {
    return new AppModule_CibilWebServiceInterfaceFactory(module);
  }
}
