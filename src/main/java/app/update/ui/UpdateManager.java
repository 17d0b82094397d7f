/*
 * Decides whether to prompt the user to update the app, using a saved server response and fresh
 * status requests. checkForUpdate reads the saved response from SdkPreferences. If one exists,
 * handleStatus may start a background request when one is due, and evaluateResponse may show a
 * force or optional dialog. If none exists, a request is started. Requests go through ApiClient
 * with this object as its CompletionListener. On the Play Store path the dialogs link to the
 * store, otherwise custom layouts are shown, and dismissals report true to the ResultListener.
 */
package app.update.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.update.resources.Layouts;
import forceupdate.sdk.core.R;
import app.update.api.ApiClient;
import forceupdate.check.SdkPreferences;
import forceupdate.listener.CompletionListener;
import forceupdate.listener.ResultListener;
import forceupdate.util.UpdateResponse;
import forceupdate.util.UpdateUtils;

public class UpdateManager implements CompletionListener {

	private static UpdateManager instance       = null;
	private boolean	appOnPlayStore	  	        = false;
	/**
	 * Returned by status checks instead of a server answer; set from continueOnFailure.
	 */
	private boolean fallbackResult              = true;
	private boolean useSecureUrl                = true;
	private Context context;
	private String logTag 						= "ForceUpdate";
	private String platform,appName,appVersion,packageId, title, optionalMessage, forceMessage;
	private SdkPreferences repository;
	private ResultListener  listener;
	/**
	 * Set by evaluateResponse and read through isUpdateRequired.
	 */
	private boolean updateRequired;




	public UpdateManager(Context context,
	                     String osName,
	                     String appName,
	                     String appVersion,
	                     boolean appOnPlayStore,
	                     ResultListener listener,
	                     String packageId,
	                     String title,
	                     String optionalMessage,
	                     String forceMessage,
	                     String newVersionCode,
	                     String newVesionName,
	                     boolean force,
	                     boolean continueOnFailure,
	                     boolean useSecureUrl) {

		this.context = context;
		this.appVersion = appVersion;
		this.platform = osName;
		this.appName = appName;
		this.appOnPlayStore = appOnPlayStore;
		this.listener  = listener;
		this.packageId =  packageId;
		this.title = title;
		this.optionalMessage = optionalMessage;
		this.forceMessage = forceMessage;
		this.fallbackResult = continueOnFailure;
		this.useSecureUrl   = useSecureUrl;

	}

	/**
	 * Starts a background refresh only when UpdateUtils judges the last call time old enough; the
	 * saved data is not changed here.
	 */
	private void handleStatus(UpdateResponse data) {

		if (UpdateUtils.isApiCallDue(data.getLastTimeApiCalled()))
			fetchUpdateStatus(true);
	}

	/**
	 * A missing or empty platform defaults to "android"; the result comes from the client when
	 * online, otherwise it is fallbackResult and the listener is told true at once.
	 */
	private boolean fetchUpdateStatus(boolean async) {
		boolean returnValue = fallbackResult;
		if (UpdateUtils.isNetworkAvailable(context)) {
			if (platform == null || platform.isEmpty())
				platform = "android";

			ApiClient apiClient = new ApiClient (fallbackResult ,
					                                buildApiUrl(), platform ,
					                                appVersion, appName,
					                                context, this);
			// buildApiUrl is called again for the log line and yields the same URL.
			System.err.print(">>>> URL: " + buildApiUrl());
			returnValue = apiClient.runApiCall(async);
		} else {
			if (listener != null) listener.onResult (true);
		}

		return returnValue;
	}

