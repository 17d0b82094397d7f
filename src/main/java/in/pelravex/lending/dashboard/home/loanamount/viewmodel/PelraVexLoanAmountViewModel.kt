/*
 * Backs the loan amount screen: once loanAmountCalculationData is assigned, the math methods turn
 * a chosen amount and tenor into an EMI, a fee with GST and a net payout. The liveData methods
 * fetch module info and the calculation terms, and submit the application, through the injected
 * repository. Because the terms field is lateinit, every math method throws until a caller assigns
 * it.
 */
package `in`.pelravex.lending.dashboard.home.loanamount.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.database.entities.loan.Loan
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.utils.roundDecimal
import `in`.pelravex.lending.dashboard.i.PelraVexDashboardRepository
import `in`.pelravex.lending.dashboard.di.DashboardComponentProvider
import `in`.pelravex.lending.dashboard.network.ApplyLoanRequest
import `in`.pelravex.lending.dashboard.network.LoanAmountCalculationResponse
import javax.inject.Inject
import kotlin.math.pow
import kotlin.math.roundToInt

class PelraVexLoanAmountViewModel : ViewModel() {
    @Inject
    lateinit var repo: PelraVexDashboardRepository

    @Inject
    lateinit var prefs: LendingCorePref

    init {
        // Injection runs in init, so repo and prefs are set before any liveData builder below uses
        // them.
        DashboardComponentProvider.getComponent().injectLoanAmount(this)
    }

    lateinit var loanAmountCalculationData: LoanAmountCalculationResponse

    fun getMaxEMI(): Float {
        return loanAmountCalculationData.maxEMI
    }

    //emi for a given loan amount and tenor
    fun calculateEmi(loanAmount: Float, tenor: Int): Int {
        // Flat interest adds p·rate·t/1200 to the principal and splits the total over t months;
        // e.g. 12000 at 12% for 12 months gives (12000 + 1440) / 12 = 1120.
        return if (loanAmountCalculationData.emiMethod == "si") {
            val p = loanAmount.toDouble()
            val t = tenor
            ((p + loanAmount * loanAmountCalculationData.interest * t / (12.0 * 100.0)) / t).roundToInt()
        } else {
            // Reducing balance with monthly rate r = rate/1200; a rate of 0 would make this 0/0,
            // so that case splits the amount evenly over the tenor.
            val r: Double = loanAmountCalculationData.interest / (12.0 * 100.0)
            if (r == 0.0) (loanAmount.toDouble() / tenor).roundToInt()
            else (loanAmount * r * (1 + r).pow(tenor) / ((1 + r).pow(tenor) - 1)).roundToInt()
        }
    }

    //netOffund for a given loan amount
    fun netOfFees(loanAmount: Float): Float {
        return loanAmount - getProcessingFeeWithGst(loanAmount)
    }

    fun getMonthlyInterest(): Float {
        return (loanAmountCalculationData.interest / 12).roundDecimal(2)
    }

    fun getProcessingFeeWithGst(loanAmount: Float): Float {
        // PERC treats processingFee as a percentage of the amount; any other type takes it as a
        // fixed fee.
        var processingFee: Float = if (loanAmountCalculationData.processingFeeType == "PERC") {
            loanAmount * (loanAmountCalculationData.processingFee / 100)
        } else {
            loanAmountCalculationData.processingFee
        }

        // GST is charged on the fee only; e.g. amount 10000, a 2% fee and 18% GST give 200 + 36 =
        // 236, so netOfFees returns 9764.
        val gst: Float = (loanAmountCalculationData.gst / 100) * processingFee
        processingFee += gst
        return processingFee
    }

    fun getModuleInfo() = liveData {
        emit(repo.getCurrentModuleInfo())
    }

    fun getLoanAmountInfo() = liveData {
        val result = repo.getLoanAmountCalculation()
        emit(result)
    }

    fun applyForLoan(amount: Float?, tenor: Int?): LiveData<DataResult<Loan?>> {
        return liveData {
            val repoResult = repo.applyFirstLoan(ApplyLoanRequest(amount, tenor))
            emit(repoResult)
        }
    }
}
