package in.pelravex.common.pref;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import in.pelravex.common.constants.Constants;
import in.pelravex.common.utils.CommonUtil;

/**
 * How the current sync runs: its id, its mechanism (Constants.MECHANISM_*) and whether it is a
 * real-time sync. Name and keys are Base64-encoded, as in AccountPref.
 */
@Keep
public final class SyncPref {

    private SharedPreferences pref;

    public SyncPref(Context context) {
        try {
            pref = context.getSharedPreferences(CommonUtil.getBase64Encode(Constants.PREF_NAME_SYNC), Context.MODE_PRIVATE);
        } catch (StackOverflowError stackOverflowError) {
            // pref stays null; every accessor checks for that
        }
    }

    public String getSyncId() {
        return pref != null ? pref.getString(CommonUtil.getBase64Encode(Constants.PREF_KEY_SYNC_ID), null) : null;
    }

    /**
     * -1 when no sync has saved its mechanism.
     */
    public int getSyncMechanism() {
        return pref != null ? pref.getInt(CommonUtil.getBase64Encode(Constants.PREF_KEY_SYNC_MECHANISM), -1) : -1;
    }

    /**
     * Syncs run in the background, so the background real-time setting decides.
     */
    public boolean isRealTime() {
        return pref != null && pref.getBoolean(CommonUtil.getBase64Encode(Constants.PREF_KEY_BACKGROUND_IS_REAL_TIME), false);
    }

    public void saveSyncId(String syncId) {
        if (pref != null) pref.edit().putString(CommonUtil.getBase64Encode(Constants.PREF_KEY_SYNC_ID), syncId).apply();
    }

    public void saveSyncMechanism(int mechanism) {
        if (pref != null) pref.edit().putInt(CommonUtil.getBase64Encode(Constants.PREF_KEY_SYNC_MECHANISM), mechanism).apply();
    }

    public void saveRealTime(boolean realTime) {
        if (pref != null) pref.edit().putBoolean(CommonUtil.getBase64Encode(Constants.PREF_KEY_BACKGROUND_IS_REAL_TIME), realTime).apply();
    }
}
