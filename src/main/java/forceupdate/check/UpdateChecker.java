/*
 * Collects update-check settings through a builder and runs one check through UpdateManager. build
 * copies the builder's values into the checker. checkForUpdate then constructs SdkPreferences so
 * its shared instance exists. It passes every stored setting to UpdateManager.initialize and
 * returns the result of that manager's checkForUpdate. The context, app name, version and package
 * name come from the builder constructor; the other settings come from chained setters.
 */
package forceupdate.check;

import android.content.Context;

import androidx.annotation.NonNull;

import forceupdate.listener.ResultListener;
import app.update.ui.UpdateManager;

public class UpdateChecker {
  private String os;
  private String version;
  private String appName;
  private String packageName;
  private boolean isTest;
  private String apiUrl;
  private ResultListener listener;
  private boolean enabled;
  private boolean forced;
  private boolean showDialog;
  private String appId;
  private String deviceId;
  private String versionCode;
  private String channel;

  public boolean checkForUpdate(Context context) {
    return canMoveAhead(context);
  }

  private boolean canMoveAhead(Context context) {
    // Starts from showDialog so that, if anything below throws, the caller gets the showDialog
    // setting back rather than a check result.
    boolean isUpdateRequired = this.showDialog;

    try {
      // Creates the shared SdkPreferences instance
      new SdkPreferences(context);

      // Each call has just built a new SdkPreferences, replacing the shared instance with one
      // bound to this context. The argument order must match the parameter list of
      // UpdateManager.initialize: many neighbours are Strings or booleans, so a swap would still
      // compile.
      isUpdateRequired =
          UpdateManager.initialize(
              context,
              os,
              appName,
              version,
              enabled,
              listener,
              apiUrl,
              packageName,
              appId,
              versionCode,
              channel,
              deviceId,
              isTest,
              showDialog,
              forced)
              .checkForUpdate();

    } catch (Exception e) {
      // Any exception, including one from the check itself, is printed and swallowed.
      e.printStackTrace();
    }
    return isUpdateRequired;
  }

  @NonNull
  @Override
  public String toString() {
    return "Ver: " + version + "Os: " + os + "app: " + appName;
  }

  /**
   * The checker does not keep the builder's Context, so checkForUpdate needs a Context passed in.
   */
  private UpdateChecker(Builder builder) {
    Context context = builder.context;
    version = builder.version;
    os = builder.os;
    appName = builder.appName;
    forced = builder.forced;
    listener = builder.listener;
    packageName = builder.packageName;
    enabled = builder.enabled;
    apiUrl = builder.apiUrl;
    String tag = builder.tag;
    appId = builder.appId;
    versionCode = builder.versionCode;
    channel = builder.channel;
    deviceId = builder.deviceId;
    isTest = builder.isTest;
    showDialog = builder.showDialog;
  }

  /**
   * Required values go through the constructor; each setter returns the same Builder so calls can
   * be chained before build. Booleans left unset stay false.
   */
  public static class Builder {
    private Context context;
    private String version;
    private String os;
    private String appName;
    private String apiUrl;
    private String packageName;
    private String appId;
    private String versionCode;
    private String channel;
    private String deviceId;
    private String tag;
    private ResultListener listener;
    private boolean forced;
    private boolean enabled;
    private boolean isTest;
    private boolean showDialog;

    public Builder(Context context, String appName, String version, String packageName) {
      this.context = context;
      this.version = version;
      this.appName = appName;
      this.packageName = packageName;
    }

    public UpdateChecker build() {
      return new UpdateChecker(this);
    }

    public Builder setEnabled(boolean enable) {
      this.enabled = enable;
      return this;
    }

    public Builder setApiUrl(String apiUrl) {
      this.apiUrl = apiUrl;
      return this;
    }

    public Builder setForced(boolean forced) {
      this.forced = forced;
      return this;
    }

    public Builder setShowDialog(boolean showDialog) {
      this.showDialog = showDialog;
      return this;
    }

    public Builder setTest(boolean test) {
      this.isTest = test;
      return this;
    }

    public Builder setListener(ResultListener listener) {
      this.listener = listener;
      return this;
    }
  }
}
