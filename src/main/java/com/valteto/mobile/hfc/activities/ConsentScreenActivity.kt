/*
 * Shows a consent screen whose agree button asks for a batch of runtime permissions and whose
 * proceed text skips that request. Both paths end in navigateNext, which either returns to the
 * caller or opens the login or new-user flow, depending on a launch extra and the registration
 * flag in preferences. The listeners in initData attach only if initContentViews has already
 * looked up the views, because the safe calls skip null fields. initContentViews also makes a
 * five-character span of the permission text open the terms screen in web mode.
 */
package com.valteto.mobile.hfc.activities

import android.Manifest
import android.Manifest.permission
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.valteto.SupportClasses.Constants
import com.valteto.mobile.hfc.R
import com.valteto.mobile.hfc.app.IIFLPreferences
import com.valteto.mobile.hfc.models.NewUserIntent
import com.valteto.mobile.hfc.models.PasswordIntentExtras
import com.valteto.mobile.hfc.utils.InvokeActivities
import forceupdate.listener.ResultListener

class ConsentScreenActivity : BaseActivity(), InvokeActivities, ResultListener {
    private var termsText: TextView? = null
    private var agreeButton: Button? = null
    private var fromAccountSummary = false
    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires. The callback gets a map of permission to granted flag; an
     * empty map, such as from a cancelled request, leads to no navigation at all.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissions ->
            if (permissions.entries.isNotEmpty()) {
                // Keeps only the denied permissions. For example, if GET_ACCOUNTS and READ_SMS are
                // denied, the list holds both, but only READ_SMS produces a toast.
                val permissionsRequired =
                    permissions.entries
                        .filter { !it.value }
                        .map { it.key }
                // Navigation happens whether or not every requested permission was granted.
                if (permissionsRequired.isEmpty()) {
                    navigateNext()
                } else {
                    permissionsRequired.forEach { permission ->
                        if (permission == Manifest.permission.READ_SMS || permission == Manifest.permission.RECEIVE_SMS) {
                            Toast.makeText(this, "Permissions are required", Toast.LENGTH_SHORT).show()
                        }
                    }
                    navigateNext()
                }
            }
        }
    private var proceedText: TextView? = null

    override fun initLayout() {
        setContentView(R.layout.activity_consent_screen)
    }

    override fun initData() {
        agreeButton?.setOnClickListener {
            // Sends one system request for all seven permissions; the answer arrives in the
            // launcher callback above.
            permissionLauncher.launch(
                arrayOf(
                    permission.READ_PHONE_STATE,
                    permission.READ_EXTERNAL_STORAGE,
                    permission.GET_ACCOUNTS,
                    permission.READ_SMS,
                    permission.RECEIVE_SMS,
                    permission.ACCESS_COARSE_LOCATION,
                    permission.ACCESS_FINE_LOCATION,
                ),
            )
        }
        // Skips the permission request and moves on directly.
        proceedText?.setOnClickListener { navigateNext() }
    }

    /**
     * The cast throws ClassCastException for an enum that is not a Constants.Splash.ActivityIds
     * value. The transition and finish run after the new screen starts, so this screen leaves the
     * back stack.
     */
    override fun openActivity(activityId: Enum<*>?) {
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

        finish()
    }

    private fun navigateNext() {
        // Set from the isFromAccountSummary extra. When true, the screen just closes back to its
        // caller.
        if (fromAccountSummary) {
            finish()
        } else {
            // The !! throws if the base class has not set preferences. Registered users go to
            // password entry; everyone else goes to the new-user screen.
            if (preferences!!.isUserRegistered) {
                openActivity(Constants.Splash.ActivityIds.LOGIN)
            } else {
                openActivity(Constants.Splash.ActivityIds.NEW_USER)
            }
        }
    }

    override fun initContentViews() {
        Handler()
        IIFLPreferences.getInstance()
        termsText = findViewById(R.id.termsAndConditionsText)
        agreeButton = findViewById(R.id.agreeButton)
        proceedText = findViewById(R.id.proceedText)
        // Defaults to false when the extra is absent.
        fromAccountSummary = intent.getBooleanExtra("isFromAccountSummary", false)
        termsText?.movementMethod = LinkMovementMethod.getInstance()
        // The text is set as a spannable buffer before a SpannableString is built from it to carry
        // the clickable span.
        termsText?.setText(resources.getString(R.string.string_permission), TextView.BufferType.SPANNABLE)
        val spannableStr = SpannableString.valueOf(termsText?.text!!)
        val clickableSpan: ClickableSpan =
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    // The "TC" value for "from" makes TermsAndCondition load the web page and
                    // simply finish on up or back.
                    val intent =
                        Intent(this@ConsentScreenActivity, TermsAndCondition::class.java)
                    intent.putExtra(
                        "url",
                        "https://images.loans-portal.example/mailers/LoansApp/terms-and-conditions.html",
                    )
                    intent.putExtra("from", "TC")
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The base call applies the default link styling, such as the underline,
                    // before the colour is replaced with blue.
                    super.updateDrawState(ds)
                    ds.color = Color.BLUE
                }
            }
        // Marks characters 93 up to 98 (five characters) of the resource text. A string shorter
        // than 98 characters makes setSpan throw IndexOutOfBoundsException.
        spannableStr.setSpan(clickableSpan, 93, 98, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun getTitleText(): String? {
        return null
    }

    override fun onResult(isSuccessfull: Boolean) {
    }
}
