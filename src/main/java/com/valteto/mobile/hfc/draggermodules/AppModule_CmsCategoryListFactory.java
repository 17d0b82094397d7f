/*
 * Supplies the CMS category list service from createCmsCategoryListService on the stored module.
 * That service runs ApiReqInterCategoryList before the timing interceptor.
 */
package com.valteto.mobile.hfc.draggermodules;

import com.valteto.webservice.zSupportingFiles.WebServiceInterface;

import app.inject.Preconditions;

import javax.inject.Provider;

public final class AppModule_CmsCategoryListFactory
    implements Provider<WebServiceInterface> {
  private final AppModule module;

  public AppModule_CmsCategoryListFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WebServiceInterface get() {
    // Nothing is reused between calls: each get builds a new client and proxy, checked with
    // Preconditions.checkNotNull.
    return provideCmsCategoryList(module);
  }

  public static WebServiceInterface provideCmsCategoryList(AppModule instance) {
    return Preconditions.checkNotNull(instance.createCmsCategoryListService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_CmsCategoryListFactory create(AppModule module) {
    return new AppModule_CmsCategoryListFactory(module);
  }
}
