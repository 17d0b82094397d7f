/*
 * Contract for local loan storage: observe a stored approved loan and save a list of approved
 * loans.
 */
package in.pelravex.lending.loan.g;

import androidx.lifecycle.LiveData;

import in.pelravex.lending.core.database.entities.ApprovedLoan;

import java.util.List;

public interface LoanLocalDataSource {
    LiveData<ApprovedLoan> getLoanData2();
    void saveLoans(List<ApprovedLoan> approvedLoan);

}
