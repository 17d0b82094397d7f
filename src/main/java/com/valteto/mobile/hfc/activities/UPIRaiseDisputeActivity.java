/*
 * Shows the user's stored UPI payments and, when one is tapped, launches the UPI SDK activity to
 * raise a cancel or refund dispute for it, then shows the resolution date it returns. A four-digit
 * mPIN pad on the same screen checks the PIN against credentials saved in preferences and, if it
 * matches, logs in through ServiceCall with this activity as the LoginResponseSvc callback. Three
 * wrong PINs disable the keypad for 120000 ms, two minutes, and the lock start is saved so
 * resumeLockTimer can continue the lockout when the screen is opened again. Session fields filled
 * from the intent or a login response are passed back to HomeActivity on back or up navigation.
 */
package com.valteto.mobile.hfc.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.adapters.UPIPaymentListAdapter;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.encryption.HandleLoginEncryption;
import com.valteto.mobile.hfc.models.HandleLoginData;
import com.valteto.mobile.hfc.models.HomeIntentExtras;
import com.valteto.mobile.hfc.models.NewUserIntent;
import com.valteto.mobile.hfc.models.UPIPaymentModel;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.webservice.login.LoginRequestParser;
import com.valteto.webservice.login.LoginResponseParser;
import com.valteto.webservice.login.LoginResponseSvc;

import upisdk.UpiSdkActivity;

import java.util.ArrayList;
import java.util.List;

public class UPIRaiseDisputeActivity extends BaseActivity implements LoginResponseSvc {
	@BindView(R.id.progressbar)
	LinearLayout progressbar;
	@BindView(R.id.txtEmpty)
	TextView txtEmpty;
	@BindView(R.id.upiPaymentListView)
	ListView upiPaymentListView;
	@BindView(R.id.layout_session)
	RelativeLayout layout_session;
	@BindView(R.id.txtIncorrectPin)
	TextView txtIncorrectPin;
	@BindView(R.id.txtForgotMpin)
	TextView txtForgotMpin;
	@BindView(R.id.txtDelete)
	TextView txtDelete;
	@BindView(R.id.layoutPassword)
	LinearLayout layoutPassword;
	@BindView(R.id.viewPasswordOne)
	View viewPasswordOne;
	@BindView(R.id.viewPasswordTwo)
	View viewPasswordTwo;
	@BindView(R.id.viewPasswordThree)
	View viewPasswordThree;
	@BindView(R.id.viewPasswordFour)
	View viewPasswordFour;
	@BindView(R.id.btnOne)
	Button btnOne;
	@BindView(R.id.btnTwo)
	Button btnTwo;
	@BindView(R.id.btnThree)
	Button btnThree;
	@BindView(R.id.btnFour)
	Button btnFour;
	@BindView(R.id.btnFive)
	Button btnFive;
	@BindView(R.id.btnSix)
	Button btnSix;
	@BindView(R.id.btnSeven)
	Button btnSeven;
	@BindView(R.id.btnEight)
	Button btnEight;
	@BindView(R.id.btnNine)
	Button btnNine;
	@BindView(R.id.btnZero)
	Button btnZero;
	UPIPaymentListAdapter paymentListAdapter;
	/**
	 * Replaced in initContentViews by the stored payments; list positions index into it, so it
	 * must stay in step with the adapter.
	 */
	List<UPIPaymentModel> paymentList = new ArrayList<>();
	/**
	 * Counts wrong PINs for this instance only; the lockout triggers at exactly 3 and the timer's
	 * onFinish resets it to 0.
	 */
	private int wrongPinCount;
	private String sessionId4;
	private String ucid3;
	private String userName;
	/**
	 * Holds the latest lockout timer so onDestroy can cancel it; starting a new one overwrites the
	 * reference.
	 */
	private CountDownTimer lockoutTimer;
	/**
	 * Digits typed so far, never more than four; appendDigit and deleteDigit keep the dot display
	 * in step with its length.
	 */
	private StringBuilder enteredPin = new StringBuilder();
	private final HandleLoginEncryption loginEncryption3 = new HandleLoginEncryption();
	private final KeypadClickListener keypadListener3 = new KeypadClickListener();

