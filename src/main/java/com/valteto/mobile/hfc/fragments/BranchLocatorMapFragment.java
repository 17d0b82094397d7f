/*
 * Shows branches from the local database as map markers, lets the user narrow them by search text
 * and one loan-type filter, and acts on a tapped branch. The map arrives through getMapAsync in
 * onActivityCreated, and onMapReady then wires the map listeners and runs a default search on the
 * locality of the last known location. searchBranches queries dbDao, places one marker per branch
 * with usable coordinates and records each marker's branch in markerBranches. A marker tap copies
 * that branch's coordinates, address and contact into fields that the navigate and call buttons
 * read later, and shows the floating layout. A map tap or a filter change hides that layout again.
 */
package com.valteto.mobile.hfc.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.BranchLocatorActivity;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.webservice.branchLocator.BranchLocatorResponseParser;

import java.util.HashMap;
import java.util.List;

/**
 * The fragment itself is the listener for map readiness and for info window, map, long and marker
 * clicks, so all map events come back to the methods below.
 */
public class BranchLocatorMapFragment extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnMapLongClickListener, GoogleMap.OnMarkerClickListener {


    /**
     * Null until onMapReady runs, and moveCameraTo, searchBranches and the clear button all call
     * it, so they assume the map is ready.
     */
    private GoogleMap googleMap;
    private SupportMapFragment mapFragment;


    @BindView(R.id.autocomplete_search_anything)
    AutoCompleteTextView autoCompleteSearchAnything;

    @BindView(R.id.icon_google_map)
    ImageView icon_google_map;

    @BindView(R.id.icon_call)
    ImageView icon_call;

    @BindView(R.id.textViewGoldFilter)
    TextView textViewGoldFilter;

    @BindView(R.id.textViewSMEFilter)
    TextView textViewSMEFilter;

    @BindView(R.id.textViewHFCFilter)
    TextView textViewHFCFilter;

    @BindView(R.id.textViewCVFilter)
    TextView textViewCVFilter;

    @BindView(R.id.ll_enquire_now)
    LinearLayout floatingLayout;

    @BindView(R.id.clear_map)
    TextView btnClearMap;

    /**
     * Links each marker that searchBranches adds to its branch row, so marker taps and the info
     * window can find the branch data; it is created in onActivityCreated.
     */
    private HashMap<Marker, BranchLocatorResponseParser.Body> markerBranches;
    /**
     * Loan type passed to the dbDao query; null means no loan-type filter.
     */
    public String selectedFilter = null;
    private ArrayAdapter<String> suggestionAdapter;

    /**
     * True from a marker tap until a map tap or a filter click hides the floating layout.
     */
    private boolean infoWindowShown = false;
    /**
     * Camera target used when the search field is empty.
     */
    private double defaultLat = 19.0043092;
    private double defaultLng = 72.8251685;
    /**
     * Copied from the tapped marker's branch and read later by the navigation and call buttons.
     */
    private double selectedLat, selectedLng;
    private String selectedAddress, selectedContact;

    /**
     * Result of the most recent dbDao query.
     */
    List<BranchLocatorResponseParser.Body> branches;

    TelephonyManager telephonyManager;
    /**
     * Number to dial, set either by the dialog choice or by the single number in a contact.
     */
    public String selectedPhone;

