/*
 * Sets up the app's shared services when the process starts, then holds process-wide state as a
 * static singleton. onCreate builds the Dagger component and injects the sixteen web service
 * fields, then hands them to a new ServiceCall. It also constructs IIFLPreferences,
 * AnalyticsTracker, NBFCDatabaseHelper and DBDAOImpl, registers the device status receiver and
 * records device memory and info. Other code reaches the last resumed activity, location, session
 * key and flag through getInstance and the accessors. The instance and the component stay null
 * until onCreate has run.
 */
package com.valteto.mobile.hfc.app;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.StrictMode;

import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.google.android.gms.maps.model.LatLng;
import com.valteto.mobile.hfc.caching.DBDAOImpl;
import com.valteto.mobile.hfc.draggermodules.AppModule;
import com.valteto.mobile.hfc.draggermodules.DaggerNBFCAppComponent;
import com.valteto.mobile.hfc.draggermodules.NBFCAppComponent;
import com.valteto.mobile.hfc.receivers.DeviceStatus;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.NBFCDatabaseHelper;
import com.valteto.webservice.zSupportingFiles.WebServiceInterface;

import javax.inject.Inject;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.prefs.store.SharedPrefsManager;

import in.pelravex.lending.core.app.CoreApp;

public class HFCApplication extends MultiDexApplication {
    /**
     * Filled by getAppComponent().inject(this) in onCreate and null before that; all sixteen are
     * passed to ServiceCall right after.
     */
    @Inject WebServiceInterface webService1;
    @Inject WebServiceInterface webService2;
    @Inject WebServiceInterface webService3;
    @Inject WebServiceInterface webService4;
    @Inject WebServiceInterface webService5;
    @Inject WebServiceInterface webService6;

    @Inject WebServiceInterface webService7;

    @Inject WebServiceInterface webService8;

    @Inject WebServiceInterface webService9;

    @Inject WebServiceInterface webService10;

    @Inject WebServiceInterface webService11;

    @Inject WebServiceInterface webService12;

    @Inject WebServiceInterface webService13;
    @Inject WebServiceInterface webService14;

    @Inject WebServiceInterface webService15;

    @Inject WebServiceInterface webService16;

    /**
     * Only onActivityResumed sets this and no callback clears it, so it can still refer to an
     * activity that has since paused or been destroyed.
     */
    private Activity currentActivity;

    // singleton instance
    static HFCApplication instance;

    // get singleton instance
    public static HFCApplication getInstance() {
        // Returns null to any caller that runs before onCreate assigns the instance.
        return instance;
    }

    DeviceStatus deviceStatusReceiver = new DeviceStatus();

    private NBFCAppComponent appComponent;

    /**
     * Set once in onCreate from DeviceFunctions.getAvailableMemoryMb(this).
     */
    private long deviceCode;
    private String deviceInfo;
    private LatLng lastLocation = null;
    private String sessionKey = null;
    private boolean flagSet;

    private void registerActivityCallbacks() {
        this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                String s = "oncreated"+activity.getLocalClassName();
            }


        });
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public NBFCAppComponent getAppComponent() {
        return appComponent;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public long getDeviceCode() {
        return deviceCode;
    }

    public LatLng getLastLocation() {
        return lastLocation;
    }

    public boolean isFlagSet() {
        return flagSet;
    }

    public void setFlagSet(boolean flagSet) {
        this.flagSet = flagSet;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setLastLocation(LatLng lastLocation) {
        this.lastLocation = lastLocation;
    }

    @Override
    public void onCreate() {
        ActivityLifecycleCallback.register(this);
        // A builder with no detections enabled, so this replaces any earlier VM policy with one
        // that checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        MultiDex.install(this);
        // CoreApp's dependency setup runs before super.onCreate and before this class's own
        // component is built.
        CoreApp.Companion.initDi(this);
        super.onCreate();
        getApplicationContext();
        // Assigned before the component is built and injected, so getInstance already returns this
        // during the steps below.
        instance = this;

        DaggerNBFCAppComponent.Builder builder2 = DaggerNBFCAppComponent.builder();
        builder2.module(new AppModule(this));
        appComponent = builder2.build();

        getAppComponent().inject(this);

        // The constructor stores itself as the static IIFLPreferences instance; that is what lets
        // IIFLPreferences.getInstance work later, even though this local is never read.
        IIFLPreferences prefs = new IIFLPreferences(HFCApplication.this);
        SharedPrefsManager.Companion.getPreferences(this, "App Preferences");

        // intialize analytics tracker

        AnalyticsTracker analyticsTracker = new AnalyticsTracker(this);


        // initialize database helper
        NBFCDatabaseHelper nbfcDatabaseHelper = new NBFCDatabaseHelper(this);


        // ServiceCall then receives the services in the order 4, 5, 16, 6, 3, 1, 2, 7, 8, 9, 10,
        // 12, 13, 14, 15, 11, not numeric order, and that order must match its constructor's
        // parameters.
        DBDAOImpl dbDAO = new DBDAOImpl(this);

        // injecting parameter for service calls

        ServiceCall serviceCall = new ServiceCall(webService4, webService5, webService16, webService6,webService3,webService1,
                webService2,webService7,webService8,webService9,webService10,webService12,webService13,webService14,webService15,webService11);

        // Only broadcasts with the action "DeviceStatus" reach deviceStatusReceiver.
        this.registerReceiver(this.deviceStatusReceiver, new IntentFilter("DeviceStatus"));

        deviceCode = DeviceFunctions.getAvailableMemoryMb(this);
        deviceInfo = DeviceStatus.getDeviceInfo(this);

        // Registered last, so currentActivity starts tracking only once the rest of startup has
        // finished.
        registerActivityCallbacks();

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

}