	/**
	 * Builds login data from saved preferences plus the typed PIN. Only if decryptDataField yields
	 * the value of R.string.one is the PIN treated as right, and the decrypted user id and
	 * password are used to log in.
	 */
	private void verifyPin() {
		HandleLoginData storedData = buildLoginData();
		storedData.pin = enteredPin.toString();

		try {

			String decryptedStatus = loginEncryption3.decryptDataField(storedData);
			if (decryptedStatus.equals(getString(R.string.one))) {
				HandleLoginData decryptedCreds = loginEncryption3.decryptLoginData(storedData);

				loginWithCredentials(decryptedCreds.userId, decryptedCreds.password);
			} else {
				onWrongPin();
			}

		} catch (Exception e) {
			onWrongPin();
			e.printStackTrace();
		}
	}

	/**
	 * A fresh builder drops all digits; dots go blank and delete is disabled since there is
	 * nothing left to remove.
	 */
	private void resetPin() {
		enteredPin = new StringBuilder();

		showPinDots(0);
		txtDelete.setEnabled(false);
	}

	/**
	 * Stores the lockout start time; resumeLockTimer adds 120000 ms to it to decide whether the
	 * keypad is still locked.
	 */
	private void saveLockTime() {
		long currentTime = System.currentTimeMillis();
		preferences.setLockTime(currentTime);
	}

	/**
	 * Makes the error text visible, shakes it and vibrates for 300 ms, then clears the entered
	 * digits so the next attempt starts empty.
	 */
	private void showErrorFeedback() {
		txtIncorrectPin.setVisibility(View.VISIBLE);

		Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
		txtIncorrectPin.startAnimation(shake);

		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(300);

		resetPin();
	}

	private void startLockTimer(long lockRemainingTime) {
		// Counts down the remaining lock time in 1000 ms ticks; only onFinish has an effect.
		lockoutTimer = new CountDownTimer(lockRemainingTime, 1000) {
			@Override
			public void onTick(long millisToComplete) {
				String remTime = "" + millisToComplete;
			}

			@Override
			public void onFinish() {
				// Ending the lockout gives the user three fresh attempts and re-enables the digit
				// buttons.
				wrongPinCount = 0;
				txtIncorrectPin.setVisibility(View.INVISIBLE);
				setKeypadEnabled(true);
			}
		}.start();
	}

	// Highlights as many of the four PIN dots as digits entered
	private void showPinDots(int i) {
		// Any count outside 1 to 4, including 0 after a reset, blanks all four dots.
		switch (i) {
			default:
				viewPasswordOne.setBackgroundResource(R.drawable.bg_circle_blank);
				viewPasswordTwo.setBackgroundResource(R.drawable.bg_circle_blank);
				viewPasswordThree.setBackgroundResource(R.drawable.bg_circle_blank);
				viewPasswordFour.setBackgroundResource(R.drawable.bg_circle_blank);
				break;
			case 1:
				viewPasswordOne.setBackgroundResource(R.drawable.bg_circle_highlighted);
				viewPasswordTwo.setBackgroundResource(R.drawable.bg_circle_blank);
				viewPasswordThree.setBackgroundResource(R.drawable.bg_circle_blank);
				viewPasswordFour.setBackgroundResource(R.drawable.bg_circle_blank);
				break;
			case 2:
				viewPasswordOne.setBackgroundResource(R.drawable.bg_circle_highlighted);
				viewPasswordTwo.setBackgroundResource(R.drawable.bg_circle_highlighted);
				viewPasswordThree.setBackgroundResource(R.drawable.bg_circle_blank);
				viewPasswordFour.setBackgroundResource(R.drawable.bg_circle_blank);
				break;
			case 3:
				viewPasswordOne.setBackgroundResource(R.drawable.bg_circle_highlighted);
				viewPasswordTwo.setBackgroundResource(R.drawable.bg_circle_highlighted);
				viewPasswordThree.setBackgroundResource(R.drawable.bg_circle_highlighted);
				viewPasswordFour.setBackgroundResource(R.drawable.bg_circle_blank);
				break;
			case 4:
				viewPasswordOne.setBackgroundResource(R.drawable.bg_circle_highlighted);
				viewPasswordTwo.setBackgroundResource(R.drawable.bg_circle_highlighted);
				viewPasswordThree.setBackgroundResource(R.drawable.bg_circle_highlighted);
				viewPasswordFour.setBackgroundResource(R.drawable.bg_circle_highlighted);
				break;
		}
	}

