package in.pelravex.common.pref;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import in.pelravex.common.utils.CommonUtil;

/**
 * Per-feature on/off flags in a private preferences file, with the name and keys Base64-encoded.
 * Each getter has a default for an unset key and one for an unavailable file. These agree for
 * every flag except device match.
 */
@Keep
public final class FlowDataPref {

    private static final String TAG = "FlowDataPref";
    private static final Boolean DEBUG = Boolean.FALSE;

    private SharedPreferences pref;

    public FlowDataPref(Context context) {
        try {
            // Changing this literal opens a new, empty file, so every flag falls back to its
            // default.
            pref = context.getSharedPreferences(
                    CommonUtil.getBase64Encode("mobile-risk-manager-pref-name-flow-data"),
                    Context.MODE_PRIVATE);
        } catch (StackOverflowError stackOverflowError) {
            // pref stays null; every accessor checks for that
        }
    }

    /**
     * Off unless saved as true, and off when the preferences are unavailable.
     */
    public boolean isFlowAccounts() {
        return null != pref
                && pref.getBoolean(CommonUtil.getBase64Encode("pref-key-flow-accounts"),
                false);
    }

    /**
     * Off by default and without preferences.
     */
    public boolean isFlowAppUsage() {
        return null != pref
                && pref.getBoolean(CommonUtil.getBase64Encode("pref-key-flow-app-usage"),
                false);
    }

    /**
     * Default-on: on when unset, and also on without preferences through the short-circuit ||.
     */
    public boolean isFlowApps() {
        return null == pref
                || pref.getBoolean(CommonUtil.getBase64Encode("pref-key-flow-apps"),
                true);
    }

    /**
     * Off by default and without preferences.
     */
    public boolean isFlowAudio() {
        return null != pref
                && pref.getBoolean(CommonUtil.getBase64Encode("pref-key-flow-audio"),
                false);
    }

    /**
     * Off by default and without preferences.
     */
    public boolean isFlowCalendar() {
        return null != pref
                && pref.getBoolean(CommonUtil.getBase64Encode("pref-key-flow-calendar"),
                false);
    }

    /**
     * Off by default and without preferences.
     */
    public boolean isFlowCallLogs() {
        return null != pref
                && pref.getBoolean(CommonUtil.getBase64Encode("pref-key-flow-call-logs"),
                false);
    }

    /**
     * Off by default and without preferences.
     */
    public boolean isFlowContacts() {
        return null != pref
                && pref.getBoolean(CommonUtil.getBase64Encode("pref-key-flow-contacts"),
                false);
    }

    /**
     * Default-on, both when unset and without preferences.
     */
    public boolean isFlowDevice() {
        return null == pref
                || pref.getBoolean(CommonUtil.getBase64Encode("pref-key-flow-device"),
                true);
    }

    /**
     * On when the key is unset, but off when the preferences are unavailable. This is the only
     * flag whose two defaults differ.
     */
    public boolean isFlowDeviceMatch() {
        return null != pref
                && pref.getBoolean(CommonUtil.getBase64Encode("pref-key-flow-device-match"),
                true);
    }

    /**
     * Off by default and without preferences.
     */
    public boolean isFlowDownload() {
        return null != pref
                && pref.getBoolean(CommonUtil.getBase64Encode("pref-key-flow-download"),
                false);
    }

    /**
     * Off by default and without preferences.
     */
    public boolean isFlowImage() {
        return null != pref
                && pref.getBoolean(CommonUtil.getBase64Encode("pref-key-flow-image"),
                false);
    }

    /**
     * Default-on, both when unset and without preferences.
     */
    public boolean isFlowLocation() {
        return null == pref
                || pref.getBoolean(CommonUtil.getBase64Encode("pref-key-flow-location"),
                true);
    }

    /**
     * Default-on, both when unset and without preferences.
     */
    public boolean isFlowLogger() {
        return null == pref
                || pref.getBoolean(CommonUtil.getBase64Encode("pref-key-flow-logger"),
                true);
    }

    /**
     * Off by default and without preferences.
     */
    public boolean isFlowNetworkUsage() {
        return null != pref
                && pref.getBoolean(CommonUtil.getBase64Encode("pref-key-flow-network-usage"),
                false);
    }

    /**
     * Default-on, both when unset and without preferences.
     */
    public final boolean isFlowPermissions() {
        return null == pref
                || pref.getBoolean(CommonUtil.getBase64Encode("pref-key-flow-permissions"),
                true);
    }

    /**
     * Default-on, both when unset and without preferences.
     */
    public boolean isFlowSms() {
        return null == pref
                || pref.getBoolean(CommonUtil.getBase64Encode("pref-key-flow-sms"),
                true);
    }

