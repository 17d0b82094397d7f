/*
 * Builds the navigation request that leads from the spend detail screen to the incorrect data
 * screen. The static factory wraps spendId and accountId in ActionSpendDetailToIncorrectData. A
 * NavController reads that object through getActionId to pick the action and through getArguments
 * for the Bundle handed to the destination. Neither value is checked, so a null passes through
 * into the Bundle as a null string.
 */
package in.pelravex.personalfinancemanager.core.ui.spend.detail;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import lib.core.res.ids.ViewIds;

import java.util.HashMap;

@SuppressWarnings("unused")
public class SpendDetailFragmentDirections {
    public static ActionSpendDetailToIncorrectData actionSpendDetailToIncorrectData(String spendId, String accountId) {
        return new ActionSpendDetailToIncorrectData(spendId, accountId);
    }

    /**
     * The argument map is filled once in the private constructor with both keys, and nothing else
     * writes to it. Because of that, every containsKey check in getArguments and equals finds its
     * key.
     */
    public static class ActionSpendDetailToIncorrectData implements NavDirections {
        private final HashMap<String, Object> arguments = new HashMap();

        private ActionSpendDetailToIncorrectData(String spendId, String accountId) {
            this.arguments.put("spendId", spendId);
            this.arguments.put("accountId", accountId);
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changing a returned bundle has no effect on
            // this object or on later calls.
            Bundle __result = new Bundle();
            if (arguments.containsKey("spendId")) {
                String spendId = (String) arguments.get("spendId");
                __result.putString("spendId", spendId);
            }
            if (arguments.containsKey("accountId")) {
                String accountId = (String) arguments.get("accountId");
                __result.putString("accountId", accountId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The id comes from the shared ViewIds table rather than a literal, and equals and
            // hashCode both fold it in.
            return ViewIds.action_spendDetail_to_incorrectData;
        }

        @SuppressWarnings("unchecked")
        public String getSpendId() {
            return (String) arguments.get("spendId");
        }

        @SuppressWarnings("unchecked")
        public String getAccountId() {
            return (String) arguments.get("accountId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSpendDetailToIncorrectData that = (ActionSpendDetailToIncorrectData) object;
            if (arguments.containsKey("spendId") != that.arguments.containsKey("spendId")) {
                return false;
            }
            // This is a null-safe comparison: two null spendIds count as equal, and null against a
            // non-null value counts as different.
            if (getSpendId() != null ? !getSpendId().equals(that.getSpendId()) : that.getSpendId() != null) {
                return false;
            }
            if (arguments.containsKey("accountId") != that.arguments.containsKey("accountId")) {
                return false;
            }
            if (getAccountId() != null ? !getAccountId().equals(that.getAccountId()) : that.getAccountId() != null) {
                return false;
            }
            // Every instance returns the same constant, so this last check cannot tell two
            // instances of this class apart.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSpendId() != null ? getSpendId().hashCode() : 0);
            result = 31 * result + (getAccountId() != null ? getAccountId().hashCode() : 0);
            // For spendId "a" (hash 97) and a null accountId: (31 + 97) * 31 = 3968, then 3968 *
            // 31 = 123008, plus the action id 2131362033 gives 2131485041. Longer strings can
            // overflow int and wrap, which is fine for a hash.
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unused")
        @Override
        public String toString() {
            // The label text is a fixed string, so renaming the class does not change what this
            // prints.
            return "ActionSpendDetailFragmentToIncorrectDataFragment(actionId=" + getActionId() + "){"
                    + "spendId=" + getSpendId()
                    + ", accountId=" + getAccountId()
                    + "}";
        }
    }
}