	/**
	 * Only the ten digit buttons change; delete and forgot-mPIN stay usable during a lockout.
	 */
	private void setKeypadEnabled(boolean enabled) {
		btnZero.setEnabled(enabled);

		btnOne.setEnabled(enabled);
		btnTwo.setEnabled(enabled);
		btnThree.setEnabled(enabled);

		btnFour.setEnabled(enabled);
		btnFive.setEnabled(enabled);
		btnSix.setEnabled(enabled);

		btnSeven.setEnabled(enabled);
		btnEight.setEnabled(enabled);
		btnNine.setEnabled(enabled);
	}

	private void loginWithCredentials(String username, String password) {

		// Without a network the PIN is cleared and a toast shown, and this does not count as a
		// wrong attempt.
		if (!DeviceFunctions.isNetworkAvailable(this)) {
			resetPin();
			showToast(getString(R.string.data_unavailable));
			return;
		}

		Utils.makeVisible(progressbar);

		LoginRequestParser login = new LoginRequestParser(username, password, DeviceFunctions.getVersionName(this), Build.VERSION.RELEASE);
		// The reply arrives through loginSuccess, loginFailure or apiFailed, each of which hides
		// the progress bar shown above.
		ServiceCall.getInstance().login(this, login);
	}

	private HandleLoginData buildLoginData() {
		// The pin slot is left null here and filled by verifyPin before decryption.
		return new HandleLoginData(null, preferences.getSavedUsername(), preferences.getSavedPassword(), preferences.getSavedVerifier());
	}

	private void showMessage(String msg) {
		new AlertDialog.Builder(this).setMessage(msg)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	private void onWrongPin() {
		txtIncorrectPin.setText(getString(R.string.incorrect_mpin));

		// The count is raised before the comparison, so the third wrong PIN locks; earlier ones
		// only show the error.
		if (++wrongPinCount == 3) {
			setKeypadEnabled(false);

			// The lockout message replaces the plain incorrect-PIN text set just above, with the
			// value 2 filled into the string resource.
			String msg = String.format(getString(R.string.reached_max_try), 2);
			txtIncorrectPin.setText(msg);

			// Saving the lock time before starting the timer lets a new instance of this screen
			// resume the same lockout.
			saveLockTime();
			startLockTimer(120000);
			AnalyticsTracker.getInstance().sendEvent(getString(R.string.account), getString(R.string.invalid_mpin), null);
		}

		// Runs for every wrong PIN, including the one that triggers the lockout.
		showErrorFeedback();
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_upi_raise_dispute);
	}

