/*
 * Holds the one navigation argument of the bureau verification screen: a non-null string type that
 * defaults to "EXPERIAN". fromBundle, called directly or through Factory, rebuilds it from the
 * argument Bundle the screen receives. A missing key yields the default, while a key that is
 * present with a null value throws IllegalArgumentException. All constructors funnel into the
 * one-argument form, which rejects null. Equality and hash code depend only on type.
 */
package in.pelravex.lending.onboarding.screens.bureauverification;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PelraVexBureauVerificationFragmentArgs implements NavArgs {
	public static final Factory Factory = new Factory(null);
	
	private final String type;

	public PelraVexBureauVerificationFragmentArgs() {
		// Mask 1 selects the default, so a no-argument instance has type "EXPERIAN".
		this(null, 1, null);
	}

	public PelraVexBureauVerificationFragmentArgs(String type) {
		Intrinsics.checkParameterIsNotNull(type, "type");
		this.type = type;
	}

	// Bit 0 of the mask selects the default type "EXPERIAN"
	public PelraVexBureauVerificationFragmentArgs(String type, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		this((mask & 1) != 0 ? "EXPERIAN" : type);
	}

	public static final PelraVexBureauVerificationFragmentArgs fromBundle(Bundle bundle) {
		return Factory.fromBundle(bundle);
	}

	public final String getType() {
		return this.type;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof PelraVexBureauVerificationFragmentArgs)) {
			return false;
		}
		PelraVexBureauVerificationFragmentArgs args = (PelraVexBureauVerificationFragmentArgs)other;
		return !Intrinsics.areEqual(this.type, args.type) ? false : true;
	}

	@Override
	public int hashCode() {
		String value = this.type;
		return value != null ? value.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "PelraVexBureauVerificationFragmentArgs(type=" + this.type + ")";
	}
	
	public static final class Factory {
		private Factory() {
		}

		public Factory(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
		
		public final PelraVexBureauVerificationFragmentArgs fromBundle(Bundle bundle) {
			Intrinsics.checkParameterIsNotNull(bundle, "bundle");
			// The class loader is set before any read so the bundle's values unpack with this
			// app's classes.
			bundle.setClassLoader(PelraVexBureauVerificationFragmentArgs.class.getClassLoader());
			String type;
			// Checking for the key first separates an absent argument, which takes the default,
			// from one stored as null, which is an error; for example, an empty Bundle gives type
			// "EXPERIAN".
			if (bundle.containsKey("type")) {
				type = bundle.getString("type");
				if (type == null) {
					throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
				}
			} else {
				type = "EXPERIAN";
			}
			return new PelraVexBureauVerificationFragmentArgs(type);
		}
	}
}
