/*
 * Supplies the Aadhaar service from the static AppModule.createAadhaarService, whose client adds
 * the JSON content type and merchant login cookie to each request. No module object is required.
 */
package com.valteto.mobile.hfc.draggermodules;

import com.valteto.webservice.zSupportingFiles.WebServiceInterface;

import app.inject.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetAadhaarWebServiceInferfaceFactory
    implements Provider<WebServiceInterface> {
  public static AppModule_GetAadhaarWebServiceInferfaceFactory create() {
    return Holder.INSTANCE;
  }

  public static WebServiceInterface provideAadhaarWebServiceInterface() {
    return Preconditions.checkNotNull(AppModule.createAadhaarService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WebServiceInterface get() {
    // The factory is shared, but each get still builds a new client and proxy.
    return provideAadhaarWebServiceInterface();
  }

  private static final class Holder {
    private static final AppModule_GetAadhaarWebServiceInferfaceFactory INSTANCE =
    new AppModule_GetAadhaarWebServiceInferfaceFactory();
  }
}
