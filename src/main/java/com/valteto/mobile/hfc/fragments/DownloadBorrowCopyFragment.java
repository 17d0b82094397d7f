/*
 * Lets the user pick one of their gold-loan prospects from a spinner and download its borrower
 * copy as a PDF. On view creation, initViews reads the customer id, binds the spinner adapter to
 * the shared prospects list and calls fetchProspects. getProspectsSuccess refills that list with
 * only the code "GL" entries, and the spinner listener copies the chosen prospect number and
 * product code into fields. The download button checks storage permission, showing a disclosure
 * dialog first if needed, and then downloadAgreement sends the request.
 * downloadLoanAgreementSuccess decodes the Base64 body to <prospect>_Borrow_Copy.pdf on external
 * storage, openPdf hands it to a PDF viewer, and trackDownload reports each outcome.
 */
package com.valteto.mobile.hfc.fragments;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.HomeActivity;
import com.valteto.mobile.hfc.adapters.ProspectsAdapter;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.CleverTapUtils;
import com.valteto.mobile.hfc.utils.CustomPermissionUtils;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.webservice.downloadLoanAgreement.Body;
import com.valteto.webservice.downloadLoanAgreement.DownloadLoanAgreementRequestParser;
import com.valteto.webservice.downloadLoanAgreement.DownloadLoanAgreementSvc;
import com.valteto.webservice.getProspects.GetProspectsRequestParser;
import com.valteto.webservice.getProspects.GetProspectsResponseSvc;
import com.valteto.webservice.getProspects.Prospectstdetail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.prefs.listener.PrefsListener;

/**
 * Acts as the callback target for both web service calls, the PrefsListener events and the
 * permission dialog's buttons. The progress bar is shown before each request is sent and hidden in
 * the response callbacks.
 */
