/*
 * Wraps the private SharedPreferences file "iifl_preferences" behind typed getters and setters,
 * most of which look up their key from a string resource on every call. HFCApplication.onCreate
 * constructs it, and the constructor publishes itself as the static instance that getInstance and
 * getIIFLPreferences return. Getters and setters with the same number often use different keys, so
 * pair them by key: setLongSetting1 and getLongSetting3 share assignedto_id, while getLongSetting1
 * reads app_pref_long_1, which setLongSetting11 writes. The named accessors further down delegate
 * to the numbered ones, and several names share one stored value. Every read and write goes
 * through the inner PreferenceStore.
 */
package com.valteto.mobile.hfc.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.valteto.mobile.hfc.R;

public final class IIFLPreferences {
    /**
     * Set by the most recent constructor call; constructing again replaces it.
     */
    private static IIFLPreferences instance;
    /**
     * The creator's context (the Application when built by HFCApplication), used to resolve each
     * key through getString.
     */
    private Context context;
    private SharedPreferences preferences;
    /**
     * Replaced by a fresh editor on every put, so it carries no pending changes between writes.
     */
    private SharedPreferences.Editor editor;
    private PreferenceStore store;

    IIFLPreferences(Context context) {
        this.context = context;
        // Opened once here, so every accessor reads and writes the same SharedPreferences object.
        preferences = this.context.getSharedPreferences("iifl_preferences", Context.MODE_PRIVATE);
        store = new PreferenceStore();
        instance = this;
    }

    public static IIFLPreferences getInstance() {
        if (instance == null) {
            // Thrown when no constructor has run yet, for example if preferences are read before
            // HFCApplication.onCreate.
            throw new RuntimeException("IIFLPreferences not instantiated. Create it from Application.");
        }
        return instance;
    }

    public long getLongSetting1() {
        // Reads app_pref_long_1, written by setLongSetting11; returns 0 if it was never written.
        return store.getLong(context.getString(R.string.app_pref_long_1));
    }

    public boolean getBooleanSetting1() {
        return store.getBoolean(context.getString(R.string.app_pref_boolean_1));
    }

    public String getStringSetting1() {
        return store.getString(context.getString(R.string.app_pref_string_1));
    }
    /**
     * Reads orderNumber, which setStringSetting13 writes.
     */
    public String getStringSetting2() { return store.getString(context.getString(R.string.orderNumber));}

    public String getStringSetting3() { return store.getString(context.getString(R.string.workEmail));}

    public String getStringSetting4() { return store.getString(context.getString(R.string.workPhone));}



    /**
     * Reads status_new, written by setStringSetting16.
     */
    public String getStringSetting5() { return store.getString(context.getString(R.string.status_new));}

    /**
     * Uses the key text as given, with no resource lookup, and returns "" when it is absent.
     */
    public String getStringSettingByKey(String key){
        return store.getString(key);
    }

    /**
     * Reads app_pref_long_5, written by setLongSetting12.
     */
    public long getLongSetting2() {
        return store.getLong(context.getString(R.string.app_pref_long_5));
    }

    /**
     * Reads app_pref_boolean_2, written by setBooleanSetting4; isUserRegistered, isPinSet and
     * isLoggedIn all return this value.
     */
    public boolean getBooleanSetting2() {
        return store.getBoolean(context.getString(R.string.app_pref_boolean_2));
    }

    /**
     * Writes assignedto_id, which getLongSetting3 reads back, as do the lock-time accessors below.
     */
    public void setLongSetting1(long value) {
        store.putLong(context.getString(R.string.assignedto_id), value);
    }

    /**
     * Writes address_default_billing, read by getBooleanSetting3.
     */
    public void setBooleanSetting1(boolean value) {
        store.putBoolean(context.getString(R.string.address_default_billing), value);
    }

    /**
     * Writes result_email, which getLoanMapped reads.
     */
    public void setStringSetting1(String value) {
        store.putString(context.getString(R.string.result_email), value);
    }

    public void setLongSetting2(long value) {
        store.putLong(context.getString(R.string.candidateID), value);
    }

    public void setBooleanSetting2(boolean value) {
        store.putBoolean(context.getString(R.string.address_default_shipping), value);
    }

    /**
     * Writes homePhone, read by getStringSetting6 and so by getEncryptedPassword, getSavedPassword
     * and getStoredPhone.
     */
    public void setStringSetting2(String value) {
        store.putString(context.getString(R.string.homePhone), value);
    }



