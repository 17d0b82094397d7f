/*
 * Declares the eNACH network operations as methods that return Retrofit Calls of BaseResponse
 * without running them, so executing the calls and handling their errors is left to the caller.
 * RemoteDataSourceImpl maps each method to one MandateApi endpoint.
 */
package in.pelravex.lending.enach.g;

import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;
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

import retrofit2.Call;

public interface RemoteDataSource {
   Call<BaseResponse<PersonalInfoResponse>> fetchStatus();

   Call<BaseResponse<DownloadRepaymentFormResponse>> fetchLoanDetails(String loanApplicationId);

   /**
    * path is a local file path, not file content; the implementation turns that file into a
    * multipart upload tagged with type.
    */
   Call<BaseResponse<MediaId>> uploadDocument(String type, String path);

   Call<BaseResponse<CurrentModuleInfo>> getCurrentModuleInfo();

   Call<BaseResponse<BankIfscResponse>> fetchBankByIfsc(String ifsc);

   Call<BaseResponse<AutoPayModes>> fetchMandateDetails(String loanApplicationId);

   /**
    * Carries the loan id together with the OTP to check.
    */
   Call<BaseResponse<Message>> createMandate(NeoOtpVerifyRequest request);

   /**
    * Takes a loan-id-only request body, the same type that cancelMandate takes.
    */
   Call<BaseResponse<Message>> submitMandate(NeoOtpRequest request);

   Call<BaseResponse<Message>> cancelMandate(NeoOtpRequest request);

   Call<BaseResponse<Message>> verifyMandate(SendEmailRequest request);

   Call<BaseResponse<Message>> confirmMandate(SubmitMandateFormRequest request);

   /**
    * Takes a register request and returns the registration response type, even though the name
    * suggests a status lookup.
    */
   Call<BaseResponse<NachRegisterResponse>> fetchMandateStatus(NachRegisterRequest request);
}
