/*
 * Supplies the base WebServiceInterface by calling createBaseService on the AppModule given at
 * construction. The module must be non-null before get is called, since get dereferences it.
 */
package com.valteto.mobile.hfc.draggermodules;

import com.valteto.webservice.zSupportingFiles.WebServiceInterface;

import app.inject.Preconditions;

import javax.inject.Provider;

public final class AppModule_BaseWebServiceInterfaceFactory implements Provider<WebServiceInterface> {
  private final AppModule module;

  public AppModule_BaseWebServiceInterfaceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WebServiceInterface get() {
    // Each get builds a new client and proxy, and the result is returned through
    // Preconditions.checkNotNull with a message for the null case.
    return provideBaseWebServiceInterface(module);
  }

  public static WebServiceInterface provideBaseWebServiceInterface(AppModule instance) {
    return Preconditions.checkNotNull(instance.createBaseService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_BaseWebServiceInterfaceFactory create(AppModule module) {
    return new AppModule_BaseWebServiceInterfaceFactory(module);
  }
}
