package in.pelravex.lending.dashboard.home.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.dashboard.i.PelraVexDashboardRepository;

/**
 * Fills the pref and repo fields of PelraVexHomeViewModel directly. Both must be set before the view
 * model reads them.
 */
public final class HomeInjector {
	public static final void injectPrefs(
			PelraVexHomeViewModel viewModel,
			LendingCorePref prefs
	) {
		viewModel.pref = prefs;
	}

	public static final void injectProvider(
			PelraVexHomeViewModel viewModel,
			PelraVexDashboardRepository repo
	) {
		viewModel.repo = repo;
	}
}
