/*
 * Maps each remote operation onto one MandateApi method and returns the resulting Retrofit Call
 * without running it. Most methods null-check their argument and forward it unchanged; only
 * uploadDocument builds a request body itself, turning a file path and a media type into a
 * multipart form. Several method names differ from the endpoint they call, so the call inside each
 * method, not its name, shows which request goes out.
 */
package in.pelravex.lending.enach.g;

import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.enach.network.AutoPayModes;
import in.pelravex.lending.enach.network.BankIfscResponse;
import in.pelravex.lending.enach.network.DownloadRepaymentFormResponse;
import in.pelravex.lending.enach.network.MandateApi;
import in.pelravex.lending.enach.network.MediaId;
import in.pelravex.lending.enach.network.NachRegisterRequest;
import in.pelravex.lending.enach.network.NachRegisterResponse;
import in.pelravex.lending.enach.network.NeoOtpRequest;
import in.pelravex.lending.enach.network.NeoOtpVerifyRequest;
import in.pelravex.lending.enach.network.PersonalInfoResponse;
import in.pelravex.lending.enach.network.SendEmailRequest;
import in.pelravex.lending.enach.network.SubmitMandateFormRequest;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public final class RemoteDataSourceImpl implements RemoteDataSource {
  private final MandateApi apiService;

  @Override
  public Call<BaseResponse<PersonalInfoResponse>> fetchStatus() {
    // Status comes from the user-details endpoint.
    return this.apiService.getUserDetails();
  }

  @Override
  public Call<BaseResponse<DownloadRepaymentFormResponse>> fetchLoanDetails(String loanApplicationId) {
    Intrinsics.checkNotNullParameter(loanApplicationId, "loanApplicationId");
    return this.apiService.getMandateForm(loanApplicationId);
  }

  @Override
  public Call<BaseResponse<MediaId>> uploadDocument(String type, String path) {
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(path, "path");
    // The File is only wrapped here; OkHttp reads it when the Call runs and the body is written,
    // so a missing file shows up at that point.
    File file = new File(path);
    // Declared as generic binary whatever the real file type is; the mediaType form field carries
    // the caller's type instead.
    RequestBody fileRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
    // Writes the mediaType text part first and then the file part, named by the file's own name;
    // for example, the path x/scan.png gives the filename scan.png.
    MultipartBody body = (new MultipartBody.Builder()).setType(MultipartBody.FORM).addFormDataPart("mediaType", type).addFormDataPart("file", file.getName(), fileRequestBody).build();
    Intrinsics.checkNotNullExpressionValue(body, "body");
    return this.apiService.uploadMedia(body);
  }

  @Override
  public Call<BaseResponse<CurrentModuleInfo>> getCurrentModuleInfo() {
    return this.apiService.getModules();
  }

  @Override
  public Call<BaseResponse<BankIfscResponse>> fetchBankByIfsc(String ifsc) {
    Intrinsics.checkNotNullParameter(ifsc, "ifsc");
    return this.apiService.checkIfsc(ifsc);
  }

  @Override
  public Call<BaseResponse<AutoPayModes>> fetchMandateDetails(final String loanApplicationId) {
    Intrinsics.checkNotNullParameter(loanApplicationId, "loanApplicationId");
    // Mandate details come from the autopay-modes endpoint for that loan application.
    return this.apiService.getAutopayModes(loanApplicationId);

  }

  @Override
  public Call<BaseResponse<Message>> createMandate(NeoOtpVerifyRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    // createMandate sends the OTP-verify request.
    final Call<BaseResponse<Message>> call = this.apiService.verifyNeoMandateOtp(request);
    return call;
  }

  @Override
  public Call<BaseResponse<Message>> submitMandate(NeoOtpRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    // submitMandate maps to the resend-OTP endpoint.
    final Call<BaseResponse<Message>> call = this.apiService.resendNeoMandateOtp(request);
    return call;
  }

  @Override
  public Call<BaseResponse<Message>> cancelMandate(NeoOtpRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    // cancelMandate maps to the send-OTP endpoint.
    final Call<BaseResponse<Message>> call = this.apiService.sendNeoMandateOtp(request);
    return call;
  }

  @Override
  public Call<BaseResponse<Message>> verifyMandate(SendEmailRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    // verifyMandate maps to the endpoint that emails the mandate form.
    final Call<BaseResponse<Message>> call = this.apiService.emailMandateForm(request);
    return call;
  }

  @Override
  public Call<BaseResponse<Message>> confirmMandate(SubmitMandateFormRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    // confirmMandate submits the mandate form.
    final Call<BaseResponse<Message>> call = this.apiService.submitMandateForm(request);
    return call;
  }

  @Override
  public Call<BaseResponse<NachRegisterResponse>> fetchMandateStatus(NachRegisterRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    // fetchMandateStatus calls the endpoint that generates an e-mandate URL.
    final Call<BaseResponse<NachRegisterResponse>> call = this.apiService.generateEmandateUrl(request);
    return call;
  }

  /**
   * The MandateApi is the only dependency, and every method builds its Call from it.
   */
  public RemoteDataSourceImpl(MandateApi apiService) {
    Intrinsics.checkNotNullParameter(apiService, "apiService");
    this.apiService = apiService;
  }
}
