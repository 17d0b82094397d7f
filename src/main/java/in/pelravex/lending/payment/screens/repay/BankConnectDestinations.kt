package `in`.pelravex.lending.payment.screens.repay

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import `in`.pelravex.lending.payment.PaymentIds

/**
 * Where the repay overview leads: the Cashfree page for the EMI chosen.
 */
object BankConnectDestinations {
    fun destination(): NavDirections = ActionOnlyNavDirections(PaymentIds.paymentDestination)
}
