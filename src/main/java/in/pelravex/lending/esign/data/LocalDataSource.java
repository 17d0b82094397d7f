/*
 * Declares the local storage side of the e-sign data layer: approved loans and bank account views
 * are read as observable LiveData, while loans and user bank details are written.
 */
package in.pelravex.lending.esign.data;

import androidx.lifecycle.LiveData;

import in.pelravex.lending.core.database.entities.ApprovedLoan;
import in.pelravex.lending.core.database.entities.BankAccountView;
import in.pelravex.lending.core.database.entities.UserBankDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LocalDataSource {

    LiveData<ApprovedLoan> getApprovedLoan();

    LiveData<BankAccountView> getBankAccount(String accountNumber);

    void saveLoans(List<ApprovedLoan> approvedLoan);

    /**
     * Suspending-style signature: the returned Object is either Unit or the coroutine suspension
     * marker, and the result itself arrives through the continuation.
     */
    Object saveUserBankDetails(UserBankDetails details, Continuation<? super Unit> continuation);

}
