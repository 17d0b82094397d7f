/*
 * Wraps one private SharedPreferences file, opened once in the constructor, with a typed getter
 * and setter for each key. The keys cover session, service, user, loan, KYC and bank progress
 * state. Every setter writes through apply; only clearPreference uses commit and reports whether
 * the write succeeded. When a key is absent, getters return a fixed default, mostly null, false, 0
 * or 0f. Two getters instead build their default from an app string resource or from
 * AutoVerifyOtp. A value set through any instance is visible at once to the others, since they
 * share one in-memory preference object.
 */
package in.pelravex.lending.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.pelravex.lending.core.R;
import in.pelravex.lending.core.utils.AutoVerifyOtp;

/**
 * <h1>LendingCorePref</h1>
 * Access to &amp; modify the lending shared preferences
 */
@Keep
public final class LendingCorePref {

    /**
     * Kept after construction because getApiKey reads a string resource through it and
     * getAutoVerifyHash passes it to AutoVerifyOtp.
     */
    private final Context context;
    private final SharedPreferences pref;

    public LendingCorePref(@NonNull Context context) {
        this.context = context;
        // The file name is a fixed literal, so every instance in the process gets the same
        // preference object. Renaming it, or renaming any key below, leaves the values already
        // stored under the old name unread.
        pref = context.getSharedPreferences("lending-shared-preference", Context.MODE_PRIVATE);
    }

    //region Session Pref Methods
    public boolean clearPreference() {
        // Removes every key, session and loan state alike, then writes synchronously on the
        // calling thread and returns false if that write fails. Afterwards each getter falls back
        // to its default; for example, isFirstTime returns true again.
        return pref.edit().clear().commit();
    }

    public boolean isFirstTime() {
        // Defaults to true, so a fresh install or a cleared store counts as first time until
        // setFirstTime(false) is called.
        return pref.getBoolean("pref-key-is-first-time", true);
    }

    public void setFirstTime(boolean value) {
        // apply updates memory immediately and writes to disk in the background, so the value can
        // be lost if the process dies before that write finishes; the other setters behave the
        // same way.
        pref.edit().putBoolean("pref-key-is-first-time", value).apply();
    }

    public boolean isUserLoggedIn() {
        return pref.getBoolean("pref-key-is-user-logged-in", false);
    }

    public void setUserLoggedIn(boolean value) {
        pref.edit().putBoolean("pref-key-is-user-logged-in", value).apply();
    }

    public String getUserToken() {
        // Returns null when no token has been stored or after the store is cleared, so callers
        // must handle null.
        return pref.getString("pref-key-user-token", null);
    }

    public void setUserToken(String value) {
        // For this and the other string setters, passing null removes the key, so the getter
        // returns its default again.
        pref.edit().putString("pref-key-user-token", value).apply();
    }

    public String getUserId() {
        return pref.getString("pref-key-user-id", null);
    }

    public void setUserId(String value) {
        pref.edit().putString("pref-key-user-id", value).apply();
    }
    //endregion

    /** Services lending preferences **/

    public String getLendingMobileNumber() {
        return pref.getString("pref-key-mobile", null);
    }

    public void setLendingMobileNumber(String value) {
        pref.edit().putString("pref-key-mobile", value).apply();
    }

    public String getApiKey() {
        // The resource value is the fallback only while no key is stored. Once setApiKey stores a
        // string, the resource is ignored until that key is cleared or set to null.
        return pref.getString("pref-key-api-key", context.getString(R.string.pelravex_api_key));
    }

    public void setApiKey(String value) {
        pref.edit().putString("pref-key-api-key", value).apply();
    }

    public String getEnvironment() {
        // Returns "UAT" when nothing is stored. Any string is accepted by setEnvironment; no value
        // is checked against a fixed set.
        return pref.getString("pref-key-lending-environment", "UAT");
    }

    public void setEnvironment(String value) {
        pref.edit().putString("pref-key-lending-environment", value).apply();
    }

