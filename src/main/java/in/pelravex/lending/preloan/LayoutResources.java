package in.pelravex.lending.preloan;

import com.valteto.mobile.hfc.R;

/**
 * Layouts of the pre-loan form and address screens.
 */
public final class LayoutResources {
    public static final int activityAddress = R.layout.preloan_activity_address;
    public static final int activityPreLoan = R.layout.preloan_activity_pre_loan;
    public static final int addressListItem = R.layout.preloan_address_list_item;
    public static final int addressVerification = R.layout.kyc_address_verification;
    public static final int confirmAddressSheet = R.layout.preloan_confirm_address_sheet;
    public static final int dynamicFormLayout = R.layout.preloan_dynamic_form;
    public static final int fragmentAddressList = R.layout.preloan_fragment_address_list;
    public static final int spinnerItem = R.layout.preloan_spinner_item;
    public static final int spinnerItemId = R.layout.preloan_spinner_item;
}