    /**
     * Takes a boxed Boolean, so a null argument throws NullPointerException when it is unboxed for
     * putBoolean. The key is the literal isFirstTimeLaunch, not a resource string.
     */
    public void setBooleanSetting3(Boolean value) {
        store.putBoolean("isFirstTimeLaunch", value);
    }

    /**
     * Writes deviceCode as an int; no getter here names that resource.
     */
    public void setIntSetting1(int value) {
        store.putInt(context.getString(R.string.deviceCode), value);
    }

    public void setLongSetting3(long value) {
        store.putLong(context.getString(R.string.app_pref_long_9), value);
    }

    public void setStringSetting3(String value) {
        store.putString(context.getString(R.string.accessToken), value);
    }

    public void setStringSetting4(String value) {
        store.putString(context.getString(R.string.deviceInfo), value);
    }

    public void setLongSetting4(long value) {
        store.putLong(context.getString(R.string.saveStatus), value);
    }

    public void setLongSetting5(long value) {
        store.putLong(context.getString(R.string.status), value);
    }

    /**
     * Of the numbered setters, only this one writes app_pref_boolean_2; setPinSet, setMpinSet and
     * setMpinEnabled all come here.
     */
    public void setBooleanSetting4(boolean value) {
        store.putBoolean(context.getString(R.string.app_pref_boolean_2), value);
    }

    /**
     * Writes app_pref_string_2, which getStringSetting7 reads and which getEncryptedPin and the
     * four UPI-named getters also return.
     */
    public void setStringSetting5(String value) {
        store.putString(context.getString(R.string.app_pref_string_2), value);
    }

    public void setLongSetting6(long value) {
        store.putLong(context.getString(R.string.pos), value);
    }

    /**
     * Writes panPos; any nonzero value makes isCategoryListSaved and isSubCategoryListSaved return
     * true.
     */
    public void setLongSetting7(long value) {
        store.putLong(context.getString(R.string.panPos), value);
    }

    public void setLongSetting8(long value) {
        store.putLong(context.getString(R.string.docPos), value);
    }

    public void setStringSetting6(String value) {
        store.putString(context.getString(R.string.freshDeskCountryId), value);
    }

    public long getLongSetting3() {
        return store.getLong(context.getString(R.string.assignedto_id));
    }

    public void setBooleanSetting5(boolean value) {
        store.putBoolean(context.getString(R.string.first_form), value);
    }

    public boolean getBooleanSetting3() {
        return store.getBoolean(context.getString(R.string.address_default_billing));
    }

    public void setStringSetting7(String value) {
        store.putString(context.getString(R.string.freshDeskCityId), value);
    }

    public long getLongSetting4() {
        return store.getLong(context.getString(R.string.candidateID));
    }

    public void setLongSetting9(long value) {
        store.putLong(context.getString(R.string.subCategoryIdDesk), value);
    }

    public boolean getBooleanSetting4() {
        return store.getBoolean(context.getString(R.string.address_default_shipping));
    }

    public void setStringSetting8(String value) {
        store.putString(context.getString(R.string.freshDeskPincode), value);
    }

    public String getStringSetting6() {
        return store.getString(context.getString(R.string.homePhone));
    }

    public void setLongSetting10(long value) {
        store.putLong(context.getString(R.string.prodCategoryIdFresh), value);
    }

    public boolean getBooleanSetting5() {
        // Literal key shared with setBooleanSetting3; false until it is written.
        return store.getBoolean("isFirstTimeLaunch");
    }

    public void setStringSetting9(String value) {
        store.putString(context.getString(R.string.subCategoryDesc), value);
    }

    public long getLongSetting5() {
        return store.getLong(context.getString(R.string.app_pref_long_9));
    }

    public void setStringSetting10(String value) {
        store.putString(context.getString(R.string.result_mobile), value);
    }

    public long getLongSetting6() {
        return store.getLong(context.getString(R.string.saveStatus));
    }

    public void setLongSetting11(long value) {
        store.putLong(context.getString(R.string.app_pref_long_1), value);
    }

    public long getLongSetting7() {
        return store.getLong(context.getString(R.string.status));
    }

    /**
     * Writes entries as an int; no getter here names that resource.
     */
    public void setIntSetting2(int value) {
        store.putInt(context.getString(R.string.entries), value);
    }

    public void setStringSetting11(String value) {
        store.putString(context.getString(R.string.email),value);
    }

