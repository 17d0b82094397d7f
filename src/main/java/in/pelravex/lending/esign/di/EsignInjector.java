/*
 * Contract for field injection into the e-sign screens' view models, the loan location service and
 * the image upload worker. Callers pass an existing instance, and it is filled with the repository
 * and, where used, preferences.
 */
package in.pelravex.lending.esign.di;

import in.pelravex.lending.esign.i.PelraVexLoanLocationService;
import in.pelravex.lending.esign.screens.loanapproved.a.PelraVexLoanApprovedViewModel;
import in.pelravex.lending.esign.screens.otp.viewmodel.PelraVexPhoneOtpViewModel;
import in.pelravex.lending.esign.screens.sign.viewmodel.PelraVexSignAgreementViewModel;
import in.pelravex.lending.esign.work.PelraVexImageUploaderWork;

public interface EsignInjector {

  void injectLoanApprovedActivity(PelraVexLoanApprovedViewModel viewModel);

  void injectSignDocumentFragment(PelraVexLoanLocationService service);

  void injectSignActivity(PelraVexSignAgreementViewModel viewModel);

  void injectOtpActivity(PelraVexPhoneOtpViewModel viewModel);

  void injectImageUploaderWork(PelraVexImageUploaderWork worker);
}
