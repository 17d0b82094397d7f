/*
 * Carries the two required arguments of the permission list screen, a next-module name and a
 * DeviceMatchFeature, and rebuilds them from a navigation Bundle. Callers go through the static
 * fromBundle, which delegates to the Companion instance; the Companion validates every key before
 * the constructor runs. Once built, the object is immutable, and equality and hashing depend only
 * on the two fields.
 */
package in.pelravex.lending.onboarding.screens.permissions.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import in.pelravex.lending.core.models.DeviceMatchFeature;

import java.io.Serializable;
import java.util.Objects;

public final class PelraVexPermissionFragmentArgs implements NavArgs {
    /**
     * Single shared instance. Its constructor is private, so this field is the only way to reach
     * the Companion's fromBundle.
     */
    public static final Companion Companion = new Companion();

    private final String nextModule;

    private final DeviceMatchFeature deviceMatchFeature;

    /**
     * The constructor itself does no null checks; the NotNull annotations are only hints. Non-null
     * values are guaranteed only when the object comes from fromBundle.
     */
    public PelraVexPermissionFragmentArgs(@org.jetbrains.annotations.NotNull() java.lang.String nextModule, @org.jetbrains.annotations.NotNull()
                                                                                                          DeviceMatchFeature deviceMatchFeature) {
        super();
        this.nextModule = nextModule;
        this.deviceMatchFeature = deviceMatchFeature;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getNextModule() {
        return nextModule;
    }

    @org.jetbrains.annotations.NotNull()
    public final DeviceMatchFeature getDeviceMatchFeature() {
        return deviceMatchFeature;
    }

    @org.jetbrains.annotations.NotNull
    public static final in.pelravex.lending.onboarding.screens.permissions.list.PelraVexPermissionFragmentArgs fromBundle(@org.jetbrains.annotations.NotNull()
                                                                                                                      android.os.Bundle bundle) {
        // Static entry point that keeps the call site as
        // PelraVexPermissionFragmentArgs.fromBundle(bundle).
        return Companion.fromBundle(bundle);
    }

    @java.lang.Override()
    public java.lang.String toString() {
        return "PelraVexPermissionFragmentArgs(nextModule=" + nextModule + ", deviceMatchFeature=" + deviceMatchFeature + ")";
    }

    @java.lang.Override()
    public int hashCode() {
        // Combines the two field hashes as 31 times the hash of nextModule plus the hash of
        // deviceMatchFeature. For example, hashes 2 and 5 give 67, and a null field counts as 0.
        int result = (nextModule != null ? nextModule.hashCode() : 0) * 31;
        return result + (deviceMatchFeature != null ? deviceMatchFeature.hashCode() : 0);
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
                          java.lang.Object p0) {
        // An identical reference returns true straight away. Otherwise the result is true only for
        // another instance of this class whose two fields match by Objects.equals.
        if (this != p0) {
            if (p0 instanceof PelraVexPermissionFragmentArgs) {
                PelraVexPermissionFragmentArgs other = (PelraVexPermissionFragmentArgs) p0;
                if (Objects.equals(nextModule, other.nextModule) && Objects.equals(deviceMatchFeature, other.deviceMatchFeature)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        @org.jetbrains.annotations.NotNull
        public final in.pelravex.lending.onboarding.screens.permissions.list.PelraVexPermissionFragmentArgs fromBundle(@org.jetbrains.annotations.NotNull()
                                                                                                                          android.os.Bundle bundle) {
            // The class loader is set before any read so that a Parcelable or Serializable value
            // stored under deviceMatchFeature can be rebuilt with this app's classes.
            bundle.setClassLoader(PelraVexPermissionFragmentArgs.class.getClassLoader());
            // The missing-key check is kept apart from the null check so that an absent key and a
            // key mapped to null produce different error messages.
            if (!bundle.containsKey("nextModule")) {
                throw new IllegalArgumentException("Required argument \"nextModule\" is missing and does not have an android:defaultValue");
            }
            String nextModule = bundle.getString("nextModule");
            if (nextModule == null) {
                throw new IllegalArgumentException("Argument \"nextModule\" is marked as non-null but was passed a null value.");
            }
            if (!bundle.containsKey("deviceMatchFeature")) {
                throw new IllegalArgumentException("Required argument \"deviceMatchFeature\" is missing and does not have an android:defaultValue");
            }
            // Runtime guard that DeviceMatchFeature can be stored in a Bundle at all. An enum type
            // passes because every Java enum implements Serializable.
            if (!Parcelable.class.isAssignableFrom(DeviceMatchFeature.class)
                    && !Serializable.class.isAssignableFrom(DeviceMatchFeature.class)) {
                throw new UnsupportedOperationException(DeviceMatchFeature.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Bundle.get returns Object, so this cast throws ClassCastException if some other type
            // was stored under the key.
            DeviceMatchFeature deviceMatchFeature = (DeviceMatchFeature) bundle.get("deviceMatchFeature");
            if (deviceMatchFeature == null) {
                throw new IllegalArgumentException("Argument \"deviceMatchFeature\" is marked as non-null but was passed a null value.");
            }
            // Reached only when both values are present and non-null.
            return new PelraVexPermissionFragmentArgs(nextModule, deviceMatchFeature);
        }
    }
}
