/*
 * Builds the two navigation requests that leave the account list: one to the account spend screen
 * carrying an accountId, and one to the incorrect-data screen carrying a spendId and an accountId.
 * Each static factory calls a private constructor that fills a key-to-value map. getArguments
 * copies that map into a new Bundle under the same keys, and getActionId supplies the destination
 * action from ViewIds. equals and hashCode cover the arguments and the action id, so two requests
 * with equal values compare equal and hash alike.
 */
package in.pelravex.personalfinancemanager.core.ui.account.list;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import lib.core.res.ids.ViewIds;

import java.util.HashMap;

public class AccountListFragmentDirections {
  /**
   * Throws IllegalArgumentException through the constructor when accountId is null.
   */
  public static ActionAccountListToAccountSpend actionToAccountSpend(String accountId) {
    return new ActionAccountListToAccountSpend(accountId);
  }

  /**
   * Neither id is checked here, so a null spendId or accountId is kept as given.
   */
  public static ActionAccountListToIncorrectData actionToIncorrectData(
      String spendId, String accountId) {
    return new ActionAccountListToIncorrectData(spendId, accountId);
  }

  public static class ActionAccountListToAccountSpend implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAccountListToAccountSpend(String accountId) {
      // Rejected up front, so getArguments never writes a null accountId for this action.
      if (accountId == null) {
        throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountId", accountId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so changes to a returned bundle never reach this
      // object's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("accountId")) {
        String accountId = (String) arguments.get("accountId");
        __result.putString("accountId", accountId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ViewIds.actionAccountListToAccountSpend;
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
      ActionAccountListToAccountSpend that = (ActionAccountListToAccountSpend) object;
      if (arguments.containsKey("accountId") != that.arguments.containsKey("accountId")) {
        return false;
      }
      if (getAccountId() != null ? !getAccountId().equals(that.getAccountId()) : that.getAccountId() != null) {
        return false;
      }
      // getActionId returns the same constant for every instance of this class, so the argument
      // comparisons above decide the result.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For accountId "a" (hash 97) this gives 31 * (31 + 97) + actionId = 3968 + actionId, and
      // any int overflow wraps silently.
      result = 31 * result + (getAccountId() != null ? getAccountId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccountListFragmentToAccountSpendFragment(actionId=" + getActionId() + "){"
          + "accountId=" + getAccountId()
          + "}";
    }
  }

  public static class ActionAccountListToIncorrectData implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAccountListToIncorrectData(String spendId, String accountId) {
      // Both keys are always put even when their value is null, so containsKey is true for both
      // and getArguments writes both keys, including a null value.
      this.arguments.put("spendId", spendId);
      this.arguments.put("accountId", accountId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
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
      return ViewIds.actionAccountListToIncorrectData;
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
      ActionAccountListToIncorrectData that = (ActionAccountListToIncorrectData) object;
      if (arguments.containsKey("spendId") != that.arguments.containsKey("spendId")) {
        return false;
      }
      // Two null spendIds count as equal, while a null and a non-null spendId do not.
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
      // A null field adds 0, so a null spendId with accountId "a" gives 31 * (31 * 31 + 97) +
      // actionId = 32798 + actionId.
      result = 31 * result + (getSpendId() != null ? getSpendId().hashCode() : 0);
      result = 31 * result + (getAccountId() != null ? getAccountId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccountListFragmentToIncorrectDataFragment(actionId=" + getActionId() + "){"
          + "spendId=" + getSpendId()
          + ", accountId=" + getAccountId()
          + "}";
    }
  }
}
