/*
 * Lists the network calls the pre-loan flow needs: two address lists, pin-code lookup, current
 * module info, city dropdown items, the screen UI schema, form submission and two
 * address-verification posts. Each returns an unexecuted Retrofit Call, so the caller picks
 * execute or enqueue, and a Call instance can run only once.
 */
package in.pelravex.lending.preloan.j;

import com.google.gson.JsonObject;

import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.preloan.network.AddressListResponse;
import in.pelravex.lending.preloan.network.DropDownItem;
import in.pelravex.lending.preloan.network.PelraVexPinCodeDetails;
import in.pelravex.lending.preloan.network.KycAddressVerificationRequest;
import in.pelravex.lending.preloan.payload.PreLoanScreenUiFormat;

import java.util.List;

import retrofit2.Call;

public interface PreLoanRemoteApi {
    Call<BaseResponse<AddressListResponse>> getPreLoanProfile();

    Call<BaseResponse<PelraVexPinCodeDetails>> getPinCodeDetails(String pinCode);

    Call<BaseResponse<CurrentModuleInfo>> getCurrentModuleInfo();

    /**
     * Both strings are passed through to the item lookup in the same order.
     */
    Call<BaseResponse<List<DropDownItem>>> getCityList(String key, String rule);

    Call<BaseResponse<AddressListResponse>> getPreLoanStatus();

    Call<BaseResponse<List<PreLoanScreenUiFormat>>> getPreLoanUiFormats();

    /**
     * The request is a free-form Gson JsonObject, so its fields are not checked at compile time.
     */
    Call<BaseResponse<Message>> submitPreLoanForm(JsonObject request);

    Call<BaseResponse<Message>> verifyKycAddress(KycAddressVerificationRequest request);

    Call<BaseResponse<Message>> confirmKycAddress(KycAddressVerificationRequest request);
}
