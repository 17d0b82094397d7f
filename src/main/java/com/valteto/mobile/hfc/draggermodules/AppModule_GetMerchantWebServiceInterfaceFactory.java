/*
 * Supplies the merchant service built by the static AppModule.createPanMerchantService. create
 * needs no module and always hands back the single factory kept in Holder.
 */
package com.valteto.mobile.hfc.draggermodules;

import com.valteto.webservice.zSupportingFiles.WebServiceInterface;

import app.inject.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetMerchantWebServiceInterfaceFactory
    implements Provider<WebServiceInterface> {
  public static AppModule_GetMerchantWebServiceInterfaceFactory create() {
    return Holder.INSTANCE;
  }

  public static WebServiceInterface provideMerchantWebServiceInterface() {
    return Preconditions.checkNotNull(AppModule.createPanMerchantService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WebServiceInterface get() {
    // Despite the shared factory, every get builds a new client and proxy and passes the result
    // through Preconditions.checkNotNull.
    return provideMerchantWebServiceInterface();
  }

  private static final class Holder {
    private static final AppModule_GetMerchantWebServiceInterfaceFactory INSTANCE =
    new AppModule_GetMerchantWebServiceInterfaceFactory();
  }
}
