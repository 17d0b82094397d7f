/*
 * Sets the dashboard repository on a loan-details view model by writing its repo field directly.
 */
package in.pelravex.lending.dashboard.home.bottomsheet.viewmodel;

import in.pelravex.lending.dashboard.i.PelraVexDashboardRepository;

public final class AdapterInjector {
	
	public static final void injectProvider(
			PelraVexLoanDetailsViewModel viewModel,
			PelraVexDashboardRepository repo
	) {
		viewModel.repo = repo;
	}
	
}
