package in.pelravex.lending.loan.location;

import in.pelravex.lending.loan.g.LoanRepository;

public final class LoanLocationSetup {
    // Injects the repository into the location service.
    public static void setListener(LoanLocationService loanLocationService, LoanRepository repo) {
        // Overwrites any earlier repository. The argument is stored as given, without a null
        // check.
        loanLocationService.repo = repo;
    }
}
