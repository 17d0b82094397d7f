package in.pelravex.lending.preloan;

import com.valteto.mobile.hfc.R;

/**
 * View, destination and action ids of the pre-loan form and address screens.
 */
public final class ViewIds {
    public static final int toolbar = R.id.toolbar;
    public static final int navHostFragment = R.id.navHostFragment;
    public static final int startDestination = R.id.preloanAddressListFragment;
    public static final int stepperLayout = R.id.stepperLayout;
    public static final int llLayout = R.id.llLayout;
    public static final int lblHeader = R.id.lblHeader;
    public static final int lblDesc = R.id.lblDesc;
    public static final int lblAddress = R.id.lblAddress;
    public static final int rvAddressList = R.id.rvAddressList;
    public static final int tvAddAddress = R.id.tvAddAddress;
    public static final int spinnerItem = R.id.spinnerItem;
    public static final int btnSubmit = R.id.btnSubmit;
    public static final int edtAddress1 = R.id.edtAddress1;
    public static final int edtAddress2 = R.id.edtAddress2;
    public static final int edtCity = R.id.edtCity;
    public static final int edtState = R.id.edtState;
    public static final int edtPinCode = R.id.edtPinCode;
    public static final int spnCity = R.id.spnCity;
    public static final int spnState = R.id.spnState;
    public static final int lblCity = R.id.lblCity;
    public static final int cityGroup = R.id.cityGroup;
    public static final int rtOwned = R.id.rtOwned;
    public static final int rtRented = R.id.rtRented;
    public static final int progressBar = R.id.progressBar;
    public static final int actionToAddressVerification = R.id.actionToAddressVerification;
    public static final int actionToConfirmAddressBottomSheet = R.id.actionToConfirmAddressBottomSheet;
}
