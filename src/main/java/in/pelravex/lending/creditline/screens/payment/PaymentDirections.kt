/*
 * Builds the navigation directions for leaving the credit line payment screen. The companion
 * factory returns either an argument-free action toward the repayment info step or a private
 * NavDirections that carries a PaidTransactionList. The carried list is packed into a Bundle only
 * when the navigation component asks for arguments, and two such directions compare equal whenever
 * their lists do.
 */
package `in`.pelravex.lending.creditline.screens.payment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import `in`.pelravex.lending.creditline.ViewIds
import `in`.pelravex.lending.creditline.remote.PaidTransactionList

import java.io.Serializable

class PaymentDirections {
    private class PayTransactionAction(private val transaction: PaidTransactionList) :
        NavDirections {
        override fun getActionId(): Int {
            return ViewIds.action_pelraVexCreditLinePaymentFragment_to_pelraVexRepayInfoBottomSheetFragment
        }

        /**
         * Chooses the Bundle call at runtime from the declared type of PaidTransactionList.
         * Parcelable is tested first, so a type that implements both interfaces is stored as a
         * Parcelable. A type that implements neither throws here instead of navigating. The key is
         * always "transaction".
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PaidTransactionList::class.java)
            ) {
                result.putParcelable("transaction", transaction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaidTransactionList::class.java)
            ) {
                result.putSerializable("transaction", transaction as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PaidTransactionList::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

        /**
         * Equality and hashCode both rest on the transaction list alone, so the two stay
         * consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PayTransactionAction) return false
            return if (transaction != other.transaction) false else true
        }

        override fun hashCode(): Int {
            return transaction.hashCode()
        }

        override fun toString(): String {
            return "ActionPelraVexCreditLinePaymentFragmentToPelraVexRepayInfoBottomSheetFragment(transaction=" + transaction + ")"
        }
    }

    companion object Factory {
        fun toRepayInfo(): NavDirections {
            return ActionOnlyNavDirections(
                ViewIds.action_payment_proceed
            )
        }

        fun toPayTransaction(transaction: PaidTransactionList): NavDirections {
            return PayTransactionAction(
                transaction
            )
        }
    }
}