	@Override
	protected void initData() {

		upiPaymentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

				// The tapped position picks the row's two transaction ids from paymentList, which
				// also backs the adapter.
				raiseDispute(paymentList.get(position).getYblTxnId(), paymentList.get(position).getMerchantTxnId());
			}
		});

		// All digits, delete and forgot-mPIN share one listener that switches on the view id.
		btnOne.setOnClickListener(keypadListener3);
		btnTwo.setOnClickListener(keypadListener3);
		btnThree.setOnClickListener(keypadListener3);
		btnFour.setOnClickListener(keypadListener3);
		btnFive.setOnClickListener(keypadListener3);
		btnSix.setOnClickListener(keypadListener3);
		btnSeven.setOnClickListener(keypadListener3);
		btnEight.setOnClickListener(keypadListener3);
		btnNine.setOnClickListener(keypadListener3);
		btnZero.setOnClickListener(keypadListener3);

		txtForgotMpin.setOnClickListener(keypadListener3);
		txtDelete.setOnClickListener(keypadListener3);
	}

	/**
	 * Passes the current session, ucid and user name, possibly updated by loginSuccess, back to
	 * HomeActivity with menu position 0. FLAG_ACTIVITY_CLEAR_TOP reuses an existing HomeActivity
	 * below this one, and finish removes this screen.
	 */
	protected void goToHome() {

		Intent intent = new Intent(UPIRaiseDisputeActivity.this, HomeActivity.class);
		HomeIntentExtras extras = new HomeIntentExtras();
		extras.ucid = ucid3;
		extras.userName = userName;
		extras.sessionId = sessionId4;
		extras.menuId = (BaseActivity.getStateCode());
		extras.position = (0);
		intent.putExtra(extras.getExtraKey(), extras);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	/**
	 * Packs the dispute request: merchant id and key, the payment's merchant and reference ids,
	 * dispute type CT with a cancel or refund remark, add1 to add8 empty and add9 and add10 set to
	 * NA.
	 */
	protected void raiseDispute(String txnRefNo, String merchantTranId) {
		Bundle payment = new Bundle();
		payment.putString("mid", "YOUR_MERCHANT_ID");
		payment.putString("merchantKey", "YOUR_MERCHANT_KEY");
		payment.putString("merchantTxnID", merchantTranId);
		payment.putString("trnRefNo", txnRefNo);
		payment.putString("diputeType", "CT");
		payment.putString("disputeRemark", "Cancel/Refund Transaction");
		payment.putString("add1", "");
		payment.putString("add2", "");
		payment.putString("add3", "");
		payment.putString("add4", "");
		payment.putString("add5", "");
		payment.putString("add6", "");
		payment.putString("add7", "");
		payment.putString("add8", "");
		payment.putString("add9", "NA");
		payment.putString("add10", "NA");
		// Request code 2 is the one onActivityResult checks to read the dispute reply.
		startActivityForResult(new Intent(this, UpiSdkActivity.class).putExtras(payment), 2);
	}

	@Override
	public void apiFailed(String errorMsg) {
		Utils.makeInvisible(progressbar);
		resetPin();

		showLongToast(getString(R.string.something_went_wrong));
	}

	@Override
	public void resumeLockTimer() {
		txtIncorrectPin.setText(getString(R.string.incorrect_mpin));
		txtForgotMpin.setVisibility(View.VISIBLE);

		long lockOutDuration = getLockTime();
		long currentTime = System.currentTimeMillis();
		long timeDiff = (lockOutDuration + 120000);
		if (currentTime < timeDiff) {
			setKeypadEnabled(false);

			// The remaining time is measured again against the clock rather than reusing
			// currentTime.
			startLockTimer(timeDiff - System.currentTimeMillis());
		}
	}

	@Override
	public void loginFailure(String errorMsg) {
		Utils.makeInvisible(progressbar);
		resetPin();

		// A rejected login also leaves the wrong-PIN count as it was.
		showAlert(getString(R.string.login_fail), getString(R.string.ok), false);
		AnalyticsTracker.getInstance().sendEvent(getString(R.string.login), getString(R.string.login_fail), null);
	}

	@Override
	public void loginSuccess(LoginResponseParser.Body body) {
		try {
			Utils.makeInvisible(progressbar);
			resetPin();

			layout_session.setVisibility(View.GONE);

			ucid3 = body.getUcid().trim();
			userName = body.getName();
			sessionId4 = body.getSessionId();

		} catch (Exception ex) {
			resetPin();

			showLongToast(getString(R.string.something_went_wrong));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a result of -1, Android's RESULT_OK, for request code 2 with data is read; any
		// other outcome, including a cancelled dispute, finishes this activity.
		if (requestCode == 2 && resultCode == -1 && data != null) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				String yblRegID = bundle.getString("yblRegID");
				String merchantRefTxnID = bundle.getString("merchantRefTxnID");
				String txnRefNo = bundle.getString("txnRefNo");
				String status = bundle.getString("status");
				String resolutionDate = bundle.getString("expResolutiondate");


				String add1 = bundle.getString("add1");
				String add2 = bundle.getString("add2");
				String add3 = bundle.getString("add3");
				String add4 = bundle.getString("add4");
				String add5 = bundle.getString("add5");
				String add6 = bundle.getString("add6");
				String add7 = bundle.getString("add7");
				String add8 = bundle.getString("add8");
				String add9 = bundle.getString("add9");
				String add10 = bundle.getString("add10");

				// Of the values read above, only the expected resolution date is shown, in an OK
				// dialog; a missing date prints as null.
				showMessage("Resolution date for your dispute  is "+resolutionDate);
			}
		} else {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		goToHome();
	}

	@Override
	public void onClick(View v) {
		keypadListener3.onClick(v);
	}

	private class KeypadClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.btnOne:
					appendDigit("1");
					break;

				case R.id.btnTwo:
					appendDigit("2");
					break;

				case R.id.btnThree:
					appendDigit("3");
					break;

				case R.id.btnFour:
					appendDigit("4");
					break;

				case R.id.btnFive:
					appendDigit("5");
					break;

				case R.id.btnSix:
					appendDigit("6");
					break;

				case R.id.btnSeven:
					appendDigit("7");
					break;

				case R.id.btnEight:
					appendDigit("8");
					break;

				case R.id.btnNine:
					appendDigit("9");
					break;

				case R.id.btnZero:
					appendDigit("0");
					break;

				// Forgetting the mPIN marks it unset in preferences and sends the user to
				// NewUserActivity to set a new one, closing this screen.
				case R.id.txtForgotMpin:{
					preferences.setMpinSet(false);
					Intent i = new Intent(UPIRaiseDisputeActivity.this, NewUserActivity.class);
					NewUserIntent extras = new NewUserIntent();
					extras.navigateFrom = getString(R.string.trading_mpin);
					i.putExtra(extras.getExtraKey(), extras);
					startActivity(i);
					finish();

					break;
				}

				case R.id.txtDelete:
					deleteDigit();
					break;
			}
		}

		private void appendDigit(String digit) {
			txtIncorrectPin.setVisibility(View.INVISIBLE);
			// A fifth digit is ignored; the error text is still hidden first.
			if (enteredPin.length() >= 4)
				return;

			enteredPin.append(digit);
			txtDelete.setEnabled(true);

			showPinDots(enteredPin.length());

			// Filling the fourth digit starts verification at once, for example 1, 2, 3 then 4
			// gives length 4 and calls verifyPin.
			if (enteredPin.length() == 4)
				verifyPin();
		}

		private void deleteDigit() {
			txtIncorrectPin.setVisibility(View.INVISIBLE);
			// Deleting with nothing entered only hides the error text.
			if (enteredPin.length() <= 0)
				return;

			enteredPin.deleteCharAt(enteredPin.length() - 1);

			showPinDots(enteredPin.length());

			// Delete is disabled when the last digit goes, matching resetPin.
			if (enteredPin.length() == 0)
				txtDelete.setEnabled(false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Cancelling stops a pending onFinish from touching this activity's views after it is
		// destroyed.
		if (lockoutTimer != null)
			lockoutTimer.cancel();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up navigation behaves like back, and the item is still passed on to the superclass.
		if (item.getItemId() == android.R.id.home) {
			goToHome();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected long getLockTime() {
		return preferences.getLockTime();
	}

	@Override
	public String getTitleText() {
		return getString(R.string.upi_collection);
	}

	@Override
	protected void initContentViews() {
		// Views must be bound before resumeLockTimer and the list setup below, which use them.
		ButterKnife.bind(this);

		setHomeButtonEnabled(true);
		((HFCApplication) getApplicationContext()).getAppComponent().inject(this);

		// Initial session values; a successful PIN login later overwrites them.
		sessionId4 = getIntent().getStringExtra("session_id");
		ucid3 = getIntent().getStringExtra("ucid");
		userName = getIntent().getStringExtra("user_name");
		resumeLockTimer();

		paymentList = dbDao.getUpiPayments();
		// A null or empty list leaves the list without an adapter and shows the empty-state text
		// instead.
		if (paymentList != null && paymentList.size() > 0) {
			paymentListAdapter = new UPIPaymentListAdapter(this, paymentList);
			upiPaymentListView.setAdapter(paymentListAdapter);
		}
		else{
			txtEmpty.setVisibility(View.VISIBLE);
		}

	}

}
