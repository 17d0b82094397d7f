/*
 * Supplies the CMS service by calling createCmsService on the stored AppModule. Its client runs
 * ApiRequestInterceptor and then the response-time interceptor.
 */
package com.valteto.mobile.hfc.draggermodules;

import com.valteto.webservice.zSupportingFiles.WebServiceInterface;

import app.inject.Preconditions;

import javax.inject.Provider;

public final class AppModule_CmsWebServiceFactory
    implements Provider<WebServiceInterface> {
  private final AppModule module;

  public AppModule_CmsWebServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WebServiceInterface get() {
    // Each get builds a fresh client and proxy, and the result passes through
    // Preconditions.checkNotNull.
    return provideCmsWebService(module);
  }

  public static WebServiceInterface provideCmsWebService(AppModule instance) {
    return Preconditions.checkNotNull(instance.createCmsService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_CmsWebServiceFactory create(AppModule module) {
    return new AppModule_CmsWebServiceFactory(module);
  }
}
