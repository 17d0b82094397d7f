/*
 * Shows a customer's profile: on each resume, and whenever an edit dialog is dismissed, it
 * requests the profile for the UCID passed in the arguments. It then decrypts the returned fields
 * into the text views and marks each blank or unverified field with an icon. Edit icons open
 * dialog fragments that report back through DialogListener, and their dismissal triggers a fresh
 * fetch. The profile image button checks camera and storage permissions. It asks for them through
 * a proceed dialog and the system request, and opens app settings when a denial can no longer be
 * re-asked; once permissions are granted, the flow ends in the image source chooser.
 */
package com.valteto.mobile.hfc.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.HomeActivity;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.encryption.PaymentEncryption;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.CustomPermissionUtils;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.UiUtils;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.webservice.getProfileDetails.GetProfileRequestParser;
import com.valteto.webservice.getProfileDetails.GetProfileResponseParser;
import com.valteto.webservice.getProfileDetails.GetProfileResponseSvc;
import com.valteto.webservice.getProfileDetails.Table;
import com.valteto.webservice.zSupportingFiles.parsers.ProfileRequestHead;

import de.hdodenhof.circleimageview.CircleImageView;

import forceupdate.util.UpdateUtils;

import java.io.File;
import java.util.ArrayList;

import app.prefs.listener.PrefsListener;

/**
 * Acts at once as the profile service callback, the click listener of the permission proceed
 * dialog, a PrefsListener and the DialogListener of every edit dialog it opens.
 */
public class CustomerProfileFragment extends BaseImagePickerFragment implements GetProfileResponseSvc, DialogInterface.OnClickListener, PrefsListener, DialogListenerFragment.DialogListener{

    @BindView(R.id.progressbar)
    LinearLayout progressbar;

    @BindView(R.id.user_image)
    CircleImageView userImage;

    @BindView(R.id.edt_profile_name)
    TextView edtProfileName;

    @BindView(R.id.edt_profile_mobile)
    TextView edtProfileMobile;

    @BindView(R.id.edt_profile_email)
    TextView edtProfileEmail;

    @BindView(R.id.edt_profile_aadhaar)
    TextView edtProfileAadhaar;

    @BindView(R.id.edt_profile_pan)
    TextView edtProfilePan;

    @BindView(R.id.edt_profile_bank_name)
    TextView edtProfileBankName;

    @BindView(R.id.edt_profile_account_number)
    TextView edtProfileAccountNumber;

    @BindView(R.id.edt_profile_ifsc)
    TextView edtProfileIfsc;

    @BindView(R.id.email_edit)
    ImageView emailEdit;

    @BindView(R.id.bank_edit)
    ImageView bankEdit;

    @BindView(R.id.pan_edit)
    ImageView panEdit;

    @BindView(R.id.aadhaar_edit)
    ImageView aadhaarEdit;

    @BindView(R.id.mobile_edit)
    ImageView mobileEdit;

    /**
     * Read once in onCreate and sent with every profile request.
     */
    private String customerUcid;
    private String customerName;
    /**
     * Decrypted values are kept in fields so the edit dialogs are opened with what the screen
     * currently shows.
     */
    private String mobileNo;
    private String email;
    private String bankName;
    private String accountNumber;
    private String ifscCode;
    /**
     * Permissions that still have to be requested; filled by {@link #getMissingPermissions()}.
     */
    ArrayList<String> pendingPermissions = new ArrayList<>();
    private CustomPermissionUtils permissionUtils;

    /**
     * Appends to the shared list rather than replacing it; requestMissingPermissions and
     * onRequestPermissionsResult are what clear it. Example: camera granted, storage not granted
     * gives a list of just WRITE_EXTERNAL_STORAGE, size 1.
     */
    private ArrayList<String> getMissingPermissions() {
        int cameraGranted;
        int storageGranted;

        cameraGranted = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        storageGranted = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Retrieve the permissions that haven't been granted yet.
        if (cameraGranted != PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add(Manifest.permission.CAMERA);
        }
        if (storageGranted != PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        return pendingPermissions;
    }

    /**
     * Static and built only from its argument and the device id, so it reads no fragment state.
     */
    public static GetProfileRequestParser buildProfileRequest(final String ucId) {
        GetProfileRequestParser.Body body = new GetProfileRequestParser.Body(ucId);
        ProfileRequestHead head = new ProfileRequestHead("NBFCGPDV1", "YOUR_API_KEY",   DeviceFunctions.getDeviceId(), "android", "MobileLoanApp");
        return new GetProfileRequestParser(body, head);
    }

    private void hideProgress() {
        progressbar.setVisibility(View.GONE);
    }

    /**
     * Requires the bundle set by newInstance; if the key is absent the UCID is null.
     */
    private void readArguments() {
        Bundle args = getArguments();
        customerUcid = args.getString("args_ucid");
    }

    /**
     * Exact, case-sensitive match, so "y" or "Yes" count as not verified.
     */
    private boolean isYes(String val) {
        return val.equals("Y");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate so the UCID is set before onResume makes the first fetch.
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_profile, container, false);
        // Binding must come before setupView runs in onViewCreated, because showProgress uses the
        // bound progressbar.
        ButterKnife.bind(this, view);

        ((HFCApplication)getActivity().getApplicationContext()).getAppComponent().inject(this);

        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
    }

