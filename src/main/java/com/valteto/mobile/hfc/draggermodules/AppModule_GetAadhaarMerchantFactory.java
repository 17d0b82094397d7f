/*
 * Supplies the Aadhaar merchant service from the static AppModule.createAadhaarMerchantService, so
 * no module object is needed and one shared factory serves all callers.
 */
package com.valteto.mobile.hfc.draggermodules;

import com.valteto.webservice.zSupportingFiles.WebServiceInterface;

import app.inject.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetAadhaarMerchantFactory
    implements Provider<WebServiceInterface> {
  public static AppModule_GetAadhaarMerchantFactory create() {
    return Holder.INSTANCE;
  }

  public static WebServiceInterface provideAadhaarMerchantService() {
    return Preconditions.checkNotNull(AppModule.createAadhaarMerchantService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WebServiceInterface get() {
    return provideAadhaarMerchantService();
  }

  /**
   * The JVM initialises Holder once, on first use of create, so every create call returns the same
   * factory.
   */
  private static final class Holder {
    private static final AppModule_GetAadhaarMerchantFactory INSTANCE =
    new AppModule_GetAadhaarMerchantFactory();
  }
}