    /**
     * Called from onMapReady, the first point where the map exists to register on.
     */
    private void setMapListeners() {
        googleMap.setOnInfoWindowClickListener(this);
        googleMap.setOnMapClickListener(this);
        googleMap.setOnMarkerClickListener(this);
        googleMap.setOnMapLongClickListener(this);
    }


    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Hides the floating layout only if a marker tap showed it; other map taps do nothing.
        if (infoWindowShown) {
            infoWindowShown = false;
            floatingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMapLongClick(LatLng latLng) {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored first because setMapListeners and showDefaultSearch both use the field.
        this.googleMap = googleMap;
        setMapListeners();
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        this.googleMap.getUiSettings().setZoomControlsEnabled(false);
        showDefaultSearch();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        floatingLayout.setVisibility(View.GONE);
        marker.showInfoWindow();
        // The marker came from searchBranches, where these same coordinate strings already parsed
        // without error, so parsing them again here gives the marker's own position.
        selectedLat = Double.parseDouble(markerBranches.get(marker).getBranchLatitude());
        selectedLng = Double.parseDouble(markerBranches.get(marker).getBranchLongitude());
        selectedAddress = markerBranches.get(marker).getAddress();
        selectedContact = markerBranches.get(marker).getBranchContact().trim();
        floatingLayout.setVisibility(View.VISIBLE);
        infoWindowShown = true;
        // Zoom 12 brings the camera closer than the zoom 10 that searchBranches uses after a
        // search.
        moveCameraTo(new LatLng(selectedLat, selectedLng), 12);
        // Returning true consumes the event, so the map skips its default centering and info
        // window handling; this method shows the window and moves the camera itself.
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.analytics_screen_branch_locator));
        initTelephonyManager();
        setListeners();
    }


    /**
     * Does nothing for a null position; otherwise it animates, with no finish callback, to a view
     * facing north with no tilt.
     */
    public void moveCameraTo(LatLng position, float zoomLevel) {

        if (position == null) {
            return;
        }

        CameraPosition cameraPosition = CameraPosition.builder()
                .target(position)
                .zoom(zoomLevel)
                .bearing(0)
                .tilt(0)
                .build();

        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition),
                null);
    }

    /**
     * The options menu is turned on only when the device reports telephony support; without it the
     * method returns after fetching the service.
     */
    protected void initTelephonyManager() {

        telephonyManager = (TelephonyManager) getActivity()
                .getSystemService(
                        Context.TELEPHONY_SERVICE);

        boolean flag = DeviceFunctions.isTelephonyAvailable(getActivity());

        if (!flag)
            return;

        setHasOptionsMenu(true);
    }

    /**
     * Fills the field with the locality name of the last known location and locks the field before
     * searching, so the first results match the user's area. The clear button unlocks the field,
     * and so does searchBranches when the locality comes back empty.
     */
    public void showDefaultSearch() {
        autoCompleteSearchAnything.setText(Utils.getLocalityName(getActivity(), HFCApplication.getInstance().getLastLocation()));
        autoCompleteSearchAnything.setEnabled(false);
        searchBranches(autoCompleteSearchAnything.getText().toString());
    }

    /**
     * The emptiness check reads the field's text, while the query uses the nameOfBranch argument,
     * so callers pass text taken from that same field.
     */
    public void searchBranches(String nameOfBranch) {

        Utils.hideKeyboard(getActivity());
        // Removes the previous markers before every search, including when the field is empty.
        googleMap.clear();
        if (!autoCompleteSearchAnything.getText().toString().trim().isEmpty()) {

            // An empty result adds no markers and leaves the camera where it is.
            branches = dbDao.getBranchLocators(nameOfBranch, selectedFilter);
            if (branches.size() > 0) {

                // Overwritten for each branch that passes the check, so the camera ends on the
                // last usable branch in the list.
                double lat = 0.0;
                double lng = 0.0;

                boolean enableZoom = false;

                for (BranchLocatorResponseParser.Body branch : branches) {
                    // An empty or non-numeric coordinate throws NumberFormatException. It is
                    // caught below, so only that branch is skipped and the loop goes on.
                    try {
                        // branches without usable coordinates get no marker
                        if (Double.parseDouble(branch.getBranchLatitude()) > 2 && Double.parseDouble(branch.getBranchLongitude()) > 2) {
                            lat = Double.parseDouble(branch.getBranchLatitude());
                            lng = Double.parseDouble(branch.getBranchLongitude());
                            enableZoom = true;

                            MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(Double.parseDouble(branch.getBranchLatitude()), Double.parseDouble(branch.getBranchLongitude())));

                            // For example, "Gold Loan|SME Loan" becomes "GOLD LOAN|SME LOAN", then
                            // "GOLD LOAN,SME LOAN", which splits into two values and gets the
                            // multi-product icon.
                            String[] values = branch.getBranchProduct().toUpperCase().trim().replace("|", ",").split(",");

                            // A single product gets its own icon. A single value that matches none
                            // of these four gets no icon call, so the marker keeps the map's
                            // default icon.
                            if (values.length == 1 && values[0].contains("GOLD LOAN")) {
                                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_gold_loon_location));
                            } else if (values.length == 1 && values[0].contains("COMMERCIAL VEHICLE LOAN")) {
                                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_com_veh_loon_location));
                            } else if (values.length == 1 && values[0].contains("SME LOAN")) {
                                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_sme_loan_location));
                            } else if (values.length == 1 && values[0].contains("HFC LOAN")) {
                                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_home_loon_location));
                            } else if (values.length > 1) {
                                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_branch_locator_map));
                            }
                            Marker marker = googleMap.addMarker(markerOptions);
                            // This mapping is the only link from a marker back to its branch;
                            // onMarkerClick and getInfoContents both read it.
                            markerBranches.put(marker, branch);

                            // The adapter looks up the branch through markerBranches when a window
                            // opens, so one adapter instance can serve every marker.
                            googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                                @Override
                                public View getInfoWindow(Marker marker) {
                                    // Returning null keeps the map's default window frame and has
                                    // the map fill it from getInfoContents.
                                    return null;
                                }

                                @Override
                                public View getInfoContents(Marker marker) {
                                    com.valteto.webservice.branchLocator.BranchLocatorResponseParser.Body location = markerBranches.get(marker);
                                    View v = getActivity().getLayoutInflater().inflate(R.layout.infowindow_layout, null);
                                    TextView tvLocality = (TextView) v.findViewById(R.id.tvLocality);
                                    TextView tvlat = (TextView) v.findViewById(R.id.tvAddress);
                                    TextView tvState = (TextView) v.findViewById(R.id.tvState);
                                    TextView tvcontact = (TextView) v.findViewById(R.id.tvcontact);
                                    TextView tvProducts = (TextView) v.findViewById(R.id.tvProducts);
                                    tvLocality.setText(location.getName());
                                    tvlat.setText(location.getAddress());
                                    tvState.setText(location.getStateName());
                                    tvcontact.setText("Contact : " + location.getBranchContact());
                                    tvProducts.setText("Deals in : " + location.getBranchProduct());
                                    return v;
                                }
                            });
                            enableZoom = true;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Shown once for each branch that fails, so several bad rows give several
                        // toasts.
                        Toast.makeText(getActivity(), getString(R.string.unable_to_find_nearby_branches), Toast.LENGTH_LONG).show();
                    }

                }
                // Stays false when no branch passed the coordinate check, so the camera is not
                // moved to the 0,0 start values.
                if (enableZoom) {
                    moveCameraTo(new LatLng(lat, lng), 10);
                }


            }
        } else {


            // An empty field lets the user type again and pulls the camera back to the default
            // area at zoom 8.
            autoCompleteSearchAnything.setEnabled(true);
            moveCameraTo(new LatLng(defaultLat, defaultLng), 8);
        }
    }

    /**
     * Resets the filter and all four highlights but does not search again; callers do that if they
     * need to.
     */
    public void clearFilters() {
        selectedFilter = null;
        textViewGoldFilter.setBackgroundColor(Color.WHITE);
        textViewSMEFilter.setBackgroundColor(Color.WHITE);
        textViewHFCFilter.setBackgroundColor(Color.WHITE);
        textViewCVFilter.setBackgroundColor(Color.WHITE);

    }

    /**
     * Highlights only the chosen view in light gray and reruns the search with the filter set. For
     * example, a field holding " andheri " is searched as "ANDHERI".
     */
    public void applyFilter(String loanType, TextView view) {
        selectedFilter = loanType;
        textViewGoldFilter.setBackgroundColor(Color.WHITE);
        textViewSMEFilter.setBackgroundColor(Color.WHITE);
        textViewHFCFilter.setBackgroundColor(Color.WHITE);
        textViewCVFilter.setBackgroundColor(Color.WHITE);
        view.setBackgroundColor(Color.LTGRAY);

        searchBranches(autoCompleteSearchAnything.getText().toString().toUpperCase().trim());
    }

    @Override
    protected void setListeners() {

        // Resets the filter, empties and unlocks the field, opens the keyboard and removes all
        // markers.
        btnClearMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFilters();
                autoCompleteSearchAnything.setText("");
                autoCompleteSearchAnything.setEnabled(true);
                autoCompleteSearchAnything.setFocusable(true);
                Utils.showKeyboard(getActivity(), autoCompleteSearchAnything);
                googleMap.clear();
            }
        });

        icon_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A branch with no contact text only shows a message.
                if (selectedContact == null || selectedContact.isEmpty()) {
                    showMessage("Contact detils not found");
                } else {

                    // Spaces are removed before splitting, and the field keeps the result. For
                    // example, "111 / 222" becomes "111/222" and splits into "111" and "222".
                    selectedContact = selectedContact.replace(" ", "");

                    final String[] phones = selectedContact.split("/");


                    // More than one number opens a single-choice dialog so the user picks which
                    // one to dial.
                    if (phones.length > 1) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                                getActivity());

                        alertDialogBuilder.setTitle("Contact IIFL Branch");

                        // Reset so a choice from an earlier dialog cannot get past the null check
                        // in the Call button.
                        selectedPhone = null;
                        // The value -1 means no item starts out selected.
                        alertDialogBuilder.setSingleChoiceItems(phones, -1, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int button) {
                                selectedPhone = phones[button].toString();
                            }
                        });

                        // set "Call" button
                        alertDialogBuilder.setPositiveButton("Call",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                        // Tapping Call with no number chosen shows a message, and
                                        // the dialog is still dismissed below.
                                        if (selectedPhone == null) {
                                            showMessage("Please select a number to call");
                                        } else if (DeviceFunctions.isSimPresent(telephonyManager)) {

                                            // ACTION_DIAL opens the dialer with the number filled
                                            // in; the user still places the call.
                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            intent.setData(Uri.parse("tel:" + selectedPhone));
                                            startActivity(intent);
                                        } else
                                            showMessage(R.string.sim_absent_error);

                                        dialog.dismiss();
                                    }
                                });


                        // set Cancel button
                        alertDialogBuilder.setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                });

                        AlertDialog dialog = alertDialogBuilder.create();
                        dialog.show();

                    } else if (phones.length == 1) {
                        // A single number dials at once without a dialog. A contact made only of
                        // slashes splits into zero parts, and then neither branch runs.
                        if (DeviceFunctions.isSimPresent(telephonyManager)) {
                            selectedPhone = phones[0].toString();
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + selectedPhone));
                            startActivity(intent);
                        } else
                            showMessage(R.string.sim_absent_error);
                    }

                }
            }
        });

        icon_google_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Directions run from the app's last known location to the coordinates stored by
                // the most recent marker tap.
                Utils.launchNavigation(getActivity(), HFCApplication.getInstance().getLastLocation().latitude, HFCApplication.getInstance().getLastLocation().longitude, selectedLat, selectedLng, selectedAddress);
            }
        });

        autoCompleteSearchAnything.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The cast requires the host to be BranchLocatorActivity. Suggestions are rebuilt
                // before each text change, but only once the activity reports branch data loaded.
                if (((BranchLocatorActivity) getActivity()).isBranchDataLoaded())
                    updateSearchSuggestions();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        autoCompleteSearchAnything.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                clearFilters();
                Utils.hideKeyboard(getActivity());
                autoCompleteSearchAnything.setEnabled(false);
                String selectedCompanyname = autoCompleteSearchAnything.getText().toString().toUpperCase().trim();
                searchBranches(selectedCompanyname);
            }
        });

        textViewGoldFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                floatingLayout.setVisibility(View.GONE);
                infoWindowShown = false;
                selectedFilter = "GOLD LOAN";
                applyFilter("GOLD LOAN", textViewGoldFilter);
            }
        });

        textViewSMEFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                floatingLayout.setVisibility(View.GONE);
                infoWindowShown = false;
                selectedFilter = "SME LOAN";
                applyFilter("SME LOAN", textViewSMEFilter);
            }
        });

        textViewHFCFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                floatingLayout.setVisibility(View.GONE);
                infoWindowShown = false;
                selectedFilter = "HOME LOAN";
                applyFilter("HOME LOAN", textViewHFCFilter);
            }
        });

        textViewCVFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                floatingLayout.setVisibility(View.GONE);
                infoWindowShown = false;
                selectedFilter = "COMMERCIAL VEHICLE LOAN";
                applyFilter("COMMERCIAL VEHICLE LOAN", textViewCVFilter);
            }
        });

    }

    /**
     * Builds a new adapter from the activity's selectedFilters list on every call, and does
     * nothing while that list is empty. A threshold of 1 shows suggestions after one typed
     * character.
     */
    public void updateSearchSuggestions() {
        if (((BranchLocatorActivity) getActivity()).selectedFilters.size() > 0) {
            autoCompleteSearchAnything.setThreshold(1);
            suggestionAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, ((BranchLocatorActivity) getActivity()).selectedFilters.toArray(new String[((BranchLocatorActivity) getActivity()).selectedFilters.size()]));
            autoCompleteSearchAnything.setAdapter(suggestionAdapter);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_branch_locator_map, container, false);
        // Binding comes before injection and before onViewCreated, which uses the bound views.
        ButterKnife.bind(this, view);
        ((HFCApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // An existing map fragment in the child manager is reused, for example after recreation,
        // so a second one is not added over R.id.map.
        FragmentManager fm = getChildFragmentManager();
        mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            fm.beginTransaction().replace(R.id.map, mapFragment).commit();
        }
        // Registers this fragment to receive onMapReady once the map exists.
        mapFragment.getMapAsync(this);
        // searchBranches writes to this map, so it must exist before the first search runs.
        markerBranches = new HashMap<>();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A retained instance keeps its fields, such as markerBranches and selectedFilter, across
        // configuration changes.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }
}