public class DownloadBorrowCopyFragment extends BaseFragment implements View.OnClickListener, GetProspectsResponseSvc,
        PrefsListener, DialogInterface.OnClickListener, DownloadLoanAgreementSvc {

    @BindView(R.id.progressbar)
    LinearLayout progressbar;
    @BindView(R.id.prospect_spinner)
    Spinner prospectSpinner;
    @BindView(R.id.btn_downloadschedule)
    Button btnDownloadSchedule;

    private CustomPermissionUtils permissionUtils;
    private String customerId;
    /**
     * Backs the spinner adapter directly, so it is cleared and refilled in place rather than
     * replaced, and its indexes match the spinner positions.
     */
    private List<Prospectstdetail> prospects = new ArrayList<>();
    /**
     * Set only by the spinner's selection listener; both fields go into the download request and
     * the analytics map, and prospectNumber also names the saved PDF file.
     */
    private String prospectNumber;
    private String productCode;
    /**
     * Request code handed to CustomPermissionUtils when asking for write-storage permission.
     */
    private int permissionRequestCode = 7;
    @BindView(R.id.txtEmpty)
    TextView txtEmpty;
    ProspectsAdapter adapter;

    /**
     * Rebuilds the same path that the success handler wrote to, so prospectNumber must not change
     * between writing and opening; if the file is absent, nothing happens.
     */
    private void openPdf() {
        File file = new File(Environment
                .getExternalStorageDirectory().getAbsolutePath() + "/" + prospectNumber + "_Borrow_Copy.pdf");
        if (file.exists()) {
            Uri path = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Setting the intent for pdf reader
            intent.setDataAndType(path, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            try {
                // Asks the package manager which activities can handle the view intent; when there
                // are none, a toast is shown instead of starting one.
                List<ResolveInfo> appList = getActivity().getPackageManager().queryIntentActivities(intent,
                        0);
                if (appList.size() > 0) {
                    startActivityForResult(intent, 25);
                } else {
                    Toast.makeText(getActivity(), "No app installed to view pdf", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds and sends the loan agreement request for the current selection. When offline it
     * returns early with a toast, so the progress bar only appears once a request is actually
     * sent. The reply arrives in downloadLoanAgreementSuccess, downloadLoanAgreementFailure or
     * apiFailed.
     */
    private void downloadAgreement() {
        //check if internet available
        if (!DeviceFunctions.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
            return;
        }

        Utils.makeVisible(progressbar);

        // Uses customerId and the prospectNumber and productCode last chosen in the spinner; the
        // session id is read from the hosting activity, which must be a HomeActivity for the cast
        // to succeed.
        DownloadLoanAgreementRequestParser downloadLoanAgreementRequestParser = new DownloadLoanAgreementRequestParser(customerId,
                prospectNumber, productCode, "GLRQSLOVV1", ((HomeActivity) getActivity()).getSessionId(),
                DeviceFunctions.getVersionName(getActivity()), Build.VERSION.RELEASE, "1.0.6");
        ServiceCall.getInstance().downloadLoanAgreement(DownloadBorrowCopyFragment.this, downloadLoanAgreementRequestParser);
    }

    @Override
    public void apiFailed(String message) {
        // Tracked before the attachment check; trackDownload itself drops the event when there is
        // no activity.
        trackDownload(false);
        if (getActivity() == null || !isAdded()) {
            return;
        }
        Utils.makeInvisible(progressbar);
        Toast.makeText(getActivity(), getString(R.string.default_error_msg), Toast.LENGTH_LONG).show();
    }

    @Override
    public void downloadLoanAgreementFailure(String error) {
        trackDownload(false);
        Utils.makeInvisible(progressbar);
        showError(error);
    }

    @Override
    public void downloadLoanAgreementSuccess(Body body) {
        Utils.makeInvisible(progressbar);
        try {
            if (getContext() != null) {
                CleverTapUtils.Companion.pushScreenStage(getContext(), CleverTapUtils.EventKeys.BORROWER_COPY.getEventKey());
            }
            if(body.getBase64PDF()!=null&&body.getBase64PDF().length()>0){
                File path = Environment.getExternalStorageDirectory();
                // Decoding happens first so that the byte count is known for the free-space
                // comparison below.
                byte[] pdfAsBytes = Base64.decode(body.getBase64PDF(), Base64.DEFAULT);
                //create new file
                if (DeviceFunctions.isExternalStorageMounted()) {
                    File pdfFile = new File(path, prospectNumber + "_Borrow_Copy.pdf");
                    // Opening the stream creates or truncates the file before space is checked,
                    // which is why the else branch deletes it.
                    OutputStream os = new FileOutputStream(pdfFile);
                    try {
                    // Requires strictly more free bytes than the PDF size; for example, a
                    // 2,000,000-byte PDF with exactly 2,000,000 bytes free takes the delete
                    // branch.
                    if(DeviceFunctions.getAvailableStorageBytes()>pdfAsBytes.length){
                        //write pdf converted to bytes to the file
                        os.write(pdfAsBytes);
                        os.flush();
                        os.close();
                        // Runs only after the stream is flushed and closed, so the viewer reads
                        // the complete file.
                        openPdf();
                        trackDownload(true);
                    }else{
                        os.close();
                        pdfFile.delete();
                        trackDownload(false);
                        Toast.makeText(getActivity(),"Space not available, Can not download PDF",Toast.LENGTH_LONG).show();
                    }
                    } finally {
                        // Runs on every path, including when write throws, so the file handle is
                        // released.
                        os.close();
                    }
                }
            }
        } catch (Exception e) {
            trackDownload(false);
            e.printStackTrace();
            Toast.makeText(getActivity(),e.toString(),Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Puts the product code, the prospect number and a "<download value> <success or failure>"
     * text under the DOWNLOAD_BORROW_COPY key, then pushes the map as a CUSTOMER event. If nothing
     * was chosen yet, the null codes go into the map as they are.
     */
    private void trackDownload(boolean isSuccess){
        Map<String, String> downloadData = new HashMap<>();
        downloadData.put(CleverTapUtils.EventKeys.PRODUCT_SELECTED.getEventKey(),productCode);
        downloadData.put(CleverTapUtils.EventKeys.PROSPECT_NUMBER.getEventKey(),prospectNumber);
        CleverTapUtils.EventValues value = CleverTapUtils.EventValues.DOWNLOAD_BORROW_COPY;
        CleverTapUtils.EventValues status = isSuccess ? CleverTapUtils.EventValues.SUCCESS : CleverTapUtils.EventValues.FAILURE;
        downloadData.put(value.getEventValues(),value.getEventValues()+" "+status.getEventValues());
        if (getActivity() == null) {
            return;
        }
        CleverTapUtils.Companion.pushEventData(getActivity(), CleverTapUtils.Event.CUSTOMER, downloadData);
    }

    @Override
    public void onEntryRemoved(final int position) {
        downloadAgreement();
    }

    @Override
    public void getProspectsFailure(String error) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        Utils.makeInvisible(progressbar);
        txtEmpty.setVisibility(View.VISIBLE);
        showError(error);
    }

    @Override
    public void getProspectsSessionExpired() {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        Utils.makeInvisible(progressbar);
        // After hiding the progress bar, passes control to BaseFragment's session-expiry handling.
        handleSessionExpired();
    }

    @Override
    public void getProspectsSuccess(final List<Prospectstdetail> list) {
        try {
            Utils.makeInvisible(progressbar);
            prospects.clear();
            for (int i = 0; i < list.size(); i++) {
                // This local variable hides the field, so the field is reached through
                // this.prospects.
                Prospectstdetail prospects = list.get(i);
                if (prospects.getCode().equals("GL")) {
                    this.prospects.add(prospects);
                }
            }
            // Here prospects means the field again, because the loop variable is out of scope.
            if (prospects != null && prospects.size() >= 1) {
                btnDownloadSchedule.setEnabled(true);
                adapter.notifyDataSetChanged();
                prospectSpinner.setSelection(((HomeActivity) getActivity()).getUserType());
            } else {
                txtEmpty.setVisibility(View.VISIBLE);
                btnDownloadSchedule.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onEntriesLoaded(int position, ArrayList<String> entries) {
        Utils.makeInvisible(progressbar);
    }

    @Override
    public void onEntryAdded(int position) {
        if (getActivity() != null)
            Toast.makeText(getActivity(), getString(R.string.password_success), Toast.LENGTH_LONG).show();
        Utils.makeInvisible(progressbar);
    }

    @Override
    public void onEntryUpdated(int position) {
        if (getActivity() != null)
            Toast.makeText(getActivity(), getString(R.string.biometric_success), Toast.LENGTH_LONG).show();
        Utils.makeInvisible(progressbar);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_downloadschedule) {
            if (permissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                downloadAgreement();
            } else {
                String permissionText = Utils.toColoredBoldHtml(getActivity(), "EXTERNAL STORAGE") + getResources().getString(R.string.permission_disclosure);
                // The Html.fromHtml overload with a mode flag exists only from API 24 (N), so
                // older versions use the single-argument form.
                Utils.showProceedDialog(getActivity(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.N?
                                Html.fromHtml(permissionText.toString(), Html.FROM_HTML_MODE_LEGACY):Html.fromHtml(permissionText.toString()),
                        DownloadBorrowCopyFragment.this, getLayoutInflater());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_download_schedule, container, false);
        ButterKnife.bind(this, view);
        ((HFCApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before initViews, so it exists by the time the button listener can fire.
        permissionUtils = new CustomPermissionUtils(getActivity(), DownloadBorrowCopyFragment.this);
        initViews();
    }

    @Override
    protected void setListeners() {
        btnDownloadSchedule.setOnClickListener(this);
        prospectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((HomeActivity) getActivity()).setUserType(position);
                // The position indexes the same list the adapter shows, so both fields follow the
                // visible selection. The index is also stored in HomeActivity and reused as the
                // initial selection in getProspectsSuccess.
                prospectNumber = prospects.get(position).getProspect();
                productCode = prospects.get(position).getCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Requests the customer's prospects; when offline it only shows a toast and leaves the list
     * empty. The result arrives in getProspectsSuccess, getProspectsFailure,
     * getProspectsSessionExpired or apiFailed.
     */
    public void fetchProspects() {
        //check if internet available
        if (!DeviceFunctions.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
            return;
        }
        Utils.makeVisible(progressbar);
        GetProspectsRequestParser getProspectsRequestParser = new GetProspectsRequestParser("GTPROSPEV4",
                customerId, ((HomeActivity) getActivity()).getSessionId(),
                DeviceFunctions.getVersionName(getActivity()), Build.VERSION.RELEASE);

        ServiceCall.getInstance().getProspects(DownloadBorrowCopyFragment.this, getProspectsRequestParser);
    }

    /**
     * Order matters here: customerId must be read before fetchProspects builds its request, and
     * the adapter must wrap the prospects list before results are copied into it.
     */
    protected void initViews() {
        btnDownloadSchedule.setText("Download Borrower Copy");
        ((HomeActivity) getActivity()).setToolbarTitle(20);
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.lbl_download_borrow_copy));
        CleverTapUtils.Companion.pushScreenVisited(getActivity(), CleverTapUtils.EventValues.DOWNLOAD_BORROW_COPY);
        customerId = ((HomeActivity) getActivity()).getUcid();
        adapter = new ProspectsAdapter(getActivity(), R.layout.prospect_spinner_item, R.id.textItem, prospects);
        prospectSpinner.setAdapter(adapter);
        fetchProspects();
        setListeners();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                Map<String, String> permissionList = new HashMap<>();
                permissionList.put(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Utils.toColoredBoldHtml(getActivity(), "EXTERNAL STORAGE") + getResources().getString(R.string.permission_disclosure));
                permissionUtils.requestPermissions(permissionList, permissionRequestCode);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                if (getActivity() != null)
                    Toast.makeText(getActivity(), "Storage permission is required to download PDF", Toast.LENGTH_LONG).show();
                Utils.makeInvisible(progressbar);
                dialog.dismiss();
                break;
        }
    }
}
