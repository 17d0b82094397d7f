/*
 * Supplies the branch-locator WebServiceInterface by calling createBranchLocatorService on the
 * stored AppModule. Calls made through this service report their response times to
 * AnalyticsTracker.
 */
package com.valteto.mobile.hfc.draggermodules;

import com.valteto.webservice.zSupportingFiles.WebServiceInterface;

import app.inject.Preconditions;

import javax.inject.Provider;

public final class AppModule_BranchLocatorWebServiceInterfaceFactory
    implements Provider<WebServiceInterface> {
  private final AppModule module;

  public AppModule_BranchLocatorWebServiceInterfaceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WebServiceInterface get() {
    // No caching: each call builds a new client, timing interceptor and proxy, and the result
    // passes through Preconditions.checkNotNull.
    return provideBranchLocatorWebServiceInterface(module);
  }

  public static WebServiceInterface provideBranchLocatorWebServiceInterface(AppModule instance) {
    return Preconditions.checkNotNull(instance.createBranchLocatorService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_BranchLocatorWebServiceInterfaceFactory create(AppModule module) {
    return new AppModule_BranchLocatorWebServiceInterfaceFactory(module);
  }
}
