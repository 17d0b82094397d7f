package in.pelravex.common.pref;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import in.pelravex.common.constants.Constants;
import in.pelravex.common.utils.CommonUtil;

/**
 * The last salt read from the native library, kept for when the library cannot be loaded. Name,
 * key and value are Base64-encoded, as in AccountPref.
 */
@Keep
public final class SaltPref {

    private SharedPreferences pref;

    public SaltPref(Context context) {
        try {
            pref = context.getSharedPreferences(CommonUtil.getBase64Encode(Constants.PREFERENCE_NAME_SALT), Context.MODE_PRIVATE);
        } catch (StackOverflowError stackOverflowError) {
            // pref stays null; every accessor checks for that
        }
    }

    public String getSalt() {
        String salt = pref != null ?
                pref.getString(CommonUtil.getBase64Encode(Constants.PREF_KEY_SYNC_ENCRYPT_SALT), null) : null;
        return salt != null ? CommonUtil.getBase64Decode(salt) : null;
    }

    public void setSalt(String salt) {
        if (pref != null) pref.edit()
                .putString(CommonUtil.getBase64Encode(Constants.PREF_KEY_SYNC_ENCRYPT_SALT),
                        CommonUtil.getBase64Encode(salt))
                .apply();
    }
}
