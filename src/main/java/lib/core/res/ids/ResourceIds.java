package lib.core.res.ids;

import com.valteto.mobile.hfc.R;

/**
 * String ids of the personal finance manager by symbolic name.
 */
public final class ResourceIds {
    public static final int accountNameNumber = R.string.pfm_accountNameNumber;
    public static final int accountNameWithNumber = R.string.pfm_accountNameWithNumber;
    public static final int accountNumberFormat = R.string.pfm_accountNumberFormat;
    public static final int balanceAsOfDate = R.string.pfm_balanceAsOfDate;
    public static final int balanceSpendFormat = R.string.pfm_balanceSpendFormat;
    public static final int billFormat = R.string.pfm_billFormat;
    public static final int button_text_refresh = R.string.pfm_button_text_refresh;
    public static final int callRefreshLabel = R.string.pfm_callRefreshLabel;
    public static final int latestBalanceLabel = R.string.pfm_latestBalanceLabel;
    public static final int notificationColor = R.string.pfm_notificationColor;
    public static final int pageDescription1 = R.string.pfm_pageDescription1;
    public static final int pageDescription2 = R.string.pfm_pageDescription2;
    public static final int pageDescription3 = R.string.pfm_pageDescription3;
    public static final int pageTitle1 = R.string.pfm_pageTitle1;
    public static final int pageTitle2 = R.string.pfm_pageTitle2;
    public static final int pageTitle3 = R.string.pfm_pageTitle3;
    public static final int report_error = R.string.pfm_report_error;
    public static final int report_no_sms = R.string.pfm_report_no_sms;
    public static final int report_no_sms_permission = R.string.pfm_report_no_sms_permission;
    public static final int report_select_sms = R.string.pfm_report_select_sms;
    public static final int retry = R.string.pfm_retry;
    public static final int snackbarError = R.string.pfm_snackbarError;
}
