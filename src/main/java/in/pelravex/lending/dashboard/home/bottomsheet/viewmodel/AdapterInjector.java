package in.pelravex.lending.dashboard.home.bottomsheet.viewmodel;

import in.pelravex.lending.dashboard.repository.DashboardRepository;

public final class AdapterInjector {
	
	/**
	 * Sets the view model's repo field directly. This must run before the view model uses repo.
	 */
	public static final void injectProvider(
			LoanDetailsViewModel viewModel,
			DashboardRepository repo
	) {
		viewModel.repo = repo;
	}
	
}
