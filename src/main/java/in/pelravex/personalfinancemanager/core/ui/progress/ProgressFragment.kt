/*
 * Shows an animated image above a title and a description, all three chosen by resource IDs passed
 * in through the fragment's arguments. newInstance packs the IDs into a Bundle, onCreate reads
 * them back into fields, and onActivityCreated logs a screen event and then fills the inflated
 * views. The Bundle keys written in newInstance and read in onCreate must match exactly, or the
 * fields keep their -1 default.
 */
package `in`.pelravex.personalfinancemanager.core.ui.progress

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.valteto.mobile.hfc.R
import `in`.pelravex.personalfinancemanager.core.init.appContext

class ProgressFragment : Fragment() {

    /**
     * Created only on first use, which is the logEvent call in onActivityCreated.
     */
    private val analytics by lazy {
        FirebaseAnalytics.getInstance(appContext)
    }

    /**
     * Each of these stays -1 when no arguments were set or its key is absent.
     */
    private var topDrawableId = -1
    private var titleTextId = -1
    private var descriptionTextId = -1

    /**
     * Casts whatever drawable the image view holds to Animatable, so it must run after
     * populateViews has set the animated vector drawable.
     */
    private fun startTopAnimation() {
        val topImageView = requireView().findViewById<AppCompatImageView>(R.id.topImageView)
        val avd = topImageView.drawable as Animatable
        avd.start()
    }

    /**
     * Needs the view to exist, since every lookup goes through requireView; it is called from
     * onActivityCreated, which runs after onCreateView has inflated the layout.
     */
    private fun populateViews() {
        // If the fragment has no context, the image keeps whatever drawable the layout gave it.
        context?.let { context ->
            val topDrawable = AnimatedVectorDrawableCompat.create(context, topDrawableId)
            val topImageView = requireView().findViewById<AppCompatImageView>(R.id.topImageView)
            topImageView.setImageDrawable(topDrawable)
        }
        // Comes after setImageDrawable so the animation started is the one just set.
        startTopAnimation()
        requireView().findViewById<TextView>(R.id.tvTitle60).setText(titleTextId)
        requireView().findViewById<TextView>(R.id.tvDescription144).setText(descriptionTextId)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        analytics.logEvent("pfm_screen_progress_fragment", null)
        populateViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = arguments

        if (data != null) {
            topDrawableId = data.getInt(
                "bundle-extra-intro-top-drawable-id",
                -1
            )
            titleTextId = data.getInt(
                "bundle-extra-intro-title-text-string-id",
                -1
            )
            descriptionTextId = data.getInt(
                "bundle-extra-intro-description-text-string-id",
                -1
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_progress, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object ProgressFragmentFactory {
        fun newInstance(
            topDrawableId: Int,
            titleContentId: Int,
            descriptionContentId: Int
        ): ProgressFragment {
            val progressFragment = ProgressFragment()
            val data = Bundle()
            data.putInt(
                "bundle-extra-intro-top-drawable-id",
                topDrawableId
            )
            data.putInt(
                "bundle-extra-intro-title-text-string-id",
                titleContentId
            )
            data.putInt(
                "bundle-extra-intro-description-text-string-id",
                descriptionContentId
            )
            progressFragment.arguments = data
            return progressFragment
        }
    }
}
