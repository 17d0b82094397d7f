/*
 * Declares the members-injection entry points of the mandate feature. Each method takes a view
 * model or work object that the caller has already created and fills its fields with the shared
 * repository. Most of them also receive the lending preferences. Callers construct the object
 * first and then pass it here, and NachComponentImpl implements every method.
 */
package in.pelravex.lending.enach.h;

import in.pelravex.lending.enach.screens.analysing.viewmodel.AnalysingViewModel;
import in.pelravex.lending.enach.screens.complete.viewmodel.CompleteViewModel;
import in.pelravex.lending.enach.screens.emailconfirm.viewmodel.EmailConfirmViewModel;
import in.pelravex.lending.enach.screens.nach.viewmodel.NachViewModel;
import in.pelravex.lending.enach.screens.nachdecide.viewmodel.PelraVexEnachDecideViewModel;
import in.pelravex.lending.enach.screens.otp.OtpViewModels.OtpViewModel;
import in.pelravex.lending.enach.screens.physical.viewmodel.PhysicalVerificationViewModel;
import in.pelravex.lending.enach.screens.review.viewmodel.ReviewViewModel;
import in.pelravex.lending.enach.work.PelraVexImageUploaderWork;

public interface NachComponent {
  void injectNach(NachViewModel viewModel);

  void injectComplete(CompleteViewModel viewModel);

  void injectEmailConfirm(EmailConfirmViewModel viewModel);

  void injectAnalysing(AnalysingViewModel viewModel);

  void injectOtp(OtpViewModel viewModel);

  void injectReview(ReviewViewModel viewModel);

  void injectPhysical(PhysicalVerificationViewModel viewModel);

  /**
   * This is the only entry point that takes a background work object rather than a screen view
   * model.
   */
  void injectImageUploaderWork(PelraVexImageUploaderWork pelraVexImageUploaderWork);

  void injectNachDecide(PelraVexEnachDecideViewModel pelraVexEnachDecideViewModel);
}
