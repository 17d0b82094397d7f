/*
 * Implements the network data source by delegating each method to a Retrofit EsignApiService. Most
 * methods only forward their arguments. uploadImage is the one that builds a request body,
 * wrapping a file on disk into a multipart form together with its media type. Call-returning
 * methods hand back unexecuted calls, so enqueueing or executing them is the caller's job.
 */
package in.pelravex.lending.esign.data;

import in.pelravex.lending.core.database.entities.ApprovedLoan;
import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.core.models.UserDetails;
import in.pelravex.lending.esign.api.ESignLoanRequest;
import in.pelravex.lending.esign.api.EsignApiService;
import in.pelravex.lending.esign.api.LoanLocationRequest;
import in.pelravex.lending.esign.api.MediaId;
import in.pelravex.lending.esign.api.OtpData;
import in.pelravex.lending.esign.api.OtpVerifyRequest;
import in.pelravex.lending.esign.api.SingleLoanResponse;

import java.io.File;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

public final class RemoteDataSourceImpl implements RemoteDataSource {

    private final EsignApiService api;

    public RemoteDataSourceImpl(EsignApiService service) {
        Intrinsics.checkNotNullParameter(service, "service");
        api = service;
    }

    @Override
    public Call<BaseResponse<UserDetails>> fetchUserDetails() {
        return api.getUserData();
    }

    @Override
    public Call<BaseResponse<List<ApprovedLoan>>> fetchLoans(String loans) {
        return api.getLoanOffer(loans);
    }

    @Override
    public Call<BaseResponse<OtpData>> fetchStatus(String phone, String session) {
        return api.fetchLoanOtp(phone);
    }

    @Override
    public Object downloadDocument(String fetchStatus, Continuation<? super ResponseBody> continuation) {
        return api.getAgreement(fetchStatus, continuation);
    }

    @Override
    public Object submitSignRequest(LoanLocationRequest request, Continuation<? super BaseResponse<Message>> continuation) {
        return api.setUserLoanLocation(request, continuation);
    }

    @Override
    public Call<BaseResponse<MediaId>> uploadImage(String type, String path) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(path, "path");
        // The file is not read here; OkHttp streams its contents when the request body is written.
        // The path must therefore still exist when the call runs, and a missing file fails at that
        // point, not here.
        File file = new File(path);
        // Sent as generic binary data whatever the file's real image format is.
        RequestBody image = RequestBody.create(MediaType.parse("application/octet-stream"), file);

        // The form has two parts: a text field "mediaType" carrying the type argument, and a
        // "file" part whose filename is the file's last path segment; for example, path
        // /data/x/img1.jpg sends filename img1.jpg.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mediaType", type)
                .addFormDataPart("file", file.getName(), image)
                .build();

        return api.uploadMedia(body);
    }

    @Override
    public Call<BaseResponse<Object>> requestOtp(String phoneNumber, int otp) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // The code travels inside the request as an int rather than a string, so leading zeros are
        // not preserved; for example, a typed code 0123 is sent as 123.
        return api.verifyLoanOtp(new OtpVerifyRequest(phoneNumber, otp, null, 4, null));
    }

    @Override
    public Call<BaseResponse<Message>> signDocument(ESignLoanRequest loanRequest) {
        Intrinsics.checkNotNullParameter(loanRequest, "request");
        return api.eSignLoan(loanRequest);
    }

    @Override
    public Object fetchEsignSession(String id, Continuation<? super Call<BaseResponse<SingleLoanResponse>>> continuation) {
        return api.fetchSingleLoan(id);
    }
}