    public int getIntSetting1() {
        // Reads app_pref_int_1 with the int default of 100, not 0; no setter here names that
        // resource.
        return store.getInt(context.getString(R.string.app_pref_int_1));
    }

    public void setBooleanSetting6(boolean value) {
        store.putBoolean(context.getString(R.string.app_pref_boolean_1), value);
    }

    public boolean getBooleanSetting6() {
        // Reads batteryStatus, which no setter here names; it returns false while the key is
        // absent.
        return store.getBoolean(context.getString(R.string.batteryStatus));
    }

    public void setStringSetting12(String value) {
        store.putString(context.getString(R.string.app_pref_string_1), value);
    }

    public String getStringSetting7() {
        return store.getString(context.getString(R.string.app_pref_string_2));
    }

    public void setStringSetting13(String value) {
        store.putString(context.getString(R.string.orderNumber), value);
    }

    public long getLongSetting8() {
        return store.getLong(context.getString(R.string.panPos));
    }

    public void setStringSetting14(String value) {
        store.putString(context.getString(R.string.workEmail), value);
    }

    public long getLongSetting9() {
        return store.getLong(context.getString(R.string.docPos));
    }

    public void setStringSetting15(String value) {
        store.putString(context.getString(R.string.workPhone), value);
    }

    public String getStringSetting8() {
        return store.getString(context.getString(R.string.freshDeskCountryId));
    }

    public  void setStringSetting16(String value){
        store.putString(context.getString(R.string.status_new),value);
    }

    public boolean getBooleanSetting7() {
        return store.getBoolean(context.getString(R.string.first_form));
    }

    public void setStringSettingByKey(String key, String value){
        // Raw key as given; a key whose text equals one of the resource strings overwrites that
        // setting.
        store.putString(key, value);
    }

    public String getStringSetting9() {
        return store.getString(context.getString(R.string.freshDeskCityId));
    }

    public void setLongSetting12(long value) {
        store.putLong(context.getString(R.string.app_pref_long_5), value);
    }

    public long getLongSetting10() {
        return store.getLong(context.getString(R.string.subCategoryIdDesk));
    }

    public String getStringSetting10() {
        return store.getString(context.getString(R.string.freshDeskPincode));
    }

    public long getLongSetting11() {
        return store.getLong(context.getString(R.string.prodCategoryIdFresh));
    }

    public String getStringSetting11() {
        return store.getString(context.getString(R.string.subCategoryDesc));
    }

    public String getStringSetting12() {
        return store.getString(context.getString(R.string.result_mobile));
    }

    /**
     * The same instance as getInstance().
     */
    public static IIFLPreferences getIIFLPreferences() {
        // Throws the same RuntimeException as getInstance when nothing has been constructed.
        return getInstance();
    }

    // Named accessors. Each reads and writes the key of the numbered accessor that holds the same
    // value, so a value is found whichever name wrote it.

    /** The consent screen was shown once (literal key, as setBooleanSetting3). */
    public boolean isConsentShown() {
        return getBooleanSetting5();
    }

    public void setConsentShown(boolean value) {
        setBooleanSetting3(value);
    }

    public boolean isReloadBranches() {
        return getBooleanSetting1();
    }

    /** An mPIN was set on this device (written by setBooleanSetting4). */
    public boolean isUserRegistered() {
        return getBooleanSetting2();
    }

    /**
     * Same stored flag as isUserRegistered and isLoggedIn, so all three change together.
     */
    public boolean isPinSet() {
        return getBooleanSetting2();
    }

    public void setPinSet(boolean value) {
        setBooleanSetting4(value);
    }

    public boolean isLoggedIn() {
        return getBooleanSetting2();
    }

    /** Start of the mPIN lock (as setLongSetting1 / getLongSetting3). */
    public long getLockTime() {
        return getLongSetting3();
    }

    public void setLockTime(long value) {
        setLongSetting1(value);
    }

    /** The credentials stored by the mPIN screen, encrypted with the mPIN. */
    public String getEncryptedClientCode() {
        // Reads workEmail, written by setStringSetting14.
        return getStringSetting3();
    }

    public String getEncryptedPassword() {
        // Reads homePhone, written by setStringSetting2.
        return getStringSetting6();
    }

    public String getEncryptedPin() {
        // Reads app_pref_string_2, written by setStringSetting5.
        return getStringSetting7();
    }

    /** Written by setStringSetting13 at sign-in. */
    public String getUcid() {
        return getStringSetting2();
    }