    /**
     * The reply arrives in getProfileSuccess, getProfileFailure or apiFailed, and each of them
     * hides the progress bar shown here.
     */
    private void fetchProfile() {
        ServiceCall.getInstance().getProfileDetails(this, buildProfileRequest(customerUcid));
        UiUtils.setPreferredImage(userImage);
    }

    /**
     * Creates permissionUtils before any click can reach onProfileImageEdit and shows the progress
     * bar; the fetch itself happens in onResume, not here.
     */
    protected void setupView() {
        ((HomeActivity) getActivity()).setStateCode(99);

        AnalyticsTracker.getInstance().trackScreen(getString(R.string.Customer_Profile));

        permissionUtils = new CustomPermissionUtils(getActivity(), this);
        showProgress();
        setListeners();
    }

    @Override
    public void onResume() {
        // Refetches on every resume, so returning from the camera, the picker or settings reloads
        // the profile. When isNetworkAvailable returns false, only a toast is shown.
        super.onResume();

        if(UpdateUtils.isNetworkAvailable(getActivity())){
            fetchProfile();
            // The screen stays locked until an edit dialog's onShown, or onPause with a child
            // dialog present, unlocks it.
            setScreenLocked(true);
        } else {
            Toast.makeText(getActivity(), getString(R.string.network_error_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The "args_ucid" key must match the one readArguments reads.
     */
    public static CustomerProfileFragment newInstance(String ucId) {
        CustomerProfileFragment fragment = new CustomerProfileFragment();

        Bundle bundle = new Bundle();
        bundle.putString("args_ucid", ucId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void apiFailed(String error) {
        // Transport failure shows a fixed timeout message and ignores the error text, unlike
        // getProfileFailure, which shows the server's text.
        hideProgress();
        showMessage(R.string.request_timeout_msg);

    }

    @Override
    public void getProfileFailure(String error) {
        hideProgress();
        showMessage(error);
    }

    @Override
    public void getProfileSuccess(GetProfileResponseParser.Body body) {
        hideProgress();
        // Only the first row is used; any further rows are ignored.
        Table info = body.getTable().get(0);

        // The name is stored as received, while every other field goes through
        // PaymentEncryption.decrypt.
        customerName = info.getName();
        mobileNo = PaymentEncryption.decrypt(info.getMobileNo());
        email = PaymentEncryption.decrypt(info.getEmail());
        String pan = PaymentEncryption.decrypt(info.getPAN());
        String aadhaar = PaymentEncryption.decrypt(info.getAadharNo());
        bankName = PaymentEncryption.decrypt(info.getVcBankName());
        ifscCode = PaymentEncryption.decrypt(info.getVcIFSCCode());
        accountNumber = PaymentEncryption.decrypt(info.getVcBankAccountNo());

        boolean pAN =  isYes(info.getIsPanVerified());
        boolean aADHAAR =  isYes(info.getIsAadharVerified());
        boolean mOBILE =  isYes(info.getIsMobileVerified());
        boolean bANK =  isYes(info.getIsBankVerified());
        boolean eMAIL =  isYes(info.getIsEmailVerified());


        // Blank contact and ID values show "-", while the name and the three bank lines are
        // written even when blank.
        setTextOrDash(edtProfileMobile, mobileNo);
        setTextOrDash(edtProfileEmail, email);
        setTextOrDash(edtProfilePan, pan);
        setTextOrDash(edtProfileAadhaar, aadhaar);
        edtProfileName.setText(customerName);
        edtProfileBankName.setText(getString(R.string.label_user_bank, bankName));
        edtProfileIfsc.setText(getString(R.string.label_user_ifsc, ifscCode));
        edtProfileAccountNumber.setText(getString(R.string.label_user_account_number, accountNumber));

        // Blank checks use the decrypted values, and the bank icon depends on the account number
        // alone, not on the bank name or IFSC.
        setVerifiedIcon(panEdit, Utils.isBlank(pan), pAN);
        setVerifiedIcon(aadhaarEdit, Utils.isBlank(aadhaar), aADHAAR);
        setVerifiedIcon(mobileEdit, Utils.isBlank(mobileNo), mOBILE);
        setVerifiedIcon(emailEdit, Utils.isBlank(email), eMAIL);
        setVerifiedIcon(bankEdit, Utils.isBlank(accountNumber), bANK);
    }

    /**
     * Three cases: blank gives the error icon, non-blank and unverified gives the not-verified
     * icon, and non-blank and verified returns without touching the view. Blank wins over the
     * flag, so an empty PAN marked "Y" still shows the error icon.
     */
    private void setVerifiedIcon(ImageView view, boolean isBlank, boolean verified) {
        Resources.Theme theme = getContext().getTheme();
        Resources resources = getResources();
        VectorDrawableCompat drawable = null;
        if (isBlank) {
            drawable = VectorDrawableCompat.create(resources, R.drawable.ic_baseline_error_24 , theme);
        } else if (!verified) {
            drawable = VectorDrawableCompat.create(resources, R.drawable.ic_baseline_not_verified_24 , theme);
        }

        if (drawable == null) {
            return;
        }
        setVisible(view, true);
        view.setImageDrawable(drawable);
    }

    public static void setVisible(View v, boolean show) {
        v.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setTextOrDash(TextView view, String value) {
        view.setText(Utils.isBlank(value) ? "-" : value);
    }

    private void showProgress() {
        progressbar.setVisibility(View.VISIBLE);
    }

    /**
     * PrefsListener callbacks only toast and hide progress, except onEntryRemoved, which opens the
     * image source chooser.
     */
    @Override
    public void onEntryAdded(int entryIndex) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), getActivity().getString(R.string.toast_added), Toast.LENGTH_LONG).show();
        }
        Utils.makeInvisible(progressbar);

    }

    @Override
    public void onEntryRemoved(int entryIndex) {
        showImageSourceDialog();
    }

    @Override
    public void onEntryUpdated(int entryIndex) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), getString(R.string.toast_updated), Toast.LENGTH_LONG).show();
        }
        Utils.makeInvisible(progressbar);
    }

    @Override
    public void onEntriesLoaded(int stringSetSize, ArrayList<String> strings) {
        Utils.makeInvisible(progressbar);

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Positive requests whatever is still missing, or goes straight to the picker when nothing
        // is. Negative only hides progress and closes the dialog.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // getMissingPermissions fills the pendingPermissions field, and that same list is
                // then handed to requestMissingPermissions.
                if (getMissingPermissions().size() > 0) {
                    requestMissingPermissions(pendingPermissions);
                } else {
                    showImageSourceDialog();
                }
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                Utils.makeInvisible(progressbar);

                dialog.dismiss();
                break;
        }
    }

    /**
     * The argument is the same list as the field when called from onClick, so it is copied to an
     * array before clear(); clearing first would send an empty request. An empty list sends
     * nothing. The request uses code 200.
     */
    private void requestMissingPermissions(ArrayList<String> pendingPermissions) {
        if (!pendingPermissions.isEmpty()) {
            String[] missingPermissionsStringArray = pendingPermissions.toArray(new String[0]);

            this.pendingPermissions.clear();
            ActivityCompat.requestPermissions(getActivity(), missingPermissionsStringArray, 200);
        }
    }

    /**
     * Item 0 takes a picture and item 1 opens the file picker, following the order of
     * R.array.image_source_names; any other index does nothing.
     */
    private void showImageSourceDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.action_select_image_source)
                .setItems(R.array.image_source_names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                takePicture();
                                break;

                            case 1:
                                openFilePicker();
                                break;
                        }
                    }
                }).create().show();
    }

    /**
     * For each CAMERA or storage entry that was not granted, it decides whether only settings can
     * help. On M and later that is when no rationale should be shown; below M it never is.
     * Re-askable denials are collected but not requested again here. Example: camera denied with
     * rationale true and storage denied with rationale false gives pending [CAMERA] and opens
     * settings once after the loop.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Boolean openAppSettings = false;
        int target = Build.VERSION.SDK_INT;
        if (permissions.length > 0) {
            // Cleared so the list holds only this result's re-askable denials.
            pendingPermissions.clear();
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                boolean shouldOpenAppSettings = true;
                if (!permission.isEmpty()) {
                    switch (permission) {
                        case Manifest.permission.CAMERA: {
                            // The length check treats a missing result as not granted; such an
                            // entry is not added to pending, because that needs an explicit
                            // DENIED.
                            if (grantResults.length > i && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                continue;
                            }
                            if (target >= Build.VERSION_CODES.M) {
                                if (shouldShowRequestPermissionRationale(permission)) {
                                    shouldOpenAppSettings = false;
                                }
                            } else {
                                shouldOpenAppSettings = false;
                            }
                            if (!shouldOpenAppSettings && grantResults.length > i && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                                pendingPermissions.add(Manifest.permission.CAMERA);
                            }

                            break;
                        }

                        case Manifest.permission.WRITE_EXTERNAL_STORAGE: {
                            if (grantResults.length > i && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                continue;
                            }
                            if (target >= Build.VERSION_CODES.M) {
                                if (shouldShowRequestPermissionRationale(permission)) {
                                    shouldOpenAppSettings = false;
                                }
                            } else {
                                shouldOpenAppSettings = false;
                            }
                            if (!shouldOpenAppSettings && grantResults.length > i && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                                pendingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }

                            break;
                        }

                        default:
                            // Permissions other than these two skip the settings decision
                            // entirely.
                            continue;
                    }
                    if (shouldOpenAppSettings) {
                        openAppSettings = true;
                    }
                }
            }
            // Checked after the loop, so settings open at most once per result however many
            // permissions need it.
            if (openAppSettings) {
                openAppSettings();
            }
        }
    }

    /**
     * Opens this package's app details screen; NO_HISTORY and EXCLUDE_FROM_RECENTS keep it out of
     * the back stack and recents. A failure to start is printed and swallowed, after the message
     * has already been shown. Returning triggers onResume's refetch.
     */
    private void openAppSettings() {
        try {
            showMessage("Please enable Camera And Storage Permission");
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onFileSelected(File file) {
        // Passes the picked file's absolute path to hostActivity.onProfileImageSelected.
        hostActivity.onProfileImageSelected(file.getAbsolutePath());
    }

    @OnClick(R.id.profile_image_edit)
    @SuppressLint("NewApi")
    public void onProfileImageEdit() {
        int target = Build.VERSION.SDK_INT;
        // Runtime permissions exist only from M; older versions go straight to the chooser.
        if (target >= Build.VERSION_CODES.M) {
            if (permissionUtils.isPermissionGranted(Manifest.permission.CAMERA) && permissionUtils.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showImageSourceDialog();
            } else {
                // The message is a colored bold "Camera" followed by the warning text; passing
                // this makes the dialog's buttons land in onClick. The two-argument fromHtml
                // exists only from N.
                String message = Utils.toColoredBoldHtml(getActivity(), "Camera")
                        + getResources().getString(R.string.profile_img_warning);
                Utils.showProceedDialog(getActivity(), target >= android.os.Build.VERSION_CODES.N ?
                                Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(message),
                        this, getLayoutInflater());
            }
        } else {
            showImageSourceDialog();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }

    @OnClick(R.id.email_edit)
    public void onEditEmail(){
        // Code 101 selects the email edit and 102 the mobile edit; both get the current mobile and
        // email.
        DialogListenerFragment f = ProfileDetailsEditFragment.newInstance(101, mobileNo, email);
        showDialogFragment(f, "ProfileDetailsEditFragment", this);
    }

    @OnClick(R.id.mobile_edit)
    public void onEditMobile(){
        // The mobile edit is refused until an email is on record.
        if(Utils.isBlank(email)){
            Toast.makeText(getContext(), getString(R.string.email_edit_required), Toast.LENGTH_LONG).show();
            return;
        }
        DialogListenerFragment f = ProfileDetailsEditFragment.newInstance(102, mobileNo, email);
        showDialogFragment(f, "ProfileDetailsEditFragment", this);
    }

    @OnClick(R.id.bank_edit)
    public void onEditBank(){
        // The bank dialog gets every bank field plus the name and mobile shown on screen.
        ProfileDetailsBankEditFragment f = ProfileDetailsBankEditFragment.newInstance(accountNumber, customerName, bankName, ifscCode, mobileNo);
        showDialogFragment(f, "ProfileDetailsBankEditFragment", this);
    }

    @OnClick(R.id.pan_edit)
    public void onEditPan(){
        ProfilePanFragment f = ProfilePanFragment.newInstance();
        showDialogFragment(f, "ProfilePanFragment", this);
    }

    @OnClick(R.id.aadhaar_edit)
    public void onEditAadhaar(){
        ProfileAadhaarFragment f = ProfileAadhaarFragment.newInstance();
        showDialogFragment(f, "ProfileAadhaarFragment", this);
    }

    /**
     * Same branch as onResume, so closing any edit dialog reloads the profile or shows the network
     * toast.
     */
    @Override
    public void onDismiss() {
        if(UpdateUtils.isNetworkAvailable(getActivity())){
            fetchProfile();
            setScreenLocked(true);
        } else {
            Toast.makeText(getActivity(), getString(R.string.network_error_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called on each resume of an edit dialog, releasing the lock set before the fetch.
     */
    @Override
    public void onShown() {
        setScreenLocked(false);
    }

    /**
     * Scans only this fragment's child fragment manager; if any DialogFragment is there, it
     * unlocks the screen before pausing.
     */
    @Override
    public void onPause() {
        boolean hasDialogFrag = false;
        for(Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                hasDialogFrag = true;
            }
        }
        if (hasDialogFrag) {
            setScreenLocked(false);
        }
        super.onPause();
    }
}
