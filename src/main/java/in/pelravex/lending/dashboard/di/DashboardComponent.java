/*
 * Declares the dashboard's injection entry points. Each method takes a view model that already
 * exists and sets its dependencies in place, returning nothing; DaggerDashboardComponent
 * implements them.
 */
package in.pelravex.lending.dashboard.di;

import in.pelravex.lending.dashboard.home.bottomsheet.viewmodel.PelraVexLoanDetailsViewModel;
import in.pelravex.lending.dashboard.home.loanamount.viewmodel.PelraVexLoanAmountViewModel;
import in.pelravex.lending.dashboard.home.loansheet.viewmodel.PelraVexLoanOfferViewModel;
import in.pelravex.lending.dashboard.home.viewmodel.PelraVexHomeViewModel;
import in.pelravex.lending.dashboard.profile.viewmodel.ProfileViewModel;

public interface DashboardComponent {

  void injectHomeFragment(PelraVexHomeViewModel mPelraVexHomeViewModel);

  void injectProfile(ProfileViewModel profileViewModel);

  void injectBottomSheet(PelraVexLoanDetailsViewModel loanDetailsViewModel);

  void injectLoanAmount(PelraVexLoanAmountViewModel pelraVexLoanAmountViewModel);

  void injectLoanSheet(PelraVexLoanOfferViewModel loanOfferViewModel);

}
