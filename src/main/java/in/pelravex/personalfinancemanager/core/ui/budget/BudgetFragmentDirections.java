/*
 * Supplies the budget navigation request, an ActionOnlyNavDirections with the ViewIds budgetAction
 * id and no arguments.
 */
package in.pelravex.personalfinancemanager.core.ui.budget;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import lib.core.res.ids.ViewIds;

public class BudgetFragmentDirections {
  public static NavDirections navigateToBudgetAction() {
    return new ActionOnlyNavDirections(ViewIds.budgetAction);
  }
}
