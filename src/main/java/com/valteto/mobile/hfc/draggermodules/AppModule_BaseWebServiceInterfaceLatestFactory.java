/*
 * Supplies the cookie-handling service from createLatestBaseService. That method needs the
 * module's HFCApplication, so the module passed to create or to the constructor must hold a usable
 * application.
 */
package com.valteto.mobile.hfc.draggermodules;

import com.valteto.webservice.zSupportingFiles.WebServiceInterface;

import app.inject.Preconditions;

import javax.inject.Provider;

public final class AppModule_BaseWebServiceInterfaceLatestFactory implements Provider<WebServiceInterface> {
  private final AppModule module;

  public AppModule_BaseWebServiceInterfaceLatestFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WebServiceInterface get() {
    // Nothing is cached here, so each get call builds a fresh client with fresh cookie
    // interceptors.
    return provideBaseWebServiceInterfaceLatest(module);
  }

  public static WebServiceInterface provideBaseWebServiceInterfaceLatest(AppModule instance) {
    return Preconditions.checkNotNull(instance.createLatestBaseService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_BaseWebServiceInterfaceLatestFactory create(AppModule module) {
    return new AppModule_BaseWebServiceInterfaceLatestFactory(module);
  }
}
