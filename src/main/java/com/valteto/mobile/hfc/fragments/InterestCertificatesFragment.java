/*
 * Lets the user pick one of their prospects and download a certificate PDF for one of four
 * financial years. setupScreen starts a prospects request; its success callback fills the
 * spinner's backing list, makes the first prospect the default and builds two parallel year lists
 * shown as rows. A row click sends a download request with the chosen prospect, product code, year
 * and a category code; the success callback decodes the Base64 payload, writes it under the
 * external storage root and opens it in a PDF viewer. Request methods and callbacks share state
 * through fields: the selection stored before each request names the file afterwards, and the
 * progress overlay is shown on send and hidden in the callbacks.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.HomeActivity;
import com.valteto.mobile.hfc.adapters.ProspectsAdapter;
import com.valteto.mobile.hfc.adapters.YearListAdpt;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.CleverTapUtils;
import com.valteto.mobile.hfc.utils.CustomPermissionUtils;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.FinancialYear;
import com.valteto.mobile.hfc.utils.FinancialYearUtils;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.webservice.downloadITCertificate.DownloadITCertificateRequestParser;
import com.valteto.webservice.downloadITCertificate.DownloadITCertificateResponseParser;
import com.valteto.webservice.downloadITCertificate.DownloadITCertificateResponseSvc;
import com.valteto.webservice.getProspects.GetProspectsRequestParser;
import com.valteto.webservice.getProspects.GetProspectsResponseSvc;
import com.valteto.webservice.getProspects.Prospectstdetail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.prefs.listener.PrefsListener;

/**
 * Acts as the callback target for both service requests, the preferences listener, the year rows'
 * clicks and the permission dialog's buttons; the two onClick overloads split view clicks from
 * dialog clicks.
 */
