/*
 * Adapts the Retrofit-generated PreLoanApi to the PreLoanRemoteApi contract by mapping each method
 * to one service call. Nothing changes the request in between, and there is no caching, retry or
 * error handling, so every failure surfaces through the returned Call.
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
import in.pelravex.lending.preloan.network.PreLoanApi;
import in.pelravex.lending.preloan.payload.PreLoanScreenUiFormat;

import java.util.List;

import retrofit2.Call;

public final class PreLoanRemoteApiImpl implements PreLoanRemoteApi {
    private final PreLoanApi service;

    public PreLoanRemoteApiImpl(PreLoanApi service) {
        this.service = service;
    }

    @Override
    public Call<BaseResponse<AddressListResponse>> getPreLoanProfile() {
        // The profile comes from the plain address-list endpoint.
        return this.service.fetchAddressList();
    }

    @Override
    public Call<BaseResponse<PelraVexPinCodeDetails>> getPinCodeDetails(String pinCode) {
        return this.service.checkPincode(pinCode);
    }

    @Override
    public Call<BaseResponse<CurrentModuleInfo>> getCurrentModuleInfo() {
        return this.service.getModules();
    }

    @Override
    public Call<BaseResponse<List<DropDownItem>>> getCityList(String key, String rule) {
        // Key then rule, in the order the service method takes them.
        return this.service.getItems(key, rule);
    }

    @Override
    public Call<BaseResponse<AddressListResponse>> getPreLoanStatus() {
        // Status is read from the business address-list endpoint; it returns the same
        // AddressListResponse type as the profile call.
        return this.service.fetchBusinessAddressList();
    }

    @Override
    public Call<BaseResponse<List<PreLoanScreenUiFormat>>> getPreLoanUiFormats() {
        return this.service.fetchPreLoanSchema();
    }

    @Override
    public Call<BaseResponse<Message>> submitPreLoanForm(JsonObject request) {
        // The JsonObject goes out untouched, so the caller builds the whole body.
        return this.service.submitPreLoan(request);
    }

    @Override
    public Call<BaseResponse<Message>> verifyKycAddress(KycAddressVerificationRequest request) {
        // Verification posts to the plain address update.
        return this.service.updateAddress(request);
    }

    @Override
    public Call<BaseResponse<Message>> confirmKycAddress(KycAddressVerificationRequest request) {
        // Confirmation posts to the business-address update; it sends the same request type as
        // verification but reaches a different endpoint.
        return this.service.updateBusinessAddress(request);
    }
}
