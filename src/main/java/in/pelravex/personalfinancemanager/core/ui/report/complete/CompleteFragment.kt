/*
 * Shows a short success dialog that plays a frame animation, logs a screen event carrying the
 * spend and account IDs from its navigation arguments, calls setFeedbackGiven(true) on a
 * FeedbackPref and then closes itself. onViewCreated starts the animation, and onActivityCreated
 * sizes the window, logs, and posts a delayed navigateUp on the handler. onDestroyView removes
 * that pending callback, so the navigation never runs once the view is gone.
 */
package `in`.pelravex.personalfinancemanager.core.ui.report.complete

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.firebase.analytics.FirebaseAnalytics
import com.valteto.mobile.hfc.R
import `in`.pelravex.personalfinancemanager.core.init.appContext
import `in`.pelravex.personalfinancemanager.core.pref.FeedbackPref

class CompleteFragment : DialogFragment() {

    private val analytics by lazy {
        FirebaseAnalytics.getInstance(appContext)
    }

    private val navArgs by navArgs<CompleteFragmentArgs>()

    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that builds the
     * fragment, normally the main thread.
     */
    private val handler = Handler()

    // Leaves this screen once the delay has passed
    private val navigateRunnable = Runnable {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
    }

    private fun scheduleNavigation() {
        // Runs 1200 ms after posting; each onActivityCreated call posts a new one, so a recreated
        // dialog starts the wait again.
        handler.postDelayed(navigateRunnable, 1200L)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = ViewModelProvider(this).get(CompleteViewModel::class.java)
        // Widens the dialog to the screen while letting its height follow the content; the
        // transparent background lets the layout's own shape show.
        getDialog()?.getWindow()?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        getDialog()?.getWindow()?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        val params = Bundle()
        params.putString("analytics_extra_spend_id", navArgs.spendId)
        params.putString("analytics_extra_account_id", navArgs.accountId)

        analytics.logEvent("pfm_screen_complete_fragment", params)

        FeedbackPref().setFeedbackGiven(true)

        scheduleNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Hide dialog title
            getDialog()?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_complete, container, false)
    }

    override fun onDestroyView() {
        // Removed before super so a pending navigateUp cannot fire against a destroyed view.
        handler.removeCallbacks(navigateRunnable)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatImageView>(R.id.successFeedbackImageView)
            .setBackgroundResource(R.drawable.pfm_ui__success_feedback_animation)
        val successFeedbackImageView = requireView().findViewById<ImageView>(R.id.successFeedbackImageView)
        // The cast to AnimationDrawable below holds only because the resource set just above
        // inflates to one; another drawable type would throw there.
        val frameAnimation = successFeedbackImageView.background

        (frameAnimation as AnimationDrawable).start()
    }
}
