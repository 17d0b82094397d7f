/*
 * Declares the network side of the e-sign flow: fetching user and loan data, OTP request and
 * verification, agreement download, location submission, image upload and document signing.
 * Methods returning Call leave execution to the caller. Methods taking a Continuation are
 * suspending-style and return either the result or the suspension marker.
 */
package in.pelravex.lending.esign.data;

import in.pelravex.lending.core.database.entities.ApprovedLoan;
import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.core.models.UserDetails;
import in.pelravex.lending.esign.api.LoanLocationRequest;
import in.pelravex.lending.esign.api.ESignLoanRequest;
import in.pelravex.lending.esign.api.MediaId;
import in.pelravex.lending.esign.api.OtpData;
import in.pelravex.lending.esign.api.SingleLoanResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Call;

public interface RemoteDataSource {

    Call<BaseResponse<UserDetails>> fetchUserDetails();

    Call<BaseResponse<List<ApprovedLoan>>> fetchLoans(String loanOffer);

    Call<BaseResponse<OtpData>> fetchStatus(String imei, String recaptcha);

    Object downloadDocument(String fetchStatus, Continuation<? super ResponseBody> continuation);

    Object submitSignRequest(LoanLocationRequest request, Continuation<? super BaseResponse<Message>> continuation);

    Call<BaseResponse<MediaId>> uploadImage(String mediaType, String path);

    Call<BaseResponse<Object>> requestOtp(String session, int otp);

    Call<BaseResponse<Message>> signDocument(ESignLoanRequest request);

    /**
     * Mixes both styles: the suspending call itself yields a Call that the caller still has to
     * execute.
     */
    Object fetchEsignSession(String esignSession, Continuation<? super Call<BaseResponse<SingleLoanResponse>>> continuation);
}
