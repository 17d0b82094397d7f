/*
 * Retrofit interface for the bank-connect endpoints: uploading a statement PDF, fetching the bank
 * configuration list and creating a session. Each method ends with a Kotlin Continuation, so
 * Retrofit runs it as a suspend call and returns the parsed body through the coroutine. The
 * declared Object return is that coroutine result.
 */
package in.pelravex.bankconnect.network;

import in.pelravex.bankconnect.response.BankListResponse;
import in.pelravex.bankconnect.response.CreateSessionRequest;
import in.pelravex.bankconnect.response.CreateSessionResponse;
import in.pelravex.bankconnect.response.UploadFileResponse;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface BankConnectApi {

    /**
     * Sends a multipart form whose query string always sets progress and identity to true. The
     * file part carries its own part name, and bank_name, link_id and pdf_password travel as
     * separate text parts.
     */
    @Multipart
    @POST("bank-connect/v1/statement/upload/?progress=true&identity=true")
    Object uploadStatement(@Part MultipartBody.Part file,
                                       @Part("bank_name") RequestBody bankName,
                                       @Part("link_id") RequestBody linkId,
                                       @Part("pdf_password") RequestBody pdfPassword,
                                       Continuation<? super UploadFileResponse> continuation);

    @GET("bank-connect/v1/banks/config/")
    Object fetchBankList(Continuation<? super BankListResponse> continuation);

    /**
     * The request object is serialised as the JSON body. The response is parsed into
     * CreateSessionResponse.
     */
    @POST("bank-connect/v1/session/")
    Object createSession(@Body CreateSessionRequest createSessionRequest, Continuation<? super CreateSessionResponse> continuation);

}
