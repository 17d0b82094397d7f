/*
 * Keeps the last update-check response in Android SharedPreferences as a small JSON string under
 * the key "api_response". The constructor opens the preferences and registers itself as the
 * process-wide instance, so getInstance works only after some caller has constructed it once;
 * UpdateChecker does this before each check. saveApiResponse keeps only the version, the enable
 * flag, the pending days and a save timestamp. readApiResponse parses those same keys back into an
 * UpdateResponse. Both go through the inner Storage class, which reads and writes the outer prefs.
 */
package forceupdate.check;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import forceupdate.util.UpdateResponse;

public class SdkPreferences {

  private static SdkPreferences instance = null;

  private SharedPreferences prefs;
  private SharedPreferences.Editor editor;
  private String prefsName = "SDKPrefrence";
  private Storage storage;

  /**
   * Throws rather than creating an instance, because building one needs a Context; callers must
   * construct SdkPreferences first.
   */
  public static SdkPreferences getInstance() {

    if (instance == null) {
      throw new RuntimeException(
              "SDKPreferences not instantiated. Create it from Application.");
    } else return instance;
  }

  public SdkPreferences(Context context) {

    prefs = context.getSharedPreferences("sdk_prefrences", Context.MODE_PRIVATE);
    storage = new Storage();

    this.instance = this;
  }

  public UpdateResponse readApiResponse() {

       // Storage returns "" for an absent key, so with nothing saved the result is null. If
       // parsing fails, the UpdateResponse already created is returned with its defaults: version
       // "0.0" and all counts and times 0.
       String lresponse = storage.getString("api_response");

    UpdateResponse response = null;
    if (lresponse!=null && !lresponse.isEmpty()) {
      try {

        response = new UpdateResponse();

        JSONObject jObj = new JSONObject(lresponse);
        // enable is saved as a string, so it is read as one and converted to int; a missing or
        // empty value leaves the default 0.
        if (jObj.has("enable") && !jObj.getString("enable").isEmpty()) {
          response.setEnable(Integer.parseInt(jObj.getString("enable")));
        }

        if (jObj.has("pending_days")) response.setPendingDays(jObj.getInt("pending_days"));

        if (jObj.has("lastTimeApiCalled")) {
          response.setLastTimeApiCalled(jObj.getLong("lastTimeApiCalled"));
        }

        if (jObj.has("appversion")) {
          response.setAppVersion(jObj.getString("appversion"));
        }

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    return response;
  }

  public void saveApiResponse(String apiResponse, String appVersion) {

    try {
      JSONObject jObj = new JSONObject(apiResponse);
      JSONObject jObjNew = new JSONObject();

      // Absent fields are stored as "0" and 0, so a later read finds every key. Any failure, such
      // as malformed JSON, is caught and leaves the previously saved value in place.
      String enable = (jObj.has("enable") ? jObj.getString("enable") : "0");
      int pendingDays = (jObj.has("pending_days") ? jObj.getInt("pending_days") : 0);

      jObjNew.put("appversion", appVersion);
      jObjNew.put("enable", enable);
      jObjNew.put("pending_days", pendingDays);
      // Stamped with the device's current wall-clock time in milliseconds, not with any time taken
      // from the response.
      jObjNew.put("lastTimeApiCalled", System.currentTimeMillis());

      String json = jObjNew.toString();
      storage.putString("api_response", json);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  class Storage {

    private String getString(String key) {
      return prefs.getString(key, "");
    }

    private void putString(String key, String value) {

      editor = prefs.edit();
      editor.putString(key, value);
      // apply updates the in-memory preferences at once and writes to disk in the background, so
      // an immediate readApiResponse already sees the new value.
      editor.apply();
    }
  }
}
