/*
 * Posts the OS name, app name and app version as JSON to an update-status URL and handles the
 * reply. runApiCall picks one of two paths. On the async path an AsyncTask sends the reply to
 * PreferenceSaver, which persists status-0 replies and runs StatusParser. On the sync path a raw
 * worker thread runs while the calling thread blocks until the request ends. StatusParser may call
 * the CompletionListener while parsing, and the boolean given to the constructor is what
 * runApiCall returns.
 */
package app.update.api;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import forceupdate.check.SdkPreferences;
import forceupdate.listener.CompletionListener;
import forceupdate.util.UpdateUtils;

public class ApiClient {
	private CompletionListener listener;
	private String url,osName, appName, appVersion,logTag = "ForceUpdate_APICall";
	private Context context;
	/**
	 * Monitor shared by callSyncApi and its worker thread for the completion handshake.
	 */
	final Object lock = new Object();

	/**
	 * Default outcome supplied by the caller; nothing in this class reassigns it.
	 */
	private boolean result;

	public ApiClient(boolean defaultValue, String url, String osName, String appVersion, String appName, Context context, CompletionListener listener) {
		this.result = defaultValue;
		this.url = url;
		this.context = context;
		this.listener = listener;
		this.appName = appName;
		this.osName = osName;
		this.appVersion = appVersion;
	}

	private boolean callSyncApi(final String urlString) {
		// One-element arrays let the anonymous Runnable share values with this method, because
		// captured locals must be effectively final; the result slot starts as the default.
		final boolean[] returnValue = {result};
		final boolean[] done = {false};


		new Thread(new Runnable() {
			public void run(){

				HttpURLConnection conn = null;
				try {
					StringBuilder sb = new StringBuilder();
					URL url = new URL(urlString);
					JSONObject jsonObject = buildRequestJson();
					String pathText = " " + url.getPath();
					String requestText = " " + jsonObject.toString();
					conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Accept", "application/json");

					// The Authorization header value comes from UpdateUtils on every request.
					conn.setRequestProperty("Authorization", UpdateUtils.getAuthHeader());

					// Bounds the connect and read phases: 60000 ms is 60 s each.
					conn.setConnectTimeout(60000);
					conn.setReadTimeout(60000);

					DataOutputStream out = new DataOutputStream(conn.getOutputStream());


					// Send the request
					out.writeBytes(jsonObject.toString());

					// A non-200 status becomes an exception, so the catch below logs it and the
					// body is never read.
					if (conn.getResponseCode() != 200) {
						throw new RuntimeException("\n Failed : HTTP error code : "
								+ conn.getResponseCode());
					}
					BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					System.err.println("\n Output from Server .... ");
					String output;
					// readLine strips line terminators, so a multi-line body is joined into one
					// string.
					while ((output = br.readLine()) != null) {
						System.out.println(output);
						sb.append(output);
					}
					conn.disconnect();

				} catch (Exception e) {
					e.printStackTrace();
				}
				finally {
					if (conn != null) conn.disconnect();
					// Setting done under the lock in finally releases the waiting caller even when
					// the request throws.
					synchronized (lock) {
						done[0] = true;
						lock.notifyAll();
					}
				}
			}
		}).start();



		try {
			synchronized (lock) {
				// The loop guards against spurious wakeups; if the worker finishes first, done is
				// already true and the wait is skipped.
				while (!done[0]) {
					lock.wait();
				}
			}
		} catch (InterruptedException e) {
			// On interruption the caller stops waiting and returns while the worker may still be
			// running.
			e.printStackTrace();
		}

		return returnValue[0];


	}