    public String getAutoVerifyHash() {
        // Java evaluates the default argument before getString runs, so a new AutoVerifyOtp is
        // built and getHash is called on every read, even when a stored hash exists. The computed
        // hash is not saved here; only setAutoVerifyHash stores one.
        return pref.getString("pref-key-auto-verify-otp-hash", new AutoVerifyOtp(context, this).getHash());
    }

    public void setAutoVerifyHash(String value) {
        pref.edit().putString("pref-key-auto-verify-otp-hash", value).apply();
    }

    public String getLendingCustomerId() {
        return pref.getString("pref-key-customer-id", null);
    }

    public void setLendingCustomerId(String value) {
        pref.edit().putString("pref-key-customer-id", value).apply();
    }

    public String getLendingLoanType() {
        // Returns "personal_loan" when no loan type has been stored.
        return pref.getString("pref-key-pelravex-loan-type", "personal_loan");
    }

    public void setLendingLoanType(String value) {
        pref.edit().putString("pref-key-pelravex-loan-type", value).apply();
    }

    /** Lending User Data Preferences **/

    public String getFaceMatchResult() {
        return pref.getString("pref-key-face-match-result", null);
    }

    public void setFaceMatchResult(String value) {
        pref.edit().putString("pref-key-face-match-result", value).apply();
    }

    public String getSelfieUri() {
        return pref.getString("pref-key-selfie_uri", null);
    }

    public void setSelfieUri(String value) {
        pref.edit().putString("pref-key-selfie_uri", value).apply();
    }

    /** Active Loan preferences **/

    @Nullable
    public String getActiveLoanId() {
        // Returns null until an active loan id has been set, and again after it is cleared.
        return pref.getString("pref-key-active-loan-id", null);
    }

    public void setActiveLoanId(String value) {
        pref.edit().putString("pref-key-active-loan-id", value).apply();
    }

    @Nullable
    public String getActiveLoanApplicationNumber() {
        return pref.getString("pref-key-active-loan-application-number", null);
    }

    public void setActiveLoanApplicationNumber(String value) {
        pref.edit().putString("pref-key-active-loan-application-number", value).apply();
    }

    public float getActiveLoanAmount() {
        // A missing key and a stored zero both read as 0.0f. A float keeps about seven significant
        // digits, so storing 12345678.9 reads back as 12345679.0.
        return pref.getFloat("pref-key-active-loan-amount", 0.0f);
    }

    public void setActiveLoanAmount(float value) {
        pref.edit().putFloat("pref-key-active-loan-amount", value).apply();
    }

    @Nullable
    public String getSelectedBankId() {
        return pref.getString("pref-key-selected-bank-id", null);
    }

    public void setSelectedBankId(String value) {
        pref.edit().putString("pref-key-selected-bank-id", value).apply();
    }

    @Nullable
    public String getAwaitStateTitle() {
        return pref.getString("pref-key-await-state-title", null);
    }

    public void setAwaitStateTitle(String value) {
        pref.edit().putString("pref-key-await-state-title", value).apply();
    }

    @Nullable
    public String getAwaitStateDescription() {
        return pref.getString("pref-key-await-state-description", null);
    }

    public void setAwaitStateDescription(String value) {
        pref.edit().putString("pref-key-await-state-description", value).apply();
    }

    @Nullable
    public String getKycActiveRuleId() {
        return pref.getString("pref-key-kyc-active-rule-id", null);
    }

    public void setKycActiveRuleId(String value) {
        pref.edit().putString("pref-key-kyc-active-rule-id", value).apply();
    }

    //region User Bank & Document Preferences

    public boolean getUserBankAdded() {
        // Like the other boolean flags, this reads false until its setter stores true; there is no
        // separate state for a flag that was never set.
        return pref.getBoolean("pref-key-user-bank-added", false);
    }

