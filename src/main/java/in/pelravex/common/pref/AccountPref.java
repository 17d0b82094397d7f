package in.pelravex.common.pref;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import in.pelravex.common.utils.CommonUtil;

import java.util.concurrent.TimeUnit;

/**
 * Account values kept in a private preferences file. The file name, keys and string values are all
 * Base64-encoded. When the file could not be opened, getters return null (or -1) and saves do
 * nothing.
 */
@Keep
public final class AccountPref {

    private static final String TAG = "AccountPref";
    private static final Boolean DEBUG = Boolean.FALSE;

    private final Context mContext;
    private SharedPreferences pref;

    public AccountPref(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        try {
            // The file name and every key go through getBase64Encode, so editing a literal makes
            // earlier stored data unreachable.
            pref = mContext.getSharedPreferences(CommonUtil.getBase64Encode("pref-name-account-details"), Context.MODE_PRIVATE);
        } catch (StackOverflowError stackOverflowError) {
            // pref stays null; every accessor checks for that
        }
    }

    public String getAccessToken() {
        String accessToken = pref != null ?
                pref.getString(CommonUtil.getBase64Encode("pref-key-access-token"), null) : null;
        // Values are stored encoded and decoded here, so a save followed by a get returns the
        // original string.
        return accessToken != null ? CommonUtil.getBase64Decode(accessToken) : null;
    }

    public String getApiKey() {
        String apiKey = pref != null ?
                pref.getString(CommonUtil.getBase64Encode("pref-key-message-account-api-key"), null) : null;
        return apiKey != null ? CommonUtil.getBase64Decode(apiKey) : null;
    }

    public long getJobFirstCreatedTime() {
        // -1 means the time was never saved or the preferences are unavailable.
        return pref != null ? pref.getLong(CommonUtil.getBase64Encode("pref-key-job-created-time"), -1L) : -1L;
    }

    public String getUserHash() {
        String userHash = pref != null ?
                pref.getString(CommonUtil.getBase64Encode("pref-key-user-hash"), null) : null;
        return userHash != null ? CommonUtil.getBase64Decode(userHash) : null;
    }

    public String getUsername() {
        String username = pref != null ?
                pref.getString(CommonUtil.getBase64Encode("pref-key-username"), null) : null;
        return username != null ? CommonUtil.getBase64Decode(username) : null;
    }

    public boolean isJobNew() {
        long firstCreatedTime = getJobFirstCreatedTime();
        // The window is 10 minutes, i.e. 600000 ms. Saved at T, a job counts as new up to and
        // including T + 600000. With the -1 default it is new only while the clock reads 599999 ms
        // or less.
        return System.currentTimeMillis() <= (firstCreatedTime + TimeUnit.MINUTES.toMillis(10L));
    }

    public void saveAccessToken(String accessToken) {
        // apply() writes to disk in the background, but a getter called right after already sees
        // the new value in memory.
        if (pref != null) pref.edit()
                .putString(CommonUtil.getBase64Encode("pref-key-access-token"),
                        CommonUtil.getBase64Encode(accessToken))
                .apply();
    }

    public void saveApiKey(String apiKey) {
        if (pref != null) pref.edit()
                .putString(CommonUtil.getBase64Encode("pref-key-message-account-api-key"),
                        CommonUtil.getBase64Encode(apiKey))
                .apply();
    }

    public void saveJobFirstCreatedTime(long createdTime) {
        if (pref != null) pref.edit()
                .putLong(CommonUtil.getBase64Encode("pref-key-job-created-time"), createdTime)
                .apply();
    }

    public void saveUserHash(String userHash) {
        if (pref != null) pref.edit()
                .putString(CommonUtil.getBase64Encode("pref-key-user-hash"),
                        CommonUtil.getBase64Encode(userHash))
                .apply();
    }

    public void saveUsername(String username) {
        if (pref != null) pref.edit()
                .putString(CommonUtil.getBase64Encode("pref-key-username"),
                        CommonUtil.getBase64Encode(username))
                .apply();
    }
}
