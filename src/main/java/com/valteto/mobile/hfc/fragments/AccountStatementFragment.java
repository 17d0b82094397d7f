/*
 * Shows a prospect spinner and a paged, sectioned list of monthly statement rows for the selected
 * prospect, plus a details dialog for a tapped month. On view creation it builds ten
 * April-to-March date ranges and requests the prospect list. hideProspectsSuccess fills the
 * spinner and selects a position, and the selection handler resets paging state and fetches the
 * newest range. Each accountStatementSuccess appends rows, adds a section header carrying the
 * opening balance, advances monthIndex and sets canLoadMore, which gates onLoadMore's fetch of the
 * next older range. Results come back through the service callback methods, plus a single
 * apiFailed handler.
 */
package com.valteto.mobile.hfc.fragments;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.HomeActivity;
import com.valteto.mobile.hfc.adapters.AccountStatementAdapter;
import com.valteto.mobile.hfc.adapters.ProspectsforAccStatementAdapter;
import com.valteto.mobile.hfc.adapters.SimpleSectionedRecyclerViewAdapter;
import com.valteto.mobile.hfc.adapters.StatementDetailsAdapter;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.models.AccountDate;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.CleverTapUtils;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.mobile.hfc.widgets.FixedLinearLayoutManager;
import com.valteto.mobile.hfc.widgets.SimpleDividerItemDecoration;
import com.valteto.webservice.accountStatement.AccountStatementRequestParser;
import com.valteto.webservice.accountStatement.AccountStatementResponseParser;
import com.valteto.webservice.accountStatement.AccountStatementResponseSvc;
import com.valteto.webservice.accountStatement.Monthdetail;
import com.valteto.webservice.accountStatementDetails.AccountStatementDetailsRequestParser;
import com.valteto.webservice.accountStatementDetails.AccountStatementDetailsResponseSvc;
import com.valteto.webservice.accountStatementDetails.Body;
import com.valteto.webservice.hideProspects.HideProspectsRequestParser;
import com.valteto.webservice.hideProspects.HideProspectsResponseSvc;
import com.valteto.webservice.hideProspects.Mainprospectaccountdetail;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.prefs.store.SharedPrefsManager;
import app.prefs.store.SharedPrefsWrapper;

/**
 * AccountStatementFragment Class is used to display the list of monthly Disbursement and Repayment Details of prospect specified in the list.
 */


