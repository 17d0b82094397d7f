/*
 * Exposes each remote eNACH operation in suspend-function form. The remote source builds a
 * Retrofit Call, and ExtentionUtilsKt.getResult receives it together with the caller's
 * Continuation. The Object return follows the Kotlin suspend convention, so it holds either the
 * DataResult or a suspension marker. Operations that need a loan id read the active loan id from
 * the preference store on every call, so each request follows whichever loan is active when it is
 * made.
 */
package in.pelravex.lending.enach.g;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.enach.network.AutoPayModes;
import in.pelravex.lending.enach.network.BankIfscResponse;
import in.pelravex.lending.enach.network.DownloadRepaymentFormResponse;
import in.pelravex.lending.enach.network.MediaId;
import in.pelravex.lending.enach.network.NachRegisterRequest;
import in.pelravex.lending.enach.network.NachRegisterResponse;
import in.pelravex.lending.enach.network.NeoOtpRequest;
import in.pelravex.lending.enach.network.NeoOtpVerifyRequest;
import in.pelravex.lending.enach.network.PersonalInfoResponse;
import in.pelravex.lending.enach.network.SendEmailRequest;
import in.pelravex.lending.enach.network.SubmitMandateFormRequest;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class EnachRepository {
    private final LocalDataSource localSource;
    private final RemoteDataSource remoteSource;
    private final LendingCorePref pref;

    /**
     * Forwards the register request unchanged; the remote side decides which endpoint serves it.
     */
    public Object fetchMandateStatus(NachRegisterRequest request, Continuation<? super DataResult<NachRegisterResponse>> continuation) {
        return ExtentionUtilsKt.getResult(remoteSource.fetchMandateStatus(request), (Continuation) continuation);
    }

    public Object verifyMandate(SendEmailRequest request, Continuation<? super DataResult<Message>> continuation) {
        return ExtentionUtilsKt.getResult(remoteSource.verifyMandate(request), (Continuation) continuation);
    }

    public Object confirmMandate(SubmitMandateFormRequest request, Continuation<? super DataResult<Message>> continuation) {
        return ExtentionUtilsKt.getResult(remoteSource.confirmMandate(request), (Continuation) continuation);
    }

    /**
     * Type and path pass straight through; the remote implementation reads the file at path when
     * it builds the multipart body.
     */
    public Object uploadDocument(String type, String path, Continuation<? super DataResult<MediaId>> continuation) {
        return ExtentionUtilsKt.getResult(remoteSource.uploadDocument(type, path), (Continuation) continuation);
    }

    public Object fetchMandateDetails(String loanApplicationId, Continuation<? super DataResult<AutoPayModes>> continuation) {
        // The loan application id is passed by the caller here, unlike the OTP operations, which
        // take it from preferences.
        return ExtentionUtilsKt.getResult(remoteSource.fetchMandateDetails(loanApplicationId), (Continuation) continuation);
    }

    public Object fetchCurrentModuleInfo(Continuation<? super DataResult<CurrentModuleInfo>> continuation) {
        return ExtentionUtilsKt.getResult(remoteSource.getCurrentModuleInfo(), (Continuation) continuation);
    }

    public Object fetchBankByIfsc(String ifsc, Continuation<? super DataResult<BankIfscResponse>> continuation) {
        return ExtentionUtilsKt.getResult(remoteSource.fetchBankByIfsc(ifsc), (Continuation) continuation);
    }

    public Object cancelMandate(Continuation<? super DataResult<Message>> continuation) {
        // Sends only the active loan id, converted to text with String.valueOf; submitMandate
        // builds the same NeoOtpRequest body and differs only in the remote method it calls.
        return ExtentionUtilsKt.getResult(remoteSource.cancelMandate(new NeoOtpRequest(String.valueOf(pref.getActiveLoanId()))), (Continuation) continuation);
    }

    public Object fetchLoanDetails(String loanApplicationId, Continuation<? super DataResult<DownloadRepaymentFormResponse>> continuation) {
        return ExtentionUtilsKt.getResult(remoteSource.fetchLoanDetails(loanApplicationId), (Continuation) continuation);
    }

    public Object fetchStatus(Continuation<? super DataResult<PersonalInfoResponse>> continuation) {
        return ExtentionUtilsKt.getResult(remoteSource.fetchStatus(), (Continuation) continuation);
    }

    public Object createMandate(String otp, Continuation<? super DataResult<Message>> continuation) {
        // Pairs the entered OTP with the active loan id in one verify request.
        return ExtentionUtilsKt.getResult(remoteSource.createMandate(new NeoOtpVerifyRequest(String.valueOf(pref.getActiveLoanId()), otp)), (Continuation) continuation);
    }

    public Object submitMandate(Continuation<? super DataResult<Message>> continuation) {
        // The body matches the one cancelMandate sends; the remote method chosen decides which
        // endpoint receives it.
        return ExtentionUtilsKt.getResult(remoteSource.submitMandate(new NeoOtpRequest(String.valueOf(pref.getActiveLoanId()))), (Continuation) continuation);
    }

    /**
     * All three dependencies are null-checked up front, so a missing one fails at construction
     * rather than on first use.
     */
    public EnachRepository(LocalDataSource local, RemoteDataSource remote, LendingCorePref pref) {
        Intrinsics.checkNotNullParameter(local, "local");
        Intrinsics.checkNotNullParameter(remote, "remote");
        Intrinsics.checkNotNullParameter(pref, "pref");
        this.localSource = local;
        this.remoteSource = remote;
        this.pref = pref;
    }
}
