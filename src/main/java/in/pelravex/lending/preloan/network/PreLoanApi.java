/*
 * Declares the Retrofit endpoints the pre-loan flow calls, each returning an unexecuted Call whose
 * body is wrapped in BaseResponse. It covers the schema and module lookups, reads and updates for
 * personal and business addresses, the pincode lookup and master dropdown items, all as paths
 * relative to the Retrofit base URL.
 */
package in.pelravex.lending.preloan.network;

import com.google.gson.JsonObject;

import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.preloan.payload.PreLoanScreenUiFormat;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PreLoanApi {
    @GET("v1/loan/getPreLoanSchema")
    Call<BaseResponse<List<PreLoanScreenUiFormat>>> fetchPreLoanSchema();

    /**
     * The body is a free-form JsonObject, so no fixed set of fields is checked at compile time.
     */
    @POST("v1/loan/submitPreloan")
    Call<BaseResponse<Message>> submitPreLoan(@Body JsonObject body);

    @GET("v1/user/getModules?sdkVersion=1.8.8")
    Call<BaseResponse<CurrentModuleInfo>> getModules();

    @GET("v1/user/getAddressList")
    Call<BaseResponse<AddressListResponse>> fetchAddressList();

    @GET("v1/user/getBusinessAddressList")
    Call<BaseResponse<AddressListResponse>> fetchBusinessAddressList();

    @POST("v1/loan/updateAddress")
    Call<BaseResponse<Message>> updateAddress(@Body KycAddressVerificationRequest addressVerificationRequest);

    @POST("v1/loan/updateBusinessAddress")
    Call<BaseResponse<Message>> updateBusinessAddress(@Body KycAddressVerificationRequest addressVerificationRequest);

    @GET("v1/master/checkPincode")
    Call<BaseResponse<PelraVexPinCodeDetails>> checkPincode(@Query("pincode") String pin);

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for parentData
     * sends only the key.
     */
    @GET("v1/master/items")
    Call<BaseResponse<List<DropDownItem>>> getItems(@Query("key") String master, @Query("parent") String parentData);
}