public class AccountStatementFragment extends BaseFragment implements SimpleSectionedRecyclerViewAdapter.OnLoadMoreListener,
		HideProspectsResponseSvc, AccountStatementResponseSvc, AccountStatementDetailsResponseSvc {

	@BindView(R.id.pb_prospect_detail) LinearLayout progressbar;
	@BindView(R.id.ad_account_spinner) Spinner prospectSpinner;
	@BindView(R.id.ad_account_statement_list) RecyclerView recyleView;
	@BindView(R.id.ad_account_statement_txtempty) TextView txtEmpty;
	@BindView(R.id.ad_account_statement_txtview_payment) TextView txtviewPayment;
	@BindView(R.id.layout_excess_amount) RelativeLayout layout_excess_amount;
	@BindView(R.id.ad_excess_amount_txt_excess_amount) TextView txtExcessAmount;
	private String sessionToken;
	private String clientCode;
	private LinearLayoutManager layoutManager;
	private AccountStatementAdapter statementAdapter;
	/**
	 * Adapter position where the next section header goes. It equals the number of month rows
	 * loaded so far for the current prospect.
	 */
	private int itemOffset;
	private SimpleSectionedRecyclerViewAdapter sectionedAdapter;
	/**
	 * Index into accountDates of the next range to fetch. 0 means the first page is still pending,
	 * and only that page shows the full-screen progress bar.
	 */
	private int monthIndex = 0;
	/**
	 * Ten yyyyMMdd ranges, newest first, filled by buildDateRanges.
	 */
	private List<AccountDate> accountDates = new ArrayList<AccountDate>();
	private List<Mainprospectaccountdetail> prospects = new ArrayList<Mainprospectaccountdetail>();
	/**
	 * Rows from every page loaded so far, in display order. Row clicks index this list by the
	 * clicked view's tag.
	 */
	private List<Monthdetail> monthDetails = new ArrayList<Monthdetail>();
	/**
	 * One header per loaded page, plus at most one trailing "progress" entry while the next page
	 * is loading.
	 */
	private List<SimpleSectionedRecyclerViewAdapter.Section> sections = new ArrayList<SimpleSectionedRecyclerViewAdapter.Section>();
	/**
	 * Set only by accountStatementSuccess and cleared by resetStatementState. onLoadMore does
	 * nothing while it is false.
	 */
	private boolean canLoadMore = false ;
	/**
	 * Taken from the latest statement response in yyyyMMdd form and compared against range end
	 * dates.
	 */
	private String disbursementDate;
	private SimpleDateFormat dateFormat;
	/**
	 * Month of the last tapped row, kept so that the details dialog title can use it when the
	 * response arrives.
	 */
	private String selectedMonth;
	/** the spinner position whose statement is shown: a repeated selection event loads nothing again */
	private int shownPosition = -1;

    /**
     * Stores in HomeActivity the index of the first prospect whose code equals the "business_code"
     * argument. If nothing matches, or there are no arguments, the stored index is left unchanged.
     */
    private void selectBusinessCodeProspect(){
        Bundle bundle = getArguments();
        if(bundle!=null){
            if(prospects.size()>0) {
                String businessCode = bundle.getString("business_code");
                for (int i = 0; i < prospects.size(); i++) {
                    // A null or absent business code never matches, because equals(null) is false.
                    if (prospects.get(i).getCode().equals(businessCode)) {
                        ((HomeActivity) getActivity()).setUserType(i);
                        break;
                    }
                }
            }else {
                showMessage("There Seems You Have No Prospects");
            }
        }
    }

	// True while the current date range still ends on or after the disbursement date
	private boolean isDisbursementReached(){
		try {
			// Ranges run newest to oldest, so this stays true while the range at monthIndex still
			// ends on or after disbursement. For a disbursement partway through the range ending
			// March of year Y-1, that range gives true, and the next older range, which ends March
			// of Y-2, gives false, which stops paging. A parse failure also returns false.
			Date dt1 = dateFormat.parse(accountDates.get(monthIndex).getToDate());
			Date dt2 = dateFormat.parse(disbursementDate);
			if (dt1.getTime() >= dt2.getTime()) {
				return true;
			}
			else{
				return false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false ;
	}

	// Financial-year ranges (April to March), the first one running up to today
	private void buildDateRanges() {

		accountDates.clear();
		Calendar calendar = Calendar.getInstance();
		Calendar calendar2 = Calendar.getInstance();

		// Calendar months are zero-based, so months 0 to 2 are January to March. In those months
		// the current financial year began in April of the previous year.
		int calendar_Year = calendar.get(Calendar.YEAR);

		if(calendar.get(Calendar.MONTH) < 3){
			calendar_Year = calendar_Year - 1 ;
		}

		// calendar now marks April 1 of the start year. calendar2 keeps the current time as the
		// end of the first range.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.MONTH, 3);
		calendar.set(Calendar.YEAR, calendar_Year);

		// For example, in February of year Y the first range runs from April 1 of Y-1 to today,
		// and the second from April 1 of Y-2 to March 31 of Y-1. Every later range then starts one
		// year earlier.
		for (int i = 0; i < 10; i++) {

			// The end date is set before the year is decremented, so each range ends on the March
			// 31 just before the previous range's start.
			if(i != 0){
				calendar2.set(Calendar.DAY_OF_MONTH, 31);
				calendar2.set(Calendar.MONTH, 2);
				calendar2.set(Calendar.YEAR, calendar_Year);
				calendar_Year--;
				calendar.set(Calendar.YEAR, calendar_Year);
			}


			Date dateFrom = new Date(calendar.getTimeInMillis());
			Date dateTo = new Date(calendar2.getTimeInMillis());
			String fromDate = dateFormat.format(dateFrom);
			String toDate = dateFormat.format(dateTo);
			accountDates.add(new AccountDate(fromDate, toDate));


		}
	}
	/**
	 * Clears everything tied to the previous prospect, so the next fetch starts again at range 0
	 * with section offsets from 0. The new monthDetails list reaches statementAdapter only when
	 * accountStatementSuccess calls setMonthDetails.
	 */
	private void resetStatementState() {
		sectionedAdapter = null;
        recyleView.setAdapter(null);
		monthDetails = new ArrayList<>();
		monthIndex = 0;
		sections.clear();
		itemOffset = 0;
		canLoadMore = false;
	}
	/**
	 * Pushes a customer analytics event carrying the selected prospect's number and code plus a
	 * success or failure label. The spinner's selected position must index into prospects, which
	 * is why apiFailed checks that the list is non-empty before calling this.
	 */
	private void trackStatementEvent(boolean value) {
		String prospect_number = prospects.get(prospectSpinner.getSelectedItemPosition()).getProspect();
		String product_selected = prospects.get(prospectSpinner.getSelectedItemPosition()).getCode();
		HashMap<String, Object> propsMap = new HashMap<>();
		propsMap.put(CleverTapUtils.EventKeys.PRODUCT_SELECTED.getEventKey(), product_selected);
		propsMap.put(CleverTapUtils.EventKeys.PROSPECT_NUMBER.getEventKey(), prospect_number);

		CleverTapUtils.EventValues successOrFailure = value ? CleverTapUtils.EventValues.SUCCESS : CleverTapUtils.EventValues.FAILURE;
		propsMap.put(CleverTapUtils.EventValues.ACCOUNT_STATEMENT.getEventValues(), CleverTapUtils.EventValues.ACCOUNT_STATEMENT.getEventValues()+" "+ successOrFailure.getEventValues());

		if (getActivity() == null) return;

		final CleverTapUtils.Event eventType = CleverTapUtils.Event.CUSTOMER;
		CleverTapUtils.Companion.pushEventData(getActivity(), eventType, propsMap);
	}
	/**
	 * Builds a dialog whose title is formatted with the month and whose recycler lists the detail
	 * rows. The close button only dismisses the dialog.
	 */
	private void showDetailsDialog(String selectedMonth, List<Body> accountStatementDetailsResponseSvc) {
		if (getActivity() != null) CleverTapUtils.Companion.pushScreenVisited(getActivity(), CleverTapUtils.EventValues.ACCOUNT_STATEMENT);
		final Dialog dialog = new Dialog(getActivity());
		dialog.setTitle(String.format(getString(R.string.ad_as_details_title), selectedMonth));
		View view = getActivity().getLayoutInflater().inflate(R.layout.dailog_statement_details, null);
		Button btnClose = (Button) view.findViewById(R.id.dailog_statement_details_btn_close);
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}

		});

		RecyclerView recyclerview_details = (RecyclerView) view.findViewById(R.id.dailog_statement_details_recyleview);
		recyclerview_details.setHasFixedSize(true);
		FixedLinearLayoutManager layoutManager = new FixedLinearLayoutManager(getActivity());
		recyclerview_details.setLayoutManager(layoutManager);
		recyclerview_details.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
		StatementDetailsAdapter detailsAdapter = new StatementDetailsAdapter(getActivity(), accountStatementDetailsResponseSvc);
		recyclerview_details.setAdapter(detailsAdapter);
		
		
		dialog.setContentView(view);
		dialog.show();

	}

	
	/**
	 * Reads the counter from the "App Preferences" store, adds one and writes it back. Nothing
	 * happens if that store is not found.
	 */
	private void incrementViewCount(){
		SharedPrefsWrapper wrapper = SharedPrefsManager.Companion.findPreferences("App Preferences");
		if(wrapper!=null)
		{
			String key = "account_statement_view_count";
			long counter = wrapper.getLong(key);
			counter++;
			wrapper.putLong(key, counter);
		}
	}
	
	/**
	 * With no network this shows a toast and returns, so no callback fires and the paging state
	 * stays as it was. Otherwise the result arrives in accountStatementSuccess,
	 * accountStatementFailure, accountStatementSessionexpired or apiFailed.
	 */
	public void fetchAccountStatement(String prospect, String businessCode, String fromDate, String toDate) {

		if (!DeviceFunctions.isNetworkAvailable(getActivity())) {
			Toast.makeText(getActivity(), getString(R.string.msg_no_network_available), Toast.LENGTH_SHORT).show();
			return;
		}
		txtEmpty.setVisibility(View.GONE);

		// Later pages rely on the "progress" section row that onLoadMore adds at the end of the
		// list, so the full-screen bar stays hidden for them.
		if(monthIndex==0) {
			Utils.makeVisible(progressbar);
		}else{
			Utils.makeInvisible(progressbar);
		}
		AccountStatementRequestParser parser = new AccountStatementRequestParser(clientCode, sessionToken,
				prospect, businessCode, fromDate, toDate, DeviceFunctions.getVersionName(getActivity()), Build.VERSION.RELEASE);
		ServiceCall.getInstance().getAccountStatement(this, parser);
	}

	/**
	 * Requests the prospect list using the session id read straight from HomeActivity. The reply
	 * goes to the hideProspects callbacks or to apiFailed.
	 */
	public void requestHideProspects() {

		if (!DeviceFunctions.isNetworkAvailable(getActivity())) {
			Toast.makeText(getActivity(), getString(R.string.msg_no_network_available), Toast.LENGTH_SHORT).show();
			return;
		}
		Utils.makeVisible(progressbar);
		HideProspectsRequestParser parser = new HideProspectsRequestParser(clientCode, ((HomeActivity) getActivity()).getSessionId(), DeviceFunctions.getVersionName(getActivity()), Build.VERSION.RELEASE);
		ServiceCall.getInstance().hideProspects(this, parser);
	}

	/**
	 * Shows the progress bar and requests one month's detail rows. The reply goes to the
	 * accountStatementDetails callbacks or to apiFailed.
	 */
	public void fetchStatementDetails(String prospect, String businessCode, String month) {

		if (!DeviceFunctions.isNetworkAvailable(getActivity())) {
			Toast.makeText(getActivity(), getString(R.string.msg_no_network_available), Toast.LENGTH_SHORT).show();
			return;
		}
		Utils.makeVisible(progressbar);

		AccountStatementDetailsRequestParser parser = new AccountStatementDetailsRequestParser(clientCode, sessionToken,
				prospect, businessCode, month, DeviceFunctions.getVersionName(getActivity()), Build.VERSION.RELEASE);
		ServiceCall.getInstance().getAccountStatementDetails(this, parser);
	}

	/**
	 * The order of steps matters. accountDates must be built before any spinner selection reads
	 * it, and statementAdapter must exist before setListeners attaches its click listener.
	 */
	protected void initViews() {
		((HomeActivity) getActivity()).setToolbarTitle(1);
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.ga_screen_account_summary));
        CleverTapUtils.Companion.pushScreenVisited(getActivity(), CleverTapUtils.EventValues.ACCOUNT_SUMMARY);
		clientCode = ((HomeActivity) getActivity()).getUcid();
		sessionToken = ((HomeActivity) getActivity()).getSessionId();
		recyleView.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(getActivity());
		recyleView.setLayoutManager(layoutManager);
		
		statementAdapter = new AccountStatementAdapter(getActivity(), monthDetails);

		buildDateRanges();
		String builder = ""+accountDates;

		
		prospectAdapter = new ProspectsforAccStatementAdapter(
                getActivity(),
                R.layout.simple_list_item_single_choice,
                R.id.textViewItemClient,
                prospects
        );
        // Reset so that the first selection event after the prospects load is never skipped as a
        // repeat.
        shownPosition = -1;
        prospectSpinner.setAdapter(prospectAdapter);

        // Prospects arrive asynchronously, and the first statement fetch starts from
        // hideProspectsSuccess through the spinner selection.
        requestHideProspects();
        setListeners();
    }

    /**
     * Reaches the Spinner's private popup by reflection. If the field is missing or is not a
     * ListPopupWindow, the exception is swallowed and the popup keeps its default height.
     */
    void setPopupHeight(final Spinner spinner) {
        try {
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            // Get private mPopup member variable and try cast to ListPopupWindow
            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(spinner);

            // Set popupWindow height to 350px
            popupWindow.setHeight(350);
        }
        catch (Exception e) {
            // silently fail...
        }
    }
	
	/**
	 * The analytics event is pushed before the attachment check, so it is recorded even after the
	 * fragment has left its activity.
	 */
	@Override
	public void accountStatementDetailsFailure(String errorMsg) {
		trackStatementEvent(false);
		if (getActivity() == null || !isAdded()) return;
		Utils.makeInvisible(progressbar);
		showMessage(errorMsg);

	}

	@Override
	public void accountStatementDetailsSessionExpired() {
		trackStatementEvent(false);
		if (getActivity() == null) return;
		if (!isAdded()) return;
		Utils.makeInvisible(progressbar);
		handleSessionExpired();
	}

	/**
	 * A null or empty list counts as a failure and shows a toast instead of the dialog. Any
	 * exception while building the dialog only hides the progress bar.
	 */
	@Override
	public void accountStatementDetailsSuccess(List<Body> accountStatementDetailsResponseSvc) {
		try {
			Utils.makeInvisible(progressbar);
			if (accountStatementDetailsResponseSvc != null && accountStatementDetailsResponseSvc.size() >= 1) {
				showDetailsDialog(selectedMonth, accountStatementDetailsResponseSvc);
				trackStatementEvent(true);
			}
			else
			{
				trackStatementEvent(false);
				Toast.makeText(getActivity(), "No records found", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			trackStatementEvent(false);
			Utils.makeInvisible(progressbar);
		}
	}

	/**
	 * The empty-state text is shown even when the fragment is detached, because only the progress
	 * bar is guarded.
	 */
	@Override
	public void accountStatementFailure(String errorMsg) {
		if (getActivity() != null && isAdded()) {
			Utils.makeInvisible(progressbar);
		}
		txtEmpty.setVisibility(View.VISIBLE);
	}

	@Override
	public void accountStatementSessionexpired() {
		if (getActivity() != null && isAdded()) {
			Utils.makeInvisible(progressbar);
		}
		handleSessionExpired();
	}

	/**
	 * Pages append to monthDetails, and each page contributes one section header at the offset
	 * where its rows begin. For example, a first page of 12 rows puts a header at 0 and moves
	 * itemOffset to 12, and a second page of 12 puts its header at 12 and moves itemOffset to 24.
	 * Any exception, such as an empty detail list or an unparsable amount, only hides the progress
	 * bar and prints the trace.
	 */
	@Override
	public void accountStatementSuccess(AccountStatementResponseParser response) {
		try {
			Utils.makeInvisible(progressbar);
			List<Monthdetail> filteredList = response.getBody().getMonthdetails();
			// The reversal happens in place on the list the response returned.
			Collections.reverse(filteredList);
			// Drop the trailing "progress" section added by onLoadMore
			if (sections.size() != 0) sections.remove(sections.size() - 1);


			monthDetails.addAll(filteredList);

			disbursementDate = response.getBody().getDisbdatedetails().get(0).getDisbdate();

		// An empty string or a value of zero or less hides the excess-amount row. Otherwise the
		// value is parsed again and shown as rupees.
		if(response.getBody().getExcessamtdetails().get(0).getExcessamt().equals("")||Double.parseDouble(response.getBody().getExcessamtdetails().get(0).getExcessamt()) <= 0){

			layout_excess_amount.setVisibility(View.GONE);

		}else{
			layout_excess_amount.setVisibility(View.VISIBLE);
			txtExcessAmount.setText(Utils.formatRupees(Double.parseDouble(response.getBody().getExcessamtdetails().get(0).getExcessamt())));

		}

			monthIndex++;
			// The bounds check runs first, so isDisbursementReached never reads past the last of
			// the ten ranges.
			canLoadMore = monthIndex < accountDates.size() && isDisbursementReached();
			// The check covers every loaded row, so an empty later page leaves the existing list
			// on screen and shows the empty text only when nothing has loaded at all.
			if (monthDetails != null && monthDetails.size() >= 1) {

				if (statementAdapter == null) {
					statementAdapter = new AccountStatementAdapter(getActivity(), monthDetails);
				} else {
					statementAdapter.setMonthDetails(monthDetails);
				}
				String balance = Utils.formatNumber(response.getBody().getOpeningbalancedetails().get(0).getOpeningbalance(), getString(R.string.rupees_symbol));
				String title = String.format(getString(R.string.rs_string), balance);
				sections.add(new SimpleSectionedRecyclerViewAdapter.Section(itemOffset, title));
				itemOffset += filteredList.size();
				// The array is sized to match sections, so toArray fills it in place.
				SimpleSectionedRecyclerViewAdapter.Section[] dummy = new SimpleSectionedRecyclerViewAdapter.Section[sections.size()];
				if (sectionedAdapter == null) {
					sectionedAdapter = new SimpleSectionedRecyclerViewAdapter(getActivity(), R.layout.section_list_item, R.id.section_text, recyleView);
					sectionedAdapter.setOnLoadMoreListener(this);
					sectionedAdapter.setBaseAdapter(statementAdapter);
					sectionedAdapter.setSections(sections.toArray(dummy));
					recyleView.setAdapter(sectionedAdapter);
				} else {
					// Clearing the adapter's load-more flag lets it call onLoadMore again for the
					// next page.
					sectionedAdapter.resetLoadMoreFlag();
					sectionedAdapter.setBaseAdapter(statementAdapter);
					sectionedAdapter.setSections(sections.toArray(dummy));
					sectionedAdapter.notifyDataSetChanged();
				}

			} else {
                txtEmpty.setVisibility(View.VISIBLE);
             }

        } catch (Exception e) {
			Utils.makeInvisible(progressbar);
			e.printStackTrace();
		}
	}

	/**
	 * Called for failures of the prospect, statement and details requests alike.
	 */
	@Override
	public void apiFailed(String errorMsg) {
		if (!prospects.isEmpty()) trackStatementEvent(false);
		if(getActivity() == null || !isAdded())return;
		Utils.makeInvisible(progressbar);
		Toast.makeText(getActivity(), getString(R.string.msg_technical_error), Toast.LENGTH_LONG).show();
	}

	/**
	 * Adds a "progress" section at the current end of the list, then fetches the range at
	 * monthIndex, which the previous success has already advanced.
	 */
	@Override
	public void onLoadMore() {
		if (canLoadMore) {
			if (prospects.size() > 0) {
				SimpleSectionedRecyclerViewAdapter.Section progress = new SimpleSectionedRecyclerViewAdapter.Section(itemOffset, "progress");
				sections.add(progress);
				sectionedAdapter.setSections(sections.toArray(new SimpleSectionedRecyclerViewAdapter.Section[sections.size()]));
				sectionedAdapter.notifyDataSetChanged();
				fetchAccountStatement(prospects.get(prospectSpinner.getSelectedItemPosition()).getProspect(), prospects.get(prospectSpinner.getSelectedItemPosition()).getCode(), accountDates.get(monthIndex).getFromDate(), accountDates.get(monthIndex).getToDate());
			}
		}
	}

	@Override
	public void hideProspectsFailure(String errorMsg) {
		if (getActivity() == null || !isAdded()) return;
		Utils.makeInvisible(progressbar);
        showMessage(errorMsg);
	}

	@Override
	public void hideProspectsSessionExpired() {
		if (getActivity() == null || !isAdded()) return;
		Utils.makeInvisible(progressbar);
		handleSessionExpired();
	}

	/**
	 * The parameter shadows the field. Its contents are copied into the field list that
	 * prospectAdapter holds, so notifyDataSetChanged displays them. setSelection then fires
	 * onItemSelected, unless the position equals shownPosition, and that starts the first
	 * statement fetch.
	 */
	@Override
	public void hideProspectsSuccess(List<Mainprospectaccountdetail> prospects) {
		try {
			Utils.makeInvisible(progressbar);
			this.prospects.clear();
			this.prospects.addAll(prospects);

			if (this.prospects != null && this.prospects.size() >= 1) {
				prospectAdapter.notifyDataSetChanged();
				selectBusinessCodeProspect();
				prospectSpinner.setSelection(((HomeActivity) getActivity()).getUserType());
            } else {
                showMessage("No record found");
            }
        } catch (Exception e) {
            Utils.makeInvisible(progressbar);
            e.printStackTrace();
        }
    }

	ProspectsforAccStatementAdapter prospectAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_account_statement_detail, container, false);
		// This one yyyyMMdd format builds the range strings and parses both range ends and the
		// disbursement date, so all three must share it.
		dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
		ButterKnife.bind(this, v);
		((HFCApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);
		return v;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        initViews();
		incrementViewCount();
	}

	@Override
	protected void setListeners() {

		// A selection equal to shownPosition is ignored. Otherwise the paging state is reset and
		// range 0 is fetched for the newly selected prospect.
		prospectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == shownPosition) return;
				shownPosition = position;
				resetStatementState();
                ((HomeActivity) getActivity()).setUserType(position);
                if(prospects.size()>0) {
					fetchAccountStatement(prospects.get(prospectSpinner.getSelectedItemPosition()).getProspect(), prospects.get(prospectSpinner.getSelectedItemPosition()).getCode(), accountDates.get(monthIndex).getFromDate(), accountDates.get(monthIndex).getToDate());
				}else{
                    showMessage("There Seems You Have No Prospects");
                }
            }

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
        setPopupHeight(prospectSpinner);

		// The clicked view's tag carries the row's index into monthDetails. That month is stored
		// in selectedMonth before its details are requested.
		statementAdapter.setRecyclerClickListener(new AccountStatementAdapter.RecyclerClickListener() {

			@Override
			public void onItemClick(int position, View v) {
				if(prospects.size() > 0) {
					int pos = (Integer) v.getTag();
					selectedMonth = monthDetails.get(pos).getMonth();
					String product_code = prospects.get(prospectSpinner.getSelectedItemPosition()).getProspect();
					String businessCode = prospects.get(prospectSpinner.getSelectedItemPosition()).getCode();
					fetchStatementDetails(product_code, businessCode, selectedMonth);
				}
				else
				{
					showMessage("There Seems You Have No Prospects");
				}

			}
		});

		// Passes the selected prospect's number to HomeActivity's menu navigation. With no
		// prospects it only shows a message.
		txtviewPayment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (prospects.size() > 0) {
					AnalyticsTracker.getInstance().sendEvent(getString(R.string.ga_screen_account_summary), getString(R.string.ga_action_txtview_payment), null);
					Bundle bundle = new Bundle();
					bundle.putString("prospect_number", prospects.get(prospectSpinner.getSelectedItemPosition()).getProspect());
					((HomeActivity) getActivity()).navigateToMenu(5, bundle);
				} else {
					showMessage("There Seems You Have No Prospects");
				}
			}
		});


	}

}
