/*
 * Unpacks the weekly spend screen's four navigation arguments from a Bundle. totalAmount,
 * startTime and endTime are required non-null strings; category is optional and stored as null
 * when missing. fromBundle, the only factory, checks them in that order and throws
 * IllegalArgumentException at the first failure. For example, a bundle missing both totalAmount
 * and endTime reports totalAmount. The getters return the strings exactly as stored and do no
 * parsing of the amount or the times.
 */
package in.pelravex.personalfinancemanager.core.ui.spend.week;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("WeakerAccess")
public class WeeklySpendFragmentArgs implements NavArgs {
    private final HashMap<String, Object> arguments = new HashMap();

    private WeeklySpendFragmentArgs() {
    }

    public static WeeklySpendFragmentArgs fromBundle(Bundle bundle) {
        WeeklySpendFragmentArgs __result = new WeeklySpendFragmentArgs();
        // The class loader is set before any key is read, so unparceling uses this app's classes.
        bundle.setClassLoader(WeeklySpendFragmentArgs.class.getClassLoader());
        // The three required keys share one pattern: a missing key and a null value each throw,
        // with different messages.
        if (bundle.containsKey("totalAmount")) {
            String totalAmount;
            // Bundle.getString also returns null when the key holds a value that is not a String,
            // so that case lands in the null branch and throws.
            totalAmount = bundle.getString("totalAmount");
            if (totalAmount == null) {
                throw new IllegalArgumentException("Argument \"totalAmount\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("totalAmount", totalAmount);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"totalAmount\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("startTime")) {
            String startTime;
            startTime = bundle.getString("startTime");
            if (startTime == null) {
                throw new IllegalArgumentException("Argument \"startTime\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("startTime", startTime);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"startTime\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("endTime")) {
            String endTime;
            endTime = bundle.getString("endTime");
            if (endTime == null) {
                throw new IllegalArgumentException("Argument \"endTime\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("endTime", endTime);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"endTime\" is missing and does not have an android:defaultValue");
        }
        // category skips the null check. A present key holding null and a missing key both end up
        // stored as null, and both paths put the key, so every instance holds all four keys.
        if (bundle.containsKey("category")) {
            String category;
            category = bundle.getString("category");
            __result.arguments.put("category", category);
        } else {
            __result.arguments.put("category", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getTotalAmount() {
        return (String) arguments.get("totalAmount");
    }

    @SuppressWarnings("unchecked")
    public String getStartTime() {
        return (String) arguments.get("startTime");
    }

    @SuppressWarnings("unchecked")
    public String getEndTime() {
        return (String) arguments.get("endTime");
    }

    @SuppressWarnings("unchecked")
    public String getCategory() {
        return (String) arguments.get("category");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WeeklySpendFragmentArgs that = (WeeklySpendFragmentArgs) object;
        // Since every instance holds all four keys, each containsKey comparison matches, and
        // equality rests on the null-safe string checks that follow.
        if (arguments.containsKey("totalAmount") != that.arguments.containsKey("totalAmount")) {
            return false;
        }
        if (getTotalAmount() != null ? !getTotalAmount().equals(that.getTotalAmount()) : that.getTotalAmount() != null) {
            return false;
        }
        if (arguments.containsKey("startTime") != that.arguments.containsKey("startTime")) {
            return false;
        }
        if (getStartTime() != null ? !getStartTime().equals(that.getStartTime()) : that.getStartTime() != null) {
            return false;
        }
        if (arguments.containsKey("endTime") != that.arguments.containsKey("endTime")) {
            return false;
        }
        if (getEndTime() != null ? !getEndTime().equals(that.getEndTime()) : that.getEndTime() != null) {
            return false;
        }
        if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
            return false;
        }
        // Two instances that both lack a category compare equal on this field, because both hold
        // null.
        return getCategory() != null ? getCategory().equals(that.getCategory()) : that.getCategory() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The fields fold in order as ((((31 + h1) * 31 + h2) * 31 + h3) * 31 + h4), with null
        // counted as 0. Example: with "a" (hash 97) for the three required strings and no
        // category, this gives 128, then 4065, then 126112, then 3909472.
        result = 31 * result + (getTotalAmount() != null ? getTotalAmount().hashCode() : 0);
        result = 31 * result + (getStartTime() != null ? getStartTime().hashCode() : 0);
        result = 31 * result + (getEndTime() != null ? getEndTime().hashCode() : 0);
        result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Every value is printed, including a null category, which shows as "null".
        return "WeeklySpendFragmentArgs{"
                + "totalAmount=" + getTotalAmount()
                + ", startTime=" + getStartTime()
                + ", endTime=" + getEndTime()
                + ", category=" + getCategory()
                + "}";
    }
}