    public void setUserBankAdded(boolean value) {
        pref.edit().putBoolean("pref-key-user-bank-added", value).apply();
    }

    public boolean getCurrentAddressStatus() {
        // The key literal mixes a hyphen and an underscore, and getter and setter must keep using
        // exactly the same string.
        return pref.getBoolean("pref-key-current_address", false);
    }

    public void setCurrentAddressStatus(boolean value) {
        pref.edit().putBoolean("pref-key-current_address", value).apply();
    }

    public boolean getAddressProofStatus() {
        return pref.getBoolean("pref-key-address-proof", false);
    }

    public void setAddressProofStatus(boolean value) {
        pref.edit().putBoolean("pref-key-address-proof", value).apply();
    }

    public boolean getPanCardStatus() {
        return pref.getBoolean("pref-key-pan-card", false);
    }

    public void setPanCardStatus(boolean value) {
        pref.edit().putBoolean("pref-key-pan-card", value).apply();
    }

    //endregion

    //region Pelravex Pre Check preferences

    public boolean getPhotoStatus() {
        return pref.getBoolean("pref-key-photo", false);
    }

    public void setPhotoStatus(boolean value) {
        pref.edit().putBoolean("pref-key-photo", value).apply();
    }

    public boolean getUserKycComplete() {
        return pref.getBoolean("pref-key-user-kyc", false);
    }

    public void setUserKycComplete(boolean value) {
        pref.edit().putBoolean("pref-key-user-kyc", value).apply();
    }

    public boolean getUserKycProcessing() {
        return pref.getBoolean("pref-key-user-kyc-processing", false);
    }

    public void setUserKycProcessing(boolean value) {
        pref.edit().putBoolean("pref-key-user-kyc-processing", value).apply();
    }

    public boolean getUserBankProcessing() {
        return pref.getBoolean("pref-key-user-bank-processing", false);
    }

    public void setUserBankProcessing(boolean value) {
        pref.edit().putBoolean("pref-key-user-bank-processing", value).apply();
    }

    public boolean getBankConnectProcessing() {
        // Stored under the key "pref-key-bankconnect-result", whose text differs from the method
        // name. The getter and setter stay paired only because both use that literal.
        return pref.getBoolean("pref-key-bankconnect-result", false);
    }

    public void setBankConnectProcessing(boolean value) {
        pref.edit().putBoolean("pref-key-bankconnect-result", value).apply();
    }

    public boolean getUserBankFailed() {
        return pref.getBoolean("pref-key-user-bank-failed", false);
    }

    public void setUserBankFailed(boolean value) {
        pref.edit().putBoolean("pref-key-user-bank-failed", value).apply();
    }

    public boolean getLoanJourneyCompleted() {
        return pref.getBoolean("pref-key-loan-journey-completed", false);
    }

    public void setLoanJourneyCompleted(boolean value) {
        pref.edit().putBoolean("pref-key-loan-journey-completed", value).apply();
    }

    //endregion

    public boolean getUserEnachProcessing() {
        return pref.getBoolean("pref-key-user-enach-processing", false);
    }

    public void setUserEnachProcessing(boolean value) {
        pref.edit().putBoolean("pref-key-user-enach-processing", value).apply();
    }

    public boolean getApplicationAnalysing() {
        return pref.getBoolean("pref-key-application-processing", false);
    }

    public void setApplicationAnalysing(boolean value) {
        pref.edit().putBoolean("pref-key-application-processing", value).apply();
    }

    public boolean getLoanApproved() {
        return pref.getBoolean("pref-key-loan-approved", false);
    }

    public void setLoanApproved(boolean value) {
        pref.edit().putBoolean("pref-key-loan-approved", value).apply();
    }

    /**
     * Returns 0 when no version has been stored; the setter keeps any int, negative values
     * included.
     */
    public int getSdkLastVersion() { return pref.getInt("pref-key-sdk-last-version", 0); }

