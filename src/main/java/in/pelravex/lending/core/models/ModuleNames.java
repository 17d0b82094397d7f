/*
 * Lists the stages of the lending flow as constants, each carrying a string equal to its own name.
 * The of method maps incoming text back to a constant and falls back to EMPTY rather than
 * throwing.
 */
package in.pelravex.lending.core.models;

import androidx.annotation.Keep;

@Keep
public enum ModuleNames {
    EMPTY("EMPTY"), BASIC_INFO("BASIC_INFO"), PRELOAN("PRELOAN"), CURRENT_ADDRESS("CURRENT_ADDRESS"),
    BUSINESS_ADDRESS("BUSINESS_ADDRESS"), PERSONAL_INFO("PERSONAL_INFO"), PAN_INFO("PAN_INFO"), BUSINESS_INFO("BUSINESS_INFO"),
    GST("GST"), WAIT("WAIT"), BUREAU_CONSENT("BUREAU_CONSENT"), LOAN_LIST("LOAN_LIST"), FRESH("FRESH"), LOAN_FORM("LOAN_FORM"),
    KYC("KYC"), WEBVIEW("WEBVIEW"), REJECTED("REJECTED"), BANKCONNECT("BANKCONNECT"), PENNYDROP("PENNYDROP"), LOAN_OFFER("LOAN_OFFER"),
    ESIGN("ESIGN"), ENACH("ENACH"), ADDITIONAL_DOCUMENT("ADDITIONAL_DOCUMENT"), COMPLETE("COMPLETE"), DISBURSAL("DISBURSAL"), REPAYMENT("REPAYMENT"), CREDITLINE("CREDITLINE");

    private final String value;

    ModuleNames(String value) {
        this.value = value;
    }

    public final String getValue(){
        return value;
    }

    /** The constant named name; a name that matches none, case included, gives EMPTY. */
    public static ModuleNames of(String name) {
        for (ModuleNames module : values()) {
            // Compares name(), not getValue(); the two agree for every constant here. A null
            // argument fails equals on each pass and so also ends at EMPTY, whereas valueOf would
            // throw.
            if (module.name().equals(name)) return module;
        }
        return EMPTY;
    }
}
