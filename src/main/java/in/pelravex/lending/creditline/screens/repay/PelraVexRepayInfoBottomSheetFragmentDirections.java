/*
 * Builds the navigation action from the repay info bottom sheet to a payment screen, carrying a
 * single loan payment ID. The static factory method wraps a non-null ID in a private
 * NavDirections. That action takes its action ID from ViewIds and stores the ID in its arguments
 * Bundle under loanPaymentID. The bottom sheet fragment passes the result straight to its
 * NavController.
 */
package in.pelravex.lending.creditline.screens.repay;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import in.pelravex.lending.creditline.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PelraVexRepayInfoBottomSheetFragmentDirections {

	public static final PelraVexRepayInfoBottomSheetFragmentDirections.Factory factory = new PelraVexRepayInfoBottomSheetFragmentDirections.Factory((DefaultConstructorMarker) null);

	public static final class Factory {

		/**
		 * A null ID is rejected here and again in the action's constructor.
		 */
		public final NavDirections toCashfreePayment(String loanPaymentID) {
			Intrinsics.checkParameterIsNotNull(loanPaymentID, "loanPaymentID");
			return new PelraVexRepayInfoBottomSheetFragmentDirections.ActionPelraVexRepayInfoBottomSheetFragmentToPelraVexCashfreePaymentFragment(loanPaymentID);
		}

		private Factory() {
		}

		public Factory(DefaultConstructorMarker marker) {
			this();
		}
	}

	private static final class ActionPelraVexRepayInfoBottomSheetFragmentToPelraVexCashfreePaymentFragment implements NavDirections {
		private final String loanPaymentID;

		public ActionPelraVexRepayInfoBottomSheetFragmentToPelraVexCashfreePaymentFragment(String loanPaymentID) {
			Intrinsics.checkParameterIsNotNull(loanPaymentID, "loanPaymentID");
			this.loanPaymentID = loanPaymentID;
		}

		@Override
		public int getActionId() {
			return ViewIds.action_pelraVexRepayInfoBottomSheetFragment_to_pelraVexCashfreePaymentFragment;
		}

		@Override
		public Bundle getArguments() {
			// A new Bundle on each call, holding one string entry keyed loanPaymentID.
			Bundle bundle = new Bundle();
			bundle.putString("loanPaymentID", this.loanPaymentID);
			return bundle;
		}

		@Override
		public String toString() {
			return "ActionPelraVexRepayInfoBottomSheetFragmentToPelraVexCashfreePaymentFragment(loanPaymentID=" + this.loanPaymentID + ")";
		}

		@Override
		public int hashCode() {
			String value = this.loanPaymentID;
			return value != null ? value.hashCode() : 0;
		}

		@Override
		public boolean equals(Object other) {
			// The same instance is equal at once; otherwise only another action of this class with
			// an equal ID is equal.
			if (this != other) {
				if (other instanceof PelraVexRepayInfoBottomSheetFragmentDirections.ActionPelraVexRepayInfoBottomSheetFragmentToPelraVexCashfreePaymentFragment) {
					PelraVexRepayInfoBottomSheetFragmentDirections.ActionPelraVexRepayInfoBottomSheetFragmentToPelraVexCashfreePaymentFragment action = (PelraVexRepayInfoBottomSheetFragmentDirections.ActionPelraVexRepayInfoBottomSheetFragmentToPelraVexCashfreePaymentFragment) other;
					if (Intrinsics.areEqual(this.loanPaymentID, action.loanPaymentID)) {
						return true;
					}
				}

				return false;
			} else {
				return true;
			}
		}
	}
}
