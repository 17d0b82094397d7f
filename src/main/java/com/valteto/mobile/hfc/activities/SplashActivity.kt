/*
 * Acts as the launch screen: onCreate records a launch event, and initContentViews counts the
 * launch in shared preferences and may start a background content service. On a first run it marks
 * consent as shown and opens the consent screen after three seconds. On later runs it checks for
 * network and an app update, then navigates to login or new-user. All delayed work goes through
 * one Handler. onDestroy clears that Handler, so nothing queued fires after the activity is gone.
 * navigateRunnable is posted from three paths: a true update check, a successful onResult and
 * apiFailed.
 */
package com.valteto.mobile.hfc.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.core.app.ActivityCompat
import butterknife.ButterKnife
import app.prefs.store.SharedPrefsManager
import com.valteto.SupportClasses.Constants
import com.valteto.mobile.hfc.R
import com.valteto.mobile.hfc.app.IIFLPreferences
import com.valteto.mobile.hfc.models.NewUserIntent
import com.valteto.mobile.hfc.models.PasswordIntentExtras
import com.valteto.mobile.hfc.service.ContentFatchService
import com.valteto.mobile.hfc.utils.CleverTapUtils
import com.valteto.mobile.hfc.utils.DeviceFunctions
import com.valteto.mobile.hfc.utils.InvokeActivities
import com.valteto.mobile.hfc.utils.Utils
import forceupdate.check.UpdateChecker
import forceupdate.listener.ResultListener

class SplashActivity :
    BaseActivity(),
    InvokeActivities,
    ResultListener,
    ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Created with the thread's looper at construction, so posted work runs on the main thread.
     */
    private val handler = Handler()

    /**
     * One shared runnable, posted after two seconds from each path that may navigate.
     */
    private val navigateRunnable =
        Runnable {
            navigateToNextScreen()
        }

    override fun initLayout() {
        setContentView(R.layout.activity_splash)
    }

    /**
     * Same routing as the consent screen. The cast throws for a foreign enum type, and the splash
     * screen finishes once the target starts.
     */
    override fun openActivity(activityId: Enum<*>) {
        val intent: Intent?

        when (activityId as Constants.Splash.ActivityIds) {
            Constants.Splash.ActivityIds.NEW_USER -> {
                intent = Intent(this, NewUserActivity::class.java)
                val extras = NewUserIntent()
                extras.title = getString(R.string.checkEligibility)
                intent.putExtra(extras.key, extras)
            }

            Constants.Splash.ActivityIds.LOGIN -> {
                intent = Intent(this, EnterPasswordActivity::class.java)
                val extras = PasswordIntentExtras()
                extras.mode = 3
                intent.putExtra(extras.key, extras)
            }

            else -> intent = null
        }

        startActivity(intent)
        overridePendingTransition(
            R.anim.fragment_out_oldscr_leftway_animation,
            R.anim.fragment_in_bottom_to_top,
        )
        finish() // finish current splash activity
    }

    fun showNoInternet() {
        showLongToast(getString(R.string.no_internet_msg))
    }

    override fun initContentViews() {
        ButterKnife.bind(this)
        preferences = IIFLPreferences.getInstance()

        // False means consent has never been shown, so the name reads inverted: a true value means
        // this is not the first run.
        val fstRun: Boolean = preferences.isConsentShown

        // Runs on every launch, before the branch below.
        incrementLaunchCount()
        // Content task
        startContentFetch()

        if (!fstRun) {
            // The flag is stored before the delay. If the user leaves within the three seconds,
            // the consent screen will not appear on the next launch.
            preferences.setConsentShown(true)

            // Show consent screen after a delay
            handler.postDelayed({
                val intent = Intent(this@SplashActivity, ConsentScreenActivity::class.java)
                startActivity(intent)
                // Finishing keeps back navigation from returning to the splash screen.
                finish()
            }, 3000L)
        } else {
            showStartupDialog()
        }
    }

    private fun incrementLaunchCount() {
        // The !! throws if the "App Preferences" store is not found. For example, a stored count
        // of 4 is written back as 5.
        val prefs = SharedPrefsManager.findPreferences("App Preferences")!!
        val launchCount = prefs.getInt("app_launch_count")
        val newLaunchCount = launchCount + 1
        "Before $launchCount After $newLaunchCount"
        SharedPrefsManager.findPreferences("App Preferences")!!.putInt("app_launch_count", newLaunchCount)
    }

    override fun initData() {
        // No additional data init needed
    }

    override fun getTitleText(): String? = null

    override fun apiFailed(str: String) {
        // Dismisses the base class's progress dialog before reporting the error.
        progressDialog.dismiss()

        showLongToast(str)

        // Even if error, still proceed
        handler.postDelayed(navigateRunnable, 2000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackLaunchEvent()
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message, including the consent delay,
        // the navigation and the delayed finish.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Initialize content fetch service
     */
    private fun startContentFetch() {
        // When offline, only a toast is shown and the service is not started.
        if (!DeviceFunctions.isNetworkAvailable(this)) {
            showNoInternet()
        } else {
            "isReloadBranches >> ${preferences.isReloadBranches}"
            // The service starts only when Utils.isSevenDaysElapsed returns true for the stored
            // preferences.
            if (Utils.isSevenDaysElapsed(preferences)) {
                startService(Intent(this, ContentFatchService::class.java))
            }
        }
    }

    private fun showStartupDialog() {
        // On a later launch with no network, the app shows a toast and closes after three seconds
        // without navigating.
        if (!DeviceFunctions.isNetworkAvailable(this)) {
            try {
                showToast(getString(R.string.no_internet_msg))
                handler.postDelayed({ finish() }, 3000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        } else {
            // The builder is configured as enabled, showing a dialog, not forced, in test mode,
            // and with the package name as its API URL. This activity is the result listener.
            val builder =
                UpdateChecker.Builder(
                    this,
                    "",
                    DeviceFunctions.getVersionName(applicationContext),
                    "Lending App",
                )
            builder.setEnabled(true)
            builder.setShowDialog(true)
            builder.setListener(this)
            builder.setForced(false)
            builder.setTest(true)
            builder.setApiUrl(applicationContext.packageName)
            val updateChecker = builder.build()
            // A true return schedules navigation directly. Otherwise navigation waits for
            // onResult.
            if (updateChecker.checkForUpdate(this)) {
                handler.postDelayed(navigateRunnable, 2000)
            }
        }
    }

    /**
     * A false result posts nothing, so the splash screen stays open.
     */
    override fun onResult(isSuccessfull: Boolean) {
        if (isSuccessfull) {
            handler.postDelayed(navigateRunnable, 2000)
        }
    }

    private fun navigateToNextScreen() {
        if (preferences.isUserRegistered) {
            openActivity(Constants.Splash.ActivityIds.LOGIN)
        } else {
            openActivity(Constants.Splash.ActivityIds.NEW_USER)
        }
    }

    private fun trackLaunchEvent() {
        // Registered users have their profile details pushed; all others are reported as a guest
        // user type.
        if (preferences.isUserRegistered) {
            CleverTapUtils.Companion.pushUserProfile(
                this,
                preferences.userName,
                preferences.ucid,
                CleverTapUtils.Event.CUSTOMER.eventName,
                preferences.loanMapped,
                preferences.registeredMobile,
            )
        } else {
            CleverTapUtils.pushUserType(this, CleverTapUtils.Event.GUEST_USER.eventName)
        }
    }

    companion object {
        private const val TAG = "SplashActivity"
    }
}
