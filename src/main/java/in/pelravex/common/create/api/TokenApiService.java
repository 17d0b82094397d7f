package in.pelravex.common.create.api;

import androidx.annotation.Keep;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Issues the access token of a created user (username and a fresh salt token in the body).
 */
public interface TokenApiService {
    @POST("user/token")
    @Keep
    Call<Object> getToken(@Body Object request);
}
