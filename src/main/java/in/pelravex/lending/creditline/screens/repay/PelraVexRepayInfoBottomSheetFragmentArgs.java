/*
 * Carries one required argument, a PaidTransactionList stored under the key transaction, into the
 * repay info bottom sheet, and rebuilds it from a navigation Bundle. The static factory's create
 * checks that the type can be stored in a Bundle and then reads the value. It throws
 * IllegalArgumentException when the key is missing or holds null. Equality and hashing follow that
 * single field.
 */
package in.pelravex.lending.creditline.screens.repay;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import in.pelravex.lending.creditline.remote.PaidTransactionList;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PelraVexRepayInfoBottomSheetFragmentArgs implements NavArgs {

	public static final PelraVexRepayInfoBottomSheetFragmentArgs.Factory factory = new PelraVexRepayInfoBottomSheetFragmentArgs.Factory((DefaultConstructorMarker) null);

	private final PaidTransactionList transaction;

	public final PaidTransactionList getTransaction() {
		return this.transaction;
	}

	public PelraVexRepayInfoBottomSheetFragmentArgs(PaidTransactionList transaction) {
		Intrinsics.checkParameterIsNotNull(transaction, "transaction");
		this.transaction = transaction;
	}

	public static final PelraVexRepayInfoBottomSheetFragmentArgs fromBundle(Bundle bundle) {
		return factory.create(bundle);
	}

	@Override
	public String toString() {
		return "PelraVexRepayInfoBottomSheetFragmentArgs(transaction=" + this.transaction + ")";
	}

	@Override
	public int hashCode() {
		PaidTransactionList value = this.transaction;
		return value != null ? value.hashCode() : 0;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof PelraVexRepayInfoBottomSheetFragmentArgs) {
				PelraVexRepayInfoBottomSheetFragmentArgs args = (PelraVexRepayInfoBottomSheetFragmentArgs) other;
				if (Intrinsics.areEqual(this.transaction, args.transaction)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public static final class Factory {

		public final PelraVexRepayInfoBottomSheetFragmentArgs create(Bundle bundle) {
			Intrinsics.checkParameterIsNotNull(bundle, "bundle");
			// Sets this class's loader on the Bundle so a Parcelable value can be unmarshalled
			// when it is read.
			bundle.setClassLoader(PelraVexRepayInfoBottomSheetFragmentArgs.class.getClassLoader());
			Object value;
			if (bundle.containsKey("transaction")) {
				// This type check runs only when the key is present, and throws
				// UnsupportedOperationException if PaidTransactionList is neither Parcelable nor
				// Serializable.
				if (!Parcelable.class.isAssignableFrom(PaidTransactionList.class) && !Serializable.class.isAssignableFrom(PaidTransactionList.class)) {
					throw new UnsupportedOperationException(PaidTransactionList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				}

				// Read with the untyped get and cast later, so a value of another type fails with
				// ClassCastException when the args are built.
				value = bundle.get("transaction");
				if (value == null) {
					throw new IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.");
				}
			} else {
				// An absent key leaves value null, which leads to the missing-argument error below
				// rather than the null-value error above.
				value = null;
			}

			if (value != null) {
				return new PelraVexRepayInfoBottomSheetFragmentArgs((PaidTransactionList) value);
			} else {
				throw new IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue");
			}
		}

		private Factory() {
		}

		public Factory(DefaultConstructorMarker marker) {
			this();
		}
	}
}
