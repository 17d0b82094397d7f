package `in`.pelravex.lending.core.utils

import android.content.Context
import android.content.Intent
import `in`.pelravex.lending.dashboard.PelraVexDashboardActivity
import `in`.pelravex.lending.onboarding.OnBoardingActivity

/**
 * The intents that open each module of the lending journey. Every activity is declared in the
 * app's manifest. Modules whose activity is not in the build yet are named by class name, so that
 * the intent resolves as soon as the activity is there.
 */
object Actions {
    private fun intent(context: Context, className: String): Intent =
        Intent().setClassName(context.packageName, className)

    fun openOnBoardingIntent(context: Context): Intent =
        Intent(context, OnBoardingActivity::class.java)

    fun openDashboardIntent(context: Context): Intent =
        Intent(context, PelraVexDashboardActivity::class.java)

    fun openPreLoanIntent(context: Context): Intent =
        intent(context, "in.pelravex.lending.preloan.PelraVexPreLoanActivity")

    fun openAddressIntent(context: Context): Intent =
        intent(context, "in.pelravex.lending.preloan.screens.PelraVexAddressActivity")

    fun openLoanIntent(context: Context): Intent =
        intent(context, "in.pelravex.lending.loan.PelraVexLoanMainActivity")

    fun openKycIntent(context: Context): Intent =
        intent(context, "in.pelravex.lending.kyc.PelraVexKycMainActivity")

    fun openGstIntent(context: Context): Intent =
        intent(context, "in.pelravex.lending.gst.PelraVexGstMainActivity")

    fun openBankConnectIntent(context: Context): Intent =
        intent(context, "in.pelravex.bankconnectmodule.PelraVexLendingBankConnectActivity")

    fun openBankPennyIntent(context: Context): Intent =
        intent(context, "in.pelravex.bankpennydrop.PelraVexBankPennyDropActivity")

    fun openEsignIntent(context: Context): Intent =
        intent(context, "in.pelravex.lending.esign.PelraVexSignActivity")

    fun openENachIntent(context: Context): Intent =
        intent(context, "in.pelravex.lending.enach.NachActivity")

    fun openPaymentIntent(context: Context): Intent =
        intent(context, "in.pelravex.lending.payment.PelraVexCashFreeActivity")

    fun openCreditLineIntent(context: Context): Intent =
        intent(context, "in.pelravex.lending.creditline.PelraVexCreditLineActivity")

    fun openVideoKycIntent(context: Context): Intent =
        intent(context, "in.pelravex.lending.videokyc.PelraVexVideoKycMainActivity")
}
