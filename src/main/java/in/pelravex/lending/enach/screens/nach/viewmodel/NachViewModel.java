/*
 * Fetches the eNACH mandate status for the loan recorded as active in the preferences. The
 * instance initializer hands the new object to the NACH component for injection while it is being
 * constructed, so this happens before any caller can reach fetchActiveLoan.
 */
package in.pelravex.lending.enach.screens.nach.viewmodel;

import androidx.lifecycle.ViewModel;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.enach.di.NachComponentHolder;
import in.pelravex.lending.enach.network.NachRegisterRequest;
import in.pelravex.lending.enach.network.NachRegisterResponse;
import in.pelravex.lending.enach.g.EnachRepository;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class NachViewModel extends ViewModel {
    public EnachRepository repo;

    {
        NachComponentHolder.INSTANCE.getNachComponent().injectNach(this);
    }

    /**
     * Compiled suspending call: builds a NachRegisterRequest from the active loan id and returns
     * fetchMandateStatus's result; a field left unset throws an uninitialized-property exception
     * naming that field.
     */
    public final Object fetchActiveLoan(Continuation<? super DataResult<NachRegisterResponse>> continuation) {
        EnachRepository enachRepository = this.repo;
        if (enachRepository != null) {
            LendingCorePref lendingCorePref = this.pref;
            if (lendingCorePref != null) {
                return enachRepository.fetchMandateStatus(new NachRegisterRequest(lendingCorePref.getActiveLoanId()), continuation);
            }
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("repo");
        throw null;
    }

    /**
     * Declared after the initializer block but without an initializer of its own, so the value
     * injected there is not reset.
     */
    public LendingCorePref pref;
}
