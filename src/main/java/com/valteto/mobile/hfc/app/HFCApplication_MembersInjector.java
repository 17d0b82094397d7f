/*
 * Static setters, each assigning one @Inject web service field of HFCApplication. They sit in
 * HFCApplication's package because those fields are package-private. Each call touches a single
 * field, so the order of calls does not matter. No argument is checked, so passing null leaves
 * that field null until HFCApplication uses it.
 */
package com.valteto.mobile.hfc.app;

import com.valteto.webservice.zSupportingFiles.WebServiceInterface;

/**
 * Holds no state; every method is static and writes straight into the given HFCApplication.
 */
public final class HFCApplication_MembersInjector {
    public static void injectWebService13(HFCApplication instance, WebServiceInterface webService13) {
       instance.webService13 = webService13;
    }

    public static void injectWebService14(HFCApplication instance, WebServiceInterface webService14) {
        instance.webService14 = webService14;
    }

    /**
     * webService4 is the first argument HFCApplication.onCreate passes to ServiceCall.
     */
    public static void injectWebService4(HFCApplication instance, WebServiceInterface webService4) {
        instance.webService4 = webService4;
    }

    /**
     * webService16 goes third to ServiceCall, ahead of webService6.
     */
    public static void injectWebService16(HFCApplication instance, WebServiceInterface webService16) {
        instance.webService16 = webService16;
    }

    public static void injectWebService5(HFCApplication instance, WebServiceInterface webService5) {
        instance.webService5 = webService5;
    }

    public static void injectWebService3(HFCApplication instance, WebServiceInterface webService3) {
        instance.webService3 = webService3;
    }

    public static void injectWebService9(HFCApplication instance, WebServiceInterface webService9) {
        instance.webService9 = webService9;
    }

    public static void injectWebService2(HFCApplication instance, WebServiceInterface webService2) {
        instance.webService2 = webService2;
    }

    /**
     * webService1 is the sixth ServiceCall argument, after webService3.
     */
    public static void injectWebService1(HFCApplication instance, WebServiceInterface webService1) {
        instance.webService1 = webService1;
    }

    public static void injectWebService6(HFCApplication instance, WebServiceInterface webService6) {
        instance.webService6 = webService6;
    }

    public static void injectWebService7(HFCApplication instance, WebServiceInterface webService7) {
        instance.webService7 = webService7;
    }

    public static void injectWebService12(HFCApplication instance, WebServiceInterface webService12) {
        instance.webService12 = webService12;
    }

    public static void injectWebService10(HFCApplication instance, WebServiceInterface webService10) {
        instance.webService10 = webService10;
    }

    public static void injectWebService15(HFCApplication instance, WebServiceInterface webService15) {
        instance.webService15 = webService15;
    }

    /**
     * webService11 is the last ServiceCall argument, after webService15.
     */
    public static void injectWebService11(HFCApplication instance, WebServiceInterface webService11) {
        instance.webService11 = webService11;
    }

    public static void injectWebService8(HFCApplication instance, WebServiceInterface webService8) {
        instance.webService8 = webService8;
    }
}
