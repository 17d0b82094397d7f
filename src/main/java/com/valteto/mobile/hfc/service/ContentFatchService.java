package com.valteto.mobile.hfc.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.valteto.mobile.hfc.app.IIFLPreferences;
import com.valteto.mobile.hfc.caching.DBDAOImpl;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.webservice.contentCategoryAndSubCategory.ContentCategoryAndSubCategoryResponseParser;
import com.valteto.webservice.contentCategoryAndSubCategory.ContentCategoryAndSubCategoryResponseSvc;

/**
 * Refreshes the "know more" content: fetches the categories with their sub-categories, stores them
 * in the local database and records the time, so that the splash screen refreshes them again
 * only after seven days (Utils.isSevenDaysElapsed). Stops itself when the answer is in.
 */
public class ContentFatchService extends Service implements ContentCategoryAndSubCategoryResponseSvc {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ServiceCall.getInstance().getContentCategoryandSubCategory(this);
        return START_NOT_STICKY;
    }

    @Override
    public void contentCategoryAndSubCategorySuccess(ContentCategoryAndSubCategoryResponseParser.CategoryListParser data) {
        if (data != null && DBDAOImpl.getInstance().saveInformationCategories(data.getInfoCategory())) {
            IIFLPreferences.getInstance().setLongSetting7(System.currentTimeMillis());
        }
        stopSelf();
    }

    @Override
    public void contentCategoryAndSubCategoryFailure(String message) {
        stopSelf();
    }

    @Override
    public void apiFailed(String message) {
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
