package in.pelravex.common.create.api;

import androidx.annotation.Keep;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Registers the customer of the api key: the body carries the customer id and the salt token of
 * AuthClientUser.getSalt; the answer names the user (username, userHash).
 */
public interface CreateApiService {
    @POST("user/create")
    @Keep
    Call<Object> createUser(@Body Object request);
}
