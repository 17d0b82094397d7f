/*
 * Reads and holds the one required accountId argument for the account details screen. The
 * constructor is private, so fromBundle is the only way to get an instance, and it rejects a
 * bundle whose accountId is absent or null. toBundle writes the value back under the same key, so
 * fromBundle(args.toBundle()) yields an equal object.
 */
package in.pelravex.personalfinancemanager.core.ui.account.details;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AccountDetailsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AccountDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static AccountDetailsFragmentArgs fromBundle(Bundle bundle) {
    AccountDetailsFragmentArgs __result = new AccountDetailsFragmentArgs();
    // The class loader is set before any read so that the bundle unparcels its contents with this
    // app's loader.
    bundle.setClassLoader(AccountDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("accountId")) {
      String accountId;
      accountId = bundle.getString("accountId");
      if (accountId == null) {
        throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
      }
      // After this put, the map always holds a non-null accountId, which getAccountId, equals and
      // hashCode rely on.
      __result.arguments.put("accountId", accountId);
    } else {
      throw new IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getAccountId() {
    return (String) arguments.get("accountId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    // A new Bundle is built on each call, so a caller changing it does not affect this object.
    Bundle __result = new Bundle();
    if (arguments.containsKey("accountId")) {
      String accountId = (String) arguments.get("accountId");
      __result.putString("accountId", accountId);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AccountDetailsFragmentArgs that = (AccountDetailsFragmentArgs) object;
    if (arguments.containsKey("accountId") != that.arguments.containsKey("accountId")) {
      return false;
    }
    if (getAccountId() != null ? !getAccountId().equals(that.getAccountId()) : that.getAccountId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Seeded with 1 and multiplied by 31, so an accountId of "a" (hash 97) gives 31 + 97 = 128.
    result = 31 * result + (getAccountId() != null ? getAccountId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AccountDetailsFragmentArgs{"
        + "accountId=" + getAccountId()
        + "}";
  }
}
