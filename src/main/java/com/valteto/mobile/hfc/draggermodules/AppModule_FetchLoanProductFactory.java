/*
 * Supplies the loan-product service from createLoanProductService on the stored module. The order
 * of create and provide within the class does not affect behaviour, since both are static.
 */
package com.valteto.mobile.hfc.draggermodules;

import com.valteto.webservice.zSupportingFiles.WebServiceInterface;

import app.inject.Preconditions;

import javax.inject.Provider;

public final class AppModule_FetchLoanProductFactory
    implements Provider<WebServiceInterface> {
  private final AppModule module;

  public AppModule_FetchLoanProductFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WebServiceInterface get() {
    // A new client and proxy are built on each get, and the result goes through
    // Preconditions.checkNotNull.
    return provideFetchLoanProduct(module);
  }

  public static AppModule_FetchLoanProductFactory create(AppModule module) {
    return new AppModule_FetchLoanProductFactory(module);
  }

  public static WebServiceInterface provideFetchLoanProduct(AppModule instance) {
    return Preconditions.checkNotNull(instance.createLoanProductService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
