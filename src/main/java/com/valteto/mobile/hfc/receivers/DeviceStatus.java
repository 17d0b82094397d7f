package com.valteto.mobile.hfc.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valteto.mobile.hfc.utils.DeviceFunctions;

/**
 * Receives the app's "DeviceStatus" broadcasts and describes the device: model, Android version,
 * app version and network state.
 */
public class DeviceStatus extends BroadcastReceiver {
    private static String lastStatus;

    @Override
    public void onReceive(Context context, Intent intent) {
        lastStatus = getDeviceInfo(context);
    }

    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + "; Android " + Build.VERSION.RELEASE
                + "; app " + DeviceFunctions.getVersionName(context)
                + "; " + (DeviceFunctions.isNetworkAvailable(context) ? "online" : "offline");
    }

    public static String getLastStatus() {
        return lastStatus;
    }
}
