/*
 * Declares local storage of KYC documents as Kotlin suspend functions seen from Java: each takes a
 * Continuation and returns either its result or the coroutine-suspended marker.
 */
package in.pelravex.lending.kyc.repository;

import in.pelravex.lending.core.database.entities.DynamicKycMedia;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface KycLocalSource {
    public abstract Object upsertFrontDocuments(String loanId, String frontId,
                                                String frontIdStatus, Continuation<? super Unit> continuation);

    public abstract Object getDynamicKycMediaList2(Continuation<? super List<DynamicKycMedia>> continuation);

    public abstract Object upsertBackDocuments(String loanId, String backId, String backIdLink,
                                               Continuation<? super Unit> continuation);
}
