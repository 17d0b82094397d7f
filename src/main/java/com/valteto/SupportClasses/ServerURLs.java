package com.valteto.SupportClasses;

/**
 * Base addresses of the lender's servers. Each comes from a setting (a system property of the
 * same name) whose default is the production address; every caller asks for production. Retrofit
 * base addresses end with "/".
 */
public final class ServerURLs {

    /** Session cookie of the PAN/Aadhaar merchant login, sent by the PAN and Aadhaar services. */
    public static String MERCHANT_LOGIN_COOKIE = "";

    private ServerURLs() {
    }

    private static String setting(String name, String defaultUrl) {
        return System.getProperty(name, defaultUrl);
    }

    public static boolean isForProd(boolean isProd) {
        return isProd;
    }

    public static String getBaseUrl(boolean isProd) {
        return setting("hfc.url.base", "https://mobileapi.lender.example/api/");
    }

    public static String getBaseUrlNew(boolean isProd) {
        return setting("hfc.url.base.new", "https://mobileapi.lender.example/api/v4/");
    }

    public static String getBaseUrlLatest(boolean isProd) {
        return setting("hfc.url.base.latest", "https://loanapi.lender.example/api/");
    }

    public static String getBaseUrlFetchLoanProduct(boolean isProd) {
        return setting("hfc.url.loan.products", "https://mobileapi.lender.example/api/v4/products/");
    }

    public static String getProfileUrl(boolean isProd) {
        return setting("hfc.url.profile", "https://profile.lender.example/api/");
    }

    public static String getNewProfileUrl(boolean isProd) {
        return setting("hfc.url.profile.new", "https://profile.lender.example/api/v2/");
    }

    public static String getBranchLocatorUrl(boolean isProd) {
        return setting("hfc.url.branch.locator", "https://branches.lender.example/api/");
    }

    public static String getCIBILScoreUrl(boolean isProd) {
        return setting("hfc.url.cibil", "https://creditscore.lender.example/api/");
    }

    public static String getCMSCategoryListUrl(boolean isProd) {
        return setting("hfc.url.cms.categories", "https://content.lender.example/api/categories/");
    }

    public static String getCMSBaseUrl(boolean isProd) {
        return setting("hfc.url.cms", "https://content.lender.example/api/");
    }

    public static String getPanUrl(boolean isProd) {
        return setting("hfc.url.pan", "https://kyc.lender.example/pan/");
    }

    public static String getPanMerchantUrl(boolean isProd) {
        return setting("hfc.url.pan.merchant", "https://kyc.lender.example/pan/merchant/");
    }

    public static String getAadhaarUrl(boolean isProd) {
        return setting("hfc.url.aadhaar", "https://kyc.lender.example/aadhaar/");
    }

    public static String getAadhaarMerchantUrl(boolean isProd) {
        return setting("hfc.url.aadhaar.merchant", "https://kyc.lender.example/aadhaar/merchant/");
    }

    public static String getForceUpdateBaseUrl(boolean isProd) {
        return setting("hfc.url.forceupdate", "https://api.forceupdate.example/api/");
    }

    public static String getUPIPayemntAdjustmentUrl(boolean isProd) {
        return setting("hfc.url.upi", "https://upi.lender.example/api/");
    }

    /** The payment gateway's page; the payment parameters are appended to it. */
    public static String getPaymentBaseUrl(boolean isProd) {
        return setting("hfc.url.payment", "https://payments.lender.example/pay");
    }

    /** The page the gateway returns to with the payment's status. */
    public static String getPaymentResponseUrl(boolean isProd) {
        return setting("hfc.url.payment.response", "https://payments.lender.example/PaymentResponsePage");
    }
}
