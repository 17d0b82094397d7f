/*
 * Supplies the cookie-handling service from createNewBaseService on the stored module, whose
 * application context feeds both cookie interceptors.
 */
package com.valteto.mobile.hfc.draggermodules;

import com.valteto.webservice.zSupportingFiles.WebServiceInterface;

import app.inject.Preconditions;

import javax.inject.Provider;

public final class AppModule_BaseWebServiceInterfaceNewFactory implements Provider<WebServiceInterface> {
  private final AppModule module;

  public AppModule_BaseWebServiceInterfaceNewFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WebServiceInterface get() {
    // Every get builds a new OkHttpClient and proxy, and the result goes through
    // Preconditions.checkNotNull before returning.
    return provideBaseWebServiceInterfaceNew(module);
  }

  public static WebServiceInterface provideBaseWebServiceInterfaceNew(AppModule instance) {
    return Preconditions.checkNotNull(instance.createNewBaseService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_BaseWebServiceInterfaceNewFactory create(AppModule module) {
    return new AppModule_BaseWebServiceInterfaceNewFactory(module);
  }
}
