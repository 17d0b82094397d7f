/*
 * Stores and reads dynamic KYC media through the database's dynamicKycDao, passing each call's
 * arguments and continuation to the DAO unchanged.
 */
package in.pelravex.lending.kyc.repository;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.database.entities.DynamicKycMedia;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class KycLocalSourceImpl implements KycLocalSource {
    private final AppDb appDb;

    public KycLocalSourceImpl(AppDb appDb) {
        Intrinsics.checkNotNullParameter(appDb, "appDb");
        this.appDb = appDb;
    }

    @Override
    public Object upsertFrontDocuments(String loanId, String frontId, String frontIdStatus, Continuation<? super Unit> continuation) {
        // The DAO may suspend; since it holds the caller's continuation, the caller resumes when
        // the write completes.
        Object result = this.appDb.dynamicKycDao().upsertFrontDynamicKycDocuments(loanId, frontId, frontIdStatus, continuation);
        // The marker must be passed back unchanged so the calling coroutine suspends. Any other
        // value means the write finished at once, and Unit is returned whatever the DAO produced.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getDynamicKycMediaList2(Continuation<? super List<DynamicKycMedia>> continuation) {
        // Returns the DAO's value directly, which is either the list or the suspension marker, so
        // no check is needed.
        return this.appDb.dynamicKycDao().getDynamicKycMediaList(continuation);
    }

    @Override
    public Object upsertBackDocuments(String loanId, String backId, String backIdLink, Continuation<? super Unit> continuation) {
        // Same handling as the front upsert, with the back ID and link.
        Object result = this.appDb.dynamicKycDao().upsertBackDynamicKycDocuments(loanId, backId, backIdLink, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