	/**
	 * Every call builds a new manager; managers returned earlier keep their own settings.
	 */
	public static UpdateManager initialize(Context context,
	                                String osName,
	                                String appName,
	                                String appVerionsName,
	                                boolean appOnPlayStore,
	                                ResultListener listener,
	                                String appBundleId,
	                                String title,
	                                String optionalMessage,
	                                String forceMessage,
	                                String newVersionCode,
	                                String newVesionName,
	                                boolean force,
	                                boolean continueOnFailure,
	                                boolean useSecureUrl) {
		UpdateManager manager = new UpdateManager(context, osName, appName, appVerionsName,
				                        appOnPlayStore, listener, appBundleId,
				                        title, optionalMessage, forceMessage,
				                        newVersionCode, newVesionName,
				                        force, continueOnFailure,
				                        useSecureUrl);
        return manager;
	}


	/**
	 * Redirect to the play store or open store url
	 */

	private void openPlayStore() {
		// Tries the market scheme first; if no app handles it, the same package page opens over
		// the web.
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageId)));
		} catch (android.content.ActivityNotFoundException anfe) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+packageId)));
		}
	}


	private void showUpdateDialog(final Activity parentActivity,final String title,String message, boolean force) {

		// The message goes into this TextView, which becomes the dialog body: 16 sp text with 50
		// px left padding.
		TextView dialogTitle=new TextView(parentActivity);
		dialogTitle.setText(message);
		dialogTitle.setTextSize( TypedValue.COMPLEX_UNIT_SP, 16 );
		dialogTitle.setPadding(50, 0, 0, 0);

		AlertDialog alertDialog = null;
		// The forced dialog has only an update button; the optional one adds Cancel, which reports
		// true to the listener. Neither closes on back press because both are non-cancelable.
		if (force) {
			alertDialog = new AlertDialog.Builder(parentActivity)
					.setView(dialogTitle)
					.setTitle(title)
					.setPositiveButton("Update Now", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

							dialog.dismiss();

							openPlayStore();

						}
					})
					.setCancelable(false)
					.create();
		} else {
			alertDialog = new AlertDialog.Builder(parentActivity)
					.setView(dialogTitle)
					.setPositiveButton("Update", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();

							openPlayStore();
						}
					})
					.setTitle(title)
					.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							if (listener != null) listener.onResult (true);
						}
					})
					.setCancelable(false)
					.create();
		}


		if (alertDialog.isShowing())
			alertDialog.dismiss();


		alertDialog.show();

	}


	/**
	 * Uses the remind layout: its text shows the remaining day count, so 3 becomes " 3", and its
	 * button closes the dialog and reports true.
	 */
	private void showOptionalDialog(String message, int remainingDays) {

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(Layouts.layoutRemindDialog);
		dialog.setTitle(appName + "upgrade");

		Button remind_later = (Button) dialog.findViewById(R.id.remindButton);
		TextView remindText = (TextView) dialog.findViewById(R.id.remindText);

		dialog.setCancelable(false);

		// Views are found after show; setContentView has already inflated the layout, so the
		// lookups succeed.
		dialog.show();

		remindText.setText(" " + remainingDays);
		remindText.setTypeface(null, Typeface.ITALIC);

		remind_later.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (listener != null) listener.onResult (true);

			}
		});

	}

	/**
	 * Uses the force layout with fixed text built from appName; its button dismisses the dialog
	 * and then calls System.exit(0), ending the process.
	 */
	private void showForceDialog(Context context) {

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(Layouts.layoutForceDialog);
		dialog.setTitle(appName + "upgrade");

		dialog.setCancelable(false);

		dialog.show();

		Button remind_later = (Button) dialog.findViewById(R.id.forceButton);
		TextView remindText = (TextView) dialog.findViewById(R.id.forceText);

		remindText.setText("latest version of" + appName + " by tapping on the app icon in the folder");

		remind_later.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				System.exit(0);

				if (listener != null) listener.onResult (true);

			}
		});

	}

	/**
	 * Returns fetchUpdateStatus's result whenever a request is started, otherwise the
	 * updateRequired flag left by evaluateResponse.
	 */
	public boolean checkForUpdate() {
		repository = SdkPreferences.getInstance();

		boolean returnValue = true;

		UpdateResponse data = repository.readApiResponse();
		if (data != null) {
			handleStatus(data);
			// evaluateResponse returns true only when the saved version matches, days remain and a
			// call is due.
			boolean validate = evaluateResponse(context, data);
			if (validate)
				returnValue = fetchUpdateStatus(true);
			else
				returnValue = isUpdateRequired();

		} else returnValue = fetchUpdateStatus(true);



		return returnValue;


	}

	@Override
	public void onComplete() {

		// no event for this implementation

	}

	/**
	 * With enable 2 and a saved version equal to the current one, 0 or fewer pending days shows
	 * the force dialog. More days shows the optional dialog and requests a call if one is due.
	 * updateRequired ends false in both cases. Any other saved response sets it true and shows
	 * nothing. For example, enable 2, both versions "1.0" and 5 pending days shows "5 day(s) to
	 * update...".
	 */
	public boolean evaluateResponse(Context context, UpdateResponse data)
	{

		boolean callApi = false;

		// A null context keeps the one given at construction.
		if (context != null) this.context = context;

		if (data != null) {
			String savedUpdateStatus = "SDKs app version is " + data.getAppVersion();
			String currentAppVersion = "Global app version is " + appVersion;

			if (data.getEnable() == 2 && data.getAppVersion().equals(appVersion))
			{
				if (data.getPendingDays() <= 0)
				{
					showForceUpdate(data.getPendingDays(), this.context);
					setUpdateRequired(false);
					updateRequired = false;


				}

				else {


					callApi = UpdateUtils.isApiCallDue(data.getLastTimeApiCalled());


					setUpdateRequired(true);
					showOptionalUpdate(data.getPendingDays(), this.context);
					updateRequired = false;
				}




			}
			else {

				updateRequired = true;
			}
		}
		return callApi;
	}

	public void showForceUpdate( int remaining, Context context)
	{

		// For example, 0 remaining days gives "0 day(s) to update. New, improved version now
		// available."
		String message = remaining + " day(s) to update. New, improved version now available.";

		if (appOnPlayStore) {


			String msgTitle = appName, msgText = message;
			// A set title replaces appName, and forceMessage replaces the default text only when a
			// title is also set; an empty title with forceMessage "Update" keeps appName and the
			// default text.
			if (title != null && !title.isEmpty()) {
				msgTitle = title;

				if (forceMessage != null && !forceMessage.isEmpty()) {
					msgTitle = title;
					msgText = forceMessage;
				}
			}

			// The cast requires the context to be an Activity.
			showUpdateDialog ((Activity) context,msgTitle, msgText, true);
		}
		else {



			// The off-store dialog shows fixed text, so the remaining days are not displayed.
			showForceDialog (context);
		}

	}

	public void showOptionalUpdate( int remaining, Context context)
	{

		String message = remaining + " day(s) to update. New, improved version now available.";




		if (appOnPlayStore) {

			String newTitle = appName;
			String newMessage = message;

			// Same title and message rule as in showForceUpdate, using optionalMessage.
			if (title != null && !title.isEmpty()) {
				newTitle = title;

				if (optionalMessage != null && !optionalMessage.isEmpty()) {
					newTitle = title;
					newMessage = optionalMessage;
				}
			}

			showUpdateDialog ((Activity) context, newTitle,newMessage, false);
		}
		else {
			String optionalString ="optionalUpdateAvailable isAppOnPlayStore " + appOnPlayStore;

			// The remaining days appear in the remind layout's text view.
			showOptionalDialog ("",remaining);
		}

	}



	public String buildApiUrl()
	{

		// The URL comes from UpdateUtils; only the useSecureUrl choice is passed in.
		return UpdateUtils.getUpdateUrl(useSecureUrl);

	}




	public boolean isUpdateRequired() {return updateRequired;}

	public void setUpdateRequired(boolean versionAvailable) {
		this.updateRequired = versionAvailable;
	}



}
