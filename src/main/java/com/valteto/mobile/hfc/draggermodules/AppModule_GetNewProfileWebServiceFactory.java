/*
 * Supplies the new profile service by calling createNewProfileService on the stored module. That
 * client carries only the silent logging interceptor.
 */
package com.valteto.mobile.hfc.draggermodules;

import com.valteto.webservice.zSupportingFiles.WebServiceInterface;

import app.inject.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetNewProfileWebServiceFactory implements Provider<WebServiceInterface> {
  private final AppModule module;

  public AppModule_GetNewProfileWebServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WebServiceInterface get() {
    // Each get call builds a new client and proxy, and the result is returned through
    // Preconditions.checkNotNull.
    return provideNewProfileWebService(module);
  }

  public static AppModule_GetNewProfileWebServiceFactory create(AppModule module) {
    return new AppModule_GetNewProfileWebServiceFactory(module);
  }

  public static WebServiceInterface provideNewProfileWebService(AppModule instance) {
    return Preconditions.checkNotNull(instance.createNewProfileService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
