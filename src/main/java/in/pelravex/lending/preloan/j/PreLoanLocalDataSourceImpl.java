/*
 * Backs the local data source with the Room database's pre-loan form DAO, forwarding each suspend
 * call together with the caller's Continuation.
 */
package in.pelravex.lending.preloan.j;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.database.entities.PreLoanFormJson;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PreLoanLocalDataSourceImpl implements PreLoanLocalDataSource {
    private final AppDb appDb;

    public PreLoanLocalDataSourceImpl(AppDb appDb) {
        this.appDb = appDb;
    }

    @Override
    public Object savePreLoanForm(PreLoanFormJson preLoanForm, Continuation<? super Unit> continuation) {
        // The DAO gets the caller's continuation, so a suspended insert resumes that caller
        // directly when it finishes.
        Object result = this.appDb.preLoanFormDao().insertPreLoanFormData(preLoanForm, continuation);
        // Pass the suspension marker through; otherwise the insert has completed
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object getPreLoanForm(String formId, Continuation<? super PreLoanFormJson> continuation) {
        // Returned as is: either the loaded form or the suspension marker, whichever the DAO
        // produces.
        return this.appDb.preLoanFormDao().getPreLoanFormData(formId, continuation);
    }
}
