/*
 * Injection entry points for the loan module. Each method fills an already created object (the
 * details view model, the location service or the image-upload worker) with its dependencies.
 */
package in.pelravex.lending.loan.h;

import in.pelravex.lending.loan.location.LoanLocationService;
import in.pelravex.lending.loan.screens.details.viewmodel.PelraVexAvailableLoanViewModel;
import in.pelravex.lending.loan.work.PelraVexImageUploaderWork;

public interface LoanComponent {

    public void injectDetails(PelraVexAvailableLoanViewModel details);

    public void injectLocationService(LoanLocationService locationService);

    public void injectImageUploaderWork(PelraVexImageUploaderWork imageUploaderWork);


}
