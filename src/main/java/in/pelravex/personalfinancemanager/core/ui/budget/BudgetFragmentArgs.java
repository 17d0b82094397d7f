/*
 * Unpacks the six required arguments for the budget screen: four strings (amountLeft, totalBudget,
 * spendDay and safeSpend) and two ints (cProgress and maxProgress). fromBundle is the only source
 * of instances. It checks the arguments in a fixed order and throws IllegalArgumentException at
 * the first one that is missing, or at the first string that is null. The getters cast the stored
 * values back, and equals, hashCode and toString visit the fields in that same order.
 */
package in.pelravex.personalfinancemanager.core.ui.budget;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BudgetFragmentArgs implements NavArgs {
  /**
   * Holds String values for the four text arguments and boxed Integer values for the two int
   * arguments, keyed by argument name.
   */
  private final HashMap arguments = new HashMap();

  private BudgetFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static BudgetFragmentArgs fromBundle(Bundle bundle) {
    BudgetFragmentArgs __result = new BudgetFragmentArgs();
    // The class loader is set before the first read so that the bundle unparcels with this app's
    // loader.
    bundle.setClassLoader(BudgetFragmentArgs.class.getClassLoader());
    // Checks run in the order written and stop at the first failure. For example, a bundle holding
    // only amountLeft fails with the totalBudget message, and cProgress is never looked at.
    if (bundle.containsKey("amountLeft")) {
      String amountLeft;
      amountLeft = bundle.getString("amountLeft");
      if (amountLeft == null) {
        throw new IllegalArgumentException("Argument \"amountLeft\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("amountLeft", amountLeft);
    } else {
      throw new IllegalArgumentException("Required argument \"amountLeft\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("totalBudget")) {
      String totalBudget;
      totalBudget = bundle.getString("totalBudget");
      if (totalBudget == null) {
        throw new IllegalArgumentException("Argument \"totalBudget\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("totalBudget", totalBudget);
    } else {
      throw new IllegalArgumentException("Required argument \"totalBudget\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("cProgress")) {
      // The int arguments need no null check because getInt returns a primitive, which is boxed
      // into an Integer when it is put.
      int cProgress;
      cProgress = bundle.getInt("cProgress");
      __result.arguments.put("cProgress", cProgress);
    } else {
      throw new IllegalArgumentException("Required argument \"cProgress\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("maxProgress")) {
      int maxProgress;
      maxProgress = bundle.getInt("maxProgress");
      __result.arguments.put("maxProgress", maxProgress);
    } else {
      throw new IllegalArgumentException("Required argument \"maxProgress\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("spendDay")) {
      String spendDay;
      spendDay = bundle.getString("spendDay");
      if (spendDay == null) {
        throw new IllegalArgumentException("Argument \"spendDay\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("spendDay", spendDay);
    } else {
      throw new IllegalArgumentException("Required argument \"spendDay\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("safeSpend")) {
      String safeSpend;
      safeSpend = bundle.getString("safeSpend");
      if (safeSpend == null) {
        throw new IllegalArgumentException("Argument \"safeSpend\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("safeSpend", safeSpend);
    } else {
      throw new IllegalArgumentException("Required argument \"safeSpend\" is missing and does not have an android:defaultValue");
    }
    // Reaching this point means all six keys are in the map, with non-null values for the strings.
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getAmountLeft() {
    return (String) arguments.get("amountLeft");
  }

  @SuppressWarnings("unchecked")
  public String getTotalBudget() {
    return (String) arguments.get("totalBudget");
  }

  @SuppressWarnings("unchecked")
  public int getCProgress() {
    // The cast unboxes the stored Integer. That value is never null, because fromBundle puts this
    // key before it returns an instance.
    return (int) arguments.get("cProgress");
  }

  @SuppressWarnings("unchecked")
  public int getMaxProgress() {
    return (int) arguments.get("maxProgress");
  }

  @SuppressWarnings("unchecked")
  public String getSpendDay() {
    return (String) arguments.get("spendDay");
  }

  @SuppressWarnings("unchecked")
  public String getSafeSpend() {
    return (String) arguments.get("safeSpend");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BudgetFragmentArgs that = (BudgetFragmentArgs) object;
    if (arguments.containsKey("amountLeft") != that.arguments.containsKey("amountLeft")) {
      return false;
    }
    if (getAmountLeft() != null ? !getAmountLeft().equals(that.getAmountLeft()) : that.getAmountLeft() != null) {
      return false;
    }
    if (arguments.containsKey("totalBudget") != that.arguments.containsKey("totalBudget")) {
      return false;
    }
    if (getTotalBudget() != null ? !getTotalBudget().equals(that.getTotalBudget()) : that.getTotalBudget() != null) {
      return false;
    }
    if (arguments.containsKey("cProgress") != that.arguments.containsKey("cProgress")) {
      return false;
    }
    // The ints are compared with != since they are primitives after unboxing.
    if (getCProgress() != that.getCProgress()) {
      return false;
    }
    if (arguments.containsKey("maxProgress") != that.arguments.containsKey("maxProgress")) {
      return false;
    }
    if (getMaxProgress() != that.getMaxProgress()) {
      return false;
    }
    if (arguments.containsKey("spendDay") != that.arguments.containsKey("spendDay")) {
      return false;
    }
    if (getSpendDay() != null ? !getSpendDay().equals(that.getSpendDay()) : that.getSpendDay() != null) {
      return false;
    }
    if (arguments.containsKey("safeSpend") != that.arguments.containsKey("safeSpend")) {
      return false;
    }
    if (getSafeSpend() != null ? !getSafeSpend().equals(that.getSafeSpend()) : that.getSafeSpend() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getAmountLeft() != null ? getAmountLeft().hashCode() : 0);
    result = 31 * result + (getTotalBudget() != null ? getTotalBudget().hashCode() : 0);
    // The int fields add their own value as the term, so cProgress 40 adds 40 at this step before
    // the next multiplication by 31.
    result = 31 * result + getCProgress();
    result = 31 * result + getMaxProgress();
    result = 31 * result + (getSpendDay() != null ? getSpendDay().hashCode() : 0);
    result = 31 * result + (getSafeSpend() != null ? getSafeSpend().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BudgetFragmentArgs{"
        + "amountLeft=" + getAmountLeft()
        + ", totalBudget=" + getTotalBudget()
        + ", cProgress=" + getCProgress()
        + ", maxProgress=" + getMaxProgress()
        + ", spendDay=" + getSpendDay()
        + ", safeSpend=" + getSafeSpend()
        + "}";
  }
}
