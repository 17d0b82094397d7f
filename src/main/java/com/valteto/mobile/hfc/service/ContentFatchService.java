package com.valteto.mobile.hfc.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.valteto.mobile.hfc.app.IIFLPreferences;
import com.valteto.mobile.hfc.caching.DBDAOImpl;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.webservice.branchLocator.BranchLocatorRequestParser;
import com.valteto.webservice.branchLocator.BranchLocatorResponseParser;
import com.valteto.webservice.branchLocator.BranchLocatorResponseSvc;
import com.valteto.webservice.contentCategoryAndSubCategory.ContentCategoryAndSubCategoryResponseParser;
import com.valteto.webservice.contentCategoryAndSubCategory.ContentCategoryAndSubCategoryResponseSvc;

import java.util.List;

/**
 * Refreshes the "know more" content and the branches: fetches the categories with their
 * sub-categories and stores them in the local database, recording the time so that the splash
 * screen refreshes them again only after seven days (Utils.isSevenDaysElapsed); fetches every
 * branch and stores them, or, when that fails, imports the branch list shipped with the app
 * (R.raw.branch_locator). Stops itself when both answers are in.
 */
public class ContentFatchService extends Service implements ContentCategoryAndSubCategoryResponseSvc {
    private int pending;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        pending = 2;
        ServiceCall.getInstance().getContentCategoryandSubCategory(this);
        ServiceCall.getInstance().branchLocator(new BranchLocatorResponseSvc() {
            @Override
            public void branchLocatorSuccess(List<BranchLocatorResponseParser.Body> branches) {
                if (branches == null || branches.isEmpty() || !DBDAOImpl.getInstance().saveBranchLocators(branches)) {
                    DBDAOImpl.getInstance().hasCachedData();
                }
                done();
            }

            @Override
            public void branchLocatorFailure(String message) {
                DBDAOImpl.getInstance().hasCachedData();
                done();
            }

            @Override
            public void apiFailed(String message) {
                branchLocatorFailure(message);
            }
        }, new BranchLocatorRequestParser("", "", DeviceFunctions.getVersionName(this), Build.VERSION.RELEASE));
        return START_NOT_STICKY;
    }

    @Override
    public void contentCategoryAndSubCategorySuccess(ContentCategoryAndSubCategoryResponseParser.CategoryListParser data) {
        if (data != null && DBDAOImpl.getInstance().saveInformationCategories(data.getInfoCategory())) {
            IIFLPreferences.getInstance().setLongSetting7(System.currentTimeMillis());
        }
        done();
    }

    @Override
    public void contentCategoryAndSubCategoryFailure(String message) {
        done();
    }

    @Override
    public void apiFailed(String message) {
        done();
    }

    private void done() {
        if (--pending == 0) stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