	/**
	 * AsyncTask form of the request: it runs off the main thread, saves the reply through
	 * PreferenceSaver and hands the body string to onPostExecute.
	 */
	class ApiCallTask extends AsyncTask<String, Void, String> {
		private String url;
		ApiCallTask(String url) {
			this.url = url;
		}
		@Override
		protected String doInBackground(String... params) {
			StringBuilder sb = new StringBuilder();
			URL url;
			HttpURLConnection conn = null;
			try {
				url = new URL(this.url);
				JSONObject jsonObject = buildRequestJson();
				String pathText = " " + url.getPath();
				String requestText = " " + jsonObject.toString();
				conn = (HttpURLConnection) url.openConnection();
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Accept", "application/json");

				conn.setRequestProperty("Authorization", UpdateUtils.getAuthHeader());

				// Only the connect timeout is set on this path.
				conn.setConnectTimeout(60000);

				DataOutputStream out = new DataOutputStream(conn.getOutputStream());


				// Send the request
				out.writeBytes(jsonObject.toString());

				if (conn.getResponseCode() != 200) {
					throw new RuntimeException("\n Failed : HTTP error code : "
							+ conn.getResponseCode());
				}
				BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
				System.err.println("\n Output from Server .... ");
				String output;
				while ((output = br.readLine()) != null) {
					System.out.println(output);
					sb.append(output);
				}

				// Saving runs on the background thread before the connection is closed.
				new PreferenceSaver(sb.toString(), appVersion).save ();
				conn.disconnect();

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (conn != null) conn.disconnect();
			}
			// Returns whatever body was read, which is empty if the request failed before reading.
			return sb.toString();
		}
		/**
		 * Runs on the UI thread and casts context to Activity, so a non-Activity context throws
		 * ClassCastException here.
		 */
		@Override
		protected void onPostExecute(String result) {

			((Activity)context).runOnUiThread(new Runnable() {
				public void run() {
				}
			});


		}
	}



	/**
	 * A put failure is logged and the partly filled object is still returned.
	 */
	private JSONObject buildRequestJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("osname", osName);
			jsonObject.put("appname", appName);
			jsonObject.put("appversion", appVersion);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	// Runs the status request when the network is available and returns the default result
	public boolean runApiCall(boolean async) {

		// With no network, neither request path runs.
		if (UpdateUtils.isNetworkAvailable(this.context)) {
			if (async) {
				new ApiCallTask(this.url).execute("");
			} else{
				callSyncApi(this.url);
			}
		}



		return result;
	}



	/**
	 * Persists a reply together with the given version only when its status field is 0, then
	 * returns StatusParser's verdict; any failure yields false.
	 */
	class PreferenceSaver {
		private String json,appVersion;

		private PreferenceSaver(String json, String version) {
			this.json = json;
			this.appVersion = version;
		}

		private boolean save() {
			boolean result = false;
			try {
				StatusParser parser = new StatusParser(json);
				if (parser.getStatus() == 0) {
					SdkPreferences.getInstance().saveApiResponse(json, appVersion);
				}
				result = parser.isGoodToGo();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}
	}

	class StatusParser {

		private String json;

		private StatusParser(String json) {
			this.json = json;
		}

		/**
		 * True only for status 0, enable 2 and pending_days of 0 or more;
		 * {"status":0,"enable":2,"pending_days":3} gives true. A missing "enable" leaves appStatus
		 * 0 and false; "enable" without "pending_days" makes getInt throw, which is caught, also
		 * giving false.
		 */
		private boolean isGoodToGo() {
			boolean goodToGo = false;
			try {
				JSONObject mRoot = new JSONObject(json);
				if (mRoot.has("status")) {
					int status = mRoot.getInt("status");

					if (status == 0) {

						int appStatus = 0;
						int pendingDays = 0;



						if (mRoot.has("enable")) {
							appStatus = mRoot.getInt("enable");
							pendingDays = mRoot.getInt("pending_days");
						}

						boolean isExpired = false;

						if (appStatus == 2) //expired
						{
							String expiredText = "API:*****************************" + "app_expired" + " check :" + isExpired;
							// The listener fires whenever enable is 2, even when pending_days is
							// negative and the result stays false.
							if (listener != null) listener.onComplete();
							if (pendingDays >= 0) {
								goodToGo = true;
							}
						}

					}
				}
				String savedText = "saving data status :" + goodToGo;
			} catch (Exception e) {
				e.printStackTrace();
			}

			String goodToGoText = "API CALL  :getGoodToGo" + goodToGo;
			return goodToGo;
		}

		/**
		 * Returns -1 when the field is absent or the text is not valid JSON.
		 */
		private int getStatus() {
			int status = -1;
			try {
				JSONObject mRoot = new JSONObject(json);
				if (mRoot.has("status")) {
					status = mRoot.getInt("status");
				}
				String savedText = "saving data status :" + status;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return status;
		}
	}

}
