/*
 * Injects the dashboard repository into a profile view model by writing its public repo field,
 * replacing any earlier value.
 */
package in.pelravex.lending.dashboard.profile.b;

import in.pelravex.lending.dashboard.i.PelraVexDashboardRepository;
import in.pelravex.lending.dashboard.profile.viewmodel.ProfileViewModel;

public final class ProfileBinder {
  public static final void bindProfile(ProfileViewModel viewModel,
      PelraVexDashboardRepository repo) {
    viewModel.repo = repo;
  }
}
