/*
 * Suspend-style contract, as seen from Java, for saving a pre-loan form record and reading one
 * back by its form id.
 */
package in.pelravex.lending.preloan.j;

import in.pelravex.lending.core.database.entities.PreLoanFormJson;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PreLoanLocalDataSource {

    Object savePreLoanForm(PreLoanFormJson preLoanForm, Continuation<? super Unit> continuation);

    Object getPreLoanForm(String formId, Continuation<? super PreLoanFormJson> continuation);

}
