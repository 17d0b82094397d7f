/*
 * Supplies the force-update service from createForceUpdateService. That service shares the CMS
 * service's interceptor setup but uses its own base URL.
 */
package com.valteto.mobile.hfc.draggermodules;

import com.valteto.webservice.zSupportingFiles.WebServiceInterface;

import app.inject.Preconditions;

import javax.inject.Provider;

public final class AppModule_ForceupdateWebServiceFactory implements Provider<WebServiceInterface> {
  private final AppModule module;

  public AppModule_ForceupdateWebServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WebServiceInterface get() {
    // Nothing is cached, so each get call builds a new client and proxy, checked through
    // Preconditions.checkNotNull.
    return provideForceupdateWebService(module);
  }

  public static AppModule_ForceupdateWebServiceFactory create(AppModule module) {
    return new AppModule_ForceupdateWebServiceFactory(module);
  }

  public static WebServiceInterface provideForceupdateWebService(AppModule instance) {
    return Preconditions.checkNotNull(instance.createForceUpdateService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
