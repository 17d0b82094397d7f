/*
 * Builds the navigation request that goes from the account spend screen to the incorrect-data
 * screen, carrying a spendId and an accountId. The static factory passes both ids to a private
 * constructor that stores them in a map. getArguments turns the map into a new Bundle under the
 * same keys. equals and hashCode compare the two ids and the ViewIds action id, so equal requests
 * hash alike.
 */
package in.pelravex.personalfinancemanager.core.ui.account.spend;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import lib.core.res.ids.ViewIds;

import java.util.HashMap;

public class AccountSpendFragmentDirections {
  /**
   * Neither argument is checked for null, so either id may reach the destination as null.
   */
  public static ActionAccountSpendToIncorrectData actionToIncorrectData(String spendId,
      String accountId) {
    return new ActionAccountSpendToIncorrectData(spendId, accountId);
  }

  public static class ActionAccountSpendToIncorrectData implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAccountSpendToIncorrectData(String spendId, String accountId) {
      // Both keys are put unconditionally, so the containsKey checks below always find them.
      this.arguments.put("spendId", spendId);
      this.arguments.put("accountId", accountId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is returned on each call, so editing it leaves this request's arguments
      // unchanged.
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
      return ViewIds.actionAccountSpendToIncorrectData;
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
      ActionAccountSpendToIncorrectData that = (ActionAccountSpendToIncorrectData) object;
      if (arguments.containsKey("spendId") != that.arguments.containsKey("spendId")) {
        return false;
      }
      // Null-safe comparison: two null spendIds are equal, and a null against a non-null one is
      // not.
      if (getSpendId() != null ? !getSpendId().equals(that.getSpendId()) : that.getSpendId() != null) {
        return false;
      }
      if (arguments.containsKey("accountId") != that.arguments.containsKey("accountId")) {
        return false;
      }
      if (getAccountId() != null ? !getAccountId().equals(that.getAccountId()) : that.getAccountId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With spendId "a" (97) and a null accountId, the result is 31 * ((31 + 97) * 31) + actionId
      // = 123008 + actionId.
      result = 31 * result + (getSpendId() != null ? getSpendId().hashCode() : 0);
      result = 31 * result + (getAccountId() != null ? getAccountId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccountSpendFragmentToIncorrectDataFragment(actionId=" + getActionId() + "){"
          + "spendId=" + getSpendId()
          + ", accountId=" + getAccountId()
          + "}";
    }
  }
}
