package in.pelravex.lending.dashboard.home.loansheet.viewmodel;

import in.pelravex.lending.dashboard.repository.DashboardRepository;

public final class LoanOfferViewModelBinder {
    public static void injectRepo(PelraVexLoanOfferViewModel instance, DashboardRepository repo) {
        // Sets the repository field directly, replacing any earlier value.
        instance.repo = repo;
    }
}
