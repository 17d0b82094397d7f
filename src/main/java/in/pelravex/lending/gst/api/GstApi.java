/*
 * Declares the Retrofit endpoints for the GST and business-info steps. Each method returns an
 * unstarted Call whose body is wrapped in BaseResponse and decoded into the type shown. Paths
 * resolve against the base URL of the Retrofit instance.
 */
package in.pelravex.lending.gst.api;

import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface GstApi {

    @POST("v1/user/addGST")
    Call<BaseResponse<Message>> addGst(@Body final AddGstNumberRequest addGstNumberRequest);

    @POST("v1/user/connectGST")
    Call<BaseResponse<Message>> connectGst(@Body final ConnectGstinRequest connectGstinRequest);

    @POST("v1/user/verifyPAN")
    Call<BaseResponse<BusinessPanVerifyResponse>> verifyPan(@Body final VerifyBusinessPanRequest verifyBusinessPanRequest);

    @GET("v1/user/getBusinessDetails")
    Call<BaseResponse<BusinessInfoResponse>> getBusinessDetails();

    /**
     * The SDK version is sent as a fixed query string inside the path, not as a method parameter.
     */
    @GET("v1/user/getModules?sdkVersion=1.8.8")
    Call<BaseResponse<CurrentModuleInfo>> getModules();

    @GET("v1/user/listGST")
    Call<BaseResponse<GstInListResponse>> listGst();

    /**
     * This call and skipGst both send no request body.
     */
    @POST("v1/user/completeGST")
    Call<BaseResponse<Message>> completeGst();

    @POST("v1/user/skipGST")
    Call<BaseResponse<Message>> skipGst();

    @POST("v1/user/updateBusinessDetails")
    Call<BaseResponse<Message>> updateBusinessDetails(@Body final UpdateBusinessInfoRequest updateBusinessInfoRequest);
}
