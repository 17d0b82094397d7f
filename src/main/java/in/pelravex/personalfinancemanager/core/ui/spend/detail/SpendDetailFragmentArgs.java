/*
 * Reads the spend detail screen's one navigation argument, spendId, out of a Bundle and keeps it
 * for the fragment. The constructor is private, so fromBundle is the only way to build an
 * instance. fromBundle rejects a bundle that lacks spendId or carries it as null, so getSpendId on
 * a built instance never returns null. equals and hashCode compare just that string.
 */
package in.pelravex.personalfinancemanager.core.ui.spend.detail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SpendDetailFragmentArgs implements NavArgs {
    private final HashMap<String, Object> arguments = new HashMap();

    private SpendDetailFragmentArgs() {
    }

    public static SpendDetailFragmentArgs fromBundle(Bundle bundle) {
        SpendDetailFragmentArgs __result = new SpendDetailFragmentArgs();
        // The class loader is set on the bundle before the first read, so anything it has to
        // unparcel resolves against this app's classes.
        bundle.setClassLoader(SpendDetailFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null both throw IllegalArgumentException, each with
        // its own message, so callers must always put a non-null string.
        if (bundle.containsKey("spendId")) {
            String spendId;
            spendId = bundle.getString("spendId");
            if (spendId == null) {
                throw new IllegalArgumentException("Argument \"spendId\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("spendId", spendId);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"spendId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getSpendId() {
        return (String) arguments.get("spendId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SpendDetailFragmentArgs that = (SpendDetailFragmentArgs) object;
        if (arguments.containsKey("spendId") != that.arguments.containsKey("spendId")) {
            return false;
        }
        // fromBundle always stores spendId, so the containsKey check above matches for any two
        // instances and the result rests on this null-safe string comparison.
        return getSpendId() != null ? getSpendId().equals(that.getSpendId()) : that.getSpendId() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For spendId "a", whose hashCode is 97, this gives 31 * 1 + 97 = 128.
        result = 31 * result + (getSpendId() != null ? getSpendId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SpendDetailFragmentArgs{"
                + "spendId=" + getSpendId()
                + "}";
    }
}