    public void setSdkLastVersion(int value) { pref.edit().putInt("pref-key-sdk-last-version", value).apply(); }

    public boolean getEkycFlow() { return pref.getBoolean("pref-key-ekyc-flow", false); }

    public void setEkycFlow(boolean value) { pref.edit().putBoolean("pref-key-ekyc-flow", value).apply(); }

    @Nullable
    public String getPaymentID() {
        return pref.getString("pref-key-payment-id", null);
    }

    public void setPaymentID(String value) {
        pref.edit().putString("pref-key-payment-id", value).apply();
    }

    public boolean getUserPostLoanOtpVerified() {
        return pref.getBoolean("pref-key-user-post-loan-otp-verified", false);
    }

    public void setUserPostLoanOtpVerified(boolean value) {
        pref.edit().putBoolean("pref-key-user-post-loan-otp-verified", value).apply();
    }

    public boolean getLivenessVerified() {
        return pref.getBoolean("pref-key-user-liveness-verified", false);
    }

    public void setLivenessVerified(boolean value) {
        pref.edit().putBoolean("pref-key-user-liveness-verified", value).apply();
    }

    public String getDynamicDocumentStatus() {
        // Kept as a free-form string; returns null when none is stored.
        return pref.getString("pref-key-dynamic-kyc-document-status", null);
    }

    public void setDynamicDocumentStatus(String value) {
        pref.edit().putString("pref-key-dynamic-kyc-document-status", value).apply();
    }

    public boolean getNewCustomerId() {
        // A boolean flag despite the method name, defaulting to false.
        return pref.getBoolean("pref-key-new-customer-id", false);
    }

    public void setNewCustomerId(boolean value) {
        pref.edit().putBoolean("pref-key-new-customer-id", value).apply();
    }

    public boolean getReUploadKyc() {
        return pref.getBoolean("pref-key-reupload-kyc", false);
    }

    public void setReUploadKyc(boolean value) {
        pref.edit().putBoolean("pref-key-reupload-kyc", value).apply();
    }

    public String getFcmToken() {
        return pref.getString("pref-key-fcm-token", null);
    }

    public void setFcmToken(String value) {
        pref.edit().putString("pref-key-fcm-token", value).apply();
    }

    public String getDisburseLoanAmount() {
        // Kept as a String, unlike the float active loan amount, so the text is returned unchanged
        // with no float rounding. Returns null when unset.
        return pref.getString("pref-key-disburse-loan-amount", null);
    }

    public void setDisburseLoanAmount(String value) {
        pref.edit().putString("pref-key-disburse-loan-amount", value).apply();
    }

    public int getUserLoginStatus() {
        // Returns 0 when unset. The setter stores whatever int it receives, with no range check,
        // and the same holds for the request code below.
        return pref.getInt("pref-key-user-login-status", 0);
    }

    public void setUserLoginStatus(int value) {
        pref.edit().putInt("pref-key-user-login-status", value).apply();
    }

    public int getUserRequestCode() {
        return pref.getInt("pref-key-user-request-code", 0);
    }

    public void setUserRequestCode(int value) {
        pref.edit().putInt("pref-key-user-request-code", value).apply();
    }

    public float getCreditLineAmount() {
        // Has the same float limits as the active loan amount: an unset key and a stored zero both
        // read as 0f.
        return pref.getFloat("pref-key-credit-line-amount", 0f);
    }

    public void setCreditLineAmount(float value) {
        pref.edit().putFloat("pref-key-credit-line-amount", value).apply();
    }

    @Nullable
    public String getCreditLineTransactionId() {
        // The method name says transaction id but the key says order id.
        // getCreditLineTransactionId and setCreditLineTransactionId stay in sync only because both
        // use the same literal.
        return pref.getString("pref-key-credit-line-order-id", null);
    }

    public void setCreditLineTransactionId(String value) {
        pref.edit().putString("pref-key-credit-line-order-id", value).apply();
    }
}
