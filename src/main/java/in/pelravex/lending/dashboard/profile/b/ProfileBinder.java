package in.pelravex.lending.dashboard.profile.b;

import in.pelravex.lending.dashboard.repository.DashboardRepository;

public final class ProfileBinder {
  public static final void bindProfile(ProfileViewModel viewModel,
      DashboardRepository repo) {
    viewModel.repo = repo;
  }
}
