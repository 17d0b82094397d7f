/*
 * Lets the user pick one of their prospects from a spinner and download that prospect's
 * amortization schedule as a PDF, which is written to external storage and handed to a PDF viewer.
 * setUpData reads the branch code from HomeActivity, attaches an adapter over the shared prospects
 * list and starts the prospects request. getProspectsSuccess refills that list, and the spinner
 * listener copies the selected entry's prospect number and product code into fields. The download
 * button first checks write-storage permission and, when it is missing, shows a proceed dialog
 * whose positive button asks for it. The download request reads those fields; its success callback
 * decodes the Base64 body into a file named from the prospect number, and openDownloadedPdf
 * rebuilds that name to find the file, while each outcome is pushed as a CleverTap event.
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
import android.text.Spanned;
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
import com.valteto.webservice.downloadAmortizationSchedule.DownloadAmortizationScheduleRequestParser;
import com.valteto.webservice.downloadAmortizationSchedule.DownloadAmortizationScheduleResponseParser;
import com.valteto.webservice.downloadAmortizationSchedule.DownloadAmortizationScheduleResponseSvc;
import com.valteto.webservice.getProspects.GetProspectsRequestParser;
import com.valteto.webservice.getProspects.GetProspectsResponseSvc;
import com.valteto.webservice.getProspects.Prospectstdetail;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.prefs.listener.PrefsListener;

public class AmortizationFragment extends BaseFragment implements View.OnClickListener, GetProspectsResponseSvc, DownloadAmortizationScheduleResponseSvc, PrefsListener, DialogInterface.OnClickListener {
    @BindView(R.id.progressbar)
    LinearLayout progressbar;
    @BindView(R.id.prospect_spinner)
    Spinner prospectSpinner;
    @BindView(R.id.btn_download_schedule)
    Button btnDownloadSchedule;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    ProspectsAdapter prospectsAdapter;
    /**
     * Set from the selected spinner entry; it is both a field of the download request and the
     * prefix of the saved PDF's file name.
     */
    private String prospectNumber;
    /**
     * Taken from HomeActivity.getUcid() in setUpData and sent with both the prospects request and
     * the download request, so setUpData must run before either.
     */
    private String branchCode;
    private String productCode;
    /**
     * Backing list of prospectsAdapter: it is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing the same list, and the spinner listener indexes into it by
     * position.
     */
    private List<Prospectstdetail> prospects = new ArrayList<>();
    private CustomPermissionUtils permissionUtils;
    /**
     * Passed to permissionUtils.requestPermissions; the matching result arrives through
     * onRequestPermissionsResult.
     */
    private int permissionRequestCode = 7;

    /**
     * Looks for the PDF at the path the success callback writes to and, if it exists, opens it
     * with an app that handles application/pdf; a missing file does nothing.
     */
    private void openDownloadedPdf() {
        //Get the URI Path of file.
        File root = Environment.getExternalStorageDirectory();
        // Must match the name used in downloadAmortizationScheduleSuccess, e.g. prospect 123 gives
        // 123_Amort_Schedule.pdf in the storage root.
        String filepath = root.getAbsolutePath() + "/"+prospectNumber+"_Amort_Schedule.pdf";
        File file = new File(filepath);
        if (file.exists()) {
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            try {
                // Checking for a handler first avoids the ActivityNotFoundException that
                // startActivity throws when nothing can view the PDF; any other exception is only
                // printed.
                List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(intent, 0);
                if (resInfoList.size() > 0) {
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No app installed to view pdf", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the event map from the product code, the prospect number and an entry keyed by the
     * AMORTIZATION_SCHEDULE value whose text is that value, a space and SUCCESS or FAILURE, then
     * pushes it as a CUSTOMER event.
     */
    private void trackDownloadEvent(boolean success) {
        HashMap eventVal = new HashMap<>();
        eventVal.put(CleverTapUtils.EventKeys.PRODUCT_SELECTED.getEventKey(), productCode);
        eventVal.put(CleverTapUtils.EventKeys.PROSPECT_NUMBER.getEventKey(), prospectNumber);
        CleverTapUtils.EventValues value = success
                ? CleverTapUtils.EventValues.SUCCESS : CleverTapUtils.EventValues.FAILURE;
        CleverTapUtils.EventValues currentEventActionValue = CleverTapUtils.EventValues.AMORTIZATION_SCHEDULE;
        eventVal.put(currentEventActionValue.getEventValues(), currentEventActionValue.getEventValues() + " " + value.getEventValues());
        // The map is built even when detached, but nothing is pushed without an activity context.
        if(getActivity() == null) return;
        CleverTapUtils.Companion.pushEventData(getActivity(), CleverTapUtils.Event.CUSTOMER, eventVal);
    }

    /**
     * Only shows a toast when offline; otherwise shows the progress bar, which the download
     * callbacks hide again, and sends the request with the current prospect and product fields.
     */
    private void requestAmortizationSchedule() {
        if (!DeviceFunctions.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.no_connectivity), Toast.LENGTH_SHORT).show();
            return;
        }
        Utils.makeVisible(progressbar);
        // The cast assumes the host is HomeActivity, which supplies the session id.
        DownloadAmortizationScheduleRequestParser parser = new DownloadAmortizationScheduleRequestParser(
                branchCode,
                ((HomeActivity) getActivity()).getSessionId(),
                prospectNumber,
                productCode,
                DeviceFunctions.getDeviceId(getActivity()),
                Build.VERSION.RELEASE
        );
        ServiceCall.getInstance().downloadAmortizationSchedule(this, parser);
    }

    /**
     * Generic service failure: the failed download is tracked even when the fragment is detached,
     * while hiding the progress bar and showing the toast need it attached.
     */
    @Override
    public void apiFailed(String errorMsg) {
        trackDownloadEvent(false);
        if (getActivity() != null && isAdded()) {
            Utils.makeInvisible(progressbar);
            Toast.makeText(getActivity(), getString(R.string.failed_amort), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void downloadAmortizationScheduleFailure(String message) {
        trackDownloadEvent(false);
        if (getActivity() != null && isAdded()) {
            Utils.makeInvisible(progressbar);
            showMessage(message);
        }
    }

    /**
     * Tracks the failure, hides the progress bar and leaves the rest to BaseFragment's
     * handleSessionExpired.
     */
    @Override
    public void downloadAmortizationScheduleSessionExpired() {
        trackDownloadEvent(false);
        Utils.makeInvisible(progressbar);
        handleSessionExpired();
    }

    /**
     * A success event is pushed as soon as the response arrives, and after the write a second
     * success or a no-space failure follows, so one response can produce two events.
     */
    @Override
    public void downloadAmortizationScheduleSuccess(DownloadAmortizationScheduleResponseParser.Body body) {
        try {
            trackDownloadEvent(true);
            Utils.makeInvisible(progressbar);
            // A null or empty PDF string leaves no file and shows no message.
            if (body.getBase64pdfstring() != null && body.getBase64pdfstring().length() > 0) {
                File root = Environment.getExternalStorageDirectory();
                // Malformed Base64 throws here and ends in the catch below, which tracks a failure
                // and shows the failure toast.
                byte[] data = Base64.decode(body.getBase64pdfstring(), Base64.DEFAULT);

                // When external storage is not writable the callback ends without a message.
                if (DeviceFunctions.isExternalStorageWritable()) {
                    // Opening the stream creates or truncates the file before the space check, so
                    // the low-space branch leaves an empty file behind.
                    FileOutputStream fos = new FileOutputStream(new File(root, prospectNumber+"_Amort_Schedule.pdf"));
                    // The figure from getAvailableExternalMemory must be strictly greater than the
                    // decoded byte count; an equal value takes the no-space branch.
                    if(DeviceFunctions.getAvailableExternalMemory()>data.length) {
                        fos.write(data);
                        fos.flush();
                        fos.close();
                        openDownloadedPdf();
                        trackDownloadEvent(true);
                    }
                    else
                    {
                        fos.close();
                        trackDownloadEvent(false);
                        Toast.makeText(getActivity(), "Space not available, Can not download PDF", Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            trackDownloadEvent(false);
            e.printStackTrace();
            if (getActivity() != null && isAdded())
                Toast.makeText(getActivity(), getString(R.string.failed_amort), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * When a preferences entry is removed, another schedule request is sent with the current
     * fields.
     */
    @Override
    public void onEntryRemoved(int i) {
        requestAmortizationSchedule();
    }

    /**
     * Shows the empty-state text and the server message; the download button keeps whatever
     * enabled state it had.
     */
    @Override
    public void getProspectsFailure(String message) {
        if (getActivity() != null && isAdded()) {
            Utils.makeInvisible(progressbar);
            txtEmpty.setVisibility(View.VISIBLE);
            showMessage(message);
        }
    }

    @Override
    public void getProspectsSessionExpired() {
        if (getActivity() != null && isAdded()) {
            Utils.makeInvisible(progressbar);
            handleSessionExpired();
        }
    }

    /**
     * Refills the shared list; an empty result shows the empty text and disables the button,
     * otherwise the adapter is notified and the selection is restored from HomeActivity.
     */
    @Override
    public void getProspectsSuccess(List<Prospectstdetail> prospectsList) {
        try {
            Utils.makeInvisible(progressbar);
            prospects.clear();
            // A null list makes addAll throw, which the catch only prints, after the progress bar
            // has already been hidden.
            prospects.addAll(prospectsList);
            if (prospects == null || prospects.size() < 1) {
                txtEmpty.setVisibility(View.VISIBLE);
                btnDownloadSchedule.setEnabled(false);
            } else {
                btnDownloadSchedule.setEnabled(true);
                prospectsAdapter.notifyDataSetChanged();
                // The restored position decides which prospect onItemSelected reads into
                // prospectNumber and productCode for the next download.
                prospectSpinner.setSelection(((HomeActivity) getActivity()).getSelectedProspectPosition());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These preferences callbacks only hide the progress bar; the add and update ones first show a
     * toast when an activity is attached.
     */
    @Override
    public void onEntriesLoaded(int requestKey, ArrayList<String> records) {
        Utils.makeInvisible(progressbar);
    }

    @Override
    public void onEntryAdded(int requestKey) {
        if (getActivity() != null)
            Toast.makeText(getActivity(), getString(R.string.record_added), Toast.LENGTH_LONG).show();
        Utils.makeInvisible(progressbar);

    }

    @Override
    public void onEntryUpdated(int requestKey) {
        if (getActivity() != null)
            Toast.makeText(getActivity(), getString(R.string.record_updated), Toast.LENGTH_LONG).show();
        Utils.makeInvisible(progressbar);
    }

    @Override
    public void onClick(View v) {
        // Other views are ignored; with the permission the download starts at once, and without it
        // an explanatory proceed dialog is shown first.
        if (v.getId() == R.id.btn_download_schedule) {
            if (permissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestAmortizationSchedule();
            } else {
                String message = Utils.toColoredBoldHtml(getActivity(), "EXTERNAL STORAGE")
                        + getResources().getString(R.string.custom_permission_msg);
                Spanned spannedMsg;
                // Html.fromHtml(String) is deprecated from API 24, so the form with flags is used
                // there.
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    spannedMsg = Html.fromHtml(message.toString(), Html.FROM_HTML_MODE_LEGACY);
                } else {
                    spannedMsg = Html.fromHtml(message.toString());
                }
                // This fragment is the dialog's listener, so the dialog's buttons arrive in
                // onClick(DialogInterface, int).
                Utils.showProceedDialog(getActivity(), spannedMsg, this, getLayoutInflater());
            }
        }
    }

    /**
     * Binds the annotated views, then injects dependencies from the application's component.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_amortization, container, false);
        ButterKnife.bind(this, view);
        ((HFCApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);
        return view;
    }

    /**
     * Hands the result to permissionUtils, which exists only after onViewCreated.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * permissionUtils is created before setUpData installs the listeners, so it is ready before
     * the button can be pressed.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        permissionUtils = new CustomPermissionUtils(getActivity(), this);
        setUpData();
    }

    @Override
    protected void setListeners() {
        btnDownloadSchedule.setOnClickListener(this);
        // Selection copies the chosen prospect's number and code into the fields the download
        // request reads; onNothingSelected keeps the previous values.
        prospectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((HomeActivity) getActivity()).setUserType(position);
                prospectNumber = prospects.get(position).getProspect();
                productCode = prospects.get(position).getCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Same offline guard as the download; the response arrives in getProspectsSuccess,
     * getProspectsFailure or getProspectsSessionExpired, which hide the progress bar.
     */
    public void requestProspects() {
        if (!DeviceFunctions.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.no_connectivity), Toast.LENGTH_SHORT).show();
            return;
        }
        Utils.makeVisible(progressbar);
        GetProspectsRequestParser parser = new GetProspectsRequestParser("GTPROSPEV4",
                branchCode,
                ((HomeActivity) getActivity()).getSessionId(),
                DeviceFunctions.getDeviceId(getActivity()),
                Build.VERSION.RELEASE
        );
        ServiceCall.getInstance().getProspects(this, parser);
    }

    /**
     * branchCode and the adapter are set before requestProspects, so the request carries the
     * branch and the success callback has an adapter to notify.
     */
    protected void setUpData() {
        ((HomeActivity) getActivity()).setToolbarTitle(3);
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.view_amortization));
        CleverTapUtils.Companion.pushScreenVisited(getActivity(), CleverTapUtils.EventValues.AMORTIZATION_SCHEDULE);
        branchCode = ((HomeActivity) getActivity()).getUcid();
        prospectsAdapter = new ProspectsAdapter(getActivity(), R.layout.item_spinner_white_text, R.id.item_mob_no, prospects);
        prospectSpinner.setAdapter(prospectsAdapter);
        requestProspects();
        setListeners();
    }


    /**
     * Positive asks for write-storage permission with the same explanatory message; negative hides
     * the progress bar and dismisses the dialog; other buttons are ignored.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                HashMap permissionDescMap = new HashMap<>();
                String message = Utils.toColoredBoldHtml(getActivity(), "EXTERNAL STORAGE")
                        + getResources().getString(R.string.custom_permission_msg);
                permissionDescMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, message);
                permissionUtils.requestPermissions(permissionDescMap, permissionRequestCode);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                Utils.makeInvisible(progressbar);
                dialogInterface.dismiss();
                break;
        }
    }
}
