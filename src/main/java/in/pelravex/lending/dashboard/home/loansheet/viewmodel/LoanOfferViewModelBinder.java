/*
 * Static setter that stores a dashboard repository into the repo field of a
 * PelraVexLoanOfferViewModel after it is constructed.
 */
package in.pelravex.lending.dashboard.home.loansheet.viewmodel;

import in.pelravex.lending.dashboard.i.PelraVexDashboardRepository;

public final class LoanOfferViewModelBinder {
    public static void injectRepo(PelraVexLoanOfferViewModel instance, PelraVexDashboardRepository repo) {
        instance.repo = repo;
    }
}
