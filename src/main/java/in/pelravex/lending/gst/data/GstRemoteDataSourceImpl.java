/*
 * Implements GstRemoteDataSource over the Retrofit-generated GstApi supplied by GstModule. Each
 * method maps one to one onto the GstApi method of the same name, forwarding request objects
 * unchanged, except verifyPan, which first wraps its string. Because the returned value is never
 * the coroutine suspension marker, a Kotlin caller of these suspend functions receives the Call
 * immediately as the result.
 */
package in.pelravex.lending.gst.data;

import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.gst.api.AddGstNumberRequest;
import in.pelravex.lending.gst.api.BusinessInfoResponse;
import in.pelravex.lending.gst.api.BusinessPanVerifyResponse;
import in.pelravex.lending.gst.api.ConnectGstinRequest;
import in.pelravex.lending.gst.api.GstApi;
import in.pelravex.lending.gst.api.GstInListResponse;
import in.pelravex.lending.gst.api.UpdateBusinessInfoRequest;
import in.pelravex.lending.gst.api.VerifyBusinessPanRequest;

import kotlin.coroutines.Continuation;

import retrofit2.Call;

/**
 * Pass-through to GstApi. Nothing is executed here; each method only builds a Retrofit
 * Call. The continuation arguments are never used, so these methods never suspend.
 */
public final class GstRemoteDataSourceImpl implements GstRemoteDataSource {

    /**
     * Retrofit proxy created by GstModule.provideApiService; DaggerGstComponent shares one
     * instance.
     */
    private final GstApi service;

    public GstRemoteDataSourceImpl(GstApi service) {
        this.service = service;
    }

    @Override
    public Call<BaseResponse<CurrentModuleInfo>> getModules() {
        return this.service.getModules();
    }

    @Override
    public Object skipGst(Continuation<? super Call<BaseResponse<Message>>> continuation) {
        return this.service.skipGst();
    }

    @Override
    public Object completeGst(Continuation<? super Call<BaseResponse<Message>>> continuation) {
        return this.service.completeGst();
    }

    @Override
    public Object verifyPan(String panString, Continuation<? super Call<BaseResponse<BusinessPanVerifyResponse>>> continuation) {
        // Example: verifyPan(s) sends new VerifyBusinessPanRequest(s), with s passed exactly as
        // given.
        return this.service.verifyPan(new VerifyBusinessPanRequest(panString));
    }

    @Override
    public Object getBusinessDetails(Continuation<? super Call<BaseResponse<BusinessInfoResponse>>> continuation) {
        return this.service.getBusinessDetails();
    }

    @Override
    public Object listGst(Continuation<? super Call<BaseResponse<GstInListResponse>>> continuation) {
        return this.service.listGst();
    }

    @Override
    public Object addGst(AddGstNumberRequest request, Continuation<? super Call<BaseResponse<Message>>> continuation) {
        // The request object is forwarded as received, including null.
        return this.service.addGst(request);
    }

    @Override
    public Object connectGst(ConnectGstinRequest connectGstinRequest, Continuation<? super Call<BaseResponse<Message>>> continuation) {
        return this.service.connectGst(connectGstinRequest);
    }

    @Override
    public Object updateBusinessDetails(UpdateBusinessInfoRequest request, Continuation<? super Call<BaseResponse<Message>>> continuation) {
        // Same forwarding as addGst; the body is the caller's UpdateBusinessInfoRequest.
        return this.service.updateBusinessDetails(request);
    }
}
