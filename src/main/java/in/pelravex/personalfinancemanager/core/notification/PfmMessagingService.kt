package `in`.pelravex.personalfinancemanager.core.notification

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import `in`.pelravex.personalfinancemanager.core.ui.HomeActivity

/**
 * The app's messaging service: every finance notification opens the personal finance manager,
 * with the notification's extras.
 */
class PfmMessagingService : FinanceMessagingService() {

    private fun openHome(requestCode: Int, extras: Bundle?): PendingIntent =
        PendingIntent.getActivity(
            this, requestCode,
            Intent(this, HomeActivity::class.java).apply { extras?.let { putExtras(it) } },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    override fun defaultIntent(): PendingIntent? = openHome(0, null)

    override fun accountsIntent(bundle: Bundle): PendingIntent = openHome(1, bundle)

    override fun categoryIntent(bundle: Bundle): PendingIntent = openHome(2, bundle)

    override fun weeklySpendsIntent(bundle: Bundle): PendingIntent = openHome(3, bundle)
}
