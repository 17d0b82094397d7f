/*
 * Contract for the GST network calls, supplied to GstRepository by GstModule. Each method yields a
 * Retrofit Call rather than a response, so the caller decides when and how to execute it. Eight
 * methods take a trailing Continuation, the Java form of Kotlin suspend functions, and return
 * Object; only getModules is a plain method returning the Call directly.
 */
package in.pelravex.lending.gst.data;

import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.gst.api.AddGstNumberRequest;
import in.pelravex.lending.gst.api.BusinessInfoResponse;
import in.pelravex.lending.gst.api.BusinessPanVerifyResponse;
import in.pelravex.lending.gst.api.ConnectGstinRequest;
import in.pelravex.lending.gst.api.GstInListResponse;
import in.pelravex.lending.gst.api.UpdateBusinessInfoRequest;

import kotlin.coroutines.Continuation;

import retrofit2.Call;

public interface GstRemoteDataSource {

    Call<BaseResponse<CurrentModuleInfo>> getModules();

    Object skipGst(Continuation<? super Call<BaseResponse<Message>>> continuation);

    Object completeGst(Continuation<? super Call<BaseResponse<Message>>> continuation);

    /**
     * Takes the raw PAN string; the implementation wraps it in a request body.
     */
    Object verifyPan(String str, Continuation<? super Call<BaseResponse<BusinessPanVerifyResponse>>> continuation);

    Object getBusinessDetails(Continuation<? super Call<BaseResponse<BusinessInfoResponse>>> continuation);

    Object listGst(Continuation<? super Call<BaseResponse<GstInListResponse>>> continuation);

    Object addGst(AddGstNumberRequest addGstNumberRequest, Continuation<? super Call<BaseResponse<Message>>> continuation);

    Object connectGst(ConnectGstinRequest connectGstinRequest, Continuation<? super Call<BaseResponse<Message>>> continuation);

    Object updateBusinessDetails(UpdateBusinessInfoRequest updateBusinessInfoRequest, Continuation<? super Call<BaseResponse<Message>>> continuation);
}
