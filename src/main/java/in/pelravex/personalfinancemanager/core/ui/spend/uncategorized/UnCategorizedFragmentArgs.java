/*
 * Reads the optional monthPosition int from a navigation Bundle and exposes it through
 * getMonthPosition. When the key is absent, the value falls back to 0. Instances come only from
 * fromBundle, since the constructor is private. equals and hashCode use the stored int.
 */
package in.pelravex.personalfinancemanager.core.ui.spend.uncategorized;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class UnCategorizedFragmentArgs implements NavArgs {
    private final HashMap<String, Object> arguments = new HashMap();

    private UnCategorizedFragmentArgs() {
    }

    public static UnCategorizedFragmentArgs fromBundle(Bundle bundle) {
        UnCategorizedFragmentArgs __result = new UnCategorizedFragmentArgs();
        bundle.setClassLoader(UnCategorizedFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("monthPosition")) {
            int monthPosition;
            // Bundle.getInt returns 0 when the key holds a value that is not an int, so that case
            // also reads as 0.
            monthPosition = bundle.getInt("monthPosition");
            __result.arguments.put("monthPosition", monthPosition);
        } else {
            // An absent key gives the same 0 as an explicit 0, so callers cannot tell the two
            // apart.
            __result.arguments.put("monthPosition", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getMonthPosition() {
        // The cast and unboxing cannot meet null here, because fromBundle stores an Integer on
        // both of its branches.
        return (Integer) arguments.get("monthPosition");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        UnCategorizedFragmentArgs that = (UnCategorizedFragmentArgs) object;
        if (arguments.containsKey("monthPosition") != that.arguments.containsKey("monthPosition")) {
            return false;
        }
        return getMonthPosition() == that.getMonthPosition();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For monthPosition 2 this is 31 * 1 + 2 = 33; negative positions give values below 31.
        result = 31 * result + getMonthPosition();
        return result;
    }

    @SuppressWarnings("unused")
    @Override
    public String toString() {
        return "UnCategorizedFragmentArgs{"
                + "monthPosition=" + getMonthPosition()
                + "}";
    }
}
