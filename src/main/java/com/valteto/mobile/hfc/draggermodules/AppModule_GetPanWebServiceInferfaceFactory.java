/*
 * Supplies the PAN service from the static AppModule.createPanService, which sends JSON requests
 * with the merchant login cookie. The factory is a lazily created singleton held in Holder.
 */
package com.valteto.mobile.hfc.draggermodules;

import com.valteto.webservice.zSupportingFiles.WebServiceInterface;

import app.inject.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetPanWebServiceInferfaceFactory implements Provider<WebServiceInterface> {
  public static AppModule_GetPanWebServiceInferfaceFactory create() {
    return Holder.INSTANCE;
  }

  public static WebServiceInterface providePanWebServiceInterface() {
    return Preconditions.checkNotNull(AppModule.createPanService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WebServiceInterface get() {
    // Every get still builds a fresh client, header interceptor and proxy.
    return providePanWebServiceInterface();
  }

  private static final class Holder {
    private static final AppModule_GetPanWebServiceInferfaceFactory INSTANCE =
    new AppModule_GetPanWebServiceInferfaceFactory();
  }
}