    /** Written by setStringSetting15 at sign-in. */
    public String getUserName() {
        return getStringSetting4();
    }

    /** The business of the registered mobile number (written by setStringSetting1). */
    public String getLoanMapped() {
        return store.getString(context.getString(R.string.result_email));
    }

    /** Written by setStringSetting8 at sign-up. */
    public String getRegisteredMobile() {
        return getStringSetting10();
    }

    /** The session of the last sign-in (written by setStringSetting11). */
    public String getAuthToken() {
        return store.getString(context.getString(R.string.email));
    }

    /** The content categories were stored (ContentFatchService stamps the time, setLongSetting7). */
    public boolean isCategoryListSaved() {
        // Only a nonzero stamp counts: a stored 0, or no value at all, reads as not saved.
        return getLongSetting8() != 0;
    }

    public boolean isSubCategoryListSaved() {
        // Reads the same panPos key as isCategoryListSaved, so the two always agree.
        return getLongSetting8() != 0;
    }

    // The UPI screens name the same values differently: the mPIN flag, its lock time and the
    // stored credentials (user id, password, check value) are the ones above.

    public void setMpinSet(boolean value) {
        // Same flag as setPinSet; all three setters write app_pref_boolean_2.
        setBooleanSetting4(value);
    }

    public void setMpinEnabled(boolean value) {
        setBooleanSetting4(value);
    }

    public long getLockStartTime() {
        return getLongSetting3();
    }

    public void setLockStartTime(long value) {
        setLongSetting1(value);
    }

    public long getPinLockTime() {
        return getLongSetting3();
    }

    public void setPinLockTime(long value) {
        setLongSetting1(value);
    }

    public long getMpinLockTime() {
        return getLongSetting3();
    }

    public void setMpinLockTime(long value) {
        setLongSetting1(value);
    }

    /**
     * workEmail again: getEncryptedUserId, getSavedUsername and getStoredMpin return the same
     * string as getEncryptedClientCode.
     */
    public String getEncryptedUserId() {
        return getStringSetting3();
    }

    public String getSavedUsername() {
        return getStringSetting3();
    }

    public String getStoredMpin() {
        return getStringSetting3();
    }

    /**
     * homePhone, the same value as getEncryptedPassword.
     */
    public String getSavedPassword() {
        return getStringSetting6();
    }

    public String getStoredPhone() {
        return getStringSetting6();
    }

    /**
     * app_pref_string_2, the same value as getEncryptedPin; the next three getters return it too.
     */
    public String getEncryptedPinCheck() {
        return getStringSetting7();
    }

    public String getSavedVerifier() {
        return getStringSetting7();
    }

    public String getStoredPassword() {
        return getStringSetting7();
    }

    public String getEncryptionSalt() {
        return getStringSetting7();
    }

    /** The UPI virtual payment address (literal key). */
    public String getVirtualAddress() {
        // Literal key; returns "" when no address has been stored.
        return store.getString("virtual_address");
    }

    public void setVirtualAddress(String value) {
        store.putString("virtual_address", value);
    }

    public void setPayerVpa(String value) {
        // Another name for setVirtualAddress; both write virtual_address.
        setVirtualAddress(value);
    }

    /**
     * An inner, non-static class, so it can use the outer preferences and editor fields; its
     * private methods are still callable from IIFLPreferences.
     */
    class PreferenceStore {
        private void putString(String key, String value) {
            // apply() updates the in-memory values at once, so a get right after already sees the
            // new value; the disk write runs asynchronously and reports no failure.
            editor = preferences.edit();
            editor.putString(key, value);
            editor.apply();
        }

        private void putLong(String key, long value) {
            editor = preferences.edit();
            editor.putLong(key, value);
            editor.apply();
        }

        private void putBoolean(String key, boolean value) {
            editor = preferences.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }

        private void putInt(String key, int value){
            editor = preferences.edit();
            editor.putInt(key, value);
            editor.apply();
        }

        /**
         * Missing keys read as 0 here, "" for strings, false for booleans and 100 for ints.
         */
        private long getLong(String key) {
            return preferences.getLong(key, 0);
        }

        private String getString(String key) {
            return preferences.getString(key, "");
        }

        private boolean getBoolean(String key) {
            return preferences.getBoolean(key, false);
        }

        private int getInt(String key) {
            // Default 100, unlike the 0 for longs; a stored 100 cannot be told apart from an
            // absent key.
            return preferences.getInt(key, 100);
        }

    }
}
