/*
 * Implements the remote data source as thin forwards to the Retrofit LoanApi service. Only
 * uploadFile does work of its own: it builds a multipart form from a file path. The Call-returning
 * methods give back calls that have not run yet, so the caller decides when and on which thread to
 * execute them. submitLoan instead passes the caller's Continuation straight through to the
 * service.
 */
package in.pelravex.lending.loan.g;

import in.pelravex.lending.core.database.entities.ApprovedLoan;
import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.loan.api.AddOfferToLoanRequest;
import in.pelravex.lending.loan.api.LoanApi;
import in.pelravex.lending.loan.api.LoanLocationRequest;
import in.pelravex.lending.loan.api.MediaId;

import java.io.File;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public final class LoanRemoteDataSourceImpl implements LoanRemoteDataSource {

    private final LoanApi service;

    public LoanRemoteDataSourceImpl(LoanApi loanApi) {
        Intrinsics.checkParameterIsNotNull(loanApi, "service");
        this.service = loanApi;
    }

    @Override
    public Call<BaseResponse<CurrentModuleInfo>> getCurrentModuleInfo() {
        return service.getModules();
    }

    @Override
    public Call<BaseResponse<List<ApprovedLoan>>> getApprovedLoans(String userID) {
        return service.getLoanOffers(userID);
    }

    @Override
    public Call<BaseResponse<MediaId>> uploadFile(String mediaType, String filePath) {

        Intrinsics.checkParameterIsNotNull(mediaType, "type");
        Intrinsics.checkParameterIsNotNull(filePath, "path");

        // The file is not opened or checked here; a missing or unreadable path shows up only when
        // OkHttp writes the request body during the call.
        File file = new File(filePath);
        // The part is sent as generic binary whatever the real file type; the separate mediaType
        // form field carries the type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("mediaType", mediaType);
        // The part's filename is the last path element, so "/data/x/photo.jpg" is sent as
        // "photo.jpg".
        builder.addFormDataPart("file", file.getName(), requestFile);
        MultipartBody body = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(body, "body");
        return service.uploadMedia(body);
    }

    @Override
    public Object submitLoan(LoanLocationRequest requestBody, Continuation<? super BaseResponse<Message>> continuation) {
        // The Continuation is forwarded as is, so the service suspends and later resumes the
        // caller's coroutine.
        return service.setUserLoanLocation(requestBody, continuation);
    }

    @Override
    public Call<BaseResponse<Message>> postLoanRequest(AddOfferToLoanRequest loanRequest) {
        Intrinsics.checkParameterIsNotNull(loanRequest, "request");
        return service.addOfferToLoan(loanRequest);
    }

}