public class InterestCertificatesFragment extends BaseFragment implements View.OnClickListener
, GetProspectsResponseSvc , DownloadITCertificateResponseSvc, PrefsListener, DialogInterface.OnClickListener {

    @BindView(R.id.progressbar)
    LinearLayout progressbar;
    @BindView(R.id.prospectSpinner)
    Spinner prospectSpinner;
    @BindView(R.id.lvYears)
    ListView lvYears;
    @BindView(R.id.txtEmpty)
    TextView txtEmpty;

    /**
     * Row view whose click started the latest download; set in downloadCertificate and disabled by
     * the success callback when the server returns no PDF data.
     */
    private View downloadButton;
    /**
     * selectedProspect and selectedYearLabel are captured at request time and name the saved file
     * in the success callback, while prospectNumber and productCode follow the spinner and start
     * as the first prospect's values.
     */
    private String clientId, selectedProspect, selectedYearLabel, prospectNumber,productCode;
    /**
     * yearLabels and financialYears are parallel lists: index i in both describes the same year,
     * and onClick uses one row index for both.
     */
    private List<String> yearLabels = new ArrayList<>();
    private List<FinancialYear> financialYears = new ArrayList<>();
    /**
     * Backing list shared with prospectsAdapter; it is refilled in place so the adapter sees the
     * new items after notifyDataSetChanged.
     */
    private List<Prospectstdetail> prospects = new ArrayList<>();
    private CustomPermissionUtils permissionUtils;
    /**
     * Request code passed to permissionUtils when write access is requested from the explanation
     * dialog.
     */
    private int permissionRequestCode = 7;

    ProspectsAdapter prospectsAdapter;

    /**
     * Rebuilds the path that the success callback wrote to, e.g. prospect P1 and label L give
     * "<storage root>/P1_L_ IT_Certificate.pdf", and does nothing if that file is absent. The
     * intent is matched against installed activities first, so the user gets a toast rather than a
     * launch error when no viewer exists; any exception during lookup or launch is only printed.
     */
    private void openPdf(String prospect, String label) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + prospect + "_" + label + "_ IT_Certificate.pdf");
        if (file.exists()) {
            Uri path = Uri.fromFile(file);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType(path, "application/pdf");
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                List<ResolveInfo> result = getActivity().getPackageManager().queryIntentActivities(i, 0);
                if (result.size() > 0) {
                    startActivity(i);
                } else {
                    Toast.makeText(getActivity(), "No app installed to view pdf", Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Builds one event holding the current product code, the prospect number and a result entry
     * whose value is the interest-certificate label followed by the success or failure value. The
     * map is built even while detached, but it is sent only when an activity is attached.
     */
    private void trackDownloadEvent(boolean status) {

        HashMap hashMap = new HashMap<>();
        hashMap.put(CleverTapUtils.EventKeys.PRODUCT_SELECTED.getEventKey(), productCode);
        hashMap.put(CleverTapUtils.EventKeys.PROSPECT_NUMBER.getEventKey(), prospectNumber);
        CleverTapUtils.EventValues value;
        if (status) {
            value = CleverTapUtils.EventValues.SUCCESS;
        } else {
            value = CleverTapUtils.EventValues.FAILURE;
        }
        hashMap.put(CleverTapUtils.EventValues.INTEREST_CERTIFICATE.getEventValues(), CleverTapUtils.EventValues.INTEREST_CERTIFICATE.getEventValues() + " " + value.getEventValues());
        if (getActivity() == null){
            return;
        }
        CleverTapUtils.Companion.pushEventData(getActivity(), CleverTapUtils.Event.CUSTOMER, hashMap);
    }

    /**
     * Refills both lists with the years returned for offsets 0 to 3 in that order, so row 0 is
     * offset 0; clearing first keeps them in step when prospects reload. Each label is the start
     * and end year formatted through R.string.date_format.
     */
    private void buildYearList() {
        financialYears.clear();
        yearLabels.clear();
        for (int i = 0; i < 4; i++) {
            FinancialYear year = FinancialYearUtils.Companion.getFinancialYearBefore(i);
            financialYears.add(year);
            int sliceStart = year.getStartYear();
            int sliceEnd = year.getEndYear();
            yearLabels.add(String.format(getString(R.string.date_format), String.valueOf(sliceStart), String.valueOf(sliceEnd)));
        }
    }

    /**
     * Runs from onViewCreated. It reads the client id needed by both requests and attaches the
     * adapter before the fetch, so the success callback has an adapter to notify. It casts the
     * host to HomeActivity, so any other host throws ClassCastException here.
     */
    protected void setupScreen() {
        ((HomeActivity) getActivity()).setToolbarTitle(2);
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.gaa_employer_query));
        CleverTapUtils.Companion.pushScreenVisited(getActivity(), CleverTapUtils.EventValues.INTEREST_CERTIFICATE);

        clientId = ((HomeActivity) getActivity()).getUcid();

        prospectsAdapter = new ProspectsAdapter(getActivity(), R.layout.prospect_spinner_item,R.id.tvProspectLabel ,prospects);
        prospectSpinner.setAdapter(prospectsAdapter);
        fetchProspects();
        setListeners();
    }

    /**
     * Records a download failure first; only while attached does it hide the overlay and show the
     * generic error text.
     */
    @Override
    public void apiFailed(String error) {
        trackDownloadEvent(false);
        if (getActivity() == null || !isAdded()) {
            return;
        }
        Utils.makeInvisible(progressbar);
        Toast.makeText(getActivity(), getString(R.string.error_response), Toast.LENGTH_LONG).show();
    }

    @Override
    public void downloadITCertificateFailure(String message) {
        trackDownloadEvent(false);
        if (getActivity() == null || !isAdded()) {
            return;
        }
        Utils.makeInvisible(progressbar);
        showMessage(message);
    }

    @Override
    public void downloadITCertificateSessionExpired() {
        trackDownloadEvent(false);
        Utils.makeInvisible(progressbar);
        handleSessionExpired();
    }

    @Override
    public void downloadITCertificateSuccess(DownloadITCertificateResponseParser.Body downloadCertificateDetails) {
        try {
            Utils.makeInvisible(progressbar);
            // A null or empty payload goes to the else branch, which disables the clicked row
            // instead of writing a file.
            if (downloadCertificateDetails.getBase64pdfString() != null && downloadCertificateDetails.getBase64pdfString().length() > 0) {
                File rootDirectory = Environment.getExternalStorageDirectory();
                // When storage is not mounted, nothing is written and no event or message follows.
                if (DeviceFunctions.isExternalStorageMounted()) {
                    File pdfFile = new File(rootDirectory, (selectedProspect + "_" + selectedYearLabel + "_ IT_Certificate.pdf"));
                    byte[] pdfData = Base64.decode(downloadCertificateDetails.getBase64pdfString(), Base64.DEFAULT);
                    long availableBytes = DeviceFunctions.getAvailableStorageBytes();
                    // The decoded size must be strictly below the free space; e.g. a 300000-byte
                    // PDF needs at least 300001 available bytes.
                    if (availableBytes > pdfData.length) {
                        OutputStream fileOutput = new FileOutputStream(pdfFile);
                        // close runs in finally so the stream is released even if the write fails;
                        // that exception still reaches the outer catch and is reported as a
                        // failure.
                        try {
                            fileOutput.write(pdfData);
                            fileOutput.flush();
                        } finally {
                            fileOutput.close();
                        }
                        // The file is opened only after it is fully written and closed, using the
                        // same prospect and label that named it.
                        openPdf(selectedProspect, selectedYearLabel);
                        trackDownloadEvent(true);
                    } else {
                        trackDownloadEvent(false);
                        // The literal 1 is the value of Toast.LENGTH_LONG.
                        Toast.makeText(getActivity(), "Space not available, Can not download PDF", 1).show();
                    }
                }
            } else {
                downloadButton.setEnabled(false);
                trackDownloadEvent(false);
                // The literal 0 is the value of Toast.LENGTH_SHORT.
                Toast.makeText(getActivity(), "Data does not exist for this financial year", 0).show();
            }
        } catch (Exception exception) {
            trackDownloadEvent(false);
            exception.printStackTrace();
            if (getActivity() != null && isAdded()) {
                Toast.makeText(getActivity(), getString(R.string.error_response), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void getProspectsSuccess(List<Prospectstdetail> prospects) {
        try {
            Utils.makeInvisible(progressbar);
            this.prospects.clear();
            this.prospects.addAll(prospects);
            if (this.prospects == null || this.prospects.size() < 1) {
                showMessage("No records found");
                txtEmpty.setVisibility(View.VISIBLE);
                return;
            }

            prospectsAdapter.notifyDataSetChanged();
            // Defaults come from index 0, the spinner's first position, so a download works before
            // the user touches the spinner; the spinner listener replaces them on each selection.
            prospectNumber = this.prospects.get(0).getProspect();
            productCode = this.prospects.get(0).getCode();
            buildYearList();

            // The fragment is passed as the rows' click listener. onClick reads each clicked
            // view's tag as a row index, so the row views must carry their position as the tag.
            YearListAdpt adpt =
                    new YearListAdpt(getActivity(),
                            R.layout.year_list_item, yearLabels, InterestCertificatesFragment.this);
            lvYears.setAdapter(adpt);
        } catch (Exception ex) {
            Utils.makeInvisible(progressbar);
            Toast.makeText(getActivity(), getString(R.string.error_response), Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }

    }

    @Override
    public void getProspectsFailure(String message) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        Utils.makeInvisible(progressbar);
        showMessage(message);
    }

    @Override
    public void getProspectsSessionExpired() {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        Utils.makeInvisible(progressbar);
        handleSessionExpired();
    }

    @Override
    public void onEntryAdded(int result) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        Toast.makeText(getActivity(), getString(R.string.session_save_fail), Toast.LENGTH_LONG).show();
        Utils.makeInvisible(progressbar);

    }

    @Override
    public void onEntryUpdated(int result) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        Toast.makeText(getActivity(), getString(R.string.session_update_fail), Toast.LENGTH_LONG).show();
        Utils.makeInvisible(progressbar);

    }

    @Override
    public void onEntryRemoved(int result) {

    }

    @Override
    public void onEntriesLoaded(int entryNum, ArrayList<String> list) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        Utils.makeInvisible(progressbar);


    }

    @Override
    public void onClick(View v) {
        // The tag holds the row index as text; a tag that is not an integer throws
        // NumberFormatException.
        int position = Integer.parseInt(v.getTag().toString());
        // Row 0 is sent with category "PC" and every other row with "AC"; e.g. tapping row 2 sends
        // yearLabels.get(2) and financialYears.get(2) with "AC".
        switch (position) {
            case 0:
                downloadCertificate(prospectNumber,productCode, yearLabels.get(position), v, financialYears.get(position), "PC");
                break;
            default:
                downloadCertificate(prospectNumber,productCode, yearLabels.get(position), v, financialYears.get(position), "AC");
                break;
        }
    }

    /* Lifecycle callback */

    @Nullable
    @Override
    public View
    onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fills the @BindView fields from the new view, then injects dependencies from the
        // application component; the application context must be HFCApplication or the cast
        // throws.
        View v = inflater.inflate(R.layout.fragment_interest_certificates, container, false);
        ButterKnife.bind(this, v);
        ((HFCApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);

        return v;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        permissionUtils = new CustomPermissionUtils(getActivity(), this);
        if (!permissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            String permissionStr = (Utils.toColoredBoldHtml(getActivity(),"EXTERNAL STORAGE")+getResources().getString(R.string.ac_per_description));
            // On API 24 and later, the two-argument Html.fromHtml with FROM_HTML_MODE_LEGACY is
            // used, because the one-argument form is deprecated there.
            Utils.showProceedDialog(getActivity(),Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(permissionStr.toString(),Html.FROM_HTML_MODE_LEGACY):Html.fromHtml(permissionStr.toString()) ,InterestCertificatesFragment.this,getLayoutInflater());
        }
        setupScreen();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards results to permissionUtils so it can match them against the request code it
        // issued.
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void setListeners() {
        prospectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prospectNumber = prospects.get(position).getProspect();
                productCode = prospects.get(position).getCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void fetchProspects() {

        // Without a network connection, only a toast is shown and the overlay stays hidden, so no
        // callback follows.
        if (!DeviceFunctions.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.error_nonet), Toast.LENGTH_SHORT).show();
            return;
        }

        Utils.makeVisible(progressbar);

        // The request carries the client id, the host's session id, the app version name and the
        // OS release; the answer arrives on one of the GetProspects callbacks.
        GetProspectsRequestParser parser = new GetProspectsRequestParser("GTPSEFCRV4", clientId, ((HomeActivity) getActivity()).getSessionId(), DeviceFunctions.getVersionName(getActivity()), Build.VERSION.RELEASE);

        ServiceCall.getInstance().getProspectsForITCertificate(InterestCertificatesFragment.this, parser);

    }

    public void downloadCertificate(String prospectNumber,String productCode, String yearLabel, View v, FinancialYear year, String categoryId) {

        // The selection and the clicked view are stored before the network check, so even a
        // request that is never sent replaces the previous selection.
        selectedProspect = prospectNumber;
        selectedYearLabel = yearLabel;
        downloadButton = v;
        if (!DeviceFunctions.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.error_nonet), Toast.LENGTH_SHORT).show();
            return;
        }

        Utils.makeVisible(progressbar);

        // The year is sent as separate start and end years, along with the category code from
        // onClick; the result comes back on the DownloadITCertificate callbacks.
        DownloadITCertificateRequestParser parser = new DownloadITCertificateRequestParser(
                clientId, ((HomeActivity) getActivity()).getSessionId(), prospectNumber,productCode, DeviceFunctions.getVersionName(getActivity()), Build.VERSION.RELEASE,
                String.valueOf(year.getStartYear()), String.valueOf(year.getEndYear()), categoryId);

        ServiceCall.getInstance().downloadITCertificate(InterestCertificatesFragment.this, parser);

    }

    /**
     * Handles the permission explanation dialog. Positive requests write access with
     * permissionRequestCode. Negative closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                HashMap permRequestMap = new HashMap<>();
                // permissionUtils receives the permission keyed to its explanation text, which
                // here ends with two HTML line breaks.
                String permission1 = Utils.toColoredBoldHtml(getActivity(),"EXTERNAL STORAGE")+getResources().getString(R.string.ac_per_description)+"<br><br>";
                permRequestMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, permission1);
                permissionUtils.requestPermissions(permRequestMap, permissionRequestCode);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                Utils.makeInvisible(progressbar);
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