    /**
     * Off by default and without preferences.
     */
    public boolean isFlowVideo() {
        return null != pref
                && pref.getBoolean(CommonUtil.getBase64Encode("pref-key-flow-video"),
                false);
    }

    /**
     * Without preferences the write is skipped silently, and the getter keeps returning its
     * fallback.
     */
    public void saveFlowAccounts(boolean isFlow) {
        if (null != pref)
            pref.edit()
                    .putBoolean(CommonUtil.getBase64Encode("pref-key-flow-accounts"),
                            isFlow)
                    .apply();
    }

    public void saveFlowAppUsage(boolean isFlow) {
        if (null != pref)
            pref.edit()
                    .putBoolean(CommonUtil.getBase64Encode("pref-key-flow-app-usage"),
                            isFlow)
                    .apply();
    }

    /**
     * Saving false is the only way to turn off this default-on flag. Without preferences it stays
     * on.
     */
    public void saveFlowApps(boolean isFlow) {
        if (null != pref)
            pref.edit()
                    .putBoolean(CommonUtil.getBase64Encode("pref-key-flow-apps"),
                            isFlow)
                    .apply();
    }

    public void saveFlowAudio(boolean isFlow) {
        if (null != pref)
            pref.edit()
                    .putBoolean(CommonUtil.getBase64Encode("pref-key-flow-audio"),
                            isFlow)
                    .apply();
    }

    public void saveFlowCalendar(boolean isFlow) {
        if (null != pref)
            pref.edit()
                    .putBoolean(CommonUtil.getBase64Encode("pref-key-flow-calendar"),
                            isFlow)
                    .apply();
    }

    public void saveFlowCallLogs(boolean isFlow) {
        if (null != pref)
            pref.edit()
                    .putBoolean(CommonUtil.getBase64Encode("pref-key-flow-call-logs"),
                            isFlow)
                    .apply();
    }

    public void saveFlowContacts(boolean isFlow) {
        if (null != pref)
            pref.edit()
                    .putBoolean(CommonUtil.getBase64Encode("pref-key-flow-contacts"),
                            isFlow)
                    .apply();
    }

    /**
     * Saving false is the only way to turn off this default-on flag. Without preferences it stays
     * on.
     */
    public void saveFlowDevice(boolean isFlow) {
        if (null != pref)
            pref.edit()
                    .putBoolean(CommonUtil.getBase64Encode("pref-key-flow-device"),
                            isFlow)
                    .apply();
    }

    /**
     * A saved true has no effect when the preferences are unavailable, since the getter then
     * returns false.
     */
    public void saveFlowDeviceMatch(boolean isFlow) {
        if (null != pref)
            pref.edit()
                    .putBoolean(CommonUtil.getBase64Encode("pref-key-flow-device-match"),
                            isFlow)
                    .apply();
    }

    public void saveFlowDownload(boolean isFlow) {
        if (null != pref)
            pref.edit()
                    .putBoolean(CommonUtil.getBase64Encode("pref-key-flow-download"),
                            isFlow)
                    .apply();
    }

    public void saveFlowImage(boolean isFlow) {
        if (null != pref)
            pref.edit()
                    .putBoolean(CommonUtil.getBase64Encode("pref-key-flow-image"),
                            isFlow)
                    .apply();
    }

    public void saveFlowLocation(boolean isFlow) {
        if (null != pref)
            pref.edit()
                    .putBoolean(CommonUtil.getBase64Encode("pref-key-flow-location"),
                            isFlow)
                    .apply();
    }

    public void saveFlowLogger(boolean isFlow) {
        if (null != pref)
            pref.edit()
                    .putBoolean(CommonUtil.getBase64Encode("pref-key-flow-logger"),
                            isFlow)
                    .apply();
    }

    public void saveFlowNetworkUsage(boolean isFlow) {
        if (null != pref)
            pref.edit()
                    .putBoolean(CommonUtil.getBase64Encode("pref-key-flow-network-usage"),
                            isFlow)
                    .apply();
    }

    public void saveFlowPermissions(boolean isFlow) {
        if (null != pref)
            pref.edit()
                    .putBoolean(CommonUtil.getBase64Encode("pref-key-flow-permissions"),
                            isFlow)
                    .apply();
    }

    public void saveFlowSms(boolean isFlow) {
        if (null != pref)
            pref.edit()
                    .putBoolean(CommonUtil.getBase64Encode("pref-key-flow-sms"),
                            isFlow)
                    .apply();
    }

    public void saveFlowVideo(boolean isFlow) {
        if (null != pref)
            pref.edit()
                    .putBoolean(CommonUtil.getBase64Encode("pref-key-flow-video"),
                            isFlow)
                    .apply();
    }
}
